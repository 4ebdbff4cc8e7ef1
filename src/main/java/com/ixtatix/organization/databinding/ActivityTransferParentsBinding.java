/*
 * Typed holder for the parent-transfer screen. It exposes the included toolbar binding, a
 * RecyclerView and a SwipeRefreshLayout as final fields. Each static factory inflates the
 * activity_transfer_parents layout or attaches to an existing root, and all of them end in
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

public abstract class ActivityTransferParentsBinding extends ViewDataBinding {
  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Called by the concrete subclass after mapping. _localFieldCount counts the observed fields and
   * goes unchanged to ViewDataBinding.
   */
  public ActivityTransferParentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseToolbarBinding toolbar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Deprecated
  public static ActivityTransferParentsBinding bindWithComponent(@NonNull View root,
      @Nullable Object component) {
    // The cast holds only when root was inflated from activity_transfer_parents, because bind
    // resolves the binding by that layout id.
    return (ActivityTransferParentsBinding)bind(component, root, LayoutIds.activity_transfer_parents);
  }

  public static ActivityTransferParentsBinding bind(@NonNull View root) {
    // Fills in DataBindingUtil's default component, which may be null if none was registered.
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTransferParentsBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityTransferParentsBinding)inflateInternal(inflater, LayoutIds.activity_transfer_parents, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTransferParentsBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the returned root
    // itself.
    return (ActivityTransferParentsBinding)inflateInternal(inflater, LayoutIds.activity_transfer_parents, null, false, component);
  }

  @NonNull
  public static ActivityTransferParentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTransferParentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is used to resolve the layout's params, and attachToRoot decides whether the inflated
    // tree is also added to root.
    return inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
