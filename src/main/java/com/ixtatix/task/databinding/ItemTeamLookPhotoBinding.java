/*
 * Binds the team photo viewing list item layout, which shows a photo, a name, a date and a count.
 * One bindable FinishedChildren value drives the item. The static factories either attach to an
 * existing view or inflate the layout. Each passes the item_team_look_photo layout id to the
 * ViewDataBinding helpers, with DataBindingUtil's default component unless another is supplied.
 * The value goes in through an abstract setter and is read back from the protected field by a
 * getter.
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

import app.res4.LayoutIds;

public abstract class ItemTeamLookPhotoBinding extends ViewDataBinding {
    /**
     * Bindable property holding the item shown; it stays null until a setter assigns it.
     */
    @Bindable
    protected FinishedChildren mFinishedChildren;
    @NonNull
    public final ShapeableImageView photoImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView countText;

    /**
     * The four views are taken in the order photo, name, date, count; a subclass must pass its
     * looked-up views in that order.
     */
    public ItemTeamLookPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView photoImage, TextView nameText, TextView dateText, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoImage = photoImage;
        this.nameText = nameText;
        this.dateText = dateText;
        this.countText = countText;
    }

    public static ItemTeamLookPhotoBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTeamLookPhotoBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The view must come from item_team_look_photo, since that id selects the binding type the
        // library creates.
        return (ItemTeamLookPhotoBinding) bind(component, view, LayoutIds.item_team_look_photo);
    }

    @NonNull
    public static ItemTeamLookPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflateStandalone with the default component: no parent and no attaching.
        return inflateStandalone(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTeamLookPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateIntoParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTeamLookPhotoBinding inflateStandalone(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is inflated without a parent, so the caller must attach it, for example from a
        // list adapter.
        return (ItemTeamLookPhotoBinding) inflateInternal(inflater, LayoutIds.item_team_look_photo, (ViewGroup) null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemTeamLookPhotoBinding inflateIntoParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is false, parent still supplies the root's layout params, which is
        // the usual form inside a RecyclerView adapter.
        return (ItemTeamLookPhotoBinding) inflateInternal(inflater, LayoutIds.item_team_look_photo, parent, attachToParent, component);
    }

    /**
     * Implemented by the generated subclass. Assigning the field directly skips it.
     */
    public abstract void setFinishedChildren(@Nullable FinishedChildren item);

    @Nullable
    public FinishedChildren getFinishedChildren() {
        return mFinishedChildren;
    }
}
