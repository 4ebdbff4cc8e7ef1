/*
 * Typed handle for the activity_topics_details layout. It exposes the app bar, the binding of the
 * included head layout, the back button, the topics list and its refresh layout, two text views, a
 * status bar spacer, a divider, and one bindable click listener. Every static bind and inflate
 * entry point ends in ViewDataBinding's bind or inflateInternal with
 * LayoutIds.activity_topics_details. When the caller gives no component, DataBindingUtil's default
 * component is used. Subclasses must implement setClickListener, which stores the value that
 * getClickListener returns.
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

import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityTopicsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * This is a nested binding, not a plain view. The concrete binding invalidates, rebinds and
   * gives it a lifecycle owner together with itself.
   */
  @NonNull
  public final HeadTopicsDetailsBinding head;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final RecyclerView rvTopics;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final SwipeRefreshLayout swipeTopics;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final View viewDivider;

  /**
   * Written only by setClickListener in the concrete binding, which then schedules a rebind that
   * puts the listener on the back button and tvAction.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * All views arrive already located and cast by the subclass. _localFieldCount tells the base
   * class how many observed fields to track; the concrete binding passes 1, for head.
   */
  public ActivityTopicsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, HeadTopicsDetailsBinding head,
      AppCompatImageView backButton, RecyclerView rvTopics, View statusBarView,
      SwipeRefreshLayout swipeTopics, TextView tvAction, TextView tvNum, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.head = head;
    this.backButton = backButton;
    this.rvTopics = rvTopics;
    this.statusBarView = statusBarView;
    this.swipeTopics = swipeTopics;
    this.tvAction = tvAction;
    this.tvNum = tvNum;
    this.viewDivider = viewDivider;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @Deprecated
  public static ActivityTopicsDetailsBinding bindWithComponent(@NonNull View root,
      @Nullable Object component) {
    // The cast works only if root was inflated from activity_topics_details, because bind resolves
    // the binding class from the layout id given here.
    return (ActivityTopicsDetailsBinding)bind(component, root, LayoutIds.activity_topics_details);
  }

  public static ActivityTopicsDetailsBinding bind(@NonNull View root) {
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopicsDetailsBinding inflateWithComponentAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return inflateInternal(inflater, LayoutIds.activity_topics_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTopicsDetailsBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the root comes back detached.
    return inflateInternal(inflater, LayoutIds.activity_topics_details, null, false, component);
  }

  @NonNull
  public static ActivityTopicsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTopicsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as inflateWithComponentAttach with the default component; the caller decides whether
    // the root joins the parent.
    return inflateWithComponentAttach(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
