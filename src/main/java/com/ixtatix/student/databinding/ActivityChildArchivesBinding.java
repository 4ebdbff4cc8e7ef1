/*
 * Declares the view handles and two bindable variables for the child archives screen. The handles
 * are an avatar image with an overlay, back and more icons, a tab indicator, a refresh layout,
 * title, subtitle and action text views, and a ViewPager2. The title and click handler are read
 * through plain getters, while their setters are abstract so the implementing subclass decides how
 * each change reaches the views. Static bind and inflate methods tie the class to
 * LayoutIds.activity_child_archives, and the public variants supply DataBindingUtil's default
 * component.
 */
package com.ixtatix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.velritor.widget.DrawableTextView;
import com.ixtatix.baselibrary.weight.MySwipeRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.resources2.LayoutIds;

public abstract class ActivityChildArchivesBinding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView avatar;
    @NonNull
    public final View overlay;
    /**
     * Null until setClickHandler is called; getClickHandler returns the same reference.
     */
    @Bindable
    protected View.OnClickListener mClickHandler;
    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final AppCompatImageView moreIcon;
    @NonNull
    public final MagicIndicator tabIndicator;
    @NonNull
    public final MySwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView titleText;
    /**
     * Null until setTitle is called.
     */
    @Bindable
    protected String mTitle;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final DrawableTextView actionText;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * localFieldCount goes straight to the base class; each view reference is stored once in a
     * final field.
     */
    public ActivityChildArchivesBinding(Object bindingComponent, View root, int localFieldCount, ShapeableImageView avatar, View overlay, AppCompatImageView backIcon, AppCompatImageView moreIcon, MagicIndicator tabIndicator, MySwipeRefreshLayout refreshLayout, TextView titleText, TextView subtitleText, DrawableTextView actionText, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.overlay = overlay;
        this.backIcon = backIcon;
        this.moreIcon = moreIcon;
        this.tabIndicator = tabIndicator;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.viewPager = viewPager;
    }

    @Deprecated
    public static ActivityChildArchivesBinding bindWithComponent(@NonNull View view,
                                                                 @Nullable Object bindingComponent) {
        // Works on a view already inflated from this layout instead of inflating a new one.
        return (ActivityChildArchivesBinding) ViewDataBinding.bind(bindingComponent, view, LayoutIds.activity_child_archives);
    }

    @Deprecated
    @NonNull
    public static ActivityChildArchivesBinding inflateWithAttachToParent(@NonNull LayoutInflater inflater,
                                                                         @Nullable ViewGroup root,
                                                                         boolean attachToParent,
                                                                         @Nullable Object bindingComponent) {
        // With attachToParent true the new root is added to root; otherwise a non-null root only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_child_archives, root, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityChildArchivesBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                    @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_child_archives, null, false,
                bindingComponent);
    }

    public static ActivityChildArchivesBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChildArchivesBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Public entry point; the deprecated overload it calls is the one that passes the
        // component along.
        return inflateWithAttachToParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChildArchivesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract so the subclass can store the value and schedule a rebind; mTitle is what getTitle
     * returns.
     */
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    /**
     * Follows the same pattern as setTitle: the value ends in mClickHandler and is read back by
     * getClickHandler.
     */
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    @Nullable
    public View.OnClickListener getClickHandler() {
        return mClickHandler;
    }
}
