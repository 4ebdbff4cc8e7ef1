/*
 * Exposes the archives-style dialog layout's views, four images, two constraint layouts and a
 * title text, as final fields, along with one bindable Integer, mArchivesStyle. The abstract
 * setter leaves storing that value to the layout-specific subclass, and the getter simply reads
 * the field. Static factories inflate LayoutIds.dialog_archives_style or bind an existing view
 * from it. Overloads without a component fill in DataBindingUtil's default component and forward
 * to deprecated overloads that call the data binding library.
 */
package com.ixtatix.student.databinding;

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

import app.resources2.LayoutIds;

public abstract class DialogArchivesStyleBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView imageFirst;

  @NonNull
  public final AppCompatImageView imageSecond;

  @NonNull
  public final ConstraintLayout layoutFirst;

  @NonNull
  public final ConstraintLayout layoutSecond;

  @NonNull
  public final AppCompatImageView imageThird;

  @NonNull
  public final AppCompatImageView imageFourth;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected Integer mArchivesStyle;

  /**
   * The seven view references come from the subclass in this fixed order. _localFieldCount is the
   * number of observed fields it tracks.
   */
  public DialogArchivesStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageFirst, AppCompatImageView imageSecond,
      ConstraintLayout layoutFirst, ConstraintLayout layoutSecond, AppCompatImageView imageThird,
      AppCompatImageView imageFourth, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.titleText = titleText;
  }

  /**
   * Abstract, so the subclass decides how the value is stored and reaches the views. Null is
   * accepted.
   */
  public abstract void setArchivesStyle(@Nullable Integer archivesStyle);

  @Nullable
  public Integer getArchivesStyle() {
    return mArchivesStyle;
  }

  @NonNull
  public static DialogArchivesStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DialogArchivesStyleBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogArchivesStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogArchivesStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the dialog root comes back unattached and without
    // parent-derived layout parameters.
    return (DialogArchivesStyleBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.dialog_archives_style, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogArchivesStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogArchivesStyleBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.dialog_archives_style, root, attachToRoot, component);
  }

  /**
   * The view must come from the dialog_archives_style layout for the cast to this type to hold.
   */
  public static DialogArchivesStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogArchivesStyleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogArchivesStyleBinding)bind(component, view, LayoutIds.dialog_archives_style);
  }
}
