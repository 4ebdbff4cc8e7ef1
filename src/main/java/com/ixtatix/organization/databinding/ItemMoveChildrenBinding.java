/*
 * Base binding for the move children item layout: an avatar, a name text, a detail text and a
 * bindable family member item that a subclass turns into view content. Callers create the binding
 * through inflate or bind and then call setFamilyMember; getFamilyMember returns whatever was last
 * stored, or null before any set. Factory overloads without a component fall back to the
 * DataBindingUtil default, and those without a root inflate detached with attachToRoot false. All
 * of them route through inflateInternal with the same layout id.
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

public abstract class ItemMoveChildrenBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView detailText;

  @Bindable
  protected FamilyMemberItem mFamilyMember;

  public ItemMoveChildrenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatar, TextView nameText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nameText = nameText;
    this.detailText = detailText;
  }

  /**
   * Declared abstract so the concrete binding decides which views the item updates; null is
   * accepted, as the annotation allows.
   */
  public abstract void setFamilyMember(@Nullable FamilyMemberItem familyMember);

  @NonNull
  public static ItemMoveChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMoveChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoveChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMoveChildrenBinding>inflateInternal(inflater, LayoutIds.item_move_children, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMoveChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMoveChildrenBinding>inflateInternal(inflater, LayoutIds.item_move_children, null, false, component);
  }

  public static ItemMoveChildrenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMoveChildrenBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMoveChildrenBinding)bind(component, view, LayoutIds.item_move_children);
  }

  @Nullable
  public FamilyMemberItem getFamilyMember() {
    return mFamilyMember;
  }
}
