/*
 * Declares the typed view holder for the fragment_logout_succeed layout: a back button, two image
 * views and two text views, each filled once through the constructor. Unlike the other logout
 * bindings here, it has no included layout and no bindable variable, so it only gives callers
 * typed access to views. The inflate and bind overloads resolve through ViewDataBinding with
 * LayoutIds.fragment_logout_succeed. The ones without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.velritor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

public abstract class FragmentLogoutSucceedBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton backButton;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatImageView closeImage;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView contentText;

    /**
     * Takes the views in the order backButton, imageView, closeImage, title, contentText. The
     * subclass supplies each one from its own slot, which does not follow this order.
     */
    public FragmentLogoutSucceedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton backButton, AppCompatImageView imageView, AppCompatImageView closeImage,
            TextView title, TextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.imageView = imageView;
        this.closeImage = closeImage;
        this.title = title;
        this.contentText = contentText;
    }
    @NonNull
    public static FragmentLogoutSucceedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent is given, so the root is left unattached and gets no parent layout params.
     */
    @NonNull
    public static FragmentLogoutSucceedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentLogoutSucceedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentLogoutSucceedBinding>inflateInternal(inflater, LayoutIds.fragment_logout_succeed, null, false, component);
    }
    @Deprecated
    @NonNull
    public static FragmentLogoutSucceedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLogoutSucceedBinding>inflateInternal(inflater, LayoutIds.fragment_logout_succeed, root, attachToRoot, component);
    }
    /**
     * Wraps a view that is already inflated, passing the layout id so the runtime picks the
     * binding class, then casts the result.
     */
    public static FragmentLogoutSucceedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLogoutSucceedBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLogoutSucceedBinding)bind(component, view, LayoutIds.fragment_logout_succeed);
    }
}
