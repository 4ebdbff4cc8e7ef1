/*
 * Holds typed references to the views of the search screen layout and one bindable click listener,
 * and offers static factories that build those references. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with LayoutRes.activity_home_search, and both bind overloads end
 * in the base class's bind with the same layout id. The returned object is the subclass the data
 * binding runtime maps to that layout. The view fields are final and set once in the constructor,
 * so only the listener can change afterwards, through the abstract setter.
 */
package com.drarovan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritor.widget.ClearEditText;
import com.drarovan.home.LayoutRes;

public abstract class ActivityHomeSearchBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText searchInput;

  @NonNull
  public final Group historyGroup;

  @NonNull
  public final Group resultGroup;

  @NonNull
  public final AppCompatImageView clearButton;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final View historyDivider;

  @NonNull
  public final View resultDivider;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The subclass must pass the views in exactly this parameter order, since each argument lands in
   * the field of the same position; _localFieldCount tells the base class how many observable
   * slots to reserve.
   */
  public ActivityHomeSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText searchInput, Group historyGroup, Group resultGroup,
      AppCompatImageView clearButton, RecyclerView historyList, RecyclerView resultList,
      TextView cancelText, TextView historyTitle, TextView emptyText, View historyDivider,
      View resultDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.historyGroup = historyGroup;
    this.resultGroup = resultGroup;
    this.clearButton = clearButton;
    this.historyList = historyList;
    this.resultList = resultList;
    this.cancelText = cancelText;
    this.historyTitle = historyTitle;
    this.emptyText = emptyText;
    this.historyDivider = historyDivider;
    this.resultDivider = resultDivider;
  }

  /**
   * The body lives in the concrete subclass; getClickListener only reports what that setter last
   * stored.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; root supplies layout parameters and, when attachToRoot is
    // true, also becomes the parent of the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeSearchBinding>inflateInternal(inflater, LayoutRes.activity_home_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeSearchBinding>inflateInternal(inflater, LayoutRes.activity_home_search, null, false, component);
  }

  public static ActivityHomeSearchBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating one; the view must come from the
    // activity_home_search layout, because the lookup is keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomeSearchBinding)bind(component, view, LayoutRes.activity_home_search);
  }
}
