/*
 * Shows a swipeable full-screen gallery of the pictures passed in the launching intent, opening at
 * a chosen index. onCreate binds the views, styles the title and status bars, reads the path list
 * and start position, builds one page view per path, and hands that list to a pager adapter before
 * selecting the start page. The order matters: pages are built from the paths read in initData,
 * and the adapter needs the finished page list. A page listener keeps location equal to the page
 * on screen.
 */
package zalnemex.net.kobelcouser.report.ui;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.customermanager.adapter.ShowPicPagerAdapter;
import zalnemex.net.kobelcouser.utils.ChuliPhoto;
import zalnemex.net.kobelcouser.utils.ImageCacheManager;
import zalnemex.net.kobelcouser.utils.StatusBarUtil;
import zalnemex.net.kobelcouser.utils.SystemBarTintManager;
import zalnemex.net.kobelcouser.views.TitleView;
import zalnemex.net.kobelcouser.views.ViewPagerFixed;
import zalnemex.net.kobelcouser.views.piczoom.PhotoView;

/**
 *图片查看
 */
public class ShowImageActivity extends BaseActivity {

    /**
     * Filled by the generated binder during ButterKnife.bind, so it is null until onCreate binds.
     */
    TitleView titleView;
    ViewPagerFixed picViewPager;
    /**
     * Pages in path order, given to the adapter in initView.
     */
    private ArrayList<View> listViews = null;

    private List<String> picPaths = new ArrayList<>();
    private String type = "";

    private ShowPicPagerAdapter adapter;
    /**
     * Index of the page to show first, then of the page currently shown.
     */
    private int location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_pic);
        // Must come before initTitleView, which uses titleView.
        ButterKnife.bind(this);
        initTitleView();
        initData();
        initListViews();
        initView();
    }

    private void initData() {
        Bundle b = getIntent().getExtras(); //得到传过来的bundle
        // getInt yields 0 when the key is absent, so the gallery then opens on the first picture.
        location = b.getInt("position");
        // Replaces the empty default list; initListViews needs a non-null list here.
        picPaths = b.getStringArrayList("picPaths");
    }

    private void initView() {
        picViewPager.addOnPageChangeListener(new MyPagerchangeListener());
        adapter = new ShowPicPagerAdapter(listViews);
        picViewPager.setAdapter(adapter);
        // Gap in pixels between adjacent pages while swiping.
        picViewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.ui_10_dip));
        // Runs after the adapter is set so the index refers to its pages; position 2 with three
        // paths opens the third picture.
        picViewPager.setCurrentItem(location);
    }

    private void initTitleView() {
        titleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        titleView.setCenterTitleText(getResources().getString(R.string.pic_preview));
        titleView.setLeftImgBackground(R.drawable.title_return);
        titleView.setLeftViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setBackgroundColor(getResources().getColor(R.color.title_bg_color));

        View statusView = findViewById(R.id.statusView);
        // From KitKat on, the status bar is made translucent and the layout draws under it, so
        // statusView is sized to the bar's height and tinted like the title to keep the title
        // below the bar; on older versions the spacer is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtil pRinter = new StatusBarUtil();
            pRinter.setTranslucentStatus(true, this);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            int statusBarHeight = tintManager.getConfig().getStatusBarHeight();
            // This cast requires statusView's parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusView.getLayoutParams();
            layoutParams.height = statusBarHeight;
            statusView.setLayoutParams(layoutParams);
            statusView.setMinimumHeight(statusBarHeight);
            tintManager.setStatusBarTintResource(R.color.title_bg_color);
        } else {
            statusView.setVisibility(View.GONE);
        }

    }

    private void initListViews() {
        // Clearing an existing list keeps a rebuild from adding pages on top of old ones.
        if (listViews == null)
            listViews = new ArrayList<View>();
        else
            listViews.clear();

        for (int i = 0; i < picPaths.size(); i++) {
            try {
                // The test is a substring match, so any path containing "http" anywhere is treated
                // as a URL; all other paths are read as local files into a bitmap.
                if (!picPaths.get(i).contains("http")) {
                    // If this throws IOException, the catch below skips the path and that picture
                    // gets no page.
                    Bitmap bitmap = ChuliPhoto.revitionImageSize(picPaths.get(i));
                    PhotoView img = new PhotoView(ShowImageActivity.this);
                    img.setBackgroundColor(0xffffffff);
                    img.setImageBitmap(bitmap);
                    img.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    listViews.add(img);
                } else if (picPaths.get(i).contains("http")) {
                    // Volley's NetworkImageView shows the default image while loading and the
                    // error image if the load fails, fetching through the shared image loader.
                    NetworkImageView img = new NetworkImageView(
                            ShowImageActivity.this);
                    img.setBackgroundColor(0xffffffff);
                    img.setDefaultImageResId(R.mipmap.pic_default);           //未下载前的图片设置
                    img.setErrorImageResId(R.mipmap.pic_default);            //加载失败后的图片设置
                    img.setImageUrl(picPaths.get(i), ImageCacheManager.getInstance().getImageLoader());
                    img.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    listViews.add(img);
                }

            } catch (IOException e) {
                // The failure is only logged, and building continues with the next path.
                e.printStackTrace();
            }
        }

    }

    class MyPagerchangeListener implements ViewPager.OnPageChangeListener
    {
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int index) {
            // Keeps location in step with the page the user swipes to.
            location = index;
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

    }

}
