/*
 * Holds typed references to the cover image and four text views of head_record_details, with
 * static bind and inflate entry points for that layout. Each factory ends in ViewDataBinding.bind
 * or inflateInternal with LayoutRes.head_record_details and casts the result to this type. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * ones. The view fields are final and set once by a subclass constructor.
 */
package com.velritor.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import res.LayoutRes;

public abstract class HeadRecordDetailsBinding extends ViewDataBinding {
  /**
   * A ShapeableImageView, unlike the four TextViews below it.
   */
  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  /**
   * Arguments run cover, size, time, title, type, which differs from the slot order the
   * implementation reads from its bindings array, so a subclass must pass them by this signature
   * and not by slot number.
   */
  public HeadRecordDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView cover, TextView size, TextView time, TextView title, TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.size = size;
    this.time = time;
    this.title = title;
    this.type = type;
  }

  @Deprecated
  public static HeadRecordDetailsBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a head_record_details inflation, or the cast to this type fails.
    return (HeadRecordDetailsBinding)bind(component, view, LayoutRes.head_record_details);
  }

  public static HeadRecordDetailsBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadRecordDetailsBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HeadRecordDetailsBinding)inflateInternal(inflater, LayoutRes.head_record_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HeadRecordDetailsBinding inflateDetached(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and has no container layout params.
    return (HeadRecordDetailsBinding)inflateInternal(inflater, LayoutRes.head_record_details, null, false, component);
  }

  @NonNull
  public static HeadRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeadRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params; attachToRoot decides whether the view is also added
    // to it.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
