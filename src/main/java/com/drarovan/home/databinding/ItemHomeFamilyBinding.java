/*
 * Declares the bound views of the item_home_family layout (an avatar image and three text views)
 * and the FamilyMemberItem they display, leaving setFamilyMemberItem to the concrete subclass.
 * Every static bind and inflate overload passes the item_home_family layout id to
 * ViewDataBinding's bind or inflateInternal, which build the concrete binding. The overloads
 * without a component argument fill in DataBindingUtil's default component.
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
import com.velritor.commonlibrary.model.entity.organization.FamilyMemberItem;
import com.drarovan.home.LayoutRes;

public abstract class ItemHomeFamilyBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView infoText;

  /**
   * Stays null until setFamilyMemberItem runs, so getFamilyMemberItem can return null.
   */
  @Bindable
  protected FamilyMemberItem mFamilyMemberItem;

  /**
   * The views come from the array the subclass maps from the inflated layout; _localFieldCount is
   * the number of observable fields the base should track.
   */
  public ItemHomeFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatarImage, TextView nameText, TextView tagText, TextView infoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.tagText = tagText;
    this.infoText = infoText;
  }

  public abstract void setFamilyMemberItem(@Nullable FamilyMemberItem familyMemberItem);

  @Nullable
  public FamilyMemberItem getFamilyMemberItem() {
    return mFamilyMemberItem;
  }

  @Deprecated
  public static ItemHomeFamilyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from item_home_family, so the binding built
    // for it is of this type.
    return (ItemHomeFamilyBinding)bind(component, view, LayoutRes.item_home_family);
  }

  public static ItemHomeFamilyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the layout inflater: with a non-null root and true, the new view
    // is added to root.
    return (ItemHomeFamilyBinding)inflateInternal(inflater, LayoutRes.item_home_family, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHomeFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached view that the caller must add to a
    // parent itself.
    return (ItemHomeFamilyBinding)inflateInternal(inflater, LayoutRes.item_home_family, null, false, component);
  }

  @NonNull
  public static ItemHomeFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
