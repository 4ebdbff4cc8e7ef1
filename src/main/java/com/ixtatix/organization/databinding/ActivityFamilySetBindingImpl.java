/*
 * Drives the family-settings views from three variables (name text, avatar URL and click listener)
 * and also drives the included toolbar binding as a child. Each setter sets its own dirty bit and
 * requests a rebind. executeBindings takes and clears the bits under the lock, updates the views
 * whose masks match, then runs the child binding. Full invalidation, pending-binding checks and
 * the lifecycle owner are all passed on to toolbarBinding, so the child stays in step with this
 * binding.
 */
package com.ixtatix.organization.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.layoutres.BaseViewIds;

import com.drarovan.home.BindingIds;
import app.res3.DrawableIds;
import app.res3.ViewIds;

import bindingadapter.ImageBindingAdapter;

public class ActivityFamilySetBindingImpl extends ActivityFamilySetBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The IncludedLayouts table is sized 8 to match the bindings array. The base_toolbar
        // include sits in the root container (index 0) and its binding is stored in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
            , new String[] {"base_toolbar"}
            , new int[] {4}
            , new int[] {BaseViewIds.base_toolbar});
        // Slots 5 to 7 are filled by looking up these view ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.iv_take_photos, 5);
        sViewsWithIds.put(ViewIds.view, 6);
        sViewsWithIds.put(ViewIds.tv, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFamilySetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings allocates 8 slots, inflates the include's binding into slot 4 and finds the
        // other views inside root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityFamilySetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the included toolbar binding.
        super(bindingComponent, root, 1
            , (com.velritor.commonlibrary.databinding.BaseToolbarBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[6]
            );
        // Registers toolbarBinding as this binding's child in local field 0, so its change
        // notifications reach onFieldChange.
        setContainedBinding(this.toolbarBinding);
        this.saveButton.setTag(null);
        this.nameInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(root);
        // Schedules a first full pass so every view is filled before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // A full invalidation is passed to the include as well, so its views refresh in the same
        // cycle.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the child also counts as pending here.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.avatarUrl == variableId) {
            setAvatarUrl((java.lang.String) variable);
        }
        else if (BindingIds.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BindingIds.text == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            // Ids not declared by this layout return false, so the caller knows the variable was
            // not applied.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            // Flag 0x8 falls only under the 0x18 mask, so just nameInput is updated.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.text);
        super.requestRebind();
    }
    @Override
    public void setAvatarUrl(@Nullable java.lang.String AvatarUrl) {
        this.mAvatarUrl = AvatarUrl;
        synchronized(this) {
            // Flag 0x2 falls only under the 0x12 mask, so just the avatar image is reloaded.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.avatarUrl);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Flag 0x4 falls only under the 0x14 mask, so both the save button and the avatar get
            // the new listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the included binding observes with the same lifecycle as this
        // one.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((com.velritor.commonlibrary.databinding.BaseToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbarBinding(com.velritor.commonlibrary.databinding.BaseToolbarBinding ToolbarBinding, int fieldId) {
        // Only a whole-object notification from the child sets flag 0x1; any other property id
        // returns false.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are copied and zeroed under the lock, a change that arrives during
            // this pass sets fresh bits and triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String avatarUrl = this.mAvatarUrl;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        java.lang.String text = this.mText;

        // Example: after only setText("A"), dirtyFlags is 0x8. 0x8 & 0x14 and 0x8 & 0x12 are zero,
        // and 0x8 & 0x18 is nonzero, so only nameInput changes. The full-pass bit 0x10 satisfies
        // all three masks.
        if ((dirtyFlags & 0x14L) != 0) {

            this.saveButton.setOnClickListener(clickListener);
            this.avatarImage.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the contents match the current
            // text. Setting the same name again therefore leaves the edit field and its cursor
            // alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, text);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The fallback drawable is resolved from the avatar view's context each time the URL
            // changes or a full pass runs, and a null URL is passed to loadImage unchanged.
            ImageBindingAdapter.loadImage(this.avatarImage, avatarUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(avatarImage.getContext(), DrawableIds.ic_family));
        }
        // This runs at the end of every pass, whatever the flags, so the child's own pending
        // changes are flushed after this layout's views.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarBinding
        flag 1 (0x2L): avatarUrl
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): text
        flag 4 (0x10L): null
    flag mapping end*/
}
