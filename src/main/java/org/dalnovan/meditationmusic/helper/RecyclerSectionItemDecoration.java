package org.dalnovan.meditationmusic.helper;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.view.AvenirTextView;

/**
 * Draws section headers from one reused header view. The SectionCallback decides which adapter
 * positions start a section and what text each one shows.
 */
public class RecyclerSectionItemDecoration extends RecyclerView.ItemDecoration
{
    //View containing our custom header data
    private AvenirTextView header;
    private View headerView;

    // Class attribute variable
    private final int headerOffset;
    private final boolean sticky;
    private final SectionCallback sectionCallback;

    // Supplies section information for adapter positions
    public interface SectionCallback
    {
        boolean isSection(int position);
        CharSequence getSectionHeader(int position);
    }

    public RecyclerSectionItemDecoration(int headerOffset, boolean sticky, SectionCallback sectionCallback)
    {
        this.headerOffset = headerOffset;
        this.sticky = sticky;
        this.sectionCallback = sectionCallback;
    }

    /*
    It is responsible for the measurement of the desired offset area.
    The area will be drawn immediately before the item area.
    Only items that start a section get the header offset.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        super.getItemOffsets(outRect, view, parent, state);
        // This can be RecyclerView.NO_POSITION (-1) for a view that is not bound, and it is passed
        // to isSection unchanged, so the callback must accept -1.
        int pos = parent.getChildAdapterPosition(view);
        if ( sectionCallback.isSection(pos) )
        {
            // drawHeader paints the header just above the child's top, so headerOffset should be
            // at least the header height for it to land in this gap.
            outRect.top = headerOffset;
        }
    }

    /*
    Draws the section headers over the list items.
    Without sticky mode the header moves with its item;
    with sticky mode the header is kept from scrolling above the top.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state)
    {
        super.onDrawOver(c, parent, state);

        if (headerView==null) //header not assigned
        {
            // The header view is inflated once and measured against the RecyclerView
            headerView=inflateHeaderView(parent);
            header = headerView.findViewById(R.id.tv_header);
            // Measured only once, using the parent's size at the first draw.
            fixLayoutSize(headerView, parent);
        }
        // A header is drawn only when a child's title differs from the one before it. A run of
        // children with the same title gets one header, above the first of them.
        CharSequence previousHeader = "";
        //looping through all the visible items present
        for ( int i = 0; i < parent.getChildCount(); i++ )
        {
            //We detect the views currently in the view window
            View child = parent.getChildAt(i);

            final int position = parent.getChildAdapterPosition(child);

            // Adapter position 0 never gets a header drawn here.
            if(position==0) continue;

            else {

                CharSequence title = sectionCallback.getSectionHeader(position);
                // All children share one header view, so the text is set right before the possible
                // draw.
                header.setText(title);
                if ( !previousHeader.equals(title)) {
                    drawHeader(c, child, headerView);
                    previousHeader = title;
                }

            }


        }
    }

    /*
    Draws the header above the given child.
    As the user scrolls, we translate our header using the position of the item under the header.
     */
    private void drawHeader(Canvas c, View child, View header)
    {
        // save/restore keeps the translation from leaking into later drawing on this canvas.
        c.save();
        if(sticky)
        {
            // Clamped at 0 so the header stays pinned at the top. Example: child top 20 and header
            // height 60 gives -40, which becomes 0.
            c.translate(0, Math.max(0, child.getTop() - header.getHeight()));
        }
        else
        {
            c.translate(0, child.getTop() - header.getHeight());
        }
        header.draw(c);
        c.restore();
    }

    /*
    View object obtained from custom layout that we have created
     */
    private View inflateHeaderView(RecyclerView parent)
    {
        // attachToRoot is false, so the view gets layout params without being added to the
        // RecyclerView. fixLayoutSize needs those params.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.view_header, parent, false);
    }

    /*
    Measures and lays out the header to the width of the parent
     */
    private void fixLayoutSize(View view, ViewGroup parent) {

        // The width is forced to the parent's width. An UNSPECIFIED height lets the header take
        // its natural height.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(), view.getLayoutParams().width);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(), view.getLayoutParams().height);

        view.measure(childWidth, childHeight);

        // Laid out at the origin; its on-screen position comes only from the canvas translation.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

}
