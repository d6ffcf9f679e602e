/*
 * Declares the typed view holder for the notification list row, backed by list_item_notification.
 * It exposes the message container, the message text, the message-type text and the nested
 * attachment binding, and it keeps the NotificationModel that feeds the row. The inflate and bind
 * factories create an instance, and setModel, implemented by the concrete subclass, supplies the
 * data.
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

import com.eldator.notifications.models.NotificationModel;
import com.eldator.topschool.R;

public abstract class ListItemNotificationBinding extends ViewDataBinding {
  /**
   * Binding of the attachment layout included in the row. It is registered below so it rebinds
   * along with this binding.
   */
  @NonNull
  public final LayoutAttachmentBinding layoutAttachment;

  @NonNull
  public final LinearLayout layoutMessage;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtMessageType;

  /**
   * Written only by the subclass's setModel, so it is null until a model arrives.
   */
  @Bindable
  protected NotificationModel mModel;

  protected ListItemNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutAttachmentBinding layoutAttachment, LinearLayout layoutMessage,
      TextView txtMessage, TextView txtMessageType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAttachment = layoutAttachment;
    // Has to follow the assignment above, since it registers the field's current value.
    setContainedBinding(this.layoutAttachment);
    this.layoutMessage = layoutMessage;
    this.txtMessage = txtMessage;
    this.txtMessageType = txtMessageType;
  }

  public abstract void setModel(@Nullable NotificationModel model);

  @Nullable
  public NotificationModel getModel() {
    return mModel;
  }

  @NonNull
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root lends layout params but does not receive the row, as list
    // adapters require.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemNotificationBinding>inflateInternal(inflater, R.layout.list_item_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is created without a parent and so without container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemNotificationBinding>inflateInternal(inflater, R.layout.list_item_notification, null, false, component);
  }

  public static ListItemNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only when view is the root of list_item_notification, otherwise the cast fails.
    return (ListItemNotificationBinding)bind(component, view, R.layout.list_item_notification);
  }
}
