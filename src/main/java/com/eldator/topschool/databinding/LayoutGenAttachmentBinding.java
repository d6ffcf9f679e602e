/*
 * Declares the abstract binding for the attachment block, holding its download row and image plus
 * the model variable. setModel is left to the subclass, which stores the value in mModel for
 * getModel to return. The static inflate and bind overloads follow the same pattern as the date
 * header binding: the forms without a component pass DataBindingUtil's default component to the
 * deprecated forms, and those give R.layout.layout_gen_attachment to ViewDataBinding.
 */
package com.eldator.topschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldator.generalNotification.GeneralNotificationModel;
import com.eldator.topschool.R;

/**
 * Binding for layout_gen_attachment, the attachment block included in
 * list_item_general_notification: the download row, its image, and the "model" variable.
 */
public abstract class LayoutGenAttachmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutDownload;

  @NonNull
  public final ImageView genNotImageview;

  @Bindable
  protected GeneralNotificationModel mModel;

  protected LayoutGenAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutDownload, ImageView genNotImageview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDownload = layoutDownload;
    this.genNotImageview = genNotImageview;
  }

  /**
   * setVariable in the subclass routes the "model" variable here.
   */
  public abstract void setModel(@Nullable GeneralNotificationModel model);

  @Nullable
  public GeneralNotificationModel getModel() {
    // Returns what the last setModel stored, or null if none has been set.
    return mModel;
  }

  @NonNull
  public static LayoutGenAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGenAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root only when attachToRoot is true, with the same meaning as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<LayoutGenAttachmentBinding>inflateInternal(inflater, R.layout.layout_gen_attachment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGenAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGenAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is returned detached; the caller adds it to a parent.
    return ViewDataBinding.<LayoutGenAttachmentBinding>inflateInternal(inflater, R.layout.layout_gen_attachment, null, false, component);
  }

  public static LayoutGenAttachmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGenAttachmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_gen_attachment.
    return (LayoutGenAttachmentBinding)bind(component, view, R.layout.layout_gen_attachment);
  }
}
