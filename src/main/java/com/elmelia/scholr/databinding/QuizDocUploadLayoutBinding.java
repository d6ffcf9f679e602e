/*
 * Holds final handles for the eleven views of quiz_doc_upload_layout and offers static ways to
 * obtain a binding. The views are a Button, a ProgressBar, a RelativeLayout, three
 * ConstraintLayouts, two ImageViews and three text views. The three-argument and one-argument
 * inflate forward to their component-taking forms with DataBindingUtil's default component, and
 * those call inflateInternal with R.layout.quiz_doc_upload_layout. bind does the same for an
 * existing view. The class carries no bindable variables, so a binding only gives access to views.
 */
package com.elmelia.scholr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.R;
import com.elmelia.scholr.core.util.uiwidget.RPTextView;

public abstract class QuizDocUploadLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button chooseFile;

  @NonNull
  public final ConstraintLayout docHeadLayout;

  @NonNull
  public final ImageView docImage;

  @NonNull
  public final ConstraintLayout docImageLayout;

  @NonNull
  public final ImageView imageCloudDone;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout transprentBg;

  @NonNull
  public final RPTextView tvIdHead;

  @NonNull
  public final RPTextView tvNoFileChoosen;

  @NonNull
  public final RPTextView tvSucessfullyUploaded;

  @NonNull
  public final ConstraintLayout uploadImageLayout;

  protected QuizDocUploadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button chooseFile, ConstraintLayout docHeadLayout, ImageView docImage,
      ConstraintLayout docImageLayout, ImageView imageCloudDone, ProgressBar progressBar,
      RelativeLayout transprentBg, RPTextView tvIdHead, RPTextView tvNoFileChoosen,
      RPTextView tvSucessfullyUploaded, ConstraintLayout uploadImageLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseFile = chooseFile;
    this.docHeadLayout = docHeadLayout;
    this.docImage = docImage;
    this.docImageLayout = docImageLayout;
    this.imageCloudDone = imageCloudDone;
    this.progressBar = progressBar;
    this.transprentBg = transprentBg;
    this.tvIdHead = tvIdHead;
    this.tvNoFileChoosen = tvNoFileChoosen;
    this.tvSucessfullyUploaded = tvSucessfullyUploaded;
    this.uploadImageLayout = uploadImageLayout;
  }

  @NonNull
  public static QuizDocUploadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; root provides layout params and is the
    // parent the view joins when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuizDocUploadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.quiz_doc_upload_layout and returns the binding the library
    // creates for it, typed by the generic argument.
    return ViewDataBinding.<QuizDocUploadLayoutBinding>inflateInternal(inflater, R.layout.quiz_doc_upload_layout, root, attachToRoot, component);
  }

  @NonNull
  public static QuizDocUploadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuizDocUploadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is left detached and the caller must add it to a
    // hierarchy itself.
    return ViewDataBinding.<QuizDocUploadLayoutBinding>inflateInternal(inflater, R.layout.quiz_doc_upload_layout, null, false, component);
  }

  public static QuizDocUploadLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuizDocUploadLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view already inflated from quiz_doc_upload_layout; the library's binding for it
    // is cast to this class.
    return (QuizDocUploadLayoutBinding)bind(component, view, R.layout.quiz_doc_upload_layout);
  }
}
