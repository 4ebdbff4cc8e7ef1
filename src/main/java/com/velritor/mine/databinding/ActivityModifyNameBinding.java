/*
 * Holds typed references to the views of the activity_modify_name layout: a MyEditText for the
 * name and an included toolbar binding, both assigned once in the constructor. Factories inflate
 * the layout or bind an existing view. The plain overloads pass
 * DataBindingUtil.getDefaultComponent() into the deprecated component forms, which call
 * ViewDataBinding's bind or inflateInternal with LayoutIds.activity_modify_name.
 */
package com.velritor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritor.commonlibrary.databinding.BaseToolbar2Binding;
import com.velritor.widget.MyEditText;

import app.resources.LayoutIds;

public abstract class ActivityModifyNameBinding extends ViewDataBinding {
  /**
   * This is the view with id et_name, taken from slot 2 by the subclass.
   */
  @NonNull
  public final MyEditText etName;

  /**
   * This is the binding of the included base_toolbar2 layout, not a view; its own views are
   * reached through it.
   */
  @NonNull
  public final BaseToolbar2Binding toolbar;

  public ActivityModifyNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseToolbar2Binding toolbar, MyEditText etName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.etName = etName;
  }

  @Deprecated
  public static ActivityModifyNameBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding found for this layout id is an ActivityModifyNameBinding.
    return (ActivityModifyNameBinding)bind(component, view, LayoutIds.activity_modify_name);
  }

  public static ActivityModifyNameBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyNameBinding inflateWithGroupAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return (ActivityModifyNameBinding)inflateInternal(inflater, LayoutIds.activity_modify_name, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityModifyNameBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityModifyNameBinding)inflateInternal(inflater, LayoutIds.activity_modify_name, null, false, component);
  }

  @NonNull
  public static ActivityModifyNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityModifyNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
