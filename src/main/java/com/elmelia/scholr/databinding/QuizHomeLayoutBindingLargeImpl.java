/*
 * Binds the quiz home screen's view tree to a QuizViewModel and keeps one text view,
 * walletBalText, in two-way sync with the model's walletBalance LiveData, while also driving five
 * included sub-layout bindings. Construction maps the inflated hierarchy into a 27-slot array,
 * hands the views to the base class, and marks everything dirty. Setters and change callbacks OR
 * bits into mDirtyFlags under a lock and request a rebind. executeBindings later snapshots and
 * clears those bits, pushes the balance into walletBalText, installs the edit listener on a full
 * pass, and then rebinds each included child. The inverse listener carries user edits back into
 * the same LiveData, which closes the loop.
 */
package com.elmelia.scholr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmelia.scholr.BR;
import com.elmelia.scholr.R;

public class QuizHomeLayoutBindingLargeImpl extends QuizHomeLayoutBinding  {

    /**
     * Tells mapBindings which slots in the bindings array hold included layouts rather than plain
     * views; the 27 given to IncludedLayouts is the total slot count and matches the 27 passed to
     * mapBindings in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to their slot in the bindings array so views without a binding tag can
     * still be found; slots 6 and 12 to 26 are filled this way.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        // The three layouts included inside the view at slot 1 occupy slots 7, 8 and 11; the name,
        // slot and layout arrays are parallel and must keep the same length and order.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_navigation_layout", "quiz_header_layout", "custom_ui_snackbar"},
            new int[] {7, 8, 11},
            new int[] {R.layout.toolbar_navigation_layout, R.layout.quiz_header_layout,
                R.layout.custom_ui_snackbar});
        // The shimmer container at slot 2 holds one included layout, whose binding lands in slot 9
        // and is stored as mboundView2 below.
        sIncludes.setIncludes(2, 
            new String[] {"quiz_home_shimmer_layout"},
            new int[] {9},
            new int[] {R.layout.quiz_home_shimmer_layout});
        // The error container at slot 4, passed up as errorConstraint, includes error_layout at
        // slot 10.
        sIncludes.setIncludes(4, 
            new String[] {"error_layout"},
            new int[] {10},
            new int[] {R.layout.error_layout});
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
    /**
     * Binding of the layout included in the shimmer container; the slot 2 view itself goes to the
     * base class as a ShimmerFrameLayout.
     */
    @NonNull
    private final com.elmelia.scholr.databinding.QuizHomeShimmerLayoutBinding mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // Inverse Binding Event Handlers
    // writes the wallet balance text back into quizViewModel.walletBalance
    private androidx.databinding.InverseBindingListener walletBalTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text of walletBalText as a String; this runs when the watcher
            // installed in executeBindings sees the text change.
            java.lang.String walletBalTextValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(walletBalText);
            com.elmelia.scholr.home.presentation.viewmodel.QuizViewModel quizViewModel = mQuizViewModel;
            // With no view model set, or a null walletBalance on it, the edit is dropped rather
            // than stored.
            if (quizViewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> quizViewModelWalletBalance = quizViewModel.walletBalance;
                if (quizViewModelWalletBalance != null) {
                    // setValue must run on the main thread, which holds because the call comes
                    // from the view's text watcher; the write also fires the observer registered
                    // under field 3, setting flag 0x8 and scheduling a pass that writes the text
                    // back into the view.
                    quizViewModelWalletBalance.setValue(walletBalTextValue);
                }
            }
        }
    };

    public QuizHomeLayoutBindingLargeImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 27-element array with views and included
        // bindings according to sIncludes and sViewsWithIds; the private constructor then casts
        // entries out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private QuizHomeLayoutBindingLargeImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of locally observed fields and matches onFieldChange cases 0 to 4;
        // each cast index must agree with the slot assigned in the static block, or construction
        // fails with ClassCastException.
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
        // Clearing the tag on tagged views removes the layout markers that mapBindings used to
        // find them.
        this.drawerLayout.setTag(null);
        this.errorConstraint.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.elmelia.scholr.databinding.QuizHomeShimmerLayoutBinding) bindings[9];
        // Marks this binding as the container of the shimmer include, so the child's rebind
        // requests go through this parent.
        setContainedBinding(this.mboundView2);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.shimmerViewQuiz.setTag(null);
        this.walletBalText.setTag(null);
        // Stores this binding on the root so later bind lookups on that view find it.
        setRootTag(root);
        // Schedules the first full pass; without it, the wallet text and its edit listener stay
        // unset until some later change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit. It also satisfies the 0x68 mask, so the next pass
                // rewrites the balance text, and it is the only bit that installs the text
                // watcher.
                mDirtyFlags = 0x40L;
        }
        // Children are invalidated too, so a full refresh reaches every included layout and not
        // just this binding's own views.
        toolbarLayout.invalidateAll();
        headerTopParent.invalidateAll();
        mboundView2.invalidateAll();
        errorLayout.invalidateAll();
        customUiSnackbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any of the five included bindings has dirty
        // flags, checking them in turn and stopping at the first.
        synchronized(this) {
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
        boolean variableSet = true;
        // Only BR.quizViewModel is accepted; any other id leaves state untouched and returns
        // false, so callers can tell the variable does not belong to this layout.
        if (BR.quizViewModel == variableId) {
            setQuizViewModel((com.elmelia.scholr.home.presentation.viewmodel.QuizViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuizViewModel(@Nullable com.elmelia.scholr.home.presentation.viewmodel.QuizViewModel QuizViewModel) {
        // The field is written before the flag, so executeBindings reads the new model after it
        // clears flags; passing null makes the next pass bind null text and unregister the
        // LiveData observer.
        this.mQuizViewModel = QuizViewModel;
        synchronized(this) {
            // 0x20 alone passes the 0x68 mask, so a new model causes walletBalance to be read
            // again and its observer registered again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.quizViewModel);
        // Requests a rebind instead of binding at once, so several setter calls can coalesce into
        // one executeBindings pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included binding gets the same owner so LiveData expressions inside it can be
        // observed; the parent call covers only this layout's own walletBalance registration.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        headerTopParent.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
        customUiSnackbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration index: 0 to 2 and 4 are the included bindings, and 3 is
        // the walletBalance LiveData registered in executeBindings.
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
        // Only a whole-object change (BR._all) counts; any finer property change returns false and
        // sets no flag, and the sibling handlers below follow the same pattern with their own bit.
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
        // A LiveData value change arrives as BR._all, so this is the path that marks the wallet
        // text stale; 0x8 falls inside the 0x68 mask used in executeBindings.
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
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a change arriving during this pass
            // sets fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String quizViewModelWalletBalanceGet = null;
        com.elmelia.scholr.home.presentation.viewmodel.QuizViewModel quizViewModel = mQuizViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> quizViewModelWalletBalance = null;

        // 0x68 combines the full-refresh bit 0x40, the model bit 0x20 and the walletBalance bit
        // 0x8. For example, a LiveData update sets only 0x8, and 0x8 & 0x68 = 0x8, so this branch
        // runs, while an included-layout change such as 0x1 gives 0 and skips it.
        if ((dirtyFlags & 0x68L) != 0) {



                if (quizViewModel != null) {
                    // read quizViewModel.walletBalance
                    quizViewModelWalletBalance = quizViewModel.walletBalance;
                }
                // Runs even when the LiveData is null, which drops any earlier observer in slot 3;
                // with a non-null value it starts observing, and later changes come back through
                // onFieldChange case 3.
                updateLiveDataRegistration(3, quizViewModelWalletBalance);
        if((dirtyFlags & 0x68L) != 0)
        {
                    if(quizViewModelWalletBalance != null)
                    {
                        // read quizViewModel.walletBalance.get()
                        quizViewModelWalletBalanceGet = quizViewModelWalletBalance.getValue();
                    }
        }
        }
        // The text is set whenever the source may have changed, so a missing model or LiveData
        // writes null into walletBalText.
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.walletBalText, quizViewModelWalletBalanceGet);
        }
        // The watcher is attached only on a full refresh (0x40), that is, after invalidateAll;
        // other passes keep the listener already installed.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.walletBalText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, walletBalTextandroidTextAttrChanged);
        }
        // Included bindings run after this layout's own views, in a fixed order, on every pass
        // regardless of which flags were set.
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
