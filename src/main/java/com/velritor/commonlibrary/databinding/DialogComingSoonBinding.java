/*
 * Declares the binding for the dialog_coming_soon layout, holding an image, a close button and
 * title and subtitle text views. It has no bindable values, so callers set content on the views
 * directly. The shortcut inflate and bind methods pass the default binding component to the
 * deprecated overloads, which use the dialog_coming_soon layout id and cast the result.
 */
package com.velritor.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import layoutres.LayoutRes;

/**
 * The binding only references the views and has no variables, getters or setters.
 */
public abstract class DialogComingSoonBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    /**
     * The four views arrive already resolved from the layout, in the order the subclass maps them.
     */
    public DialogComingSoonBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageView, AppCompatImageView closeButton, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.closeButton = closeButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public static DialogComingSoonBinding inflate(@NonNull LayoutInflater inflater) {
        return  inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogComingSoonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return  inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from dialog_coming_soon instead of inflating a new one.
     */
    public static DialogComingSoonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogComingSoonBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogComingSoonBinding) bind(bindingComponent, view, LayoutRes.dialog_coming_soon);
    }
    @Deprecated
    @NonNull
    public static DialogComingSoonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // inflateInternal inflates dialog_coming_soon through the given component and returns its
        // binding, cast to this type.
        return (DialogComingSoonBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.dialog_coming_soon, parent, attachToParent, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static DialogComingSoonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root stays detached until the caller places it.
        return (DialogComingSoonBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.dialog_coming_soon, null, false, bindingComponent);
    }
}
