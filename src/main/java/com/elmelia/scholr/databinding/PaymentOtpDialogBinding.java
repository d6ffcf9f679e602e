/*
 * Declares typed, final handles for the views of the payment_otp_dialog layout and the static ways
 * to obtain a binding for it. Every inflate overload ends in inflateInternal with
 * R.layout.payment_otp_dialog, and bind wraps a view that is already inflated. Overloads without a
 * component argument pass DataBindingUtil's default component. Each field is set once in the
 * constructor, so a subclass must supply every view when it is built.
 */
package com.elmelia.scholr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.R;
import com.elmelia.scholr.core.util.uiwidget.RPTextView;
import com.chaos.view.PinView;

public abstract class PaymentOtpDialogBinding extends ViewDataBinding {
  @NonNull
  public final RPTextView RPVerify;

  @NonNull
  public final CardView cardViewItem;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RPTextView mobileNumberText;

  @NonNull
  public final RPTextView mobileNumberText1;

  @NonNull
  public final PinView otpView;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final RPTextView resendTimerTxt;

  /**
   * A subclass calls this with views already found in the inflated tree; _localFieldCount tells
   * the base class how many observable fields to track.
   */
  protected PaymentOtpDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView RPVerify, CardView cardViewItem, ImageView closeButton, RPTextView mobileNumberText,
      RPTextView mobileNumberText1, PinView otpView, ProgressBar progressBar2,
      RPTextView resendTimerTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RPVerify = RPVerify;
    this.cardViewItem = cardViewItem;
    this.closeButton = closeButton;
    this.mobileNumberText = mobileNumberText;
    this.mobileNumberText1 = mobileNumberText1;
    this.otpView = otpView;
    this.progressBar2 = progressBar2;
    this.resendTimerTxt = resendTimerTxt;
  }

  @NonNull
  public static PaymentOtpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated view, and when attachToRoot is true the view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentOtpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentOtpDialogBinding>inflateInternal(inflater, R.layout.payment_otp_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentOtpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentOtpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view comes back unattached and the layout_ attributes on
    // its root are not turned into layout params.
    return ViewDataBinding.<PaymentOtpDialogBinding>inflateInternal(inflater, R.layout.payment_otp_dialog, null, false, component);
  }

  public static PaymentOtpDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentOtpDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a view inflated from payment_otp_dialog; the cast narrows the library's
    // result to this type.
    return (PaymentOtpDialogBinding)bind(component, view, R.layout.payment_otp_dialog);
  }
}
