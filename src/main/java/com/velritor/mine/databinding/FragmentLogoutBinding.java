/*
 * Declares the typed view holder for the fragment_logout layout: five view fields, each filled
 * once through the constructor, plus a bindable click listener whose setter a subclass supplies.
 * The static inflate overloads lead to ViewDataBinding.inflateInternal with
 * LayoutIds.fragment_logout, and the bind overloads lead to ViewDataBinding.bind with the same id.
 * Callers therefore get whichever concrete subclass the data binding runtime maps to that layout.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent(). Callers
 * set the listener after creating the binding, and the subclass applies it on its next binding
 * pass.
 */
package com.velritor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritor.commonlibrary.databinding.BaseToolbarBinding;

import app.resources.LayoutIds;

public abstract class FragmentLogoutBinding extends ViewDataBinding {
    @NonNull
    public final BaseToolbarBinding baseToolbar;
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tvPhone;
    /**
     * Written by the subclass setter and read directly by getClickListener, so the getter returns
     * the last value set even before a rebind has applied it to the button.
     */
    @Bindable
    protected View.OnClickListener mClickListener;
    public FragmentLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BaseToolbarBinding baseToolbar, AppCompatButton button, TextView tv1, TextView tv2,
            TextView tvPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseToolbar = baseToolbar;
        this.button = button;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvPhone = tvPhone;
    }
    /**
     * Implementations store the listener, mark it dirty and request a rebind. Null is accepted and
     * is passed on to the button on the next pass.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
    @NonNull
    public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root view gets no layout params from a container and is left
     * unattached.
     */
    @NonNull
    public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentLogoutBinding>inflateInternal(inflater, LayoutIds.fragment_logout, null, false, component);
    }
    @Deprecated
    @NonNull
    public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLogoutBinding>inflateInternal(inflater, LayoutIds.fragment_logout, root, attachToRoot, component);
    }
    /**
     * Wraps a view that is already inflated. The layout id passed along lets the runtime choose
     * the binding class for this layout, and the result is cast to this type.
     */
    public static FragmentLogoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLogoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLogoutBinding)bind(component, view, LayoutIds.fragment_logout);
    }
}
