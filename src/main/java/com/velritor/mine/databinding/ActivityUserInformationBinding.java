/*
 * Declares typed handles for the activity_user_information layout: a toolbar binding, clickable
 * image, row and button views, a name field and two labels. It also holds one bindable click
 * listener whose setter a subclass supplies. The constructor takes the views in a fixed order that
 * the concrete binding must match slot for slot. The static inflate and bind methods hand
 * LayoutIds.activity_user_information and the default component to ViewDataBinding to create that
 * binding.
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
 * Binding of activity_user_information.
 */
public abstract class ActivityUserInformationBinding extends ViewDataBinding {
  /**
   * A nested binding, not a view; the toolbar's own views are reached through it.
   */
  @NonNull
  public final com.velritor.commonlibrary.databinding.BaseToolbarBinding toolbar;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView avatarView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView editImage;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat genderLayout;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat addressLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton quitButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton saveButton;

  /**
   * No field here tracks this field's text; callers read it from the view directly.
   */
  @NonNull
  public final android.widget.EditText nameEdit;

  @NonNull
  public final android.widget.TextView genderText;

  @NonNull
  public final android.widget.TextView addressText;

  /**
   * Read back through getClickListener; stays null until a subclass setter stores a listener.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Parameter order must match the order in which the subclass casts its bindings array. Swapping
   * two arguments of the same type would still compile but bind the wrong view.
   */
  public ActivityUserInformationBinding(Object _bindingComponent, View _root, int _localFieldCount, com.velritor.commonlibrary.databinding.BaseToolbarBinding toolbar, com.google.android.material.imageview.ShapeableImageView avatarView, androidx.appcompat.widget.AppCompatImageView editImage, androidx.appcompat.widget.LinearLayoutCompat genderLayout, androidx.appcompat.widget.LinearLayoutCompat addressLayout, androidx.appcompat.widget.AppCompatButton quitButton, androidx.appcompat.widget.AppCompatButton saveButton, android.widget.EditText nameEdit, android.widget.TextView genderText, android.widget.TextView addressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.avatarView = avatarView;
    this.editImage = editImage;
    this.genderLayout = genderLayout;
    this.addressLayout = addressLayout;
    this.quitButton = quitButton;
    this.saveButton = saveButton;
    this.nameEdit = nameEdit;
    this.genderText = genderText;
    this.addressText = addressText;
  }

  /**
   * Implementations must store the value in mClickListener, which getClickListener returns.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityUserInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new layout to root; false only uses root for layout parameters.
    return ViewDataBinding.<ActivityUserInformationBinding>inflateInternal(inflater, LayoutIds.activity_user_information, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root view is left unattached and gets no parent layout parameters.
    return ViewDataBinding.<ActivityUserInformationBinding>inflateInternal(inflater, LayoutIds.activity_user_information, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUserInformationBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from activity_user_information.
    return (ActivityUserInformationBinding)bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.activity_user_information);
  }
}
