/*
 * Abstract binding for the family-member fragment layout, exposing its LinearLayoutCompat and
 * RecyclerView as final fields. Its static methods are thin layers over the library's bind and
 * inflateInternal calls, keyed by the fragment's layout id. The variants that take no component
 * pass DataBindingUtil's default component down the chain.
 */
package com.ixtatix.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res3.LayoutIds;

public abstract class FragmentFamilyMemberBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The local field count comes from the concrete subclass and tells the base class how many
   * observable fields to track.
   */
  public FragmentFamilyMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat linearLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
  }

  @Deprecated
  public static FragmentFamilyMemberBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of the family-member fragment layout, or the library
    // builds no binding of this type.
    return (FragmentFamilyMemberBinding)bind(component, view, LayoutIds.fragment_family_member);
  }

  public static FragmentFamilyMemberBinding bind(@NonNull View view) {
    return (FragmentFamilyMemberBinding)bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFamilyMemberBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Because inflateInternal is generic, no cast is needed for this return type.
    return inflateInternal(inflater, LayoutIds.fragment_family_member, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFamilyMemberBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the fragment must return or attach the resulting root itself.
    return inflateWithParent(inflater, null, false, component);
  }

  @NonNull
  public static FragmentFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // This suits onCreateView-style code that has only an inflater.
    return (FragmentFamilyMemberBinding)inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root lends layout params but does not receive the view, which suits
    // fragment containers.
    return (FragmentFamilyMemberBinding)inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
