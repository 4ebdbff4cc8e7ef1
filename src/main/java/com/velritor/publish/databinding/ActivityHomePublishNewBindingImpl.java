/*
 * Implements the publish menu binding: one click listener is stored by setClickListener or
 * setVariable and applied to the three options and the close button in executeBindings. Bit 0x1
 * marks a new listener and bit 0x2 marks a full invalidation, and either one triggers the listener
 * pass. The constructor ends with invalidateAll, so the first frame assigns the listener, or null,
 * even if none was set.
 */
package com.velritor.publish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarovan.home.BindingIds;

public class ActivityHomePublishNewBindingImpl extends ActivityHomePublishNewBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Both maps are null, so every view is found through its binding tag alone rather than by
        // id.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActivityHomePublishNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityHomePublishNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map unevenly to fields: optionOne is slot 3, optionTwo slot 1, optionThree slot 2,
        // closeButton slot 4, and slot 0, the root, is the MotionLayout.
        super(bindingComponent, root, 0
            , (com.velritor.widget.DrawableTextView) bindings[3]
            , (com.velritor.widget.DrawableTextView) bindings[1]
            , (com.velritor.widget.DrawableTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            );
        this.optionOne.setTag(null);
        this.optionTwo.setTag(null);
        this.optionThree.setTag(null);
        this.closeButton.setTag(null);
        // The root is also motionLayout, so its binding tag is cleared here and setRootTag then
        // attaches this binding to it.
        this.motionLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is refused with false and leaves the listener as it was.
        if (BindingIds.clickListener == variableId) {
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.clickListener);
        // The views keep the old listener until the scheduled pass runs; executePendingBindings
        // applies it at once.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // After construction the flags are 0x2 and after setClickListener they are 0x1, and the
        // mask 0x3 catches either. All four views share one listener, so it must branch on the
        // clicked view; motionLayout gets none.
        if ((dirtyFlags & 0x3L) != 0) {
            this.optionOne.setOnClickListener(clickListener);
            this.optionTwo.setOnClickListener(clickListener);
            this.optionThree.setOnClickListener(clickListener);
            this.closeButton.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
