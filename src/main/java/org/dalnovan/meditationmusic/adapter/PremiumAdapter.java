/*
 * Feeds a ViewPager with one image card per entry of a fixed drawable array, sized from screen
 * metrics read once in the constructor. instantiateItem inflates a page, sets its image, resizes
 * the pager container and adds the page to it, then returns the page view itself as the key.
 * isViewFromObject and destroyItem depend on that key being the same view. getPageWidth makes each
 * page a fraction of the pager's width equal to the screen's width-to-height ratio, so in portrait
 * more than one page shares the viewport.
 */
package org.dalnovan.meditationmusic.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import org.dalnovan.meditationmusic.R;

public class PremiumAdapter extends PagerAdapter {

    private Activity activity;
    /**
     * Drawable ids indexed by pager position. The same seven features repeat in the same order, so
     * position p shows entry p % 7.
     */
    private int[] int_res_list;
    /**
     * Screen size in pixels, captured once at construction. These fields are not updated later, so
     * they do not follow rotation or resizing unless a new adapter is made.
     */
    private int width,height;

    public PremiumAdapter(Activity activity) {
        this.activity = activity;
        int_res_list = new int[]{R.drawable.feat_premium,R.drawable.feat_sleep, R.drawable.feat_sadhanas,R.drawable.feat_download,R.drawable.feat_fresh,
                R.drawable.feat_100,R.drawable.feat_noads,
                R.drawable.feat_premium,R.drawable.feat_sleep, R.drawable.feat_sadhanas,R.drawable.feat_download,R.drawable.feat_fresh,
                R.drawable.feat_100,R.drawable.feat_noads,
                R.drawable.feat_premium,R.drawable.feat_sleep, R.drawable.feat_sadhanas,R.drawable.feat_download,R.drawable.feat_fresh,
                R.drawable.feat_100,R.drawable.feat_noads,
                R.drawable.feat_premium,R.drawable.feat_sleep, R.drawable.feat_sadhanas,R.drawable.feat_download,R.drawable.feat_fresh,
                R.drawable.feat_100,R.drawable.feat_noads,
                R.drawable.feat_premium,R.drawable.feat_sleep, R.drawable.feat_sadhanas,R.drawable.feat_download,R.drawable.feat_fresh,
                R.drawable.feat_100,R.drawable.feat_noads,
                R.drawable.feat_premium,R.drawable.feat_sleep, R.drawable.feat_sadhanas,R.drawable.feat_download,R.drawable.feat_fresh,
                R.drawable.feat_100,R.drawable.feat_noads,
                R.drawable.feat_premium,R.drawable.feat_sleep, R.drawable.feat_sadhanas,R.drawable.feat_download,R.drawable.feat_fresh,
                R.drawable.feat_100,R.drawable.feat_noads,
                R.drawable.feat_premium,R.drawable.feat_sleep, R.drawable.feat_sadhanas,R.drawable.feat_download,R.drawable.feat_fresh,
                R.drawable.feat_100,R.drawable.feat_noads,
                R.drawable.feat_premium,R.drawable.feat_sleep, R.drawable.feat_sadhanas,R.drawable.feat_download,R.drawable.feat_fresh,
                R.drawable.feat_100,R.drawable.feat_noads,
                R.drawable.feat_premium,R.drawable.feat_sleep, R.drawable.feat_sadhanas,R.drawable.feat_download,R.drawable.feat_fresh,
                R.drawable.feat_100,R.drawable.feat_noads,
                R.drawable.feat_premium,R.drawable.feat_sleep, R.drawable.feat_sadhanas,R.drawable.feat_download,R.drawable.feat_fresh,
                R.drawable.feat_100,R.drawable.feat_noads,
                R.drawable.feat_premium,R.drawable.feat_sleep, R.drawable.feat_sadhanas,R.drawable.feat_download,R.drawable.feat_fresh,
                R.drawable.feat_100,R.drawable.feat_noads,
                R.drawable.feat_premium,R.drawable.feat_sleep, R.drawable.feat_sadhanas,R.drawable.feat_download,R.drawable.feat_fresh,
                R.drawable.feat_100,R.drawable.feat_noads,
                R.drawable.feat_premium,R.drawable.feat_sleep, R.drawable.feat_sadhanas,R.drawable.feat_download,R.drawable.feat_fresh,
                R.drawable.feat_100,R.drawable.feat_noads,
                R.drawable.feat_premium,R.drawable.feat_sleep, R.drawable.feat_sadhanas,R.drawable.feat_download,R.drawable.feat_fresh,
                R.drawable.feat_100,R.drawable.feat_noads,
                R.drawable.feat_premium,R.drawable.feat_sleep, R.drawable.feat_sadhanas,R.drawable.feat_download,R.drawable.feat_fresh,
                R.drawable.feat_100,R.drawable.feat_noads,
                R.drawable.feat_premium,R.drawable.feat_sleep, R.drawable.feat_sadhanas,R.drawable.feat_download,R.drawable.feat_fresh,
                R.drawable.feat_100,R.drawable.feat_noads,
                R.drawable.feat_premium,R.drawable.feat_sleep, R.drawable.feat_sadhanas,R.drawable.feat_download,R.drawable.feat_fresh,
                R.drawable.feat_100,R.drawable.feat_noads,
                R.drawable.feat_premium,R.drawable.feat_sleep, R.drawable.feat_sadhanas,R.drawable.feat_download,R.drawable.feat_fresh,
                R.drawable.feat_100,R.drawable.feat_noads,
                R.drawable.feat_premium,R.drawable.feat_sleep, R.drawable.feat_sadhanas,R.drawable.feat_download,R.drawable.feat_fresh,
                R.drawable.feat_100,R.drawable.feat_noads};
        width = activity.getResources().getDisplayMetrics().widthPixels;
        height = activity.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int int_drawable = int_res_list[position];
        ViewGroup layout = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.premium_view_pager_adapter_item, container, false);
        ImageView iv_item = layout.findViewById(R.id.iv_item);
        iv_item.setImageResource(int_drawable);
        CardView cv_iv_item_container = layout.findViewById(R.id.cv_iv_item_container);
        // Forces the container to the full screen width and a height of width / 1.5; for example,
        // 1080 px wide gives 720 px tall, and the cast drops any fraction. Every page writes the
        // same values, so calls after the first change nothing.
        container.getLayoutParams().width = width;
        container.getLayoutParams().height = (int) (width / 1.5);
        // The page has to be attached here because the pager only keeps the returned key and does
        // not add the view itself.
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the layout returned by instantiateItem, so casting it to View and removing it
        // detaches exactly the page being dropped.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The page count is the array length, so adding or removing entries in int_res_list
        // directly changes how many pages exist.
        return int_res_list.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // An identity check is enough because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }

    @Override
    public float getPageWidth(int position) {
        // Returns the fraction of the pager width that one page takes. For example, 1080 / 1920 =
        // 0.5625 on a portrait screen, so just under two pages show at once. In landscape the
        // ratio exceeds 1 and a page is wider than the pager.
        return (float) width / (float) height;
    }
}
