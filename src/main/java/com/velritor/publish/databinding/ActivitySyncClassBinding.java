/*
 * Gives typed access to the sync-class layout: an included toolbar's binding, two checkboxes and
 * two divider views, with no bindable variables. A subclass passes these into the constructor. The
 * static inflate and bind methods reach it through ViewDataBinding with
 * LayoutRes.activity_sync_class, using DataBindingUtil's default component when none is given.
 */
package com.velritor.publish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritor.commonlibrary.databinding.BaseToolbar3Binding;

import res.LayoutRes;

public abstract class ActivitySyncClassBinding extends ViewDataBinding {

    /**
     * A child binding of the included toolbar layout, not a view.
     */
    @NonNull
    public final BaseToolbar3Binding toolbar;


    /**
     * The checkboxes are stored as passed in; nothing here sets their checked state or links one
     * to the other.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBoxOne;


    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBoxTwo;


    @NonNull
    public final View dividerTop;


    @NonNull
    public final View dividerBottom;

    /**
     * checkBoxOne and checkBoxTwo share a type, as do the two dividers, so swapped arguments would
     * compile and bind the wrong view.
     */
    public ActivitySyncClassBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.velritor.commonlibrary.databinding.BaseToolbar3Binding toolbar
        , androidx.appcompat.widget.AppCompatCheckBox checkBoxOne
        , androidx.appcompat.widget.AppCompatCheckBox checkBoxTwo
        , View dividerTop
        , View dividerBottom
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.checkBoxOne = checkBoxOne;
        this.checkBoxTwo = checkBoxTwo;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }


    @NonNull
    public static ActivitySyncClassBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySyncClassBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySyncClassBinding>inflateInternal(inflater, LayoutRes.activity_sync_class, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySyncClassBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySyncClassBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached: a null root and attachToRoot false.
        return ViewDataBinding.<ActivitySyncClassBinding>inflateInternal(inflater, LayoutRes.activity_sync_class, null, false, component);
    }

    public static ActivitySyncClassBinding bind(@NonNull View view)
    {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySyncClassBinding bind(@NonNull View view, @Nullable Object component)
    {
        // The cast succeeds only for a view that is the root of an activity_sync_class layout.
        return (ActivitySyncClassBinding) ViewDataBinding.bind(component, view, LayoutRes.activity_sync_class);
    }
}
