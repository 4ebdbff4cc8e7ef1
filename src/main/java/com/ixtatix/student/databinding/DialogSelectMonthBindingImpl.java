/*
 * Wires the month dialog's arrows and its all-months text to one click listener, and drives that
 * text's selected state. setMonthSelected and setClickListener each store a value, set their own
 * dirty bit and request a rebind. executeBindings takes the bits and updates only the views whose
 * inputs changed, so setting one variable leaves the other's views untouched.
 */
package com.ixtatix.student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarovan.home.BindingIds;
import app.resources2.ViewIds;

/**
 * Concrete dialog_select_month binding: the click listener goes to the two arrows and "全部"
 * (slots 1 to 3); "全部" shows as selected while no month is (monthSelected false).
 */
public class DialogSelectMonthBindingImpl extends DialogSelectMonthBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views. Slots 1 to 3 are left for the two arrows and the all-months text, which
        // are bound below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.tv_title, 4);
        sViewsWithIds.put(ViewIds.rv, 5);
        sViewsWithIds.put(ViewIds.tv_confirm, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView3;

    public DialogSelectMonthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, three bound views and three id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DialogSelectMonthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.velritor.widget.DrawableTextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconLeft.setTag(null);
        this.iconRight.setTag(null);
        // The all-months text has no id, so it is held here by its slot rather than as a field of
        // the base binding.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, placed above the two variable bits.
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false, and a value of the wrong type fails its cast.
        if (BindingIds.monthSelected == variableId) {
            setMonthSelected((java.lang.Boolean) variable);
        }
        else if (BindingIds.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMonthSelected(@Nullable java.lang.Boolean MonthSelected) {
        this.mMonthSelected = MonthSelected;
        synchronized(this) {
            // Set under the same lock that executeBindings resets the flags under, so no change is
            // lost between the snapshot and the reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.monthSelected);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.clickListener);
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
            // The snapshot and the reset happen together; a setter that runs after this point
            // schedules another pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // A null Boolean unboxes to false, so with no value set the all-months text shows as
        // selected.
        boolean monthSelected = androidx.databinding.ViewDataBinding.safeUnbox(mMonthSelected);
        // 0x6 is clickListener or full rebind. Setting only monthSelected leaves 0x1, and 0x1 &
        // 0x6 is 0, so the listeners stay as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            this.iconLeft.setOnClickListener(clickListener);
            this.iconRight.setOnClickListener(clickListener);
            this.mboundView3.setOnClickListener(clickListener);
        }
        // 0x5 is monthSelected or full rebind. monthSelected true makes the text unselected, and
        // false selects it.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView3.setSelected(!monthSelected);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): monthSelected
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
