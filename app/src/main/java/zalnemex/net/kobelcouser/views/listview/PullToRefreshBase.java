package zalnemex.net.kobelcouser.views.listview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.util.Utils;

/**
 * A refreshable view between a header and a footer. Dragging down while the view is at its top
 * opens the header and, released past the header's height, calls onPullDownToRefresh; dragging up
 * at its bottom does the same with the footer and onPullUpToRefresh. Each stays open until the
 * matching ...RefreshComplete call.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public interface OnRefreshListener {
		void onPullDownToRefresh(PullToRefreshBase<?> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<?> refreshView);
	}

	static final int STATE_PULL = 0;
	static final int STATE_RELEASE = 1;
	static final int STATE_REFRESHING = 2;
	static final int STATE_NO_MORE = 3;
	/** The finger travels this many times the distance the header or footer opens. */
	private static final float OFFSET_RADIO = 2.0f;
	private static final int SCROLL_DURATION = 150;

	private final T mRefreshableView;
	private final LoadingLayout mHeader;
	private final LoadingLayout mFooter;
	private OnRefreshListener mRefreshListener;
	private boolean mPullRefreshEnabled = true;
	private boolean mPullLoadEnabled = false;
	private boolean mHasMoreData = true;
	private long mLastRefreshTime;
	private final int mTouchSlop;
	private float mDownX;
	private float mDownY;
	/** 1 while the header is dragged, -1 for the footer, 0 otherwise. */
	private int mDrag;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mHeader = new LoadingLayout(context, Gravity.BOTTOM, R.string.views_pull_header_normal,
				R.string.views_pull_header_ready, R.string.views_pull_header_loading);
		mFooter = new LoadingLayout(context, Gravity.TOP, R.string.views_pull_footer_normal,
				R.string.views_pull_footer_ready, R.string.views_pull_footer_loading,
				R.string.views_pull_no_more_data);
		mRefreshableView = createRefreshableView(context, attrs);
		// It shares this view's attributes (dividers and the like) but not its id.
		mRefreshableView.setId(View.NO_ID);
		addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** True when the refreshable view shows its first line at the top. */
	protected abstract boolean isReadyForPullDown();

	/** True when the refreshable view shows its last line at the bottom. */
	protected abstract boolean isReadyForPullUp();

	public T getRefreshableView() {
		return mRefreshableView;
	}

	public void setOnRefreshListener(OnRefreshListener refreshListener) {
		mRefreshListener = refreshListener;
	}

	public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
		mPullRefreshEnabled = pullRefreshEnabled;
	}

	public void setPullLoadEnabled(boolean pullLoadEnabled) {
		mPullLoadEnabled = pullLoadEnabled;
	}

	/**
	 * With false, pulling up only shows that there is no more data. A pull-down refresh sets it
	 * back to true.
	 */
	public void setHasMoreData(boolean hasMoreData) {
		mHasMoreData = hasMoreData;
		if (mFooter.mState != STATE_REFRESHING) {
			mFooter.setState(hasMoreData ? STATE_PULL : STATE_NO_MORE);
		}
	}

	/**
	 * Opens the header and calls onPullDownToRefresh after delayMillis, as a user's pull would.
	 */
	public void doPullRefreshing(final boolean smoothScroll, long delayMillis) {
		postDelayed(new Runnable() {
			@Override
			public void run() {
				startRefreshing(smoothScroll);
			}
		}, delayMillis);
	}

	public void onPullDownRefreshComplete() {
		if (mHeader.mState == STATE_REFRESHING) {
			mLastRefreshTime = System.currentTimeMillis();
		}
		mHeader.setState(STATE_PULL);
		mHeader.setHeight(0, true);
	}

	public void onPullUpRefreshComplete() {
		mFooter.setState(mHasMoreData ? STATE_PULL : STATE_NO_MORE);
		mFooter.setHeight(0, true);
	}

	private void startRefreshing(boolean smoothScroll) {
		showLastRefreshTime();
		setHasMoreData(true);
		mHeader.setState(STATE_REFRESHING);
		mHeader.setHeight(mHeader.mContentHeight, smoothScroll);
		if (mRefreshListener != null) {
			mRefreshListener.onPullDownToRefresh(this);
		}
	}

	private void startLoading() {
		mFooter.setState(STATE_REFRESHING);
		mFooter.setHeight(mFooter.mContentHeight, true);
		if (mRefreshListener != null) {
			mRefreshListener.onPullUpToRefresh(this);
		}
	}

	private void showLastRefreshTime() {
		if (mLastRefreshTime > 0) {
			mHeader.setTime(Utils.getFormattedLastRefreshTime(mLastRefreshTime));
		}
	}

	private boolean isBusy() {
		return mHeader.mState == STATE_REFRESHING || mFooter.mState == STATE_REFRESHING;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mDownX = ev.getX();
				mDownY = ev.getY();
				mDrag = 0;
				break;
			case MotionEvent.ACTION_MOVE:
				float dy = ev.getY() - mDownY;
				if (mDrag == 0 && !isBusy() && Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(ev.getX() - mDownX)) {
					if (dy > 0 && mPullRefreshEnabled && isReadyForPullDown()) {
						mDrag = 1;
						showLastRefreshTime();
					} else if (dy < 0 && mPullLoadEnabled && isReadyForPullUp()) {
						mDrag = -1;
					}
					mDownY = ev.getY();
				}
				break;
			default:
				break;
		}
		return mDrag != 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mDrag == 0) {
			return false;
		}
		LoadingLayout layout = mDrag > 0 ? mHeader : mFooter;
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_MOVE:
				int height = Math.max(0, (int) ((ev.getY() - mDownY) * mDrag / OFFSET_RADIO));
				layout.setHeight(height, false);
				if (layout.mState != STATE_NO_MORE) {
					layout.setState(height >= layout.mContentHeight ? STATE_RELEASE : STATE_PULL);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				boolean release = layout.mState == STATE_RELEASE;
				if (release && mDrag > 0) {
					startRefreshing(true);
				} else if (release) {
					startLoading();
				} else {
					layout.setHeight(0, true);
				}
				mDrag = 0;
				break;
			default:
				break;
		}
		return true;
	}

	/**
	 * The header or footer: a fixed-height hint row, of which as much shows as the pull opens.
	 */
	static class LoadingLayout extends FrameLayout {
		/** Hint texts by state: pull, release, refreshing and, for the footer, no more data. */
		private final int[] mHints;
		private final TextView mHintView;
		private final TextView mTimeView;
		private final View mProgressView;
		final int mContentHeight;
		int mState = STATE_PULL;
		private ValueAnimator mAnimator;

		LoadingLayout(Context context, int gravity, int... hints) {
			super(context);
			mHints = hints;
			View content = LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_loading, this, false);
			LayoutParams lp = (LayoutParams) content.getLayoutParams();
			lp.gravity = gravity;
			mContentHeight = lp.height;
			addView(content);
			mHintView = (TextView) content.findViewById(R.id.pull_to_refresh_hint);
			mTimeView = (TextView) content.findViewById(R.id.pull_to_refresh_time);
			mProgressView = content.findViewById(R.id.pull_to_refresh_progress);
			setState(STATE_PULL);
		}

		void setState(int state) {
			mState = state;
			mHintView.setText(mHints[state]);
			mProgressView.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
		}

		void setTime(String time) {
			mTimeView.setText(time);
			mTimeView.setVisibility(TextUtils.isEmpty(time) ? GONE : VISIBLE);
		}

		void setHeight(int height, boolean smooth) {
			if (mAnimator != null) {
				mAnimator.cancel();
			}
			if (!smooth) {
				applyHeight(height);
				return;
			}
			mAnimator = ValueAnimator.ofInt(getLayoutParams().height, height).setDuration(SCROLL_DURATION);
			mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					applyHeight((Integer) animation.getAnimatedValue());
				}
			});
			mAnimator.start();
		}

		private void applyHeight(int height) {
			getLayoutParams().height = height;
			requestLayout();
		}
	}
}
