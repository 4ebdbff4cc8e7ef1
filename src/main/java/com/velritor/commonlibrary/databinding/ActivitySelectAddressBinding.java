/*
 * Abstract binding for the activity_select_address layout. It holds the included toolbar's binding
 * plus a DrawableTextView, a MapView and a RecyclerView as public final fields. The inflate
 * overloads hand BaseViewIds.activity_select_address to ViewDataBinding.inflateInternal, and the
 * bind overloads hand it to ViewDataBinding.bind. DataBindingUtil.getDefaultComponent() is used
 * wherever no component is given.
 */
package com.velritor.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.velritor.widget.DrawableTextView;

import app.layoutres.BaseViewIds;

public abstract class ActivitySelectAddressBinding extends ViewDataBinding {

    @NonNull
    public final BaseToolbarBinding toolbar;
    @NonNull
    public final DrawableTextView actionText;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final RecyclerView addressList;

    /**
     * Parameter order is toolbar, mapView, addressList, actionText, while actionText is declared
     * second among the fields. Callers must follow the parameter order, not the field order.
     */
    public ActivitySelectAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseToolbarBinding toolbar, MapView mapView, RecyclerView addressList, DrawableTextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.mapView = mapView;
        this.addressList = addressList;
        this.actionText = actionText;
    }

    @Deprecated
    @NonNull
    public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; attachToRoot decides whether the inflated layout is added to it.
        return ViewDataBinding.<ActivitySelectAddressBinding>inflateInternal(inflater, BaseViewIds.activity_select_address, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivitySelectAddressBinding>inflateInternal(inflater, BaseViewIds.activity_select_address, null, false, component);
    }

    @NonNull
    public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySelectAddressBinding bind(@NonNull View view, @Nullable Object component) {
        // Binding goes through the mapper's activity_select_address case, which throws
        // IllegalArgumentException for a view carrying any other tag.
        return (ActivitySelectAddressBinding)bind(component, view, BaseViewIds.activity_select_address);
    }

    public static ActivitySelectAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
