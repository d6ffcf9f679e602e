/*
 * Data-binding base class for the kyc_fragment_layout screen. It exposes typed references to that
 * layout's views, such as buttons, the document upload RecyclerView, progress bars, a
 * swipe-refresh container and wallet text. It also holds five bindings of included layouts: an
 * error layout and four step layouts. The protected constructor stores every reference and
 * registers each included binding with this one. Static factories inflate the layout or bind an
 * existing root by forwarding this layout's id to ViewDataBinding.
 */
package com.elmelia.scholr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elmelia.scholr.R;
import com.elmelia.scholr.core.util.uiwidget.RPTextView;

public abstract class KycFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RPTextView btModifyAll;

  @NonNull
  public final RPTextView btUploadAll;

  @NonNull
  public final ConstraintLayout buttonUploadLayout;

  @NonNull
  public final RecyclerView documentUploadRecyclerview;

  @NonNull
  public final ConstraintLayout errorConstraint;

  /**
   * Holds the binding of an included layout rather than a plain view, as do the four step fields
   * below.
   */
  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final RPTextView getScholarshipText;

  @NonNull
  public final LinearLayout kycbackground;

  @NonNull
  public final ConstraintLayout mainParentLayout;

  /**
   * Scrolling container for the screen's content; the separate swipeRefreshLayout field is the
   * pull-to-refresh container.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A second progress bar, separate from progressBar; the two fields share a type, so their order
   * matters in the constructor.
   */
  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final UploadDocumentStepThreeBinding stepFour;

  @NonNull
  public final UploadDocumentStepOneBinding stepOne;

  @NonNull
  public final QuizVerifyStepFourBinding stepThree;

  @NonNull
  public final UploadDocumentStepTwoBinding stepTwo;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ConstraintLayout transparet;

  @NonNull
  public final View viewLine;

  @NonNull
  public final RPTextView walletBalText;

  @NonNull
  public final ImageView walletInfo;

  @NonNull
  public final RPTextView warnMsg;

  /**
   * Parameters come in alphabetical order of field name, not layout order. Several share a type,
   * such as progressBar and progressBar2 or the RPTextView buttons, so swapped arguments would
   * compile but bind the wrong views.
   */
  protected KycFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, RPTextView btModifyAll, RPTextView btUploadAll,
      ConstraintLayout buttonUploadLayout, RecyclerView documentUploadRecyclerview,
      ConstraintLayout errorConstraint, ErrorLayoutBinding errorLayout,
      RPTextView getScholarshipText, LinearLayout kycbackground, ConstraintLayout mainParentLayout,
      NestedScrollView nestedScrollView, ProgressBar progressBar, ProgressBar progressBar2,
      ImageView resultImage, UploadDocumentStepThreeBinding stepFour,
      UploadDocumentStepOneBinding stepOne, QuizVerifyStepFourBinding stepThree,
      UploadDocumentStepTwoBinding stepTwo, SwipeRefreshLayout swipeRefreshLayout,
      ConstraintLayout transparet, View viewLine, RPTextView walletBalText, ImageView walletInfo,
      RPTextView warnMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.btModifyAll = btModifyAll;
    this.btUploadAll = btUploadAll;
    this.buttonUploadLayout = buttonUploadLayout;
    this.documentUploadRecyclerview = documentUploadRecyclerview;
    this.errorConstraint = errorConstraint;
    this.errorLayout = errorLayout;
    // setContainedBinding links errorLayout's binding to this one, so rebind requests made on the
    // included binding are forwarded to this binding.
    setContainedBinding(this.errorLayout);
    this.getScholarshipText = getScholarshipText;
    this.kycbackground = kycbackground;
    this.mainParentLayout = mainParentLayout;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.resultImage = resultImage;
    this.stepFour = stepFour;
    // Each included step binding is registered the same way right after its field is set. An
    // included layout added later needs the same call, or its rebinds would not be routed through
    // this binding.
    setContainedBinding(this.stepFour);
    this.stepOne = stepOne;
    setContainedBinding(this.stepOne);
    this.stepThree = stepThree;
    setContainedBinding(this.stepThree);
    this.stepTwo = stepTwo;
    setContainedBinding(this.stepTwo);
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.transparet = transparet;
    this.viewLine = viewLine;
    this.walletBalText = walletBalText;
    this.walletInfo = walletInfo;
    this.warnMsg = warnMsg;
  }

  @NonNull
  public static KycFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static KycFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KycFragmentLayoutBinding>inflateInternal(inflater, R.layout.kyc_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static KycFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static KycFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KycFragmentLayoutBinding>inflateInternal(inflater, R.layout.kyc_fragment_layout, null, false, component);
  }

  public static KycFragmentLayoutBinding bind(@NonNull View view) {
    // The view must be the root of a kyc_fragment_layout layout, because the id passed on lets the
    // binder mapper choose the right binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static KycFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (KycFragmentLayoutBinding)bind(component, view, R.layout.kyc_fragment_layout);
  }
}
