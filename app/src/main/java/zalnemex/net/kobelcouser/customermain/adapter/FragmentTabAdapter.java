package zalnemex.net.kobelcouser.customermain.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs of fragments in one container: when the i-th radio button of the group is checked,
 * fragment i is shown and the others are hidden. A fragment is added on its first showing and
 * kept afterwards.
 */
public class FragmentTabAdapter implements RadioGroup.OnCheckedChangeListener {

	private final FragmentManager fragmentManager;
	private final List<Fragment> fragments;
	private final int containerId;
	private final RadioGroup radioGroup;
	/** Fragments this adapter has added; their add may still be pending. */
	private final List<Fragment> added = new ArrayList<Fragment>();

	/**
	 * Checks radio button start, which shows fragment start; a group without that button shows
	 * nothing yet.
	 */
	public FragmentTabAdapter(FragmentManager fragmentManager, List<Fragment> fragments, int containerId,
			RadioGroup radioGroup, int start) {
		this.fragmentManager = fragmentManager;
		this.fragments = fragments;
		this.containerId = containerId;
		this.radioGroup = radioGroup;
		radioGroup.setOnCheckedChangeListener(this);
		List<RadioButton> buttons = radioButtons();
		if (start >= buttons.size()) {
			return;
		}
		if (buttons.get(start).isChecked()) {
			showTab(start);
		} else {
			buttons.get(start).setChecked(true);
		}
	}

	private List<RadioButton> radioButtons() {
		List<RadioButton> buttons = new ArrayList<RadioButton>();
		for (int i = 0; i < radioGroup.getChildCount(); i++) {
			View child = radioGroup.getChildAt(i);
			if (child instanceof RadioButton) {
				buttons.add((RadioButton) child);
			}
		}
		return buttons;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		List<RadioButton> buttons = radioButtons();
		for (int i = 0; i < buttons.size() && i < fragments.size(); i++) {
			if (buttons.get(i).getId() == checkedId) {
				showTab(i);
			}
		}
	}

	private void showTab(int index) {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		for (int i = 0; i < fragments.size(); i++) {
			Fragment fragment = fragments.get(i);
			boolean isAdded = fragment.isAdded() || added.contains(fragment);
			if (i == index) {
				if (!isAdded) {
					transaction.add(containerId, fragment);
					added.add(fragment);
				}
				transaction.show(fragment);
			} else if (isAdded) {
				transaction.hide(fragment);
			}
		}
		// Tabs are also built from network callbacks, which may come after the state is saved.
		transaction.commitAllowingStateLoss();
	}
}
