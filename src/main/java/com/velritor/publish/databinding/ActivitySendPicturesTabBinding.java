/*
 * Gives typed access to the send-pictures tab layout's views, set once by a subclass's constructor
 * and never reassigned. The static inflate and bind methods all resolve through ViewDataBinding
 * with LayoutRes.activity_send_pictures_tab, and the overloads without a component use
 * DataBindingUtil's default one.
 */
package com.velritor.publish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritor.commonlibrary.databinding.BaseToolbarBinding;

import res.LayoutRes;

/**
 * Base binding for activity_send_pictures_tab. It holds an app bar with an included toolbar, a
 * cl, an indicator and a ViewPager2, and has no bindable variables.
 */
public abstract class ActivitySendPicturesTabBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;


    /**
     * A child binding for the included toolbar, not a view; the subclass also registers it as a
     * contained binding so it rebinds with this one.
     */
    @NonNull
    public final BaseToolbarBinding toolbar;


    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout cl;


    /**
     * The layout's root view, which the subclass takes from slot 0 of its mapped array.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;


    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;


    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPage;

    /**
     * The argument order must match the subclass call. The cl and the root layout would
     * otherwise be easy to swap, as would the pager and the indicator.
     */
    public ActivitySendPicturesTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , com.velritor.commonlibrary.databinding.BaseToolbarBinding toolbar
        , androidx.coordinatorlayout.widget.CoordinatorLayout cl
        , androidx.appcompat.widget.LinearLayoutCompat rootLayout
        , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator
        , androidx.viewpager2.widget.ViewPager2 viewPage
    ) {
        // The subclass passes 1 here, the single watched field being the toolbar binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.cl = cl;
        this.rootLayout = rootLayout;
        this.magicIndicator = magicIndicator;
        this.viewPage = viewPage;
    }


    @NonNull
    public static ActivitySendPicturesTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySendPicturesTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySendPicturesTabBinding>inflateInternal(inflater, LayoutRes.activity_send_pictures_tab, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySendPicturesTabBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySendPicturesTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation, with a null root and attachToRoot false, so the caller adds the view
        // to a parent later.
        return ViewDataBinding.<ActivitySendPicturesTabBinding>inflateInternal(inflater, LayoutRes.activity_send_pictures_tab, null, false, component);
    }

    public static ActivitySendPicturesTabBinding bind(@NonNull View view)
    {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySendPicturesTabBinding bind(@NonNull View view, @Nullable Object component)
    {
        // The cast succeeds only for a view that is the root of an activity_send_pictures_tab
        // layout.
        return (ActivitySendPicturesTabBinding) ViewDataBinding.bind(component, view, LayoutRes.activity_send_pictures_tab);
    }
}
