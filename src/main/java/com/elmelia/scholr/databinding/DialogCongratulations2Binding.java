/*
 * Holds typed references to the views of dialog_congratulations_2, including a TickerView from the
 * Robinhood ticker library and a NestedScrollView. It also carries one bindable
 * CongratulationsDialogViewModel variable. The constructor stores each view once in a final field.
 * The model setter is abstract, so storing the model and refreshing views falls to a subclass,
 * while the getter reads the protected field directly. The non-deprecated inflate and bind
 * overloads supply DataBindingUtil's default component to their deprecated twins, which call the
 * ViewDataBinding helpers with R.layout.dialog_congratulations_2.
 */
package com.elmelia.scholr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.R;
import com.elmelia.scholr.core.util.uiwidget.RPTextView;
import com.elmelia.scholr.home.presentation.viewmodel.CongratulationsDialogViewModel;
import com.robinhood.ticker.TickerView;

public abstract class DialogCongratulations2Binding extends ViewDataBinding {
  @NonNull
  public final RPTextView RPTextView4;

  @NonNull
  public final RPTextView RPTextView5;

  @NonNull
  public final RPTextView RPTextView6;

  @NonNull
  public final ImageView backgroundSprincle11;

  @NonNull
  public final RPTextView btnShare;

  @NonNull
  public final ImageView closeButton2;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  /**
   * Declared as a NestedScrollView, not a ConstraintLayout, so code using this field gets
   * scrolling methods rather than constraint ones.
   */
  @NonNull
  public final NestedScrollView constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout llyourScore;

  /**
   * Typed as the ticker library's view, so callers can use its animated text API directly on this
   * field.
   */
  @NonNull
  public final TickerView tickerView;

  @NonNull
  public final RPTextView txtRetakeQuiz;

  @NonNull
  public final RPTextView txtStartQuiz;

  @Bindable
  protected CongratulationsDialogViewModel mCongratulationsDialogViewModel;

  /**
   * Argument order must match how a subclass casts its bindings array, or a view lands in the
   * wrong field or fails the cast.
   */
  protected DialogCongratulations2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, RPTextView RPTextView4, RPTextView RPTextView5, RPTextView RPTextView6,
      ImageView backgroundSprincle11, RPTextView btnShare, ImageView closeButton2,
      ConstraintLayout constraintLayout4, NestedScrollView constraintLayout5,
      ConstraintLayout constraintLayout6, ConstraintLayout constraintLayout7,
      ConstraintLayout constraintLayout8, ImageView icClose, ImageView imageView2,
      LinearLayout llyourScore, TickerView tickerView, RPTextView txtRetakeQuiz,
      RPTextView txtStartQuiz) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RPTextView4 = RPTextView4;
    this.RPTextView5 = RPTextView5;
    this.RPTextView6 = RPTextView6;
    this.backgroundSprincle11 = backgroundSprincle11;
    this.btnShare = btnShare;
    this.closeButton2 = closeButton2;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout7 = constraintLayout7;
    this.constraintLayout8 = constraintLayout8;
    this.icClose = icClose;
    this.imageView2 = imageView2;
    this.llyourScore = llyourScore;
    this.tickerView = tickerView;
    this.txtRetakeQuiz = txtRetakeQuiz;
    this.txtStartQuiz = txtStartQuiz;
  }

  /**
   * Only the subclass can decide what to do with the model, so every caller goes through this
   * method rather than writing the field.
   */
  public abstract void setCongratulationsDialogViewModel(
      @Nullable CongratulationsDialogViewModel congratulationsDialogViewModel);

  /**
   * Returns whatever was last stored by the subclass setter, or null if none has been set.
   */
  @Nullable
  public CongratulationsDialogViewModel getCongratulationsDialogViewModel() {
    return mCongratulationsDialogViewModel;
  }

  @NonNull
  public static DialogCongratulations2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot false, root only supplies layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DialogCongratulations2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path produces dialog_congratulations_2.
    return ViewDataBinding.<DialogCongratulations2Binding>inflateInternal(inflater, R.layout.dialog_congratulations_2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCongratulations2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DialogCongratulations2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root view is detached and gets no parent
    // layout parameters.
    return ViewDataBinding.<DialogCongratulations2Binding>inflateInternal(inflater, R.layout.dialog_congratulations_2, null, false, component);
  }

  @NonNull
  public static DialogCongratulations2Binding bind(@NonNull View view) {
    // For a view already inflated from dialog_congratulations_2, this attaches a binding to it
    // instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static DialogCongratulations2Binding bind(@NonNull View view, @Nullable Object component) {
    // The base helper builds or looks up the binding for the view and layout id, and the result is
    // cast to this abstract type.
    return (DialogCongratulations2Binding)bind(component, view, R.layout.dialog_congratulations_2);
  }
}
