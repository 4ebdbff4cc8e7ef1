/*
 * Holds typed references to the family-picker dialog's cancel and confirm buttons, list and
 * divider, with static factories that build them from the dialog_home_family layout. There are no
 * bindable variables; callers attach adapters and click handlers to the fields directly. The
 * inflate overloads go to ViewDataBinding.inflateInternal and the bind overloads to the base bind,
 * all with LayoutRes.dialog_home_family.
 */
package com.drarovan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovan.home.LayoutRes;

public abstract class DialogHomeFamilyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final RecyclerView familyList;

  @NonNull
  public final View divider;

  /**
   * Assigns the views in parameter order; a subclass must pass them in this order, or cancelButton
   * and confirmButton would be swapped.
   */
  public DialogHomeFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton cancelButton, AppCompatButton confirmButton, RecyclerView familyList,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.familyList = familyList;
    this.divider = divider;
  }

  @NonNull
  public static DialogHomeFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root only supplies layout parameters unless attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogHomeFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root is ready to hand to a dialog.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHomeFamilyBinding>inflateInternal(inflater, LayoutRes.dialog_home_family, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogHomeFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogHomeFamilyBinding>inflateInternal(inflater, LayoutRes.dialog_home_family, null, false, component);
  }

  /**
   * Wraps a view tree that was inflated from dialog_home_family, matched through that layout id.
   */
  public static DialogHomeFamilyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHomeFamilyBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogHomeFamilyBinding)bind(component, view, LayoutRes.dialog_home_family);
  }
}
