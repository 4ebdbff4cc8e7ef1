/*
 * Declares the views of the school-selection layout and one click-listener variable. The views are
 * confirm and cancel buttons, a search input with a clear icon, school and recent-school recycler
 * views, a refresh layout, and empty and title texts. Unlike the other layouts in this package,
 * this one holds no included toolbar binding. A subclass maps the views, passes them into the
 * constructor and implements setClickListener. The static inflate and bind methods create or wrap
 * the tree for LayoutIds.activity_select_school.
 */
package com.ixtatix.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res3.LayoutIds;

public abstract class ActivitySelectSchoolBinding extends ViewDataBinding {

    // variables
    @Bindable public android.view.View.OnClickListener mClickListener;

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton confirmButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton cancelButton;
    @NonNull
    public final com.velritor.widget.ClearEditText searchInput;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView clearIcon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView schoolList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recentSchoolList;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Only stores the views it is given; localFieldCount is passed on to ViewDataBinding for its
     * table of observed fields.
     */
    public ActivitySelectSchoolBinding(Object _bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatButton confirmButton
        , androidx.appcompat.widget.AppCompatButton cancelButton
        , com.velritor.widget.ClearEditText searchInput
        , androidx.appcompat.widget.AppCompatImageView clearIcon
        , androidx.recyclerview.widget.RecyclerView schoolList
        , androidx.recyclerview.widget.RecyclerView recentSchoolList
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , android.widget.TextView emptyText
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
        this.schoolList = schoolList;
        this.recentSchoolList = recentSchoolList;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.titleText = titleText;
    }
    /**
     * The subclass stores the listener in mClickListener and decides which views receive it.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);

    /**
     * Falls back to DataBindingUtil's default component; attachToRoot controls whether the
     * inflated tree joins root.
     */
    @NonNull
    public static ActivitySelectSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySelectSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path reaches inflateInternal with the activity_select_school layout.
        return ViewDataBinding.<ActivitySelectSchoolBinding>inflateInternal(inflater, LayoutIds.activity_select_school, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySelectSchoolBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller places the returned root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySelectSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySelectSchoolBinding>inflateInternal(inflater, LayoutIds.activity_select_school, null, false, component);
    }
    /**
     * For a view already inflated from activity_select_school; the result is cast to this class.
     */
    public static ActivitySelectSchoolBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySelectSchoolBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySelectSchoolBinding)bind(component, view, LayoutIds.activity_select_school);
    }

  /**
   * Returns null until setClickListener has run.
   */
  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
