/*
 * Holds the single addressText view of the item_search_address layout and the PoiItem bound to it.
 * Static factories inflate that layout or bind a view from it, always resolving
 * LayoutRes.item_search_address and casting the result. The setter is abstract;
 * ItemSearchAddressBindingImpl stores the item and schedules the text update.
 */
package com.velritor.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.services.core.PoiItem;

import res.LayoutRes;

public abstract class ItemSearchAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressText;

  /**
   * Protected so the subclass setter can assign it; it stays null until a value is stored.
   */
  @Bindable
  protected PoiItem mPoiItem;

  public ItemSearchAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Only addressText is exposed here; the root and the second text view are kept by the concrete
    // binding.
    this.addressText = addressText;
  }

  @Deprecated
  public static ItemSearchAddressBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an item_search_address hierarchy, because the binding is looked
    // up by that layout id.
    return (ItemSearchAddressBinding)bind(component, view, LayoutRes.item_search_address);
  }

  public static ItemSearchAddressBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchAddressBinding inflateWithGroupAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSearchAddressBinding)inflateInternal(inflater, LayoutRes.item_search_address, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSearchAddressBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemSearchAddressBinding)inflateInternal(inflater, LayoutRes.item_search_address, null, false, component);
  }

  @NonNull
  public static ItemSearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public PoiItem getPoiItem() {
    return mPoiItem;
  }

  /**
   * The parameter is marked nullable, so an implementation must handle null.
   */
  public abstract void setPoiItem(@Nullable PoiItem poiItem);
}
