/*
 * Declares the typed binding for the fragment_teacher_profile layout. Each of its views is exposed
 * as a public final field assigned once in the constructor, together with two nested bindings for
 * included layouts. Static inflate and bind methods turn a LayoutInflater or an existing view into
 * an instance of the concrete subclass that the data binding runtime supplies for this layout. The
 * view model lives in a protected @Bindable field that a subclass writes through the abstract
 * setter and the public getter reads back, so the getter returns null until that field has been
 * assigned.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmelia.scholr.R;
import com.elmelia.scholr.core.util.uiwidget.RPEditText;
import com.elmelia.scholr.core.util.uiwidget.RPTextView;
import com.elmelia.scholr.teacher.presentation.viewmodel.TeacherProfileViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentTeacherProfileBinding extends ViewDataBinding {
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

  /**
   * cityView, view and view1 are typed as plain View, so only the View API can be used on them
   * without a cast.
   */
  @NonNull
  public final View cityView;

  /**
   * editPhoneNumber and editemail are RPEditText, while editSchoolName and editteachername are
   * TextInputEditText. Each field carries the type that its widget has in the layout, so changing
   * a widget there changes the field type here.
   */
  @NonNull
  public final RPEditText editPhoneNumber;

  @NonNull
  public final TextInputEditText editSchoolName;

  @NonNull
  public final RPEditText editemail;

  @NonNull
  public final TextInputEditText editteachername;

  @NonNull
  public final ConstraintLayout errorConstraint;

  /**
   * errorLayout and headerTopParent are bindings of included layouts, not views; the views inside
   * each include are reached through that binding's own fields.
   */
  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final QuizHeaderLayoutBinding headerTopParent;

  @NonNull
  public final ImageView icemail;

  @NonNull
  public final ImageView icmobilenumber;

  @NonNull
  public final ImageView icschoolname;

  @NonNull
  public final ImageView icteachername;

  /**
   * The TextInputLayout fields are the wrappers around the text inputs, separate from the edit
   * fields themselves, and are typed apart from them.
   */
  @NonNull
  public final TextInputLayout inputemailedittext;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llschool;

  @NonNull
  public final LinearLayout llstate;

  @NonNull
  public final RPTextView logoutButton;

  @NonNull
  public final NestedScrollView mainParentLayout;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final LinearLayout parentLayoutOne;

  @NonNull
  public final CardView parentLayoutTwo;

  @NonNull
  public final RPTextView points;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * recycleViewclass and recycleViewsubject share the same type, so mixing them up compiles
   * without error and simply drives the wrong list.
   */
  @NonNull
  public final RecyclerView recycleViewclass;

  @NonNull
  public final RecyclerView recycleViewsubject;

  @NonNull
  public final TextInputLayout schooltxt;

  @NonNull
  public final ShimmerFrameLayout shimmerMyClassroom;

  @NonNull
  public final Spinner stateSpinner;

  @NonNull
  public final RPTextView stateTitle;

  @NonNull
  public final TextInputLayout tilmobiletxt;

  @NonNull
  public final TextInputLayout tilteachertxt;

  @NonNull
  public final RPTextView txtClasses;

  @NonNull
  public final RPTextView txtSubject;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final RPTextView walletBal;

  @Bindable
  protected TeacherProfileViewModel mTeacherProfileViewModel;

  /**
   * The parameters come in the same name-sorted order as the fields. Several share a type, such as
   * the RPTextViews, Spinners and RecyclerViews, so a swapped argument would still compile but
   * bind the wrong view.
   */
  protected FragmentTeacherProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RPTextView RPTextView2, ImageView background, RPTextView button,
      Spinner citySpinner, RPTextView cityTitle, View cityView, RPEditText editPhoneNumber,
      TextInputEditText editSchoolName, RPEditText editemail, TextInputEditText editteachername,
      ConstraintLayout errorConstraint, ErrorLayoutBinding errorLayout,
      QuizHeaderLayoutBinding headerTopParent, ImageView icemail, ImageView icmobilenumber,
      ImageView icschoolname, ImageView icteachername, TextInputLayout inputemailedittext,
      LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout llschool,
      LinearLayout llstate, RPTextView logoutButton, NestedScrollView mainParentLayout,
      RelativeLayout parentLayout, LinearLayout parentLayoutOne, CardView parentLayoutTwo,
      RPTextView points, ProgressBar progressBar, RecyclerView recycleViewclass,
      RecyclerView recycleViewsubject, TextInputLayout schooltxt,
      ShimmerFrameLayout shimmerMyClassroom, Spinner stateSpinner, RPTextView stateTitle,
      TextInputLayout tilmobiletxt, TextInputLayout tilteachertxt, RPTextView txtClasses,
      RPTextView txtSubject, View view, View view1, RPTextView walletBal) {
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
    this.errorConstraint = errorConstraint;
    this.errorLayout = errorLayout;
    // Makes this binding the container of each included binding, errorLayout first and then
    // headerTopParent, so the nested bindings are linked to this one.
    setContainedBinding(this.errorLayout);
    this.headerTopParent = headerTopParent;
    setContainedBinding(this.headerTopParent);
    this.icemail = icemail;
    this.icmobilenumber = icmobilenumber;
    this.icschoolname = icschoolname;
    this.icteachername = icteachername;
    this.inputemailedittext = inputemailedittext;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.llschool = llschool;
    this.llstate = llstate;
    this.logoutButton = logoutButton;
    this.mainParentLayout = mainParentLayout;
    this.parentLayout = parentLayout;
    this.parentLayoutOne = parentLayoutOne;
    this.parentLayoutTwo = parentLayoutTwo;
    this.points = points;
    this.progressBar = progressBar;
    this.recycleViewclass = recycleViewclass;
    this.recycleViewsubject = recycleViewsubject;
    this.schooltxt = schooltxt;
    this.shimmerMyClassroom = shimmerMyClassroom;
    this.stateSpinner = stateSpinner;
    this.stateTitle = stateTitle;
    this.tilmobiletxt = tilmobiletxt;
    this.tilteachertxt = tilteachertxt;
    this.txtClasses = txtClasses;
    this.txtSubject = txtSubject;
    this.view = view;
    this.view1 = view1;
    this.walletBal = walletBal;
  }

  /**
   * The concrete subclass implements this; the annotation allows null, which clears the reference.
   */
  public abstract void setTeacherProfileViewModel(
      @Nullable TeacherProfileViewModel teacherProfileViewModel);

  /**
   * Returns whatever the subclass last stored, or null if nothing has been stored yet.
   */
  @Nullable
  public TeacherProfileViewModel getTeacherProfileViewModel() {
    return mTeacherProfileViewModel;
  }

  /**
   * Fills in DataBindingUtil's default component and delegates to the four-argument form.
   */
  @NonNull
  public static FragmentTeacherProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeacherProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_teacher_profile under root; when attachToRoot is true the view is also
    // added to root, otherwise root only supplies layout params.
    return ViewDataBinding.<FragmentTeacherProfileBinding>inflateInternal(inflater, R.layout.fragment_teacher_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTeacherProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeacherProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the returned view without a parent or parent
    // layout params until the caller adds it to a container.
    return ViewDataBinding.<FragmentTeacherProfileBinding>inflateInternal(inflater, R.layout.fragment_teacher_profile, null, false, component);
  }

  /**
   * Binds a view that was already inflated from fragment_teacher_profile instead of inflating a
   * new one.
   */
  public static FragmentTeacherProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTeacherProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_teacher_profile.
    return (FragmentTeacherProfileBinding)bind(component, view, R.layout.fragment_teacher_profile);
  }
}
