/*
 * Declares the splash screen's binding, which holds no view fields or variables. It offers bind
 * and inflate entry points for the activity_splash layout through the default binding component.
 */
package com.velritor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritor.main.LayoutRes;

/**
 * Binding for the splash layout, which has no views the code reads and no variables.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivitySplashBinding bind(@NonNull View root) {
    // The cast relies on the mapper building ActivitySplashBindingImpl for this layout.
    return (ActivitySplashBinding)bind(DataBindingUtil.getDefaultComponent(), root, LayoutRes.activity_splash);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot keeps its LayoutInflater meaning.
    return (ActivitySplashBinding)inflateInternal(inflater, LayoutRes.activity_splash, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
