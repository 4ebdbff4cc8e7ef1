/*
 * Declares the view holder for the dynamic-details layout. It holds image view ivLike and text
 * view tvLike, the layoutActions row with left and right DrawableTextView actions, a
 * MySwipeRefreshLayout, a RecyclerView and a divider view. It also holds the nested
 * BaseToolbarBinding for the included toolbar and a bindable click listener. The static bind and
 * inflate helpers go through the library's bind or inflateInternal with
 * LayoutIds.activity_dynamic_details, filling in DataBindingUtil.getDefaultComponent() when no
 * component is given. setClickListener is abstract, so wiring the listener and scheduling the
 * rebind belong to the implementing class.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritor.commonlibrary.databinding.BaseToolbarBinding;
import com.velritor.widget.DrawableTextView;
import com.ixtatix.baselibrary.weight.MySwipeRefreshLayout;

public abstract class ActivityDynamicDetailsBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final LinearLayoutCompat layoutActions;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MySwipeRefreshLayout swipe;

  @NonNull
  public final DrawableTextView tvLeftAction;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final DrawableTextView tvRightAction;

  /**
   * A plain View; the implementing class fills it from the slot mapped to ViewIds.view.
   */
  @NonNull
  public final View divider;

  /**
   * A binding object for the included toolbar, not a View; the implementing class forwards
   * lifecycle and invalidation to it.
   */
  @NonNull
  public final BaseToolbarBinding toolbar;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The toolbar comes first after the base arguments, and the views follow in this order, which
   * callers must match.
   */
  public ActivityDynamicDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseToolbarBinding toolbar, AppCompatImageView ivLike,
      LinearLayoutCompat layoutActions, RecyclerView rv,
      MySwipeRefreshLayout swipe, DrawableTextView tvLeftAction, TextView tvLike,
      DrawableTextView tvRightAction, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.ivLike = ivLike;
    this.layoutActions = layoutActions;
    this.rv = rv;
    this.swipe = swipe;
    this.tvLeftAction = tvLeftAction;
    this.tvLike = tvLike;
    this.tvRightAction = tvRightAction;
    this.divider = divider;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @Deprecated
  public static ActivityDynamicDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the activity_dynamic_details layout id selecting this binding type.
    return (ActivityDynamicDetailsBinding)bind(component, view, LayoutIds.activity_dynamic_details);
  }

  public static ActivityDynamicDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the parent for inflation, and attachToRoot decides whether the result is added
    // to it.
    return (ActivityDynamicDetailsBinding)inflateInternal(inflater, LayoutIds.activity_dynamic_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root comes back detached.
    return (ActivityDynamicDetailsBinding)inflateInternal(inflater, LayoutIds.activity_dynamic_details, null, false, component);
  }

  @NonNull
  public static ActivityDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
