/*
 * Exposes the LinearLayoutCompat and the two RecyclerViews, finishedList and unfinishedList, of
 * the fragment_files layout, and builds itself by inflating that layout or binding a view from it.
 * The concrete FragmentFilesBindingImpl locates these views and passes them to the constructor.
 * Every factory resolves LayoutRes.fragment_files and casts the library result to this type.
 */
package com.velritor.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import res.LayoutRes;

public abstract class FragmentFilesBinding extends ViewDataBinding {
  /**
   * Despite its name, this is an inner LinearLayoutCompat, not the view returned by getRoot(). The
   * parameter called root in the inflate methods is a third thing: the optional parent ViewGroup.
   */
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final RecyclerView finishedList;

  @NonNull
  public final RecyclerView unfinishedList;

  /**
   * Parameter order matters: the finished list comes before the unfinished one, and the subclass
   * passes them in that order.
   */
  public FragmentFilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat root, RecyclerView finishedList, RecyclerView unfinishedList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.finishedList = finishedList;
    this.unfinishedList = unfinishedList;
  }

  @Deprecated
  public static FragmentFilesBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (FragmentFilesBinding)bind(component, view, LayoutRes.fragment_files);
  }

  public static FragmentFilesBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFilesBinding inflateWithGroupAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (FragmentFilesBinding)inflateInternal(inflater, LayoutRes.fragment_files, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFilesBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentFilesBinding)inflateInternal(inflater, LayoutRes.fragment_files, null, false, component);
  }

  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
