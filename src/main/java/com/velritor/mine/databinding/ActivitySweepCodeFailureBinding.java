/*
 * Exposes the single view handle of the activity_sweep_code_failure layout, a close image, with no
 * bindable variables. The inflate and bind methods pass LayoutIds.activity_sweep_code_failure and
 * the default component to ViewDataBinding, which builds the concrete binding and supplies the
 * image to the constructor.
 */
package com.velritor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

/**
 * Binding of activity_sweep_code_failure.
 */
public abstract class ActivitySweepCodeFailureBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView closeImage;

  public ActivitySweepCodeFailureBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView closeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and set once; this layout supplies no other handle.
    this.closeImage = closeImage;
  }

  @NonNull
  public static ActivitySweepCodeFailureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivitySweepCodeFailureBinding>inflateInternal(inflater, LayoutIds.activity_sweep_code_failure, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySweepCodeFailureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no parent layout parameters and is left
    // unattached.
    return ViewDataBinding.<ActivitySweepCodeFailureBinding>inflateInternal(inflater, LayoutIds.activity_sweep_code_failure, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySweepCodeFailureBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from activity_sweep_code_failure.
    return (ActivitySweepCodeFailureBinding)bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.activity_sweep_code_failure);
  }
}
