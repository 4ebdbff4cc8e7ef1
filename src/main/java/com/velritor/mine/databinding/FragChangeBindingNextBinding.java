/*
 * Declares typed view handles for the frag_change_binding_next layout, which holds an included
 * toolbar, two input fields, a send-code text, a button and two dividers, plus one bindable click
 * listener. A subclass finds the views and passes them to the constructor, and it implements
 * setClickListener. Every static bind and inflate entry point ends in ViewDataBinding with this
 * layout id. They use the default component unless a component is passed in.
 */
package com.velritor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritor.commonlibrary.databinding.BaseToolbarBinding;
import com.velritor.widget.ClearEditText;

import app.resources.LayoutIds;

public abstract class FragChangeBindingNextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ClearEditText codeEditText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final ClearEditText phoneEditText;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final TextView sendCodeText;

  @NonNull
  public final BaseToolbarBinding toolbar;

  /**
   * Holds the listener last given to setClickListener. Only the setter marks it dirty and
   * schedules a rebind, so writing this field directly changes no view.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The view arguments arrive already located, so the constructor only stores them.
   * _localFieldCount tells the base class how many observable fields the subclass watches.
   */
  public FragChangeBindingNextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseToolbarBinding toolbar, AppCompatButton button, ClearEditText codeEditText,
      ClearEditText phoneEditText, TextView sendCodeText, View firstDivider, View secondDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.button = button;
    this.codeEditText = codeEditText;
    this.phoneEditText = phoneEditText;
    this.sendCodeText = sendCodeText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
  }

  /**
   * The implementation in this document stores the listener, raises its dirty bit, notifies
   * observers and schedules a rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @Deprecated
  public static FragChangeBindingNextBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result of ViewDataBinding.bind.
    // The component may be null.
    return (FragChangeBindingNextBinding)bind(component, view, LayoutIds.frag_change_binding_next);
  }

  public static FragChangeBindingNextBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragChangeBindingNextBinding inflateWithGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, so this is the one place that ties the inflate paths to
    // the layout id.
    return ViewDataBinding.<FragChangeBindingNextBinding>inflateInternal(inflater, LayoutIds.frag_change_binding_next, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragChangeBindingNextBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root view is not attached to any
    // parent.
    return inflateWithGroup(inflater, null, false, component);
  }

  @NonNull
  public static FragChangeBindingNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragChangeBindingNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
