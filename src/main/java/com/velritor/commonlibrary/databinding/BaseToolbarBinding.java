/*
 * Declares the binding for the base_toolbar layout: an icon, a Toolbar and a title text view, plus
 * bindable title and click listener values and no subtitle. Subclasses implement the setters that
 * store a value and schedule a rebind, while the getters return the stored fields. The shortcut
 * inflate and bind methods pass the default binding component to the deprecated overloads, which
 * use the base_toolbar layout id and cast the result.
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

public abstract class BaseToolbarBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView titleView;
    /**
     * Null until a subclass setter runs; that setter also marks the value dirty for the next
     * rebind.
     */
    @Bindable
    protected String mTitle;
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * The three views arrive already resolved; the field count tells the base class how many
     * observed objects to track.
     */
    public BaseToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon, Toolbar toolbar, AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.toolbar = toolbar;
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

    public abstract void setTitle(@Nullable String title);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return  inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return  inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from base_toolbar instead of inflating a new one.
     */
    public static BaseToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BaseToolbarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (BaseToolbarBinding) bind(bindingComponent, view, LayoutRes.base_toolbar);
    }
    @Deprecated
    @NonNull
    public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // inflateInternal inflates base_toolbar through the given component and returns its
        // binding, cast to this type.
        return (BaseToolbarBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.base_toolbar, parent, attachToParent, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (BaseToolbarBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.base_toolbar, null, false, bindingComponent);
    }
}
