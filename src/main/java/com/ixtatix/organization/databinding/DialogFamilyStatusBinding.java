/*
 * Abstract binding for the family-status dialog layout, holding final references to its image
 * view, RecyclerView and TextView. The bind helpers reach ViewDataBinding.bind with the dialog's
 * layout id. The inflate helpers reach inflateInternal through inflateWithParent. Each helper
 * substitutes DataBindingUtil's default component when the caller gives none.
 */
package com.ixtatix.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res3.LayoutIds;

public abstract class DialogFamilyStatusBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * The fields are set once here from the concrete subclass, so they can be read as soon as bind
   * or inflate returns.
   */
  public DialogFamilyStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, RecyclerView recyclerView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Deprecated
  public static DialogFamilyStatusBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the cast holds only
    // when the view is the root of this dialog layout.
    return (DialogFamilyStatusBinding)bind(component, view, LayoutIds.dialog_family_status);
  }

  public static DialogFamilyStatusBinding bind(@NonNull View view) {
    // The preferred entry for an already-inflated view, because it fills in the default component.
    return (DialogFamilyStatusBinding)bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFamilyStatusBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // No cast is needed because inflateInternal is generic and infers this return type. With
    // attachToRoot false, the new view is not added to root.
    return inflateInternal(inflater, LayoutIds.dialog_family_status, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogFamilyStatusBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attaching yields a detached view that the caller must place, for
    // example as a dialog's content.
    return inflateWithParent(inflater, null, false, component);
  }

  @NonNull
  public static DialogFamilyStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // The cast narrows the type returned by inflateWithComponent, which is already this binding
    // type.
    return (DialogFamilyStatusBinding)inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFamilyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this when a parent is at hand, so the inflater can take layout params from it.
    return (DialogFamilyStatusBinding)inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
