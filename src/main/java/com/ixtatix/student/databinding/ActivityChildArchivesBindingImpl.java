/*
 * Binds two values, title and clickHandler, onto the archives screen's views. Each setter stores
 * its value, sets its bit in dirtyFlags and asks for a rebind. executeBindings later takes and
 * clears the bits and pushes only the values whose bit, or the full-rebind bit, is set. The fields
 * reach their views through the array that mapBindings fills, and the constructor's casts depend
 * on its slot numbers.
 */
package com.ixtatix.student.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.drarovan.home.BindingIds;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixtatix.baselibrary.weight.MySwipeRefreshLayout;
import com.velritor.widget.DrawableTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.resources2.ViewIds;

/**
 * Concrete activity_child_archives binding: title goes to the title text, clickHandler to the
 * avatar, the close and the delete icons; the other views are found by id.
 */
public class ActivityChildArchivesBindingImpl extends ActivityChildArchivesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with no bound expression are found by id and put in the given slot of the bindings
        // array. Slot 0 is the root and slots 1 to 4 hold the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.overlay, 5);
        sViewsWithIds.put(ViewIds.magic_indicator, 6);
        sViewsWithIds.put(ViewIds.vp, 7);
        sViewsWithIds.put(ViewIds.tv_subtitle, 8);
        sViewsWithIds.put(ViewIds.tv_action, 9);
        sViewsWithIds.put(ViewIds.swipe, 10);
    }

    /** Bit 0x1 is clickHandler, 0x2 title and 0x4 a full rebind. */
    public long dirtyFlags = -1L;

    public ActivityChildArchivesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, four bound views and the six id views listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ActivityChildArchivesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the slot numbers, else a field gets the wrong view or the cast
        // throws.
        super(bindingComponent, root, 0, (ShapeableImageView) bindings[2], (View) bindings[5], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[4], (MagicIndicator) bindings[6], (MySwipeRefreshLayout) bindings[10], (TextView) bindings[3], (TextView) bindings[8], (DrawableTextView) bindings[9], (ViewPager2) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // Clears the binding tags that mapBindings read to place these views.
        this.avatar.setTag(null);
        this.backIcon.setTag(null);
        this.moreIcon.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        // Marks a full rebind, so the first executeBindings sets both the listeners and the title.
        this.invalidateAll();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        // The bit is set under the same lock that executeBindings reads and clears the flags
        // under, so a change made during a bind is not lost but waits for the next pass.
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BindingIds.title);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BindingIds.clickHandler);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and the reset happen together; a setter that runs after this point
            // marks a fresh bit and a new rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener clickHandler = this.mClickHandler;
        String title = this.mTitle;
        // 0x5 is clickHandler or full rebind. After only setTitle the flags are 0x2, and 0x2 & 0x5
        // is 0, so the listeners are left alone.
        if ((dirtyFlags & 0x5L) != 0L) {
            this.avatar.setOnClickListener(clickHandler);
            this.backIcon.setOnClickListener(clickHandler);
            this.moreIcon.setOnClickListener(clickHandler);
        }
        // 0x6 is title or full rebind. The initial -1 sets every bit, so both branches run on the
        // first bind.
        if ((dirtyFlags & 0x6L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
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
            this.dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched here, so no field change asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false, so the caller learns this layout has no such variable. A
        // value of the wrong type fails its cast.
        if (BindingIds.title == variableId) {
            this.setTitle((String) variable);
        } else if (BindingIds.clickHandler == variableId) {
            this.setClickHandler((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
