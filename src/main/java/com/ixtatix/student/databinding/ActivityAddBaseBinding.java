/*
 * Typed view holder for the activity_add_base layout, exposing its included toolbar binding and
 * its list view as final fields. Callers get an instance by binding an already inflated root
 * through bind or by inflating the layout through one of the inflate overloads. The public
 * overloads fill in DataBindingUtil's default component and delegate to the deprecated variants,
 * which pass the layout id to the ViewDataBinding helpers.
 */
package com.ixtatix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritor.commonlibrary.databinding.BaseToolbar2Binding;

import app.resources2.LayoutIds;

public abstract class ActivityAddBaseBinding extends ViewDataBinding {
  @NonNull
  public final BaseToolbar2Binding baseToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores views that the concrete subclass has already located; _localFieldCount goes to the
   * parent to size its table of observed fields.
   */
  public ActivityAddBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseToolbar2Binding baseToolbar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseToolbar = baseToolbar;
    this.recyclerView = recyclerView;
  }

  @Deprecated
  public static ActivityAddBaseBinding bindDeprecated(@NonNull View root,
      @Nullable Object component) {
    // Creates the binding for root using this layout id; the cast assumes the layout id maps to
    // this type.
    return (ActivityAddBaseBinding)bind(component, root, LayoutIds.activity_add_base);
  }

  public static ActivityAddBaseBinding bind(@NonNull View root) {
    return bindDeprecated(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddBaseBinding inflateWithParentDeprecated(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ActivityAddBaseBinding)inflateInternal(inflater, LayoutIds.activity_add_base, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddBaseBinding inflateDeprecated(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the inflated root is returned unattached and
    // the caller decides where to place it.
    return (ActivityAddBaseBinding)inflateInternal(inflater, LayoutIds.activity_add_base, null, false, component);
  }

  @NonNull
  public static ActivityAddBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateDeprecated(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentDeprecated(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
