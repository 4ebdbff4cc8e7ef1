/*
 * Declares the typed view holder for the item_student_health layout, which has three icons, a
 * RecyclerView and a DrawableTextView and no bindable variable. The class stores the view
 * references it receives and exposes static bind and inflate methods for
 * LayoutIds.item_student_health. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one.
 */
package com.ixtatix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritor.widget.DrawableTextView;

import app.resources2.LayoutIds;

public abstract class ItemStudentHealthBinding extends ViewDataBinding {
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
   * recyclerView comes first here, unlike the field order. A caller must pass views in this
   * parameter order, or they land in the wrong fields.
   */
  public ItemStudentHealthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, AppCompatImageView firstIcon, AppCompatImageView secondIcon,
      AppCompatImageView thirdIcon, DrawableTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.recyclerView = recyclerView;
    this.actionText = actionText;
  }

  @Deprecated
  public static ItemStudentHealthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view that came from item_student_health.
    return (ItemStudentHealthBinding)bind(component, view, LayoutIds.item_student_health);
  }

  public static ItemStudentHealthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStudentHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater: when attachToRoot is true, the inflated view is
    // added to root.
    return (ItemStudentHealthBinding)inflateInternal(inflater, LayoutIds.item_student_health, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemStudentHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the caller must place the returned view.
    return (ItemStudentHealthBinding)inflateInternal(inflater, LayoutIds.item_student_health, null, false, component);
  }

  @NonNull
  public static ItemStudentHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStudentHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
