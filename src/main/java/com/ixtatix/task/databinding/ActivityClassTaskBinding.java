/*
 * Declares the binding for the activity_class_task layout. It holds view references for the
 * included toolbar binding, an action image, a MagicIndicator and a ViewPager2, plus a bindable
 * click listener whose setter the concrete subclass supplies. Every inflate overload ends in
 * inflateInternal with LayoutIds.activity_class_task, and every bind overload ends in
 * ViewDataBinding.bind with the same id. Both use DataBindingUtil's default component when none is
 * given. DataBinderMapperImpl then checks the root tag and creates ActivityClassTaskBindingImpl.
 */
package com.ixtatix.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.velritor.commonlibrary.databinding.BaseToolbarBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.res4.LayoutIds;

public abstract class ActivityClassTaskBinding extends ViewDataBinding {
  @NonNull
  public final BaseToolbarBinding includedToolbar;

  @NonNull
  public final AppCompatImageView actionImage;

  /**
   * Holds the last listener passed to setClickListener, and getClickListener returns it unchanged.
   * It is null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 taskPager;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks;
   * ActivityClassTaskBindingImpl passes 1, for the included toolbar.
   */
  public ActivityClassTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseToolbarBinding includedToolbar, AppCompatImageView actionImage,
      MagicIndicator magicIndicator, ViewPager2 taskPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedToolbar = includedToolbar;
    this.actionImage = actionImage;
    this.magicIndicator = magicIndicator;
    this.taskPager = taskPager;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityClassTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClassTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the inflated root is returned without being added
    // to any container.
    return inflateInternal(inflater, LayoutIds.activity_class_task, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityClassTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, LayoutIds.activity_class_task, root, attachToRoot, bindingComponent);
  }

  public static ActivityClassTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassTaskBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds because DataBinderMapperImpl returns ActivityClassTaskBindingImpl for this
    // layout id. A root whose tag is not "layout/activity_class_task_0" makes that mapper throw.
    return (ActivityClassTaskBinding) bind(bindingComponent, view, LayoutIds.activity_class_task);
  }
}
