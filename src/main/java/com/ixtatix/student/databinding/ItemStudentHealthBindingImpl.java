/*
 * Maps the views of the item_student_health layout into the fields of its base binding, and does
 * nothing at bind time. The static table gives each id view a slot in the array that mapBindings
 * fills, with slot 0 holding the root. The second constructor casts those slots into the order the
 * base class expects. With no variables there is never pending work, and executeBindings is empty.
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

import app.resources2.ViewIds;

/**
 * Concrete item_student_health binding: the select, edit and generate icons, the record's fields and its
 * update time, found by id. It has no variables.
 */
public class ItemStudentHealthBindingImpl extends ItemStudentHealthBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 5 follow these five ids, so the count passed to mapBindings must stay one
        // more than the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.iv_select, 1);
        sViewsWithIds.put(ViewIds.iv_edit, 2);
        sViewsWithIds.put(ViewIds.iv_generate, 3);
        sViewsWithIds.put(ViewIds.item_rv, 4);
        sViewsWithIds.put(ViewIds.tv_time, 5);
    }

    public ItemStudentHealthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemStudentHealthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the list (slot 4) comes before the three icons in the base constructor's
        // parameters, so any change to the slots must be matched in these casts. The 0 is the
        // number of observed fields.
        super(bindingComponent, root, 0, (RecyclerView) bindings[4], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3], (DrawableTextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no variables nothing can go stale, so this stays false even right after
        // invalidateAll.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
