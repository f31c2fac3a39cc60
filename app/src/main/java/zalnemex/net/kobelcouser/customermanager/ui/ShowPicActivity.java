/*
 * Shows pictures full-screen: the launching intent supplies a list of paths, a start index and a
 * source type, and each path becomes one zoomable page in a horizontal pager. onCreate runs its
 * setup steps in a fixed order, because the title setup needs the bound views, the page list needs
 * the intent data, and the pager adapter needs the finished page list. Local files are decoded
 * into PhotoViews, remote addresses are fetched by Volley NetworkImageViews through the shared
 * image loader, and a page listener keeps the current index in location.
 */
package zalnemex.net.kobelcouser.customermanager.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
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

public class ShowPicActivity extends BaseActivity {

    TitleView titleView;
    ViewPagerFixed picViewPager; // 滑动图片。

    private ArrayList<View> listViews = null;// 滑动图片
    private List<String> picPaths = new ArrayList<>();
    private ShowPicPagerAdapter adapter;
    /**
     * Starts as the intent's position extra and is overwritten by the page listener on each page
     * change.
     */
    private int location;//传过来的位置
    /**
     * Compared with equals in initListViews, so the extra must be present when the page list is
     * built.
     */
    private String type = "";//local表示从本地，url表示 从网路的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_pic);
        // Binding must come first, because it fills titleView and picViewPager, which every later
        // init step uses.
        ButterKnife.bind(this);
        initTitleView();
        initData();
        initListViews();
        initView();
    }

    private void initData() {
        // Reads the three extras set by the caller; picPaths replaces the empty default list, so
        // its size fixes how many pages are built.
        Bundle bundle = getIntent().getExtras();
        location = bundle.getInt("position");
        picPaths = bundle.getStringArrayList("picPaths");
        type = bundle.getString("type");
    }

    private void initView() {
        picViewPager.addOnPageChangeListener(new MyPagerchangeListener());
        adapter = new ShowPicPagerAdapter(listViews);
        picViewPager.setAdapter(adapter);
        picViewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.ui_10_dip));
        // Opens on the picture the caller asked for; this runs after the adapter is set so the
        // index is checked against the real page list.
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
        // On KitKat and newer the status bar is made translucent, and the placeholder statusView
        // is sized to the bar's height and tinted with the title colour, so the title bar sits
        // just below the bar instead of under it; older versions hide the placeholder.
        View statusView = findViewById(R.id.statusView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            new StatusBarUtil().setTranslucentStatus(true, this);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            int statusBarHeight = tintManager.getConfig().getStatusBarHeight();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusView.getLayoutParams();
            layoutParams.height = statusBarHeight;
            statusView.setLayoutParams(layoutParams);
            statusView.setMinimumHeight(statusBarHeight);
            tintManager.setStatusBarTintResource(R.color.title_bg_color);//通知栏所需颜色
        } else {
            statusView.setVisibility(View.GONE);
        }
    }

    /**
     * 加载要显示的图片
     */
    private void initListViews() {

        // Reuses the list if it already exists, so calling this again rebuilds the pages rather
        // than appending to stale ones.
        if (listViews == null) {
            listViews = new ArrayList<View>();
        } else {
            listViews.clear();
        }

        for (int i = 0; i < picPaths.size(); i++) {
            try {
                // For local or url, each path yields exactly one page in order, so page i shows
                // picPaths entry i; because type is the same for every path, any other type
                // produces no pages at all.
                if (type.equals("local")) {
                    // Decodes the file at a reduced size through the project's helper; an
                    // IOException thrown here skips the rest of this branch and goes to the
                    // placeholder below.
                    Bitmap bitmap = ChuliPhoto.revitionImageSize(picPaths.get(i));
                    PhotoView photoView = new PhotoView(this);
                    photoView.setBackgroundColor(Color.WHITE);
                    photoView.setImageBitmap(bitmap);
                    photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    listViews.add(photoView);
                } else if (type.equals("url")) {
                    NetworkImageView networkImageView = new NetworkImageView(this);
                    networkImageView.setBackgroundColor(Color.WHITE);
                    // The default picture shows while the download is running and stays if the
                    // download fails.
                    networkImageView.setDefaultImageResId(R.mipmap.pic_default);
                    networkImageView.setErrorImageResId(R.mipmap.pic_default);
                    networkImageView.setImageUrl(picPaths.get(i), ImageCacheManager.getInstance().getImageLoader());
                    networkImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    listViews.add(networkImageView);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Adds a placeholder page with the default picture, so the page count still equals
                // the path count and later indexes line up.
                PhotoView photoView = new PhotoView(this);
                photoView.setBackgroundColor(Color.WHITE);
                photoView.setImageResource(R.mipmap.pic_default);
                photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                listViews.add(photoView);
            }
        }
    }

    class MyPagerchangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int pos) {
            // Only this callback does any work; scroll progress and scroll state changes are
            // ignored.
            location = pos;
        }
    }
}
