/*
 * Maps the views of item_student_subject into its base binding and holds one variable, selected.
 * setVariable and setSelected store the value, raise dirty bit 0x1 and request a rebind, while
 * invalidateAll sets 0x2 instead. executeBindings only clears the flags. As a result,
 * hasPendingBindings reports true from any set until the next execution and false after it.
 */
package com.ixtatix.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritor.widget.DrawableTextView;

import com.drarovan.home.BindingIds;

import app.resources2.ViewIds;

/**
 * Concrete item_student_subject binding: the select, edit and generate icons, the record's fields and its
 * update time, found by id. selected is held, no view reads it.
 */
public class ItemStudentSubjectBindingImpl extends ItemStudentSubjectBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers index the array that mapBindings fills. Slot 0 is the root, so six
        // slots cover these five ids.
        sViewsWithIds.put(ViewIds.iv_select, 1);
        sViewsWithIds.put(ViewIds.iv_edit, 2);
        sViewsWithIds.put(ViewIds.iv_generate, 3);
        sViewsWithIds.put(ViewIds.rv, 4);
        sViewsWithIds.put(ViewIds.tv_time, 5);
    }

    public ItemStudentSubjectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemStudentSubjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the three icons come before the list, the reverse of the health item's order. Each
        // cast must match the base constructor's parameter in that position.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3], (RecyclerView) bindings[4], (DrawableTextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        this.setRootTag(root);
        // This runs after the field initializer, so dirtyFlags ends at 0x2 rather than all ones.
        // Either way, hasPendingBindings is true until the first executeBindings.
        this.invalidateAll();
    }

    /** Bit 0x1 is selected and 0x2 a full rebind. */
    public long dirtyFlags = -1L;

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.mSelected = selected;
        // The bit is set under the same lock that hasPendingBindings and executeBindings take.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of this binding are told of the change before the rebind is scheduled.
        this.notifyPropertyChanged(BindingIds.selected);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, which tells the caller this layout lacks that variable. A
        // value that is not a Boolean fails the cast.
        if (BindingIds.selected == variableId) {
            setSelected((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // selected is held for the layout's expressions; no view of this layout reads it.
        synchronized (this) {
            // Zeroing the flags is all that marks the bindings as applied.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
