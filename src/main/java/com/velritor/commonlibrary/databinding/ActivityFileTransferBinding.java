/*
 * Abstract binding for the activity_file_transfer layout. It exposes the included toolbar's
 * binding and three views as public final fields, set once in the constructor. The inflate
 * overloads pass BaseViewIds.activity_file_transfer to ViewDataBinding.inflateInternal, and both
 * bind overloads pass it to ViewDataBinding.bind. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), and DataBinderMapperImpl supplies
 * ActivityFileTransferBindingImpl as the concrete instance.
 */
package com.velritor.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.layoutres.BaseViewIds;

public abstract class ActivityFileTransferBinding extends ViewDataBinding {

    @NonNull
    public final BaseToolbarBinding toolbar;
    @NonNull
    public final LinearLayoutCompat linearLayout;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * _localFieldCount goes straight to ViewDataBinding; ActivityFileTransferBindingImpl passes 1,
     * since the toolbar is the only field it observes.
     */
    public ActivityFileTransferBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseToolbarBinding toolbar, LinearLayoutCompat linearLayout, MagicIndicator magicIndicator, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.linearLayout = linearLayout;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    @Deprecated
    @NonNull
    public static ActivityFileTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFileTransferBinding>inflateInternal(inflater, BaseViewIds.activity_file_transfer, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityFileTransferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the layout root comes back
        // detached and no parent's layout params apply.
        return ViewDataBinding.<ActivityFileTransferBinding>inflateInternal(inflater, BaseViewIds.activity_file_transfer, null, false, component);
    }

    @NonNull
    public static ActivityFileTransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFileTransferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFileTransferBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id fixes which DataBinderMapperImpl case runs. A view carrying another
        // layout's tag makes that case throw IllegalArgumentException rather than return a binding
        // of the wrong type.
        return (ActivityFileTransferBinding)bind(component, view, BaseViewIds.activity_file_transfer);
    }

    public static ActivityFileTransferBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
