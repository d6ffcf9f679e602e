/*
 * Holds typed references to the views of the student profile layout that have ids, plus two nested
 * bindings for included layouts, and offers static factories that inflate or attach to that
 * layout. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those overloads are the only
 * ones that touch R.layout.fragment_student_profile_2, through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. Every view field is final and set once in the constructor. The view model
 * field is written by the concrete subclass's setter and read back by getStudentProfileViewModel.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmelia.scholr.R;
import com.elmelia.scholr.core.util.uiwidget.RPEditText;
import com.elmelia.scholr.core.util.uiwidget.RPTextView;
import com.elmelia.scholr.home.presentation.viewmodel.StudentProfileViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentStudentProfile2Binding extends ViewDataBinding {

  @NonNull
  public final AppCompatSpinner SpinnerBoard;

  @NonNull
  public final AppCompatSpinner SpinnerGender;

  @NonNull
  public final AppCompatSpinner SpinnerLanguageMedium;

  @NonNull
  public final AppCompatSpinner SpinnerSchoolType;

  @NonNull
  public final RPTextView UserName;

  @NonNull
  public final ImageView auroScholarLogo;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView cancelUserNameIcon;

  @NonNull
  public final AppCompatSpinner citySpinner;

  @NonNull
  public final RPTextView cityTitle;

  @NonNull
  public final RPTextView classStudent;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final RelativeLayout editImage;

  @NonNull
  public final TextInputEditText editPhonenew;

  @NonNull
  public final TextInputEditText editProfile;

  @NonNull
  public final TextInputLayout editProfileName;

  @NonNull
  public final ImageView editSubjectIcon;

  @NonNull
  public final ConstraintLayout editUserName;

  @NonNull
  public final ImageView editUserNameIcon;

  @NonNull
  public final RPEditText editemail;

  @NonNull
  public final ConstraintLayout errorConstraint;

  /**
   * Binding of the included error layout, not a plain view. The constructor registers it with
   * setContainedBinding, so this binding acts as its container.
   */
  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final RPTextView grade;

  @NonNull
  public final LinearLayout gradeChnage;

  @NonNull
  public final RelativeLayout gradeLayout;

  /**
   * Binding of the included quiz header layout, registered as a contained binding in the
   * constructor in the same way as errorLayout.
   */
  @NonNull
  public final QuizHeaderLayoutBinding headerTopParent;

  @NonNull
  public final ImageView icemail;

  @NonNull
  public final ImageView icteachername;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imagevGrade;

  @NonNull
  public final TextInputLayout inputemailedittext;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final ConstraintLayout llSppiner;

  @NonNull
  public final RelativeLayout mainParentLayout;

  @NonNull
  public final NestedScrollView parentLayout;

  @NonNull
  public final ImageView privateTypeArrow;

  @NonNull
  public final ImageView privatecity;

  @NonNull
  public final ImageView privatestate;

  @NonNull
  public final ConstraintLayout profileImage;

  @NonNull
  public final ImageView profileimage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerMyClassroom;

  @NonNull
  public final AppCompatSpinner spinnerPrivateTution;

  @NonNull
  public final AppCompatSpinner spinnerPrivateType;

  @NonNull
  public final AppCompatSpinner stateSpinner;

  @NonNull
  public final RPTextView stateTitle;

  @NonNull
  public final RecyclerView subjectsRecyclerview;

  @NonNull
  public final ConstraintLayout submitButtonLayout;

  @NonNull
  public final RPTextView submitbutton;

  @NonNull
  public final TextInputLayout tilteachertxt;

  @NonNull
  public final RPTextView tvBoard;

  @NonNull
  public final RPTextView tvGender;

  @NonNull
  public final RPTextView tvLanguageMedium;

  @NonNull
  public final RPTextView tvPrivateTution;

  @NonNull
  public final RPTextView tvPrivateType;

  @NonNull
  public final RPTextView tvSchoolType;

  @NonNull
  public final ConstraintLayout wallet;

  @NonNull
  public final RPTextView walletBalText;

  @NonNull
  public final RPTextView yourSubjects;

  @NonNull
  public final LinearLayout yourSubjectsLayout;

  /**
   * Null until setStudentProfileViewModel stores a model; the getter returns it as is. In
   * FragmentStudentProfile2BindingImpl the setter only assigns this field.
   */
  @Bindable
  protected StudentProfileViewModel mStudentProfileViewModel;

  /**
   * The parameter order must match, one for one, the casts in FragmentStudentProfile2BindingImpl's
   * private constructor, because each view arrives by position. _localFieldCount sizes the base
   * class's tracking of observed local fields; the subclass passes 2, for errorLayout and
   * headerTopParent.
   */
  protected FragmentStudentProfile2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatSpinner SpinnerBoard, AppCompatSpinner SpinnerGender,
      AppCompatSpinner SpinnerLanguageMedium, AppCompatSpinner SpinnerSchoolType,
      RPTextView UserName, ImageView auroScholarLogo, ImageView backButton,
      ImageView cancelUserNameIcon, AppCompatSpinner citySpinner, RPTextView cityTitle,
      RPTextView classStudent, ConstraintLayout constraintLayout11, RelativeLayout editImage,
      TextInputEditText editPhonenew, TextInputEditText editProfile,
      TextInputLayout editProfileName, ImageView editSubjectIcon, ConstraintLayout editUserName,
      ImageView editUserNameIcon, RPEditText editemail, ConstraintLayout errorConstraint,
      ErrorLayoutBinding errorLayout, RPTextView grade, LinearLayout gradeChnage,
      RelativeLayout gradeLayout, QuizHeaderLayoutBinding headerTopParent, ImageView icemail,
      ImageView icteachername, ImageView imageView5, ImageView imageView7, ImageView imagevGrade,
      TextInputLayout inputemailedittext, LinearLayout linearLayout8, ConstraintLayout llSppiner,
      RelativeLayout mainParentLayout, NestedScrollView parentLayout, ImageView privateTypeArrow,
      ImageView privatecity, ImageView privatestate, ConstraintLayout profileImage,
      ImageView profileimage, ProgressBar progressBar, RelativeLayout relativeLayout,
      ShimmerFrameLayout shimmerMyClassroom, AppCompatSpinner spinnerPrivateTution,
      AppCompatSpinner spinnerPrivateType, AppCompatSpinner stateSpinner, RPTextView stateTitle,
      RecyclerView subjectsRecyclerview, ConstraintLayout submitButtonLayout,
      RPTextView submitbutton, TextInputLayout tilteachertxt, RPTextView tvBoard,
      RPTextView tvGender, RPTextView tvLanguageMedium, RPTextView tvPrivateTution,
      RPTextView tvPrivateType, RPTextView tvSchoolType, ConstraintLayout wallet,
      RPTextView walletBalText, RPTextView yourSubjects, LinearLayout yourSubjectsLayout) {
    // Must come first; the base class keeps the component, root view and local field count before
    // any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.SpinnerBoard = SpinnerBoard;
    this.SpinnerGender = SpinnerGender;
    this.SpinnerLanguageMedium = SpinnerLanguageMedium;
    this.SpinnerSchoolType = SpinnerSchoolType;
    this.UserName = UserName;
    this.auroScholarLogo = auroScholarLogo;
    this.backButton = backButton;
    this.cancelUserNameIcon = cancelUserNameIcon;
    this.citySpinner = citySpinner;
    this.cityTitle = cityTitle;
    this.classStudent = classStudent;
    this.constraintLayout11 = constraintLayout11;
    this.editImage = editImage;
    this.editPhonenew = editPhonenew;
    this.editProfile = editProfile;
    this.editProfileName = editProfileName;
    this.editSubjectIcon = editSubjectIcon;
    this.editUserName = editUserName;
    this.editUserNameIcon = editUserNameIcon;
    this.editemail = editemail;
    this.errorConstraint = errorConstraint;
    this.errorLayout = errorLayout;
    // Called only after the field is assigned, so the nested binding passed in is the one just
    // stored. It marks this binding as the container of the included error layout binding.
    setContainedBinding(this.errorLayout);
    this.grade = grade;
    this.gradeChnage = gradeChnage;
    this.gradeLayout = gradeLayout;
    this.headerTopParent = headerTopParent;
    // Same registration for the header binding, again after its field is assigned.
    setContainedBinding(this.headerTopParent);
    this.icemail = icemail;
    this.icteachername = icteachername;
    this.imageView5 = imageView5;
    this.imageView7 = imageView7;
    this.imagevGrade = imagevGrade;
    this.inputemailedittext = inputemailedittext;
    this.linearLayout8 = linearLayout8;
    this.llSppiner = llSppiner;
    this.mainParentLayout = mainParentLayout;
    this.parentLayout = parentLayout;
    this.privateTypeArrow = privateTypeArrow;
    this.privatecity = privatecity;
    this.privatestate = privatestate;
    this.profileImage = profileImage;
    this.profileimage = profileimage;
    this.progressBar = progressBar;
    this.relativeLayout = relativeLayout;
    this.shimmerMyClassroom = shimmerMyClassroom;
    this.spinnerPrivateTution = spinnerPrivateTution;
    this.spinnerPrivateType = spinnerPrivateType;
    this.stateSpinner = stateSpinner;
    this.stateTitle = stateTitle;
    this.subjectsRecyclerview = subjectsRecyclerview;
    this.submitButtonLayout = submitButtonLayout;
    this.submitbutton = submitbutton;
    this.tilteachertxt = tilteachertxt;
    this.tvBoard = tvBoard;
    this.tvGender = tvGender;
    this.tvLanguageMedium = tvLanguageMedium;
    this.tvPrivateTution = tvPrivateTution;
    this.tvPrivateType = tvPrivateType;
    this.tvSchoolType = tvSchoolType;
    this.wallet = wallet;
    this.walletBalText = walletBalText;
    this.yourSubjects = yourSubjects;
    this.yourSubjectsLayout = yourSubjectsLayout;
  }

  /**
   * Declared abstract so the concrete binding decides what happens on assignment; a null model is
   * accepted.
   */
  public abstract void setStudentProfileViewModel(
      @Nullable StudentProfileViewModel studentProfileViewModel);

  @Nullable
  public StudentProfileViewModel getStudentProfileViewModel() {
    // Returns whatever the setter last stored, or null if it was never called.
    return mStudentProfileViewModel;
  }

  /**
   * Same meaning as LayoutInflater.inflate: with attachToRoot false, root only supplies layout
   * parameters and the view is not added to it. Uses the default component.
   */
  @NonNull
  public static FragmentStudentProfile2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudentProfile2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the result is always a binding for
    // fragment_student_profile_2.
    return ViewDataBinding.<FragmentStudentProfile2Binding>inflateInternal(inflater, R.layout.fragment_student_profile_2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach. LayoutInflater then ignores the layout_* attributes of
   * the layout's root element until the view is added to a parent.
   */
  @NonNull
  public static FragmentStudentProfile2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudentProfile2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false matches the three-argument overload with no parent; only the
    // component can differ.
    return ViewDataBinding.<FragmentStudentProfile2Binding>inflateInternal(inflater, R.layout.fragment_student_profile_2, null, false, component);
  }

  /**
   * For a view already inflated from fragment_student_profile_2, such as a fragment's root view.
   * Uses the default component.
   */
  public static FragmentStudentProfile2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStudentProfile2Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding; the cast narrows it to this layout's type,
    // based on the layout id passed.
    return (FragmentStudentProfile2Binding)bind(component, view, R.layout.fragment_student_profile_2);
  }
}
