/*
 * Implements the item_mine binding: the root ConstraintLayout and the text view fill two mapped
 * slots, and a long of dirty bits guarded by the binding's monitor tracks pending work.
 * setMenuData sets bit 0x1 and invalidateAll sets bit 0x2, and each requests a rebind.
 * executeBindings takes and clears the bits, reads the entry's name and sets it as the item text.
 */
package com.velritor.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarovan.home.BindingIds;

public class ItemMineBindingImpl extends ItemMineBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // No includes and no id-only views, so both slots come from tagged views.
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 for mboundView0 and 1 for itemText.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public ItemMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.velritor.widget.DrawableTextView) bindings[1]
        );
    // Kept in its own field because the parent class holds no reference to this view.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.itemText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Set rather than ORed, as 0x2 alone makes the next pass rebind the text; right after
      // construction the flags go from all ones to 0x2.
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
    // Any other variable id returns false.
    if (BindingIds.menuData == variableId) {
      setMenuData((com.velritor.commonlibrary.model.entity.MineMenuData) variable);
    }
    else  {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMenuData(@Nullable com.velritor.commonlibrary.model.entity.MineMenuData MenuData) {
    this.mMenuData = MenuData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.menuData);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing before reading mMenuData means a setMenuData during this pass sets its bit again
      // and triggers another pass.
      mDirtyFlags = 0;
    }
    com.velritor.commonlibrary.model.entity.MineMenuData menuData = mMenuData;
    java.lang.String menuDataName = null;
    // The name is read only when a bit is set; a null entry leaves the name null, so the text is
    // cleared.
    if ((dirtyFlags & 0x3L) != 0) {
      if ((dirtyFlags & 0x3L) != 0) {
        if (menuData != null) {
          // read menuData.name
          menuDataName = menuData.getName();
        }
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemText, menuDataName);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
