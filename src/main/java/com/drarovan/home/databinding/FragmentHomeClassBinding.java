/*
 * Binds the fragment_home_class layout. The final fields hold its views, which a concrete subclass
 * looks up and hands to the constructor. Two @Bindable fields hold a ChildListItem and a click
 * listener, and that subclass stores them through its setters. The static bind and inflate
 * overloads turn an existing view or a LayoutInflater into an instance: the short ones add
 * DataBindingUtil.getDefaultComponent() and pass on to the deprecated ones, which call
 * ViewDataBinding with LayoutRes.fragment_home_class.
 */
package com.drarovan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.velritor.commonlibrary.databinding.EmptyClassBinding;
import com.velritor.commonlibrary.model.entity.organization.ChildListItem;
import com.velritor.widget.DrawableTextView;
import com.lihang.ShadowLayout;
import com.ixtatix.baselibrary.weight.MySwipeRefreshLayout;
import com.drarovan.home.LayoutRes;

import net.lucode.hackware.magicindicator.MagicIndicator;

@SuppressWarnings("unchecked")
public abstract class FragmentHomeClassBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final DrawableTextView tabMain;

  @NonNull
  public final DrawableTextView tabSecond;

  @NonNull
  public final DrawableTextView tabThird;

  /**
   * Unlike the other fields, this one holds a binding object of type EmptyClassBinding rather than
   * a view, so its views are reached through that object.
   */
  @NonNull
  public final EmptyClassBinding emptyView;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references together. That list
   * of views lives in the layout, not here.
   */
  @NonNull
  public final Group hiddenGroup;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final MySwipeRefreshLayout refreshLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ShadowLayout searchShadow;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final AppCompatImageView iconBack;

  @NonNull
  public final AppCompatImageView iconSearch;

  @NonNull
  public final AppCompatImageView iconShare;

  @NonNull
  public final AppCompatImageView iconMore;

  @NonNull
  public final AppCompatImageView iconAdd;

  @NonNull
  public final AppCompatImageView iconClose;

  @NonNull
  public final LinearLayoutCompat tabContainer;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ShadowLayout bottomShadow;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final DrawableTextView actionText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final DrawableTextView followText;

  /**
   * Protected so the subclass setter can write it. It stays null until setChildItem runs, and
   * getChildItem returns whatever was stored last.
   */
  @Bindable
  protected ChildListItem mChildItem;

  /**
   * Same pattern as mChildItem. It stays null until setClickListener stores a listener.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The first three arguments go to ViewDataBinding, whose constructor must run before the final
   * fields are assigned. The rest are stored one to one, in declaration order. Adding or removing
   * a view therefore means changing this parameter list and the subclass's call to it together.
   */
  public FragmentHomeClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout headerLayout, ConstraintLayout bannerLayout,
      ConstraintLayout contentLayout, ConstraintLayout emptyLayout, DrawableTextView tabMain,
      DrawableTextView tabSecond, DrawableTextView tabThird, EmptyClassBinding emptyView,
      Group hiddenGroup, ShapeableImageView avatarImage, MySwipeRefreshLayout refreshLayout,
      CoordinatorLayout coordinatorLayout, ShadowLayout searchShadow, View divider,
      ViewPager2 viewPager, AppCompatImageView iconBack, AppCompatImageView iconSearch,
      AppCompatImageView iconShare, AppCompatImageView iconMore, AppCompatImageView iconAdd,
      AppCompatImageView iconClose, LinearLayoutCompat tabContainer, MagicIndicator magicIndicator,
      ShadowLayout bottomShadow, CollapsingToolbarLayout collapsingToolbar, TextView titleText,
      TextView subtitleText, DrawableTextView actionText, TextView countText,
      DrawableTextView followText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.headerLayout = headerLayout;
    this.bannerLayout = bannerLayout;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.tabMain = tabMain;
    this.tabSecond = tabSecond;
    this.tabThird = tabThird;
    this.emptyView = emptyView;
    this.hiddenGroup = hiddenGroup;
    this.avatarImage = avatarImage;
    this.refreshLayout = refreshLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.searchShadow = searchShadow;
    this.divider = divider;
    this.viewPager = viewPager;
    this.iconBack = iconBack;
    this.iconSearch = iconSearch;
    this.iconShare = iconShare;
    this.iconMore = iconMore;
    this.iconAdd = iconAdd;
    this.iconClose = iconClose;
    this.tabContainer = tabContainer;
    this.magicIndicator = magicIndicator;
    this.bottomShadow = bottomShadow;
    this.collapsingToolbar = collapsingToolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.countText = countText;
    this.followText = followText;
  }

  /**
   * Abstract, so storing the item and scheduling any rebind happen in the subclass. getChildItem
   * below only reads mChildItem.
   */
  public abstract void setChildItem(@Nullable ChildListItem childItem);

  @Nullable
  public ChildListItem getChildItem() {
    return mChildItem;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * The cast is needed because ViewDataBinding.bind returns the base type. It throws
   * ClassCastException if the object returned belongs to another binding class.
   */
  @Deprecated
  public static FragmentHomeClassBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeClassBinding)bind(component, view, LayoutRes.fragment_home_class);
  }

  /**
   * Same as the deprecated overload, with DataBindingUtil.getDefaultComponent() as the component.
   */
  public static FragmentHomeClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot has its LayoutInflater meaning: if true the new root view is added to root; if
   * false, root is only consulted for layout params.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentHomeClassBinding)inflateInternal(inflater, LayoutRes.fragment_home_class, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the returned root view to
   * a container itself.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentHomeClassBinding)inflateInternal(inflater, LayoutRes.fragment_home_class, null, false, component);
  }

  /**
   * Delegates to the parentless overload with the default component.
   */
  @NonNull
  public static FragmentHomeClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the four-argument overload with the default component.
   */
  @NonNull
  public static FragmentHomeClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
