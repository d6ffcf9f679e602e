/*
 * Binds the transactions fragment layout. A static table of included layouts and id-to-slot
 * entries lets mapBindings collect 26 views into an array, which the private constructor hands to
 * the parent class. The layout binds no variables or expressions of its own, so its work is
 * relaying to four included bindings: toolbar, quiz header, amount-approved header and error. A
 * change reported by one of them sets one bit in mDirtyFlags. hasPendingBindings reads those bits
 * and each child's state, and executeBindings clears them and runs each child in turn.
 */
package com.elmelia.scholr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.BR;

public class FragmentTransactionsBindingLargeImpl extends FragmentTransactionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 26 to match the array length given to mapBindings. Each setIncludes call names the
        // parent slot, the include tags, the array slots the child bindings land in, and their
        // layout resources.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // Slot 1 is the LinearLayout later kept as mboundView1. Its three includes fill slots 3, 4
        // and 5, which the constructor reads back as the toolbar, quiz header and amount-approved
        // header bindings.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_header_layout", "quiz_header_layout", "amount_approved_header_layout"},
            new int[] {3, 4, 5},
            new int[] {com.elmelia.scholr.R.layout.toolbar_header_layout,
                com.elmelia.scholr.R.layout.quiz_header_layout,
                com.elmelia.scholr.R.layout.amount_approved_header_layout});
        // Slot 2 is the ConstraintLayout passed on as errorConstraint, and its one error_layout
        // include lands in slot 6.
        sIncludes.setIncludes(2, 
            new String[] {"error_layout"},
            new int[] {6},
            new int[] {com.elmelia.scholr.R.layout.error_layout});
        // Views that have an id but no expression take slots 7 to 25. With slots 0 to 6 this
        // accounts for all 26 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elmelia.scholr.R.id.rltoplayout, 7);
        sViewsWithIds.put(com.elmelia.scholr.R.id.imageView5, 8);
        sViewsWithIds.put(com.elmelia.scholr.R.id.menuBarItem, 9);
        sViewsWithIds.put(com.elmelia.scholr.R.id.imagerotate, 10);
        sViewsWithIds.put(com.elmelia.scholr.R.id.auro_scholar_logo, 11);
        sViewsWithIds.put(com.elmelia.scholr.R.id.cardView2, 12);
        sViewsWithIds.put(com.elmelia.scholr.R.id.back_arrow, 13);
        sViewsWithIds.put(com.elmelia.scholr.R.id.imageView6, 14);
        sViewsWithIds.put(com.elmelia.scholr.R.id.backButton, 15);
        sViewsWithIds.put(com.elmelia.scholr.R.id.RPTextView9, 16);
        sViewsWithIds.put(com.elmelia.scholr.R.id.RPTextView10, 17);
        sViewsWithIds.put(com.elmelia.scholr.R.id.month_parent_layout, 18);
        sViewsWithIds.put(com.elmelia.scholr.R.id.month_title, 19);
        sViewsWithIds.put(com.elmelia.scholr.R.id.month_spinner, 20);
        sViewsWithIds.put(com.elmelia.scholr.R.id.subject_parent_layout, 21);
        sViewsWithIds.put(com.elmelia.scholr.R.id.subject_title, 22);
        sViewsWithIds.put(com.elmelia.scholr.R.id.subject_spinner, 23);
        sViewsWithIds.put(com.elmelia.scholr.R.id.monthly_wise_list, 24);
        sViewsWithIds.put(com.elmelia.scholr.R.id.progressBar_2, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentTransactionsBindingLargeImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree from root and returns the 26-slot array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentTransactionsBindingLargeImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, one per included binding, matching
        // localFieldId 0 to 3 in onFieldChange. The casts follow the parent constructor's
        // parameter order, not slot order. For example, slot 17 comes first because it fills the
        // RPTextView10 parameter.
        super(bindingComponent, root, 4
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[17]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[16]
            , (com.elmelia.scholr.databinding.AmountApprovedHeaderLayoutBinding) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.elmelia.scholr.databinding.ErrorLayoutBinding) bindings[6]
            , (com.elmelia.scholr.databinding.QuizHeaderLayoutBinding) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[20]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.ProgressBar) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[23]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[22]
            , (com.elmelia.scholr.databinding.ToolbarHeaderLayoutBinding) bindings[3]
            );
        // These views carried tags so they could be found during mapping. The tags are cleared now
        // that the references are held.
        this.errorConstraint.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Attaches this binding to the root view, so a later lookup of the binding from that root
        // finds this instance.
        setRootTag(root);
        // Runs last, so every field and child binding exists before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses assignment, not OR, so any pending child bits are replaced by flag 4, the bit that
        // stands for a full refresh.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, so a full refresh reaches their views as well as this
        // layout.
        toolbarLayout.invalidateAll();
        headerParent.invalidateAll();
        amountTrajection.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are read under the lock. The children are then polled outside
        // it, and the first one with pending work makes the result true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (headerParent.hasPendingBindings()) {
            return true;
        }
        if (amountTrajection.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This binding has no variables to store, so it ignores the id and value and returns true
        // for every call.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        headerParent.setLifecycleOwner(lifecycleOwner);
        amountTrajection.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId names the included binding that changed: 0 is error, 1 is toolbar, 2 is
        // amount-approved header and 3 is quiz header. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayout((com.elmelia.scholr.databinding.ErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbarLayout((com.elmelia.scholr.databinding.ToolbarHeaderLayoutBinding) object, fieldId);
            case 2 :
                return onChangeAmountTrajection((com.elmelia.scholr.databinding.AmountApprovedHeaderLayoutBinding) object, fieldId);
            case 3 :
                return onChangeHeaderParent((com.elmelia.scholr.databinding.QuizHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLayout(com.elmelia.scholr.databinding.ErrorLayoutBinding ErrorLayout, int fieldId) {
        // Only a whole-binding change (BR._all) marks bit 0x1. Other field ids return false and
        // leave the flags alone. For example, if errorLayout reports _all while the flags are 0,
        // they become 0x1, and hasPendingBindings returns true until executeBindings resets them.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.elmelia.scholr.databinding.ToolbarHeaderLayoutBinding ToolbarLayout, int fieldId) {
        // Same rule as the error case, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAmountTrajection(com.elmelia.scholr.databinding.AmountApprovedHeaderLayoutBinding AmountTrajection, int fieldId) {
        // Same rule, using bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderParent(com.elmelia.scholr.databinding.QuizHeaderLayoutBinding HeaderParent, int fieldId) {
        // Same rule, using bit 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are reset before the child passes. A change reported while the children
            // run then sets a fresh bit that survives to the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        // Nothing here binds its own expressions, so the pass only forwards to the four children
        // in this fixed order.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(headerParent);
        executeBindingsOn(amountTrajection);
        executeBindingsOn(errorLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorLayout
        flag 1 (0x2L): toolbarLayout
        flag 2 (0x4L): amountTrajection
        flag 3 (0x8L): headerParent
        flag 4 (0x10L): null
    flag mapping end*/
}
