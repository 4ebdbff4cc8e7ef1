/*
 * Declares the typed view holder for the item_student_subject layout: three icons, a RecyclerView,
 * a DrawableTextView and a bindable selected flag. A subclass implements setSelected and turns the
 * flag into view state. This class stores the view references and exposes static bind and inflate
 * methods for LayoutIds.item_student_subject. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated component-taking overloads.
 */
package com.ixtatix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritor.widget.DrawableTextView;

import app.resources2.LayoutIds;

public abstract class ItemStudentSubjectBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DrawableTextView actionText;

  /**
   * This is a boxed Boolean, so it can hold null as well as true or false, and it is null until
   * setSelected runs.
   */
  @Bindable
  protected Boolean mSelected;

  /**
   * Unlike the health item's constructor, this parameter order matches the field order. Callers
   * must still pass the views in exactly this sequence.
   */
  public ItemStudentSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView firstIcon, AppCompatImageView secondIcon, AppCompatImageView thirdIcon,
      RecyclerView recyclerView, DrawableTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.recyclerView = recyclerView;
    this.actionText = actionText;
  }

  /**
   * Accepts null. A subclass must handle an unset flag as well as true and false.
   */
  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  @Deprecated
  public static ItemStudentSubjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is only valid for a view inflated from item_student_subject.
    return (ItemStudentSubjectBinding)bind(component, view, LayoutIds.item_student_subject);
  }

  public static ItemStudentSubjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStudentSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root, as LayoutInflater does.
    return (ItemStudentSubjectBinding)inflateInternal(inflater, LayoutIds.item_student_subject, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemStudentSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the returned view detached.
    return (ItemStudentSubjectBinding)inflateInternal(inflater, LayoutIds.item_student_subject, null, false, component);
  }

  @NonNull
  public static ItemStudentSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStudentSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
