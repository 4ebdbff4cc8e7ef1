/*
 * Base binding for the member class item layout, holding its image view and text view as final
 * fields and offering static factories. Inflate overloads without a component use the
 * DataBindingUtil default component, and those without a root inflate detached with attachToRoot
 * false. Every inflate path ends in inflateInternal with the same layout id, and bind casts the
 * binding found for an existing view to this type.
 */
package com.ixtatix.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.res3.LayoutIds;

public abstract class ItemMembersClassBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView classImage;

  @NonNull
  public final TextView classText;

  /**
   * The local field count goes straight to the parent, and the views arrive already resolved from
   * the mapped bindings array, so they are stored without lookups.
   */
  public ItemMembersClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView classImage, TextView classText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classImage = classImage;
    this.classText = classText;
  }

  @NonNull
  public static ItemMembersClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMembersClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMembersClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMembersClassBinding>inflateInternal(inflater, LayoutIds.item_members_class, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMembersClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMembersClassBinding>inflateInternal(inflater, LayoutIds.item_members_class, null, false, component);
  }

  public static ItemMembersClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMembersClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of the item_members_class layout, since whatever binding
    // is found for it is returned as this type.
    return (ItemMembersClassBinding)bind(component, view, LayoutIds.item_members_class);
  }
}
