/*
 * Binds one item_mine row, a single DrawableTextView whose text comes from a MineMenuData
 * variable. inflate and bind pass the layout id to the data binding library and fall back to the
 * default component. The concrete subclass turns each setMenuData call into a rebind that shows
 * the entry's name.
 */
package com.velritor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritor.commonlibrary.model.entity.MineMenuData;
import com.velritor.widget.DrawableTextView;

import app.resources.LayoutIds;

public abstract class ItemMineBinding extends ViewDataBinding {
  @NonNull
  public final DrawableTextView itemText;

  /**
   * Set only by the subclass's setMenuData; a null value leaves the item with no text.
   */
  @Bindable
  protected MineMenuData mMenuData;

  public ItemMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawableTextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemText = itemText;
  }

  /**
   * For list rows, pass the parent with attachToRoot false so the row gets the parent's layout
   * parameters without being added to it.
   */
  @NonNull
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMineBinding>inflateInternal(inflater, LayoutIds.item_mine, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMineBinding>inflateInternal(inflater, LayoutIds.item_mine, null, false, component);
  }

  /**
   * Binds a row view that was already inflated from item_mine; the cast in the overload below
   * assumes that layout.
   */
  public static ItemMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMineBinding)bind(component, view, LayoutIds.item_mine);
  }

  /**
   * Each call schedules a rebind, even when the same object is passed again.
   */
  public abstract void setMenuData(@Nullable MineMenuData menuData);

  @Nullable
  public MineMenuData getMenuData() {
    return mMenuData;
  }
}
