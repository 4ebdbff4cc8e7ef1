/*
 * Holds typed references to the four views of the upload-success screen and the static factories
 * that produce them. It declares no bindable variable and no setter, so after construction the
 * object only exposes views for the caller to fill in directly. The inflate overloads go to
 * ViewDataBinding.inflateInternal with LayoutRes.activity_upload_photo_succeed, and the bind
 * overloads pass that same id to the base bind.
 */
package com.drarovan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarovan.home.LayoutRes;

public abstract class ActivityUploadPhotoSucceedBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView successIcon;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView confirmText;

  /**
   * Stores each view once; they are final, so a new binding is needed for a new view tree.
   */
  public ActivityUploadPhotoSucceedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, AppCompatImageView successIcon,
      TextView messageText, TextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.successIcon = successIcon;
    this.messageText = messageText;
    this.confirmText = confirmText;
  }

  @NonNull
  public static ActivityUploadPhotoSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; root gives layout parameters and becomes the parent only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUploadPhotoSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, leaving the caller to place the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUploadPhotoSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUploadPhotoSucceedBinding>inflateInternal(inflater, LayoutRes.activity_upload_photo_succeed, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUploadPhotoSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUploadPhotoSucceedBinding>inflateInternal(inflater, LayoutRes.activity_upload_photo_succeed, null, false, component);
  }

  /**
   * Binds an existing view tree; it must have been inflated from activity_upload_photo_succeed,
   * since the lookup uses that layout id.
   */
  public static ActivityUploadPhotoSucceedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUploadPhotoSucceedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityUploadPhotoSucceedBinding)bind(component, view, LayoutRes.activity_upload_photo_succeed);
  }
}
