/*
 * Concrete binding for quizwon_item_layout that locates its views once through mapBindings and
 * tracks a pending rebind with one dirty flag. The root ConstraintLayout sits in slot 0 and is
 * kept privately in mboundView0; it is not one of the parent's public fields. The layout declares
 * no variables, so executeBindings writes nothing to views and only clears the flag.
 */
package com.elmelia.scholr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.R;

public class QuizwonItemLayoutBindingImpl extends QuizwonItemLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is reserved for the root, so the four ids take slots 1 to 4 and mapBindings is asked
    // for 5 slots. Strip in slot 2 is passed as strip, and circle in slot 3 is passed as circle.
    sViewsWithIds.put(R.id.border_layout, 1);
    sViewsWithIds.put(R.id.strip, 2);
    sViewsWithIds.put(R.id.circle, 3);
    sViewsWithIds.put(R.id.you_won, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public QuizwonItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private QuizwonItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[3]
      , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[2]
      , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[4]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared and then setRootTag records this binding on root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starting in the dirty state means the first rebind runs executeBindings even though no data
    // was ever set.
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
        // Any nonzero flag counts as pending. Once executeBindings zeroes it, this returns false
        // until invalidateAll runs again.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the count passed up is 0), so no change is ever
    // reported.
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
