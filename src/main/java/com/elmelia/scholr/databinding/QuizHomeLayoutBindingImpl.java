/*
 * Binds the quiz home layout to a QuizViewModel and keeps the wallet balance text in two-way sync
 * with the view model's walletBalance LiveData. Construction maps the inflated tree into a 27-slot
 * array using the static include and id tables, passes those slots to the parent constructor, then
 * calls invalidateAll to schedule a first full bind. Changes are tracked as bits in mDirtyFlags:
 * setQuizViewModel, observed-field callbacks and invalidateAll set bits, and executeBindings
 * consumes them to decide what to refresh. The five included bindings are invalidated, given the
 * lifecycle owner and executed together with this one, so they rebind in step with it.
 */
package com.elmelia.scholr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.BR;
import com.elmelia.scholr.R;

public class QuizHomeLayoutBindingImpl extends QuizHomeLayoutBinding  {

    /**
     * For each parent view slot, records which included layouts sit under it and which binding
     * slots they fill; for example, the three includes under slot 1 go to slots 7, 8 and 11.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 27 slots, indices 0 to 26, matching the highest index used below and in the
        // constructor casts.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_navigation_layout", "quiz_header_layout", "custom_ui_snackbar"},
            new int[] {7, 8, 11},
            new int[] {R.layout.toolbar_navigation_layout, R.layout.quiz_header_layout,
                R.layout.custom_ui_snackbar});
        // The shimmer include lands in slot 9, which is why mboundView2 reads bindings[9] while
        // shimmerViewQuiz itself is slot 2.
        sIncludes.setIncludes(2, 
            new String[] {"quiz_home_shimmer_layout"},
            new int[] {9},
            new int[] {R.layout.quiz_home_shimmer_layout});
        sIncludes.setIncludes(4, 
            new String[] {"error_layout"},
            new int[] {10},
            new int[] {R.layout.error_layout});
        // Maps views located by resource id to their slots. Slots 0 to 5 are absent here and are
        // found by their layout binding tags instead, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_header, 6);
        sViewsWithIds.put(R.id.content_frame, 12);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 13);
        sViewsWithIds.put(R.id.scrollview, 14);
        sViewsWithIds.put(R.id.main_parent_layout, 15);
        sViewsWithIds.put(R.id.quiz_type_list, 16);
        sViewsWithIds.put(R.id.quizwon_type_list, 17);
        sViewsWithIds.put(R.id.privacy_policy, 18);
        sViewsWithIds.put(R.id.tooltip_layout, 19);
        sViewsWithIds.put(R.id.get_scholarship_text, 20);
        sViewsWithIds.put(R.id.score_text, 21);
        sViewsWithIds.put(R.id.relativeLayout, 22);
        sViewsWithIds.put(R.id.rltooltipe, 23);
        sViewsWithIds.put(R.id.fab, 24);
        sViewsWithIds.put(R.id.nav_view, 25);
        sViewsWithIds.put(R.id.navList, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final com.elmelia.scholr.databinding.QuizHomeShimmerLayoutBinding mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // listeners
    private InverseBindingListener walletBalTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of quizViewModel.walletBalance.getValue()
            //         is quizViewModel.walletBalance.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(walletBalText);
            // localize variables for thread safety
            // quizViewModel
            com.elmelia.scholr.home.presentation.viewmodel.QuizViewModel quizViewModel = mQuizViewModel;
            // quizViewModel.walletBalance != null
            boolean quizViewModelWalletBalanceJavaLangObjectNull = false;
            // quizViewModel != null
            boolean quizViewModelJavaLangObjectNull = false;
            // quizViewModel.walletBalance
            androidx.lifecycle.MutableLiveData<java.lang.String> quizViewModelWalletBalance = null;



            quizViewModelJavaLangObjectNull = (quizViewModel) != (null);
            if (quizViewModelJavaLangObjectNull) {


                quizViewModelWalletBalance = quizViewModel.walletBalance;

                quizViewModelWalletBalanceJavaLangObjectNull = (quizViewModelWalletBalance) != (null);
                if (quizViewModelWalletBalanceJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread. That holds here because
                    // text-change callbacks arrive on the UI thread.
                    quizViewModelWalletBalance.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public QuizHomeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 27 slots from the two static
        // tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private QuizHomeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 5 sizes the observed-field slots, matching onFieldChange cases 0 to 4. Each
        // cast picks its slot out of the array, so a view of a different type in that slot fails
        // here with ClassCastException.
        super(bindingComponent, root, 5
            , (android.widget.RelativeLayout) bindings[12]
            , (com.elmelia.scholr.databinding.CustomUiSnackbarBinding) bindings[11]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.elmelia.scholr.databinding.ErrorLayoutBinding) bindings[10]
            , (android.view.View) bindings[24]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[20]
            , (com.elmelia.scholr.databinding.QuizHeaderLayoutBinding) bindings[8]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.view.View) bindings[6]
            , (android.widget.ListView) bindings[26]
            , (com.google.android.material.navigation.NavigationView) bindings[25]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            , (com.elmelia.scholr.databinding.ToolbarNavigationLayoutBinding) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[3]
            );
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Clears the binding tag used to find this view during mapping, and the same is done for
        // the other tag-located views below.
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.elmelia.scholr.databinding.QuizHomeShimmerLayoutBinding) bindings[9];
        setContainedBinding(this.mboundView2);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.shimmerViewQuiz.setTag(null);
        this.walletBalText.setTag(null);
        this.drawerLayout.setTag(null);
        this.errorConstraint.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // Sets the full-bind bit so that the first executeBindings both attaches the text watcher
        // and reads the balance.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, because 0x40 alone already satisfies
                // both the 0x68 and 0x40 masks in executeBindings.
                mDirtyFlags = 0x40L;
        }
        // The included bindings are invalidated as well, so a full refresh reaches their views
        // too.
        toolbarLayout.invalidateAll();
        headerTopParent.invalidateAll();
        mboundView2.invalidateAll();
        errorLayout.invalidateAll();
        customUiSnackbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock that executeBindings uses to clear them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included bindings are then checked in turn, and any one with pending work makes the
        // whole layout pending.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (headerTopParent.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (customUiSnackbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than quizViewModel, so a caller can tell that the layout
        // does not declare that variable.
        boolean variableSet = true;
        if (BR.quizViewModel == variableId) {
            setQuizViewModel((com.elmelia.scholr.home.presentation.viewmodel.QuizViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuizViewModel(@Nullable com.elmelia.scholr.home.presentation.viewmodel.QuizViewModel QuizViewModel) {
        // The field is written outside the lock. The 0x20 bit below is what makes executeBindings
        // re-read it and re-register the walletBalance observer.
        this.mQuizViewModel = QuizViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners of this binding as an Observable, separately from scheduling the
        // rebind.
        notifyPropertyChanged(BR.quizViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included binding needs the owner as well, because LiveData in a binding is observed
        // only once a lifecycle owner is set.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        headerTopParent.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
        customUiSnackbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayout((com.elmelia.scholr.databinding.ErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbarLayout((com.elmelia.scholr.databinding.ToolbarNavigationLayoutBinding) object, fieldId);
            case 2 :
                return onChangeCustomUiSnackbar((com.elmelia.scholr.databinding.CustomUiSnackbarBinding) object, fieldId);
            case 3 :
                return onChangeQuizViewModelWalletBalance((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeHeaderTopParent((com.elmelia.scholr.databinding.QuizHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLayout(com.elmelia.scholr.databinding.ErrorLayoutBinding ErrorLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets the dirty bit, and other property ids return
        // false; the handlers below follow the same pattern.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.elmelia.scholr.databinding.ToolbarNavigationLayoutBinding ToolbarLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomUiSnackbar(com.elmelia.scholr.databinding.CustomUiSnackbarBinding CustomUiSnackbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuizViewModelWalletBalance(androidx.lifecycle.MutableLiveData<java.lang.String> QuizViewModelWalletBalance, int fieldId) {
        // LiveData updates are reported as BR._all, so each walletBalance change sets bit 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderTopParent(com.elmelia.scholr.databinding.QuizHeaderLayoutBinding HeaderTopParent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and zeroed together, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String quizViewModelWalletBalanceGetValue = null;
        com.elmelia.scholr.home.presentation.viewmodel.QuizViewModel quizViewModel = mQuizViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> quizViewModelWalletBalance = null;

        // The mask 0x68 is 0x40 (full invalidate), 0x20 (new view model) and 0x08 (walletBalance
        // changed) combined. For example, after setQuizViewModel the flags are 0x20, and 0x20 &
        // 0x68 is non-zero, so the branch runs.
        if ((dirtyFlags & 0x68L) != 0) {



                if (quizViewModel != null) {
                    // read quizViewModel.walletBalance
                    quizViewModelWalletBalance = quizViewModel.walletBalance;
                }
                // Observes the current LiveData in slot 3 and replaces any earlier registration.
                // Passing null when there is no view model just drops the old observer.
                updateLiveDataRegistration(3, quizViewModelWalletBalance);


                if (quizViewModelWalletBalance != null) {
                    // read quizViewModel.walletBalance.getValue()
                    quizViewModelWalletBalanceGetValue = quizViewModelWalletBalance.getValue();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // A null balance clears the text. TextViewBindingAdapter.setText skips text that has
            // not changed, so the inverse listener writing the same string back does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.walletBalText, quizViewModelWalletBalanceGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The watcher is attached only on a full bind, because the listener reads
            // mQuizViewModel at call time and needs no reattaching when the model is replaced.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.walletBalText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, walletBalTextandroidTextAttrChanged);
        }
        // The included bindings are flushed in the same pass, after the wallet text has been
        // handled.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(headerTopParent);
        executeBindingsOn(mboundView2);
        executeBindingsOn(errorLayout);
        executeBindingsOn(customUiSnackbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorLayout
        flag 1 (0x2L): toolbarLayout
        flag 2 (0x4L): customUiSnackbar
        flag 3 (0x8L): quizViewModel.walletBalance
        flag 4 (0x10L): headerTopParent
        flag 5 (0x20L): quizViewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
