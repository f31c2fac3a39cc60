package zalnemex.net.kobelcouser.main.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.widget.RadioGroup;

import java.util.List;

/**
 * The name the work-order and report screens use for customermain.adapter.FragmentTabAdapter.
 */
public class FragmentTabAdapter extends zalnemex.net.kobelcouser.customermain.adapter.FragmentTabAdapter {

	public FragmentTabAdapter(FragmentManager fragmentManager, List<Fragment> fragments, int containerId,
			RadioGroup radioGroup, int start) {
		super(fragmentManager, fragments, containerId, radioGroup, start);
	}
}
