/*
 * Declares the typed view holder for the item_student_base layout, which has a back icon and a
 * RecyclerView and no bindable variable. It only stores the two view references and offers static
 * bind and inflate entry points keyed by LayoutIds.item_student_base. Every overload without a
 * component passes DataBindingUtil.getDefaultComponent() on to the deprecated overload that
 * accepts one.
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

import app.resources2.LayoutIds;

public abstract class ItemStudentBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding. The two views are kept as final,
   * non-null references.
   */
  public ItemStudentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backIcon, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.recyclerView = recyclerView;
  }

  @Deprecated
  public static ItemStudentBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_student_base.
    return (ItemStudentBaseBinding)bind(component, view, LayoutIds.item_student_base);
  }

  public static ItemStudentBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStudentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root, as LayoutInflater does.
    return (ItemStudentBaseBinding)inflateInternal(inflater, LayoutIds.item_student_base, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemStudentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent and is not attached anywhere.
    return (ItemStudentBaseBinding)inflateInternal(inflater, LayoutIds.item_student_base, null, false, component);
  }

  @NonNull
  public static ItemStudentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStudentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
