/*
 * Concrete binding for dialog_login that puts one click listener on two views. The constructor
 * maps the layout into four slots, clears the mapped tags and marks everything dirty.
 * setOnClickListener sets bit 0x1 and invalidateAll sets 0x2. executeBindings snapshots the flags
 * and applies the listener to both views whenever either bit is set, then leaves the flags at
 * zero.
 */
package com.velritor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.drarovan.home.BindingIds;
import com.velritor.main.IdRes;

public class DialogLoginBindingImpl extends DialogLoginBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
      // The two buttons carry tags binding_1 and binding_2; the title is found by id.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(IdRes.title_text, 3);
  }
  @NonNull
  private final View mboundView1;
  @NonNull
  private final View mboundView2;

  public DialogLoginBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root at 0, the two tagged views at 1 and 2, and the title at 3 from
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  public DialogLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed local fields, which is why onFieldChange has nothing to react to and returns
    // false.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        );
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (View) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (View) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x2 alone already passes the 0x3 test in executeBindings, so a
        // pending 0x1 adds nothing.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BindingIds.onClickListener == variableId) {
      setOnClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      // Bit 0x1 records that only the listener changed.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.onClickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared under one lock, so a setter running meanwhile sets fresh bits
    // for the next pass instead of having them wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener onClickListener = mOnClickListener;

    // 0x3 covers the listener bit and the full-refresh bit. For example, after invalidateAll
    // dirtyFlags is 0x2, and 0x2 & 0x3 is nonzero, so both views get the current listener, which
    // may be null.
    if ((dirtyFlags & 0x3L) != 0) {
        this.mboundView1.setOnClickListener(onClickListener);
        this.mboundView2.setOnClickListener(onClickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
