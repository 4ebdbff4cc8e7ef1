/*
 * Fills a subject-choice row from a SubjectItem. setSubjectItem stores the item, raises dirty bit
 * 0 and requests a rebind. executeBindings later copies the item's choose flag into the image
 * view's selected state and its name into the TextView. No view is mapped through an id table: the
 * array holds the root at slot 0, the text at slot 1 and the image at slot 2. The flags are read
 * and reset under the object lock.
 */
package com.ixtatix.organization.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarovan.home.BindingIds;

public class ItemChooseSubjectBindingImpl extends ItemChooseSubjectBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null means no slot is assigned from a view id.
        sViewsWithIds = null;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChooseSubjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 3 matches slots 0 to 2, which the constructor casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemChooseSubjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image is passed before the text because that is the parent constructor's order, even
        // though their slot numbers run the other way.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Sets bit 1, so the first pass runs even if no item is ever set. In that case the flags
        // are 0x2, the 0x3 mask passes, the item is null, and the image is set unselected with
        // null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 forces a full pass without marking the item itself as changed.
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
        // Any other variable id leaves the binding untouched and returns false, so callers can
        // detect a variable the layout does not declare.
        if (BindingIds.subjectItem == variableId) {
            setSubjectItem((com.velritor.commonlibrary.model.entity.organization.SubjectItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubjectItem(@Nullable com.velritor.commonlibrary.model.entity.organization.SubjectItem SubjectItem) {
        this.mSubjectItem = SubjectItem;
        synchronized(this) {
            // OR keeps any pending bit 1 from invalidateAll. For example, after 0x2 is set, this
            // leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told of the change before the rebind is scheduled.
        notifyPropertyChanged(BindingIds.subjectItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and then cleared under the lock, so bits set by a setter during
            // the pass survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritor.commonlibrary.model.entity.organization.SubjectItem subjectItem = mSubjectItem;
        boolean subjectItemIsChoose = false;
        java.lang.String subjectItemName = null;

        // The 0x3 mask accepts either bit: flags of 0x1 after a setter call or 0x2 after
        // invalidateAll both enter, and only 0 skips.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null item keeps the defaults of false and null.
                if (subjectItem != null) {
                    // read subjectItem.isChoose()
                    subjectItemIsChoose = subjectItem.isChoose();
                    // read subjectItem.name
                    subjectItemName = subjectItem.getName();
                }
        }
        // Both view writes share the mask, so the image state and the name always update together.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageView.setSelected(subjectItemIsChoose);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, subjectItemName);
        }
    }
    // bit 0: subject item changed, bit 1: rebind everything
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
