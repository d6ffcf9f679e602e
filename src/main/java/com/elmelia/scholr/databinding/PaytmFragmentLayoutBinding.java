/*
 * Exposes typed handles for the views of paytm_fragment_layout, plus a bindable KYCViewModel slot.
 * The views are final and are passed in once through the constructor. The view model is supplied
 * later through the abstract setKycViewModel, which a subclass implements. inflate and bind reach
 * the library with R.layout.paytm_fragment_layout and use DataBindingUtil's default component when
 * none is given.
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

public abstract class PaytmFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RPTextView editTextHead;

  @NonNull
  public final RPEditText numberEdittext;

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
   * _localFieldCount is the number of observable fields the base class tracks for this binding;
   * the view arguments arrive already cast by the caller.
   */
  protected PaytmFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, RPTextView editTextHead, RPEditText numberEdittext, ImageView paytmIcon,
      ImageView sendButton, RPTextView walletBalText, RPTextView walletText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.editTextHead = editTextHead;
    this.numberEdittext = numberEdittext;
    this.paytmIcon = paytmIcon;
    this.sendButton = sendButton;
    this.walletBalText = walletBalText;
    this.walletText = walletText;
  }

  /**
   * getKycViewModel reads mKycViewModel directly, so it reflects a model only after an
   * implementation of this setter assigns that field.
   */
  public abstract void setKycViewModel(@Nullable KYCViewModel kycViewModel);

  @Nullable
  public KYCViewModel getKycViewModel() {
    return mKycViewModel;
  }

  @NonNull
  public static PaytmFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaytmFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaytmFragmentLayoutBinding>inflateInternal(inflater, R.layout.paytm_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PaytmFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaytmFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the view unattached, and the root's layout_ attributes are
    // not turned into layout params.
    return ViewDataBinding.<PaytmFragmentLayoutBinding>inflateInternal(inflater, R.layout.paytm_fragment_layout, null, false, component);
  }

  public static PaytmFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaytmFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated paytm_fragment_layout; the library's result is
    // cast to this type.
    return (PaytmFragmentLayoutBinding)bind(component, view, R.layout.paytm_fragment_layout);
  }
}
