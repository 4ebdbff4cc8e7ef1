/*
 * Abstract binding for a family-status list item whose only view is a TextView, with no bindable
 * variable. Each static helper resolves to the library's bind or inflateInternal call keyed by
 * this item's layout id. The shorter variants fill in DataBindingUtil's default component and pass
 * through the deprecated longer forms.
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

import app.res3.LayoutIds;

public abstract class ItemFamilyStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * The single view reference is fixed at construction and cannot be swapped later.
   */
  public ItemFamilyStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @Deprecated
  public static ItemFamilyStatusBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of the family-status item layout.
    return (ItemFamilyStatusBinding)bind(component, view, LayoutIds.item_family_status);
  }

  public static ItemFamilyStatusBinding bind(@NonNull View view) {
    return (ItemFamilyStatusBinding)bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFamilyStatusBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic inflateInternal return avoids a cast here. With attachToRoot true, the view is
    // added to root immediately.
    return inflateInternal(inflater, LayoutIds.item_family_status, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemFamilyStatusBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The resulting view has no parent until the caller adds it.
    return inflateWithParent(inflater, null, false, component);
  }

  @NonNull
  public static ItemFamilyStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Narrows the result of the chain below, which already returns this type.
    return (ItemFamilyStatusBinding)inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFamilyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This suits a list adapter that passes its parent and attachToRoot false.
    return (ItemFamilyStatusBinding)inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
