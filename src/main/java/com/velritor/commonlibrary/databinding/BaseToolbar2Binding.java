/*
 * Declares the binding for the base_toolbar2 layout, with four view references (icon, toolbar,
 * subtitle and title text views) and three bindable values: title, subtitle and click listener.
 * Subclasses supply the setters, while the getters here only return the stored fields. The static
 * inflate and bind entry points without a component argument pass the default binding component to
 * the deprecated overloads. Those overloads hand the base_toolbar2 layout id to ViewDataBinding
 * and cast the result to this type.
 */
package com.velritor.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import layoutres.LayoutRes;

public abstract class BaseToolbar2Binding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatTextView titleView;
    /**
     * These stay null until the matching subclass setter runs, which also marks a dirty bit so the
     * views get the new value on the next rebind.
     */
    @Bindable
    protected String mTitle;
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected String mSubtitle;

    /**
     * The views arrive already resolved from the layout, and the local field count tells the base
     * class how many observed objects to track.
     */
    public BaseToolbar2Binding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon, Toolbar toolbar, AppCompatTextView subtitleView, AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.toolbar = toolbar;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Nullable
    public String getSubtitle() {
        return mSubtitle;
    }

    /**
     * The implementation stores the title, marks it dirty and schedules a rebind; null clears the
     * text.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setSubtitle(@Nullable String subtitle);

    @NonNull
    public static BaseToolbar2Binding inflate(@NonNull LayoutInflater inflater) {
        return  inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BaseToolbar2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return  inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from base_toolbar2 instead of inflating a new one.
     */
    public static BaseToolbar2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BaseToolbar2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (BaseToolbar2Binding) bind(bindingComponent, view, LayoutRes.base_toolbar2);
    }
    @Deprecated
    @NonNull
    public static BaseToolbar2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // inflateInternal inflates base_toolbar2 through the given component and returns its
        // binding, cast to this type.
        return (BaseToolbar2Binding) ViewDataBinding.inflateInternal(inflater, LayoutRes.base_toolbar2, parent, attachToParent, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static BaseToolbar2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the returned root is left unattached.
        return (BaseToolbar2Binding) ViewDataBinding.inflateInternal(inflater, LayoutRes.base_toolbar2, null, false, bindingComponent);
    }
}
