/*
 * Declares the typed view handles for the help layout and the static entry points that inflate or
 * bind it. A concrete subclass resolves and passes in each view and implements the click-handler
 * setter. The short inflate and bind overloads pass DataBindingUtil's default component to
 * variants that hand the help layout id to ViewDataBinding's inflateInternal or bind and cast the
 * result to this type. The click handler is the one bindable variable, stored in mClickHandler and
 * returned by getClickHandler.
 */
package com.velritor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velritor.commonlibrary.databinding.BaseToolbarBinding;
import com.velritor.widget.ClearEditText;
import com.velritor.widget.DrawableTextView;

import app.resources.LayoutIds;

public abstract class ActivityHelpBinding extends ViewDataBinding {
  /**
   * Set through the subclass's setClickHandler; null until a handler is given.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Holds the binding of the included toolbar layout rather than a view, so the toolbar has its
   * own pending state.
   */
  @NonNull
  public final BaseToolbarBinding includedToolbar;

  @NonNull
  public final AppCompatButton refreshButton;

  @NonNull
  public final ClearEditText searchEditText;

  @NonNull
  public final RecyclerView helpList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final DrawableTextView feedbackText;

  /**
   * Only stores the views resolved by the subclass. _localFieldCount tells ViewDataBinding how
   * many local fields it will observe.
   */
  public ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseToolbarBinding includedToolbar, AppCompatButton refreshButton,
      ClearEditText searchEditText, RecyclerView helpList, SwipeRefreshLayout refreshLayout,
      DrawableTextView feedbackText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedToolbar = includedToolbar;
    this.refreshButton = refreshButton;
    this.searchEditText = searchEditText;
    this.helpList = helpList;
    this.refreshLayout = refreshLayout;
    this.feedbackText = feedbackText;
  }

  /**
   * Abstract so the implementation can track the change and schedule a rebind as well as store the
   * handler.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @Deprecated
  public static ActivityHelpBinding bindWithComponent(@NonNull View root,
      @Nullable Object component) {
    // Looks the root up against the help layout id; the cast assumes the view came from that
    // layout.
    return (ActivityHelpBinding)bind(component, root, LayoutIds.activity_help);
  }

  public static ActivityHelpBinding bind(@NonNull View root) {
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHelpBinding inflateWithGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, as LayoutInflater does.
    return (ActivityHelpBinding)inflateInternal(inflater, LayoutIds.activity_help, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHelpBinding inflateDeprecated(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so no parent layout params are applied.
    return (ActivityHelpBinding)inflateInternal(inflater, LayoutIds.activity_help, null, false, component);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in DataBindingUtil's default component, which may be null.
    return inflateDeprecated(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same path as the deprecated group variant, with the default component supplied.
    return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
