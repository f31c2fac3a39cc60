/*
 * Puts a plain ListView in PullToRefreshBase; the two readiness checks tell the base when a
 * vertical drag should open the header or the footer instead of scrolling the list.
 */
package zalnemex.net.kobelcouser.views.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that refreshes on a pull down at its top and loads more on a pull up at its end.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		return new ListView(context, attrs);
	}

	public void setAdapter(ListAdapter adapter) {
		getRefreshableView().setAdapter(adapter);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		getRefreshableView().setOnItemClickListener(listener);
	}

	@Override
	protected boolean isReadyForPullDown() {
		ListView listView = getRefreshableView();
		ListAdapter adapter = listView.getAdapter();
		// With no rows there is nothing to scroll, so a pull down may always refresh.
		if (adapter == null || adapter.isEmpty()) {
			return true;
		}
		// Row 0 must be the first child with its top not above the top padding; with padding 0, a
		// top of -1 means scrolled one pixel, so not ready.
		View first = listView.getChildAt(0);
		return listView.getFirstVisiblePosition() == 0 && first != null
				&& first.getTop() >= listView.getPaddingTop();
	}

	/**
	 * An empty list has nothing more to load.
	 */
	@Override
	protected boolean isReadyForPullUp() {
		ListView listView = getRefreshableView();
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null || adapter.isEmpty()) {
			return false;
		}
		// getChildAt takes an index among the visible children, hence the subtraction.
		int last = listView.getLastVisiblePosition();
		View lastChild = listView.getChildAt(last - listView.getFirstVisiblePosition());
		return last >= adapter.getCount() - 1 && lastChild != null
				&& lastChild.getBottom() <= listView.getHeight() - listView.getPaddingBottom();
	}
}
