/*
 * Replaces the ListView that PullToRefreshListView would build with a SwipeMenuListView, so rows
 * can be swiped open to buttons while the list still refreshes on pulls.
 */
package zalnemex.net.kobelcouser.views.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import zalnemex.net.kobelcouser.views.swipemenulistview.SwipeMenuCreator;
import zalnemex.net.kobelcouser.views.swipemenulistview.SwipeMenuListView;

/**
 * PullToRefreshListView over a SwipeMenuListView, whose rows can be swiped open to a menu.
 */
public class ExPullToRefreshListView extends PullToRefreshListView {

	public ExPullToRefreshListView(Context context) {
		super(context);
	}

	public ExPullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		return new SwipeMenuListView(context, attrs);
	}

	/**
	 * The cast holds because the base constructor gets the list from createRefreshableView, which
	 * here always returns a SwipeMenuListView; the creator fills the menu of each row built
	 * afterwards.
	 */
	public void setMenuCreator(SwipeMenuCreator menuCreator) {
		((SwipeMenuListView) getRefreshableView()).setMenuCreator(menuCreator);
	}

	public void setOnMenuItemClickListener(SwipeMenuListView.OnMenuItemClickListener listener) {
		((SwipeMenuListView) getRefreshableView()).setOnMenuItemClickListener(listener);
	}
}
