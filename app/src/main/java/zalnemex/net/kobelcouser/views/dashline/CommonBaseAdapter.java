/*
 * Abstract list adapter for rows held as string-keyed maps, supplied through a flagged
 * notifyDataSetChanged and read back through getAdapterData.
 */
package zalnemex.net.kobelcouser.views.dashline;

import android.widget.BaseAdapter;

import java.util.Collection;
import java.util.Map;

public abstract class CommonBaseAdapter extends BaseAdapter {

	public abstract void notifyDataSetChanged( Collection<? extends Map<String, Object>> collection,boolean flag);

	public abstract  Collection<? extends Map<String, Object>> getAdapterData();
}
