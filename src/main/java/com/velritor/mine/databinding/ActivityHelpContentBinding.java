/*
 * Holds typed references to the views of the activity_help_content layout: two text views, a
 * LinearLayoutCompat container and an included toolbar binding, each assigned once in the
 * constructor. Static factories either inflate that layout or bind a view that is already
 * inflated. The plain bind and inflate overloads add DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated component-taking forms, which call ViewDataBinding's bind or
 * inflateInternal with LayoutIds.activity_help_content.
 */
package com.velritor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritor.commonlibrary.databinding.BaseToolbarBinding;

import app.resources.LayoutIds;

public abstract class ActivityHelpContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayoutCompat container;

  /**
   * This is the binding of an included layout, not a view; the subclass passes it to
   * setContainedBinding and runs its bindings alongside its own.
   */
  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the subclass passes 1,
   * the toolbar.
   */
  public ActivityHelpContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseToolbarBinding toolbar, TextView content, LinearLayoutCompat container, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.content = content;
    this.container = container;
    this.title = title;
  }

  @Deprecated
  public static ActivityHelpContentBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding found for this layout id is an ActivityHelpContentBinding.
    return (ActivityHelpContentBinding)bind(component, view, LayoutIds.activity_help_content);
  }

  public static ActivityHelpContentBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHelpContentBinding inflateWithGroupAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityHelpContentBinding)inflateInternal(inflater, LayoutIds.activity_help_content, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHelpContentBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root without adding it to any
    // parent.
    return (ActivityHelpContentBinding)inflateInternal(inflater, LayoutIds.activity_help_content, null, false, component);
  }

  @NonNull
  public static ActivityHelpContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHelpContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
