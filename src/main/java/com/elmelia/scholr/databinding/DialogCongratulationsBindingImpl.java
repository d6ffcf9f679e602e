/*
 * Concrete binding for the congratulations dialog layout. A static table assigns seven view ids to
 * slots 1 to 7 of the array that mapBindings fills, and slot 0 holds the root ConstraintLayout.
 * The private constructor casts those slots into the parent's view fields. The view model can be
 * set, but it is only stored: executeBindings writes nothing to any view and just clears the dirty
 * flags, which are read and written under a lock on the instance.
 */
package com.elmelia.scholr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.BR;
import com.elmelia.scholr.R;

public class DialogCongratulationsBindingImpl extends DialogCongratulationsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slot 0 is reserved for the root, so
        // numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.icTroffy, 2);
        sViewsWithIds.put(R.id.icClose, 3);
        sViewsWithIds.put(R.id.layoutshare, 4);
        sViewsWithIds.put(R.id.txtCongratulations, 5);
        sViewsWithIds.put(R.id.btnShare, 6);
        sViewsWithIds.put(R.id.txtSuccess, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogCongratulationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 given to mapBindings is the array size: the root in slot 0 plus the seven ids
        // registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogCongratulationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, which matches onFieldChange always returning
        // false. The casts follow the parent constructor's parameter order, not slot order; for
        // example, btnShare comes first but reads slot 6.
        super(bindingComponent, root, 0
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[5]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // This clears the tag that layout inflation leaves on the root view, before setRootTag
        // links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // A new binding starts fully dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only flag bit the class uses. hasPendingBindings only checks for a
                // nonzero value, so any bit here means a rebind is pending.
                mDirtyFlags = 0x2L;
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
        // Only the congratulations view-model id is accepted. Any other id returns false, which
        // tells the caller this layout has no such variable.
        if (BR.CongratulationsDialogViewModel == variableId) {
            setCongratulationsDialogViewModel((com.elmelia.scholr.home.presentation.viewmodel.CongratulationsDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCongratulationsDialogViewModel(@Nullable com.elmelia.scholr.home.presentation.viewmodel.CongratulationsDialogViewModel CongratulationsDialogViewModel) {
        // The model is stored without marking anything dirty or requesting a rebind, so this call
        // does not refresh any view.
        this.mCongratulationsDialogViewModel = CongratulationsDialogViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout has no expressions to evaluate, so a rebind just resets the flags, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
