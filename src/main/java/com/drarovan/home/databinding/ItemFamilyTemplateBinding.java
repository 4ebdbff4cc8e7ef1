/*
 * Binds the item_family_template layout: a cover image and a title text, fed from one @Bindable
 * TemplateListItem. setTemplateItem is abstract, so the store and the rebind happen in the
 * subclass, while getTemplateItem just reads mTemplateItem. The bind and inflate overloads resolve
 * LayoutRes.item_family_template through ViewDataBinding, and the ones without a component use the
 * default component.
 */
package com.drarovan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritor.commonlibrary.model.entity.template.TemplateListItem;
import com.drarovan.home.LayoutRes;

@SuppressWarnings("unchecked")
public abstract class ItemFamilyTemplateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Protected so the subclass setter can write it. It is null until setTemplateItem runs, and
   * getTemplateItem returns it unchanged.
   */
  @Bindable
  protected TemplateListItem mTemplateItem;

  /**
   * super must run before the two final fields are set. The argument order has to match the
   * subclass call.
   */
  public ItemFamilyTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView coverImage, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.titleText = titleText;
  }

  public abstract void setTemplateItem(@Nullable TemplateListItem templateItem);

  @Nullable
  public TemplateListItem getTemplateItem() {
    return mTemplateItem;
  }

  @Deprecated
  public static ItemFamilyTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the view's binding is of another class.
    return (ItemFamilyTemplateBinding)bind(component, view, LayoutRes.item_family_template);
  }

  public static ItemFamilyTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFamilyTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root.
    return (ItemFamilyTemplateBinding)inflateInternal(inflater, LayoutRes.item_family_template, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFamilyTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view.
    return (ItemFamilyTemplateBinding)inflateInternal(inflater, LayoutRes.item_family_template, null, false, component);
  }

  @NonNull
  public static ItemFamilyTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFamilyTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
