/*
 * Binds the wallet detail layout: a root LinearLayout, three included layouts (toolbar header,
 * quiz header and logo) and ten views found by id. The public constructor builds a 14-slot array
 * with mapBindings and hands the slots to the superclass. A dirty-flag word, guarded by
 * synchronized(this), records which parts need rebinding. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass the same request on to the three included
 * bindings. This binding runs no expressions of its own, so executeBindings only flushes the
 * included bindings.
 */
package com.elmelia.scholr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentWalletInfoDetailBindingImpl extends FragmentWalletInfoDetailBinding{

    /**
     * Declares one include group on the root view (index 0); the three included layouts go into
     * slots 1, 2 and 3, paired by position with their layout resources.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 4 to 13; for example, RvwalletAmount goes to slot 13, which the
     * constructor casts to RecyclerView.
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
     * The logo include is held here, not in the superclass, and is tied to this binding through
     * setContainedBinding in the constructor.
     */
    @NonNull
    private final com.elmelia.scholr.databinding.AuroLogoLayoutBinding auroLogoLayout;

    public FragmentWalletInfoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills 14 slots, 0 for the root, 1 to 3 for
        // includes and 4 to 13 for id'd views, before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentWalletInfoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of locally observed fields, matching local ids 0 and 1 in
        // onFieldChange; the cast arguments must follow the superclass parameter order, while the
        // slot numbers come from the static tables.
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
        // The root's tag is cleared once mapping has used it; setRootTag then records this binding
        // on the root view.
        this.rootLinearLayout.setTag(null);
        this.auroLogoLayout = (com.elmelia.scholr.databinding.AuroLogoLayoutBinding) bindings[3];
        setContainedBinding(this.auroLogoLayout);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x8 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A plain assignment drops any 0x1 or 0x2 bits, since a full rebind covers them.
            mDirtyFlags = 0x8L;
        }
        // The included bindings are invalidated too, so each reports its own pending work after a
        // full rebind.
        toolbarLayout.invalidateAll();
        headerTopParent.invalidateAll();
        auroLogoLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own flags are read under the lock; the included bindings are then asked outside
            // it, in order, and the first true ends the check.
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
        // Only the WalletAmountViewModel id is accepted; any other id returns false, telling the
        // caller the variable was not taken.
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
        // Stores the model and returns; no dirty bit is set and no rebind is requested here.
        this.mWalletAmountViewModel = WalletAmountViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The superclass gets the owner first, then the same owner is passed to each of the three
        // included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        headerTopParent.setLifecycleOwner(lifecycleOwner);
        auroLogoLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the toolbar binding and 1 is the quiz header binding; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.elmelia.scholr.databinding.ToolbarHeaderLayoutBinding) object, fieldId);
            case 1 :
                return onChangeHeaderTopParent((com.elmelia.scholr.databinding.QuizHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.elmelia.scholr.databinding.ToolbarHeaderLayoutBinding ToolbarLayout, int fieldId) {
        // Only a change reported as BR._all marks the toolbar dirty (flags |= 0x1); any other
        // field id leaves the flags alone and returns false.
        if (fieldId == com.elmelia.scholr.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderTopParent(com.elmelia.scholr.databinding.QuizHeaderLayoutBinding HeaderTopParent, int fieldId) {
        // The same rule as the toolbar, but it sets bit 0x2 for the quiz header.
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
            // Flags are cleared before the included bindings run, so a change that arrives during
            // their pass sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // Executes the pending bindings of each include in turn; the logo include goes through the
        // same call.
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
