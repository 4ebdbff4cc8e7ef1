/*
 * Fills the team user details item from one FinishedChildren value. The constructor resolves six
 * views: three by their binding tags and two images through viewIdMap, plus the root.
 * setFinishedChildren stores the item, sets bit 0 of dirtyFlags and requests a rebind, while
 * invalidateAll sets bit 1. When either bit is present, executeBindings reads the child name,
 * creation time and completion flag from the item and writes them to the name text, the time
 * text's visibility and the status label. Flags are read and cleared under the instance lock, so a
 * change made during binding waits for the next pass.
 */
package com.ixtatix.task.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.velritor.commonlibrary.model.entity.task.FinishedChildren;
import com.velritor.widget.DrawableTextView;

import bindingadapter.ImageBindingAdapter;
import com.drarovan.home.BindingIds;
import app.res4.ViewIds;

public class ItemTeamUserDetailsBindingImpl extends ItemTeamUserDetailsBinding {
    @Nullable
    public static final IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        includes = null;
        // Slots 1 to 3 are the tagged name, time and status views; the two images have no binding
        // tag and are found by id, taking slots 4 and 5.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.iv_head, 4);
        viewIdMap.put(ViewIds.iv, 5);
    }

    public ItemTeamUserDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 covers the root, the three tagged views and the two ID-mapped images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    public ItemTeamUserDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 (iv) becomes photoImage and slot 4 (iv_head) becomes headImage, matching the
        // parent constructor's photo-then-head order.
        super(bindingComponent, root, 0, (ShapeableImageView)bindings[5], (ShapeableImageView)bindings[4], (TextView)bindings[1], (TextView)bindings[2], (DrawableTextView)bindings[3]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        // Clears the binding tags used for lookup on the three bound views, now that the fields
        // hold them.
        this.nameText.setTag((Object)null);
        this.timeText.setTag((Object)null);
        this.statusText.setTag((Object)null);
        this.setRootTag(root);
        // Sets bit 1 and requests a rebind, so the first pass runs even if no item is ever set,
        // and shows the empty state.
        this.invalidateAll();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 means a full rebind; it is kept apart from bit 0, which setFinishedChildren
            // uses.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the finishedChildren id is accepted; for any other id nothing is stored and false
        // is returned.
        if (BindingIds.finishedChildren == variableId) {
            this.setFinishedChildren((FinishedChildren)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setFinishedChildren(@Nullable FinishedChildren Finishedchildren) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // item.
        this.mFinishedChildren = Finishedchildren;
        synchronized(this) {
            // OR-ing keeps any bit 1 that is already pending from invalidateAll.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BindingIds.finishedChildren);
        super.requestRebind();
    }

    public void executeBindings() {
        long dirtyFlagsLocal = 0L;
        synchronized(this) {
            // The flags are copied and reset together under the lock, so a setter call that
            // arrives during this pass sets bit 0 again and triggers another pass.
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        FinishedChildren finishedChildrenJavaLangObjectNull = this.mFinishedChildren;
        boolean complete_isEmptyBoolean = false;
        boolean javaLangBooleanFalse = false;
        int complete_isEmptyViewVISIBLEViewGONE = 0;
        String finishedChildrenCreateAt = null;
        String finishedChildrenChildName = null;
        String complete_isEmptyTextUtilsIsEmptyFinishedChildreng = null;
        // Bit 0: the item changed; bit 1: full rebind requested.
        if ((dirtyFlagsLocal & 3L) != 0L) {
            // With a null item the defaults remain: null name, not complete, null time. That hides
            // the time text and selects the second status label.
            if (finishedChildrenJavaLangObjectNull != null) {
                finishedChildrenCreateAt = finishedChildrenJavaLangObjectNull.getCreateAt();
                javaLangBooleanFalse = finishedChildrenJavaLangObjectNull.isComplete();
                finishedChildrenChildName = finishedChildrenJavaLangObjectNull.getChildName();
            }

            if ((dirtyFlagsLocal & 3L) != 0L) {
                if (javaLangBooleanFalse) {
                    dirtyFlagsLocal |= 32L;
                } else {
                    dirtyFlagsLocal |= 16L;
                }
            }

            // Only a null createAt hides the time text; an empty string still leaves it visible.
            complete_isEmptyBoolean = finishedChildrenCreateAt == null;
            // The first label is shown when the item is complete and the second otherwise.
            complete_isEmptyTextUtilsIsEmptyFinishedChildreng = javaLangBooleanFalse ? "已发布" : "未发布";
            if ((dirtyFlagsLocal & 3L) != 0L) {
                if (complete_isEmptyBoolean) {
                    dirtyFlagsLocal |= 8L;
                } else {
                    dirtyFlagsLocal |= 4L;
                }
            }

            // 8 is View.GONE and 0 is View.VISIBLE. For example, createAt null gives GONE, while a
            // non-null value such as any timestamp string gives VISIBLE.
            complete_isEmptyViewVISIBLEViewGONE = complete_isEmptyBoolean ? 8 : 0;
        }

        if ((dirtyFlagsLocal & 3L) != 0L) {
            // Example: an item with a child name, complete true and createAt null sets the name,
            // hides the time text, marks the status view as complete and shows the first label.
            TextViewBindingAdapter.setText(this.nameText, finishedChildrenChildName);
            this.timeText.setVisibility(complete_isEmptyViewVISIBLEViewGONE);
            // The completion state is applied to the status view before its text is set.
            ImageBindingAdapter.setCompleteState(this.statusText, javaLangBooleanFalse);
            TextViewBindingAdapter.setText(this.statusText, complete_isEmptyTextUtilsIsEmptyFinishedChildreng);
        }

    }
}
