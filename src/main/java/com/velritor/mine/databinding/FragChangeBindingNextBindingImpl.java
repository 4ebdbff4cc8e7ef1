/*
 * Concrete binding for the change-binding-next layout. It locates the views once through
 * mapBindings, then keeps a bit set of dirty flags that setters and toolbar changes raise and
 * executeBindings consumes. Setting the click listener raises bit 0x2 and schedules a rebind. A
 * full invalidation raises 0x4 and also invalidates the included toolbar. executeBindings
 * snapshots and clears the flags under the lock, copies the listener to the button and the
 * send-code text when either of those bits is set, then runs the toolbar's own pending bindings.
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

public class FragChangeBindingNextBindingImpl extends FragChangeBindingNextBinding {

  @Nullable
  public static final  IncludedLayouts sIncludes;
  @Nullable
  public static final  SparseIntArray sViewsWithIds;
  static {
    // There are eight binding slots. Slot 0 is the root, slots 1 and 2 are tagged views, slot 3 is
    // the base_toolbar include inside slot 0, and slots 4 to 7 are the views found by id as mapped
    // below.
    sIncludes = new IncludedLayouts(8);
    sIncludes.setIncludes(0, 
            new String[] {"base_toolbar"},
            new int[] {3},
            new int[] {BaseViewIds.base_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.et_phone, 4);
    sViewsWithIds.put(ViewIds.v1, 5);
    sViewsWithIds.put(ViewIds.et_code, 6);
    sViewsWithIds.put(ViewIds.v2, 7);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public FragChangeBindingNextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  /**
   * The array indexes must match the slot layout built in the static block. A local field count of
   * 1 stands for the toolbar, which onFieldChange watches as field 0.
   */
  public FragChangeBindingNextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (BaseToolbarBinding) bindings[3]
      , (androidx.appcompat.widget.AppCompatButton) bindings[2]
      , (com.velritor.widget.ClearEditText) bindings[6]
      , (com.velritor.widget.ClearEditText) bindings[4]
      , (android.widget.TextView) bindings[1]
      , (android.view.View) bindings[5]
      , (android.view.View) bindings[7]
      );
    // Registers the toolbar as a child binding so its property changes reach onFieldChange.
    setContainedBinding(this.toolbar);
    // Clears the tags that mapBindings read to find these views.
    this.button.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.sendCodeText.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings applies the current listener, even while
    // it is still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit, and executeBindings tests it together with the listener
        // bit.
        mDirtyFlags = 0x4L;
    }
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
    // Pending work in the included toolbar also counts as pending here.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the clickListener id is accepted. Any other id returns false, so the caller learns the
    // variable is unknown.
    if (BindingIds.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.clickListener);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the toolbar's observers follow the same lifecycle as this binding.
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
    // Only the toolbar property raises bit 0x1. Other field ids return false and cause no rebind.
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a snapshot and resets the flags inside the lock, so a setter running at the same
      // time raises bits for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.mClickListener;

    // Mask 0x6 covers the listener bit and the full-refresh bit. For example, after
    // setClickListener alone the flags are 0x2, and 0x2 & 0x6 = 0x2, so both views get the
    // listener. After a toolbar change alone they are 0x1, and 0x1 & 0x6 = 0, so nothing here is
    // reapplied.
    if ((dirtyFlags & 0x6L) != 0) {
      this.button.setOnClickListener(clickListener);
      this.sendCodeText.setOnClickListener(clickListener);
    }
    // Runs the toolbar's pending bindings after this layout's own, so both are current when the
    // call returns.
    executeBindingsOn(toolbar);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): clickListener
      flag 2 (0x4L): null
    flag mapping end*/
}
