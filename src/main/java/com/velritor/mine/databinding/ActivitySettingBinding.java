/*
 * Declares typed handles to the views of the activity_setting layout, plus one bindable click
 * listener whose setter a subclass must supply. The static inflate and bind methods pass
 * LayoutIds.activity_setting and the default binding component to ViewDataBinding. ViewDataBinding
 * then builds the concrete binding and hands the found views to the constructor in parameter
 * order.
 */
package com.velritor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

/**
 * Binding of activity_setting.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  /**
   * Holds the nested binding of the included toolbar, not a view; callers reach the toolbar's
   * views through it.
   */
  @NonNull
  public final com.velritor.commonlibrary.databinding.BaseToolbarBinding toolbar;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout accountLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout securityLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout aboutLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton exitButton;

  @NonNull
  public final android.widget.TextView agreementText;

  /**
   * Protected so the subclass setter can store into it; getClickListener returns whatever was last
   * stored, or null before any set.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, com.velritor.commonlibrary.databinding.BaseToolbarBinding toolbar, androidx.constraintlayout.widget.ConstraintLayout accountLayout, androidx.constraintlayout.widget.ConstraintLayout securityLayout, androidx.constraintlayout.widget.ConstraintLayout aboutLayout, androidx.appcompat.widget.AppCompatButton exitButton, android.widget.TextView agreementText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.accountLayout = accountLayout;
    this.securityLayout = securityLayout;
    this.aboutLayout = aboutLayout;
    this.exitButton = exitButton;
    this.agreementText = agreementText;
  }

  /**
   * Each implementation must store the value in mClickListener, since getClickListener reads that
   * field and nothing else.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the root only supplies layout parameters and the new view is not
    // added to it; with true it is added.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, LayoutIds.activity_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new root view gets no parent layout parameters and stays
    // unattached.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, LayoutIds.activity_setting, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from activity_setting.
    return (ActivitySettingBinding)bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.activity_setting);
  }
}
