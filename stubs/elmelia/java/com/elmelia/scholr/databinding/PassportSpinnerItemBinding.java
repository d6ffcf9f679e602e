// Stand-in for the embedded quiz SDK's data binding PassportSpinnerItemBinding. The SDK's own code is not in
// this project: this holds only what the first commit's SDK files and the app use.
package com.elmelia.scholr.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;
import com.elmelia.scholr.core.util.uiwidget.RPTextView;

public abstract class PassportSpinnerItemBinding extends ViewDataBinding {
    public final ImageView dropDownIcon;
    public final RelativeLayout parentLayout;
    public final RPTextView titleText;

    protected PassportSpinnerItemBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView dropDownIcon, RelativeLayout parentLayout, RPTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.dropDownIcon = dropDownIcon;
        this.parentLayout = parentLayout;
        this.titleText = titleText;
    }
}
