/*
 * Concrete binding for fragment_start_task_child that finds its two views with mapBindings, passes
 * them to the abstract parent and runs a dirty-flag cycle with no values to apply. The root view
 * in slot 0 becomes swipe, and rv is found through its id in VIEW_IDS.
 */
package com.velritor.publish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res2.IdRes;

public class FragmentStartTaskChildBindingImpl extends FragmentStartTaskChildBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    // rv is mapped to slot 1; slot 0 holds the root swipe view, so mapBindings is asked for 2
    // slots.
    VIEW_IDS.put(IdRes.rv, 1);
  }

  public FragmentStartTaskChildBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
  }

  public FragmentStartTaskChildBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[1],
        (SwipeRefreshLayout) bindings[0]);
    // The root was matched by tag during mapBindings, so its tag is cleared here, and setRootTag
    // then attaches this binding to root for later lookups.
    this.swipe.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is used; requestRebind schedules executeBindings, which just resets the
        // flags to 0.
        mDirtyFlags = 0x1L;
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
      // No variable is stored, and any id returns true.
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so there are no observed fields and a change never marks the
    // binding dirty.
    return false;
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
