/*
 * Holds typed references to the views of the photo upload screen and one bindable click listener,
 * and offers static factories for them. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with LayoutRes.activity_upload_photo, and the bind overloads
 * reach the base class's bind with that same id. The toolbar field is itself a binding object
 * rather than a plain view, so its inner views are reached through it. Fields are final and set
 * once in the constructor; only the listener changes later, through the abstract setter.
 */
package com.drarovan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.velritor.commonlibrary.databinding.BaseToolbarBinding;
import com.drarovan.home.LayoutRes;

public abstract class ActivityUploadPhotoBinding extends ViewDataBinding {
  /**
   * A nested binding for the toolbar part of the layout, so callers use toolbar's own fields to
   * reach the toolbar's views.
   */
  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final ShapeableImageView photoFirst;

  @NonNull
  public final ShapeableImageView photoSecond;

  @NonNull
  public final ShapeableImageView photoThird;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView hintText;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Each view argument is copied into the field at the same position, so a subclass passing them
   * in another order would swap the references.
   */
  public ActivityUploadPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseToolbarBinding toolbar, AppCompatButton confirmButton, AppCompatButton cancelButton,
      ShapeableImageView photoFirst, ShapeableImageView photoSecond, ShapeableImageView photoThird,
      TextView tipText, TextView countText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.photoFirst = photoFirst;
    this.photoSecond = photoSecond;
    this.photoThird = photoThird;
    this.tipText = tipText;
    this.countText = countText;
    this.hintText = hintText;
  }

  /**
   * Implemented by the concrete subclass; the getter below only returns what that setter stored.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the new tree is added under root,
    // otherwise root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUploadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view is detached and must be added by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUploadPhotoBinding>inflateInternal(inflater, LayoutRes.activity_upload_photo, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUploadPhotoBinding>inflateInternal(inflater, LayoutRes.activity_upload_photo, null, false, component);
  }

  /**
   * For a view already inflated from activity_upload_photo; it binds that view instead of
   * inflating a new tree.
   */
  public static ActivityUploadPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUploadPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUploadPhotoBinding)bind(component, view, LayoutRes.activity_upload_photo);
  }
}
