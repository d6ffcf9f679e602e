/*
 * Binds the student profile layout's views and its included sub-layouts. A static table gives each
 * of 66 view slots an index, and the constructor maps the inflated tree into that array and passes
 * the slots to the parent binding. Four included bindings are run as children. A long of dirty
 * bits records pending work: changes from the error and header includes set bits, as does
 * invalidateAll. requestRebind schedules executeBindings, which clears the bits and runs each
 * child's bindings, while the view model setter only stores its reference.
 */
package com.elmelia.scholr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmelia.scholr.BR;
import com.elmelia.scholr.R;
import com.elmelia.scholr.home.presentation.viewmodel.StudentProfileViewModel;

public class FragmentStudentProfile2BindingLargeImpl extends FragmentStudentProfile2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 66 matches the array length passed to mapBindings. Each setIncludes call gives
        // the slot of the containing view (1 to 4), the include's tag, the slot where the included
        // binding is stored (5 to 8) and its layout resource. For example, the header include sits
        // inside slot 1 and its binding ends up in bindings[5].
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(66);
        sIncludes.setIncludes(1, 
            new String[] {"quiz_header_layout"},
            new int[] {5},
            new int[] {R.layout.quiz_header_layout});
        sIncludes.setIncludes(2, 
            new String[] {"auro_logo_layout"},
            new int[] {6},
            new int[] {R.layout.auro_logo_layout});
        sIncludes.setIncludes(3, 
            new String[] {"error_layout"},
            new int[] {7},
            new int[] {R.layout.error_layout});
        sIncludes.setIncludes(4, 
            new String[] {"shimmer_my_classroom_layout"},
            new int[] {8},
            new int[] {R.layout.shimmer_my_classroom_layout});
        // Views that have an id but no binding expression get slots 9 to 65. With slot 0 as the
        // root and slots 1 to 8 for the includes, each index below 66 is used once. If these
        // numbers drift from the constructor's casts, a view lands in the wrong field or the cast
        // throws ClassCastException.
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
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 2 is the container that holds the logo include; it is kept only so its tag can be
     * cleared in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Binding of the logo layout included in slot 2, stored in slot 6. It is held in this class,
     * so the invalidate, pending, lifecycle and execute methods below must reach it explicitly.
     */
    @Nullable
    private final com.elmelia.scholr.databinding.AuroLogoLayoutBinding mboundView21;
    /**
     * Binding of the shimmer layout included in slot 4, stored in slot 8, and handled the same way
     * as mboundView21.
     */
    @Nullable
    private final com.elmelia.scholr.databinding.ShimmerMyClassroomLayoutBinding mboundView4;

    /**
     * Walks the inflated tree once with the two static tables and returns the 66-slot array that
     * the private constructor unpacks.
     */
    public FragmentStudentProfile2BindingLargeImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    private FragmentStudentProfile2BindingLargeImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: field 0 is errorLayout and field 1 is
        // headerTopParent, matching the cases in onFieldChange. Each argument casts one slot, so
        // the order must follow the parent constructor's parameters and not the order of the id
        // table.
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
        // Removes the view tags that the mapping pass read, now that each of these views has been
        // captured in a field.
        this.errorConstraint.setTag(null);
        this.mainParentLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        // setContainedBinding makes this binding the parent of the logo include's binding.
        this.mboundView21 = (com.elmelia.scholr.databinding.AuroLogoLayoutBinding) bindings[6];
        setContainedBinding(this.mboundView21);
        this.mboundView4 = (com.elmelia.scholr.databinding.ShimmerMyClassroomLayoutBinding) bindings[8];
        setContainedBinding(this.mboundView4);
        this.shimmerMyClassroom.setTag(null);
        // Marks the root view with this binding, so later lookups on the same view can find it.
        setRootTag(root);
        // This call comes last so that every field it touches, including the two included bindings
        // assigned just above, is already set.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x8 rather than OR-ing them; this bit is separate from the 0x1 and
     * 0x2 bits set by field changes, and any non-zero value counts as pending. The four children
     * are invalidated before requestRebind, so the scheduled pass finds them dirty too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        headerTopParent.invalidateAll();
        mboundView21.invalidateAll();
        errorLayout.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this binding's own flags are non-zero or any of the four included
     * bindings has pending work. It returns false only when all five are clean, and the lock
     * covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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

    /**
     * Accepts only the studentProfileViewModel id and returns false for any other id, so a caller
     * setting variables by id can tell whether this layout declares it. A value of the wrong type
     * fails the cast with ClassCastException, while null passes through.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.studentProfileViewModel == variableId) {
            setStudentProfileViewModel((StudentProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; no dirty bit is set and no rebind is requested.
     */
    @Override
    public void setStudentProfileViewModel(@Nullable StudentProfileViewModel StudentProfileViewModel) {
        this.mStudentProfileViewModel = StudentProfileViewModel;
    }
    /**
     * Hands the same owner to each of the four included bindings after the parent class has taken
     * it.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerTopParent.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by local field id as fixed in the constructor. Any other id returns false, which
     * means no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayout((com.elmelia.scholr.databinding.ErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeHeaderTopParent((com.elmelia.scholr.databinding.QuizHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BR._all sets bit 0x1 and returns true; a single-property change
     * returns false and is ignored.
     */
    private boolean onChangeErrorLayout(com.elmelia.scholr.databinding.ErrorLayoutBinding ErrorLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as onChangeErrorLayout, but uses bit 0x2.
     */
    private boolean onChangeHeaderTopParent(com.elmelia.scholr.databinding.QuizHeaderLayoutBinding HeaderTopParent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * This binding has no expressions of its own, so after clearing its flags it only runs the
     * four included bindings. The flags are cleared first, so a change that arrives while the
     * children run sets fresh bits and leads to another pass instead of being wiped.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerTopParent);
        executeBindingsOn(mboundView21);
        executeBindingsOn(errorLayout);
        executeBindingsOn(mboundView4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
