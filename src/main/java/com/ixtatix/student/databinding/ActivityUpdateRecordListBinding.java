/*
 * Holds the update-record-list layout's toolbar include binding, recycler view and swipe-refresh
 * container as final fields, and provides static factories to inflate that layout or bind an
 * existing view. Overloads without a component fill in DataBindingUtil's default component and
 * call deprecated overloads. Those pass LayoutIds.activity_update_record_list to the data binding
 * library and cast the resulting binding to this type.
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

public abstract class ActivityUpdateRecordListBinding extends ViewDataBinding {

  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Subclasses pass in views they have already found, and _localFieldCount is how many observed
   * fields they track.
   */
  public ActivityUpdateRecordListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseToolbarBinding baseToolbar, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseToolbar = baseToolbar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static ActivityUpdateRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root contributes only layout parameters and does not receive the
    // view.
    return ActivityUpdateRecordListBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpdateRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root is returned detached.
    return (ActivityUpdateRecordListBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_update_record_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityUpdateRecordListBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_update_record_list, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an activity_update_record_list layout for the cast to this type
   * to hold.
   */
  public static ActivityUpdateRecordListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateRecordListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityUpdateRecordListBinding)bind(component, view, LayoutIds.activity_update_record_list);
  }
}
