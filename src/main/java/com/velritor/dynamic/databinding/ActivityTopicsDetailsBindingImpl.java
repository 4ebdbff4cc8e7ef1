/*
 * Concrete binding for activity_topics_details. It maps the inflated view tree into an 11-slot
 * array, with the head_topics_details include nested inside the collapsing toolbar. It tracks
 * three dirty bits in mDirtyFlags: 0x1 for a head change, 0x2 for a new click listener and 0x4 for
 * a full invalidation. setClickListener and onFieldChange set bits and request a rebind.
 * executeBindings then copies and clears the bits under the lock, sets the listener on the back
 * button and tvAction when needed, and always runs the head binding's pending work. invalidateAll,
 * hasPendingBindings and setLifecycleOwner forward to head, so the two bindings stay in step.
 */
package com.velritor.dynamic.databinding;

import com.drarovan.home.BindingIds;
import app.res.ViewIds;
import app.res.LayoutIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class ActivityTopicsDetailsBindingImpl extends ActivityTopicsDetailsBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The size 11 matches the bindings array. Slot 3, the CollapsingToolbarLayout, holds the
        // include, whose binding goes into slot 4.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(3,
                new String[] {"head_topics_details"},
                new int[] {4},
                new int[] {LayoutIds.head_topics_details});
        // These views are found by id and placed in slots 5 to 10. Slots 0 to 3 are found through
        // their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.status_bar_view, 5);
        sViewsWithIds.put(ViewIds.view, 6);
        sViewsWithIds.put(ViewIds.tv_num, 7);
        sViewsWithIds.put(ViewIds.swipe_topics, 8);
        sViewsWithIds.put(ViewIds.app_bar, 9);
        sViewsWithIds.put(ViewIds.rv_topics, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout mboundView3;

    public ActivityTopicsDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills all 11 slots before the real constructor casts
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityTopicsDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match sViewsWithIds and the include table. For example, ViewIds.view
        // was put at 6, so bindings[6] becomes viewDivider.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (com.velritor.dynamic.databinding.HeadTopicsDetailsBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.view.View) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[6]
            );
        // Registers head as a child, so changes in it reach onFieldChange as local field 0.
        setContainedBinding(this.head);
        // Clears the tag the layout used to locate this view, so the tag is free for other use.
        this.backButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvAction.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting value is replaced by 0x4 and
        // a first full bind gets scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops any pending 0x1 or 0x2 bits; the
                // full-invalidation bit covers them anyway.
                mDirtyFlags = 0x4L;
        }
        head.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one, even when this
        // binding's own flags are 0.
        if (head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This binding handles only the clickListener id; any other id returns false, so the
        // caller can try another binding.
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
            // The flag is set under the lock, and notify and rebind run outside it, so the lock is
            // not held during listener callbacks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        head.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is head, the only observed field, matching the count of 1 passed
                // to super. Other ids return false.
                return onChangeHeadTopicsDetails((com.velritor.dynamic.databinding.HeadTopicsDetailsBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHeadTopicsDetails(com.velritor.dynamic.databinding.HeadTopicsDetailsBinding HeadTopicsDetails, int fieldId) {
        // Only a whole-object change marks head dirty. A change to a single property of head
        // returns false and sets no flag.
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
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // 0x6 covers a new listener or a full invalidation. After invalidateAll the flags are 0x4,
        // and 0x4 & 0x6 is non-zero, so both views get the listener. A head-only change gives 0x1,
        // and 0x1 & 0x6 is 0, so the listeners are left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            this.backButton.setOnClickListener(clickListener);
            this.tvAction.setOnClickListener(clickListener);
        }
        // This runs whatever the flags are, because head keeps its own dirty state.
        executeBindingsOn(head);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): head
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
