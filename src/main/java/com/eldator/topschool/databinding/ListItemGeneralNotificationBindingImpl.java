/*
 * Binds a GeneralNotificationModel to its notification row. A static table maps six view slots,
 * setModel stores the model and marks it dirty, and executeBindings later writes the model's
 * current time into the time TextView. Before writing, it formats that time with
 * Constants.patternHhMmA. The mask mDirtyFlags records what changed: 0x1 for the included
 * attachment binding, 0x2 for the model and 0x4 for a full refresh. The nested attachment binding
 * is invalidated, bound and given the lifecycle owner together with this one.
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
import com.eldator.generalNotification.GeneralNotificationModel;
import com.eldator.notifications.helpers.DateTimeHelpersKt;
import com.eldator.topschool.R;

import java.util.Date;

public class ListItemGeneralNotificationBindingImpl extends ListItemGeneralNotificationBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Six slots: 0 is the root, 1 the message container, 2 the time text, and 3 the attachment
    // binding included under slot 1. Slots 4 and 5 hold the two views found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, new String[] {"layout_gen_attachment"}, new int[] {3},
        new int[] {R.layout.layout_gen_attachment});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txt_message, 4);
    sViewsWithIds.put(R.id.txtMessageType, 5);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView2;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before any
   * pass runs.
   */
  private long mDirtyFlags = -1L;

  public ListItemGeneralNotificationBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ListItemGeneralNotificationBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (LayoutGenAttachmentBinding) bindings[3]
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
    // Schedules a first pass, so the time text is written even before any model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x4 alone already passes the 0x6 mask in
        // executeBindings.
        mDirtyFlags = 0x4L;
    }
    layoutGenAttachment.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (layoutGenAttachment.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 7 is the id of the "model" variable
    if (7 == variableId) {
      setModel((GeneralNotificationModel) variable);
    }
    else {
      // Any other id is not a variable of this layout, and returning false reports that to the
      // caller.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable GeneralNotificationModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // The lock guards the mask because a setter may run while executeBindings reads and clears
      // it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutGenAttachment.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only observed field, so it holds the included attachment binding.
        return onChangeLayoutGenAttachment((LayoutGenAttachmentBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutGenAttachment(LayoutGenAttachmentBinding LayoutGenAttachment,
      int fieldId) {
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
    // Reads and clears in one locked step, so a change flagged during this pass stays set for the
    // next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    GeneralNotificationModel model = mModel;

    String modelCurrentTimePatternHhMmADateFormat = null;

    // For example, after setModel the mask is 0x2, and 0x2 & 0x6 is nonzero, so the time is
    // reformatted. A change from the attachment alone leaves 0x1, which masks to 0 and leaves the
    // text untouched.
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
    // Runs the attachment's pending bindings in the same pass, after this row's own views.
    executeBindingsOn(layoutGenAttachment);
  }
}
