/*
 * Holds typed references to the views of the invite-parents layout plus one bindable click
 * listener, and offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Every factory ends in the data binding library, which picks the
 * concrete subclass for the layout id and fills the final view fields through the constructor. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so callers
 * normally use inflate(inflater) or bind(view) and then call setClickListener so the layout's
 * click expressions have a target.
 */
package com.ixtatix.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritor.commonlibrary.databinding.BaseToolbarBinding;
import com.velritor.widget.DrawableTextView;

import app.res3.LayoutIds;

public abstract class ActivityInviteParentsBinding extends ViewDataBinding {
  /**
   * A binding for an included toolbar layout rather than a plain view, so the toolbar's own views
   * are reached through this object.
   */
  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final LinearLayoutCompat layoutFirst;

  @NonNull
  public final LinearLayoutCompat layoutSecond;

  @NonNull
  public final LinearLayoutCompat layoutThird;

  @NonNull
  public final DrawableTextView actionText;

  @NonNull
  public final View dividerFirst;

  @NonNull
  public final View dividerSecond;

  /**
   * Set only through the abstract setClickListener; getClickListener returns null until a listener
   * has been set.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The concrete subclass calls this with views it has already looked up in the layout;
   * _localFieldCount tells the base class how many observable fields to track.
   */
  public ActivityInviteParentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseToolbarBinding toolbar, LinearLayoutCompat layoutFirst, LinearLayoutCompat layoutSecond,
      LinearLayoutCompat layoutThird, DrawableTextView actionText, View dividerFirst,
      View dividerSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.actionText = actionText;
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Deprecated
  public static ActivityInviteParentsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding registered for this layout id, so the
    // view must come from that layout.
    return (ActivityInviteParentsBinding)bind(component, view, LayoutIds.activity_invite_parents);
  }

  public static ActivityInviteParentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInviteParentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityInviteParentsBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_invite_parents, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityInviteParentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityInviteParentsBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_invite_parents, null, false, component);
  }

  @NonNull
  public static ActivityInviteParentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInviteParentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
