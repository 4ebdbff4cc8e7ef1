/*
 * Gives typed access to the join-family layout's toolbar binding, input field and RecyclerView. It
 * has no bindable variables, so callers set text, adapters and listeners on the fields directly.
 * Static factories inflate the layout or bind an existing view through the data binding library
 * and cast the result to this type, using DataBindingUtil.getDefaultComponent() when no component
 * is passed.
 */
package com.ixtatix.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritor.commonlibrary.databinding.BaseToolbarBinding;
import com.velritor.widget.ClearEditText;

import app.res3.LayoutIds;

public abstract class ActivityJoinFamilyBinding extends ViewDataBinding {
  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final ClearEditText inputEditText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the views resolved by the concrete subclass; all three fields are final, so the binding
   * cannot be pointed at other views later.
   */
  public ActivityJoinFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseToolbarBinding toolbar, ClearEditText inputEditText,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.inputEditText = inputEditText;
    this.recyclerView = recyclerView;
  }

  @Deprecated
  public static ActivityJoinFamilyBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from this layout, because the library chooses the binding
    // class from the layout id and the cast depends on that.
    return (ActivityJoinFamilyBinding)bind(component, view, LayoutIds.activity_join_family);
  }

  public static ActivityJoinFamilyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityJoinFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityJoinFamilyBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_join_family, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityJoinFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is returned unattached and no parent layout
    // parameters are applied.
    return (ActivityJoinFamilyBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_join_family, null, false, component);
  }

  @NonNull
  public static ActivityJoinFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityJoinFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
