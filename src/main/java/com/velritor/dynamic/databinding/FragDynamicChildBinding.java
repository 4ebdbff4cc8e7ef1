/*
 * Typed handle for the frag_dynamic_child layout, holding its root ConstraintLayout, the dynamic
 * list and the SwipeRefreshLayout around it. It declares no bindable variables, so it adds no
 * setters of its own. Each static entry point passes LayoutIds.frag_dynamic_child to
 * ViewDataBinding's bind or inflateInternal. The shorter overloads fill in DataBindingUtil's
 * default component, and the one-argument inflate also passes a null parent with no attachment.
 */
package com.velritor.dynamic.databinding;

import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragDynamicChildBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvDynamic;

  @NonNull
  public final SwipeRefreshLayout swipeDynamic;

  /**
   * The subclass passes views that are already cast, with a local field count of 0, because
   * nothing in this layout is observed.
   */
  public FragDynamicChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView rvDynamic, SwipeRefreshLayout swipeDynamic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.rvDynamic = rvDynamic;
    this.swipeDynamic = swipeDynamic;
  }

  @Deprecated
  public static FragDynamicChildBinding bindWithComponent(@NonNull View root,
      @Nullable Object component) {
    // The cast assumes root was inflated from frag_dynamic_child; bind picks the binding class by
    // this layout id.
    return (FragDynamicChildBinding)bind(component, root, LayoutIds.frag_dynamic_child);
  }

  public static FragDynamicChildBinding bind(@NonNull View root) {
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragDynamicChildBinding inflateWithComponentAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return inflateInternal(inflater, LayoutIds.frag_dynamic_child, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragDynamicChildBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attachToRoot give a detached root.
    return inflateInternal(inflater, LayoutIds.frag_dynamic_child, null, false, component);
  }

  @NonNull
  public static FragDynamicChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragDynamicChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller chooses the parent and whether to attach, and the component is the default one.
    return inflateWithComponentAttach(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
