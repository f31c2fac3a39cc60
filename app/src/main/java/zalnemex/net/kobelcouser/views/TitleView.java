/*
 * Builds a reusable title bar: the constructors inflate a shared layout into this LinearLayout,
 * and setLayoutFlag then reads an int of bit flags to show or hide the left, center and right
 * regions and the text and image items in each. The region setup methods also cache child views in
 * fields. Most chained setters do nothing while their field is null, so setLayoutFlag has to run
 * before they take effect.
 */
package zalnemex.net.kobelcouser.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import zalnemex.net.kobelcouser.R;

public class TitleView extends LinearLayout {
	
	private Context mContext;
	
	public TitleView(Context context) {
		super(context);
		// mContext is assigned before initView because the inflater is built from it.
		mContext = context;
		initView();
		initData();
	}

	public TitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView();
		initData();
	}

	private void initView() {
		// The layout is inflated with a null parent and then added with explicit MATCH_PARENT
		// width and WRAP_CONTENT height, so its root params from XML are not used.
		mMyView = LayoutInflater.from(mContext).inflate(R.layout.layout_comm_title, null);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		addView(mMyView, lp);
	}
	
	private void initData() {
	}

	@Override
	public void setBackgroundColor(int color) {
		// Colors the comm_title_layout view inside the inflated layout instead of this
		// LinearLayout itself.
		findViewById(R.id.comm_title_layout).setBackgroundColor(color);
	}

	/**
	 * Bits 24 to 26 mark a region, and each item constant ORs its region bit with a low item bit:
	 * LEFT_TXT_BTN is 0x01000002 and RIGHT_IMG_BTN is 0x04020000.
	 */
	public static int LEFT_VIEW   = 0x01 << 24;//view
	public static int CENTER_VIEW = 0x01 << 25;
	public static int RIGHT_VIEW  = 0x01 << 26;
	
	public static int LEFT_IMG_BTN  = LEFT_VIEW | 1;//button
	public static int LEFT_TXT_BTN  = LEFT_VIEW | 2;
	public static int CENTER_TITLE  = CENTER_VIEW | 0x02 << 8;
	public static int RIGHT_TXT_BTN = RIGHT_VIEW | 0x01 << 16;
	public static int RIGHT_IMG_BTN = RIGHT_VIEW | 0x02 << 16;

    public static int TITLE_VIEW = CENTER_TITLE; //title view
    public static int TITLE_STYLE1 = LEFT_IMG_BTN|CENTER_TITLE|RIGHT_IMG_BTN;
    public static int TITLE_STYLE3 = LEFT_IMG_BTN|CENTER_TITLE|RIGHT_TXT_BTN;
    public static int TITLE_STYLE4 = LEFT_IMG_BTN|CENTER_TITLE ;
    public static int TITLE_STYLE5 = CENTER_TITLE ;
	public static int TITLE_STYLE6 = LEFT_TXT_BTN |CENTER_TITLE ;
	public static int TITLE_STYLE7 = LEFT_TXT_BTN |CENTER_TITLE | RIGHT_TXT_BTN;

	public static int TITLE_STYLE9 = CENTER_TITLE|RIGHT_TXT_BTN;
	public static int TITLE_STYLE10 = CENTER_TITLE|RIGHT_IMG_BTN;
	public static int TITLE_STYLE11 = LEFT_IMG_BTN|CENTER_TITLE|RIGHT_IMG_BTN|RIGHT_TXT_BTN;
	
	private View mMyView;
	private View mLeftView;//左
	private View mTitleView;//中（title）
	private View mRightView;//右（右边）
	private TextView mLeftText;//左(text)
	private TextView mTitleText;//中（title）
	private TextView mRightText;//右（text）
	private TextView mRightImg;//右(img)
	private ImageView mLeftImg;//左（img）
	private OnClickListener listener;
	
	private int mLayoutFlag = TITLE_VIEW;//默认的样式

	/**
	 * Stores the flags and sets up each region in turn. A setup returns early when its region bit
	 * is clear, which leaves that region as the layout defines it and its fields unchanged.
	 */
	public void setLayoutFlag(int mLayoutFlag) {
		this.mLayoutFlag = mLayoutFlag;
		initLeftView();//左边view
		initCenterView();//中间view
		initRightView();//右边view
	}
	/**
	 * 左边view
	 */
	private void initLeftView() {
		if ((mLayoutFlag & LEFT_VIEW)==0) {
			return;
		}
		mLeftView = (View)findViewById(R.id.left_layout);
		mLeftView.setVisibility(View.VISIBLE);
		// XOR clears the left region bit, which is known to be set here, so the tests below see
		// only the low item bits. For TITLE_STYLE4 the text test gives 0 and the image test gives
		// 1, so only the image shows.
		int layoutFlag = mLayoutFlag ^ LEFT_VIEW;
		mLeftText =(TextView) mMyView.findViewById(R.id.left_text);
		mLeftImg =(ImageView) mMyView.findViewById(R.id.left_img);

		if ((LEFT_TXT_BTN & layoutFlag)!=0){
			mLeftText.setVisibility(View.VISIBLE);
		}else{
			mLeftText.setVisibility(View.GONE);
		}
		if ((layoutFlag & LEFT_IMG_BTN)!=0){
			mLeftImg.setVisibility(View.VISIBLE);
		}else{
			mLeftImg.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置中间view
	 */
	private void initCenterView(){
		if ((mLayoutFlag & CENTER_VIEW)==0) {
			return;
		}
		mTitleText =(TextView) mMyView.findViewById(R.id.title);
		int layoutFlag = mLayoutFlag ^ CENTER_VIEW;
		
		if ((layoutFlag & CENTER_TITLE)!=0){
			mTitleText.setVisibility(View.VISIBLE);
		}else{
			mTitleText.setVisibility(View.GONE);
		}
	}
		
	/**
	 * Works the same way for the right side: bit 0x10000 shows the text and bit 0x20000 shows the
	 * right_img view, so TITLE_STYLE11 shows both.
	 */
	private void initRightView(){
		if ((mLayoutFlag & RIGHT_VIEW)==0) {
			return;
		}
		mRightView = (View)findViewById(R.id.right_layout);
		mRightView.setVisibility(View.VISIBLE);

		int layoutFlag = mLayoutFlag ^ RIGHT_VIEW;
		mRightText =(TextView) mMyView.findViewById(R.id.right_text);
		mRightImg  =(TextView) mMyView.findViewById(R.id.right_img);
		if ((RIGHT_TXT_BTN & layoutFlag)!=0){
			mRightText.setVisibility(View.VISIBLE);
		}else{
			mRightText.setVisibility(View.GONE);
		}
		if ((layoutFlag & RIGHT_IMG_BTN)!=0){
			mRightImg.setVisibility(View.VISIBLE);
		}else{
			mRightImg.setVisibility(View.GONE);
		}
	}
	
	public TitleView setRightViewVisibility(int visibility){
		if(mRightView != null){
			mRightView.setVisibility(visibility);
		}
		return this;
	}

	public TitleView setRightViewClickEvent(OnClickListener l){
		// A null listener is ignored, so it cannot clear an earlier one. The listener goes on the
		// whole right region.
		if(mRightView != null && l != null){
			mRightView.setOnClickListener(l);
		}
		return this;
	}

	public TitleView setLeftViewClickEvent(OnClickListener l){
		if(mLeftView != null && l != null){
			mLeftView.setOnClickListener(l);
		}
		return this;
	}
	
	public TitleView setCenterTitleText(String centerTitle){
		if(mTitleText != null){
			mTitleText.setText(centerTitle);
		}
		return this;
	}
	
	public TitleView setCenterTitleTextSize(int size){
		if(mTitleText != null){
			mTitleText.setTextSize(size);
		}
		return this;
	}
	
	public TitleView setRightViewTextColor(int color){
		if(mRightText != null){
			mRightText.setTextColor(color);
		}
		return this;
	}
	
	public TitleView setRightViewText(String text){
		if(mRightText != null){
			mRightText.setText(text);
		}
		return this;
	}
	
	public TitleView setLeftViewText(String text){
		if(mLeftText != null){
			mLeftText.setText(text);
		}
		return this;
	}
	
	
	public TitleView setRightTextView(String text){
		if(mRightImg != null){
			mRightImg.setText(text);
		}
		return this;
	}

	/**
	 * Any value other than 1 makes right_img visible. This method needs an earlier setLayoutFlag
	 * with the right region bit, because only initRightView assigns mRightImg.
	 */
	public TitleView initRightTextView(int visibility){
		if(visibility==1) {
            mRightImg.setVisibility(View.GONE);
        }
		else {
			mRightImg.setVisibility(View.VISIBLE);
		}
		
		return this;
	}
	
	
	/**
	 * Finds its own views, so it works before setLayoutFlag. A value of 1 hides the whole left
	 * region; any other value shows it with the left image set to saomiao.
	 */
	public TitleView initLeftTextView(int visibility){
		mLeftView = (View)findViewById(R.id.left_layout);
		mLeftImg  =(ImageView) mMyView.findViewById(R.id.left_img);
		if(visibility==1) {
            mLeftView.setVisibility(View.GONE);
        }
		else {
			mLeftView.setVisibility(View.VISIBLE);
			mLeftImg.setVisibility(View.VISIBLE);//设置左侧图片
			mLeftImg.setImageResource(R.drawable.saomiao);
		}
		return this;
	}
	
	public TitleView setLeftImgBackground(int id){
		if(mLeftImg != null){
			mLeftImg.setImageResource(id);
		}
		return this;
	}

}
