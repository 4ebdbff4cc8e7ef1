/*
 * Holds typed references for the activity_security_center layout: its root ConstraintLayout and an
 * included toolbar binding, both assigned once in the constructor, plus a bindable click listener.
 * The listener setter is abstract, so a subclass decides how the value is stored and applied; the
 * getter only returns the field. The bind and inflate overloads add
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms, which call bind or
 * inflateInternal with LayoutIds.activity_security_center.
 */
package com.velritor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritor.commonlibrary.databinding.BaseToolbarBinding;

import app.resources.LayoutIds;

public abstract class ActivitySecurityCenterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * This is the binding of an included toolbar layout, not a view; its views are reached through
   * it.
   */
  @NonNull
  public final BaseToolbarBinding toolbar;

  /**
   * Null until setClickListener is called; getClickListener reads this same field.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  public ActivitySecurityCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseToolbarBinding toolbar, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.rootLayout = rootLayout;
  }

  @Deprecated
  public static ActivitySecurityCenterBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding found for this layout id is an
    // ActivitySecurityCenterBinding.
    return (ActivitySecurityCenterBinding)bind(component, view, LayoutIds.activity_security_center);
  }

  public static ActivitySecurityCenterBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySecurityCenterBinding inflateWithGroupAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return (ActivitySecurityCenterBinding)inflateInternal(inflater, LayoutIds.activity_security_center, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySecurityCenterBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivitySecurityCenterBinding)inflateInternal(inflater, LayoutIds.activity_security_center, null, false, component);
  }

  @NonNull
  public static ActivitySecurityCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySecurityCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Subclasses supply the storage and rebind step for this value; getClickListener returns
   * whatever they place in mClickListener.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
