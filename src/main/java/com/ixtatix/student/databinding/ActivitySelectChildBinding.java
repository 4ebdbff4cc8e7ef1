/*
 * Exposes the select-child layout's views as final fields: an included toolbar binding, a
 * ClearEditText search field, a recycler view and a swipe-refresh container. The static factories
 * either inflate that layout or attach to a view already inflated from it. Each overload without a
 * component argument supplies DataBindingUtil's default component and delegates to a deprecated
 * overload, which hands LayoutIds.activity_select_child to the data binding library and casts the
 * binding it returns to this type.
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
import com.velritor.widget.ClearEditText;

import app.resources2.LayoutIds;

public abstract class ActivitySelectChildBinding extends ViewDataBinding {

  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final ClearEditText searchInput;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Subclasses pass views they have already located in the inflated tree. _localFieldCount is the
   * number of observed fields the subclass tracks.
   */
  public ActivitySelectChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseToolbarBinding baseToolbar, ClearEditText searchInput, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseToolbar = baseToolbar;
    this.searchInput = searchInput;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static ActivitySelectChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot behave as in LayoutInflater: when attachToRoot is false, root only
    // supplies layout parameters.
    return ActivitySelectChildBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload passes no parent and false, so the returned root stays detached and gets no
    // layout parameters from a container.
    return (ActivitySelectChildBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_select_child, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySelectChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySelectChildBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_select_child, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated activity_select_child layout for the cast to this
   * type to hold.
   */
  public static ActivitySelectChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class the library builds for the view.
    return (ActivitySelectChildBinding)bind(component, view, LayoutIds.activity_select_child);
  }
}
