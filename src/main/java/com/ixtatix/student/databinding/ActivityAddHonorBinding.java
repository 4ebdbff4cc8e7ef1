/*
 * Typed view holder for the activity_add_honor layout, exposing its included toolbar binding, an
 * edit field, two linear layouts, two image views, two drawable text views, two text views, three
 * plain View fields, a constraint group and a bindable click listener. The subclass locates the
 * views and passes them to the constructor. Callers then set one click listener, which the
 * subclass applies to the clickable views when bindings execute. Instances come from bind on an
 * existing root or from the inflate overloads, whose public forms supply DataBindingUtil's default
 * component.
 */
package com.ixtatix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritor.commonlibrary.databinding.BaseToolbar2Binding;
import com.velritor.widget.DrawableTextView;
import com.velritor.widget.MyEditText;

import app.resources2.LayoutIds;

public abstract class ActivityAddHonorBinding extends ViewDataBinding {
  @NonNull
  public final BaseToolbar2Binding baseToolbar;

  @NonNull
  public final MyEditText etName;

  @NonNull
  public final Group groupAdd;

  @NonNull
  public final AppCompatImageView ivFirst;

  @NonNull
  public final AppCompatImageView ivSecond;

  @NonNull
  public final LinearLayoutCompat llName;

  @NonNull
  public final LinearLayoutCompat llTime;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final DrawableTextView dtvFirst;

  @NonNull
  public final TextView tvHonor;

  @NonNull
  public final DrawableTextView dtvSecond;

  @NonNull
  public final View vFrame;

  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewSecond;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Each argument must be the view from the matching slot of the subclass's lookup array; the
   * order is positional, so swapping two views of the same type compiles but wires the wrong view.
   */
  public ActivityAddHonorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseToolbar2Binding baseToolbar, MyEditText etName, Group groupAdd,
      AppCompatImageView ivFirst, AppCompatImageView ivSecond, LinearLayoutCompat llName,
      LinearLayoutCompat llTime, TextView tvAdd, DrawableTextView dtvFirst, TextView tvHonor,
      DrawableTextView dtvSecond, View vFrame, View viewFirst, View viewSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseToolbar = baseToolbar;
    this.etName = etName;
    this.groupAdd = groupAdd;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.llName = llName;
    this.llTime = llTime;
    this.tvAdd = tvAdd;
    this.dtvFirst = dtvFirst;
    this.tvHonor = tvHonor;
    this.dtvSecond = dtvSecond;
    this.vFrame = vFrame;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
  }

  @Deprecated
  public static ActivityAddHonorBinding bindDeprecated(@NonNull View root,
      @Nullable Object component) {
    // Creates the binding for root using this layout id; the cast assumes the mapping yields this
    // type.
    return (ActivityAddHonorBinding)bind(component, root, LayoutIds.activity_add_honor);
  }

  public static ActivityAddHonorBinding bind(@NonNull View root) {
    return bindDeprecated(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddHonorBinding inflateWithParentDeprecated(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (ActivityAddHonorBinding)inflateInternal(inflater, LayoutIds.activity_add_honor, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddHonorBinding inflateDeprecated(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAddHonorBinding)inflateInternal(inflater, LayoutIds.activity_add_honor, null, false, component);
  }

  @NonNull
  public static ActivityAddHonorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateDeprecated(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddHonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentDeprecated(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The subclass stores the listener, marks it dirty and schedules a pass that sets it on the
   * clickable views.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
