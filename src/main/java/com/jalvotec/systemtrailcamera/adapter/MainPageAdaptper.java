/*
 * Pages a ViewPager through a fixed list of ImageViews, adding and removing those same view
 * objects as pages are created and destroyed. notifyDataSetChanged and getItemPosition together
 * force every existing page to be rebuilt after a refresh.
 */
package com.jalvotec.systemtrailcamera.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class MainPageAdaptper extends PagerAdapter {
    private Context context ;
    private List<ImageView> list ;

    public MainPageAdaptper(Context context , List<ImageView> list ){
        this.context = context ;
        this.list = list ;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }



    /**
     * The view itself is the page key, which matches the identity check in isViewFromObject.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

                ViewPager vp = (ViewPager) container;
                vp.addView(list.get(position));
                return list.get(position) ;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ViewPager vp = (ViewPager) container;
        vp.removeView(list.get(position));
    }

    /**
     * Counts how many further getItemPosition calls should still report a page as gone.
     */
    private int mChildCount = 0;

    @Override
    public void notifyDataSetChanged() {
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    /**
     * After a refresh of 3 pages, the first 3 calls return POSITION_NONE, so each page is dropped
     * and instantiated again; later calls use the default behavior.
     */
    @Override
    public int getItemPosition(Object object) {
        if ( mChildCount > 0) {
            mChildCount --;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }
}
