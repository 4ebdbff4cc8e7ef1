/*
 * Declares the typed view handles for the feedback layout and the static entry points that inflate
 * or bind it. A concrete subclass resolves each view and passes it to the constructor, which only
 * stores it, and implements the click-handler setter. The short inflate and bind overloads supply
 * DataBindingUtil's default component. They call variants that pass the feedback layout id to
 * ViewDataBinding's inflateInternal or bind and cast the result to this type. The click handler is
 * the one bindable variable, kept in mClickHandler.
 */
package com.velritor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritor.commonlibrary.databinding.BaseToolbarBinding;
import com.velritor.widget.DrawableTextView;
import com.velritor.widget.EditTextWithScrollView;
import com.velritor.widget.loadingbutton.LoadingButton;

import app.resources.LayoutIds;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setClickHandler and read during its binding pass to attach
   * listeners; null until set.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Holds the binding of the included toolbar layout, not a view, so the toolbar tracks its own
   * pending bindings and lifecycle owner.
   */
  @NonNull
  public final BaseToolbarBinding includedToolbar;

  /**
   * The subclass binds the click handler to this button and to contactButton.
   */
  @NonNull
  public final LoadingButton submitButton;

  @NonNull
  public final AppCompatButton contactButton;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final DrawableTextView contactLabel;

  @NonNull
  public final EditTextWithScrollView contactEditText;

  @NonNull
  public final EditTextWithScrollView contentEditText;

  @NonNull
  public final DrawableTextView issueText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final DrawableTextView screenshotText;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Takes every view already resolved by the subclass and stores each one. _localFieldCount tells
   * ViewDataBinding how many local fields it will observe.
   */
  public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseToolbarBinding includedToolbar, LoadingButton submitButton,
      AppCompatButton contactButton, ConstraintLayout topLayout, DrawableTextView contactLabel,
      EditTextWithScrollView contactEditText, EditTextWithScrollView contentEditText,
      DrawableTextView issueText, RecyclerView recyclerView, NestedScrollView scrollView,
      TextView countText, DrawableTextView screenshotText, View divider1, View divider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedToolbar = includedToolbar;
    this.submitButton = submitButton;
    this.contactButton = contactButton;
    this.topLayout = topLayout;
    this.contactLabel = contactLabel;
    this.contactEditText = contactEditText;
    this.contentEditText = contentEditText;
    this.issueText = issueText;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.countText = countText;
    this.screenshotText = screenshotText;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  /**
   * Abstract so the implementation can set a dirty bit and queue a rebind along with storing the
   * handler.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @Deprecated
  public static ActivityFeedbackBinding bindWithComponent(@NonNull View root,
      @Nullable Object component) {
    // Looks the root up against the feedback layout id; the cast assumes the view came from that
    // layout.
    return (ActivityFeedbackBinding)bind(component, root, LayoutIds.activity_feedback);
  }

  public static ActivityFeedbackBinding bind(@NonNull View root) {
    // The default component comes from DataBindingUtil and may be null.
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflateWithGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater: with attachToRoot true the result is
    // added to root.
    return (ActivityFeedbackBinding)inflateInternal(inflater, LayoutIds.activity_feedback, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflateDeprecated(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so no parent layout params apply.
    return (ActivityFeedbackBinding)inflateInternal(inflater, LayoutIds.activity_feedback, null, false, component);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateDeprecated(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same path as the deprecated group variant, with the default component filled in.
    return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
