/*
 * Binds an album-year list item by keeping a two-bit dirty mask for its single item value.
 * Construction maps three views, clears the tags used to find them and invalidates the binding.
 * setItem records the item and requests a rebind. executeBindings then builds the year text from
 * the item and sets it on the year text view. No fields are observed, so onFieldChange never
 * reports a change.
 */
package com.ixtatix.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarovan.home.BindingIds;
import app.resources2.ViewIds;

public class ItemHomeAlbumTimeBindingImpl extends ItemHomeAlbumTimeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes.
        sIncludes = null;
        // Only the image view is found by id, landing in slot 2; the year text is found by its
        // tag, landing in slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.iv, 2);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHomeAlbumTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 for the root, 1 for the year text and 2 for the image
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemHomeAlbumTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag used to find the year text, while the image view found by id keeps its
        // tag.
        this.yearText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 0x2, which is inside the 0x3 mask, so the text is rebuilt.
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
        // Only the item variable is accepted; any other id returns false.
        boolean variableSet = true;
        if (BindingIds.item == variableId) {
            setItem((com.velritor.commonlibrary.model.entity.student.StudentImgYearItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.velritor.commonlibrary.model.entity.student.StudentImgYearItem Item) {
        // Stored first, then flag 0x1 is set and a rebind is requested, so the update happens on
        // the next pass.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there are no field changes to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock so that concurrent setItem calls
        // carry over to the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritor.commonlibrary.model.entity.student.StudentImgYearItem item = mItem;
        java.lang.String itemYear = null;
        java.lang.String javaLangStringYear = null;

        // The mask 0x3 covers the item flag 0x1 and the invalidate flag 0x2; for example, after
        // setItem the flags are 0x1 and 0x1 & 0x3 is 1.
        if ((dirtyFlags & 0x3L) != 0) {



                // getYear is called only when the item is non-null, so a null item leaves itemYear
                // null.
                if (item != null) {
                    // read item.year
                    itemYear = item.getYear();
                }


                // Appends a fixed suffix string to the year.
                javaLangStringYear = (itemYear) + ("\u5e74");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Same mask as above, so the text is set only on a pass where it was recomputed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yearText, javaLangStringYear);
        }
    }
    /**
     * All bits start set until the constructor's invalidateAll replaces them with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
