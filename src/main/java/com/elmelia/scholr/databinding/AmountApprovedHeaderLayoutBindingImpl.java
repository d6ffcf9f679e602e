/*
 * Concrete binding for amount_approved_header_layout. Construction maps the tree into a seven-slot
 * array, passes slots 1 to 6 to the parent as its labels and keeps slot 0, the root
 * ConstraintLayout. A rebind never changes a view, because executeBindings only resets
 * mDirtyFlags; the dirty-flag cycle still runs so hasPendingBindings answers correctly.
 */
package com.elmelia.scholr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.R;

public class AmountApprovedHeaderLayoutBindingImpl extends AmountApprovedHeaderLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleAmountreject, 1);
        sViewsWithIds.put(R.id.txtAmountRejected, 2);
        sViewsWithIds.put(R.id.titleVerification, 3);
        sViewsWithIds.put(R.id.txtAmountVerification, 4);
        sViewsWithIds.put(R.id.txtAmountApproved, 5);
        sViewsWithIds.put(R.id.bt_transfer_money, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AmountApprovedHeaderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count, the root plus the six mapped ids; sIncludes is null because the
        // layout includes no other layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AmountApprovedHeaderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, so onFieldChange is never given work; the casts follow the
        // parent's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[6]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[1]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[3]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[5]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[2]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag after mapping, then setRootTag records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets one dirty bit and requests a rebind, so the first executeBindings pass clears the
        // flags.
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
    }
    /**
     * Starts with all bits set; it is lowered to 0x1 by the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
