/*
 * Concrete binding for quiz_verify_step_four that finds the layout's views once through
 * mapBindings and keeps a single dirty flag for rebinding. The static table gives each id-bearing
 * view a slot in the bindings array, with slot 0 holding the root. The private constructor casts
 * those slots into the parent's fields. The layout has no variables or observed fields, so a
 * rebind only clears the flag.
 */
package com.elmelia.scholr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.R;

public class QuizVerifyStepFourBindingImpl extends QuizVerifyStepFourBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots must stay below the size 6 passed to mapBindings and must match the casts in the
    // private constructor. For example, serial_number lands in slot 2, which is cast to RPTextView
    // and passed as serialNumber.
    sViewsWithIds.put(R.id.text_document_layout, 1);
    sViewsWithIds.put(R.id.serial_number, 2);
    sViewsWithIds.put(R.id.text_quiz_verification, 3);
    sViewsWithIds.put(R.id.text_quiz_verify_msg, 4);
    sViewsWithIds.put(R.id.tick_sign, 5);
  }

  public QuizVerifyStepFourBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private QuizVerifyStepFourBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observed local fields, which is why onFieldChange never has anything
    // to report.
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[0]
      , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[3]
      , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[4]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
      );
    // Slot 0 is the root, so parentLayout is the root view here. Its tag is cleared before
    // setRootTag records this binding on root.
    this.parentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The lock guards the flag shared with hasPendingBindings and executeBindings. Setting it
        // to 1 and then requesting a rebind schedules executeBindings.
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
    // Every variable id is answered with true, and nothing is stored.
    boolean variableSet = true;
      return variableSet;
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
    // batch finished
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
