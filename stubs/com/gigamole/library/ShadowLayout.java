// Stand-in for com.gigamole.library.ShadowLayout (the ShadowLayout library is not served by Maven
// Central): a plain FrameLayout in its place; the app only shows and hides it.
package com.gigamole.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context) {
        super(context);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
