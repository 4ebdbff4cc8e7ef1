/*
 * Declares the bound views of item_search_template, coverImage and titleText, both AppCompat
 * widgets, and the HomeTemplateItem they display, leaving setHomeTemplateItem to the concrete
 * subclass. The static bind and inflate overloads pass the item_search_template layout id to
 * ViewDataBinding's bind or inflateInternal, which build the concrete binding. Overloads without a
 * component argument use DataBindingUtil's default component.
 */
package com.drarovan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritor.commonlibrary.model.entity.template.HomeTemplateItem;
import com.drarovan.home.LayoutRes;

public abstract class ItemSearchTemplateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Null until setHomeTemplateItem runs; getHomeTemplateItem returns it unchanged.
   */
  @Bindable
  protected HomeTemplateItem mHomeTemplateItem;

  /**
   * The views come from the subclass's mapped array; _localFieldCount tells the base how many
   * observable fields to track.
   */
  public ItemSearchTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView coverImage, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.titleText = titleText;
  }

  public abstract void setHomeTemplateItem(@Nullable HomeTemplateItem homeTemplateItem);

  @Nullable
  public HomeTemplateItem getHomeTemplateItem() {
    return mHomeTemplateItem;
  }

  @Deprecated
  public static ItemSearchTemplateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from item_search_template, whose binding is of this
    // type.
    return (ItemSearchTemplateBinding)bind(component, view, LayoutRes.item_search_template);
  }

  public static ItemSearchTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the layout inflater: with a non-null root and true, the new view
    // is added to root.
    return (ItemSearchTemplateBinding)inflateInternal(inflater, LayoutRes.item_search_template, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSearchTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached view for the caller to attach.
    return (ItemSearchTemplateBinding)inflateInternal(inflater, LayoutRes.item_search_template, null, false, component);
  }

  @NonNull
  public static ItemSearchTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
