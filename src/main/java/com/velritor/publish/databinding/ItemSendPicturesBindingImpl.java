/*
 * Concrete binding for item_send_pictures that locates its four views by tag, then keeps them in
 * sync with a TemplateListItem. setItem stores the item and sets dirty bit 0x1, and invalidateAll
 * sets bit 0x2. requestRebind then leads to executeBindings, which takes a snapshot of the flags
 * and clears them under the lock. If either bit is set, it reads coverUrl, title and diy and
 * applies them to cover, title and badge visibility. All dirty-flag reads and writes happen under
 * synchronized(this).
 */
package com.velritor.publish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velritor.commonlibrary.model.entity.template.TemplateListItem;
import com.lihang.ShadowLayout;

import bindingadapter.ImageBindingAdapter;
import com.drarovan.home.BindingIds;

public class ItemSendPicturesBindingImpl extends ItemSendPicturesBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  /**
   * With no id map, all four views are matched by tag inside mapBindings.
   */
  @Nullable
  public static final SparseIntArray VIEW_IDS = null;

  @NonNull
  public final ShadowLayout rootLayout;

  public ItemSendPicturesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: 0 for the ShadowLayout root, 1 cover, 2 badge, 3 title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
  }

  public ItemSendPicturesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1],
        (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[3]);
    // The tags used for matching are cleared once the references are held; setRootTag then
    // attaches this binding to root.
    this.cover.setTag(null);
    this.badge.setTag(null);
    this.rootLayout = (ShadowLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 means rebind everything and 0x1 means item changed; executeBindings tests both with
        // the mask 0x3.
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
    // Only BindingIds.item is accepted; any other id leaves the binding untouched and returns
    // false.
    if (BindingIds.item == variableId) {
      setItem((TemplateListItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable TemplateListItem Item) {
    // The field is written before the dirty bit, so executeBindings sees the new item when it
    // reads mItem.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.item);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are copied and cleared in one locked step, so a setItem arriving during the rebind
    // sets a fresh bit and triggers another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemTitle = null;
    String itemDiy = null;
    TemplateListItem item = mItem;
    String itemCoverUrl = null;
    boolean itemDiyIsNull = false;
    int badgeVisibility = View.VISIBLE;

    // For example, after setItem mDirtyFlags is 0x1, and 0x1 & 0x3 = 1, so the item is read; after
    // invalidateAll it is 0x2, which also passes.
    if ((dirtyFlags & 0x3L) != 0) {
        // A null item leaves all three values null, so the title gets null, the cover gets a null
        // URL and the badge is hidden.
        if (item != null) {
          // read item.coverUrl
          itemCoverUrl = item.getCoverUrl();
          // read item.title
          itemTitle = item.getTitle();
          // read item.diy
          itemDiy = item.getDiy();
        }

        // 0x8 records the null-diy branch and 0x4 the non-null one, only in the local copy of the
        // flags.
        itemDiyIsNull = itemDiy == null;
      if((dirtyFlags & 0x3L) != 0) {
        if(itemDiyIsNull) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }

        // the badge is hidden when the item has no diy value
        if (itemDiyIsNull) {
            // For example, an item whose getDiy() returns null leaves the badge GONE; any non-null
            // diy keeps it VISIBLE.
            badgeVisibility = View.GONE;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Null values are passed straight to the adapters, so a missing cover URL or title is
      // handled inside ImageBindingAdapter.loadImage and TextViewBindingAdapter.setText.
      ImageBindingAdapter.loadImage(this.cover, itemCoverUrl);
      this.badge.setVisibility(badgeVisibility);
      TextViewBindingAdapter.setText(this.title, itemTitle);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
