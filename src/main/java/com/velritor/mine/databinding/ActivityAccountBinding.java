/*
 * Typed handle for the account layout, holding only its fragment container view, plus the static
 * entry points that inflate or bind that layout. The short inflate and bind overloads fill in
 * DataBindingUtil's default component. They delegate to variants that pass the account layout id
 * to ViewDataBinding's inflateInternal or bind and cast the result to this type.
 */
package com.velritor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.resources.LayoutIds;

public abstract class ActivityAccountBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * Only stores the container given by the subclass; the type has no bindable variables.
   */
  public ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
  }

  @Deprecated
  public static ActivityAccountBinding bindWithComponent(@NonNull View root,
      @Nullable Object component) {
    // The cast assumes the root was inflated from the account layout.
    return (ActivityAccountBinding)bind(component, root, LayoutIds.activity_account);
  }

  public static ActivityAccountBinding bind(@NonNull View root) {
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountBinding inflateWithGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, as LayoutInflater does.
    return (ActivityAccountBinding)inflateInternal(inflater, LayoutIds.activity_account, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAccountBinding inflateDeprecated(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so no parent layout params are applied.
    return (ActivityAccountBinding)inflateInternal(inflater, LayoutIds.activity_account, null, false, component);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateDeprecated(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
