/*
 * Implements the fragment_mine binding. The constructor maps the inflated tree into fifteen view
 * slots, hands them to the parent and then marks everything dirty. A single long of dirty bits
 * tracks pending work under a lock on the binding: bit 0x1 means the click listener changed and
 * bit 0x2 means a full rebind. The setter and invalidateAll set bits and request a rebind, and
 * executeBindings later takes and clears the bits and copies the listener onto ten views. No
 * observed fields exist, so onFieldChange never reports a change.
 */
package com.velritor.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarovan.home.BindingIds;
import app.resources.ViewIds;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

  /**
   * No included layouts, so null is passed to mapBindings.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Lists the views found by their id rather than by a binding tag, each with the slot it fills;
    // slots 0 to 10 come from tagged views and 11 to 14 from this table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.tv_user_id, 11);
    sViewsWithIds.put(ViewIds.mine_shadow, 12);
    sViewsWithIds.put(ViewIds.rv_shadow, 13);
    sViewsWithIds.put(ViewIds.rv_mine, 14);
  }

  public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 15 must exceed the highest slot index, 14, or the id-mapped views would not fit in
    // the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  public FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order is not field order, e.g. iconThird is slot 1 and avatarImage slot 3; a cast fails
    // at construction if the layout puts another type in a slot.
    super(bindingComponent, root, 0
        , (com.velritor.widget.DrawableTextView) bindings[7]
        , (com.velritor.widget.DrawableTextView) bindings[8]
        , (com.velritor.widget.DrawableTextView) bindings[10]
        , (com.velritor.widget.DrawableTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.lihang.ShadowLayout) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (com.lihang.ShadowLayout) bindings[13]
        , (com.ixtatix.baselibrary.weight.MySwipeRefreshLayout) bindings[0]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[11]
        );
    // Resets the tags that mapBindings read on the tagged views; slots 11 to 14 were found by id
    // and are skipped.
    this.menuAddress.setTag(null);
    this.menuCoupons.setTag(null);
    this.menuFavorites.setTag(null);
    this.menuOrders.setTag(null);
    this.avatarImage.setTag(null);
    this.iconFirst.setTag(null);
    this.iconSecond.setTag(null);
    this.iconThird.setTag(null);
    this.swipeRefreshLayout.setTag(null);
    this.tvMemberTitle.setTag(null);
    this.tvUserName.setTag(null);
    // Records this binding on the root view so the library can find it from that view later.
    setRootTag(root);
    // Runs after the field initializer has set every bit and replaces them with 0x2, so the first
    // pass applies the listener, which is still null at this point.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs, since 0x2 alone already triggers every binding in
      // executeBindings.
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
    // Any other variable id returns false, telling the caller the variable does not belong to this
    // layout.
    if (BindingIds.clickListener == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else  {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // e.g. flags of 0 become 0x1, which executeBindings matches with the mask 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.clickListener);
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
      // Clearing under the lock means a setter called during this pass sets its bit again and gets
      // its own later pass instead of being lost.
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;
    // Either bit is enough; tvUserId, the two shadows and the list never receive the listener.
    if ((dirtyFlags & 0x3L) != 0) {
      this.menuAddress.setOnClickListener(clickListener);
      this.menuCoupons.setOnClickListener(clickListener);
      this.menuFavorites.setOnClickListener(clickListener);
      this.menuOrders.setOnClickListener(clickListener);
      this.avatarImage.setOnClickListener(clickListener);
      this.iconFirst.setOnClickListener(clickListener);
      this.iconSecond.setOnClickListener(clickListener);
      this.iconThird.setOnClickListener(clickListener);
      this.tvMemberTitle.setOnClickListener(clickListener);
      this.tvUserName.setOnClickListener(clickListener);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
