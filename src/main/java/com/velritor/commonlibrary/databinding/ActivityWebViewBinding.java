/*
 * Abstract binding for the activity_web_view layout, exposing a BaseToolbar3Binding for the
 * included toolbar, a ProgressBar and a FrameLayout. Its static factories all target
 * BaseViewIds.activity_web_view. inflate goes through ViewDataBinding.inflateInternal and bind
 * through ViewDataBinding.bind, with DataBindingUtil.getDefaultComponent() supplied when no
 * component is passed.
 */
package com.velritor.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.layoutres.BaseViewIds;

public abstract class ActivityWebViewBinding extends ViewDataBinding {

    @NonNull
    public final BaseToolbar3Binding toolbar;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final FrameLayout webContainer;

    /**
     * The toolbar here is a BaseToolbar3Binding, unlike the BaseToolbarBinding held by the
     * file-transfer and select-address bindings.
     */
    public ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseToolbar3Binding toolbar, ProgressBar progressBar, FrameLayout webContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.webContainer = webContainer;
    }

    @Deprecated
    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, BaseViewIds.activity_web_view, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the root view is returned unattached.
        return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, BaseViewIds.activity_web_view, null, false, component);
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the mapper's activity_web_view case, where a view with a different
        // tag throws IllegalArgumentException.
        return (ActivityWebViewBinding)bind(component, view, BaseViewIds.activity_web_view);
    }

    public static ActivityWebViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
