/*
 * Abstract binding for a family-member list item. It holds a shapeable image view, four TextViews
 * named by position and a bindable FamilyMemberItem. A concrete subclass must implement
 * setFamilyMemberItem, while getFamilyMemberItem reads the protected field directly. The static
 * bind and inflate methods chain to the library using this item's layout id, supplying
 * DataBindingUtil's default component when the caller passes none.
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
import com.velritor.commonlibrary.model.entity.organization.FamilyMemberItem;

import app.res3.LayoutIds;

public abstract class ItemFamilyMemberBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @Bindable
  protected FamilyMemberItem mFamilyMemberItem;

  /**
   * The four TextViews must arrive in first-to-fourth order, because each is stored under its
   * positional name with no other check.
   */
  public ItemFamilyMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView shapeImage, TextView firstText, TextView secondText, TextView thirdText,
      TextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shapeImage = shapeImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  /**
   * An abstract setter lets the subclass mark the row dirty and schedule a rebind along with
   * storing the item.
   */
  public abstract void setFamilyMemberItem(@Nullable FamilyMemberItem familyMemberItem);

  @Deprecated
  public static ItemFamilyMemberBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view must already be the inflated root of the family-member item layout, or the cast
    // does not hold.
    return (ItemFamilyMemberBinding)bind(component, view, LayoutIds.item_family_member);
  }

  public static ItemFamilyMemberBinding bind(@NonNull View view) {
    // Supplies the default component, then defers to bindWithComponent.
    return (ItemFamilyMemberBinding)bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFamilyMemberBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is generic and infers this type. attachToRoot decides whether the view is
    // added to root right away.
    return inflateInternal(inflater, LayoutIds.item_family_member, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemFamilyMemberBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the caller must add the view to a parent itself.
    return inflateWithParent(inflater, null, false, component);
  }

  @NonNull
  public static ItemFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Entry for callers that have no parent group.
    return (ItemFamilyMemberBinding)inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Entry for adapters that have the parent RecyclerView and want its layout params.
    return (ItemFamilyMemberBinding)inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public FamilyMemberItem getFamilyMemberItem() {
    // Returns whatever the last setter call stored, which may be null.
    return mFamilyMemberItem;
  }
}
