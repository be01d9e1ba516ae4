// Stand-in for eu.gsottbauer.equalizerview.EqualizerView (the EqualizerView library is not served
// by Maven Central): a row of three bars that bounce while animating.
package eu.gsottbauer.equalizerview;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class EqualizerView extends LinearLayout {

    private final List<ObjectAnimator> animators = new ArrayList<>();
    private boolean animating;

    public EqualizerView(Context context) {
        this(context, null);
    }

    public EqualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.BOTTOM);
        for (int i = 0; i < 3; i++) {
            View bar = new View(context);
            bar.setBackgroundColor(Color.GRAY);
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            params.setMargins(1, 0, 1, 0);
            addView(bar, params);
            bar.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> v.setPivotY(b - t));
            ObjectAnimator animator = ObjectAnimator.ofFloat(bar, "scaleY", 0.2f, 1f, 0.4f, 0.9f, 0.2f);
            animator.setDuration(700 + 200L * i);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animators.add(animator);
        }
    }

    public void animateBars() {
        animating = true;
        for (ObjectAnimator animator : animators) animator.start();
    }

    public void stopBars() {
        animating = false;
        for (ObjectAnimator animator : animators) animator.cancel();
    }

    public boolean isAnimating() {
        return animating;
    }
}
