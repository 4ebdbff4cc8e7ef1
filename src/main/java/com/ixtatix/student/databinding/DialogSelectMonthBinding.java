/*
 * Exposes the select-month dialog layout's views, two icons, a month recycler view, a
 * DrawableTextView confirm button and a title, as final fields. It also declares two bindable
 * variables, a Boolean selection flag and a click listener. Their setters are abstract, so the
 * layout-specific subclass stores them, and the getters read the fields back. Static factories
 * inflate LayoutIds.dialog_select_month or bind an existing view, and overloads without a
 * component fill in DataBindingUtil's default component before calling the deprecated forms.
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
import androidx.recyclerview.widget.RecyclerView;

import com.velritor.widget.DrawableTextView;

import app.resources2.LayoutIds;

public abstract class DialogSelectMonthBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView iconRight;

  @NonNull
  public final RecyclerView monthList;

  @NonNull
  public final DrawableTextView confirmButton;

  @NonNull
  public final TextView titleText;

  /**
   * A Boolean rather than a boolean, so it can be null, which is its value until setMonthSelected
   * runs.
   */
  @Bindable
  protected Boolean mMonthSelected;

  /**
   * The click handler for the layout is a variable rather than a view field. It stays null until
   * setClickListener is called.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The subclass passes the five views in this order, with _localFieldCount giving its number of
   * observed fields.
   */
  public DialogSelectMonthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconLeft, AppCompatImageView iconRight, RecyclerView monthList,
      DrawableTextView confirmButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.monthList = monthList;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
  }

  public abstract void setMonthSelected(@Nullable Boolean monthSelected);

  @Nullable
  public Boolean getMonthSelected() {
    return mMonthSelected;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static DialogSelectMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DialogSelectMonthBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached.
    return (DialogSelectMonthBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.dialog_select_month, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogSelectMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogSelectMonthBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.dialog_select_month, root, attachToRoot, component);
  }

  /**
   * The view must be the root of a dialog_select_month layout for the cast to this type to hold.
   */
  public static DialogSelectMonthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectMonthBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogSelectMonthBinding)bind(component, view, LayoutIds.dialog_select_month);
  }
}
