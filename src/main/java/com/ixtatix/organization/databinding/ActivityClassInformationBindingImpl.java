/*
 * Concrete binding for the class-information form, using a 22-slot array that mapBindings fills.
 * Slot 0 is the root and slots 1 to 6 are the six views that receive the click listener. Slots 7
 * to 21 hold the views found by id. The layout has no includes and no observed fields, so the only
 * state is one dirty bit for the listener plus an initial full-refresh bit. executeBindings clears
 * the flags under a lock and, when either bit is set, gives the same listener to the confirm and
 * cancel buttons, the avatar, two drawable texts and the school input.
 */
package com.ixtatix.organization.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityClassInformationBindingImpl extends ActivityClassInformationBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout contains no included layouts.
        sIncludes = null;
        // The views mapped by resource id take slots 7 to 21; the constructor casts them into
        // fields that are only referenced, never bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.res3.ViewIds.title, 7);
        sViewsWithIds.put(app.res3.ViewIds.cl, 8);
        sViewsWithIds.put(app.res3.ViewIds.school, 9);
        sViewsWithIds.put(app.res3.ViewIds.tv_school_name, 10);
        sViewsWithIds.put(app.res3.ViewIds.view1, 11);
        sViewsWithIds.put(app.res3.ViewIds.grade, 12);
        sViewsWithIds.put(app.res3.ViewIds.view2, 13);
        sViewsWithIds.put(app.res3.ViewIds.tv_class_title, 14);
        sViewsWithIds.put(app.res3.ViewIds.view3, 15);
        sViewsWithIds.put(app.res3.ViewIds.tv_info, 16);
        sViewsWithIds.put(app.res3.ViewIds.name, 17);
        sViewsWithIds.put(app.res3.ViewIds.view4, 18);
        sViewsWithIds.put(app.res3.ViewIds.card, 19);
        sViewsWithIds.put(app.res3.ViewIds.tv_card, 20);
        sViewsWithIds.put(app.res3.ViewIds.view5, 21);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityClassInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is one past the highest slot used, 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public ActivityClassInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since nothing here is observed; this matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[20]
            , (com.velritor.widget.DrawableTextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (com.velritor.widget.DrawableTextView) bindings[2]
            , (com.velritor.widget.DrawableTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[21]
            );
        // Clears the binding tags of the views that mapBindings located by tag; the root is
        // retagged by setRootTag.
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.avatarImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstDrawableText.setTag(null);
        this.secondDrawableText.setTag(null);
        this.schoolInput.setTag(null);
        setRootTag(root);
        // Sets the initial dirty bit so the first binding pass applies the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x2, which still falls inside the 0x3 mask in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No child bindings exist, so the own flags alone decide whether bindings are pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the clickListener id is handled; for any other id the method returns false and
        // changes nothing.
        if (com.drarovan.home.BindingIds.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 marks the listener as changed; requestRebind then schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.drarovan.home.BindingIds.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a listener set while binding runs leaves a new bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // After construction the flags are 0x2, and 0x2 & 0x3 = 2, so the listener is applied even
        // when it is null. After setClickListener the flags are 0x1 and the same branch runs.
        if ((dirtyFlags & 0x3L) != 0) {

            // All six views share one listener, which receives the clicked View as its argument.
            this.confirmButton.setOnClickListener(clickListener);
            this.cancelButton.setOnClickListener(clickListener);
            this.avatarImage.setOnClickListener(clickListener);
            this.firstDrawableText.setOnClickListener(clickListener);
            this.secondDrawableText.setOnClickListener(clickListener);
            // A non-null listener also makes the edit text clickable, as setOnClickListener does
            // for any view.
            this.schoolInput.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
