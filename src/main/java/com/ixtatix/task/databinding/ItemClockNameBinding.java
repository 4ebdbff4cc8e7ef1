/*
 * Binds the clock name list item layout, which shows an icon, a name and a status text. The layout
 * is driven by two bindable values: a Dk item and a nullable Boolean selection flag. The static
 * factories attach to an existing view or inflate the layout. Each passes the item_clock_name
 * layout id to the ViewDataBinding helpers, with DataBindingUtil's default component unless
 * another is given. The two values are set through abstract setters and read back through plain
 * getters over the protected fields.
 */
package com.ixtatix.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.velritor.commonlibrary.model.entity.task.Dk;

import app.res4.LayoutIds;

public abstract class ItemClockNameBinding extends ViewDataBinding {
    @Bindable
    protected Dk mClock;
    /**
     * A Boolean object, not a primitive, so null is a separate state from false.
     */
    @Bindable
    protected Boolean mSelected;
    @NonNull
    public final ShapeableImageView clockIcon;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView statusText;

    /**
     * The three views come in the order icon, name, status and are stored as they are; the root
     * view is held by ViewDataBinding.
     */
    public ItemClockNameBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView clockIcon, TextView nameText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clockIcon = clockIcon;
        this.nameText = nameText;
        this.statusText = statusText;
    }

    public static ItemClockNameBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemClockNameBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The layout id makes the library build this binding type for the view; the cast only
        // narrows the return type.
        return (ItemClockNameBinding) bind(component, view, LayoutIds.item_clock_name);
    }

    @NonNull
    public static ItemClockNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateStandalone(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemClockNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateIntoParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemClockNameBinding inflateStandalone(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The cast narrows the returned ViewDataBinding to this type; the root is inflated without
        // a parent.
        return (ItemClockNameBinding) inflateInternal(inflater, LayoutIds.item_clock_name, (ViewGroup) null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemClockNameBinding inflateIntoParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (ItemClockNameBinding) inflateInternal(inflater, LayoutIds.item_clock_name, parent, attachToParent, component);
    }

    /**
     * Implemented by the generated subclass. Writing the field directly bypasses this
     * setter.
     */
    public abstract void setClock(@Nullable Dk item);

    /**
     * Returns the field as it stands, so it is null before any setClock call.
     */
    @Nullable
    public Dk getClock() {
        return mClock;
    }

    /**
     * A null argument is allowed, so a caller can clear the selection state rather than set it
     * false.
     */
    public abstract void setSelected(@Nullable Boolean item);

    @Nullable
    public Boolean getSelected() {
        // Returns the stored Boolean; callers that unbox it must handle null.
        return mSelected;
    }
}
