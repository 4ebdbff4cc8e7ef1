/*
 * Binds the fragment_home_family_child layout, whose only referenced view is a RecyclerView. It
 * declares no bindable variables. The bind and inflate overloads resolve
 * LayoutRes.fragment_home_family_child through ViewDataBinding, and the ones without a component
 * fill in the default one.
 */
package com.drarovan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovan.home.LayoutRes;

@SuppressWarnings("unchecked")
public abstract class FragmentHomeFamilyChildBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only the RecyclerView is kept. super must run before it is assigned.
   */
  public FragmentHomeFamilyChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @Deprecated
  public static FragmentHomeFamilyChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding returned for the view is of another class.
    return (FragmentHomeFamilyChildBinding)bind(component, view, LayoutRes.fragment_home_family_child);
  }

  public static FragmentHomeFamilyChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeFamilyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root.
    return (FragmentHomeFamilyChildBinding)inflateInternal(inflater, LayoutRes.fragment_home_family_child, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeFamilyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent to attach to, so the caller must add the returned root view.
    return (FragmentHomeFamilyChildBinding)inflateInternal(inflater, LayoutRes.fragment_home_family_child, null, false, component);
  }

  @NonNull
  public static FragmentHomeFamilyChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeFamilyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
