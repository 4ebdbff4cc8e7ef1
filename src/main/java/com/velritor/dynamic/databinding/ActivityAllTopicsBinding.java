/*
 * Declares the view holder for the all-topics layout. It keeps final references to two image
 * views, a RecyclerView, a SwipeRefreshLayout and a text view, plus a bindable click listener. The
 * static bind and inflate helpers resolve to the library's bind or inflateInternal with
 * LayoutIds.activity_all_topics. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). setClickListener is abstract, so the implementing class
 * decides how the listener reaches the views.
 */
package com.velritor.dynamic.databinding;

import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ActivityAllTopicsBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView imageLeft;

  @NonNull
  public final AppCompatImageView imageRight;

  @NonNull
  public final RecyclerView rvTopics;

  @NonNull
  public final SwipeRefreshLayout swipeTopics;

  @NonNull
  public final TextView tvNum;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Takes view references the caller has already located. _localFieldCount is the number of
   * observable local fields the base class will track, and the subclass chooses it.
   */
  public ActivityAllTopicsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageLeft, AppCompatImageView imageRight, RecyclerView rvTopics,
      SwipeRefreshLayout swipeTopics, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.rvTopics = rvTopics;
    this.swipeTopics = swipeTopics;
    this.tvNum = tvNum;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @Deprecated
  public static ActivityAllTopicsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the activity_all_topics layout id selecting this binding type.
    return (ActivityAllTopicsBinding)bind(component, view, LayoutIds.activity_all_topics);
  }

  public static ActivityAllTopicsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAllTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAllTopicsBinding)inflateInternal(inflater, LayoutIds.activity_all_topics, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAllTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the inflated root comes back detached from any
    // ViewGroup.
    return (ActivityAllTopicsBinding)inflateInternal(inflater, LayoutIds.activity_all_topics, null, false, component);
  }

  @NonNull
  public static ActivityAllTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAllTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
