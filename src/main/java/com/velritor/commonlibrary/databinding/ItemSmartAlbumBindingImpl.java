/*
 * Binds item_smart_album, a cell showing up to three cover pictures of one SmartAlbumItem.
 * setItem, also reached through setVariable with the item id, stores the value, sets bit 0x1,
 * notifies observers and schedules a rebind; invalidateAll sets 0x2. executeBindings reads and
 * resets the flags under the lock and then loads the three cover URLs into photo1 to photo3 if
 * either bit was set; typeIcon and overlay only have their tags cleared.
 */
package com.velritor.commonlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarovan.home.BindingIds;

import app.common.ImageLoader;

/**
 * Concrete item_smart_album binding: the three cover pictures of item. The dirty bits are 0x1 item and 0x2 for a full refresh.
 */
public class ItemSmartAlbumBindingImpl extends ItemSmartAlbumBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table: all five children are found by their binding tags, which the constructor
        // clears afterwards.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.view.ViewGroup mboundView0;

    public ItemSmartAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemSmartAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.photo1.setTag(null);
        this.photo2.setTag(null);
        this.photo3.setTag(null);
        this.typeIcon.setTag(null);
        this.overlay.setTag(null);
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with the refresh bit, which
                // makes executeBindings redo everything anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True while a set bit waits for executeBindings, for example right after setItem
                // and before the next frame.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.item == variableId) {
            setItem((com.velritor.commonlibrary.model.entity.album.SmartAlbumItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.velritor.commonlibrary.model.entity.album.SmartAlbumItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the item property hear of the change at once, before the views are updated
        // in the later pass.
        notifyPropertyChanged(BindingIds.item);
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
        com.velritor.commonlibrary.model.entity.album.SmartAlbumItem item = mItem;
        // Example: setItem leaves 0x1, the mask 0x3 matches, and all three loads run; with flags 0
        // nothing is loaded.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item each load gets a null URL.
            ImageLoader.load(item == null ? null : item.getCoverImgUrl(), this.photo1);
            ImageLoader.load(item == null ? null : item.getCoverImgUrl2(), this.photo2);
            ImageLoader.load(item == null ? null : item.getCoverImgUrl3(), this.photo3);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
