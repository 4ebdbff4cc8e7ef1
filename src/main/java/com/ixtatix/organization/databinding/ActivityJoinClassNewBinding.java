/*
 * Exposes the toolbar binding, the ClearEditText input and the submit LinearLayoutCompat of the
 * activity_join_class_new layout as final fields, plus a click listener set through an abstract
 * setter. All static factories resolve to either ViewDataBinding.inflateInternal or the base bind
 * call with that one layout id, and cast the result to this type. Overloads lacking a component
 * argument pass DataBindingUtil.getDefaultComponent(). The view fields are fixed at construction,
 * so only the click listener can change afterward.
 */
package com.ixtatix.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritor.commonlibrary.databinding.BaseToolbarBinding;
import com.velritor.widget.ClearEditText;

import app.res3.LayoutIds;

public abstract class ActivityJoinClassNewBinding extends ViewDataBinding {
  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final ClearEditText inputEditText;

  @NonNull
  public final LinearLayoutCompat submitLayout;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The subclass passes the views it found in the layout; each is stored once and the final fields
   * cannot be reassigned later.
   */
  public ActivityJoinClassNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseToolbarBinding toolbar, ClearEditText inputEditText,
      LinearLayoutCompat submitLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.inputEditText = inputEditText;
    this.submitLayout = submitLayout;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Deprecated
  public static ActivityJoinClassNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityJoinClassNewBinding)bind(component, view, LayoutIds.activity_join_class_new);
  }

  public static ActivityJoinClassNewBinding bind(@NonNull View view) {
    // Uses the default component so code without its own DataBindingComponent can attach to a view
    // already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityJoinClassNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityJoinClassNewBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_join_class_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityJoinClassNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityJoinClassNewBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_join_class_new, null, false, component);
  }

  @NonNull
  public static ActivityJoinClassNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload and returns a detached view, which the caller must
    // add to a parent, for example with setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityJoinClassNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
