/*
 * Declares the typed binding for the fragment_teacher_kyc layout. Each public final field holds
 * one view of that layout and is assigned once in the constructor. The static inflate and bind
 * methods turn a LayoutInflater or an already inflated view into an instance of the concrete
 * subclass that the data binding runtime supplies for this layout. The included header layout is
 * held as a nested binding rather than a plain view. The view model reference is kept here, but it
 * is written through an abstract setter that the subclass implements.
 */
package com.elmelia.scholr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmelia.scholr.R;
import com.elmelia.scholr.core.util.uiwidget.RPTextView;
import com.elmelia.scholr.teacher.presentation.viewmodel.TeacherKycViewModel;

public abstract class FragmentTeacherKycBinding extends ViewDataBinding {
  @NonNull
  public final RPTextView RPTextView2;

  @NonNull
  public final ImageView background;

  @NonNull
  public final RPTextView button;

  @NonNull
  public final RelativeLayout buttonLayout;

  /**
   * Holds the binding of the included header layout, not a view, so the views inside that include
   * are reached through its own fields.
   */
  @NonNull
  public final QuizHeaderLayoutBinding headerTopParent;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout llverify;

  @NonNull
  public final ConstraintLayout parentLayoutOne;

  @NonNull
  public final CardView parentLayoutTwo;

  @NonNull
  public final RPTextView points;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlpayment;

  @NonNull
  public final RecyclerView rvDoucumentUpload;

  @NonNull
  public final RPTextView walletBal;

  @Bindable
  protected TeacherKycViewModel mTeacherKycViewModel;

  /**
   * The subclass passes the views already found and cast, in the same order as the fields, and
   * _localFieldCount tells the base class how many observed slots to track.
   */
  protected FragmentTeacherKycBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView RPTextView2, ImageView background, RPTextView button, RelativeLayout buttonLayout,
      QuizHeaderLayoutBinding headerTopParent, LinearLayout linearLayout4, LinearLayout llverify,
      ConstraintLayout parentLayoutOne, CardView parentLayoutTwo, RPTextView points,
      ProgressBar progressBar, RelativeLayout rlpayment, RecyclerView rvDoucumentUpload,
      RPTextView walletBal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RPTextView2 = RPTextView2;
    this.background = background;
    this.button = button;
    this.buttonLayout = buttonLayout;
    this.headerTopParent = headerTopParent;
    // Makes this binding the container of the header binding, so the header is linked to this one
    // rather than standing alone.
    setContainedBinding(this.headerTopParent);
    this.linearLayout4 = linearLayout4;
    this.llverify = llverify;
    this.parentLayoutOne = parentLayoutOne;
    this.parentLayoutTwo = parentLayoutTwo;
    this.points = points;
    this.progressBar = progressBar;
    this.rlpayment = rlpayment;
    this.rvDoucumentUpload = rvDoucumentUpload;
    this.walletBal = walletBal;
  }

  /**
   * The parameter is nullable, so a null view model can be passed to clear the reference.
   */
  public abstract void setTeacherKycViewModel(@Nullable TeacherKycViewModel teacherKycViewModel);

  @Nullable
  public TeacherKycViewModel getTeacherKycViewModel() {
    return mTeacherKycViewModel;
  }

  /**
   * Fills in the default component and delegates; root and attachToRoot follow the LayoutInflater
   * rules, where root supplies layout params and attachToRoot also adds the view to it.
   */
  @NonNull
  public static FragmentTeacherKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeacherKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding cast to this type.
    return ViewDataBinding.<FragmentTeacherKycBinding>inflateInternal(inflater, R.layout.fragment_teacher_kyc, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTeacherKycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeacherKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the inflated view has no parent, so the caller must add
    // it to a container.
    return ViewDataBinding.<FragmentTeacherKycBinding>inflateInternal(inflater, R.layout.fragment_teacher_kyc, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated instead of inflating a new one.
   */
  public static FragmentTeacherKycBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTeacherKycBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_teacher_kyc.
    return (FragmentTeacherKycBinding)bind(component, view, R.layout.fragment_teacher_kyc);
  }
}
