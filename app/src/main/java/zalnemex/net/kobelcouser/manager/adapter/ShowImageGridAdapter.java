package zalnemex.net.kobelcouser.manager.adapter;

import android.app.Fragment;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo grid of customermanager.adapter.ShowImageGridAdapter for a fragment host: the fragment
 * takes the cells' clicks and long clicks.
 */
public class ShowImageGridAdapter extends zalnemex.net.kobelcouser.customermanager.adapter.ShowImageGridAdapter {

    public <F extends Fragment & View.OnClickListener & View.OnLongClickListener> ShowImageGridAdapter(
            F fragment, ArrayList<String> paths, List<Boolean> listDelete) {
        super(fragment.getActivity(), fragment, fragment, paths, listDelete);
    }
}
