/*
 * Binds item_dynamic_more_pic, a picture cell driven by one DynamicImage. setDynamicImage, also
 * reached through setVariable, stores the value, sets dirty bit 0x1, notifies observers and
 * schedules a rebind; invalidateAll sets 0x2 instead. executeBindings takes and clears the flags
 * under the lock, then, if either bit was set, loads the image URL and shows firstIcon only when
 * the OCR value is 1. The other two icons and the label are only mapped and untagged here.
 */
package com.velritor.commonlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarovan.home.BindingIds;

import app.common.ImageLoader;

/**
 * Concrete item_dynamic_more_pic binding: the picture of dynamicImage, and its OCR mark when ocr is 1. The dirty bits are 0x1 dynamicImage and 0x2 for a full refresh.
 */
public class ItemDynamicMorePicBindingImpl extends ItemDynamicMorePicBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings finds all four child views through their binding tags,
        // which the constructor then clears.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.view.ViewGroup mboundView0;

    public ItemDynamicMorePicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemDynamicMorePicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.image.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh uses bit 0x2, which executeBindings treats the same as a new
                // dynamicImage.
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
        // Any other id is ignored and reported unset with false.
        if (BindingIds.dynamicImage == variableId) {
            setDynamicImage((com.velritor.commonlibrary.model.entity.dynamic.DynamicImage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDynamicImage(@Nullable com.velritor.commonlibrary.model.entity.dynamic.DynamicImage DynamicImage) {
        this.mDynamicImage = DynamicImage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.dynamicImage);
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
            // Reading and zeroing the flags in one synchronized block means a setter call made
            // meanwhile is not lost: it sets a fresh bit and requests another rebind.
            mDirtyFlags = 0;
        }
        com.velritor.commonlibrary.model.entity.dynamic.DynamicImage dynamicImage = mDynamicImage;
        String imgUrl = null;
        boolean ocr = false;
        if ((dirtyFlags & 0x3L) != 0) {
            if (dynamicImage != null) {
                imgUrl = dynamicImage.getImgUrl();
                // Both null and any number other than 1 give false: ocr 1 shows firstIcon, ocr 0
                // or null hides it with GONE.
                ocr = dynamicImage.getOcr() != null && dynamicImage.getOcr() == 1;
            }
            // With a null dynamicImage the URL stays null and is still passed to ImageLoader, and
            // ocr stays false, so the icon is hidden.
            ImageLoader.load(imgUrl, this.image);
            this.firstIcon.setVisibility(ocr ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dynamicImage
        flag 1 (0x2L): null
    flag mapping end*/
}
