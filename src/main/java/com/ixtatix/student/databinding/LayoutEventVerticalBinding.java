/*
 * Abstract binding for the vertical event layout that holds seven cast views, a bindable click
 * listener and a bindable Boolean disabled flag. It leaves both setters to a subclass, which turns
 * the values into view state. Static factories resolve the binding through ViewDataBinding.bind or
 * inflateInternal with LayoutIds.layout_event_vertical. The plain bind and inflate overloads fill
 * in DataBindingUtil's default component before forwarding to the deprecated ones. Each result is
 * cast to this type, so it must be the binding registered for that layout.
 */
package com.ixtatix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds;

public abstract class LayoutEventVerticalBinding extends ViewDataBinding {

    /**
     * Stored by the abstract setClickListener and returned unchanged by getClickListener, null
     * until set.
     */
    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
    @NonNull
    public final AppCompatImageView firstImage;
    @NonNull
    public final AppCompatImageView secondImage;
    @NonNull
    public final AppCompatImageView thirdImage;
    @NonNull
    public final AppCompatImageView fourthImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected Boolean mDisabled;

    public abstract void setDisabled(@Nullable Boolean disabled);

    @Nullable
    public Boolean getDisabled() {
        return mDisabled;
    }

    /**
     * Stores the views in the order given; the caller decides which inflated view lands in each
     * field.
     */
    public LayoutEventVerticalBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView firstImage, AppCompatImageView secondImage, AppCompatImageView thirdImage, AppCompatImageView fourthImage, RecyclerView recyclerView, NestedScrollView scrollView, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.titleText = titleText;
    }

    @Deprecated
    public static LayoutEventVerticalBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutEventVerticalBinding) ViewDataBinding.bind(bindingComponent, view, LayoutIds.layout_event_vertical);
    }

    public static LayoutEventVerticalBinding bind(@NonNull View view) {
        // Delegates with the default component; the deprecated bindWithComponent above does the
        // lookup and the cast.
        return LayoutEventVerticalBinding.bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutEventVerticalBinding inflateWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // When attachToParent is true the inflated root is added to parent; either way a non-null
        // parent supplies its layout params.
        return (LayoutEventVerticalBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.layout_event_vertical, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutEventVerticalBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (LayoutEventVerticalBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.layout_event_vertical, null, false, bindingComponent);
    }

    @NonNull
    public static LayoutEventVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        return LayoutEventVerticalBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutEventVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return LayoutEventVerticalBinding.inflateWithGroup(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
