/*
 * Concrete binding for the date header. mapBindings collects only the root view, and the
 * constructor passes it to the parent as txtDate, then schedules a first binding. The layout has
 * no variables or observed fields, so the dirty flag holds -1 at construction, 1 after
 * invalidateAll and 0 after executeBindings, and a rebind writes nothing to the view.
 */
package com.eldator.topschool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Generated-form binding for layout_date_header, whose root is the date TextView txtDate (slot
 * 0); no variables, so only the invalidate-all bit 0x1 is used.
 */
public class LayoutDateHeaderBindingImpl extends LayoutDateHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * -1 marks everything dirty; the constructor's invalidateAll replaces it with 1 before any
   * binding runs.
   */
  private long mDirtyFlags = -1L;

  public LayoutDateHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 1 is the number of view slots mapBindings fills: only the root, at index 0,
    // because sViewsWithIds is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private LayoutDateHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[0]
        );
    // Clears the tag the layout used for binding lookup, after mapBindings has read it; setRootTag
    // then marks the root with this binding.
    this.txtDate.setTag(null);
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions to evaluate; zeroing the flag is what makes hasPendingBindings report false
      // afterwards.
      mDirtyFlags = 0;
    }
  }
}
