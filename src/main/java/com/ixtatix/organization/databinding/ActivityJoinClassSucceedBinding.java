/*
 * Gives typed access to the join-class-succeed layout: a confirm button, icon and close images,
 * and title and content texts. It declares no bindable variables and no setters, so callers read
 * the fields and attach listeners or set text directly. The static factories inflate the layout or
 * bind an existing view through the data binding library, substituting
 * DataBindingUtil.getDefaultComponent() when no component is given. The concrete subclass supplies
 * the view fields by position.
 */
package com.ixtatix.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res3.LayoutIds;

public abstract class ActivityJoinClassSucceedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  /**
   * The subclass passes views by position, so reordering these parameters without changing its
   * call would store the wrong views in these fields.
   */
  public ActivityJoinClassSucceedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton confirmButton, AppCompatImageView iconImage,
      AppCompatImageView closeImage, TextView titleText, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.iconImage = iconImage;
    this.closeImage = closeImage;
    this.titleText = titleText;
    this.contentText = contentText;
  }

  @Deprecated
  public static ActivityJoinClassSucceedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast depends on the library returning
    // the binding registered for this layout id.
    return (ActivityJoinClassSucceedBinding)bind(component, view, LayoutIds.activity_join_class_succeed);
  }

  public static ActivityJoinClassSucceedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityJoinClassSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityJoinClassSucceedBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_join_class_succeed, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityJoinClassSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityJoinClassSucceedBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_join_class_succeed, null, false, component);
  }

  @NonNull
  public static ActivityJoinClassSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityJoinClassSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a root with attachToRoot true adds the inflated tree to that root, and the binding
    // is returned in either case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
