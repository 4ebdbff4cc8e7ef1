/*
 * Typed holder for the waiting-review screen. It exposes a back icon, a close icon and a status
 * text as final fields, with no variables and no included layouts. Its static factories inflate or
 * attach to activity_waiting_review through ViewDataBinding.bind or inflateInternal.
 */
package com.ixtatix.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res3.LayoutIds;

public abstract class ActivityWaitingReviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final TextView statusText;

  /**
   * The subclass passes the mapped views in this order. backIcon and closeIcon share a type, so
   * swapping them compiles but binds the wrong icon.
   */
  public ActivityWaitingReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backIcon, AppCompatImageView closeIcon, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.closeIcon = closeIcon;
    this.statusText = statusText;
  }

  @Deprecated
  public static ActivityWaitingReviewBinding bindWithComponent(@NonNull View root,
      @Nullable Object component) {
    // The cast holds only if root was inflated from activity_waiting_review, because bind looks up
    // the binding by that layout id.
    return (ActivityWaitingReviewBinding)bind(component, root, LayoutIds.activity_waiting_review);
  }

  public static ActivityWaitingReviewBinding bind(@NonNull View root) {
    // Uses DataBindingUtil's default component, which may be null.
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWaitingReviewBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityWaitingReviewBinding)inflateInternal(inflater, LayoutIds.activity_waiting_review, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWaitingReviewBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot is false, so the caller adds the returned root to a container.
    return (ActivityWaitingReviewBinding)inflateInternal(inflater, LayoutIds.activity_waiting_review, null, false, component);
  }

  @NonNull
  public static ActivityWaitingReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWaitingReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root resolves the layout params, and attachToRoot decides whether the inflated tree is also
    // added to root.
    return inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
