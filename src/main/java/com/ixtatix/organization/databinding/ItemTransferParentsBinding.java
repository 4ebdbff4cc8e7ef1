/*
 * Abstract data binding for a parent row in a transfer list: an avatar, a name text, a relation
 * text and the family member item behind them. Views are bound with bind or created with inflate,
 * both keyed to the item_transfer_parents layout id, and the result is cast to this type.
 * Overloads without a component use DataBindingUtil's default component. The subclass implements
 * setFamilyMember, and getFamilyMember returns the stored item.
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

public abstract class ItemTransferParentsBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView relationText;

  /**
   * Family member shown by the row; null until set, and returned as is by getFamilyMember.
   */
  @Bindable
  protected FamilyMemberItem mFamilyMember;

  /**
   * Each view argument becomes the matching final field; the other three arguments go to
   * ViewDataBinding.
   */
  public ItemTransferParentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatarImage, TextView nameText, TextView relationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.relationText = relationText;
  }

  public abstract void setFamilyMember(@Nullable FamilyMemberItem familyMember);

  @Deprecated
  public static ItemTransferParentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is only valid for a view from the item_transfer_parents layout.
    return (ItemTransferParentsBinding)bind(component, view, LayoutIds.item_transfer_parents);
  }

  public static ItemTransferParentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTransferParentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemTransferParentsBinding)inflateInternal(inflater, LayoutIds.item_transfer_parents, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTransferParentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is neither attached nor given parent layout params.
    return (ItemTransferParentsBinding)inflateInternal(inflater, LayoutIds.item_transfer_parents, null, false, component);
  }

  @NonNull
  public static ItemTransferParentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTransferParentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public FamilyMemberItem getFamilyMember() {
    return mFamilyMember;
  }
}
