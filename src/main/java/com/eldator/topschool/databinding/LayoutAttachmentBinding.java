/*
 * Typed handle on the layout_attachment view tree and its model variable. The subclass passes the
 * three views with ids to the constructor, which keeps them in final public fields that callers
 * use directly. The inflate and bind overloads mirror each other: the short forms add
 * DataBindingUtil's default component, and all reach ViewDataBinding with
 * R.layout.layout_attachment. setModel is left to the subclass, and getModel reads back mModel.
 */
package com.eldator.topschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldator.notifications.models.NotificationModel;
import com.eldator.topschool.R;

/**
 * Binding for layout_attachment, the attachment block included in list_item_notification: the
 * image, the download row and its file name, and the "model" variable.
 */
public abstract class LayoutAttachmentBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view slots mapped by the subclass; never reassigned.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutDownload;

  @NonNull
  public final TextView txtFileName;

  @Bindable
  protected NotificationModel mModel;

  protected LayoutAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout layoutDownload, TextView txtFileName) {
    // The count of observed local fields goes to ViewDataBinding; the three views are kept here.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.layoutDownload = layoutDownload;
    this.txtFileName = txtFileName;
  }

  /**
   * Left to the subclass, which decides what storing a model does to the views.
   */
  public abstract void setModel(@Nullable NotificationModel model);

  @Nullable
  public NotificationModel getModel() {
    // Null until setModel or setVariable has stored a model.
    return mModel;
  }

  @NonNull
  public static LayoutAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the tree is not added to root, which only supplies layout params.
    return ViewDataBinding.<LayoutAttachmentBinding>inflateInternal(inflater, R.layout.layout_attachment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and returns the tree detached.
    return ViewDataBinding.<LayoutAttachmentBinding>inflateInternal(inflater, R.layout.layout_attachment, null, false, component);
  }

  public static LayoutAttachmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAttachmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class is built for the view.
    return (LayoutAttachmentBinding)bind(component, view, R.layout.layout_attachment);
  }
}
