/*
 * Maps the views of layout_album_vertical into its base binding and sends one click listener to
 * the two images and the text button. setClickListener or setVariable stores the listener and
 * raises bit 0x1, while invalidateAll sets 0x2. executeBindings takes and clears the flags under
 * the lock, then reassigns the listener to all three views whenever either bit is present, so a
 * single handler has to tell them apart by view id.
 */
package com.ixtatix.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovan.home.BindingIds;
import com.velritor.widget.DrawableTextView;

import app.resources2.ViewIds;

/**
 * Concrete layout_album_vertical binding: clickListener goes to the two images and the style
 * button; the list is found by id.
 */
public class LayoutAlbumVerticalBindingImpl extends LayoutAlbumVerticalBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list needs an id. The root and slots 1 to 3 are found by their layout tags,
        // which gives five slots in all.
        sViewsWithIds.put(ViewIds.rv_vertical, 4);
    }

    /** Bit 0x1 is clickListener and 0x2 a full rebind. */
    public long dirtyFlags = -1L;

    public LayoutAlbumVerticalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public LayoutAlbumVerticalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The scroll view is the root at slot 0. The text button sits at slot 3 even though it is
        // the last parameter.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (RecyclerView) bindings[4], (NestedScrollView) bindings[0], (DrawableTextView) bindings[3]);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.scrollView.setTag(null);
        this.textButton.setTag(null);
        this.setRootTag(root);
        // This runs after the field initializer, so dirtyFlags becomes 0x2 and the first execution
        // attaches the current listener, which is null until one is set.
        this.invalidateAll();
    }

    public void setClickListener(@Nullable View.OnClickListener value) {
        this.mClickListener = value;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BindingIds.clickListener);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed together, so a set made while the views are being
            // updated raises a new bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener clickListener = this.mClickListener;
        // 0x3 covers both the listener bit and the full-rebind bit. For example, flags of 0x2
        // after invalidateAll still reattach the listener. A null listener removes the handlers.
        if ((dirtyFlags & 0x3L) != 0L) {
            this.firstImage.setOnClickListener(clickListener);
            this.secondImage.setOnClickListener(clickListener);
            this.textButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.clickListener == variableId) {
            // A value that is not an OnClickListener fails this cast.
            this.setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
