/*
 * Binds the wallet detail layout with the same 14-slot mapping, include table, superclass argument
 * order and flag handling as FragmentWalletInfoDetailBindingImpl. mapBindings fills the slots, the
 * private constructor casts them into the superclass fields, and a synchronized dirty-flag word
 * tracks pending work. Lifecycle owners, invalidation, pending checks and binding passes are all
 * forwarded to the toolbar, quiz header and logo includes. executeBindings evaluates no
 * expressions of its own and only flushes those three included bindings.
 */
package com.elmelia.scholr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentWalletInfoDetailBindingLargeImpl extends FragmentWalletInfoDetailBinding{

    /**
     * One include group on the root (index 0): the toolbar, quiz header and logo layouts fill
     * slots 1, 2 and 3 in that order.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View ids map to slots 4 to 13; for example, backButton goes to slot 9 and reaches the
     * superclass as an ImageView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0,
                new String[] {"toolbar_header_layout","quiz_header_layout","auro_logo_layout"},
                new int[] {1,2,3},
                new int[] {com.elmelia.scholr.R.layout.toolbar_header_layout,
                        com.elmelia.scholr.R.layout.quiz_header_layout,
                        com.elmelia.scholr.R.layout.auro_logo_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elmelia.scholr.R.id.imageView5, 4);
        sViewsWithIds.put(com.elmelia.scholr.R.id.imageView7, 5);
        sViewsWithIds.put(com.elmelia.scholr.R.id.auro_scholar_logo, 6);
        sViewsWithIds.put(com.elmelia.scholr.R.id.cardView2, 7);
        sViewsWithIds.put(com.elmelia.scholr.R.id.imageView6, 8);
        sViewsWithIds.put(com.elmelia.scholr.R.id.backButton, 9);
        sViewsWithIds.put(com.elmelia.scholr.R.id.linearLayout6, 10);
        sViewsWithIds.put(com.elmelia.scholr.R.id.RPTextView9, 11);
        sViewsWithIds.put(com.elmelia.scholr.R.id.RPTextView10, 12);
        sViewsWithIds.put(com.elmelia.scholr.R.id.RvwalletAmount, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLinearLayout;
    /**
     * Kept outside the superclass; setContainedBinding in the constructor links it to this
     * binding.
     */
    @NonNull
    private final com.elmelia.scholr.databinding.AuroLogoLayoutBinding auroLogoLayout;

    public FragmentWalletInfoDetailBindingLargeImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 14 must cover the highest slot used (13) plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentWalletInfoDetailBindingLargeImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching ids 0 and 1 in onFieldChange; the
        // casts must line up with the superclass parameter order.
        super(bindingComponent, root, 2
                , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[12]
                , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[9]
                , (androidx.cardview.widget.CardView) bindings[7]
                , (com.elmelia.scholr.databinding.QuizHeaderLayoutBinding) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[10]
                , (com.elmelia.scholr.databinding.ToolbarHeaderLayoutBinding) bindings[1]
        );
        this.rootLinearLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then stores this binding on the root.
        this.rootLinearLayout.setTag(null);
        this.auroLogoLayout = (com.elmelia.scholr.databinding.AuroLogoLayoutBinding) bindings[3];
        setContainedBinding(this.auroLogoLayout);
        setRootTag(root);
        // The field starts as all ones; this call sets it to 0x8 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR, so the 0x1 and 0x2 bits are dropped under the full-rebind bit.
            mDirtyFlags = 0x8L;
        }
        // Each include is invalidated before requestRebind, so its own pass is pending too.
        toolbarLayout.invalidateAll();
        headerTopParent.invalidateAll();
        auroLogoLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero own flags answer at once; otherwise each include is asked in turn, toolbar
            // first.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (headerTopParent.hasPendingBindings()) {
            return true;
        }
        if (auroLogoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the WalletAmountViewModel id; for any other id it returns false.
        if (com.elmelia.scholr.BR.WalletAmountViewModel == variableId) {
            setWalletAmountViewModel((com.elmelia.scholr.home.presentation.viewmodel.WalletAmountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWalletAmountViewModel(@Nullable com.elmelia.scholr.home.presentation.viewmodel.WalletAmountViewModel WalletAmountViewModel) {
        // Only stores the reference; the flags and the rebind schedule are not touched.
        this.mWalletAmountViewModel = WalletAmountViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The superclass is set first, then all three includes receive the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        headerTopParent.setLifecycleOwner(lifecycleOwner);
        auroLogoLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by local field id: 0 to the toolbar handler, 1 to the quiz header handler,
        // anything else false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.elmelia.scholr.databinding.ToolbarHeaderLayoutBinding) object, fieldId);
            case 1 :
                return onChangeHeaderTopParent((com.elmelia.scholr.databinding.QuizHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.elmelia.scholr.databinding.ToolbarHeaderLayoutBinding ToolbarLayout, int fieldId) {
        // Only BR._all counts; for example, an _all change sets bit 0x1 and returns true, while
        // any other field id returns false.
        if (fieldId == com.elmelia.scholr.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderTopParent(com.elmelia.scholr.databinding.QuizHeaderLayoutBinding HeaderTopParent, int fieldId) {
        // Mirrors the toolbar handler, using bit 0x2.
        if (fieldId == com.elmelia.scholr.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock before the child passes keeps changes made during those
            // passes pending.
            mDirtyFlags = 0;
        }
        // Order is toolbar, quiz header, then logo; this binding has no own expressions to
        // evaluate.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(headerTopParent);
        executeBindingsOn(auroLogoLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: toolbarLayout
        0x2L: headerTopParent
        0x8L: full rebind
    */
}
