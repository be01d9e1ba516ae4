/*
 * Image view whose height is derived from its measured width by a width:height ratio, and which
 * can clip its drawing to a path with chosen rounded corners. The constructor reads the ratio,
 * radius and corner flags from XML. setPath rebuilds the clip path when the size, radius or flags
 * change, and onDraw clips to that path only when it is non-empty.
 */
package org.dalnovan.meditationmusic.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import org.dalnovan.meditationmusic.R;

/**
 * Image view that keeps the width to height relation.
 */
public class AspectRatioImageView extends AppCompatImageView {

    /**
     * Bit flags for roundedCorners that are combined with |; for example, CORNER_TOP_LEFT |
     * CORNER_BOTTOM_RIGHT gives 5.
     */
    public static final int CORNER_NONE = 0;
    public static final int CORNER_TOP_LEFT = 1;
    public static final int CORNER_TOP_RIGHT = 1 << 1;
    public static final int CORNER_BOTTOM_RIGHT = 1 << 2;
    public static final int CORNER_BOTTOM_LEFT = 1 << 3;
    public static final int CORNER_ALL = CORNER_TOP_LEFT | CORNER_TOP_RIGHT | CORNER_BOTTOM_RIGHT | CORNER_BOTTOM_LEFT;

    public AspectRatioImageView(Context context) {
        this(context, null);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView);
        try {
            // styleable indices: 0 height ratio, 1 corner radius, 2 rounded corners, 3 width ratio
            widthRatio = a.getInteger(3, 0);
            heightRatio = a.getInteger(0, 0);
            // A missing or zero ratio from XML falls back to 3:2, so onMeasure does not divide by
            // zero for XML-only setups.
            if (widthRatio == 0 || heightRatio == 0) {
                widthRatio = 3;
                heightRatio = 2;
            }
            cornerRadius = a.getInt(1, 0);
            roundedCorners = a.getInt(2, 0);
        } finally {
            a.recycle();
        }
    }

    /**
     * Only stores the value; nothing here requests a layout, so the ratio takes effect at the next
     * measure pass.
     */
    public void setWidthRatio(int widthRatio) {
        this.widthRatio = widthRatio;
    }

    public void setHeightRatio(int heightRatio) {
        this.heightRatio = heightRatio;
    }

    private int widthRatio;
    private int heightRatio;

    private int cornerRadius;

    public void setCornerRadius(int radius) {
        this.cornerRadius = radius;
        setPath();
        invalidate();
    }

    public int getRadius() {
        return cornerRadius;
    }

    private int roundedCorners;

    public void setRoundedCorners(int roundedCorners) {
        this.roundedCorners = roundedCorners;
        setPath();
        invalidate();
    }

    public int getRoundedCorners() {
        return roundedCorners;
    }

    private boolean isRounded(int corner) {
        // True only when every bit of corner is set; for example, roundedCorners 5 with corner 1
        // gives 5 & 1 = 1, which matches.
        return (roundedCorners & corner) == corner;
    }

    private void setPath() {
        this.path.rewind();

        // An empty path makes onDraw skip clipping, so a radius below 1 or no flagged corners
        // draws the image unclipped.
        if (cornerRadius < 1 || roundedCorners == CORNER_NONE) {
            return;
        }

        int width = this.getWidth();
        int height = this.getHeight();

        int radius = cornerRadius;
        int diameter = radius * 2;

        // Builds a 2r square that offsetTo moves into each corner; for example, with width 200 and
        // radius 10 the top-right square spans x from 180 to 200.
        this.cornerRect.set(-radius, -radius, radius, radius);

        if (isRounded(CORNER_TOP_LEFT)) {
            this.cornerRect.offsetTo(0, 0);
            // Each arcTo sweeps 90 degrees clockwise from its start angle and joins the previous
            // point with a line, so the outline is traced clockwise.
            this.path.arcTo(this.cornerRect, 180, 90);
        } else {
            this.path.moveTo(0, 0);
        }

        if (isRounded(CORNER_TOP_RIGHT)) {
            this.cornerRect.offsetTo(width - diameter, 0);
            this.path.arcTo(this.cornerRect, 270, 90);
        } else {
            this.path.lineTo(width, 0);
        }

        if (isRounded(CORNER_BOTTOM_RIGHT)) {
            this.cornerRect.offsetTo(width - diameter, height - diameter);
            this.path.arcTo(this.cornerRect, 0, 90);
        } else {
            this.path.lineTo(width, height);
        }

        if (isRounded(CORNER_BOTTOM_LEFT)) {
            this.cornerRect.offsetTo(0, height - diameter);
            this.path.arcTo(this.cornerRect, 90, 90);
        } else {
            this.path.lineTo(0, height);
        }

        this.path.close();
    }

    private final RectF cornerRect = new RectF();
    private final Path path = new Path();

    @Override
    protected void onDraw(Canvas canvas) {

        if (!this.path.isEmpty()) {
            canvas.clipPath(this.path);
        }

        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The path is rebuilt here because the corner positions depend on the width and height,
        // which are zero before the first layout.
        super.onSizeChanged(w, h, oldw, oldh);

        setPath();
    }

    /**
     * Height is width × heightRatio / widthRatio with integer division; for example, width 300 at
     * 3:2 gives 200. The width spec is passed through unchanged.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // height will be changed accordingly to width
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) * heightRatio / widthRatio, MeasureSpec.EXACTLY));
    }

}
