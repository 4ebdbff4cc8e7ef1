/*
 * Concrete binding for head_record_details: VIEW_IDS maps five view ids to slots 1 to 5, and
 * mapBindings fills a six-slot array with the ConstraintLayout root in slot 0. The constructor
 * reorders those slots into the parent's argument order and keeps the root in its own field. The
 * dirty-flag methods hold no data: executeBindings only clears the flag.
 */
package com.velritor.publish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.res2.IdRes;

public class HeadRecordDetailsBindingImpl extends HeadRecordDetailsBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    // Slot numbers follow this map, not the parent constructor, so iv_cover is 1, tv_title 2,
    // tv_type 3, tv_size 4 and tv_time 5.
    VIEW_IDS.put(IdRes.iv_cover, 1);
    VIEW_IDS.put(IdRes.tv_title, 2);
    VIEW_IDS.put(IdRes.tv_type, 3);
    VIEW_IDS.put(IdRes.tv_size, 4);
    VIEW_IDS.put(IdRes.tv_time, 5);
  }

  /**
   * This field shadows the constructor parameter of the same name: in the constructor, this.root
   * is the ConstraintLayout from slot 0, and a bare root is the View argument given to setRootTag.
   */
  @NonNull
  public final ConstraintLayout root;

  public HeadRecordDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: slot 0 for the root plus the five id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
  }

  public HeadRecordDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // For example, size takes bindings[4], which VIEW_IDS assigned to tv_size, and title takes
    // bindings[2] from tv_title, matching the parent's cover, size, time, title, type order.
    super(bindingComponent, root, 0, (ShapeableImageView) bindings[1],
        (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[2],
        (TextView) bindings[3]);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only dirty bit; executeBindings resets it to 0 with nothing else to apply.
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
    // No variable is stored, and any id returns true.
    boolean variableSet = true;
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
    return false;
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
