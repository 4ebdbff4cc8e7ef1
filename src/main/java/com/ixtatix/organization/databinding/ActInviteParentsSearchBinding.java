/*
 * Holds typed references to the act_invite_parents_search layout: an included toolbar binding, a
 * clearable search input and a recycler view. It supplies static factories that inflate that
 * layout or attach to a view already inflated from it. The bind path goes through
 * bindWithComponent into ViewDataBinding.bind with this layout's id. The inflate paths go through
 * inflateInternal. The shorter overloads fill in DataBindingUtil's default component.
 */
package com.ixtatix.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritor.commonlibrary.databinding.BaseToolbarBinding;
import com.velritor.widget.ClearEditText;

import app.res3.LayoutIds;

public abstract class ActInviteParentsSearchBinding extends ViewDataBinding {
  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final ClearEditText searchInput;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Each view reference is assigned exactly once, and the local field count goes to the base class
   * to size its observer slots.
   */
  public ActInviteParentsSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseToolbarBinding toolbar, ClearEditText searchInput, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.searchInput = searchInput;
    this.recyclerView = recyclerView;
  }

  @Deprecated
  public static ActInviteParentsSearchBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from act_invite_parents_search. The cast holds only if the runtime
    // maps that layout id to a subclass of this type.
    return (ActInviteParentsSearchBinding)bind(component, view, LayoutIds.act_invite_parents_search);
  }

  public static ActInviteParentsSearchBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActInviteParentsSearchBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActInviteParentsSearchBinding)inflateInternal(inflater, LayoutIds.act_invite_parents_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActInviteParentsSearchBinding inflateDetached(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root is detached and must be
    // added to a hierarchy by the caller.
    return (ActInviteParentsSearchBinding)inflateInternal(inflater, LayoutIds.act_invite_parents_search, null, false, component);
  }

  @NonNull
  public static ActInviteParentsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form, which yields a detached root bound with the default component.
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActInviteParentsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
