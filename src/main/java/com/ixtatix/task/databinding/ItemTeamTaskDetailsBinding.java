/*
 * Binds the team task details list item layout: an avatar and a photo image, title, time and
 * status texts, and an action label that can carry drawables. One bindable FinishedChildren value
 * feeds the item. The static factories attach to an existing view or inflate the layout. All of
 * them pass the item_team_task_details layout id to the ViewDataBinding helpers, with
 * DataBindingUtil's default component unless another is supplied. The value is set through an
 * abstract setter and read back by a getter over the protected field.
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
import com.velritor.commonlibrary.model.entity.task.FinishedChildren;
import com.velritor.widget.DrawableTextView;

import app.res4.LayoutIds;

public abstract class ItemTeamTaskDetailsBinding extends ViewDataBinding {
    /**
     * Bindable property for the item shown; null until a setter assigns it.
     */
    @Bindable
    protected FinishedChildren mFinishedChildren;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final ShapeableImageView photoImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView statusText;
    /**
     * A DrawableTextView, so code that uses it as a TextView still works when only text matters.
     */
    @NonNull
    public final DrawableTextView actionText;

    /**
     * The six views come in the order avatar, photo, title, time, status, action; the two images
     * share a type, so swapping them here would compile but bind the wrong view.
     */
    public ItemTeamTaskDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView avatarImage, ShapeableImageView photoImage, TextView titleText, TextView timeText, TextView statusText, DrawableTextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.photoImage = photoImage;
        this.titleText = titleText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.actionText = actionText;
    }

    public static ItemTeamTaskDetailsBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTeamTaskDetailsBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The item_team_task_details id picks which binding class the library builds for this
        // view.
        return (ItemTeamTaskDetailsBinding) bind(component, view, LayoutIds.item_team_task_details);
    }

    @NonNull
    public static ItemTeamTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to inflateStandalone with the default component, so the root is inflated with
        // no parent and left unattached.
        return inflateStandalone(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTeamTaskDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateIntoParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTeamTaskDetailsBinding inflateStandalone(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The cast narrows the result to this type; the root is not attached to any parent.
        return (ItemTeamTaskDetailsBinding) inflateInternal(inflater, LayoutIds.item_team_task_details, (ViewGroup) null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemTeamTaskDetailsBinding inflateIntoParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // With attachToParent false, parent still supplies the root's layout params, which list
        // adapters need.
        return (ItemTeamTaskDetailsBinding) inflateInternal(inflater, LayoutIds.item_team_task_details, parent, attachToParent, component);
    }

    /**
     * A null item is allowed and clears what the row shows.
     */
    public abstract void setFinishedChildren(@Nullable FinishedChildren item);

    @Nullable
    public FinishedChildren getFinishedChildren() {
        // Returns the stored field without copying; null before the first set.
        return mFinishedChildren;
    }
}
