/*
 * Declares the view handles and three bindable variables for the archives settings screen. The
 * handles are an included toolbar binding, three setting rows, a divider and a spacer; the
 * variables are a display mode, a hide-extras flag and a click handler. The getters read the
 * protected fields directly, while the setters are abstract so the subclass can set dirty bits and
 * request a rebind on each change. Static bind and inflate methods tie the class to
 * LayoutIds.activity_archives_settings.
 */
package com.ixtatix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritor.commonlibrary.databinding.BaseToolbarBinding;

import app.resources2.LayoutIds;

public abstract class ActivityArchivesSettingsBinding extends ViewDataBinding {

    /**
     * Null until set; the subclass reads it with safeUnbox, so null behaves as 0.
     */
    @Bindable
    protected Integer mDisplayMode;
    @Bindable
    protected View.OnClickListener mClickHandler;
    @NonNull
    public final BaseToolbarBinding toolbar;
    @NonNull
    public final LinearLayoutCompat settingItem1;
    @NonNull
    public final LinearLayoutCompat settingItem2;
    @NonNull
    public final LinearLayoutCompat settingItem3;
    @NonNull
    public final View divider;
    /**
     * Null until set and then read as false, which keeps the optional views visible.
     */
    @Bindable
    protected Boolean mHideExtras;
    @NonNull
    public final View spacer;

    /**
     * Each view argument is stored once in a final field, so these handles stay fixed for the
     * binding's life.
     */
    public ActivityArchivesSettingsBinding(Object bindingComponent, View root, int localFieldCount, BaseToolbarBinding toolbar, LinearLayoutCompat settingItem1, LinearLayoutCompat settingItem2, LinearLayoutCompat settingItem3, View divider, View spacer) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.settingItem1 = settingItem1;
        this.settingItem2 = settingItem2;
        this.settingItem3 = settingItem3;
        this.divider = divider;
        this.spacer = spacer;
    }

    @Deprecated
    public static ActivityArchivesSettingsBinding bindWithComponent(@NonNull View view,
                                                                    @Nullable Object bindingComponent) {
        // Binds a view that was already inflated from this layout.
        return (ActivityArchivesSettingsBinding) ViewDataBinding.bind(bindingComponent, view, LayoutIds.activity_archives_settings);
    }

    @Deprecated
    @NonNull
    public static ActivityArchivesSettingsBinding inflateWithAttachToParent(@NonNull LayoutInflater inflater,
                                                                            @Nullable ViewGroup root,
                                                                            boolean attachToParent,
                                                                            @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_archives_settings, root, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityArchivesSettingsBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                       @Nullable Object bindingComponent) {
        // No parent and no attach, so the returned root is not yet in any view hierarchy.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_archives_settings, null, false,
                bindingComponent);
    }

    public static ActivityArchivesSettingsBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityArchivesSettingsBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        return inflateWithAttachToParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityArchivesSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The implementation stores the value, sets its dirty bit and requests a rebind; true hides
     * the second setting row and the spacer.
     */
    public abstract void setHideExtras(@Nullable Boolean hideExtras);

    @Nullable
    public Boolean getHideExtras() {
        return mHideExtras;
    }

    /**
     * One handler serves all three setting rows, and it receives the clicked row as its argument
     * to tell them apart.
     */
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    @Nullable
    public View.OnClickListener getClickHandler() {
        return mClickHandler;
    }

    /**
     * A value of 0 selects the first of two labels on the display-mode text; any other value
     * selects the second.
     */
    public abstract void setDisplayMode(@Nullable Integer displayMode);

    @Nullable
    public Integer getDisplayMode() {
        return mDisplayMode;
    }
}
