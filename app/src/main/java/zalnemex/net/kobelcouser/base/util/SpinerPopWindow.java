/*
 * A popup window registered as an adapter-view item click listener; its click handler takes no
 * action.
 */
package zalnemex.net.kobelcouser.base.util;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

public class SpinerPopWindow extends PopupWindow implements AdapterView.OnItemClickListener{

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
