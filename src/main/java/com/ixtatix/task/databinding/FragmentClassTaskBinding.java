/*
 * Holds typed references to the three views of the fragment_class_task layout: a button, a list
 * and the swipe-to-refresh container. The layout has no bindable variables. The static bind and
 * inflate helpers pass LayoutIds.fragment_class_task to ViewDataBinding and cast the result to
 * this type. They use DataBindingUtil's default component unless one is given.
 */
package com.ixtatix.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res4.LayoutIds;

public abstract class FragmentClassTaskBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton button;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    public FragmentClassTaskBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton button
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        ) {
        // The component and _localFieldCount go to ViewDataBinding; the three views are kept
        // unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
    @Deprecated
    public static FragmentClassTaskBinding bindWithComponent(@NonNull View root, @Nullable Object bindingComponent) {
        // Casts the binding ViewDataBinding maps for the fragment_class_task id to this type.
        return (FragmentClassTaskBinding) bind(bindingComponent, root, LayoutIds.fragment_class_task);
    }

    public static FragmentClassTaskBinding bind(@NonNull View root) {
        // Passes the process-wide default component, which may be null.
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentClassTaskBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        // When attachToParent is true the inflated root is added to root; otherwise root only
        // supplies layout parameters.
        return (FragmentClassTaskBinding) inflateInternal(inflater, LayoutIds.fragment_class_task, root, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentClassTaskBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and false, so the inflated root stays detached.
        return inflateWithParent(inflater, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentClassTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClassTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Same as inflateWithParent with the default component filled in.
        return inflateWithParent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

}
