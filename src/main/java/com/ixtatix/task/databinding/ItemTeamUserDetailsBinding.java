/*
 * Binds the team user details list item layout, which shows a photo image, a head image, name and
 * time texts, and a status label that can carry drawables. One bindable FinishedChildren value
 * drives the item. The static factories attach to an existing view or inflate the layout. All of
 * them pass the item_team_user_details layout id to the ViewDataBinding helpers, with
 * DataBindingUtil's default component unless another is supplied. The getter reads the protected
 * field that the abstract setter fills.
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

public abstract class ItemTeamUserDetailsBinding extends ViewDataBinding {
    /**
     * Bindable property for the item shown; null until the setter or a subclass assigns it.
     */
    @Bindable
    protected FinishedChildren mFinishedChildren;
    @NonNull
    public final ShapeableImageView photoImage;
    @NonNull
    public final ShapeableImageView headImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final DrawableTextView statusText;

    /**
     * Order is photo, head, name, time, status; both images are ShapeableImageView, so passing
     * them swapped would compile but show each image in the other's place.
     */
    public ItemTeamUserDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView photoImage, ShapeableImageView headImage, TextView nameText, TextView timeText, DrawableTextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoImage = photoImage;
        this.headImage = headImage;
        this.nameText = nameText;
        this.timeText = timeText;
        this.statusText = statusText;
    }

    public static ItemTeamUserDetailsBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTeamUserDetailsBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The item_team_user_details id selects the binding class built for the view.
        return (ItemTeamUserDetailsBinding) bind(component, view, LayoutIds.item_team_user_details);
    }

    @NonNull
    public static ItemTeamUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflateStandalone with the default component: no parent and no attaching.
        return inflateStandalone(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTeamUserDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateIntoParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTeamUserDetailsBinding inflateStandalone(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The cast narrows the inflated result to this type; the caller must attach the root.
        return (ItemTeamUserDetailsBinding) inflateInternal(inflater, LayoutIds.item_team_user_details, (ViewGroup) null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemTeamUserDetailsBinding inflateIntoParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // With attachToParent false, parent only supplies the root's layout params, which is the
        // usual form in a list adapter.
        return (ItemTeamUserDetailsBinding) inflateInternal(inflater, LayoutIds.item_team_user_details, parent, attachToParent, component);
    }

    /**
     * The Impl's setter marks bit 0 dirty and requests a rebind. Assigning the field alone
     * does neither.
     */
    public abstract void setFinishedChildren(@Nullable FinishedChildren item);

    @Nullable
    public FinishedChildren getFinishedChildren() {
        // Returns the field as it is, so it is null until an item is set.
        return mFinishedChildren;
    }
}
