/*
 * A TextView that, when built from XML attributes, loads the font file named by its own styled
 * attribute from the assets fonts folder and applies it. Every constructor goes through init, but
 * the context-only one passes null, so that view keeps the default typeface.
 */
package org.dalnovan.meditationmusic.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import org.dalnovan.meditationmusic.R;

public class AvenirTextView extends TextView
{
    public AvenirTextView(Context context)
    {
        super(context);
        init(null);
    }

    /**
     * Reads the first attribute of the AvenirTextView styleable and recycles the array once the
     * string is copied out, so a name like Heavy.ttf loads fonts/Heavy.ttf. A missing name leaves
     * the typeface unchanged, and a failed load only prints the stack trace.
     */
    private void init(AttributeSet attrs)
    {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AvenirTextView);
            String fontName = typedArray.getString(0);
            typedArray.recycle();
            if (fontName != null) {
                try {
                    Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName);
                    setTypeface(myTypeface);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }}

    public AvenirTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(attrs);}

    public AvenirTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(attrs);}

    public AvenirTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);}

}
