/*
 * Declares the view holder for the create-topics layout. It holds two buttons, two
 * EditTextWithScrollView fields, an add icon, a ShapeableImageView cover, three text views and two
 * plain views. It also holds a nested BaseToolbarBinding for the included toolbar and a bindable
 * click listener. The static bind and inflate helpers resolve to the library's bind or
 * inflateInternal with LayoutIds.activity_create_topics, filling in
 * DataBindingUtil.getDefaultComponent() when no component is given. setClickListener is abstract,
 * so the implementing class wires the listener into views and schedules the rebind.
 */
package com.velritor.dynamic.databinding;

import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.velritor.commonlibrary.databinding.BaseToolbarBinding;
import com.velritor.widget.EditTextWithScrollView;

public abstract class ActivityCreateTopicsBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton btnLeft;

  @NonNull
  public final AppCompatButton btnRight;

  @NonNull
  public final EditTextWithScrollView etAbout;

  @NonNull
  public final EditTextWithScrollView etTitle;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberTitle;

  @NonNull
  public final TextView tvTopicsTitle;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  /**
   * A binding object for the included toolbar rather than a View; the implementing class registers
   * it as a contained binding and forwards invalidation and lifecycle to it.
   */
  @NonNull
  public final BaseToolbarBinding toolbar;

  /**
   * The last listener given to setClickListener, which is null until one is set.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The parameter order differs from the field order (tvTopicsTitle comes before tvNumber), so
   * callers must pass views in this constructor's order.
   */
  public ActivityCreateTopicsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseToolbarBinding toolbar, AppCompatButton btnLeft, AppCompatButton btnRight,
      EditTextWithScrollView etAbout, EditTextWithScrollView etTitle, AppCompatImageView ivAdd,
      ShapeableImageView ivCover, TextView tvTopicsTitle, TextView tvNumber,
      TextView tvNumberTitle, View v1, View v2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.etAbout = etAbout;
    this.etTitle = etTitle;
    this.ivAdd = ivAdd;
    this.ivCover = ivCover;
    this.tvNumber = tvNumber;
    this.tvNumberTitle = tvNumberTitle;
    this.tvTopicsTitle = tvTopicsTitle;
    this.v1 = v1;
    this.v2 = v2;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @Deprecated
  public static ActivityCreateTopicsBinding bind(@NonNull View view, @Nullable Object component) {
    // Picks this binding type by the activity_create_topics layout id and casts the result to it.
    return (ActivityCreateTopicsBinding)bind(component, view, LayoutIds.activity_create_topics);
  }

  public static ActivityCreateTopicsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; when false, root only
    // supplies the parent for creating layout params.
    return (ActivityCreateTopicsBinding)inflateInternal(inflater, LayoutIds.activity_create_topics, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCreateTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root is returned detached.
    return (ActivityCreateTopicsBinding)inflateInternal(inflater, LayoutIds.activity_create_topics, null, false, component);
  }

  @NonNull
  public static ActivityCreateTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreateTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
