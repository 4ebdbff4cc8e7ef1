/*
 * Fills the name and creation-time text views of a comment row from a DynamicCommentItem.
 * setComment or setVariable stores the item and sets a dirty bit. requestRebind then schedules
 * executeBindings, which takes and clears the dirty bits under the object lock before reading the
 * item. Bit 0x1 marks a changed comment and bit 0x2 a full invalidation, and either one rewrites
 * both texts. The avatar, line view and content text are only looked up and are never written
 * here.
 */
package com.velritor.dynamic.databinding;

import com.drarovan.home.BindingIds;
import app.res.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.velritor.commonlibrary.model.entity.dynamic.DynamicCommentItem;

public class ItemDynamicDetailsBindingImpl extends ItemDynamicDetailsBinding {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array. Slots 1 and 2 are not listed, so mapBindings
   * finds those two views by their binding tags instead.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.iv, 3);
    sViewsWithIds.put(ViewIds.tv_content, 4);
    sViewsWithIds.put(ViewIds.l_view, 5);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * -1 sets every bit; the constructor's invalidateAll then replaces it with 0x2.
   */
  public long mDirtyFlags = -1L;

  public ItemDynamicDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: index 0 is the root layout and indexes 1 to 5 hold the views handed to the
    // superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public ItemDynamicDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tags mapBindings used to locate these three views.
    this.rootLayout.setTag(null);
    this.createTimeText.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so that the first pass writes the texts even if setComment is never
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x2 alone already satisfies the 0x3 mask in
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
    // Only the comment id is accepted; any other id returns false and changes nothing.
    if (BindingIds.comment == variableId) {
      setComment((DynamicCommentItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setComment(@Nullable DynamicCommentItem Comment) {
    this.mComment = Comment;
    synchronized(this) {
      // ORed so that a pending full invalidation is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.comment);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable field can trigger a rebind from here.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock means a setComment that arrives during this pass sets the bit
      // again and gets its own pass, so it is not lost.
      mDirtyFlags = 0;
    }
    java.lang.String realNameCommentCreateTime = null;
    java.lang.String realNameComment = null;
    com.velritor.commonlibrary.model.entity.dynamic.DynamicCommentItem Comment = mComment;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null comment both strings stay null, and null is what the two text views are
        // given.
        if (Comment != null) {
          // read Comment.realName
          realNameComment = Comment.getRealName();
          // read Comment.createTime
          realNameCommentCreateTime = Comment.getCreateTime();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, realNameCommentCreateTime);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, realNameComment);
    }
  }
  /* flag mapping
      flag 0 (0x1L): Comment
      flag 1 (0x2L): null
    flag mapping end*/
}
