/*
 * Concrete binding for the account layout. It finds the root, the included toolbar and three
 * id-mapped views in five slots, then leaves all updating to the toolbar. It has no variables of
 * its own, so its dirty flags record only a full refresh (0x2) or a toolbar property change (0x1).
 * executeBindings clears those flags and then runs the toolbar's pending bindings.
 */
package com.velritor.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.velritor.commonlibrary.databinding.BaseToolbarBinding;

import com.drarovan.home.BindingIds;
import app.resources.ViewIds;

import app.layoutres.BaseViewIds;

public class FragmentAccountBindingImpl extends FragmentAccountBinding {

  @Nullable
  public static final  IncludedLayouts sIncludes;
  @Nullable
  public static final  SparseIntArray sViewsWithIds;
  static {
    // There are five slots. Slot 0 is the root, slot 1 is the base_toolbar include inside slot 0,
    // and slots 2 to 4 are the views mapped by id below.
    sIncludes = new IncludedLayouts(5);
    sIncludes.setIncludes(0,
            new String[] {"base_toolbar"},
            new int[] {1},
            new int[] {BaseViewIds.base_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.tv_bind, 2);
    sViewsWithIds.put(ViewIds.tv_phone, 3);
    sViewsWithIds.put(ViewIds.bt_exit, 4);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public FragmentAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  /**
   * The casts follow the slot numbers in the static block. A local field count of 1 stands for the
   * toolbar, which onFieldChange handles as field 0.
   */
  public FragmentAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (BaseToolbarBinding) bindings[1]
      , (androidx.appcompat.widget.AppCompatButton) bindings[4]
      , (android.widget.TextView) bindings[2]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      );
    // Makes the toolbar a child binding so its property changes arrive through onFieldChange.
    setContainedBinding(this.toolbar);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Raises the full-refresh bit so the first pass also refreshes the toolbar.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidating the include as well lets a full refresh reach the toolbar's own views.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the toolbar counts as pending here too.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the toolbar's observers use the same lifecycle as this binding.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onToolbarChanged((BaseToolbarBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onToolbarChanged(BaseToolbarBinding Toolbar, int fieldId) {
    // Only the toolbar property raises bit 0x1. Any other field id is ignored and returns false.
    if (fieldId == BindingIds.toolbar) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // This layout binds no values itself, so the flags are only reset before the toolbar runs its
    // own bindings.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
