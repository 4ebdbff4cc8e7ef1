/*
 * Typed view holder for the activity_add_job layout, exposing its included toolbar binding, an
 * edit field, a drawable text view and a bindable click listener. The subclass supplies the
 * located views through the constructor and implements setClickListener, and getClickListener
 * reads back the stored field. Instances come from bind on an existing root or from the inflate
 * overloads. Their public forms add DataBindingUtil's default component and delegate to the
 * deprecated ones.
 */
package com.ixtatix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritor.commonlibrary.databinding.BaseToolbar2Binding;
import com.velritor.widget.DrawableTextView;
import com.velritor.widget.MyEditText;

import app.resources2.LayoutIds;

public abstract class ActivityAddJobBinding extends ViewDataBinding {
  @NonNull
  public final BaseToolbar2Binding baseToolbar;

  @NonNull
  public final MyEditText etName;

  @NonNull
  public final DrawableTextView dtvSubmit;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Views must be passed in constructor order; the subclass takes them from its lookup array.
   */
  public ActivityAddJobBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseToolbar2Binding baseToolbar, MyEditText etName, DrawableTextView dtvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseToolbar = baseToolbar;
    this.etName = etName;
    this.dtvSubmit = dtvSubmit;
  }

  @Deprecated
  public static ActivityAddJobBinding bindDeprecated(@NonNull View root,
      @Nullable Object component) {
    // Creates the binding for root from this layout id; the cast assumes the id maps to this type.
    return (ActivityAddJobBinding)bind(component, root, LayoutIds.activity_add_job);
  }

  public static ActivityAddJobBinding bind(@NonNull View root) {
    return bindDeprecated(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddJobBinding inflateWithParentDeprecated(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When parent is given, it supplies layout parameters for the inflated root, and the tree is
    // added to it only if attachToParent is true.
    return (ActivityAddJobBinding)inflateInternal(inflater, LayoutIds.activity_add_job, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddJobBinding inflateDeprecated(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAddJobBinding)inflateInternal(inflater, LayoutIds.activity_add_job, null, false, component);
  }

  @NonNull
  public static ActivityAddJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateDeprecated(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentDeprecated(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Callers set one listener here; the subclass decides which views receive it and when.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
