/*
 * Declares the binding type for the user-profile fragment layout. Its public final fields hold the
 * profile form's views and one included progress-bar binding. The form views are the name, gender
 * and phone inputs with their text-input wrappers, the profile image and edit controls, and the
 * next and skip controls. Instances come from the static inflate or bind factories, which ask
 * ViewDataBinding for a binding of R.layout.fragment_user_profile. The view-model setter is
 * abstract, and this class only keeps the stored view model for reading back.
 */
package com.elmelia.scholr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.R;
import com.elmelia.scholr.core.util.uiwidget.RPTextView;
import com.elmelia.scholr.home.presentation.viewmodel.StudentProfileViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentUserProfileBinding extends ViewDataBinding {

  @NonNull
  public final RPTextView RPTextView9;

  @NonNull
  public final RPTextView RpBootomText;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final RelativeLayout editImage;

  @NonNull
  public final TextInputEditText etFullName;

  @NonNull
  public final AutoCompleteTextView etGender;

  @NonNull
  public final TextInputEditText etPhoneNumber;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ConstraintLayout profileImage;

  @NonNull
  public final ImageView profileimage;

  @NonNull
  public final FullScreenProgressBarBinding progressbar;

  @NonNull
  public final RPTextView skipForNow;

  @NonNull
  public final TextInputLayout tiFullName;

  @NonNull
  public final TextInputLayout tlGender;

  @NonNull
  public final TextInputLayout tlPhoneNumber;

  /**
   * Read back by getStudentProfileViewModel. No code in this class writes it, so it is assigned
   * only through the abstract setter's implementation and stays null until then.
   */
  @Bindable
  protected StudentProfileViewModel mStudentProfileViewModel;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding. Every other argument is stored as-is
   * in the matching final field.
   */
  protected FragmentUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView RPTextView9, RPTextView RpBootomText, ImageView editIcon, RelativeLayout editImage,
      TextInputEditText etFullName, AutoCompleteTextView etGender, TextInputEditText etPhoneNumber,
      ImageView imageView5, ImageView imageView6, LinearLayout linearLayout10,
      LinearLayout linearLayout11, LinearLayout linearLayout9, ImageView nextButton,
      ConstraintLayout profileImage, ImageView profileimage, FullScreenProgressBarBinding progressbar,
      RPTextView skipForNow, TextInputLayout tiFullName, TextInputLayout tlGender,
      TextInputLayout tlPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RPTextView9 = RPTextView9;
    this.RpBootomText = RpBootomText;
    this.editIcon = editIcon;
    this.editImage = editImage;
    this.etFullName = etFullName;
    this.etGender = etGender;
    this.etPhoneNumber = etPhoneNumber;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.linearLayout10 = linearLayout10;
    this.linearLayout11 = linearLayout11;
    this.linearLayout9 = linearLayout9;
    this.nextButton = nextButton;
    this.profileImage = profileImage;
    this.profileimage = profileimage;
    this.progressbar = progressbar;
    // Marks this binding as the container of the included progress-bar binding, so the child's
    // rebind requests go through this parent. It must follow the assignment, because it reads the
    // field just set.
    setContainedBinding(this.progressbar);
    this.skipForNow = skipForNow;
    this.tiFullName = tiFullName;
    this.tlGender = tlGender;
    this.tlPhoneNumber = tlPhoneNumber;
  }

  public abstract void setStudentProfileViewModel(@Nullable StudentProfileViewModel studentProfileViewModel);

  @Nullable
  public StudentProfileViewModel getStudentProfileViewModel() {
    return mStudentProfileViewModel;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app's default DataBindingComponent. Following LayoutInflater rules, the view is
    // added to root only when attachToRoot is true and root is not null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides what gets inflated. The result is typed as this class, so the id and
    // the binding type must stay paired.
    return ViewDataBinding.<FragmentUserProfileBinding>inflateInternal(inflater, R.layout.fragment_user_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout params that a parent would supply are
    // not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserProfileBinding>inflateInternal(inflater, R.layout.fragment_user_profile, null, false, component);
  }

  public static FragmentUserProfileBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fragment_user_profile. Any other layout would not yield
    // this type.
    return (FragmentUserProfileBinding)bind(component, view, R.layout.fragment_user_profile);
  }
}
