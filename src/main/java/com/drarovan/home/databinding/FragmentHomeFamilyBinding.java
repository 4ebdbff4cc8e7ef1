/*
 * Binds the fragment_home_family layout. A concrete subclass passes in its views (a banner, four
 * tab labels, a pager, a refresh layout and the app bar parts), and they are stored once in the
 * constructor. The one @Bindable variable, a click listener, is set through the abstract
 * setClickListener and read back by getClickListener. The bind and inflate overloads without a
 * component add DataBindingUtil.getDefaultComponent() and route through the deprecated ones, which
 * use LayoutRes.fragment_home_family.
 */
package com.drarovan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.velritor.widget.DrawableTextView;
import com.stx.xhb.androidx.XBanner;
import com.ixtatix.baselibrary.weight.NestedScrollableHost;
import com.ixtatix.baselibrary.weight.MySwipeRefreshLayout;
import com.drarovan.home.LayoutRes;

import net.lucode.hackware.magicindicator.MagicIndicator;

@SuppressWarnings("unchecked")
public abstract class FragmentHomeFamilyBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * An XBanner from an outside library, held directly, so callers configure it through this field.
   */
  @NonNull
  public final XBanner banner;

  /**
   * Holds a NestedScrollableHost from the app's base library. Only its reference is kept here.
   */
  @NonNull
  public final NestedScrollableHost scrollHost;

  @NonNull
  public final DrawableTextView tabAll;

  @NonNull
  public final DrawableTextView tabHot;

  @NonNull
  public final DrawableTextView tabNew;

  @NonNull
  public final DrawableTextView tabOther;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final MySwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final LinearLayoutCompat tabContainer;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final DrawableTextView actionText;

  @NonNull
  public final View bottomDivider;

  /**
   * Protected so the subclass setter can write it. It is null until setClickListener runs.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * super must run first. The remaining arguments map one to one onto the final fields, in
   * declaration order, so the subclass call has to match this order exactly.
   */
  public FragmentHomeFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, XBanner banner, NestedScrollableHost scrollHost,
      DrawableTextView tabAll, DrawableTextView tabHot, DrawableTextView tabNew,
      DrawableTextView tabOther, View divider, ViewPager2 viewPager,
      CoordinatorLayout coordinatorLayout, MySwipeRefreshLayout refreshLayout,
      AppCompatImageView backIcon, LinearLayoutCompat tabContainer, MagicIndicator magicIndicator,
      DrawableTextView actionText, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.scrollHost = scrollHost;
    this.tabAll = tabAll;
    this.tabHot = tabHot;
    this.tabNew = tabNew;
    this.tabOther = tabOther;
    this.divider = divider;
    this.viewPager = viewPager;
    this.coordinatorLayout = coordinatorLayout;
    this.refreshLayout = refreshLayout;
    this.backIcon = backIcon;
    this.tabContainer = tabContainer;
    this.magicIndicator = magicIndicator;
    this.actionText = actionText;
    this.bottomDivider = bottomDivider;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * The cast throws ClassCastException if ViewDataBinding.bind returns an object of another
   * binding class.
   */
  @Deprecated
  public static FragmentHomeFamilyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeFamilyBinding)bind(component, view, LayoutRes.fragment_home_family);
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent() as the component.
   */
  public static FragmentHomeFamilyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root, as in
    // LayoutInflater.inflate.
    return (FragmentHomeFamilyBinding)inflateInternal(inflater, LayoutRes.fragment_home_family, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller places the returned root view.
    return (FragmentHomeFamilyBinding)inflateInternal(inflater, LayoutRes.fragment_home_family, null, false, component);
  }

  @NonNull
  public static FragmentHomeFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
