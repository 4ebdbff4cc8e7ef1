/*
 * Applies the click listener of the set-left layout to its three images and its container.
 * setClickListener sets dirty bit 0x2 and invalidateAll sets bit 0x4, each followed by a rebind
 * request, and executeBindings applies the listener when either bit is set. setText only stores
 * the string: it marks nothing dirty and executeBindings does not read it, so the date text is not
 * changed here.
 */
package com.ixtatix.student.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarovan.home.BindingIds;
import app.resources2.ViewIds;

public class LayoutSetLeftBindingImpl extends LayoutSetLeftBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        {
            // The date text is the only view looked up by id, taking slot 5 of the six given to
            // mapBindings; slot 0 is the scroll view root.
            sViewsWithIds.put(ViewIds.tv_date, 5);
        }
    }

    /**
     * The root is a NestedScrollView held only here, while the base class carries the views inside
     * it.
     */
    @NonNull
    public final NestedScrollView scrollView;

    public long dirtyFlags = -1L;

    public LayoutSetLeftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public LayoutSetLeftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 2 and 4 become the first to third images, slot 1 the container and slot 5 the
        // date text.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[4], (ConstraintLayout) bindings[1], (TextView) bindings[5]);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.container.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.setRootTag(root);

        this.invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener value) {
        this.mClickListener = value;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BindingIds.clickListener);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Cleared under the lock so a listener set during this pass still leaves bit 0x2 for
            // the next pass.
            this.dirtyFlags = 0L;
        }

        View.OnClickListener clickListener = this.mClickListener;

        // 0x6 accepts a new listener or a full invalidation; right after construction the flags
        // are 0x4, so a null listener is applied.
        if ((dirtyFlags & 0x6L) != 0L) {
            this.firstImage.setOnClickListener(clickListener);
            this.secondImage.setOnClickListener(clickListener);
            this.thirdImage.setOnClickListener(clickListener);
            this.container.setOnClickListener(clickListener);
        }
    }

    public void setText(@Nullable String value) {
        this.mText = value;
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for the text and clickListener ids and false for any other id.
        if (BindingIds.text == variableId) {
            this.setText((String) variable);
        } else if (BindingIds.clickListener == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
