/*
 * Writes a TagItem's title, its content and a count label into the three text views of a topic
 * row. setTagItem or setVariable stores the item and sets a dirty bit. requestRebind later runs
 * executeBindings, which takes and clears the bits under the object lock and rewrites all three
 * texts when either bit is set. The cover image is only found by view id and is never written
 * here.
 */
package com.velritor.dynamic.databinding;

import com.drarovan.home.BindingIds;
import app.res.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.velritor.commonlibrary.model.entity.dynamic.TagItem;
import com.lihang.ShadowLayout;

public class ItemTopicsBindingImpl extends ItemTopicsBinding {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  /**
   * Only the cover is found by view id (slot 4). Slots 1 to 3 hold the text views, which
   * mapBindings locates by their binding tags.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.iv_cover, 4);
  }

  @NonNull
  public final ShadowLayout rootLayout;

  /**
   * -1 sets every bit until the constructor's invalidateAll replaces it with 0x2.
   */
  public long mDirtyFlags = -1L;

  public ItemTopicsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 root, 1 title, 2 content, 3 count, 4 cover, matching the casts in the next
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ItemTopicsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    super(bindingComponent, root, 0
        , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (com.velritor.widget.DrawableTextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (com.lihang.ShadowLayout) bindings[0];
    // Clears the tags used to locate these views; the cover keeps its tag because it was found by
    // id.
    this.rootLayout.setTag(null);
    this.contentText.setTag(null);
    this.countText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first pass writes the texts even without a setTagItem call.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 alone satisfies the 0x3 mask in executeBindings, so any comment bit is not needed
        // here.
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
    // Only the tagItem id is handled; other ids return false and leave state unchanged.
    if (BindingIds.tagItem == variableId) {
      setTagItem((TagItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTagItem(@Nullable TagItem TagItem) {
    this.mTagItem = TagItem;
    synchronized(this) {
      // ORed so a pending full invalidation is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.tagItem);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never cause a rebind here.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock lets a setTagItem arriving mid-pass set the bit again and schedule
      // another pass.
      mDirtyFlags = 0;
    }
    java.lang.String realTitleTagItemContentTagItemCountTagsComment = null;
    java.lang.String realTitleTagItemTitle = null;
    com.velritor.commonlibrary.model.entity.dynamic.TagItem TagItem = mTagItem;
    // Typed as Object; its only use is string concatenation below.
    java.lang.Object realTitleTagItemCount = null;
    java.lang.String realTitleTagItemContent = null;

    // Example: a count of 12 becomes the text 12 followed by the suffix. With a null TagItem,
    // title and content stay null and are passed to setText as null.
    if ((dirtyFlags & 0x3L) != 0) {



        if (TagItem != null) {
          // read TagItem.content
          realTitleTagItemContent = TagItem.getContent();
          // read TagItem.count
          realTitleTagItemCount = TagItem.getCount();
          // read TagItem.title
          realTitleTagItemTitle = TagItem.getTitle();
        }

        // TagItem.count followed by the discussion suffix
        realTitleTagItemContentTagItemCountTagsComment = realTitleTagItemCount + "\u4e2a\u8ba8\u8bba";
    }
    // This uses the same mask as the read block, so reads and writes always happen together
    // whenever bit 0x1 or 0x2 is set.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, realTitleTagItemContent);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, realTitleTagItemContentTagItemCountTagsComment);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, realTitleTagItemTitle);
    }
  }
  /* flag mapping
      flag 0 (0x1L): TagItem
      flag 1 (0x2L): null
    flag mapping end*/
}
