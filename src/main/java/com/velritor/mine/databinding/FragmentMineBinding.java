/*
 * Holds direct references to the views of the fragment_mine layout and one click-listener
 * variable. The views include a pull-to-refresh layout, menu entries, an avatar, icons, a list and
 * text fields. Every static inflate and bind method passes the layout id to the data binding
 * library, which creates the concrete subclass; the shorter forms fall back to the default binding
 * component. The subclass changes the listener through the abstract setter and copies it onto the
 * views during its binding pass.
 */
package com.velritor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.velritor.widget.DrawableTextView;
import com.lihang.ShadowLayout;
import com.ixtatix.baselibrary.weight.MySwipeRefreshLayout;

import app.resources.LayoutIds;

/**
 * Every view field is final and set once in the constructor, so a binding instance always points
 * at the one view tree it was built from.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final DrawableTextView menuAddress;

  @NonNull
  public final DrawableTextView menuCoupons;

  @NonNull
  public final DrawableTextView menuFavorites;

  @NonNull
  public final DrawableTextView menuOrders;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final AppCompatImageView iconThird;

  @NonNull
  public final ShadowLayout mineShadow;

  @NonNull
  public final RecyclerView rvMine;

  @NonNull
  public final ShadowLayout rvShadow;

  @NonNull
  public final MySwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvMemberTitle;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  /**
   * Read by getClickListener and written only by the subclass's setter, which also marks the
   * binding dirty so the next pass reapplies it to the views.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Arguments are positional and do not follow field order: avatarImage comes between iconSecond
   * and iconThird, and tvUserName precedes tvUserId. Because ShapeableImageView is an
   * AppCompatImageView and the three texts share one type, a caller passing views in field order
   * would still compile but store them under the wrong names.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawableTextView menuAddress, DrawableTextView menuCoupons, DrawableTextView menuFavorites,
      DrawableTextView menuOrders, AppCompatImageView iconFirst, AppCompatImageView iconSecond,
      ShapeableImageView avatarImage, AppCompatImageView iconThird, ShadowLayout mineShadow,
      RecyclerView rvMine, ShadowLayout rvShadow, MySwipeRefreshLayout swipeRefreshLayout,
      TextView tvMemberTitle, TextView tvUserName, TextView tvUserId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuAddress = menuAddress;
    this.menuCoupons = menuCoupons;
    this.menuFavorites = menuFavorites;
    this.menuOrders = menuOrders;
    this.avatarImage = avatarImage;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.mineShadow = mineShadow;
    this.rvMine = rvMine;
    this.rvShadow = rvShadow;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvMemberTitle = tvMemberTitle;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout parameters for
   * the inflated view.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All the inflate overloads end here or in the parentless variant below; inflateInternal
   * inflates fragment_mine and returns the binding the library created for it.
   */
  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, LayoutIds.fragment_mine, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is attached somewhere.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, LayoutIds.fragment_mine, null, false, component);
  }

  /**
   * Binds a view that was already inflated from fragment_mine, using the default component.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the library returns this layout's binding, so the view must come from
   * fragment_mine.
   */
  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineBinding)bind(component, view, LayoutIds.fragment_mine);
  }

  /**
   * The subclass stores the listener, sets its dirty bit and requests a rebind; null is accepted
   * and clears the listeners on the next pass.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Returns the last value passed to setClickListener, or null before any call.
   */
  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
