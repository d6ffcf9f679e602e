/*
 * Exposes six RPTextView references from the amount_approved_header_layout layout, so callers can
 * fill in the approved, rejected and verification amounts and reach the transfer label without
 * looking views up. Inflating or binding goes through the same overload chain as the other
 * bindings: the short forms add the default component, and the deprecated forms call
 * ViewDataBinding with R.layout.amount_approved_header_layout. The binding holds no variables; its
 * only state is these views.
 */
package com.elmelia.scholr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.R;
import com.elmelia.scholr.core.util.uiwidget.RPTextView;

public abstract class AmountApprovedHeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RPTextView btTransferMoney;

  @NonNull
  public final RPTextView titleAmountreject;

  @NonNull
  public final RPTextView titleVerification;

  @NonNull
  public final RPTextView txtAmountApproved;

  @NonNull
  public final RPTextView txtAmountRejected;

  @NonNull
  public final RPTextView txtAmountVerification;

  /**
   * Stores the views in the order the subclass passes them; swapping two same-typed RPTextView
   * arguments would compile but bind the wrong label to a field.
   */
  protected AmountApprovedHeaderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RPTextView btTransferMoney, RPTextView titleAmountreject,
      RPTextView titleVerification, RPTextView txtAmountApproved, RPTextView txtAmountRejected,
      RPTextView txtAmountVerification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btTransferMoney = btTransferMoney;
    this.titleAmountreject = titleAmountreject;
    this.titleVerification = titleVerification;
    this.txtAmountApproved = txtAmountApproved;
    this.txtAmountRejected = txtAmountRejected;
    this.txtAmountVerification = txtAmountVerification;
  }

  /**
   * Returns a binding whose getRoot() is the header's root view; when attachToRoot is true that
   * view is also added to root.
   */
  @NonNull
  public static AmountApprovedHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmountApprovedHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AmountApprovedHeaderLayoutBinding>inflateInternal(inflater, R.layout.amount_approved_header_layout, root, attachToRoot, component);
  }

  /**
   * Inflates detached, which is the same as passing a null root and false.
   */
  @NonNull
  public static AmountApprovedHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmountApprovedHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AmountApprovedHeaderLayoutBinding>inflateInternal(inflater, R.layout.amount_approved_header_layout, null, false, component);
  }

  /**
   * Only works on a view inflated from amount_approved_header_layout, because the layout id
   * decides which binding class is built.
   */
  public static AmountApprovedHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmountApprovedHeaderLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AmountApprovedHeaderLayoutBinding)bind(component, view, R.layout.amount_approved_header_layout);
  }
}
