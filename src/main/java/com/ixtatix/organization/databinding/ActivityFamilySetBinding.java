/*
 * Holds typed references to the family-settings layout: an included toolbar binding, a save
 * button, a name input, an avatar image, a take-photo icon, a label and a divider. It also holds
 * three bindable variables: the name text, the avatar URL and a shared click listener. Instances
 * come from the inflate overloads or from bind, all tied to activity_family_set. The overloads
 * without a component argument use the default binding component. The variables are changed
 * through the abstract setters so the subclass can mark them dirty and rebind.
 */
package com.ixtatix.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.velritor.commonlibrary.databinding.BaseToolbarBinding;

import app.res3.LayoutIds;

public abstract class ActivityFamilySetBinding extends ViewDataBinding {
  /**
   * This is the nested binding of the included base_toolbar layout, not a view. The subclass
   * forwards invalidation, pending checks, lifecycle owner and binding passes to it.
   */
  @NonNull
  public final BaseToolbarBinding toolbarBinding;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final AppCompatImageView takePhotoIcon;

  @NonNull
  public final TextView label;

  @NonNull
  public final View divider;

  /**
   * Fills nameInput one way only. No listener writes the user's edits back, so read nameInput
   * directly to get the typed name.
   */
  @Bindable
  protected String mText;

  /**
   * Passed with a fallback drawable to the image adapter for avatarImage whenever it changes.
   */
  @Bindable
  protected String mAvatarUrl;

  /**
   * Attached to both the save button and the avatar image.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The view arguments arrive already located in the inflated hierarchy and are kept as final
   * references.
   */
  public ActivityFamilySetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseToolbarBinding toolbarBinding, AppCompatButton saveButton, AppCompatEditText nameInput,
      ShapeableImageView avatarImage, AppCompatImageView takePhotoIcon, TextView label,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    this.saveButton = saveButton;
    this.nameInput = nameInput;
    this.avatarImage = avatarImage;
    this.takePhotoIcon = takePhotoIcon;
    this.label = label;
    this.divider = divider;
  }

  public abstract void setText(@Nullable String text);

  public abstract void setAvatarUrl(@Nullable String avatarUrl);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Passing a parent root lets the inflated layout take its layout parameters from it;
   * attachToRoot decides whether the result is also added to that parent.
   */
  @NonNull
  public static ActivityFamilySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFamilySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFamilySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFamilySetBinding>inflateInternal(inflater, LayoutIds.activity_family_set, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFamilySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFamilySetBinding>inflateInternal(inflater, LayoutIds.activity_family_set, null, false, component);
  }

  /**
   * The cast in the overload below assumes the view was inflated from activity_family_set.
   */
  public static ActivityFamilySetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFamilySetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityFamilySetBinding)bind(component, view, LayoutIds.activity_family_set);
  }

  /**
   * Returns the last value set, not the current content of nameInput.
   */
  @Nullable
  public String getText() {
    return mText;
  }

  @Nullable
  public String getAvatarUrl() {
    return mAvatarUrl;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
