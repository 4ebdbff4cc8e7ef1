/*
 * Holds the views of the template preview screen as public final fields, together with the click
 * listener that a subclass applies to them. The constructor only stores the views it is handed, in
 * the order the subclass reads them from its binding array. Setting the listener is left abstract,
 * so the subclass can mark itself dirty and rebind. getClickListener returns whatever was last
 * stored, and null before any set.
 */
package com.velritor.publish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * A template shown before it is used: its card, title, content, period and frequency; back and use buttons.
 */
public abstract class ActivityTemplateBrowseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBack;

    @NonNull
    public final android.widget.TextView bt;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final androidx.constraintlayout.widget.Group group;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCard;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivIcon;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvContent;

    @NonNull
    public final android.widget.TextView tvPeriod;

    @NonNull
    public final android.widget.TextView tvFrequency;

    @NonNull
    public final android.widget.TextView tvTxt;

    /**
     * Marked Bindable so changes can be announced under the clickListener id. The subclass writes
     * this field and reads it during its bind pass.
     */
    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    /**
     * The views arrive in the subclass's binding slot order, 1 to 11. Swapping two parameters of
     * the same type would compile and wire the wrong view to a field.
     */
    public ActivityTemplateBrowseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivBack
        , android.widget.TextView bt
        , androidx.core.widget.NestedScrollView scrollView
        , androidx.constraintlayout.widget.Group group
        , androidx.appcompat.widget.AppCompatImageView ivCard
        , androidx.appcompat.widget.AppCompatImageView ivIcon
        , android.widget.TextView tvTitle
        , android.widget.TextView tvContent
        , android.widget.TextView tvPeriod
        , android.widget.TextView tvFrequency
        , android.widget.TextView tvTxt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.bt = bt;
        this.scrollView = scrollView;
        this.group = group;
        this.ivCard = ivCard;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.tvPeriod = tvPeriod;
        this.tvFrequency = tvFrequency;
        this.tvTxt = tvTxt;
    }

    /**
     * Implementations store the listener, flag the binding dirty and request a rebind so the
     * listener reaches the views.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

}
