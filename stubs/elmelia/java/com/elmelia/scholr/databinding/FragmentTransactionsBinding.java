// Stand-in for the embedded quiz SDK's data binding FragmentTransactionsBinding. The SDK's own code is not in
// this project: this holds only what the first commit's SDK files and the app use.
package com.elmelia.scholr.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.elmelia.scholr.core.util.uiwidget.RPTextView;

/**
 * This stub has none of the static inflate and bind methods a generated binding class carries, so
 * an instance comes only from a subclass constructor, such as the one the mapper calls.
 */
public abstract class FragmentTransactionsBinding extends ViewDataBinding {
    public final RPTextView RPTextView10;
    public final RPTextView RPTextView9;
    public final AmountApprovedHeaderLayoutBinding amountTrajection;
    public final ImageView auroScholarLogo;
    public final ImageView backArrow;
    public final ImageView backButton;
    public final CardView cardView2;
    public final ConstraintLayout errorConstraint;
    public final ErrorLayoutBinding errorLayout;
    public final QuizHeaderLayoutBinding headerParent;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final ImageView imagerotate;
    public final ImageView menuBarItem;
    public final RelativeLayout monthParentLayout;
    public final AppCompatSpinner monthSpinner;
    public final RPTextView monthTitle;
    public final RecyclerView monthlyWiseList;
    public final ProgressBar progressBar2;
    public final ConstraintLayout rltoplayout;
    public final RelativeLayout subjectParentLayout;
    public final AppCompatSpinner subjectSpinner;
    public final RPTextView subjectTitle;
    public final ToolbarHeaderLayoutBinding toolbarLayout;

    protected FragmentTransactionsBinding(Object bindingComponent, View root, int localFieldCount,
            RPTextView RPTextView10, RPTextView RPTextView9, AmountApprovedHeaderLayoutBinding amountTrajection, ImageView auroScholarLogo, ImageView backArrow, ImageView backButton, CardView cardView2, ConstraintLayout errorConstraint, ErrorLayoutBinding errorLayout, QuizHeaderLayoutBinding headerParent, ImageView imageView5, ImageView imageView6, ImageView imagerotate, ImageView menuBarItem, RelativeLayout monthParentLayout, AppCompatSpinner monthSpinner, RPTextView monthTitle, RecyclerView monthlyWiseList, ProgressBar progressBar2, ConstraintLayout rltoplayout, RelativeLayout subjectParentLayout, AppCompatSpinner subjectSpinner, RPTextView subjectTitle, ToolbarHeaderLayoutBinding toolbarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.RPTextView10 = RPTextView10;
        this.RPTextView9 = RPTextView9;
        this.amountTrajection = amountTrajection;
        setContainedBinding(this.amountTrajection);
        this.auroScholarLogo = auroScholarLogo;
        this.backArrow = backArrow;
        this.backButton = backButton;
        this.cardView2 = cardView2;
        this.errorConstraint = errorConstraint;
        this.errorLayout = errorLayout;
        setContainedBinding(this.errorLayout);
        this.headerParent = headerParent;
        setContainedBinding(this.headerParent);
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imagerotate = imagerotate;
        this.menuBarItem = menuBarItem;
        this.monthParentLayout = monthParentLayout;
        this.monthSpinner = monthSpinner;
        this.monthTitle = monthTitle;
        this.monthlyWiseList = monthlyWiseList;
        this.progressBar2 = progressBar2;
        this.rltoplayout = rltoplayout;
        this.subjectParentLayout = subjectParentLayout;
        this.subjectSpinner = subjectSpinner;
        this.subjectTitle = subjectTitle;
        this.toolbarLayout = toolbarLayout;
        setContainedBinding(this.toolbarLayout);
    }
}
