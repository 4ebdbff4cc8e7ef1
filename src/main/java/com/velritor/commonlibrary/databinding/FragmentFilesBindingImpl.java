/*
 * Concrete fragment_files binding that locates its views once and has no variables to bind. The
 * constructor maps the view tree into a four-slot array, passes slots 1 to 3 to the base class and
 * keeps slot 0, the NestedScrollView root, for itself. The dirty-flag methods only record whether
 * a rebind is pending, and executeBindings writes nothing to the views and just clears the flags.
 */
package com.velritor.commonlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.layoutres.IdRes;

public class FragmentFilesBindingImpl extends FragmentFilesBinding  {

  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Gives mapBindings the slot for each view id: ll goes to 1, rv_unfinished to 2 and
    // rv_finished to 3, which is why bindings[3] becomes finishedList.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(IdRes.ll, 1);
    sViewsWithIds.put(IdRes.rv_unfinished, 2);
    sViewsWithIds.put(IdRes.rv_finished, 3);
  }
  @NonNull
  public final androidx.core.widget.NestedScrollView mboundView0;

  public FragmentFilesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public FragmentFilesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Field initialisers have already run when the constructor calls this, so the all-ones
      // starting value is replaced by the single invalidate bit.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
