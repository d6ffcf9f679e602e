/*
 * Binds the select_subject_item_layout layout to typed references for two RPTextView views, RPQuiz
 * and RPSubject, the image icSubjctBackground and the RelativeLayout itemSubject. The inflate
 * overloads create a fresh view tree from that layout, and the bind overloads wrap one that
 * already exists. Overloads that omit the component fill in DataBindingUtil.getDefaultComponent()
 * and call the overload that takes it, which supplies the layout id to ViewDataBinding. A subclass
 * must locate all four views before calling the constructor, because these final fields are set
 * only there.
 */
package com.elmelia.scholr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.R;
import com.elmelia.scholr.core.util.uiwidget.RPTextView;

public abstract class SelectSubjectItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RPTextView RPQuiz;

  @NonNull
  public final RPTextView RPSubject;

  @NonNull
  public final ImageView icSubjctBackground;

  @NonNull
  public final RelativeLayout itemSubject;

  /**
   * The views are stored exactly as given, and _localFieldCount is passed through to
   * ViewDataBinding.
   */
  protected SelectSubjectItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RPTextView RPQuiz, RPTextView RPSubject, ImageView icSubjctBackground,
      RelativeLayout itemSubject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RPQuiz = RPQuiz;
    this.RPSubject = RPSubject;
    this.icSubjctBackground = icSubjctBackground;
    this.itemSubject = itemSubject;
  }

  @NonNull
  public static SelectSubjectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectSubjectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the tree is added to root. If it is false, root serves only for
    // layout parameters, and with a null root neither happens.
    return ViewDataBinding.<SelectSubjectItemLayoutBinding>inflateInternal(inflater, R.layout.select_subject_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SelectSubjectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectSubjectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached root, which the caller must attach, for example as
    // a list item view.
    return ViewDataBinding.<SelectSubjectItemLayoutBinding>inflateInternal(inflater, R.layout.select_subject_item_layout, null, false, component);
  }

  public static SelectSubjectItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectSubjectItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for the select_subject_item_layout id, and the cast
    // narrows its result to this type.
    return (SelectSubjectItemLayoutBinding)bind(component, view, R.layout.select_subject_item_layout);
  }
}
