/*
 * Binds a NotificationModel to the notification row. Six view slots are mapped once, setModel
 * stores the model and flags it, and executeBindings writes the model's current time into the time
 * TextView after formatting it with Constants.patternHhMmA. The bits of mDirtyFlags are 0x1 when
 * the included attachment binding changes, 0x2 when the model changes and 0x4 for a full refresh.
 * The attachment binding shares this binding's invalidation, binding pass and lifecycle owner.
 */
package com.eldator.topschool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.eldator.constants.Constants;
import com.eldator.notifications.helpers.DateTimeHelpersKt;
import com.eldator.notifications.models.NotificationModel;
import com.eldator.topschool.R;

import java.util.Date;

public class ListItemNotificationBindingImpl extends ListItemNotificationBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root, 1 the message container, 2 the time text and 3 the attachment binding
    // included under slot 1. Slots 4 and 5 hold the views looked up by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, new String[] {"layout_attachment"}, new int[] {3},
        new int[] {R.layout.layout_attachment});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txt_message, 4);
    sViewsWithIds.put(R.id.txtMessageType, 5);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView2;

  /**
   * Begins with all bits set, but invalidateAll in the constructor overwrites it with 0x4.
   */
  private long mDirtyFlags = -1L;

  public ListItemNotificationBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ListItemNotificationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (LayoutAttachmentBinding) bindings[3]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        );
    this.layoutMessage.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Queues the first pass, so the time text is set even without a model.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment is enough here, since 0x4 on its own already passes the 0x6 mask.
        mDirtyFlags = 0x4L;
    }
    layoutAttachment.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (layoutAttachment.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 7 is the id of the "model" variable
    if (7 == variableId) {
      setModel((NotificationModel) variable);
    }
    else {
      // Unknown ids are not variables of this layout, and false tells the caller so.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable NotificationModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // Synchronized because a setter may run while executeBindings is reading and clearing the
      // mask.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutAttachment.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // The attachment binding is the single observed field, at slot 0.
        return onChangeLayoutAttachment((LayoutAttachmentBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutAttachment(LayoutAttachmentBinding LayoutAttachment, int fieldId) {
    // 0 stands for a change of all fields
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the mask together means a flag raised mid-pass survives for the next
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NotificationModel model = mModel;

    String modelCurrentTimePatternHhMmADateFormat = null;

    // For example, setModel leaves 0x2, and 0x2 & 0x6 is nonzero, so the time is recomputed. An
    // attachment-only change leaves 0x1, which masks to 0 and skips the time text.
    if ((dirtyFlags & 0x6L) != 0) {
        Date modelCurrentTime = null;
        if (model != null) {
          // read model.currentTime
          modelCurrentTime = model.getCurrentTime();
        }
        String COM_PRISMS_CONSTANTS_CONSTANTS_PATTERNHHMMA = Constants.patternHhMmA;

        modelCurrentTimePatternHhMmADateFormat = DateTimeHelpersKt.getFormattedDateTime(modelCurrentTime, COM_PRISMS_CONSTANTS_CONSTANTS_PATTERNHHMMA);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, modelCurrentTimePatternHhMmADateFormat);
    }
    // Flushes the attachment's own pending bindings after this row's views are set.
    executeBindingsOn(layoutAttachment);
  }
}
