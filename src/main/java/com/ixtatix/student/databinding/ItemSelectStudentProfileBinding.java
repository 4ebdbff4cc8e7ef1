/*
 * Declares the typed view holder for the item_select_student_profile layout: an avatar image, two
 * text views and a bindable child item. Subclasses supply setMyChildItem and the rebind logic.
 * This class only keeps the view references handed to its constructor and exposes static bind and
 * inflate entry points. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one,
 * and those call the ViewDataBinding helpers with this layout's id.
 */
package com.ixtatix.student.databinding;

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
import com.velritor.commonlibrary.model.entity.student.MyChildItem;

import app.resources2.LayoutIds;

public abstract class ItemSelectStudentProfileBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * Written by the subclass's setMyChildItem. It stays null until a value is set, so
   * getMyChildItem can return null.
   */
  @Bindable
  protected MyChildItem mMyChildItem;

  public ItemSelectStudentProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView avatarImage, TextView primaryText,
      TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public abstract void setMyChildItem(@Nullable MyChildItem myChildItem);

  @Nullable
  public MyChildItem getMyChildItem() {
    return mMyChildItem;
  }

  @Deprecated
  public static ItemSelectStudentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from this layout id.
    return (ItemSelectStudentProfileBinding)bind(component, view, LayoutIds.item_select_student_profile);
  }

  public static ItemSelectStudentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectStudentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning: when attachToRoot is true, the
    // inflated view is added to root.
    return (ItemSelectStudentProfileBinding)inflateInternal(inflater, LayoutIds.item_select_student_profile, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSelectStudentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return (ItemSelectStudentProfileBinding)inflateInternal(inflater, LayoutIds.item_select_student_profile, null, false, component);
  }

  @NonNull
  public static ItemSelectStudentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSelectStudentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
