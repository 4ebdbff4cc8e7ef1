/*
 * Holds direct references to the views of the head_topics_details layout and two bindable
 * variables, a TagItem and a click listener, which a concrete subclass turns into view state.
 * Callers get an instance from an inflate overload, which builds the view tree, or from bind,
 * which wraps a view that is already inflated. Both paths go through ViewDataBinding with the same
 * layout id. The getters only read the protected fields, so they return whatever the subclass
 * setter last stored there.
 */
package com.velritor.dynamic.databinding;

import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.velritor.commonlibrary.model.entity.dynamic.TagItem;
import com.velritor.widget.DrawableTextView;

public abstract class HeadTopicsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final DrawableTextView expandView;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final DrawableTextView collapseView;

  @NonNull
  public final ExpandableTextView tvDescription;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final DrawableTextView likeButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View divider;

  @Bindable
  protected TagItem mTagItem;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The subclass supplies the view arguments after finding them in the inflated tree. The local
   * field count goes straight to ViewDataBinding, which uses it as the number of observable fields
   * it tracks.
   */
  public HeadTopicsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawableTextView expandView, ShapeableImageView ivCover, DrawableTextView collapseView,
      ExpandableTextView tvDescription, TextView nameText, DrawableTextView likeButton,
      TextView countText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandView = expandView;
    this.ivCover = ivCover;
    this.collapseView = collapseView;
    this.tvDescription = tvDescription;
    this.nameText = nameText;
    this.likeButton = likeButton;
    this.countText = countText;
    this.divider = divider;
  }

  /**
   * getTagItem returns mTagItem, so the value read back depends on the implementing setter storing
   * into that field; the same holds for setClickListener and mClickListener.
   */
  public abstract void setTagItem(@Nullable TagItem tagItem);

  @Nullable
  public TagItem getTagItem() {
    return mTagItem;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @Deprecated
  @NonNull
  public static HeadTopicsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, following LayoutInflater.
    return ViewDataBinding.<HeadTopicsDetailsBinding>inflateInternal(inflater, LayoutIds.head_topics_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HeadTopicsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<HeadTopicsDetailsBinding>inflateInternal(inflater, LayoutIds.head_topics_details, null, false, component);
  }

  @NonNull
  public static HeadTopicsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The non-deprecated overloads pass DataBindingUtil's default component instead of taking one
    // from the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeadTopicsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadTopicsDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from head_topics_details, since ViewDataBinding.bind
    // chooses the binding class by that layout id.
    return (HeadTopicsDetailsBinding)bind(component, view, LayoutIds.head_topics_details);
  }

  public static HeadTopicsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
