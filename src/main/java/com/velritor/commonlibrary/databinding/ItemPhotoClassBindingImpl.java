/*
 * Binds item_photo_class, a cell showing up to three cover pictures of one ClassAlbumVo. setAlbum
 * stores the album, sets dirty bit 0x1, notifies observers and schedules a rebind, while
 * invalidateAll sets 0x2 for a full refresh. executeBindings swaps the flags to zero under the
 * lock and, when either bit was set, loads the three cover URLs into photo1 to photo3; countIcon
 * and overlay are mapped but not bound.
 */
package com.velritor.commonlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarovan.home.BindingIds;

import app.common.ImageLoader;

/**
 * Concrete item_photo_class binding: the three cover pictures of album. The dirty bits are 0x1 album and 0x2 for a full refresh.
 */
public class ItemPhotoClassBindingImpl extends ItemPhotoClassBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.view.ViewGroup mboundView0;

    public ItemPhotoClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0 and the five tagged children at 1 to 5, in the order the parent
        // constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemPhotoClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        this.countIcon.setTag(null);
        this.overlay.setTag(null);
        // Slot 0 is the root, typed as a plain ViewGroup.
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the album id is accepted; for any other id the method returns false.
        if (BindingIds.album == variableId) {
            setAlbum((com.velritor.commonlibrary.model.entity.album.ClassAlbumVo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAlbum(@Nullable com.velritor.commonlibrary.model.entity.album.ClassAlbumVo Album) {
        // The field is written before the flag, so the pass that sees bit 0x1 reads this album.
        this.mAlbum = Album;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.album);
        // The rebind runs later, so several setter calls before the next frame fold into one
        // executeBindings pass.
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
        com.velritor.commonlibrary.model.entity.album.ClassAlbumVo album = mAlbum;
        // Mask 0x3 covers both bits, so a new album and a full refresh take the same path.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null album still triggers all three loads, each with a null URL.
            ImageLoader.load(album == null ? null : album.getCoverImgUrl(), this.photo1);
            ImageLoader.load(album == null ? null : album.getCoverImgUrl2(), this.photo2);
            ImageLoader.load(album == null ? null : album.getCoverImgUrl3(), this.photo3);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): album
        flag 1 (0x2L): null
    flag mapping end*/
}
