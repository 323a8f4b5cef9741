// Stand-in for com.github.ybq.android.spinkit.SpinKitView (an animated loading indicator library that
// Maven Central does not serve): a platform indeterminate ProgressBar.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context, AttributeSet attrs) {
        // Ignores the library's SpinKit style and color attributes.
        super(context, attrs);
    }
}
