/*
 * Holds typed references to the home screen's tab indicator, status bar spacer, mask view and
 * pager, plus one bindable view model of type HomeBgVm. The static inflate overloads reach
 * ViewDataBinding.inflateInternal with LayoutRes.fragment_home, and the bind overloads pass that
 * id to the base bind. FragmentHomeBindingImpl in this package extends this class: it implements
 * setViewModel and applies the model's alpha and hidden values to maskView. Only the view model
 * changes after construction.
 */
package com.drarovan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.velritor.commonlibrary.vm.HomeBgVm;
import com.drarovan.home.LayoutRes;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final View maskView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Null until setViewModel is called; the subclass reads it on each rebind, and while it is null
   * the mask gets alpha 0 and stays visible.
   */
  @Bindable
  protected HomeBgVm mViewModel;

  /**
   * _localFieldCount is the number of LiveData slots the subclass observes;
   * FragmentHomeBindingImpl passes 2, one for alpha and one for hidden.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator tabIndicator, View statusBarView, View maskView, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabIndicator = tabIndicator;
    this.statusBarView = statusBarView;
    this.maskView = maskView;
    this.viewPager = viewPager;
  }

  /**
   * FragmentHomeBindingImpl stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable HomeBgVm viewModel);

  @Nullable
  public HomeBgVm getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; root is the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, LayoutRes.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, LayoutRes.fragment_home, null, false, component);
  }

  /**
   * Binds an already inflated fragment_home tree instead of inflating a new one.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, LayoutRes.fragment_home);
  }
}
