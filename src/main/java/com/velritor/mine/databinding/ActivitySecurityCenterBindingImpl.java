/*
 * Binding for activity_security_center that attaches the clickListener variable to the inner
 * layout in slot 2 and forwards invalidation, pending checks, the lifecycle owner and binding
 * passes to the included toolbar. It has three slots: 0 the root, 1 the toolbar and 2 the inner
 * layout. Because sViewsWithIds is empty, every view comes from a binding tag or the include.
 * setClickListener sets 0x2, invalidateAll sets 0x4, and executeBindings acts on either bit.
 */
package com.velritor.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.layoutres.BaseViewIds;
import app.resources.ViewIds;
import com.drarovan.home.BindingIds;

/**
 * Binds activity_security_center: slot 0 is the root, slot 1 the included toolbar; the click listener goes on the tagged views.
 */
public class ActivitySecurityCenterBindingImpl extends ActivitySecurityCenterBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0,
        new String[] {"base_toolbar"},
        new int[] {1},
        new int[] {BaseViewIds.base_toolbar});
    // Left empty: no view is found by id.
    sViewsWithIds = new SparseIntArray();
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

  public ActivitySecurityCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivitySecurityCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field, the toolbar at id 0. Slot 0 goes to the base class and is also
    // kept below as mboundView0, so both refer to the root.
    super(bindingComponent, root, 1
        , (com.velritor.commonlibrary.databinding.BaseToolbarBinding) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Slot 2 has no public field and is kept only to receive the click listener.
    this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
    this.mboundView2.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is inside the 0x6 mask, so the first pass sets slot 2's listener, which is null if
      // none was set.
      mDirtyFlags = 0x4L;
    }
    // The toolbar keeps its own flags, so it is invalidated separately.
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
    return toolbar.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only clickListener is accepted; other ids return false, and a wrong object type makes the
    // cast throw.
    if (BindingIds.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.clickListener);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Whole-object toolbar changes set 0x1, which executeBindings' 0x6 mask ignores.
    if (localFieldId == 0 && fieldId == BindingIds.all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = this.mClickListener;
    // For example, setClickListener alone leaves 0x2, and 0x2 & 0x6 = 0x2, so slot 2 gets the new
    // listener; a toolbar-only 0x1 gives 0 here.
    if ((dirtyFlags & 0x6L) != 0) {
      this.mboundView2.setOnClickListener(clickListener);
    }
    // The toolbar's pending bindings run on every pass, whatever this binding's flags were.
    executeBindingsOn(toolbar);
  }

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
