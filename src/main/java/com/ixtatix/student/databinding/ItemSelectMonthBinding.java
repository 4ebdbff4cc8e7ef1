/*
 * Exposes the month text view of the item_select_month layout and one bindable DateEntity value.
 * The getter returns the stored date, while setting it is left to a subclass. The static bind and
 * inflate overloads pass the layout id to ViewDataBinding and cast the returned binding, and the
 * overloads without a component argument use DataBindingUtil's default component.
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

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import app.resources2.LayoutIds;

public abstract class ItemSelectMonthBinding extends ViewDataBinding {
  @NonNull
  public final TextView monthText;

  /**
   * Null until setDate runs; it is protected so the subclass setter can write it.
   */
  @Bindable
  protected DateEntity mDate;

  /**
   * The month text view is resolved before construction and passed in.
   */
  public ItemSelectMonthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView monthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.monthText = monthText;
  }

  /**
   * The subclass supplies this setter, which is expected to refresh the month text.
   */
  public abstract void setDate(@Nullable DateEntity date);

  @Nullable
  public DateEntity getDate() {
    return mDate;
  }

  @Deprecated
  public static ItemSelectMonthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs ViewDataBinding to return a binding of this type for the item_select_month
    // view.
    return (ItemSelectMonthBinding)ViewDataBinding.bind(component, view, LayoutIds.item_select_month);
  }

  public static ItemSelectMonthBinding bind(@NonNull View view) {
    // Falls back to DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot values are handed to the inflation unchanged.
    return (ItemSelectMonthBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.item_select_month, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSelectMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned view.
    return (ItemSelectMonthBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.item_select_month, null, false, component);
  }

  @NonNull
  public static ItemSelectMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless inflate with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSelectMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument inflate with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
