/*
 * Abstract binding for a class-manager list item. It holds a shapeable image view, three TextViews
 * and a bindable ParentAdminItem. Writing the item is left to the abstract setter, and reading it
 * goes through a plain getter. The static helpers bind an existing view, or inflate the layout
 * through the library with this item's layout id, using DataBindingUtil's default component unless
 * one is given.
 */
package com.ixtatix.organization.databinding;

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
import com.velritor.commonlibrary.model.entity.organization.ParentAdminItem;

import app.res3.LayoutIds;

public abstract class ItemClassManagerBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @Bindable
  protected ParentAdminItem mParentAdminItem;

  /**
   * The three TextViews are named only by position, so their order here must match the order the
   * subclass passes them in.
   */
  public ItemClassManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView shapeImage, TextView firstText, TextView secondText,
      TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shapeImage = shapeImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  /**
   * Accepts null. Whatever the subclass does with null decides how an emptied row looks.
   */
  public abstract void setParentAdminItem(@Nullable ParentAdminItem parentAdminItem);

  @Deprecated
  public static ItemClassManagerBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view that is the root of the class-manager item layout.
    return (ItemClassManagerBinding)bind(component, view, LayoutIds.item_class_manager);
  }

  public static ItemClassManagerBinding bind(@NonNull View view) {
    // Non-deprecated path that fills in the default component.
    return (ItemClassManagerBinding)bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClassManagerBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic inflateInternal returns this type directly, so no cast is written.
    return inflateInternal(inflater, LayoutIds.item_class_manager, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemClassManagerBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means no layout params come from a container.
    return inflateWithParent(inflater, null, false, component);
  }

  @NonNull
  public static ItemClassManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Narrows the type returned by the deprecated chain, which already returns this binding.
    return (ItemClassManagerBinding)inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemClassManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Row adapters typically pass their parent here with attachToRoot false.
    return (ItemClassManagerBinding)inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public ParentAdminItem getParentAdminItem() {
    // Null until an item has been set, or after it has been set to null.
    return mParentAdminItem;
  }
}
