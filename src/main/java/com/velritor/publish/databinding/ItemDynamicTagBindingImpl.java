/*
 * Binds the item_dynamic_tag layout, a single text label found by id, to one tag item's title.
 * Storing an item through setVariable or setTagItem sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. When either bit is set, executeBindings copies the item's title into
 * the label, provided an item is present.
 */
package com.velritor.publish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritor.publish.R;

/**
 * ItemDynamicTagBinding as the layout item_dynamic_tag lays it out: every view is found by its id.
 */
public class ItemDynamicTagBindingImpl extends ItemDynamicTagBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No includes. The label is the only view found by id, in slot 1.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label, 1);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDynamicTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemDynamicTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, because the tag item's own changes are not observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full invalidate bit, separate from the item bit 0x1.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other id. A value that is not a TagItem fails the cast under this
        // id.
        if (com.drarovan.home.BindingIds.tagItem == variableId) {
            setTagItem((com.velritor.commonlibrary.model.entity.dynamic.TagItem) variable);
            return true;
        }
        return false;
    }

    public void setTagItem(@Nullable com.velritor.commonlibrary.model.entity.dynamic.TagItem tagItem) {
        this.mTagItem = tagItem;
        synchronized(this) {
            // OR keeps a pending invalidate: 0x2 becomes 0x3, and both bits are cleared in one
            // pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers hear the tagItem change before the rebind is scheduled.
        notifyPropertyChanged(com.drarovan.home.BindingIds.tagItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Either bit triggers the update. A null item skips it, so the label keeps whatever text
        // it had before.
        if ((dirtyFlags & 0x3L) != 0 && mTagItem != null) {
            label.setText(mTagItem.getTitle());
        }
    }

    /**
     * All bits start set. The constructor's invalidateAll replaces this value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
