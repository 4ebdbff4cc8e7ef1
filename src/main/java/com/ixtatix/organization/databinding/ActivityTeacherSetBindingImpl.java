/*
 * Concrete binding for activity_teacher_set. It maps the inflated tree into 18 slots. Slots 0 to 5
 * hold the root and the five views that carry binding expressions, slot 6 holds the included
 * toolbar, and slots 7 to 17 hold the views found by id. The setters for the teacher and the click
 * listener set dirty bits and request a rebind. executeBindings then reads the bits and updates
 * only the affected views before re-running the toolbar's bindings. dirtyFlags is touched only
 * under the object's lock.
 */
package com.ixtatix.organization.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.velritor.commonlibrary.model.entity.organization.ClassTeachersItem;

import app.layoutres.BaseViewIds;

import com.drarovan.home.BindingIds;
import app.res3.ViewIds;

public class ActivityTeacherSetBindingImpl extends ActivityTeacherSetBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 18 slots. Index 0 includes base_toolbar, and its binding goes into slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"base_toolbar"},
            new int[] {6},
            new int[] {BaseViewIds.base_toolbar});
        // Slots 7 to 17 belong to views that have ids but no expressions. They are only cached for
        // the typed fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.ll, 7);
        sViewsWithIds.put(ViewIds.iv_head, 8);
        sViewsWithIds.put(ViewIds.cl_name, 9);
        sViewsWithIds.put(ViewIds.name, 10);
        sViewsWithIds.put(ViewIds.cl_phone, 11);
        sViewsWithIds.put(ViewIds.phone, 12);
        sViewsWithIds.put(ViewIds.cl_status, 13);
        sViewsWithIds.put(ViewIds.status, 14);
        sViewsWithIds.put(ViewIds.tv_status, 15);
        sViewsWithIds.put(ViewIds.subject, 16);
        sViewsWithIds.put(ViewIds.tv_subject, 17);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts as all ones so that a rebind before the constructor finishes counts as pending.
     * invalidateAll then sets it to 0x8.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    public ActivityTeacherSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActivityTeacherSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field, the toolbar, with index 0. The slot numbers here must match the
        // ones used by mapBindings: for example, nameText comes from slot 2 and subjectText from
        // slot 17.
        super(bindingComponent, root, 1
            , (com.velritor.commonlibrary.databinding.BaseToolbarBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (com.velritor.widget.DrawableTextView) bindings[17]
            );
        setContainedBinding(this.toolbar);
        // Slots 1 to 5 were found through mapping tags. Clearing the tags leaves plain views once
        // they are bound.
        this.button.setTag(null);
        this.headerLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        this.subjectLayout.setTag(null);
        setRootTag(root);
        // Schedules the first rebind. Because 0x8 is part of both 0xc and 0xa, this first pass
        // sets the texts and the listeners even if both variables are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidate-all bit. It replaces any other pending bits and does not add to them.
                dirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if any local bit is set or if the toolbar still has its own pending bindings.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the variable id to the typed setters. Any other id returns false and
        // stores nothing.
        if (BindingIds.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BindingIds.teacher == variableId) {
            setTeacher((com.velritor.commonlibrary.model.entity.organization.ClassTeachersItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTeacher(@Nullable ClassTeachersItem teacher) {
        // The field is assigned before the bit is set, so a rebind that sees bit 0x4 always reads
        // the new teacher.
        this.mTeacher = teacher;
        synchronized(this) {
            // Bit 0x4 wakes up only the name and phone block in executeBindings, through the mask
            // 0xc.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.teacher);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // Bit 0x2 wakes up only the listener block, through the mask 0xa.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the toolbar, is observed, so other ids return false.
                return onChangeToolbar((com.velritor.commonlibrary.databinding.BaseToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(com.velritor.commonlibrary.databinding.BaseToolbarBinding Toolbar, int fieldId) {
        // Only a change to all of the toolbar's properties sets bit 0x1. That bit appears in
        // neither mask, so it only drives hasPendingBindings.
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock. Bits set by a setter
        // during this pass then trigger the next rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String nameTeacherName = null;
        java.lang.String teacherMobile = null;
        com.velritor.commonlibrary.model.entity.organization.ClassTeachersItem teacher = mTeacher;

        // 0xc is teacher (0x4) or invalidate all (0x8). For example, after setTeacher alone the
        // flags are 0x4, 0x4 & 0xc is 0x4, and so the texts are refreshed while the listener
        // block, tested with 0xa, is skipped.
        if ((dirtyFlags & 0xcL) != 0) {

            // A null teacher leaves both strings null, so the name and phone fields are cleared
            // rather than left stale.
            if (teacher != null) {
                // read teacher.name
                nameTeacherName = teacher.getName();
                // read teacher.mobile
                teacherMobile = teacher.getMobile();
            }

                TextViewBindingAdapter.setText(this.nameText, nameTeacherName);
                TextViewBindingAdapter.setText(this.phoneText, teacherMobile);
        }
        // 0xa is clickListener (0x2) or invalidate all (0x8). The button, the header and the
        // subject row all get the same listener, which may be null.
        if ((dirtyFlags & 0xaL) != 0) {

            this.button.setOnClickListener(clickListener);
            this.headerLayout.setOnClickListener(clickListener);
            this.subjectLayout.setOnClickListener(clickListener);
        }
        // Runs last, so the toolbar is bound after this binding's own views.
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): teacher
        flag 3 (0x8L): invalidate all
        flag mapping end*/
}
