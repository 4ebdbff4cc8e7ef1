/*
 * Maps the views of activity_team_task_release into its base binding, which holds three included
 * layouts (toolbar, foot and head), each with its own binding. Observed fields 0 to 2 raise bits
 * 0x2, 0x4 and 0x8, clickListener raises 0x1, and invalidateAll sets 0x10. executeBindings takes
 * and clears the flags, sets the listener on the button and two layouts when 0x1 or 0x10 is
 * present, then executes each include. Invalidation, pending checks and the lifecycle owner are
 * passed on to all three.
 */
package com.ixtatix.task.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.layoutres.BaseViewIds;
import app.res4.LayoutIds;
import com.drarovan.home.BindingIds;
import app.res4.ViewIds;

/**
 * Binds clickListener ; the click listener goes to button, rootLayout, timeLayout.
 */
public class ActivityTeamTaskReleaseBindingImpl extends ActivityTeamTaskReleaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots: the root at 0, the includes at 1, 4 and 5, and the id views at 6
        // and 8 to 11. The remaining slots 2, 3 and 7 are found by tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // All three includes sit directly in the root, index 0.
        sIncludes.setIncludes(0,
            new String[] {"base_toolbar", "foot_task_release", "head_task_release"},
            new int[] {1, 4, 5},
            new int[] {BaseViewIds.base_toolbar, LayoutIds.foot_task_release, LayoutIds.head_task_release});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.ll_content, 6);
        sViewsWithIds.put(ViewIds.ll_bottom, 8);
        sViewsWithIds.put(ViewIds.tv_end_time, 9);
        sViewsWithIds.put(ViewIds.tv_scope_title, 10);
        sViewsWithIds.put(ViewIds.tv_scope, 11);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTeamTaskReleaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ActivityTeamTaskReleaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed fields the base class tracks.
        super(bindingComponent, root, 3
            , (com.velritor.commonlibrary.databinding.BaseToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.ixtatix.task.databinding.FootTaskReleaseBinding) bindings[4]
            , (com.ixtatix.task.databinding.HeadTaskReleaseBinding) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.velritor.widget.DrawableTextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These fields are checked for null here and again at binding time, so the code still
        // works when a slot was not found in the layout.
        if (this.button != null) this.button.setTag(null);
        if (this.rootLayout != null) this.rootLayout.setTag(null);
        if (this.timeLayout != null) this.timeLayout.setTag(null);
        // Registering the three includes as contained bindings ties their rebind requests to this
        // binding.
        setContainedBinding(this.toolbarBinding);
        setContainedBinding(this.footBinding);
        setContainedBinding(this.headBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the full-rebind bit. It also passes the 0x11 test in executeBindings, so the
            // listener is reattached.
            mDirtyFlags = 0x10L;
        }
        // Each include is invalidated too, so the whole screen rebinds.
        toolbarBinding.invalidateAll();
        footBinding.invalidateAll();
        headBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means this binding has bits set or any include has work. The includes are asked
        // in toolbar, foot, head order, and the first true ends the check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (footBinding.hasPendingBindings()) {
            return true;
        }
        if (headBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, and a value that is not a listener fails the cast.
        if (BindingIds.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same owner, so anything it observes follows this screen's
        // lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        footBinding.setLifecycleOwner(lifecycleOwner);
        headBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed field id raises its own bit when any property changes. Bits 0x2, 0x4 and
        // 0x8 all fall outside 0x11, so they mark pending work but set no listener.
        if (localFieldId == 0 && fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (localFieldId == 1 && fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (localFieldId == 2 && fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // 0x11 covers the listener bit and the full-rebind bit. For example, flags of 0x4 from
        // field 1 skip this block, while 0x1 or 0x10 reattach the listener. A null listener
        // removes the handlers.
        if ((dirtyFlags & 0x11L) != 0) {
            if (this.button != null) this.button.setOnClickListener(clickListener);
            if (this.rootLayout != null) this.rootLayout.setOnClickListener(clickListener);
            if (this.timeLayout != null) this.timeLayout.setOnClickListener(clickListener);
        }
        // The includes are executed after this binding's own views, in toolbar, foot, head order.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(footBinding);
        executeBindingsOn(headBinding);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
