/*
 * Holds typed references to the views of the custom_ui_snackbar layout and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. A subclass finds
 * each view and passes it to the constructor, which stores it in a final field, so each field is
 * set exactly once per binding. The non-deprecated inflate and bind overloads pass
 * DataBindingUtil's default component to their deprecated twins. Those twins are the only methods
 * that call the ViewDataBinding helpers, each with R.layout.custom_ui_snackbar.
 */
package com.elmelia.scholr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.R;
import com.elmelia.scholr.core.util.uiwidget.RPTextView;

public abstract class CustomUiSnackbarBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout arrow;

  @NonNull
  public final RPTextView btInvite;

  @NonNull
  public final RelativeLayout btInviteLayout;

  @NonNull
  public final ImageView gifview;

  @NonNull
  public final RelativeLayout inviteParentLayout;

  @NonNull
  public final RPTextView kycMsg;

  @NonNull
  public final ImageView leaderCardLayout;

  @NonNull
  public final ConstraintLayout parentLayout;

  /**
   * Subclasses pass views already located in the inflated hierarchy, and each argument's position
   * must match the cast the subclass applies to its bindings array. A mismatch would either fail
   * that cast or store a view under the wrong field name.
   */
  protected CustomUiSnackbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout arrow, RPTextView btInvite, RelativeLayout btInviteLayout, ImageView gifview,
      RelativeLayout inviteParentLayout, RPTextView kycMsg, ImageView leaderCardLayout,
      ConstraintLayout parentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.btInvite = btInvite;
    this.btInviteLayout = btInviteLayout;
    this.gifview = gifview;
    this.inviteParentLayout = inviteParentLayout;
    this.kycMsg = kycMsg;
    this.leaderCardLayout = leaderCardLayout;
    this.parentLayout = parentLayout;
  }

  @NonNull
  public static CustomUiSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static CustomUiSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path produces this layout regardless of which
    // overload the caller used.
    return ViewDataBinding.<CustomUiSnackbarBinding>inflateInternal(inflater, R.layout.custom_ui_snackbar, root, attachToRoot, component);
  }

  @NonNull
  public static CustomUiSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static CustomUiSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the returned root view is detached and
    // gets no layout parameters from a parent.
    return ViewDataBinding.<CustomUiSnackbarBinding>inflateInternal(inflater, R.layout.custom_ui_snackbar, null, false, component);
  }

  @NonNull
  public static CustomUiSnackbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static CustomUiSnackbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The base helper builds or looks up the binding for the given view and layout id, and the
    // result is cast to this abstract type.
    return (CustomUiSnackbarBinding)bind(component, view, R.layout.custom_ui_snackbar);
  }
}
