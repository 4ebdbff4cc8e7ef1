/*
 * Gives typed access to the start-task layout: app bar, toolbar binding, cl, root, indicator and
 * pager, plus one bindable click handler. A subclass supplies the views through the constructor
 * and implements setClickHandler. The static inflate and bind entry points resolve through
 * ViewDataBinding with LayoutRes.activity_start_task, using the default component where none is
 * given.
 */
package com.velritor.publish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velritor.commonlibrary.databinding.BaseToolbarBinding;

import res.LayoutRes;

public abstract class ActivityStartTaskBinding extends ViewDataBinding {

    /**
     * Holds the listener stored by setClickHandler; getClickHandler returns it, and it is null
     * until set.
     */
    @Bindable
    protected View.OnClickListener mClickHandler;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;


    @NonNull
    public final BaseToolbarBinding toolbar;


    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout cl;


    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;


    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;


    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPage;

    /**
     * Views must come in this order; the subclass fills these parameters from slots 3, 1, 2, 0, 4
     * and 5 of its mapped array.
     */
    public ActivityStartTaskBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , com.velritor.commonlibrary.databinding.BaseToolbarBinding toolbar
        , androidx.coordinatorlayout.widget.CoordinatorLayout cl
        , androidx.appcompat.widget.LinearLayoutCompat rootLayout
        , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator
        , androidx.viewpager2.widget.ViewPager2 viewPage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.cl = cl;
        this.rootLayout = rootLayout;
        this.magicIndicator = magicIndicator;
        this.viewPage = viewPage;
    }

    /**
     * The subclass also makes setVariable accept the clickHandler id and route it here.
     */
    public abstract void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler);

    @Nullable
    public android.view.View.OnClickListener getClickHandler() {
        return mClickHandler;
    }

    @NonNull
    public static ActivityStartTaskBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityStartTaskBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityStartTaskBinding>inflateInternal(inflater, LayoutRes.activity_start_task, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityStartTaskBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityStartTaskBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null root and attachToRoot false leave the inflated view detached for the caller to
        // place.
        return ViewDataBinding.<ActivityStartTaskBinding>inflateInternal(inflater, LayoutRes.activity_start_task, null, false, component);
    }

    public static ActivityStartTaskBinding bind(@NonNull View view)
    {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStartTaskBinding bind(@NonNull View view, @Nullable Object component)
    {
        // The cast succeeds only for a view that is the root of an activity_start_task layout.
        return (ActivityStartTaskBinding) ViewDataBinding.bind(component, view, LayoutRes.activity_start_task);
    }
}
