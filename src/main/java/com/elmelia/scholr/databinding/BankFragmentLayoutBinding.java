/*
 * Binds the bank_fragment_layout views, three RPEditText inputs for account number, confirmation
 * and a bank code, plus labels, a card and two images, and holds one bindable KYCViewModel.
 * Callers use inflate or bind to get the binding, then setKycViewModel to attach the model.
 * Storing the model is left to the concrete subclass; getKycViewModel returns whatever was last
 * stored in mKycViewModel. All inflate and bind overloads end in ViewDataBinding calls with
 * R.layout.bank_fragment_layout, and the short forms add the default component.
 */
package com.elmelia.scholr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.R;
import com.elmelia.scholr.core.util.uiwidget.RPEditText;
import com.elmelia.scholr.core.util.uiwidget.RPTextView;
import com.elmelia.scholr.home.presentation.viewmodel.KYCViewModel;

public abstract class BankFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RPEditText accountNumber;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RPEditText confirmAccountNumber;

  @NonNull
  public final RPTextView editTextHead;

  @NonNull
  public final RPEditText ifscCode;

  @NonNull
  public final ImageView paytmIcon;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final RPTextView walletBalText;

  @NonNull
  public final RPTextView walletText;

  @Bindable
  protected KYCViewModel mKycViewModel;

  /**
   * The nine views are final and fixed at construction; the model is not passed here and is only
   * set later through setKycViewModel.
   */
  protected BankFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPEditText accountNumber, CardView cardView, RPEditText confirmAccountNumber,
      RPTextView editTextHead, RPEditText ifscCode, ImageView paytmIcon, ImageView sendButton,
      RPTextView walletBalText, RPTextView walletText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNumber = accountNumber;
    this.cardView = cardView;
    this.confirmAccountNumber = confirmAccountNumber;
    this.editTextHead = editTextHead;
    this.ifscCode = ifscCode;
    this.paytmIcon = paytmIcon;
    this.sendButton = sendButton;
    this.walletBalText = walletBalText;
    this.walletText = walletText;
  }

  /**
   * Each subclass decides how the model is stored and when a rebind is requested.
   */
  public abstract void setKycViewModel(@Nullable KYCViewModel kycViewModel);

  @Nullable
  public KYCViewModel getKycViewModel() {
    return mKycViewModel;
  }

  /**
   * With attachToRoot false the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static BankFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BankFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BankFragmentLayoutBinding>inflateInternal(inflater, R.layout.bank_fragment_layout, root, attachToRoot, component);
  }

  /**
   * Same as passing a null root and false, so the returned tree has no parent.
   */
  @NonNull
  public static BankFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BankFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BankFragmentLayoutBinding>inflateInternal(inflater, R.layout.bank_fragment_layout, null, false, component);
  }

  /**
   * The view must be inflated from bank_fragment_layout; the layout id picks the binding class
   * that the cast expects.
   */
  public static BankFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BankFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (BankFragmentLayoutBinding)bind(component, view, R.layout.bank_fragment_layout);
  }
}
