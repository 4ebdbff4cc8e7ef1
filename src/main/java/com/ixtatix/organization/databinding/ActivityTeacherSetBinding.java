/*
 * Typed holder for the teacher detail screen. It exposes the toolbar, the header, the name, phone,
 * status and subject rows with their labels and values, an avatar and a button as final fields. It
 * also holds two bindable variables: a teacher item and a click listener. The abstract setters
 * store these variables, and the concrete subclass pushes them into the views on rebind. The
 * static factories inflate or attach to activity_teacher_set through ViewDataBinding.bind or
 * inflateInternal.
 */
package com.ixtatix.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.velritor.commonlibrary.databinding.BaseToolbarBinding;
import com.velritor.commonlibrary.model.entity.organization.ClassTeachersItem;
import com.velritor.widget.DrawableTextView;

import app.res3.LayoutIds;

public abstract class ActivityTeacherSetBinding extends ViewDataBinding {
  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final ConstraintLayout subjectLayout;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView subjectLabel;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final DrawableTextView subjectText;

  /**
   * One listener shared by every clickable view in the layout. The subclass sets it on the button,
   * the header and the subject row.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Source of the text shown in the name and phone fields. A null value leaves those fields
   * without text after a rebind.
   */
  @Bindable
  protected ClassTeachersItem mTeacher;

  /**
   * The subclass passes views in the order of this parameter list, which is not the order of its
   * array slots. Swapping two arguments of the same type compiles but binds the wrong view.
   */
  public ActivityTeacherSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseToolbarBinding toolbar, AppCompatButton button, ConstraintLayout headerLayout,
      ConstraintLayout nameLayout, ConstraintLayout phoneLayout, ConstraintLayout statusLayout,
      ConstraintLayout subjectLayout, ShapeableImageView avatar, LinearLayoutCompat contentLayout,
      TextView nameLabel, TextView phoneLabel, TextView statusLabel, TextView subjectLabel,
      TextView nameText, TextView phoneText, TextView statusText, DrawableTextView subjectText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.button = button;
    this.headerLayout = headerLayout;
    this.nameLayout = nameLayout;
    this.phoneLayout = phoneLayout;
    this.statusLayout = statusLayout;
    this.subjectLayout = subjectLayout;
    this.avatar = avatar;
    this.contentLayout = contentLayout;
    this.nameLabel = nameLabel;
    this.phoneLabel = phoneLabel;
    this.statusLabel = statusLabel;
    this.subjectLabel = subjectLabel;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.statusText = statusText;
    this.subjectText = subjectText;
  }

  /**
   * Implementations store the listener, mark it dirty and schedule a rebind, so the views pick it
   * up on the next frame and not at once.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Works the same way as setClickListener, but for the teacher item. Passing null clears the name
   * and phone text on the next rebind.
   */
  public abstract void setTeacher(@Nullable ClassTeachersItem teacher);

  @Deprecated
  public static ActivityTeacherSetBinding bindWithComponent(@NonNull View root,
      @Nullable Object component) {
    // The cast holds only if root was inflated from activity_teacher_set, because bind resolves
    // the binding from that layout id.
    return (ActivityTeacherSetBinding)bind(component, root, LayoutIds.activity_teacher_set);
  }

  public static ActivityTeacherSetBinding bind(@NonNull View root) {
    // Uses DataBindingUtil's default component, which may be null.
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTeacherSetBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityTeacherSetBinding)inflateInternal(inflater, LayoutIds.activity_teacher_set, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTeacherSetBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot is false, so the caller adds the returned root to a container
    // itself.
    return (ActivityTeacherSetBinding)inflateInternal(inflater, LayoutIds.activity_teacher_set, null, false, component);
  }

  @NonNull
  public static ActivityTeacherSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeacherSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is used to resolve layout params, and attachToRoot decides whether the inflated tree is
    // also added to root.
    return inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    // Returns the stored field, which may be null if setClickListener has not been called yet.
    return mClickListener;
  }

  @Nullable
  public ClassTeachersItem getTeacher() {
    // Returns the last value passed to setTeacher. The views may lag behind it until the pending
    // rebind runs.
    return mTeacher;
  }
}
