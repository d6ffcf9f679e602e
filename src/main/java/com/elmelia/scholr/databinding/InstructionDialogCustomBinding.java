/*
 * Data-binding base class for the instruction_dialog_custom layout. It holds final references to
 * the dialog's title and message RPTextViews, and gives static factories to inflate the layout or
 * bind an existing root. Each inflate overload forwards to ViewDataBinding.inflateInternal with
 * this layout's id. Each bind overload forwards to ViewDataBinding.bind with the same id.
 */
package com.elmelia.scholr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.R;
import com.elmelia.scholr.core.util.uiwidget.RPTextView;

public abstract class InstructionDialogCustomBinding extends ViewDataBinding {
  /**
   * The generated subclass reads the message view from slot 2 of the mapped bindings and the title
   * from slot 1.
   */
  @NonNull
  public final RPTextView tvMessage;

  @NonNull
  public final RPTextView tvTitle;

  /**
   * Parameter order is tvMessage then tvTitle, alphabetical by field name. Both have the same
   * type, so swapping them would still compile but show the title text in the message view.
   */
  protected InstructionDialogCustomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RPTextView tvMessage, RPTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static InstructionDialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static InstructionDialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InstructionDialogCustomBinding>inflateInternal(inflater, R.layout.instruction_dialog_custom, root, attachToRoot, component);
  }

  @NonNull
  public static InstructionDialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root keeps no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static InstructionDialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InstructionDialogCustomBinding>inflateInternal(inflater, R.layout.instruction_dialog_custom, null, false, component);
  }

  public static InstructionDialogCustomBinding bind(@NonNull View view) {
    // The view must be the root of an instruction_dialog_custom layout for the binder mapper to
    // build the right binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static InstructionDialogCustomBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (InstructionDialogCustomBinding)bind(component, view, R.layout.instruction_dialog_custom);
  }
}
