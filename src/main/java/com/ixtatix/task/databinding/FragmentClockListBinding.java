/*
 * Holds a typed reference to the one view of the fragment_clock_list layout, a RecyclerView. The
 * layout has no bindable variables. The static bind and inflate helpers pass
 * LayoutIds.fragment_clock_list to ViewDataBinding and cast the result to this type. They use
 * DataBindingUtil's default component unless one is given.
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

public abstract class FragmentClockListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public FragmentClockListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        // The component and _localFieldCount go to ViewDataBinding; the list view is kept
        // unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    @Deprecated
    public static FragmentClockListBinding bindWithComponent(@NonNull View root, @Nullable Object bindingComponent) {
        // Casts the binding ViewDataBinding maps for the fragment_clock_list id to this type.
        return (FragmentClockListBinding) bind(bindingComponent, root, LayoutIds.fragment_clock_list);
    }

    public static FragmentClockListBinding bind(@NonNull View root) {
        // Passes the process-wide default component, which may be null.
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentClockListBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        // When attachToParent is true the inflated root is added to root; otherwise root only
        // supplies layout parameters.
        return (FragmentClockListBinding) inflateInternal(inflater, LayoutIds.fragment_clock_list, root, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentClockListBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and false, so the inflated root stays detached.
        return inflateWithParent(inflater, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentClockListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClockListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Same as inflateWithParent with the default component filled in.
        return inflateWithParent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

}
