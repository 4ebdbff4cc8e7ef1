/*
 * Abstract data binding for the class-information form. It holds final references to the confirm
 * and cancel buttons, the avatar image, labelled text rows, two edit texts, three drawable text
 * views, a content ConstraintLayout and five divider views. Only one bindable variable exists, a
 * click listener, and there is no view model. The static bind and inflate overloads pass
 * LayoutIds.activity_class_information to ViewDataBinding, and the shorter overloads add
 * DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritor.widget.DrawableTextView;

import app.res3.LayoutIds;

/**
 * <p>班级信息</p>
 */
public abstract class ActivityClassInformationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final TextView cardLabel;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView gradeText;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView schoolText;

  @NonNull
  public final TextView titleText;

  /**
   * An editable field, kept separate from the read-only cardLabel text view.
   */
  @NonNull
  public final AppCompatEditText cardInput;

  @NonNull
  public final DrawableTextView firstDrawableText;

  @NonNull
  public final TextView classTitleText;

  @NonNull
  public final DrawableTextView secondDrawableText;

  @NonNull
  public final DrawableTextView infoDrawableText;

  /**
   * An editable field; the subclass also gives it the shared click listener.
   */
  @NonNull
  public final AppCompatEditText schoolInput;

  @NonNull
  public final TextView schoolNameText;

  /**
   * The five dividers are plain View references; no binding logic in this class touches them.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  /**
   * Written by the subclass's setClickListener; one listener value is shared by every view the
   * subclass wires up.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Arguments are positional and must match the cast order in the subclass constructor. Many of
   * them share a type (six TextViews, five plain Views, three DrawableTextViews), so a swapped
   * pair compiles and silently binds the wrong view.
   */
  public ActivityClassInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton confirmButton, AppCompatButton cancelButton,
      TextView cardLabel, ConstraintLayout contentLayout, TextView gradeText,
      AppCompatImageView avatarImage, TextView nameText, TextView schoolText, TextView titleText,
      AppCompatEditText cardInput, DrawableTextView firstDrawableText, TextView classTitleText,
      DrawableTextView secondDrawableText, DrawableTextView infoDrawableText,
      AppCompatEditText schoolInput, TextView schoolNameText, View divider1, View divider2,
      View divider3, View divider4, View divider5) {
    // The local field count comes from the subclass; this layout observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.cardLabel = cardLabel;
    this.contentLayout = contentLayout;
    this.gradeText = gradeText;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.schoolText = schoolText;
    this.titleText = titleText;
    this.cardInput = cardInput;
    this.firstDrawableText = firstDrawableText;
    this.classTitleText = classTitleText;
    this.secondDrawableText = secondDrawableText;
    this.infoDrawableText = infoDrawableText;
    this.schoolInput = schoolInput;
    this.schoolNameText = schoolNameText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
  }

  /**
   * Abstract so that the generated subclass can record a dirty bit and request a rebind when the
   * listener changes.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Deprecated
  public static ActivityClassInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding mapper returns this class for the class-information layout id.
    return (ActivityClassInformationBinding)bind(component, view, LayoutIds.activity_class_information);
  }

  public static ActivityClassInformationBinding bind(@NonNull View view) {
    // The preferred bind entry point, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false produces a detached tree.
    return ViewDataBinding.<ActivityClassInformationBinding>inflateInternal(inflater, LayoutIds.activity_class_information, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityClassInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller owns adding the root to a
    // hierarchy.
    return (ActivityClassInformationBinding)inflateInternal(inflater, LayoutIds.activity_class_information, null, false, component);
  }

  @NonNull
  public static ActivityClassInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component variant of the detached inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClassInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    // Returns null until a listener has been set.
    return mClickListener;
  }
}
