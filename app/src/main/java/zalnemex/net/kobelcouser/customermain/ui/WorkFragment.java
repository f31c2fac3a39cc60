/*
 * Inflates the work tab's layout and wires its single button to open WorkActivity.
 */
package zalnemex.net.kobelcouser.customermain.ui;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.form.ui.WorkActivity;

/**
 * 工况（506）标签页。点击该标签时 MainActivity 直接打开 WorkActivity；
 * 本页只在它作为首个标签显示时可见，提供同样的入口。
 */
public class WorkFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_work, container, false);
        view.findViewById(R.id.work_open_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), WorkActivity.class));
                // Finishing the host after starting WorkActivity means Back from there does not
                // return to this screen.
                getActivity().finish();
            }
        });
        return view;
    }
}
