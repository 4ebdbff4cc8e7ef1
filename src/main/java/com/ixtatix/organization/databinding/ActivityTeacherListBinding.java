/*
 * Typed holder for the teacher list screen: it exposes the included toolbar binding, a
 * RecyclerView and a SwipeRefreshLayout as final fields. Its static factories either inflate the
 * activity_teacher_list layout or attach to an existing root, and all of them go through
 * ViewDataBinding.bind or inflateInternal with that layout id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velritor.commonlibrary.databinding.BaseToolbarBinding;

import app.res3.LayoutIds;

public abstract class ActivityTeacherListBinding extends ViewDataBinding {
  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Called by the concrete subclass after it has mapped the view tree. _localFieldCount is the
   * number of observed fields the subclass tracks, and it is handed to ViewDataBinding unchanged.
   */
  public ActivityTeacherListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseToolbarBinding toolbar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Deprecated
  public static ActivityTeacherListBinding bindWithComponent(@NonNull View root,
      @Nullable Object component) {
    // The cast holds only if root was inflated from activity_teacher_list, because bind resolves
    // the binding class from that layout id.
    return (ActivityTeacherListBinding)bind(component, root, LayoutIds.activity_teacher_list);
  }

  public static ActivityTeacherListBinding bind(@NonNull View root) {
    // Fills in DataBindingUtil's default component, which may be null if none was set.
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTeacherListBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityTeacherListBinding)inflateInternal(inflater, LayoutIds.activity_teacher_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTeacherListBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot set to false, so the caller must add the returned
    // root to a container itself.
    return (ActivityTeacherListBinding)inflateInternal(inflater, LayoutIds.activity_teacher_list, null, false, component);
  }

  @NonNull
  public static ActivityTeacherListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeacherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets the layout's params be resolved against it, and attachToRoot decides
    // whether the tree is also added to root.
    return inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
