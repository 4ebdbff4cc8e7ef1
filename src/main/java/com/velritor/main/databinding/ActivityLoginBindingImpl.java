package com.velritor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.drarovan.home.BindingIds;
import com.velritor.main.IdRes;

/**
 * Fills the login binding from a ten-slot view array and binds its one listener to four views: the
 * send-code text, the login button and the two views at slots 3 and 4. Flag 0x1 marks a new
 * listener and 0x2 the full refresh from invalidateAll. executeBindings applies the listener when
 * either flag is set.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
      // Slots 1 to 4 are the views the click listener is bound to (tags binding_1 to binding_4);
      // the rest are found by id.
      sViewsWithIds = new SparseIntArray();
      // Slot numbers must match the casts in the second constructor.
      sViewsWithIds.put(IdRes.edit_phone, 5);
      sViewsWithIds.put(IdRes.edit_code, 6);
      sViewsWithIds.put(IdRes.check_box, 7);
      sViewsWithIds.put(IdRes.agreement_text, 8);
      sViewsWithIds.put(IdRes.hint_text, 9);
  }
  /**
   * Held only so they can receive the listener; they have no public field.
   */
  @NonNull
  private final View mboundView3;
  @NonNull
  private final View mboundView4;

  public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing observable is tracked, so onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[8]
        , (android.widget.CheckBox) bindings[7]
        , (android.widget.EditText) bindings[6]
        , (com.velritor.widget.ClearEditText) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (com.velritor.widget.loadingbutton.LoadingButton) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    ((View) bindings[0]).setTag(null);
    // Like the root above, these views' mapping tags are cleared once they are found.
    this.sendCodeText.setTag(null);
    this.loadButton.setTag(null);
    this.mboundView3 = (View) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (View) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting flags with 0x2 and schedules the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are taken and cleared together under the lock, so a listener set during this
      // pass is applied on the next one.
      mDirtyFlags = 0;
    }
    View.OnClickListener onClickListener = mOnClickListener;

    // 0x3 matches both bits: after setOnClickListener the flags are 0x1, and 0x1 & 0x3 = 0x1, so
    // all four views get the listener; passing null removes it from all four.
    if ((dirtyFlags & 0x3L) != 0) {
        this.sendCodeText.setOnClickListener(onClickListener);
        this.loadButton.setOnClickListener(onClickListener);
        this.mboundView3.setOnClickListener(onClickListener);
        this.mboundView4.setOnClickListener(onClickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onClickListener
      flag 1 (0x2L): null
  flag mapping end*/
}
