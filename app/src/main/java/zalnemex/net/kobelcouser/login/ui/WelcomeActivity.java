/*
 * Runs the first-launch guide screen. onCreate sets the layout, binds mViewpager and radioGroup,
 * tints the status bar, then builds three pages and one indicator dot per page. The last page
 * holds a start button whose listener stores firstLogin as 1 in KobelcoSharePreference, opens
 * LoginActivity and finishes this screen. MyThread and handler reach the same end after a 1.5
 * second wait, passing a message with what equal to 1 from the worker thread to the handler.
 */
package zalnemex.net.kobelcouser.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.localcache.KobelcoSharePreference;
import zalnemex.net.kobelcouser.login.adapter.WelcomePagerAdapter;
import zalnemex.net.kobelcouser.utils.StatusBarUtil;
import zalnemex.net.kobelcouser.utils.SystemBarTintManager;

public class WelcomeActivity extends BaseActivity {

    ViewPager mViewpager;
    RadioGroup radioGroup;

    private List<View> mListViews;
    //底部小点图片
    private ImageView mRadioBtn;
    //底部小点数组
    private ImageView[] imageViews;
    private WelcomePagerAdapter mPagerAdapter;
    //最后一屏的视图
    private View lastPage;
    //立即体验 button
    private LinearLayout btnLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        //通过butterknife框架绑定所有的注解
        ButterKnife.bind(this);
        initView();
        //初始化3个page视图，并初始化RadioButton.动态生成小点数量
        initViews();
    }

    /**
     * Makes the status bar translucent and sizes a spacer view to the exact status bar height, so
     * the content below it starts under the bar, then tints the bar with welcomeColor.
     */
    private void initView() {
        new StatusBarUtil().setTranslucentStatus(true, this);

        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);//开启状态栏
        tintManager.setNavigationBarTintEnabled(true);//导航栏也纳入
        int statusBarHeight = tintManager.getConfig().getStatusBarHeight();
        View view = findViewById(R.id.statusView);
        // The cast assumes statusView's parent is a RelativeLayout; any other parent would throw
        // ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = statusBarHeight;
        view.setLayoutParams(layoutParams);
        view.setMinimumHeight(statusBarHeight);
        tintManager.setStatusBarTintResource(R.color.welcomeColor);

    }

    private void initViews() {

        mListViews = new ArrayList<>();
        ImageView imageView01 = new ImageView(this);
        imageView01.setBackgroundResource(R.mipmap.welcome_one);
        ImageView imageView02 = new ImageView(this);
        imageView02.setBackgroundResource(R.mipmap.welcome_two);
        ImageView imageView03 = new ImageView(this);
        imageView03.setBackgroundResource(R.mipmap.welcome_three);
        lastPage = getLayoutInflater().inflate(R.layout.welcome_pager_last, null);
        mListViews.add(imageView01);
        mListViews.add(imageView02);
        mListViews.add(lastPage);
        // The start button is looked up inside lastPage, not the activity layout, because it only
        // exists in the inflated last page.
        btnLogin = (LinearLayout) lastPage.findViewById(R.id.btn_lastPager_start);
        mPagerAdapter = new WelcomePagerAdapter(mListViews);
        mViewpager.setAdapter(mPagerAdapter);
        btnLogin.setOnClickListener(new WelcomeOnClickListener());
        //根据pager页数，动态设置radioButton数量
        int radioCount = mListViews.size();
        imageViews = new ImageView[radioCount];
        for (int i = 0; i < imageViews.length; i++) {
            mRadioBtn = new ImageView(this);
            mRadioBtn.setBackgroundResource(R.mipmap.yindao_lan);
            mRadioBtn.setPadding(10, 10, 10, 10);
            mRadioBtn.setLayoutParams(new ViewGroup.LayoutParams(30, 30));
            imageViews[i] = mRadioBtn;
            // Page 0 is shown first, so its dot keeps the yindao_lan image and dots 1 and 2 are
            // switched to yindao_hei.
            if (i == 0) {
                imageViews[i]
                        .setBackgroundResource(R.mipmap.yindao_lan);
            } else {
                imageViews[i]
                        .setBackgroundResource(R.mipmap.yindao_hei);
            }
            radioGroup.addView(imageViews[i]);

        }
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    //立即体验 按钮对应事件监听
    class WelcomeOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The id check means the listener acts only for the start button, even if it is
            // attached to other views.
            if (v.getId() == R.id.btn_lastPager_start) {
                //点击立即体验之后，第一次进入app之后，存进sharePreference
                KobelcoSharePreference.getInstance().setIntValue("firstLogin", 1);
                Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    public class MyThread implements Runnable {
        public void run() {
            try {
                //休眠1.5秒之后，通过handler发送消息
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // This runs after the sleep even when the sleep is interrupted, so the handler still
            // gets the message, only earlier.
            Message msg = new Message();
            msg.what = 1;
            // sendMessage hands the message to the thread that created handler, so the activity
            // switch in handleMessage runs there and not on this worker thread.
            handler.sendMessage(msg);
        }
    }

    // 定义Handler对象
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // Only what equal to 1, the value MyThread sends, triggers the switch; the stored flag
            // and LoginActivity start match the start button's listener.
            if (msg.what == 1) {
                KobelcoSharePreference.getInstance().setIntValue("firstLogin", 1);
                Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
            super.handleMessage(msg);
        }
    };
}
