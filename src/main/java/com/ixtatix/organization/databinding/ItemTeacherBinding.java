/*
 * Abstract data binding for a teacher list row: it holds the row's avatar image, five text views
 * and the teacher item they show. Instances come from the static bind and inflate methods, which
 * pass the item_teacher layout id to the ViewDataBinding helpers and cast the result. The
 * overloads without a component fall back to DataBindingUtil's default component. A subclass
 * supplies setTeacher, and getTeacher reads the stored item back.
 */
package com.ixtatix.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.velritor.commonlibrary.model.entity.organization.ClassTeachersItem;

import app.res3.LayoutIds;

public abstract class ItemTeacherBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView classText;

  @NonNull
  public final TextView roleText;

  @NonNull
  public final TextView statusText;

  /**
   * Teacher item for this row, returned by getTeacher; it starts as null until a value is set.
   */
  @Bindable
  protected ClassTeachersItem mTeacher;

  /**
   * Takes views already found in the root, one per public field. The component, root and local
   * field count go straight to ViewDataBinding.
   */
  public ItemTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatarImage, TextView nameText, TextView phoneText, TextView classText,
      TextView roleText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.classText = classText;
    this.roleText = roleText;
    this.statusText = statusText;
  }

  public abstract void setTeacher(@Nullable ClassTeachersItem teacher);

  @Deprecated
  public static ItemTeacherBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast assumes the view was inflated from the item_teacher layout.
    return (ItemTeacherBinding)bind(component, view, LayoutIds.item_teacher);
  }

  public static ItemTeacherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemTeacherBinding)inflateInternal(inflater, LayoutIds.item_teacher, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, no parent layout params are applied and nothing is attached, so the
    // caller must add the returned root itself.
    return (ItemTeacherBinding)inflateInternal(inflater, LayoutIds.item_teacher, null, false, component);
  }

  @NonNull
  public static ItemTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public ClassTeachersItem getTeacher() {
    return mTeacher;
  }
}
