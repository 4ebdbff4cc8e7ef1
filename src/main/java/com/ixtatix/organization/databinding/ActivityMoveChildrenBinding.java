/*
 * Holds the typed views of the activity_move_children layout: the included toolbar binding, a
 * RecyclerView of children and a SwipeRefreshLayout. It declares no bindable variables, so callers
 * fill the list and handle refresh through these fields. The static inflate and bind factories
 * create an instance, using the default DataBindingUtil component when none is passed.
 */
package com.ixtatix.organization.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.res3.LayoutIds;

public abstract class ActivityMoveChildrenBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.velritor.commonlibrary.databinding.BaseToolbarBinding toolbar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView childrenList;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Inflates with an explicit component; the cast assumes the layout yields this binding type.
     */
    @Deprecated
    @NonNull
    public static ActivityMoveChildrenBinding inflate(
        @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return (ActivityMoveChildrenBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_move_children, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityMoveChildrenBinding inflate(
            @NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ActivityMoveChildrenBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_move_children, null, false, component);
    }
    @NonNull
    public static ActivityMoveChildrenBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMoveChildrenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an already inflated view from this layout, using the default component.
     */
    public static ActivityMoveChildrenBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMoveChildrenBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityMoveChildrenBinding)bind(component, view, app.res3.LayoutIds.activity_move_children);
    }

    /**
     * Stores the views the concrete subclass extracted; _localFieldCount tells the base class how
     * many observed fields to track.
     */
    public ActivityMoveChildrenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.velritor.commonlibrary.databinding.BaseToolbarBinding toolbar
        , androidx.recyclerview.widget.RecyclerView childrenList
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.childrenList = childrenList;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
