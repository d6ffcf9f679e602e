/*
 * Holds typed references to the seven views of dialog_congratulations and one bindable
 * CongratulationsDialogViewModel. The constructor stores each view once in a final field. The
 * model setter is abstract, leaving storage and view refresh to a subclass, while the getter reads
 * the protected field. The non-deprecated inflate and bind overloads supply DataBindingUtil's
 * default component to their deprecated twins, which call the ViewDataBinding helpers with
 * R.layout.dialog_congratulations.
 */
package com.elmelia.scholr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.R;
import com.elmelia.scholr.core.util.uiwidget.RPTextView;
import com.elmelia.scholr.home.presentation.viewmodel.CongratulationsDialogViewModel;

public abstract class DialogCongratulationsBinding extends ViewDataBinding {
  @NonNull
  public final RPTextView btnShare;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView icTroffy;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout layoutshare;

  @NonNull
  public final RPTextView txtCongratulations;

  @NonNull
  public final RPTextView txtSuccess;

  @Bindable
  protected CongratulationsDialogViewModel mCongratulationsDialogViewModel;

  /**
   * Argument order must match how a subclass casts its bindings array, or a view lands in the
   * wrong field or fails the cast.
   */
  protected DialogCongratulationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RPTextView btnShare, ImageView icClose, ImageView icTroffy,
      ImageView imageView, ConstraintLayout layoutshare, RPTextView txtCongratulations,
      RPTextView txtSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShare = btnShare;
    this.icClose = icClose;
    this.icTroffy = icTroffy;
    this.imageView = imageView;
    this.layoutshare = layoutshare;
    this.txtCongratulations = txtCongratulations;
    this.txtSuccess = txtSuccess;
  }

  /**
   * Abstract because only the subclass knows which views depend on the model and how to mark them
   * for rebinding.
   */
  public abstract void setCongratulationsDialogViewModel(
      @Nullable CongratulationsDialogViewModel congratulationsDialogViewModel);

  /**
   * Returns the last model stored by the subclass setter, or null if none was set.
   */
  @Nullable
  public CongratulationsDialogViewModel getCongratulationsDialogViewModel() {
    return mCongratulationsDialogViewModel;
  }

  @NonNull
  public static DialogCongratulationsBinding inflate(@NonNull LayoutInflater inflater,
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
  public static DialogCongratulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path produces dialog_congratulations.
    return ViewDataBinding.<DialogCongratulationsBinding>inflateInternal(inflater, R.layout.dialog_congratulations, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCongratulationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DialogCongratulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root view is detached and gets no parent
    // layout parameters.
    return ViewDataBinding.<DialogCongratulationsBinding>inflateInternal(inflater, R.layout.dialog_congratulations, null, false, component);
  }

  @NonNull
  public static DialogCongratulationsBinding bind(@NonNull View view) {
    // For a view already inflated from dialog_congratulations, this attaches a binding to it
    // without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static DialogCongratulationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base helper builds or looks up the binding for the view and layout id, and the result is
    // cast to this abstract type.
    return (DialogCongratulationsBinding)bind(component, view, R.layout.dialog_congratulations);
  }
}
