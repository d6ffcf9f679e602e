/*
 * Declares the binding type for the wallet info detail layout. Its views are exposed as public
 * final fields, among them a RecyclerView for wallet amounts and two included bindings for the
 * quiz header and the toolbar. The inflate and bind factories get an instance for
 * R.layout.fragment_wallet_info_detail through ViewDataBinding. The WalletAmountViewModel setter
 * is abstract, and this class only returns the stored value.
 */
package com.elmelia.scholr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmelia.scholr.R;
import com.elmelia.scholr.core.util.uiwidget.RPTextView;
import com.elmelia.scholr.home.presentation.viewmodel.WalletAmountViewModel;

public abstract class FragmentWalletInfoDetailBinding extends ViewDataBinding {

  @NonNull
  public final RPTextView RPTextView10;

  @NonNull
  public final RPTextView RPTextView9;

  @NonNull
  public final RecyclerView RvwalletAmount;

  @NonNull
  public final ImageView auroScholarLogo;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final QuizHeaderLayoutBinding headerTopParent;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final ToolbarHeaderLayoutBinding toolbarLayout;

  /**
   * Read back by getWalletAmountViewModel. No code in this class assigns it, so it stays null
   * until the abstract setter's implementation stores a value.
   */
  @Bindable
  protected WalletAmountViewModel mWalletAmountViewModel;

  protected FragmentWalletInfoDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RPTextView RPTextView10, RPTextView RPTextView9,
      RecyclerView RvwalletAmount, ImageView auroScholarLogo, ImageView backButton,
      CardView cardView2, QuizHeaderLayoutBinding headerTopParent, ImageView imageView5,
      ImageView imageView6, ImageView imageView7, LinearLayout linearLayout6,
      ToolbarHeaderLayoutBinding toolbarLayout) {
    // Apart from the two included bindings, each argument is stored unchanged in the field of the
    // same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.RPTextView10 = RPTextView10;
    this.RPTextView9 = RPTextView9;
    this.RvwalletAmount = RvwalletAmount;
    this.auroScholarLogo = auroScholarLogo;
    this.backButton = backButton;
    this.cardView2 = cardView2;
    this.headerTopParent = headerTopParent;
    // Each included binding is registered right after its field is set, so both children route
    // their rebind requests through this parent before construction ends.
    setContainedBinding(this.headerTopParent);
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.linearLayout6 = linearLayout6;
    this.toolbarLayout = toolbarLayout;
    setContainedBinding(this.toolbarLayout);
  }

  public abstract void setWalletAmountViewModel(@Nullable WalletAmountViewModel walletAmountViewModel);

  @Nullable
  public WalletAmountViewModel getWalletAmountViewModel() {
    return mWalletAmountViewModel;
  }

  @NonNull
  public static FragmentWalletInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent. The view joins root only when attachToRoot
    // is true and root is not null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWalletInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_wallet_info_detail, and the result is typed as this class, so the layout
    // id and binding type must stay paired.
    return ViewDataBinding.<FragmentWalletInfoDetailBinding>inflateInternal(inflater, R.layout.fragment_wallet_info_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWalletInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form: there is no root and no attachment, so layout params that a parent
    // would give are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWalletInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWalletInfoDetailBinding>inflateInternal(inflater, R.layout.fragment_wallet_info_detail, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one.
   */
  public static FragmentWalletInfoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWalletInfoDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_wallet_info_detail.
    return (FragmentWalletInfoDetailBinding)bind(component, view, R.layout.fragment_wallet_info_detail);
  }
}
