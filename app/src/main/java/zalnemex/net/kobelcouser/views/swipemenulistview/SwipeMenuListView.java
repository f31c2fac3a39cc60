package zalnemex.net.kobelcouser.views.swipemenulistview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

/**
 * ListView whose rows slide left under the finger to show the buttons of their SwipeMenu. Each
 * row of the given adapter is wrapped in a MenuRow holding the row and its menu; positions are
 * the adapter's own. A tap on a button calls the OnMenuItemClickListener, and the menu closes
 * unless the listener returns true. A touch anywhere else closes an open menu.
 */
public class SwipeMenuListView extends ListView {

	public interface OnMenuItemClickListener {
		/**
		 * @return true to keep the menu open
		 */
		boolean onMenuItemClick(int position, SwipeMenu menu, int index);
	}

	private static final int TOUCH_NONE = 0;
	private static final int TOUCH_SWIPE = 1;
	private static final int TOUCH_SCROLL = 2;

	private SwipeMenuCreator mMenuCreator;
	private OnMenuItemClickListener mOnMenuItemClickListener;
	private final int mTouchSlop;
	private float mDownX;
	private float mDownY;
	private int mTouchState = TOUCH_NONE;
	/** The gesture only closed an open menu and is ignored until the finger lifts. */
	private boolean mSwallow;
	private MenuRow mTouchRow;
	private MenuRow mOpenRow;

	public SwipeMenuListView(Context context) {
		this(context, null);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.listViewStyle);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setMenuCreator(SwipeMenuCreator menuCreator) {
		mMenuCreator = menuCreator;
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
		mOnMenuItemClickListener = onMenuItemClickListener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		mOpenRow = null;
		super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			startTouch(ev);
			if (mSwallow) {
				return true;
			}
		} else if (action == MotionEvent.ACTION_MOVE && checkSwipe(ev)) {
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		boolean end = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
		if (mSwallow) {
			mSwallow = !end;
			return true;
		}
		if (action == MotionEvent.ACTION_MOVE) {
			checkSwipe(ev);
		}
		if (mTouchState != TOUCH_SWIPE) {
			return super.onTouchEvent(ev);
		}
		if (action == MotionEvent.ACTION_MOVE) {
			mTouchRow.setOffset((int) (mDownX - ev.getX()));
		} else if (end) {
			if (mTouchRow.settle()) {
				mOpenRow = mTouchRow;
			}
			mTouchState = TOUCH_NONE;
		}
		return true;
	}

	/**
	 * Closes an open menu (swallowing the gesture unless it lands on that menu's buttons) and
	 * remembers the row under the finger if it may be swiped.
	 */
	private void startTouch(MotionEvent ev) {
		mDownX = ev.getX();
		mDownY = ev.getY();
		mTouchState = TOUCH_NONE;
		mTouchRow = null;
		mSwallow = false;
		int position = pointToPosition((int) mDownX, (int) mDownY);
		View child = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
		if (mOpenRow != null) {
			if (child != mOpenRow || !mOpenRow.isInMenu(mDownX - child.getLeft())) {
				mOpenRow.animateTo(0);
				mOpenRow = null;
				mSwallow = true;
			}
			return;
		}
		if (child instanceof MenuRow && canSwipe((MenuRow) child)) {
			mTouchRow = (MenuRow) child;
		}
	}

	private boolean canSwipe(MenuRow row) {
		if (row.mMenu.getMenuItems().isEmpty()) {
			return false;
		}
		ListAdapter adapter = getAdapter();
		while (!(adapter instanceof MenuAdapter)) {
			adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
		}
		adapter = ((MenuAdapter) adapter).getWrappedAdapter();
		return !(adapter instanceof BaseSwipListAdapter)
				|| ((BaseSwipListAdapter) adapter).getSwipEnableByPosition(row.mPosition);
	}

	/**
	 * Decides once per gesture between a leftward swipe of the touched row and a list scroll.
	 */
	private boolean checkSwipe(MotionEvent ev) {
		if (mTouchState != TOUCH_NONE) {
			return mTouchState == TOUCH_SWIPE;
		}
		float dx = mDownX - ev.getX();
		float dy = Math.abs(ev.getY() - mDownY);
		if (mTouchRow != null && dx > mTouchSlop && dx > dy) {
			mTouchState = TOUCH_SWIPE;
			if (getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			// The list's own tap, long press and scroll tracking of this gesture are dropped.
			MotionEvent cancel = MotionEvent.obtain(ev);
			cancel.setAction(MotionEvent.ACTION_CANCEL);
			super.onTouchEvent(cancel);
			cancel.recycle();
			return true;
		}
		if (dy > mTouchSlop || Math.abs(dx) > mTouchSlop) {
			mTouchState = TOUCH_SCROLL;
		}
		return false;
	}

	private final OnClickListener mItemClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			MenuRow row = (MenuRow) v.getParent().getParent();
			boolean keepOpen = mOnMenuItemClickListener != null
					&& mOnMenuItemClickListener.onMenuItemClick(row.mPosition, row.mMenu, (Integer) v.getTag());
			if (!keepOpen) {
				row.animateTo(0);
				if (mOpenRow == row) {
					mOpenRow = null;
				}
			}
		}
	};

	/**
	 * A row of the list: the adapter's view on top of its menu, slid left by the open offset.
	 */
	static class MenuRow extends FrameLayout {
		private final SwipeMenu mMenu;
		private final LinearLayout mMenuView;
		private View mContent;
		private int mPosition = INVALID_POSITION;
		private int mOffset;
		private ValueAnimator mAnimator;

		MenuRow(Context context, SwipeMenu menu, OnClickListener itemClickListener) {
			super(context);
			mMenu = menu;
			mMenuView = new LinearLayout(context);
			mMenuView.setOrientation(LinearLayout.HORIZONTAL);
			for (int i = 0; i < menu.getMenuItems().size(); i++) {
				SwipeMenuItem item = menu.getMenuItems().get(i);
				TextView button = new TextView(context);
				button.setGravity(Gravity.CENTER);
				button.setText(item.getTitle());
				if (item.getTitleSize() > 0) {
					button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
				}
				button.setTextColor(item.getTitleColor());
				button.setBackground(item.getBackground());
				button.setTag(i);
				button.setOnClickListener(itemClickListener);
				mMenuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
			}
			mMenuView.setVisibility(INVISIBLE);
			addView(mMenuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
		}

		View getContent() {
			return mContent;
		}

		void setContent(View content) {
			if (content == mContent) {
				return;
			}
			if (mContent != null) {
				removeView(mContent);
			}
			ViewGroup.LayoutParams lp = content.getLayoutParams();
			int height = lp != null ? lp.height : LayoutParams.WRAP_CONTENT;
			mContent = content;
			addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, height));
			content.setTranslationX(-mOffset);
		}

		/** Shows the row closed at once, for a new position. */
		void setPosition(int position) {
			if (position != mPosition) {
				if (mAnimator != null) {
					mAnimator.cancel();
				}
				setOffset(0);
			}
			mPosition = position;
		}

		void setOffset(int offset) {
			mOffset = Math.max(0, Math.min(offset, mMenuView.getWidth()));
			mContent.setTranslationX(-mOffset);
			mMenuView.setVisibility(mOffset > 0 ? VISIBLE : INVISIBLE);
		}

		boolean isInMenu(float x) {
			return x >= getWidth() - mOffset;
		}

		/** Opens the menu fully if more than half of it shows, else closes it; true if open. */
		boolean settle() {
			boolean open = mOffset > mMenuView.getWidth() / 2;
			animateTo(open ? mMenuView.getWidth() : 0);
			return open;
		}

		void animateTo(int offset) {
			if (mAnimator != null) {
				mAnimator.cancel();
			}
			mAnimator = ValueAnimator.ofInt(mOffset, offset).setDuration(200);
			mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					setOffset((Integer) animation.getAnimatedValue());
				}
			});
			mAnimator.start();
		}
	}

	/**
	 * Hands every call to the caller's adapter and wraps its row views in MenuRows.
	 */
	private class MenuAdapter implements WrapperListAdapter {
		private final ListAdapter mAdapter;

		MenuAdapter(ListAdapter adapter) {
			mAdapter = adapter;
		}

		@Override
		public ListAdapter getWrappedAdapter() {
			return mAdapter;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MenuRow row;
			if (convertView instanceof MenuRow) {
				row = (MenuRow) convertView;
				row.setContent(mAdapter.getView(position, row.getContent(), parent));
			} else {
				SwipeMenu menu = new SwipeMenu(getContext());
				if (mMenuCreator != null) {
					mMenuCreator.create(menu);
				}
				row = new MenuRow(getContext(), menu, mItemClickListener);
				row.setContent(mAdapter.getView(position, null, parent));
			}
			if (row.mPosition != position && row == mOpenRow) {
				mOpenRow = null;
			}
			row.setPosition(position);
			return row;
		}

		@Override
		public boolean areAllItemsEnabled() {
			return mAdapter.areAllItemsEnabled();
		}

		@Override
		public boolean isEnabled(int position) {
			return mAdapter.isEnabled(position);
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			mAdapter.registerDataSetObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			mAdapter.unregisterDataSetObserver(observer);
		}

		@Override
		public int getCount() {
			return mAdapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			return mAdapter.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return mAdapter.getItemId(position);
		}

		@Override
		public boolean hasStableIds() {
			return mAdapter.hasStableIds();
		}

		@Override
		public int getItemViewType(int position) {
			return mAdapter.getItemViewType(position);
		}

		@Override
		public int getViewTypeCount() {
			return mAdapter.getViewTypeCount();
		}

		@Override
		public boolean isEmpty() {
			return mAdapter.isEmpty();
		}
	}
}
