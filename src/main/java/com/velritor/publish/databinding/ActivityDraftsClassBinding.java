/*
 * Gives typed access to the views of the drafts screen layout: an included toolbar's own binding,
 * a tab indicator and a ViewPager2. The static bind and inflate methods all pass
 * LayoutRes.activity_drafts_class to ViewDataBinding, which creates the concrete binding and fills
 * these fields. The overloads without a component first look up
 * DataBindingUtil.getDefaultComponent() and then call the component-taking variants.
 */
package com.velritor.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.velritor.commonlibrary.databinding.BaseToolbarBinding;

import res.LayoutRes;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityDraftsClassBinding extends ViewDataBinding {
  @NonNull
  public final BaseToolbarBinding toolbarBinding;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * The subclass calls this with views it has already located; _localFieldCount is the number of
   * observable fields that subclass tracks.
   */
  public ActivityDraftsClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseToolbarBinding toolbarBinding, MagicIndicator magicIndicator, ViewPager2 viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    this.magicIndicator = magicIndicator;
    this.viewPage = viewPage;
  }

  @Deprecated
  public static ActivityDraftsClassBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding class ViewDataBinding creates for the view, so the cast
    // to this type holds only for views from activity_drafts_class.
    return (ActivityDraftsClassBinding)bind(component, view, LayoutRes.activity_drafts_class);
  }

  public static ActivityDraftsClassBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDraftsClassBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and adds the root to parent only when attachToParent is
    // true; with a null parent no parent layout params are applied.
    return (ActivityDraftsClassBinding)inflateInternal(inflater, LayoutRes.activity_drafts_class, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDraftsClassBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as inflateWithParent with no parent and no attach, so the root comes back detached and
    // the caller must place it, for example with setContentView(binding.getRoot()).
    return (ActivityDraftsClassBinding)inflateInternal(inflater, LayoutRes.activity_drafts_class, null, false, component);
  }

  @NonNull
  public static ActivityDraftsClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDraftsClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
