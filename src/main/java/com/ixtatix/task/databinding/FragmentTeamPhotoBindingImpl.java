/*
 * Concrete binding for the team photo fragment layout, whose root view is itself the RecyclerView,
 * so the single mapped slot feeds the recyclerView field. It declares no bindable variables and
 * watches no fields. As a result dirtyFlags only records whether a rebind is pending, and
 * executeBindings just clears it.
 */
package com.ixtatix.task.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentTeamPhotoBindingImpl extends FragmentTeamPhotoBinding {
    @Nullable
    public static final IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        includes = null;
        viewIdMap = null;
    }

    public FragmentTeamPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 1 yields an array holding only the root; with no includes and no ID map
        // nothing else is searched.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIdMap));
    }

    public FragmentTeamPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView)bindings[0]);
        // invalidateAll runs right after and overwrites the -1 with 1, so the flags read 1 until
        // executeBindings clears them.
        this.dirtyFlags = -1L;
        // Clears the lookup tag the view carried for mapping; the binding now holds the view
        // directly.
        this.recyclerView.setTag((Object)null);
        // Registers this binding on the root so that a later bind or getBinding on that view
        // returns it.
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

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object component) {
        // No variable ids are handled here: the value is not kept, and true is returned for every
        // id.
        return true;
    }

    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
}
