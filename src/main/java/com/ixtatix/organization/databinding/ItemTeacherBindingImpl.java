/*
 * Fills one teacher row from a ClassTeachersItem: the name and mobile number go into nameText and
 * phoneText, and two marks, roleText and statusText, are shown or hidden. setTeacher, or
 * setVariable with the teacher id, stores the item, raises bit 0x1 and schedules a rebind; the
 * constructor's invalidateAll raises bit 0x2. executeBindings takes and clears the flags under the
 * lock, works out all four values from one read of the item, and applies them together when either
 * bit was set.
 */
package com.ixtatix.organization.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.layoutres.BaseViewIds;
import com.drarovan.home.BindingIds;
import app.res3.ViewIds;

/**
 * Binds item_teacher: the teacher's name and mobile, and the head-teacher and admin marks.
 */
public class ItemTeacherBindingImpl extends ItemTeacherBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.iv_teacher_head, 1);
        sViewsWithIds.put(ViewIds.tv_name, 2);
        sViewsWithIds.put(ViewIds.tv_mobile, 3);
        sViewsWithIds.put(ViewIds.tv_subject, 4);
        sViewsWithIds.put(ViewIds.tv_role, 5);
        // All six child slots are found by id here, so the constructor clears no child tags and
        // only clears the root's.
        sViewsWithIds.put(ViewIds.tv_status, 6);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ItemTeacherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and six child views at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemTeacherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 replaces the all-ones start value, so the first pass hides both marks and writes
            // the texts even if no teacher has been set.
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
        // Accepts only the teacher id; any other id returns false, and a value of another type
        // throws ClassCastException.
        if (BindingIds.teacher == variableId) {
            setTeacher((com.velritor.commonlibrary.model.entity.organization.ClassTeachersItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTeacher(@Nullable com.velritor.commonlibrary.model.entity.organization.ClassTeachersItem teacher) {
        this.mTeacher = teacher;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are notified, then a binding pass is scheduled.
        notifyPropertyChanged(BindingIds.teacher);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step means a setTeacher call during this pass
            // raises a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        com.velritor.commonlibrary.model.entity.organization.ClassTeachersItem teacher = this.mTeacher;
        java.lang.String teacherName = null;
        java.lang.String teacherMobile = null;
        // Both marks start as GONE, so a null teacher hides them and leaves both texts null.
        int teacherMasterVisibility = View.GONE;
        int teacherAdminVisibility = View.GONE;
        if ((dirtyFlags & 0x3L) != 0) {
            if (teacher != null) {
                teacherName = teacher.getName();
                teacherMobile = teacher.getMobile();
                // getMaster() true shows roleText; false hides it.
                teacherMasterVisibility = teacher.getMaster() ? View.VISIBLE : View.GONE;
                // isAdmin() is compared with 1 as an int: 1 shows statusText, and 0 or any other
                // value hides it.
                teacherAdminVisibility = teacher.isAdmin() == 1 ? View.VISIBLE : View.GONE;
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, teacherName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, teacherMobile);
            // GONE rather than INVISIBLE, so a hidden mark takes up no space in the row.
            this.roleText.setVisibility(teacherMasterVisibility);
            this.statusText.setVisibility(teacherAdminVisibility);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
