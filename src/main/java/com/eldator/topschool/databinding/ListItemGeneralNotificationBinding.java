/*
 * Declares the typed view holder for the notification list row in its general form. It exposes the
 * message container, the message text, the message-type text and the nested attachment binding,
 * and it holds the GeneralNotificationModel that drives the row. Callers get an instance from
 * inflate or bind, each of which passes list_item_general_notification to ViewDataBinding. They
 * then hand in a model through setModel, which the concrete subclass implements.
 */
package com.eldator.topschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldator.generalNotification.GeneralNotificationModel;
import com.eldator.topschool.R;

public abstract class ListItemGeneralNotificationBinding extends ViewDataBinding {
  /**
   * Binding of the attachment layout included inside the row. It is registered as a contained
   * binding so its changes reach this one.
   */
  @NonNull
  public final LayoutGenAttachmentBinding layoutGenAttachment;

  @NonNull
  public final LinearLayout layoutMessage;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtMessageType;

  /**
   * Assigned only by the subclass's setModel, so getModel returns null until a model is set.
   */
  @Bindable
  protected GeneralNotificationModel mModel;

  protected ListItemGeneralNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutGenAttachmentBinding layoutGenAttachment,
      LinearLayout layoutMessage, TextView txtMessage, TextView txtMessageType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutGenAttachment = layoutGenAttachment;
    // Makes the included binding a child that rebinds with this one. It has to follow the field
    // assignment because it reads the field.
    setContainedBinding(this.layoutGenAttachment);
    this.layoutMessage = layoutMessage;
    this.txtMessage = txtMessage;
    this.txtMessageType = txtMessageType;
  }

  public abstract void setModel(@Nullable GeneralNotificationModel model);

  @Nullable
  public GeneralNotificationModel getModel() {
    return mModel;
  }

  @NonNull
  public static ListItemGeneralNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the row is not added to it,
    // which is what a list adapter expects.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemGeneralNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemGeneralNotificationBinding>inflateInternal(inflater, R.layout.list_item_general_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemGeneralNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemGeneralNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemGeneralNotificationBinding>inflateInternal(inflater, R.layout.list_item_general_notification, null, false, component);
  }

  public static ListItemGeneralNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemGeneralNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of list_item_general_notification.
    return (ListItemGeneralNotificationBinding)bind(component, view, R.layout.list_item_general_notification);
  }
}
