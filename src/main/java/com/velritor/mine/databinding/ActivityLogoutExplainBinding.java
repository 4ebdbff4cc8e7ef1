/*
 * Holds the single FragmentContainerView of the activity_logout_explain layout, assigned once in
 * the constructor. Static factories inflate that layout or bind a view that already exists. The
 * plain bind and inflate overloads supply DataBindingUtil.getDefaultComponent() and delegate to
 * the deprecated component forms, which call ViewDataBinding's bind or inflateInternal with
 * LayoutIds.activity_logout_explain.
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

public abstract class ActivityLogoutExplainBinding extends ViewDataBinding {
  /**
   * This is the view with id nav_host_fragment; the subclass reads it from binding slot 1.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  public ActivityLogoutExplainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
  }

  @Deprecated
  public static ActivityLogoutExplainBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding created for this layout id is an
    // ActivityLogoutExplainBinding.
    return (ActivityLogoutExplainBinding)bind(component, view, LayoutIds.activity_logout_explain);
  }

  public static ActivityLogoutExplainBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogoutExplainBinding inflateWithGroupAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return (ActivityLogoutExplainBinding)inflateInternal(inflater, LayoutIds.activity_logout_explain, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLogoutExplainBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityLogoutExplainBinding)inflateInternal(inflater, LayoutIds.activity_logout_explain, null, false, component);
  }

  @NonNull
  public static ActivityLogoutExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLogoutExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
