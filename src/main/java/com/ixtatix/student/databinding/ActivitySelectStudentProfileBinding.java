/*
 * Holds the select-student-profile layout's toolbar include binding, recycler view and
 * swipe-refresh container as final fields, and offers static factories to inflate that layout or
 * bind an existing view. Overloads without a component fill in DataBindingUtil's default component
 * and forward to deprecated overloads. These pass LayoutIds.activity_select_student_profile to the
 * data binding library and cast the binding it returns to this type.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velritor.commonlibrary.databinding.BaseToolbarBinding;

import app.resources2.LayoutIds;

public abstract class ActivitySelectStudentProfileBinding extends ViewDataBinding {

  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Subclasses supply views already located in the inflated tree, and _localFieldCount tells the
   * parent how many observed fields they track.
   */
  public ActivitySelectStudentProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseToolbarBinding baseToolbar, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseToolbar = baseToolbar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static ActivitySelectStudentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters, and the new view is not added
    // to it.
    return ActivitySelectStudentProfileBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectStudentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectStudentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root comes back unattached and without parent-derived
    // layout parameters.
    return (ActivitySelectStudentProfileBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_select_student_profile, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySelectStudentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySelectStudentProfileBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_select_student_profile, root, attachToRoot, component);
  }

  /**
   * The view must come from the activity_select_student_profile layout, or the cast to this type
   * does not hold.
   */
  public static ActivitySelectStudentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectStudentProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySelectStudentProfileBinding)bind(component, view, LayoutIds.activity_select_student_profile);
  }
}
