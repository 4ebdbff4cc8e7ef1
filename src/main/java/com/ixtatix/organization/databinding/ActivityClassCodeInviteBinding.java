/*
 * Abstract data binding for the class-code invite screen. It exposes final references to the done
 * button, four drawable text actions, the QR image and its container, several text views, a
 * divider and the included toolbar binding. Two bindable variables, a ClassCodeInviteVm view model
 * and a click listener, are held here and written only through abstract setters that a generated
 * subclass implements. The static bind and inflate overloads use
 * LayoutIds.activity_class_code_invite. Where no component is given, they supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixtatix.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritor.commonlibrary.databinding.BaseToolbarBinding;
import com.velritor.widget.DrawableTextView;
import com.ixtatix.organization.ui.activity.vm.ClassCodeInviteVm;

import app.res3.LayoutIds;

/**
 * <p>班级码邀请</p>
 */
public abstract class ActivityClassCodeInviteBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton doneButton;

  @NonNull
  public final DrawableTextView copyCodeText;

  @NonNull
  public final DrawableTextView shareText;

  @NonNull
  public final DrawableTextView refreshText;

  @NonNull
  public final DrawableTextView regenerateText;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final AppCompatImageView qrImage;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView expiryText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  /**
   * A binding object for the included toolbar layout rather than a view, so its views are reached
   * through its own fields.
   */
  @NonNull
  public final BaseToolbarBinding toolbar;

  /**
   * Set only through setViewModel in the subclass; getViewModel returns null until then.
   */
  @Bindable
  protected ClassCodeInviteVm mViewModel;

  /**
   * Set only through setClickListener in the subclass and read back by getClickListener.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The toolbar comes first here, unlike the field order, and the subclass passes views by
   * position. Swapping two arguments of the same type, such as two DrawableTextViews, still
   * compiles but wires the wrong views.
   */
  public ActivityClassCodeInviteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseToolbarBinding toolbar, AppCompatButton doneButton,
      DrawableTextView copyCodeText, DrawableTextView shareText, DrawableTextView refreshText,
      DrawableTextView regenerateText, FrameLayout containerLayout, AppCompatImageView qrImage,
      TextView codeText, TextView expiryText, TextView hintText, TextView titleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.doneButton = doneButton;
    this.copyCodeText = copyCodeText;
    this.shareText = shareText;
    this.refreshText = refreshText;
    this.regenerateText = regenerateText;
    this.containerLayout = containerLayout;
    this.qrImage = qrImage;
    this.codeText = codeText;
    this.expiryText = expiryText;
    this.hintText = hintText;
    this.titleText = titleText;
    this.divider = divider;
  }

  /**
   * The implementation is expected to store the model and mark it dirty so the next
   * executeBindings pass uses it.
   */
  public abstract void setViewModel(@Nullable ClassCodeInviteVm viewModel);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Deprecated
  public static ActivityClassCodeInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // The explicit-component form; the cast relies on the mapper producing this class for the
    // invite layout id.
    return (ActivityClassCodeInviteBinding)bind(component, view, LayoutIds.activity_class_code_invite);
  }

  public static ActivityClassCodeInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassCodeInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false yields a detached view tree.
    return ViewDataBinding.<ActivityClassCodeInviteBinding>inflateInternal(inflater, LayoutIds.activity_class_code_invite, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityClassCodeInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return (ActivityClassCodeInviteBinding)inflateInternal(inflater, LayoutIds.activity_class_code_invite, null, false, component);
  }

  @NonNull
  public static ActivityClassCodeInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which is what most callers want.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClassCodeInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public ClassCodeInviteVm getViewModel() {
    // May be null if no view model was ever set or if null was set explicitly.
    return mViewModel;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
