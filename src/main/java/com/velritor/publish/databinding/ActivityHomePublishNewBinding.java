/*
 * Declares the views of the publish menu layout, namely three DrawableTextView options, a close
 * button and a MotionLayout, plus one bindable click listener. bind and the inflate overloads all
 * create the binding from LayoutRes.activity_home_publish_new, using
 * DataBindingUtil.getDefaultComponent() when no component is given. The subclass applies the
 * stored listener to the options and the close button on its next binding pass, while motionLayout
 * is exposed only as a plain field.
 */
package com.velritor.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritor.widget.DrawableTextView;

import res.LayoutRes;

public abstract class ActivityHomePublishNewBinding extends ViewDataBinding {
  @NonNull
  public final DrawableTextView optionOne;

  @NonNull
  public final DrawableTextView optionTwo;

  @NonNull
  public final DrawableTextView optionThree;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final MotionLayout motionLayout;

  /**
   * Holds the last listener passed to setClickListener; it is null until then, and
   * getClickListener returns it as stored.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Arguments follow field order, which need not match the slot order the subclass reads views
   * from.
   */
  public ActivityHomePublishNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DrawableTextView optionOne, DrawableTextView optionTwo,
      DrawableTextView optionThree, AppCompatImageView closeButton, MotionLayout motionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.closeButton = closeButton;
    this.motionLayout = motionLayout;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @Deprecated
  public static ActivityHomePublishNewBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding class is created, so the cast holds only for views from
    // activity_home_publish_new.
    return (ActivityHomePublishNewBinding)bind(component, view, LayoutRes.activity_home_publish_new);
  }

  public static ActivityHomePublishNewBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomePublishNewBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ActivityHomePublishNewBinding)inflateInternal(inflater, LayoutRes.activity_home_publish_new, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHomePublishNewBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the returned root is detached and the caller must place it,
    // for example with setContentView(binding.getRoot()).
    return (ActivityHomePublishNewBinding)inflateInternal(inflater, LayoutRes.activity_home_publish_new, null, false, component);
  }

  @NonNull
  public static ActivityHomePublishNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomePublishNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
