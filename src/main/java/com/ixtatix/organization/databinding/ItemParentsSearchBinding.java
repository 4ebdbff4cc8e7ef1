/*
 * Base binding for the parent search result item: avatar, name, phone and relation views, plus a
 * bindable search parent item supplied by setSearchParent and read back through getSearchParent.
 * The views are final and arrive already resolved from the subclass constructor. Every inflate
 * overload ends in inflateInternal with the item_parents_search layout id, using the default
 * DataBindingUtil component and a detached, unattached inflation when the caller gives none. bind
 * casts the binding found for an existing root view to this type.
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
import com.velritor.commonlibrary.model.entity.organization.SearchParentItem;

import app.res3.LayoutIds;

public abstract class ItemParentsSearchBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView relationText;

  /**
   * Holds the last item passed to setSearchParent; getSearchParent returns null until that setter
   * has been called.
   */
  @Bindable
  protected SearchParentItem mSearchParent;

  public ItemParentsSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatar, TextView nameText, TextView phoneText, TextView relationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.relationText = relationText;
  }

  public abstract void setSearchParent(@Nullable SearchParentItem searchParent);

  @NonNull
  public static ItemParentsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemParentsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParentsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the inflater apply the parent's layout params to the new view, and
    // attachToRoot decides whether that view is added to root right away.
    return ViewDataBinding.<ItemParentsSearchBinding>inflateInternal(inflater, LayoutIds.item_parents_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemParentsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemParentsSearchBinding>inflateInternal(inflater, LayoutIds.item_parents_search, null, false, component);
  }

  public static ItemParentsSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemParentsSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemParentsSearchBinding)bind(component, view, LayoutIds.item_parents_search);
  }

  @Nullable
  public SearchParentItem getSearchParent() {
    return mSearchParent;
  }
}
