/*
 * Declares the typed handle for the send-pictures layout, whose public final fields give direct
 * access to its views and to the included toolbar's binding. The protected click handler is the
 * one bindable variable. A subclass fills every field through the constructor and implements
 * setClickHandler. The static inflate and bind methods reach that subclass through ViewDataBinding
 * with the layout id LayoutRes.activity_send_pictures, and the overloads without a component use
 * DataBindingUtil's default one.
 */
package com.velritor.publish.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.velritor.commonlibrary.databinding.BaseToolbar2Binding;
import com.velritor.widget.DrawableTextView;
import com.velritor.widget.EditTextWithScrollView;

import res.LayoutRes;

public abstract class ActivitySendPicturesBinding extends ViewDataBinding {

    /**
     * Holds the listener given to the subclass's setClickHandler; getClickHandler returns it, and
     * it is null until one is set.
     */
    @Bindable
    protected View.OnClickListener mClickHandler;

    /**
     * A child binding for the included toolbar layout, not a View; the toolbar's own views are
     * reached through its fields.
     */
    @NonNull
    public final BaseToolbar2Binding toolbar;


    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;


    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;


    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cl;


    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout imageLayout;


    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout addLayout;


    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout submitLayout;


    /**
     * Both text inputs are the custom EditTextWithScrollView type; this class only stores them and
     * sets no text, hint or listener.
     */
    @NonNull
    public final EditTextWithScrollView etTitle;


    @NonNull
    public final EditTextWithScrollView etContent;


    @NonNull
    public final ShapeableImageView pictureImage;


    @NonNull
    public final TextView counterText;


    @NonNull
    public final TextView hintText;


    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;


    @NonNull
    public final TextView countText;


    @NonNull
    public final TextView tipText;


    @NonNull
    public final TextView emptyText;


    /**
     * The three action texts are all DrawableTextView; the first is written with the import and
     * the other two with the full package name, but the type is the same.
     */
    @NonNull
    public final DrawableTextView firstActionText;


    @NonNull
    public final com.velritor.widget.DrawableTextView secondActionText;


    @NonNull
    public final com.velritor.widget.DrawableTextView thirdActionText;


    @NonNull
    public final TextView noticeText;


    /**
     * The four dividers are plain Views, so only the View API is available on them through these
     * fields.
     */
    @NonNull
    public final View topDivider;


    @NonNull
    public final View bottomDivider;


    @NonNull
    public final View leftDivider;


    @NonNull
    public final View rightDivider;

    /**
     * The subclass must pass views in exactly this order, and the body stores them without checks;
     * many parameters share a type, such as the four ConstraintLayouts, the TextViews and the four
     * dividers, so swapped arguments compile and bind the wrong view.
     */
    public ActivitySendPicturesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.velritor.commonlibrary.databinding.BaseToolbar2Binding toolbar
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , androidx.constraintlayout.widget.ConstraintLayout cl
        , androidx.constraintlayout.widget.ConstraintLayout imageLayout
        , androidx.constraintlayout.widget.ConstraintLayout addLayout
        , androidx.constraintlayout.widget.ConstraintLayout submitLayout
        , EditTextWithScrollView etTitle
        , EditTextWithScrollView etContent
        , ShapeableImageView pictureImage
        , TextView counterText
        , TextView hintText
        , androidx.core.widget.NestedScrollView scrollView
        , TextView countText
        , TextView tipText
        , TextView emptyText
        , DrawableTextView firstActionText
        , com.velritor.widget.DrawableTextView secondActionText
        , com.velritor.widget.DrawableTextView thirdActionText
        , TextView noticeText
        , View topDivider
        , View bottomDivider
        , View leftDivider
        , View rightDivider
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cl = cl;
        this.imageLayout = imageLayout;
        this.addLayout = addLayout;
        this.submitLayout = submitLayout;
        this.etTitle = etTitle;
        this.etContent = etContent;
        this.pictureImage = pictureImage;
        this.counterText = counterText;
        this.hintText = hintText;
        this.scrollView = scrollView;
        this.countText = countText;
        this.tipText = tipText;
        this.emptyText = emptyText;
        this.firstActionText = firstActionText;
        this.secondActionText = secondActionText;
        this.thirdActionText = thirdActionText;
        this.noticeText = noticeText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
    }

    /**
     * Left to the subclass; this class only declares the field that getClickHandler reads back.
     */
    public abstract void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler);

    @Nullable
    public android.view.View.OnClickListener getClickHandler() {
        return mClickHandler;
    }

    @NonNull
    public static ActivitySendPicturesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; when attachToRoot is false, root only supplies
        // layout parameters and the view is not added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySendPicturesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects the file to inflate; the type argument casts the result, which
        // holds only for the binding generated for activity_send_pictures.
        return ViewDataBinding.<ActivitySendPicturesBinding>inflateInternal(inflater, LayoutRes.activity_send_pictures, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySendPicturesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySendPicturesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false inflates the layout detached, with no parent layout
        // parameters; the caller adds it to a parent later.
        return ViewDataBinding.<ActivitySendPicturesBinding>inflateInternal(inflater, LayoutRes.activity_send_pictures, null, false, component);
    }

    public static ActivitySendPicturesBinding bind(@NonNull View view)
    {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySendPicturesBinding bind(@NonNull View view, @Nullable Object component)
    {
        // The view must be the root of an inflated activity_send_pictures layout for the cast to
        // this type to succeed.
        return (ActivitySendPicturesBinding) ViewDataBinding.bind(component, view, LayoutRes.activity_send_pictures);
    }
}
