/*
 * Holds typed, non-null references to the views of the shimmer_teacher_profile layout so callers
 * reach each widget without an id lookup. The static inflate methods build the view tree from that
 * layout resource and bind it in one step, while bind attaches to a tree that is already inflated.
 * Every entry point ends in ViewDataBinding.inflateInternal or the inherited bind, which let the
 * data binding library create the concrete subclass. This class is abstract and only stores the
 * views its constructor receives, in final fields fixed once construction ends.
 */
package com.elmelia.scholr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.R;
import com.elmelia.scholr.core.util.uiwidget.RPEditText;
import com.elmelia.scholr.core.util.uiwidget.RPTextView;

public abstract class ShimmerTeacherProfileBinding extends ViewDataBinding {
  @NonNull
  public final RPTextView RPTextView2;

  @NonNull
  public final ImageView background;

  @NonNull
  public final RPTextView button;

  @NonNull
  public final Spinner citySpinner;

  @NonNull
  public final RPTextView cityTitle;

  @NonNull
  public final View cityView;

  @NonNull
  public final RPEditText editPhoneNumber;

  @NonNull
  public final RPEditText editSchoolName;

  @NonNull
  public final RPEditText editemail;

  @NonNull
  public final RPEditText editteachername;

  @NonNull
  public final ImageView icemail;

  @NonNull
  public final ImageView icmobilenumber;

  @NonNull
  public final ImageView icschoolname;

  @NonNull
  public final ImageView icteachername;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llschool;

  @NonNull
  public final LinearLayout llstate;

  @NonNull
  public final ConstraintLayout parentLayoutOne;

  @NonNull
  public final RelativeLayout parentLayoutTwo;

  @NonNull
  public final RPTextView points;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed only as View, so list-specific methods need a cast by the caller.
   */
  @NonNull
  public final View recycleViewclass;

  @NonNull
  public final View recycleViewsubject;

  /**
   * Unlike citySpinner, this field is typed as plain View, so Spinner methods are not reachable
   * without a cast.
   */
  @NonNull
  public final View stateSpinner;

  @NonNull
  public final RPTextView stateTitle;

  @NonNull
  public final RPTextView txtClasses;

  @NonNull
  public final RPTextView txtGetNow;

  @NonNull
  public final RPTextView txtSubject;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final RPTextView walletBal;

  /**
   * Parameters arrive in the same order as the fields. Many share a type (nine RPTextView, four
   * ImageView, six View), so a caller that passes two of them swapped compiles fine but stores the
   * wrong widget in each field. _localFieldCount is the number of observable fields the base class
   * tracks.
   */
  protected ShimmerTeacherProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView RPTextView2, ImageView background, RPTextView button, Spinner citySpinner,
      RPTextView cityTitle, View cityView, RPEditText editPhoneNumber, RPEditText editSchoolName,
      RPEditText editemail, RPEditText editteachername, ImageView icemail, ImageView icmobilenumber,
      ImageView icschoolname, ImageView icteachername, LinearLayout linearLayout2,
      LinearLayout linearLayout3, LinearLayout llschool, LinearLayout llstate,
      ConstraintLayout parentLayoutOne, RelativeLayout parentLayoutTwo, RPTextView points,
      ProgressBar progressBar, View recycleViewclass, View recycleViewsubject, View stateSpinner,
      RPTextView stateTitle, RPTextView txtClasses, RPTextView txtGetNow, RPTextView txtSubject,
      View view, View view1, RPTextView walletBal) {
    // Must run first so the base class knows the root view and component before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.RPTextView2 = RPTextView2;
    this.background = background;
    this.button = button;
    this.citySpinner = citySpinner;
    this.cityTitle = cityTitle;
    this.cityView = cityView;
    this.editPhoneNumber = editPhoneNumber;
    this.editSchoolName = editSchoolName;
    this.editemail = editemail;
    this.editteachername = editteachername;
    this.icemail = icemail;
    this.icmobilenumber = icmobilenumber;
    this.icschoolname = icschoolname;
    this.icteachername = icteachername;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.llschool = llschool;
    this.llstate = llstate;
    this.parentLayoutOne = parentLayoutOne;
    this.parentLayoutTwo = parentLayoutTwo;
    this.points = points;
    this.progressBar = progressBar;
    this.recycleViewclass = recycleViewclass;
    this.recycleViewsubject = recycleViewsubject;
    this.stateSpinner = stateSpinner;
    this.stateTitle = stateTitle;
    this.txtClasses = txtClasses;
    this.txtGetNow = txtGetNow;
    this.txtSubject = txtSubject;
    this.view = view;
    this.view1 = view1;
    this.walletBal = walletBal;
  }

  @NonNull
  public static ShimmerTeacherProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so custom binding adapters registered there apply
    // to this inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters for the tree's top view.
   */
  @Deprecated
  @NonNull
  public static ShimmerTeacherProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.shimmer_teacher_profile and returns the binding attached to the new tree,
    // cast to this type.
    return ViewDataBinding.<ShimmerTeacherProfileBinding>inflateInternal(inflater, R.layout.shimmer_teacher_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ShimmerTeacherProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the top view's layout parameters are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShimmerTeacherProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the result is never attached to a parent and the caller
    // must add it.
    return ViewDataBinding.<ShimmerTeacherProfileBinding>inflateInternal(inflater, R.layout.shimmer_teacher_profile, null, false, component);
  }

  public static ShimmerTeacherProfileBinding bind(@NonNull View view) {
    // Delegates with the default component, the same one the inflate variants use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShimmerTeacherProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the top of a tree inflated from shimmer_teacher_profile; the base result
    // is cast to this type.
    return (ShimmerTeacherProfileBinding)bind(component, view, R.layout.shimmer_teacher_profile);
  }
}
