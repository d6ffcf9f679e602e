/*
 * Concrete binding for quiz_header_layout that finds its views once and keeps a single dirty bit,
 * since the layout binds no variables. The constructor fills a six-slot array through mapBindings
 * and passes slots 1 to 5 to the parent. It keeps slot 0, the root ConstraintLayout, privately.
 * invalidateAll then schedules a rebind, and executeBindings only clears the flag.
 */
package com.elmelia.scholr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class QuizHeaderLayoutBindingImpl extends QuizHeaderLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // header_layout at slot 1 is the CardView inside the root, not the root itself; the root
        // always takes slot 0, so 5 ids plus 1 gives 6 slots.
        sViewsWithIds.put(com.elmelia.scholr.R.id.header_layout, 1);
        sViewsWithIds.put(com.elmelia.scholr.R.id.auro_scholar_logo, 2);
        sViewsWithIds.put(com.elmelia.scholr.R.id.scholar_logo, 3);
        sViewsWithIds.put(com.elmelia.scholr.R.id.cambridge_logo, 4);
        sViewsWithIds.put(com.elmelia.scholr.R.id.cambridge_heading, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public QuizHeaderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private QuizHeaderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order: auro_scholar_logo is slot 2
        // but the first argument, and header_layout is slot 1 but the fourth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, already read by mapBindings, before setRootTag stores this
        // binding on the root view.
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
            // Returns true for any variableId without storing anything, since this layout has no
            // variables to set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the only work here, as there are no expressions; afterwards
        // hasPendingBindings returns false until invalidateAll sets the flag again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
