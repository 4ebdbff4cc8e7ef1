/*
 * Abstract binding for a family-search result row. It holds a shapeable image view, three
 * TextViews and a bindable FamilySearchItem. The abstract setter leaves updating to a concrete
 * subclass, and the getter simply returns the stored item. The static helpers differ only in how
 * much the caller supplies, because each one reaches the library's bind or inflateInternal with
 * this row's layout id and fills in the default component where it is missing.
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
import com.velritor.commonlibrary.model.entity.organization.FamilySearchItem;

import app.res3.LayoutIds;

public abstract class ItemFamilySearchBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @Bindable
  protected FamilySearchItem mFamilySearchItem;

  /**
   * The firstText to thirdText parameters are assigned in declaration order, so callers must pass
   * the views in that same order.
   */
  public ItemFamilySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView shapeImage, TextView firstText, TextView secondText,
      TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shapeImage = shapeImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  /**
   * Null clears the row's item, and what the views then show is up to the subclass.
   */
  public abstract void setFamilySearchItem(@Nullable FamilySearchItem familySearchItem);

  @Deprecated
  public static ItemFamilySearchBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Only a root view of the family-search item layout yields a binding of this type.
    return (ItemFamilySearchBinding)bind(component, view, LayoutIds.item_family_search);
  }

  public static ItemFamilySearchBinding bind(@NonNull View view) {
    // This is the non-deprecated way to reach an existing view's binding with the default
    // component.
    return (ItemFamilySearchBinding)bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFamilySearchBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // No cast is needed here, since inflateInternal infers the requested binding type.
    return inflateInternal(inflater, LayoutIds.item_family_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemFamilySearchBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attaching, leaving placement to the caller.
    return inflateWithParent(inflater, null, false, component);
  }

  @NonNull
  public static ItemFamilySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the row standalone with the default component.
    return (ItemFamilySearchBinding)inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFamilySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the inflater use the parent's layout params while the adapter still controls attaching.
    return (ItemFamilySearchBinding)inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public FamilySearchItem getFamilySearchItem() {
    // Null until a search item is set.
    return mFamilySearchItem;
  }
}
