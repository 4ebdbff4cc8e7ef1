/*
 * Binds the item_home_class layout: an avatar image and three text views, plus a @Bindable
 * ChildListItem. The subclass stores the item through the abstract setChildItem, and getChildItem
 * reads mChildItem. The static bind and inflate overloads resolve LayoutRes.item_home_class
 * through ViewDataBinding, and the ones without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.drarovan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.velritor.commonlibrary.model.entity.organization.ChildListItem;
import com.drarovan.home.LayoutRes;

@SuppressWarnings("unchecked")
public abstract class ItemHomeClassBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  /**
   * Protected so the subclass setter can write it. It is null until setChildItem runs.
   */
  @Bindable
  protected ChildListItem mChildItem;

  /**
   * super must run before the final view fields are assigned. The four views arrive in declaration
   * order, and the subclass call must keep that order.
   */
  public ItemHomeClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatarImage, TextView titleText, TextView subtitleText,
      TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
  }

  public abstract void setChildItem(@Nullable ChildListItem childItem);

  @Nullable
  public ChildListItem getChildItem() {
    return mChildItem;
  }

  @Deprecated
  public static ItemHomeClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the returned binding is of another class.
    return (ItemHomeClassBinding)bind(component, view, LayoutRes.item_home_class);
  }

  public static ItemHomeClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root, as in
    // LayoutInflater.inflate.
    return (ItemHomeClassBinding)inflateInternal(inflater, LayoutRes.item_home_class, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHomeClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so a list adapter or other caller must place
    // the returned root view.
    return (ItemHomeClassBinding)inflateInternal(inflater, LayoutRes.item_home_class, null, false, component);
  }

  @NonNull
  public static ItemHomeClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
