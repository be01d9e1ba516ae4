// Stand-in for com.wang.avi.AVLoadingIndicatorView (AVLoadingIndicatorView is not served by Maven
// Central): a plain view in its place; the app only shows and hides it.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
