/*
 * Exposes the RecyclerView and SwipeRefreshLayout of fragment_start_task_child and provides the
 * usual bind and inflate entry points for that layout. Every factory method routes through
 * ViewDataBinding.bind or inflateInternal with LayoutRes.fragment_start_task_child and casts the
 * result to this abstract type. The overloads without a component delegate to the deprecated ones
 * using DataBindingUtil.getDefaultComponent(). The two view references are set once by a subclass
 * constructor and stay fixed.
 */
package com.velritor.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import res.LayoutRes;

public abstract class FragmentStartTaskChildBinding extends ViewDataBinding {
  /**
   * In the implementation the swipe view is the layout root and rv is found by its id, so rv sits
   * inside swipe.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * The argument order is rv, then swipe. The implementation passes slot 1, then
   * slot 0, to match.
   */
  public FragmentStartTaskChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv, SwipeRefreshLayout swipe) {
    // _localFieldCount is forwarded unchanged; the implementation passes 0 because it observes no
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.swipe = swipe;
  }

  @Deprecated
  public static FragmentStartTaskChildBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for the root view of a fragment_start_task_child inflation.
    return (FragmentStartTaskChildBinding)bind(component, view, LayoutRes.fragment_start_task_child);
  }

  public static FragmentStartTaskChildBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStartTaskChildBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentStartTaskChildBinding)inflateInternal(inflater, LayoutRes.fragment_start_task_child, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentStartTaskChildBinding inflateDetached(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentStartTaskChildBinding)inflateInternal(inflater, LayoutRes.fragment_start_task_child, null, false, component);
  }

  @NonNull
  public static FragmentStartTaskChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent; it must be added to a container by the caller.
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStartTaskChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, only root's layout params are applied and the
    // view is not added.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
