/*
 * Concrete binding for the attachment block. mapBindings collects three views: the root in slot 0,
 * and the download row and image through sViewsWithIds. The constructor passes slots 1 and 2 to
 * the parent, keeps the root, and schedules a first binding. setVariable accepts only id 7 and
 * forwards it to setModel, which stores the model without marking anything dirty, so
 * executeBindings only resets the flag.
 */
package com.eldator.topschool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldator.generalNotification.GeneralNotificationModel;
import com.eldator.topschool.R;

/**
 * Generated-form binding for layout_gen_attachment; the "model" variable is held for the callers but no
 * view binds an expression to it, so only the invalidate-all bit 0x1 is used.
 */
public class LayoutGenAttachmentBindingImpl extends LayoutGenAttachmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views found by id: the root is slot 0.
    sViewsWithIds = new SparseIntArray();
    // These indices must match the bindings[] casts in the constructor and the count 3 passed to
    // mapBindings; changing one without the others casts the wrong view or goes out of range.
    sViewsWithIds.put(R.id.layoutDownload, 1);
    sViewsWithIds.put(R.id.genNotImageview, 2);
  }

  @NonNull
  private final View mboundView0;

  private long mDirtyFlags = -1L;

  public LayoutGenAttachmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 3 covers the root plus the two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutGenAttachmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (ImageView) bindings[2]
        );
    // The root is kept as a plain View; its layout lookup tag is cleared before setRootTag
    // attaches this binding.
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 7 is the id of the "model" variable
    if (7 == variableId) {
      // A null value passes the cast, but any object that is not a GeneralNotificationModel throws
      // ClassCastException here.
      setModel((GeneralNotificationModel) variable);
    }
    else {
      // False tells the caller that the id is not a variable of this layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable GeneralNotificationModel Model) {
    // No dirty bit or change notification is raised, so setting the model does not trigger a
    // rebind or touch the views.
    this.mModel = Model;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
