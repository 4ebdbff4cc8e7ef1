/*
 * Holds typed references to the views of the act_invite_parents_message layout: an included
 * toolbar binding, a scrolling edit text and a count text view. It also offers static factories
 * that either inflate that layout or wrap a view already inflated from it. Each bind overload ends
 * in bindWithComponent, which passes this layout's id to ViewDataBinding.bind. Each inflate
 * overload ends in inflateInternal. The shorter overloads only add DataBindingUtil's default
 * component.
 */
package com.ixtatix.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritor.commonlibrary.databinding.BaseToolbar2Binding;
import com.velritor.widget.EditTextWithScrollView;

import app.res3.LayoutIds;

public abstract class ActInviteParentsMessageBinding extends ViewDataBinding {
  @NonNull
  public final BaseToolbar2Binding toolbar;

  @NonNull
  public final EditTextWithScrollView editText;

  @NonNull
  public final TextView numText;

  /**
   * The view fields are final and set once here. _localFieldCount is passed to the base class so
   * that it can size the slots it uses to observe nested bindings and observables.
   */
  public ActInviteParentsMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseToolbar2Binding toolbar, EditTextWithScrollView editText, TextView numText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.editText = editText;
    this.numText = numText;
  }

  @Deprecated
  public static ActInviteParentsMessageBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was already inflated from this layout. The cast relies on the runtime
    // returning the subclass registered for this layout id, so a view from another layout does not
    // fit here.
    return (ActInviteParentsMessageBinding)bind(component, view, LayoutIds.act_invite_parents_message);
  }

  public static ActInviteParentsMessageBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActInviteParentsMessageBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActInviteParentsMessageBinding)inflateInternal(inflater, LayoutIds.act_invite_parents_message, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActInviteParentsMessageBinding inflateDetached(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root that has no parent, so the caller must
    // place it in a view hierarchy.
    return (ActInviteParentsMessageBinding)inflateInternal(inflater, LayoutIds.act_invite_parents_message, null, false, component);
  }

  @NonNull
  public static ActInviteParentsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActInviteParentsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
