/*
 * Pages the given views: instantiateItem adds the view at a position to the container and returns
 * that same view as the page key. isViewFromObject matches the key by identity, and destroyItem
 * removes the view again.
 */
package zalnemex.net.kobelcouser.login.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 引导页适配器：每一页就是列表中的一个视图
 */
public class WelcomePagerAdapter extends PagerAdapter {

    private List<View> mListViews;

    public WelcomePagerAdapter(List<View> mListViews) {
        this.mListViews = mListViews;
    }

    @Override
    public int getCount() {
        return mListViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A view may appear only once in the list, since one view can have only one parent.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mListViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
