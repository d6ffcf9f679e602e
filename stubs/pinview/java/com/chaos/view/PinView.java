/*
 * Stand-in for com.chaos.view.PinView (Chaos PinView, not served here). The embedded SDK's
 * payment OTP dialog binding only holds it as a field, so it is the edit text it extends, with the
 * constructors a layout needs.
 */
package com.chaos.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PinView extends AppCompatEditText {
    public PinView(Context context) {
        super(context);
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
