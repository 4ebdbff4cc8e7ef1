/*
 * Gives typed access to the act_parents_students layout: an included toolbar binding, two recycler
 * views, a swipe-refresh container and a text view. Static factories create the binding by
 * inflating that layout or by wrapping an existing view from it. Binding resolves through
 * bindWithComponent to ViewDataBinding.bind with this layout's id. Inflation resolves through
 * inflateInternal. The overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.ixtatix.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velritor.commonlibrary.databinding.BaseToolbar2Binding;

import app.res3.LayoutIds;

public abstract class ActParentsStudentsBinding extends ViewDataBinding {
  @NonNull
  public final BaseToolbar2Binding toolbar;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textView;

  /**
   * The five view references are final and assigned once. _localFieldCount is forwarded so the
   * base class can allocate one observer slot per watched field.
   */
  public ActParentsStudentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseToolbar2Binding toolbar, RecyclerView firstRecyclerView, RecyclerView secondRecyclerView,
      SwipeRefreshLayout swipeRefresh, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.swipeRefresh = swipeRefresh;
    this.textView = textView;
  }

  @Deprecated
  public static ActParentsStudentsBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Intended for a view whose tree came from act_parents_students. The cast depends on the
    // runtime returning the subclass registered for that layout id.
    return (ActParentsStudentsBinding)bind(component, view, LayoutIds.act_parents_students);
  }

  public static ActParentsStudentsBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActParentsStudentsBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActParentsStudentsBinding)inflateInternal(inflater, LayoutIds.act_parents_students, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActParentsStudentsBinding inflateDetached(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root is returned unattached for the caller to
    // place.
    return (ActParentsStudentsBinding)inflateInternal(inflater, LayoutIds.act_parents_students, null, false, component);
  }

  @NonNull
  public static ActParentsStudentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActParentsStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is used for layout parameters. Whether the root is also added to the parent
    // depends on attachToRoot.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
