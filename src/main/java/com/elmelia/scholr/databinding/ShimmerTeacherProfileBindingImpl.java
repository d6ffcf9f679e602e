/*
 * Concrete binding for shimmer_teacher_profile that finds every id-bearing view in one pass over
 * the tree and hands them to the abstract parent. A static table maps each view id to a slot in a
 * 33-entry array: slot 0 is the root ConstraintLayout and slots 1 to 32 the listed ids. The layout
 * declares no variables or observable fields, so setVariable, onFieldChange and executeBindings
 * touch no views and only the dirty flag changes. invalidateAll sets the flag and requestRebind
 * schedules executeBindings, which clears it; hasPendingBindings reports whether that has happened
 * yet.
 */
package com.elmelia.scholr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmelia.scholr.R;

public class ShimmerTeacherProfileBindingImpl extends ShimmerTeacherProfileBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Key is a view's resource id, value is its slot in the bindings array; slot 0 belongs to
        // the root, so numbering starts at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.parent_layout_one, 2);
        sViewsWithIds.put(R.id.linearLayout3, 3);
        sViewsWithIds.put(R.id.points, 4);
        sViewsWithIds.put(R.id.wallet_bal, 5);
        sViewsWithIds.put(R.id.txtGetNow, 6);
        sViewsWithIds.put(R.id.RPTextView2, 7);
        sViewsWithIds.put(R.id.parent_layout_two, 8);
        sViewsWithIds.put(R.id.linearLayout2, 9);
        sViewsWithIds.put(R.id.editteachername, 10);
        sViewsWithIds.put(R.id.icteachername, 11);
        sViewsWithIds.put(R.id.editemail, 12);
        sViewsWithIds.put(R.id.icemail, 13);
        sViewsWithIds.put(R.id.editPhoneNumber, 14);
        sViewsWithIds.put(R.id.icmobilenumber, 15);
        sViewsWithIds.put(R.id.txtClasses, 16);
        sViewsWithIds.put(R.id.recycleViewclass, 17);
        sViewsWithIds.put(R.id.view, 18);
        sViewsWithIds.put(R.id.txtSubject, 19);
        sViewsWithIds.put(R.id.recycleViewsubject, 20);
        sViewsWithIds.put(R.id.view1, 21);
        sViewsWithIds.put(R.id.llschool, 22);
        sViewsWithIds.put(R.id.editSchoolName, 23);
        sViewsWithIds.put(R.id.icschoolname, 24);
        sViewsWithIds.put(R.id.llstate, 25);
        sViewsWithIds.put(R.id.state_title, 26);
        sViewsWithIds.put(R.id.state_spinner, 27);
        sViewsWithIds.put(R.id.city_title, 28);
        sViewsWithIds.put(R.id.city_spinner, 29);
        sViewsWithIds.put(R.id.cityView, 30);
        sViewsWithIds.put(R.id.button, 31);
        // Highest slot is 32, which is why the constructor asks mapBindings for 33 slots.
        sViewsWithIds.put(R.id.progressBar, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ShimmerTeacherProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 equals the 32 mapped ids plus the root; mapBindings walks the tree once and fills
        // each slot with the matching view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads the slot the static table gave that id, e.g. RPTextView2 was put at 7 and is
     * read from bindings[7], background at 1. Changing a slot in one place but not the other
     * throws a ClassCastException or silently swaps two same-typed fields.
     */
    private ShimmerTeacherProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, matching onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[31]
            , (android.widget.Spinner) bindings[29]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[28]
            , (android.view.View) bindings[30]
            , (com.elmelia.scholr.core.util.uiwidget.RPEditText) bindings[14]
            , (com.elmelia.scholr.core.util.uiwidget.RPEditText) bindings[23]
            , (com.elmelia.scholr.core.util.uiwidget.RPEditText) bindings[12]
            , (com.elmelia.scholr.core.util.uiwidget.RPEditText) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[4]
            , (android.widget.ProgressBar) bindings[32]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[27]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[26]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[16]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[6]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[19]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[21]
            , (com.elmelia.scholr.core.util.uiwidget.RPTextView) bindings[5]
            );
        // Slot 0 always holds the root view mapBindings started from.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag once mapping has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later lookup from that view returns this instance.
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because a full rebind is the only kind of change this
                // binding tracks.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now, so several invalidations before
        // the next frame cost one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings hold when writing the
        // flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate; clearing the flag is the whole pass and makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
