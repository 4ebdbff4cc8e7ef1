/*
 * Declares the typed view holder for the fragment_logout_explain layout: the included toolbar
 * binding and a button, both filled once through the constructor, plus a bindable
 * LogoutExplainFragment.LogoutNavigator callback whose setter a subclass supplies. The inflate
 * overloads lead to ViewDataBinding.inflateInternal and the bind overloads to
 * ViewDataBinding.bind, each with LayoutIds.fragment_logout_explain. The ones without a component
 * argument pass DataBindingUtil.getDefaultComponent().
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

import com.velritor.commonlibrary.databinding.BaseToolbarBinding;
import com.velritor.mine.ui.fragment.LogoutExplainFragment;

import app.resources.LayoutIds;

public abstract class FragmentLogoutExplainBinding extends ViewDataBinding {
    @NonNull
    public final BaseToolbarBinding baseToolbar;
    @NonNull
    public final AppCompatButton button;
    /**
     * Set through setCallback and read by the subclass when the button is clicked, not when views
     * are bound. A new value therefore takes effect on the next click.
     */
    @Bindable
    protected LogoutExplainFragment.LogoutNavigator mCallback;
    public FragmentLogoutExplainBinding(Object _bindingComponent, View _root,
            int _localFieldCount, BaseToolbarBinding baseToolbar, AppCompatButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseToolbar = baseToolbar;
        this.button = button;
    }
    /**
     * Null is accepted. With no callback, a button click does nothing.
     */
    public abstract void setCallback(@Nullable LogoutExplainFragment.LogoutNavigator callback);

    @Nullable
    public LogoutExplainFragment.LogoutNavigator getCallback() {
        return mCallback;
    }
    @NonNull
    public static FragmentLogoutExplainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent is given, so the root is left unattached and gets no parent layout params.
     */
    @NonNull
    public static FragmentLogoutExplainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentLogoutExplainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentLogoutExplainBinding>inflateInternal(inflater, LayoutIds.fragment_logout_explain, null, false, component);
    }
    @Deprecated
    @NonNull
    public static FragmentLogoutExplainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLogoutExplainBinding>inflateInternal(inflater, LayoutIds.fragment_logout_explain, root, attachToRoot, component);
    }
    /**
     * Wraps a view that is already inflated, passing the layout id so the runtime picks the
     * binding class for it, then casts the result.
     */
    public static FragmentLogoutExplainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLogoutExplainBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLogoutExplainBinding)bind(component, view, LayoutIds.fragment_logout_explain);
    }
}
