/*
 * Concrete binding for the publish-dynamic layout that maps its views into a 26-slot array and
 * wires one click listener onto seven of them. Slots 8 to 25 are resolved by view id through
 * sViewsWithIds. Slots 0 to 7 hold the root and the seven views located by binding tags, and those
 * are the same seven that receive the listener. setClickListener or invalidateAll sets a bit and
 * requests a rebind. executeBindings then copies and clears the flags under the lock before
 * reassigning the listener.
 */
package com.velritor.publish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarovan.home.BindingIds;
import app.res2.IdRes;

public class ActivityPublishDynamicBindingImpl extends ActivityPublishDynamicBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Several fields take views whose ids differ from the field name: tvRecordLabel is
        // tv_record in slot 19, dtvTag is tv_tag in slot 14, dtvLocation is location in slot 22
        // and rvRecipients is recycler_view in slot 12.
        sViewsWithIds.put(IdRes.toolbar, 8);
        sViewsWithIds.put(IdRes.toolbar_tv, 9);
        sViewsWithIds.put(IdRes.cl, 10);
        sViewsWithIds.put(IdRes.et_content, 11);
        sViewsWithIds.put(IdRes.recycler_view, 12);
        sViewsWithIds.put(IdRes.view, 13);
        sViewsWithIds.put(IdRes.tv_tag, 14);
        sViewsWithIds.put(IdRes.rv_tag, 15);
        sViewsWithIds.put(IdRes.iv_go_1, 16);
        sViewsWithIds.put(IdRes.view1, 17);
        sViewsWithIds.put(IdRes.cl_record, 18);
        sViewsWithIds.put(IdRes.tv_record, 19);
        sViewsWithIds.put(IdRes.iv_go_2, 20);
        sViewsWithIds.put(IdRes.view2, 21);
        sViewsWithIds.put(IdRes.location, 22);
        sViewsWithIds.put(IdRes.tv_location, 23);
        sViewsWithIds.put(IdRes.iv_go_3, 24);
        sViewsWithIds.put(IdRes.view3, 25);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityPublishDynamicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 26 covers the root, the seven tagged views and the eighteen id entries
        // above, and it must cover every slot index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public ActivityPublishDynamicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow field order. For example, cl takes slot 10 while clBack takes
        // slot 4. Recheck every index when the layout changes.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.velritor.widget.EditTextWithScrollView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.velritor.widget.DrawableTextView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (com.velritor.widget.DrawableTextView) bindings[14]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[25]
            );
        // Clears binding tags on exactly the tagged slots 0 to 7 once they are captured. Views
        // found by id are left alone.
        this.clBack.setTag(null);
        this.clLocation.setTag(null);
        this.ivAction1.setTag(null);
        this.ivAction2.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTag.setTag(null);
        this.tvRecord.setTag(null);
        this.tvHint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which still passes the 0x3 mask, so all
                // seven views are given the listener again, or null.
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
        // Only clickListener is recognised. Any other id returns false without changing state.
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
            // Example: flags of 0x0 become 0x1. Since 0x1 & 0x3 is nonzero, the next pass assigns
            // the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding observes no fields, having a local field count of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen under one lock, so a bit set after the reset survives
            // to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        if ((dirtyFlags & 0x3L) != 0) {
            this.clBack.setOnClickListener(clickListener);
            this.clLocation.setOnClickListener(clickListener);
            this.ivAction1.setOnClickListener(clickListener);
            this.ivAction2.setOnClickListener(clickListener);
            this.tvTag.setOnClickListener(clickListener);
            this.tvRecord.setOnClickListener(clickListener);
            this.tvHint.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
