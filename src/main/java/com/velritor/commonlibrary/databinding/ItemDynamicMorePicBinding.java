/*
 * Holds the views of the item_dynamic_more_pic layout (a ShapeableImageView, two icons and a
 * label) plus the DynamicImage value bound to them. Static factories inflate the layout or bind an
 * existing view from it, and cast the library result to this type. The getter reads the protected
 * field directly, while the setter is abstract and left to the concrete binding.
 */
package com.velritor.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.velritor.commonlibrary.model.entity.dynamic.DynamicImage;

import res.LayoutRes;

public abstract class ItemDynamicMorePicBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final TextView label;

  @Bindable
  protected DynamicImage mDynamicImage;

  public ItemDynamicMorePicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView image, AppCompatImageView firstIcon, AppCompatImageView secondIcon,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.label = label;
  }

  @Deprecated
  public static ItemDynamicMorePicBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an item_dynamic_more_pic hierarchy, since the binding is
    // resolved from that layout id.
    return (ItemDynamicMorePicBinding)bind(component, view, LayoutRes.item_dynamic_more_pic);
  }

  public static ItemDynamicMorePicBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDynamicMorePicBinding inflateWithGroupAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemDynamicMorePicBinding)inflateInternal(inflater, LayoutRes.item_dynamic_more_pic, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDynamicMorePicBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemDynamicMorePicBinding)inflateInternal(inflater, LayoutRes.item_dynamic_more_pic, null, false, component);
  }

  @NonNull
  public static ItemDynamicMorePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDynamicMorePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public DynamicImage getDynamicImage() {
    // Returns the field as it stands, which is null until something assigns it.
    return mDynamicImage;
  }

  /**
   * The parameter is marked nullable, so implementations must accept null.
   */
  public abstract void setDynamicImage(@Nullable DynamicImage dynamicImage);
}
