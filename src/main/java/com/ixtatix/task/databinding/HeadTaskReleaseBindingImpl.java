/*
 * Concrete binding for the task release header layout, with no bindable variables and no observed
 * fields. The constructor resolves the three exposed views and the root LinearLayoutCompat through
 * a view-ID map. invalidateAll sets a single pending bit and requests a rebind; executeBindings
 * only clears that bit, because there are no values to push into the views.
 */
package com.ixtatix.task.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.velritor.widget.EditTextWithScrollView;
import com.velritor.widget.MyEditText;

import app.res4.ViewIds;

public class HeadTaskReleaseBindingImpl extends HeadTaskReleaseBinding {
    @Nullable
    public static final IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includes = null;
        // Each entry maps a view id to its slot in the bindings array; slot 0 is the root, so the
        // views take slots 1 to 3.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.et_title, 1);
        viewIdMap.put(ViewIds.et_content, 2);
        viewIdMap.put(ViewIds.recycler_view, 3);
    }

    public long dirtyFlags;
    @NonNull
    public final LinearLayoutCompat rootLayout;

    public HeadTaskReleaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 matches the root plus the three ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    public HeadTaskReleaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (et_content) goes first because the parent constructor takes content before
        // title; slot 1 (et_title) is the title editor.
        super(bindingComponent, root, 0, (EditTextWithScrollView)bindings[2], (MyEditText)bindings[1], (RecyclerView)bindings[3]);
        this.dirtyFlags = -1L;
        // Slot 0 is the root; the root view it casts must be a LinearLayoutCompat, or the cast
        // throws.
        this.rootLayout = (LinearLayoutCompat)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    /**
     * Stays true from construction until executeBindings first runs.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No ids are recognised here; the value is dropped and true is returned for any id.
        return true;
    }

    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
}
