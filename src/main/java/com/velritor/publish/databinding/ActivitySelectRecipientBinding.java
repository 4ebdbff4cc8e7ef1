/*
 * Declares the recipient-selection screen's binding. It holds a nested toolbar binding from an
 * included layout, a recycler view for nodes and a swipe-refresh container, each in a final field
 * set once by the constructor. There are no bindable variables or setters here. The static inflate
 * and bind overloads create or attach the binding for LayoutRes.activity_select_recipient, and the
 * shorter forms pass DataBindingUtil.getDefaultComponent().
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

import com.velritor.commonlibrary.databinding.BaseToolbar3Binding;

import res.LayoutRes;

public abstract class ActivitySelectRecipientBinding extends ViewDataBinding {
  /**
   * A binding object for the included toolbar rather than a view, so its views are reached through
   * its own fields.
   */
  @NonNull
  public final BaseToolbar3Binding toolbar3Binding;

  @NonNull
  public final RecyclerView rvNode;

  /**
   * This is a plain SwipeRefreshLayout, unlike the MySwipeRefreshLayout used by the record
   * details screen.
   */
  @NonNull
  public final SwipeRefreshLayout swipeNode;

  /**
   * Subclasses must pass the three children in this order. _localFieldCount tells the base class
   * how many observed fields to track.
   */
  public ActivitySelectRecipientBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseToolbar3Binding toolbar3Binding, RecyclerView rvNode,
      SwipeRefreshLayout swipeNode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar3Binding = toolbar3Binding;
    this.rvNode = rvNode;
    this.swipeNode = swipeNode;
  }

  @NonNull
  public static ActivitySelectRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectRecipientBinding>inflateInternal(inflater, LayoutRes.activity_select_recipient, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attaches nothing, so the caller must add the returned root to the
    // hierarchy.
    return ViewDataBinding.<ActivitySelectRecipientBinding>inflateInternal(inflater, LayoutRes.activity_select_recipient, null, false, component);
  }

  public static ActivitySelectRecipientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectRecipientBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding built for the view, and the cast expects that binding to be
    // this type.
    return (ActivitySelectRecipientBinding)ViewDataBinding.bind(component, view, LayoutRes.activity_select_recipient);
  }
}
