/*
 * Typed handle for the head_dynamic_details layout. It exposes the header views (avatar, menu
 * button, label list, content, time, number, patriarch and name texts) and two ViewStubProxy
 * wrappers for stubs that may later inflate image or list sections. It holds one bindable
 * DynamicListItem, which subclasses set through setItem and which getItem returns. The bind and
 * inflate statics route through ViewDataBinding with LayoutIds.head_dynamic_details, using
 * DataBindingUtil's default component when none is given.
 */
package com.velritor.dynamic.databinding;

import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.velritor.commonlibrary.model.entity.dynamic.DynamicListItem;

public abstract class HeadDynamicDetailsBinding extends ViewDataBinding {
  /**
   * Only setItem writes this field; the concrete binding reads content, name and createTime from
   * it when it binds.
   */
  @Bindable
  protected DynamicListItem mItem;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final AppCompatImageView menuButton;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView patriarchText;

  @NonNull
  public final TextView nameText;

  /**
   * This wraps a ViewStub, not an inflated view. A binding exists for it only after the stub is
   * inflated, and until then the concrete class skips it during binding.
   */
  @NonNull
  public final ViewStubProxy vsImg;

  @NonNull
  public final ViewStubProxy vsRv;

  /**
   * The subclass passes the views and the two stub proxies already built, with a local field count
   * of 0.
   */
  public HeadDynamicDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat rootLayout, ShapeableImageView ivHead, AppCompatImageView menuButton,
      RecyclerView rvLabel, TextView contentText, TextView timeText, TextView numberText,
      TextView patriarchText, TextView nameText, ViewStubProxy vsImg,
      ViewStubProxy vsRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivHead = ivHead;
    this.menuButton = menuButton;
    this.rvLabel = rvLabel;
    this.contentText = contentText;
    this.timeText = timeText;
    this.numberText = numberText;
    this.patriarchText = patriarchText;
    this.nameText = nameText;
    this.vsImg = vsImg;
    this.vsRv = vsRv;
  }

  public abstract void setItem(@Nullable DynamicListItem item);

  @Nullable
  public DynamicListItem getItem() {
    return mItem;
  }

  @Deprecated
  public static HeadDynamicDetailsBinding bindWithComponent(@NonNull View root,
      @Nullable Object component) {
    // The cast holds only for a root inflated from head_dynamic_details, because bind picks the
    // binding class by this layout id.
    return (HeadDynamicDetailsBinding)bind(component, root, LayoutIds.head_dynamic_details);
  }

  public static HeadDynamicDetailsBinding bind(@NonNull View root) {
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadDynamicDetailsBinding inflateWithComponentAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return inflateInternal(inflater, LayoutIds.head_dynamic_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HeadDynamicDetailsBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attachToRoot return the root detached.
    return inflateInternal(inflater, LayoutIds.head_dynamic_details, null, false, component);
  }

  @NonNull
  public static HeadDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeadDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is supplied; the caller keeps control of the parent and attachment.
    return inflateWithComponentAttach(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
