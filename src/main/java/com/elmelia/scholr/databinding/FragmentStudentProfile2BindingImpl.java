/*
 * Builds the concrete binding for the student profile layout by mapping the inflated view tree
 * into numbered slots. It then hands those slots, in a fixed order, to the base constructor and
 * drives rebinding for itself and four included layouts. The static block describes the tree:
 * sIncludes says which slot holds each included layout's binding, and sViewsWithIds maps view ids
 * to slots 9 to 65. mapBindings fills a 66-slot array that both constructors share. mDirtyFlags
 * records what needs rebinding: 0x1 for errorLayout, 0x2 for headerTopParent, and 0x8 set by
 * invalidateAll. executeBindings clears the flags and only runs the pending bindings of the four
 * children; it sets no view properties from the view model.
 */
package com.elmelia.scholr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elmelia.scholr.BR;
import com.elmelia.scholr.R;

public class FragmentStudentProfile2BindingImpl extends FragmentStudentProfile2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 66 is the total slot count and must equal the count passed to mapBindings: slots 0 to 4
        // for tagged views, 5 to 8 for included bindings, 9 to 65 for views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(66);
        // The view in slot 1 includes quiz_header_layout, and that include's binding goes into
        // slot 5, which later becomes headerTopParent.
        sIncludes.setIncludes(1, 
            new String[] {"quiz_header_layout"},
            new int[] {5},
            new int[] {com.elmelia.scholr.R.layout.quiz_header_layout});
        sIncludes.setIncludes(2, 
            new String[] {"auro_logo_layout"},
            new int[] {6},
            new int[] {com.elmelia.scholr.R.layout.auro_logo_layout});
        // The view in slot 3 (errorConstraint) includes error_layout, and that include's binding
        // lands in slot 7 (errorLayout).
        sIncludes.setIncludes(3, 
            new String[] {"error_layout"},
            new int[] {7},
            new int[] {com.elmelia.scholr.R.layout.error_layout});
        sIncludes.setIncludes(4, 
            new String[] {"shimmer_my_classroom_layout"},
            new int[] {8},
            new int[] {com.elmelia.scholr.R.layout.shimmer_my_classroom_layout});
        // Views here are found by their resource id, not by a binding tag. Each value is the slot
        // they fill; for example, R.id.SpinnerBoard goes to slot 45.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView5, 9);
        sViewsWithIds.put(R.id.imageView7, 10);
        sViewsWithIds.put(R.id.backButton, 11);
        sViewsWithIds.put(R.id.auro_scholar_logo, 12);
        sViewsWithIds.put(R.id.parent_layout, 13);
        sViewsWithIds.put(R.id.profile_image, 14);
        sViewsWithIds.put(R.id.profileimage, 15);
        sViewsWithIds.put(R.id.editImage, 16);
        sViewsWithIds.put(R.id.editUserName, 17);
        sViewsWithIds.put(R.id.UserName, 18);
        sViewsWithIds.put(R.id.editUserNameIcon, 19);
        sViewsWithIds.put(R.id.constraintLayout11, 20);
        sViewsWithIds.put(R.id.edit_ProfileName, 21);
        sViewsWithIds.put(R.id.editProfile, 22);
        sViewsWithIds.put(R.id.cancelUserNameIcon, 23);
        sViewsWithIds.put(R.id.grade_layout, 24);
        sViewsWithIds.put(R.id.gradeChnage, 25);
        sViewsWithIds.put(R.id.grade, 26);
        sViewsWithIds.put(R.id.class_student, 27);
        sViewsWithIds.put(R.id.imagevGrade, 28);
        sViewsWithIds.put(R.id.wallet, 29);
        sViewsWithIds.put(R.id.wallet_bal_text, 30);
        sViewsWithIds.put(R.id.relativeLayout, 31);
        sViewsWithIds.put(R.id.linearLayout8, 32);
        sViewsWithIds.put(R.id.tilteachertxt, 33);
        sViewsWithIds.put(R.id.editPhonenew, 34);
        sViewsWithIds.put(R.id.icteachername, 35);
        sViewsWithIds.put(R.id.inputemailedittext, 36);
        sViewsWithIds.put(R.id.editemail, 37);
        sViewsWithIds.put(R.id.icemail, 38);
        sViewsWithIds.put(R.id.llSppiner, 39);
        sViewsWithIds.put(R.id.tvGender, 40);
        sViewsWithIds.put(R.id.SpinnerGender, 41);
        sViewsWithIds.put(R.id.tvSchoolType, 42);
        sViewsWithIds.put(R.id.SpinnerSchoolType, 43);
        sViewsWithIds.put(R.id.tvBoard, 44);
        sViewsWithIds.put(R.id.SpinnerBoard, 45);
        sViewsWithIds.put(R.id.tvLanguageMedium, 46);
        sViewsWithIds.put(R.id.SpinnerLanguageMedium, 47);
        sViewsWithIds.put(R.id.tvPrivateTution, 48);
        sViewsWithIds.put(R.id.spinnerPrivateTution, 49);
        sViewsWithIds.put(R.id.tvPrivateType, 50);
        sViewsWithIds.put(R.id.spinnerPrivateType, 51);
        sViewsWithIds.put(R.id.privateTypeArrow, 52);
        sViewsWithIds.put(R.id.state_title, 53);
        sViewsWithIds.put(R.id.state_spinner, 54);
        sViewsWithIds.put(R.id.privatestate, 55);
        sViewsWithIds.put(R.id.city_title, 56);
        sViewsWithIds.put(R.id.city_spinner, 57);
        sViewsWithIds.put(R.id.privatecity, 58);
        sViewsWithIds.put(R.id.yourSubjectsLayout, 59);
        sViewsWithIds.put(R.id.yourSubjects, 60);
        sViewsWithIds.put(R.id.edit_subject_icon, 61);
        sViewsWithIds.put(R.id.subjects_recyclerview, 62);
        sViewsWithIds.put(R.id.submit_button_layout, 63);
        sViewsWithIds.put(R.id.submitbutton, 64);
        sViewsWithIds.put(R.id.progressBar, 65);
    }
    /**
     * The container in slot 2 that hosts the auro logo include. The base class has no public field
     * for it, so it is kept privately to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Binding of shimmer_my_classroom_layout from slot 8. It is kept here so lifecycle,
     * invalidation and execution reach it.
     */
    @NonNull
    private final com.elmelia.scholr.databinding.ShimmerMyClassroomLayoutBinding mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Binding of auro_logo_layout from slot 6, which the view in slot 2 includes.
     */
    @NonNull
    private final com.elmelia.scholr.databinding.AuroLogoLayoutBinding mboundView21;

    public FragmentStudentProfile2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns the 66-slot array, using sIncludes and
        // sViewsWithIds to decide where each view or nested binding goes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    private FragmentStudentProfile2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two local field ids handled in onFieldChange. The casts follow the
        // base constructor's parameter order. For example, its first parameter, SpinnerBoard, is
        // slot 45 and its second, SpinnerGender, is slot 41, so reordering either list breaks the
        // field mapping.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[45]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[41]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[47]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[43]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[57]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[56]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[34]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (android.widget.ImageView) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (com.elmelia.scholr.core.util.uiwidget.RPEditText) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.elmelia.scholr.databinding.ErrorLayoutBinding) bindings[7]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[24]
            , (com.elmelia.scholr.databinding.QuizHeaderLayoutBinding) bindings[5]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[28]
            , (com.google.android.material.textfield.TextInputLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ProgressBar) bindings[65]
            , (android.widget.RelativeLayout) bindings[31]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[49]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[51]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[54]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[53]
            , (androidx.recyclerview.widget.RecyclerView) bindings[62]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[64]
            , (com.google.android.material.textfield.TextInputLayout) bindings[33]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[44]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[40]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[46]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[48]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[50]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[30]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[60]
            , (android.widget.LinearLayout) bindings[59]
            );
        // Slots 0 to 4 are found by their binding tags. Clearing those tags here means the views
        // carry no leftover tag value; errorConstraint is slot 3 and mainParentLayout is slot 1.
        this.errorConstraint.setTag(null);
        this.mainParentLayout.setTag(null);
        // Slot 0 is the layout's root element, kept privately because no public field exposes it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.elmelia.scholr.databinding.AuroLogoLayoutBinding) bindings[6];
        // Registering the include as contained ties it to this binding, the same way the base
        // class does for errorLayout and headerTopParent.
        setContainedBinding(this.mboundView21);
        this.mboundView4 = (com.elmelia.scholr.databinding.ShimmerMyClassroomLayoutBinding) bindings[8];
        setContainedBinding(this.mboundView4);
        this.shimmerMyClassroom.setTag(null);
        // Stores this binding on the root view, so a later bind call on that view can find it.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the included layouts are bound
        // even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags with 0x8 rather than OR-ing. Any nonzero value makes
                // hasPendingBindings true; the child bits 0x1 and 0x2 are dropped because every
                // child is invalidated next.
                mDirtyFlags = 0x8L;
        }
        headerTopParent.invalidateAll();
        mboundView21.invalidateAll();
        errorLayout.invalidateAll();
        mboundView4.invalidateAll();
        // Called after the children are invalidated, so the scheduled pass finds all of them
        // dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the same lock that executeBindings uses to clear them. The
            // children are checked afterwards, and the first one with pending work returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerTopParent.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.studentProfileViewModel, so a caller can tell
        // that the variable does not belong to this layout. A null value with the right id still
        // counts as set.
        boolean variableSet = true;
        if (BR.studentProfileViewModel == variableId) {
            setStudentProfileViewModel((com.elmelia.scholr.home.presentation.viewmodel.StudentProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStudentProfileViewModel(@Nullable com.elmelia.scholr.home.presentation.viewmodel.StudentProfileViewModel StudentProfileViewModel) {
        // Only stores the model; it sets no dirty flag and does not request a rebind, so assigning
        // a model does not by itself trigger a binding pass.
        this.mStudentProfileViewModel = StudentProfileViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The base call applies the owner to this binding. Each of the four included bindings then
        // gets the same owner, so all of them observe with one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        headerTopParent.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is errorLayout and 1 is headerTopParent, matching flags 0x1 and 0x2. Any
        // other id returns false, which means no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayout((com.elmelia.scholr.databinding.ErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeHeaderTopParent((com.elmelia.scholr.databinding.QuizHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLayout(com.elmelia.scholr.databinding.ErrorLayoutBinding ErrorLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks the error layout dirty; returning true tells
        // the base class to schedule a rebind. Any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderTopParent(com.elmelia.scholr.databinding.QuizHeaderLayoutBinding HeaderTopParent, int fieldId) {
        // Same rule for the header: BR._all sets bit 0x2 and asks for a rebind; other field ids
        // return false.
        if (fieldId == BR._all) {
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
            // Flags are cleared before the children run, so a change that arrives during this pass
            // sets fresh bits and is picked up by a later pass instead of being wiped out.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings in a fixed order: header, logo, error, shimmer. A
        // child with nothing pending does no work.
        executeBindingsOn(headerTopParent);
        executeBindingsOn(mboundView21);
        executeBindingsOn(errorLayout);
        executeBindingsOn(mboundView4);
    }
    // flag 0x1L: errorLayout, flag 0x2L: headerTopParent
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
