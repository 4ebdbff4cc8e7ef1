/*
 * Concrete binding for the change-binding layout that turns the phone variable into the tip text.
 * setPhone stores the string, raises bit 0x2 and schedules a rebind, while invalidateAll raises
 * the full-refresh bit 0x4 and invalidates the toolbar. executeBindings takes and clears the flags
 * under the lock and rebuilds the text only when one of those two bits is set. It then runs the
 * included toolbar's bindings. Toolbar property changes arrive through onFieldChange and only set
 * bit 0x1.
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

public class FragmentChangeBindingBindingImpl extends FragmentChangeBindingBinding {

  @Nullable
  public static final  IncludedLayouts sIncludes;
  @Nullable
  public static final  SparseIntArray sViewsWithIds;
  static {
    // There are four slots. Slot 0 is the root, slot 1 is the tagged tip text, slot 2 is the
    // base_toolbar include inside slot 0, and slot 3 is the exit button found by id.
    sIncludes = new IncludedLayouts(4);
    sIncludes.setIncludes(0, 
            new String[] {"base_toolbar"},
            new int[] {2},
            new int[] {BaseViewIds.base_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.bt_exit, 3);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public FragmentChangeBindingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  /**
   * The casts follow the slots in the static block. A local field count of 1 stands for the
   * toolbar, which is watched as field 0.
   */
  public FragmentChangeBindingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (BaseToolbarBinding) bindings[2]
      , (androidx.appcompat.widget.AppCompatButton) bindings[3]
      , (com.velritor.widget.DrawableTextView) bindings[1]
      );
    setContainedBinding(this.toolbar);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Clears the tags that mapBindings read to find these views.
    this.tipText.setTag(null);
    setRootTag(root);
    // Forces the first pass to set the tip text, using a null phone if none has been set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the phone id is accepted, and other ids return false.
    if (BindingIds.phone == variableId) {
      setPhone((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPhone(@Nullable String phone) {
    this.mPhone = phone;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies observers of the phone property before the rebind is scheduled.
    notifyPropertyChanged(BindingIds.phone);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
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
    // Only the toolbar property raises bit 0x1, and other ids return false.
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
      dirtyFlags = mDirtyFlags;
      // Resets the flags inside the lock so a setPhone call running at the same time raises bits
      // for the next pass.
      mDirtyFlags = 0;
    }
    java.lang.String phone = this.mPhone;
    java.lang.String tipTextPhoneJavaLangStringNullable = null;

    // Bit 0x2 (phone set) or bit 0x4 (full refresh) triggers a rebuild. A toolbar-only change
    // gives 0x1 & 0x6 = 0 and leaves the text as it is.
    if ((dirtyFlags & 0x6L) != 0) {

      // Java string concatenation turns a null phone into the word null. With phone "123", this
      // gives the fixed prefix followed by "(+86 123".
      tipTextPhoneJavaLangStringNullable = ("为保护您的帐号安全\n需要对现在绑定的手机号进行短信验证\n(+86 "+(phone));
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // The closing parenthesis is added here, completing "(+86 123)" for phone "123". The
      // condition matches the one above, so the local has already been built whenever this runs.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, tipTextPhoneJavaLangStringNullable + ")");
    }
    // Toolbar bindings run after the tip text is set.
    executeBindingsOn(toolbar);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): phone
      flag 2 (0x4L): null
    flag mapping end*/
}
