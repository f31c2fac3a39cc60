package zalnemex.net.kobelcouser.views.swipemenulistview;

import android.widget.BaseAdapter;

/**
 * Adapter for a SwipeMenuListView that decides, row by row, whether a row may be swiped open.
 */
public abstract class BaseSwipListAdapter extends BaseAdapter {

	/**
	 * Every row may be swiped unless a subclass says otherwise.
	 */
	public boolean getSwipEnableByPosition(int position) {
		return true;
	}
}
