/*
 * Abstract binding for a subject-choice list item, exposing its image and text views plus a
 * bindable SubjectItem. The setter is abstract, so a concrete subclass decides how a new item
 * reaches the views. The getter returns the stored field. The static bind and inflate helpers
 * route to the library with this item's layout id and the default component.
 */
package com.ixtatix.organization.databinding;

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

import com.velritor.commonlibrary.model.entity.organization.SubjectItem;

import app.res3.LayoutIds;

public abstract class ItemChooseSubjectBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView textView;

  @Bindable
  protected SubjectItem mSubjectItem;

  public ItemChooseSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }

  /**
   * Null is allowed, so a row can be cleared.
   */
  public abstract void setSubjectItem(@Nullable SubjectItem subjectItem);

  @Deprecated
  public static ItemChooseSubjectBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of the subject-choice item layout.
    return (ItemChooseSubjectBinding)bind(component, view, LayoutIds.item_choose_subject);
  }

  public static ItemChooseSubjectBinding bind(@NonNull View view) {
    return (ItemChooseSubjectBinding)bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChooseSubjectBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adapters usually call this path with the row's parent and attachToRoot false, so the
    // RecyclerView can add the view itself.
    return inflateInternal(inflater, LayoutIds.item_choose_subject, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemChooseSubjectBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent until the caller adds it.
    return inflateWithParent(inflater, null, false, component);
  }

  @NonNull
  public static ItemChooseSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is applied here.
    return (ItemChooseSubjectBinding)inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChooseSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (ItemChooseSubjectBinding)inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public SubjectItem getSubjectItem() {
    // Returns null until setSubjectItem has been called with a non-null item.
    return mSubjectItem;
  }
}
