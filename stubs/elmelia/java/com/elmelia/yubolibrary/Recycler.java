// Stand-in for the embedded quiz SDK's chat list view (yubo library) Recycler. The SDK's own code is not in
// this project: this holds only what the first commit's SDK files and the app use.
package com.elmelia.yubolibrary;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class Recycler extends RecyclerView {
    public Recycler(Context context) {
        super(context);
    }

    public Recycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
