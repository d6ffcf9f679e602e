package com.eldator.topschool;

import android.content.Context;
import android.text.Layout;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose text can be justified (on Android 8 and later; plain text before).
 */
public class TextViewEx extends TextView {

	public TextViewEx(Context context) {
		super(context);
	}

	public TextViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * This is an overload, not an override: plain setText(CharSequence) leaves the justification
	 * mode as it was.
	 */
	public void setText(String text, boolean justify) {
		setText(text);
		// setJustificationMode exists from API 26; older devices show the text unjustified.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			setJustificationMode(justify ? Layout.JUSTIFICATION_MODE_INTER_WORD : Layout.JUSTIFICATION_MODE_NONE);
		}
	}
}
