/*
 * Binds the item_start_task layout. The constructor collects the root and two id-tagged views into
 * an array, passes the cover and title up to the base class and queues a first bind through
 * invalidateAll. Changes are kept as bits in mDirtyFlags, which are read and written under the
 * object's lock: setItem adds 0x1, invalidateAll sets 0x2, and executeBindings takes and clears
 * the flags, then copies the item's title into tvTitle. This class never writes ivCover.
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
 * ItemStartTaskBinding as the layout item_start_task lays it out: every view is found by its id.
 */
public class ItemStartTaskBindingImpl extends ItemStartTaskBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These are array slots 1 and 2; slot 0 is the root layout, which the private constructor
        // reads.
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemStartTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the array length: the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemStartTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending 0x1 is replaced; 0x2 alone still passes
            // the 0x3 mask in executeBindings, so the title is rebound either way.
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
        if (com.drarovan.home.BindingIds.item == variableId) {
            setItem((com.velritor.commonlibrary.model.entity.template.SignTemplateItem) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable com.velritor.commonlibrary.model.entity.template.SignTemplateItem item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.drarovan.home.BindingIds.item);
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
        // Either bit leads to the same work. For example, setItem(x) leaves the flags at 0x1, and
        // 0x1 & 0x3 is 1, so the title is set; with a null item the title keeps its old text.
        if ((dirtyFlags & 0x3L) != 0 && mItem != null) {
            tvTitle.setText(mItem.getTitle());
        }
    }

    /**
     * Every bit stays set until the constructor's invalidateAll overwrites them with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
