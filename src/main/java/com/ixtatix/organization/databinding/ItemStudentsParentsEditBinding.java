/*
 * Base binding for the editable parent row of a student. It holds a root constraint layout, a
 * toggle icon, an image, a name text, a name label and a mobile text, plus two bindable values:
 * the parent item and an editable flag. Callers obtain it through inflate or bind, then call
 * setParent and setEditable; the getters return the last values stored, and each is null until it
 * is set. Inflate overloads fill in the default DataBindingUtil component and a detached inflation
 * when these are omitted, and all reach inflateInternal with the item_students_parents_edit layout
 * id.
 */
package com.ixtatix.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.velritor.commonlibrary.model.entity.organization.ParentItem;

import app.res3.LayoutIds;

public abstract class ItemStudentsParentsEditBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView toggleIcon;

  @NonNull
  public final ShapeableImageView studentImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView mobileText;

  /**
   * Bindable, so it gets a property id for change notifications; the concrete setter stores into
   * this field before it schedules a rebind.
   */
  @Bindable
  protected ParentItem mParent;

  /**
   * A boxed Boolean, so it can be null; when the bindings read it, null counts as false.
   */
  @Bindable
  protected Boolean mEditable;

  /**
   * The views are taken by position. nameText and nameLabel are both TextView, so swapping them at
   * a call site still compiles but changes which view receives the real name.
   */
  public ItemStudentsParentsEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, AppCompatImageView toggleIcon,
      ShapeableImageView studentImage, TextView nameText, TextView nameLabel, TextView mobileText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.toggleIcon = toggleIcon;
    this.studentImage = studentImage;
    this.nameText = nameText;
    this.nameLabel = nameLabel;
    this.mobileText = mobileText;
  }

  public abstract void setParent(@Nullable ParentItem parent);

  public abstract void setEditable(@Nullable Boolean editable);

  @NonNull
  public static ItemStudentsParentsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStudentsParentsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStudentsParentsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStudentsParentsEditBinding>inflateInternal(inflater, LayoutIds.item_students_parents_edit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemStudentsParentsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStudentsParentsEditBinding>inflateInternal(inflater, LayoutIds.item_students_parents_edit, null, false, component);
  }

  public static ItemStudentsParentsEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStudentsParentsEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemStudentsParentsEditBinding)bind(component, view, LayoutIds.item_students_parents_edit);
  }

  @Nullable
  public ParentItem getParent() {
    return mParent;
  }

  @Nullable
  public Boolean getEditable() {
    return mEditable;
  }
}
