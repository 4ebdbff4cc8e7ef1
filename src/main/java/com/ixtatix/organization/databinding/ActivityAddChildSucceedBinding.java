/*
 * Gives typed access to the act_activity_add_child_succeed views: cancel and save buttons, two
 * image views and a text view. It has static factories to inflate that layout or to wrap a view
 * that already holds it. bind goes through bindWithComponent to ViewDataBinding.bind using this
 * layout's id. The inflate forms end in inflateInternal. Overloads without a component argument
 * use DataBindingUtil's default component.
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

public abstract class ActivityAddChildSucceedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final TextView addText;

  /**
   * The five view references are set once. The local field count is handed to the base class for
   * its observer bookkeeping.
   */
  public ActivityAddChildSucceedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton cancelButton, AppCompatButton saveButton,
      AppCompatImageView imageView, AppCompatImageView closeImageView, TextView addText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.imageView = imageView;
    this.closeImageView = closeImageView;
    this.addText = addText;
  }

  @Deprecated
  public static ActivityAddChildSucceedBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_add_child_succeed, since the cast relies on the runtime
    // mapping that layout id to a subclass of this type.
    return (ActivityAddChildSucceedBinding)bind(component, view, LayoutIds.activity_add_child_succeed);
  }

  public static ActivityAddChildSucceedBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddChildSucceedBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAddChildSucceedBinding)inflateInternal(inflater, LayoutIds.activity_add_child_succeed, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddChildSucceedBinding inflateDetached(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root, because the parent is null and attachToRoot is false.
    return (ActivityAddChildSucceedBinding)inflateInternal(inflater, LayoutIds.activity_add_child_succeed, null, false, component);
  }

  @NonNull
  public static ActivityAddChildSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddChildSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false only supplies layout parameters. Passing true also
    // adds the root to that parent.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
