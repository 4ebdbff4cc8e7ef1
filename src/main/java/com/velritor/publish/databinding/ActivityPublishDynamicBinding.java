/*
 * Declares the view handles for the publish-dynamic screen as a data binding. These are layout
 * containers, a scrolling edit field, action and arrow images, two recycler views, a toolbar with
 * its title, text labels, drawable text views and four divider views, each a final non-null field
 * set once by the constructor. A single bindable click listener is stored by a subclass's
 * setClickListener and read back through getClickListener. The static inflate and bind overloads
 * create or attach the binding for LayoutRes.activity_publish_dynamic, and the shorter forms
 * supply DataBindingUtil.getDefaultComponent().
 */
package com.velritor.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritor.widget.DrawableTextView;
import com.velritor.widget.EditTextWithScrollView;

import res.LayoutRes;

public abstract class ActivityPublishDynamicBinding extends ViewDataBinding {
  /**
   * Null until a subclass's setClickListener runs. The subclass pushes it onto seven of the views
   * below (clBack, clLocation, ivAction1, ivAction2, tvTag, tvRecord and tvHint), and the rest get
   * no listener from this binding.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clBack;

  @NonNull
  public final ConstraintLayout clRecord;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final EditTextWithScrollView etContent;

  @NonNull
  public final AppCompatImageView ivAction1;

  @NonNull
  public final AppCompatImageView ivGo1;

  @NonNull
  public final AppCompatImageView ivGo2;

  @NonNull
  public final AppCompatImageView ivGo3;

  @NonNull
  public final AppCompatImageView ivAction2;

  /**
   * dtvLocation and clLocation are separate views, and only clLocation is given the click
   * listener.
   */
  @NonNull
  public final DrawableTextView dtvLocation;

  @NonNull
  public final RecyclerView rvRecipients;

  @NonNull
  public final RecyclerView rvTag;

  /**
   * tvTag and dtvTag are distinct views of different types, and the click listener goes to tvTag
   * only.
   */
  @NonNull
  public final TextView tvTag;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Of tvRecord and tvRecordLabel, only tvRecord receives the click listener.
   */
  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvRecordLabel;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final DrawableTextView dtvTag;

  /**
   * The four dividers are plain views with no listener and no binding of their own.
   */
  @NonNull
  public final View viewDivider0;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewDivider3;

  /**
   * Twenty-five views are passed by position, and the subclass casts each slot to the declared
   * type. The parameter order must match its argument list exactly, or a view lands in the wrong
   * field or the cast fails.
   */
  public ActivityPublishDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl, ConstraintLayout clBack, ConstraintLayout clRecord,
      ConstraintLayout clLocation, EditTextWithScrollView etContent, AppCompatImageView ivAction1,
      AppCompatImageView ivGo1, AppCompatImageView ivGo2, AppCompatImageView ivGo3,
      AppCompatImageView ivAction2, DrawableTextView dtvLocation, RecyclerView rvRecipients,
      RecyclerView rvTag, TextView tvTag, Toolbar toolbar, AppCompatTextView toolbarTitle,
      TextView tvRecord, TextView tvLocation, TextView tvRecordLabel, TextView tvHint,
      DrawableTextView dtvTag, View viewDivider0, View viewDivider1, View viewDivider2,
      View viewDivider3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.clBack = clBack;
    this.clRecord = clRecord;
    this.clLocation = clLocation;
    this.etContent = etContent;
    this.ivAction1 = ivAction1;
    this.ivGo1 = ivGo1;
    this.ivGo2 = ivGo2;
    this.ivGo3 = ivGo3;
    this.ivAction2 = ivAction2;
    this.dtvLocation = dtvLocation;
    this.rvRecipients = rvRecipients;
    this.rvTag = rvTag;
    this.tvTag = tvTag;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvRecord = tvRecord;
    this.tvLocation = tvLocation;
    this.tvRecordLabel = tvRecordLabel;
    this.tvHint = tvHint;
    this.dtvTag = dtvTag;
    this.viewDivider0 = viewDivider0;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewDivider3 = viewDivider3;
  }

  /**
   * Abstract so that the concrete binding can both store the value and flag a rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishDynamicBinding>inflateInternal(inflater, LayoutRes.activity_publish_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the caller adds the returned root to a hierarchy,
    // and no parent's layout params are applied to it.
    return ViewDataBinding.<ActivityPublishDynamicBinding>inflateInternal(inflater, LayoutRes.activity_publish_dynamic, null, false, component);
  }

  public static ActivityPublishDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds for the view, and the cast expects it
    // to be this type.
    return (ActivityPublishDynamicBinding)ViewDataBinding.bind(component, view, LayoutRes.activity_publish_dynamic);
  }
}
