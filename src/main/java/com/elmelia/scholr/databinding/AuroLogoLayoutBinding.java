/*
 * Exposes the three views of auro_logo_layout, which are a logo ImageView, a LinearLayout and a
 * powered-by RPTextView. The layout has no variables, so the binding only serves as typed view
 * access. Inflating uses R.layout.auro_logo_layout, and binding wraps a tree already built from
 * it. The short overloads only add DataBindingUtil's default component before handing off to
 * ViewDataBinding.
 */
package com.elmelia.scholr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.R;
import com.elmelia.scholr.core.util.uiwidget.RPTextView;

public abstract class AuroLogoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView auroScholarLogo;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RPTextView poweredBy;

  /**
   * Receives the views from a subclass; in the shown implementation parentLayout is the tree's
   * root view itself.
   */
  protected AuroLogoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView auroScholarLogo, LinearLayout parentLayout, RPTextView poweredBy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auroScholarLogo = auroScholarLogo;
    this.parentLayout = parentLayout;
    this.poweredBy = poweredBy;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the result stays
   * detached.
   */
  @NonNull
  public static AuroLogoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuroLogoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AuroLogoLayoutBinding>inflateInternal(inflater, R.layout.auro_logo_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, which is the same as a null root and false.
   */
  @NonNull
  public static AuroLogoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuroLogoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AuroLogoLayoutBinding>inflateInternal(inflater, R.layout.auro_logo_layout, null, false, component);
  }

  /**
   * Only a view inflated from auro_logo_layout yields this binding type.
   */
  public static AuroLogoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuroLogoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AuroLogoLayoutBinding)bind(component, view, R.layout.auro_logo_layout);
  }
}
