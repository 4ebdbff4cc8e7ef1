/*
 * Holds typed references to the three views of the fragment_send_pictures_tab layout and offers
 * static ways to obtain them, either by inflating that layout or by binding a view already
 * inflated from it. Every entry point ends in ViewDataBinding's bind or inflateInternal with the
 * same layout id, so all of them yield an object of this type for that one layout. The deprecated
 * overloads take an explicit binding component, while the plain bind and inflate overloads pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass locates the views and supplies them
 * once through the constructor; the fields are final and never reassigned.
 */
package com.velritor.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import res.LayoutRes;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentSendPicturesTabBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Called only from a subclass that has already found the views. _localFieldCount goes to
   * ViewDataBinding unchanged, and the views are stored in argument order: llContent, then
   * magicIndicator, then vp.
   */
  public FragmentSendPicturesTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat llContent, MagicIndicator magicIndicator, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.magicIndicator = magicIndicator;
    this.vp = vp;
  }

  @Deprecated
  public static FragmentSendPicturesTabBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_send_pictures_tab inflation for this cast to
    // succeed; a view from another layout does not give this type.
    return (FragmentSendPicturesTabBinding)bind(component, view, LayoutRes.fragment_send_pictures_tab);
  }

  public static FragmentSendPicturesTabBinding bind(@NonNull View view) {
    // Same as bindWithComponent with the default component, so code that passes no component gets
    // the same behaviour as this call.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSendPicturesTabBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSendPicturesTabBinding)inflateInternal(inflater, LayoutRes.fragment_send_pictures_tab, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSendPicturesTabBinding inflateDetached(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a root with no parent and no layout params taken
    // from a container, so the caller must add it to a container itself.
    return (FragmentSendPicturesTabBinding)inflateInternal(inflater, LayoutRes.fragment_send_pictures_tab, null, false, component);
  }

  @NonNull
  public static FragmentSendPicturesTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSendPicturesTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
