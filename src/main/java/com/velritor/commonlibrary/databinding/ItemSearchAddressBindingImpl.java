/*
 * Concrete item_search_address binding that shows a PoiItem's title and a combined address in two
 * text views. setPoiItem or setVariable stores the item and raises a dirty bit; executeBindings
 * later reads and clears the bits under the lock and writes the texts. Bit 0x1 means the item
 * changed and bit 0x2 means everything was invalidated, and either one triggers the same full
 * update.
 */
package com.velritor.commonlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.amap.api.services.core.PoiItem;

import com.drarovan.home.BindingIds;

public class ItemSearchAddressBindingImpl extends ItemSearchAddressBinding  {

  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No id map is needed, because mapBindings finds all three views through their binding tags:
    // slot 0 gets the root, slot 1 gets addressText and slot 2 gets the second text view.
    sViewsWithIds = null;
  }
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
  @NonNull
  public final android.widget.TextView mboundView2;

  public ItemSearchAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ItemSearchAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.addressText.setTag(null);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The constructor's call replaces the all-ones start value with only the invalidate bit,
      // which still falls inside the 0x3 mask, so the first pass writes both texts.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BindingIds.poiItem == variableId) {
      // Because of the cast, a value of another type throws ClassCastException; any other id
      // leaves the item untouched and returns false.
      setPoiItem((com.amap.api.services.core.PoiItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setPoiItem(@Nullable PoiItem poiItem) {
    this.mPoiItem = poiItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // The dirty bit is set before the rebind is requested so that the scheduled executeBindings
    // sees the change.
    notifyPropertyChanged(BindingIds.poiItem);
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
      // Copying and zeroing under the lock means a setter running during this pass raises a new
      // bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.amap.api.services.core.PoiItem poiItem = mPoiItem;
    String snippet = null;
    String title = null;
    String fullAddress = null;
    String cityAndAdName = null;
    String adName = null;
    String cityName = null;

    // Either bit starts the update. The title, snippet, adName and city name are read when an item
    // is set, then city, adName and snippet are joined with no separator, so "CityA", "DistB" and
    // "Road 1" give "CityADistBRoad 1".
    if ((dirtyFlags & 0x3L) != 0) {



        if (poiItem != null) {
          // read poiItem.getTitle()
          title = poiItem.getTitle();
          // read poiItem.getSnippet()
          snippet = poiItem.getSnippet();
          // read poiItem.getAdName()
          adName = poiItem.getAdName();
          // read poiItem.getCityName()
          cityName = poiItem.getCityName();
        }


        // read poiItem.getCityName() + poiItem.getAdName()
        cityAndAdName = cityName + adName;
        // read (poiItem.getCityName() + poiItem.getAdName()) + poiItem.getSnippet()
        fullAddress = cityAndAdName + snippet;
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The title goes to addressText and the joined address goes to the second text view in slot
      // 2.
      TextViewBindingAdapter.setText(this.addressText, title);
      TextViewBindingAdapter.setText(this.mboundView2, fullAddress);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): poiItem
        flag 1 (0x2L): null
    flag mapping end*/
}
