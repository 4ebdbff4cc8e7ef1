/*
 * Abstract binding for fragment_message that exposes the list and the refresh layout and declares
 * no variables, so it only gives typed access to those views. inflate and bind resolve through the
 * default component unless one is passed to the deprecated overloads. bind expects the tagged root
 * of that layout, which the module's mapper checks.
 */
package com.velritor.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velritor.message.R;

/**
 * Views of fragment_message: the refresh layout at the root and the message list inside it.
 */
public abstract class FragmentMessageBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * This is also the binding's root, which the subclass takes from slot 0.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Only the subclass calls this, after it has mapped the two views out of the layout.
     */
    protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates with this module's layout id, and the binding comes from the module's mapper,
        // which matches the root's tag.
        return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, component);
    }

    public static FragmentMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The mapper throws if view has no tag or the wrong tag, so only the root of
        // fragment_message works here.
        return (FragmentMessageBinding) bind(component, view, R.layout.fragment_message);
    }
}
