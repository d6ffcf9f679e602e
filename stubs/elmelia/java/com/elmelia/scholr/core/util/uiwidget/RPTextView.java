// Stand-in for the embedded quiz SDK's text view RPTextView. The SDK's own code is not in
// this project: this holds only what the first commit's SDK files and the app use.
package com.elmelia.scholr.core.util.uiwidget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RPTextView extends AppCompatTextView {
    public RPTextView(Context context) {
        super(context);
    }

    public RPTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
