/*
 * Declares the views of the remove-member layout and one click-listener variable. The views are an
 * included toolbar, confirm and cancel buttons, a search input, member and selected-member
 * recycler views, a refresh layout and a hint text. A subclass maps the views, passes them into
 * the constructor and implements setClickListener; this class only stores them. The inflate
 * overloads build the tree from LayoutIds.activity_remove_member, and the bind overloads wrap a
 * tree inflated earlier, using DataBindingUtil's default component unless one is given.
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

public abstract class ActivityRemoveMemberBinding extends ViewDataBinding {

    // variables
    @Bindable public android.view.View.OnClickListener mClickListener;

    // views
    @NonNull
    public final com.velritor.commonlibrary.databinding.BaseToolbarBinding toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton confirmButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton cancelButton;
    @NonNull
    public final com.velritor.widget.ClearEditText searchInput;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat contentLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView memberList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView selectedMemberList;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView hintText;

    /**
     * Stores each view exactly as received. localFieldCount goes to ViewDataBinding to size its
     * list of observed fields.
     */
    public ActivityRemoveMemberBinding(Object _bindingComponent, View root, int localFieldCount
        , com.velritor.commonlibrary.databinding.BaseToolbarBinding toolbar
        , androidx.appcompat.widget.AppCompatButton confirmButton
        , androidx.appcompat.widget.AppCompatButton cancelButton
        , com.velritor.widget.ClearEditText searchInput
        , androidx.appcompat.widget.LinearLayoutCompat contentLayout
        , androidx.recyclerview.widget.RecyclerView memberList
        , androidx.recyclerview.widget.RecyclerView selectedMemberList
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , android.widget.TextView hintText
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.searchInput = searchInput;
        this.contentLayout = contentLayout;
        this.memberList = memberList;
        this.selectedMemberList = selectedMemberList;
        this.refreshLayout = refreshLayout;
        this.hintText = hintText;
    }
    /**
     * Left to the subclass, which decides which views receive the listener; getClickListener
     * returns whatever it stored in mClickListener.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);

    /**
     * Delegates with DataBindingUtil.getDefaultComponent(), so a default component set for the app
     * applies here.
     */
    @NonNull
    public static ActivityRemoveMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRemoveMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends in inflateInternal with the activity_remove_member layout; root
        // and attachToRoot act as in LayoutInflater.inflate.
        return ViewDataBinding.<ActivityRemoveMemberBinding>inflateInternal(inflater, LayoutIds.activity_remove_member, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRemoveMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned tree is attached to nothing.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRemoveMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRemoveMemberBinding>inflateInternal(inflater, LayoutIds.activity_remove_member, null, false, component);
    }
    /**
     * Wraps a view inflated earlier from activity_remove_member and casts the result to this
     * class.
     */
    public static ActivityRemoveMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRemoveMemberBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRemoveMemberBinding)bind(component, view, LayoutIds.activity_remove_member);
    }

  /**
   * Null until a listener has been set.
   */
  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
