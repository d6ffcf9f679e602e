// Stand-in for the embedded quiz SDK's edit text RPEditText. The SDK's own code is not in
// this project: this holds only what the first commit's SDK files and the app use.
package com.elmelia.scholr.core.util.uiwidget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class RPEditText extends AppCompatEditText {
    public RPEditText(Context context) {
        super(context);
    }

    public RPEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
