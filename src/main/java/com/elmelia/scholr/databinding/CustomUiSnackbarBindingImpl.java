/*
 * Concrete binding for custom_ui_snackbar that locates the eight views in one pass and has no
 * bound variables or expressions. The public constructor runs mapBindings with the id table from
 * the static block. The private constructor then casts the resulting array slots into the
 * superclass fields. Dirty flags start with every bit set, invalidateAll resets them to 1, and
 * executeBindings clears them, with nothing else to evaluate.
 */
package com.elmelia.scholr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.R;

public class CustomUiSnackbarBindingImpl extends CustomUiSnackbarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is absent because the private
   * constructor takes it as the root and casts it to inviteParentLayout.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.gifview, 1);
    sViewsWithIds.put(R.id.parent_layout, 2);
    sViewsWithIds.put(R.id.leader_card_layout, 3);
    sViewsWithIds.put(R.id.kycMsg, 4);
    sViewsWithIds.put(R.id.arrow, 5);
    sViewsWithIds.put(R.id.bt_invite_layout, 6);
    sViewsWithIds.put(R.id.bt_invite, 7);
  }

  public CustomUiSnackbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 8 covers the root in slot 0 plus the seven ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private CustomUiSnackbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[5]
        , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[7]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[0]
        , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        );
    // The root's tag is cleared first, and setRootTag then records this binding on the root view
    // so the binding can later be found from that view.
    this.inviteParentLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind right after construction.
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
    // The layout declares no variables, so this stores nothing and still returns true for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only the flags are reset, under the same lock used by invalidateAll and hasPendingBindings,
    // since there are no expressions to apply.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
