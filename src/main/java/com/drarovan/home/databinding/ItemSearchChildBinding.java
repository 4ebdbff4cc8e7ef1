/*
 * Declares the bound views of item_search_child, the ivHead image and nameText, and the
 * MyChildItem they display, leaving setMyChildItem to the concrete subclass. Every static bind and
 * inflate overload ends in ViewDataBinding's bind or inflateInternal with the item_search_child
 * layout id, which build the concrete binding. The overloads without a component argument supply
 * DataBindingUtil's default component.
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
import com.velritor.commonlibrary.model.entity.student.MyChildItem;
import com.drarovan.home.LayoutRes;

public abstract class ItemSearchChildBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final TextView nameText;

  /**
   * Null until setMyChildItem is called; getMyChildItem returns it as stored.
   */
  @Bindable
  protected MyChildItem mMyChildItem;

  /**
   * ivHead and nameText arrive from the array the subclass maps, in this parameter order.
   */
  public ItemSearchChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivHead, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.nameText = nameText;
  }

  public abstract void setMyChildItem(@Nullable MyChildItem myChildItem);

  @Nullable
  public MyChildItem getMyChildItem() {
    return mMyChildItem;
  }

  @Deprecated
  public static ItemSearchChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from item_search_child, so the binding
    // built for it is of this type.
    return (ItemSearchChildBinding)bind(component, view, LayoutRes.item_search_child);
  }

  public static ItemSearchChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSearchChildBinding)inflateInternal(inflater, LayoutRes.item_search_child, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSearchChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached view that the caller adds to a parent
    // itself.
    return (ItemSearchChildBinding)inflateInternal(inflater, LayoutRes.item_search_child, null, false, component);
  }

  @NonNull
  public static ItemSearchChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
