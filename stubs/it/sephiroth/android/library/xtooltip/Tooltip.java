// Stand-in for it.sephiroth.android.library.xtooltip.Tooltip (xtooltip is not served by Maven
// Central): a popup with the text next to its anchor that floats gently, closes after the show
// duration, and closes on a touch as the close policy says. The arrow and the overlay are not drawn.
package it.sephiroth.android.library.xtooltip;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class Tooltip {

    public enum Gravity { LEFT, RIGHT, TOP, BOTTOM, CENTER }

    public static class Animation {
        public static final Animation SLOW = new Animation(8, 600);

        final int radius;
        final long duration;

        private Animation(int radius, long duration) {
            this.radius = radius;
            this.duration = duration;
        }
    }

    public static class Builder {
        private final Context context;
        private View anchor;
        private int xOffset;
        private int yOffset;
        private int styleId;
        private ClosePolicy closePolicy = ClosePolicy.TOUCH_ANYWHERE_CONSUME;
        private Animation animation;
        private CharSequence text = "";
        private long showDuration;
        private int maxWidth;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The follow flag is ignored in this stub, so the popup stays where it first opened even
         * if the anchor moves, whereas in xtooltip a true follow keeps the tooltip tracking its
         * anchor.
         */
        public Builder anchor(View view, int xoff, int yoff, boolean follow) {
            anchor = view;
            xOffset = xoff;
            yOffset = yoff;
            return this;
        }

        public Builder arrow(boolean value) {
            return this;
        }

        public Builder styleId(Integer styleId) {
            this.styleId = styleId == null ? 0 : styleId;
            return this;
        }

        public Builder closePolicy(ClosePolicy policy) {
            closePolicy = policy;
            return this;
        }

        public Builder overlay(boolean value) {
            return this;
        }

        public Builder floatingAnimation(Animation animation) {
            this.animation = animation;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder showDuration(long duration) {
            showDuration = duration;
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Tooltip create() {
            return new Tooltip(this);
        }
    }

    private final Builder builder;
    private final PopupWindow popup;
    private final TextView content;

    private Tooltip(Builder builder) {
        this.builder = builder;
        content = new TextView(builder.context, null, 0, builder.styleId);
        content.setText(builder.text);
        if (builder.maxWidth > 0) content.setMaxWidth(builder.maxWidth);
        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(builder.closePolicy.anywhere);
        popup.setTouchInterceptor((view, event) -> {
            if (event.getAction() != MotionEvent.ACTION_DOWN || !builder.closePolicy.anywhere) return false;
            popup.dismiss();
            return builder.closePolicy.consume;
        });
    }

    /**
     * fitToScreen is ignored in this stub: the popup is placed from gravity and the offsets alone
     * and can run past the screen edge, whereas xtooltip adjusts the tooltip's position to fit the
     * screen when fitToScreen is true.
     */
    public void show(View parent, Gravity gravity, boolean fitToScreen) {
        View anchor = builder.anchor != null ? builder.anchor : parent;
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = content.getMeasuredWidth(), height = content.getMeasuredHeight();
        int x = location[0], y = location[1];
        switch (gravity) {
            case TOP: x += (anchor.getWidth() - width) / 2; y -= height; break;
            case BOTTOM: x += (anchor.getWidth() - width) / 2; y += anchor.getHeight(); break;
            case LEFT: x -= width; y += (anchor.getHeight() - height) / 2; break;
            case RIGHT: x += anchor.getWidth(); y += (anchor.getHeight() - height) / 2; break;
            default: x += (anchor.getWidth() - width) / 2; y += (anchor.getHeight() - height) / 2; break;
        }
        popup.showAtLocation(parent, android.view.Gravity.NO_GRAVITY, x + builder.xOffset, y + builder.yOffset);
        if (builder.animation != null) {
            ObjectAnimator floating = ObjectAnimator.ofFloat(content, "translationY",
                    -builder.animation.radius, builder.animation.radius);
            floating.setDuration(builder.animation.duration);
            floating.setRepeatMode(ValueAnimator.REVERSE);
            floating.setRepeatCount(ValueAnimator.INFINITE);
            floating.start();
            popup.setOnDismissListener(floating::cancel);
        }
        if (builder.showDuration > 0) content.postDelayed(popup::dismiss, builder.showDuration);
    }
}
