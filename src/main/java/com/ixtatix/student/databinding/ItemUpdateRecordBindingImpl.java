/*
 * Binds one nullable string, the content, into the title text view of a row whose root is a
 * ConstraintLayout. setContent, reached directly or through setVariable, stores the value, sets
 * dirty bit 0x1, notifies observers and requests a rebind, while invalidateAll sets bit 0x2
 * instead. executeBindings later takes and clears the flags and writes the text only when either
 * bit is set. The flags are shared between the setters and the binding pass, so each access to
 * them happens under synchronized(this).
 */
package com.ixtatix.student.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.velritor.widget.DrawableTextView;

import com.drarovan.home.BindingIds;
import app.resources2.ViewIds;

public class ItemUpdateRecordBindingImpl extends ItemUpdateRecordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no expressions get fixed slots after the root (slot 0) and the
        // title text (slot 1), giving the five slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        {
            sViewsWithIds.put(ViewIds.iv_head, 2);
            sViewsWithIds.put(ViewIds.tv_relation, 3);
            sViewsWithIds.put(ViewIds.tv_time, 4);
        }
    }

    @NonNull
    public final ConstraintLayout rootView;

    public long dirtyFlags = -1L;

    public ItemUpdateRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemUpdateRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts rely on those slot numbers. Zero local observable fields are declared, which
        // matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0, (ShapeableImageView) bindings[2], (TextView) bindings[1], (TextView) bindings[3], (DrawableTextView) bindings[4]);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setContent(@Nullable String value) {
        this.mContent = value;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BindingIds.content);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the lock means a setter that runs during this pass leaves its bit
            // for the next pass instead of losing it.
            this.dirtyFlags = 0L;
        }

        String content = this.mContent;
        // The 0x3 mask accepts either bit. Right after construction the flags are 0x2, so the
        // title is written even if content is still null.
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, content);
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
        // Any other id returns false, telling the caller this layout declares no such variable.
        if (BindingIds.content == variableId) {
            this.setContent((String) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
