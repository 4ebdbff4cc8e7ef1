/*
 * Binds a topic header layout: a TagItem fills the title and count texts, and one click listener
 * goes to both the expand and collapse buttons. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits and updates
 * only the views those bits cover, with 0x4 standing for the full refresh.
 */
package com.velritor.dynamic.databinding;

import com.drarovan.home.BindingIds;
import app.res.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * head_topics_details: 0 is the root, 1 the title and 2 the count (from tagItem), 3 and 4 the
 * expand and collapse buttons (clickListener); 5 to 8 are plain id views.
 */
public class HeadTopicsDetailsBindingImpl extends HeadTopicsDetailsBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view found by id, not by binding tag, to its slot in the bindings array; the
        // slots must match the indexes the constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.iv_cover, 5);
        sViewsWithIds.put(ViewIds.tv_description, 6);
        sViewsWithIds.put(ViewIds.tv_like, 7);
        sViewsWithIds.put(ViewIds.view, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HeadTopicsDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8, covering the tagged views and the four id views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public HeadTopicsDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked; a view of the wrong
        // type at a slot throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.velritor.widget.DrawableTextView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (com.velritor.widget.DrawableTextView) bindings[4]
            , (com.ctetin.expandabletextviewlibrary.ExpandableTextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.velritor.widget.DrawableTextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.countText.setTag(null);
        this.expandView.setTag(null);
        this.collapseView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-refresh bit and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for any id other than tagItem and clickListener; a value of the wrong type
        // throws ClassCastException.
        if (BindingIds.tagItem == variableId) {
            setTagItem((com.velritor.commonlibrary.model.entity.dynamic.TagItem) variable);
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
    public void setTagItem(@Nullable com.velritor.commonlibrary.model.entity.dynamic.TagItem TagItem) {
        // The field is written before the flag is set under the lock, so the bind pass that sees
        // 0x1 also sees the new item.
        this.mTagItem = TagItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tagItem);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a setter called during this pass
            // sets a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritor.commonlibrary.model.entity.dynamic.TagItem tagItem = mTagItem;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String tagItemTitle = null;
        java.lang.String tagItemCountText = null;

        // 0x5 matches tagItem or the full refresh: after setTagItem the flags are 0x1, and 0x1 &
        // 0x5 = 0x1, so both texts are set, while 0x1 & 0x6 = 0 leaves the listeners alone.
        if ((dirtyFlags & 0x5L) != 0) {
            if (tagItem != null) {
                tagItemTitle = tagItem.getTitle();
            }
            // The count, whatever type getCount returns, becomes text through string concatenation
            // and is followed by a fixed suffix.
            tagItemCountText = (tagItem != null ? tagItem.getCount() : null) + "\u4e2a\u8ba8\u8bba";
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, tagItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, tagItemCountText);
        }
        // 0x6 matches the listener or the full refresh; both buttons get the same listener, and a
        // null one removes theirs.
        if ((dirtyFlags & 0x6L) != 0) {
            this.expandView.setOnClickListener(clickListener);
            this.collapseView.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tagItem
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
