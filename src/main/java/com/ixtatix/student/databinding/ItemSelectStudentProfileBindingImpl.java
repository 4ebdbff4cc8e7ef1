/*
 * Fills a child row's two text lines from a MyChildItem. setMyChildItem stores the item, sets bit
 * 0x1 and requests a rebind. executeBindings then works out both strings from the item and writes
 * them together. The avatar is only held, found by id, for other code to fill.
 */
package com.ixtatix.student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarovan.home.BindingIds;
import app.resources2.ViewIds;

/**
 * Concrete item_select_student_profile binding: the child's name (slot 1) and school and class
 * (slot 2) from myChildItem; the avatar is found by id and loaded by the adapter.
 */
public class ItemSelectStudentProfileBindingImpl extends ItemSelectStudentProfileBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the avatar is found by id. Slots 1 and 2 are the bound texts.
        sViewsWithIds.put(ViewIds.iv, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSelectStudentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the two texts and the avatar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemSelectStudentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slots: avatar at 3, primary text at 1, secondary text at 2.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit, so the first bind writes both texts even before an item is
                // set.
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
        // Any other id returns false, and a value that is not a MyChildItem fails its cast.
        if (BindingIds.myChildItem == variableId) {
            setMyChildItem((com.velritor.commonlibrary.model.entity.student.MyChildItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMyChildItem(@Nullable com.velritor.commonlibrary.model.entity.student.MyChildItem MyChildItem) {
        this.mMyChildItem = MyChildItem;
        synchronized(this) {
            // Set under the lock that executeBindings clears the flags under, so an item set
            // during a bind is written on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.myChildItem);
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
        com.velritor.commonlibrary.model.entity.student.MyChildItem item = mMyChildItem;
        // Both start null, so a null item clears both lines, which keeps a reused row from showing
        // an earlier child.
        java.lang.String name = null;
        java.lang.String place = null;
        // 0x3 is myChildItem or full rebind. Both lines are always written together.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                name = item.getRealName();
                // A null school or class becomes an empty string around the single space. For
                // example, school "A" with no class gives "A ", and both null give " ".
                place = (item.getSchoolName() == null ? "" : item.getSchoolName()) + " " + (item.getClassName() == null ? "" : item.getClassName());
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, place);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myChildItem
        flag 1 (0x2L): null
    flag mapping end*/
}
