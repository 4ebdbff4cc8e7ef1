/*
 * Declares the binding for the activity_clock_list layout. It exposes the included toolbar
 * binding, a search field, a tab indicator, a swipe-refresh layout and a ViewPager2 as final
 * fields. It has no bindable variables, so callers only read views from it. The inflate overloads
 * fall through to inflateInternal and the bind overloads to ViewDataBinding.bind, both keyed by
 * LayoutIds.activity_clock_list, with DataBindingUtil's default component when none is passed.
 */
package com.ixtatix.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.velritor.commonlibrary.databinding.BaseToolbarBinding;
import com.velritor.widget.ClearEditText;
import com.ixtatix.baselibrary.weight.MySwipeRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.res4.LayoutIds;

public abstract class ActivityClockListBinding extends ViewDataBinding {
  @NonNull
  public final BaseToolbarBinding includedToolbar;

  @NonNull
  public final ClearEditText searchEdit;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final MySwipeRefreshLayout refreshLayout;

  @NonNull
  public final ViewPager2 clockPager;

  /**
   * The subclass supplies the views and the count of observed fields; the views are stored as
   * given and never reassigned.
   */
  public ActivityClockListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseToolbarBinding includedToolbar, ClearEditText searchEdit, MagicIndicator tabIndicator,
      MySwipeRefreshLayout refreshLayout, ViewPager2 clockPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedToolbar = includedToolbar;
    this.searchEdit = searchEdit;
    this.tabIndicator = tabIndicator;
    this.refreshLayout = refreshLayout;
    this.clockPager = clockPager;
  }

  @NonNull
  public static ActivityClockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and passes through to the four-argument overload, which calls
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the inflated root is returned unattached.
    return inflateInternal(inflater, LayoutIds.activity_clock_list, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityClockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, LayoutIds.activity_clock_list, root, attachToRoot, bindingComponent);
  }

  public static ActivityClockListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClockListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast depends on DataBinderMapperImpl returning ActivityClockListBindingImpl for this id.
    // A root whose tag is not "layout/activity_clock_list_0" makes that mapper throw
    // IllegalArgumentException.
    return (ActivityClockListBinding) bind(bindingComponent, view, LayoutIds.activity_clock_list);
  }
}
