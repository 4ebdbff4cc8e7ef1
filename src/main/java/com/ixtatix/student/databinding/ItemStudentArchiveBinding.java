/*
 * Declares the typed view holder for the item_student_archive layout. It holds a cover image, a
 * selection icon, four text views and a bindable archive item. The concrete subclass implements
 * setArchiveItem and decides how the item's fields reach these views; this class only keeps the
 * view references. Static bind and inflate overloads resolve the layout through
 * LayoutIds.item_student_archive. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.ixtatix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.velritor.commonlibrary.model.entity.template.ArchiveByChildItem;

import app.resources2.LayoutIds;

public abstract class ItemStudentArchiveBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final AppCompatImageView selectIcon;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView titleText;

  /**
   * Set only through setArchiveItem in the subclass, and null until then. getArchiveItem returns
   * this reference as stored.
   */
  @Bindable
  protected ArchiveByChildItem mArchiveItem;

  /**
   * The parameter order is fixed, because the subclass passes slots of its bindings array in
   * exactly this sequence. Reordering the parameters would assign views to the wrong fields.
   */
  public ItemStudentArchiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView coverImage, AppCompatImageView selectIcon, TextView firstText,
      TextView typeText, TextView secondaryText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.selectIcon = selectIcon;
    this.firstText = firstText;
    this.typeText = typeText;
    this.secondaryText = secondaryText;
    this.titleText = titleText;
  }

  public abstract void setArchiveItem(@Nullable ArchiveByChildItem archiveItem);

  @Nullable
  public ArchiveByChildItem getArchiveItem() {
    return mArchiveItem;
  }

  @Deprecated
  public static ItemStudentArchiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view coming from item_student_archive.
    return (ItemStudentArchiveBinding)bind(component, view, LayoutIds.item_student_archive);
  }

  public static ItemStudentArchiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStudentArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root, as with LayoutInflater.
    return (ItemStudentArchiveBinding)inflateInternal(inflater, LayoutIds.item_student_archive, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemStudentArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is not attached to any parent, and the caller decides where it goes.
    return (ItemStudentArchiveBinding)inflateInternal(inflater, LayoutIds.item_student_archive, null, false, component);
  }

  @NonNull
  public static ItemStudentArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStudentArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
