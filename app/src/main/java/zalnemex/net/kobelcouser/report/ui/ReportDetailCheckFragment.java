/*
 * Hosts seven check-category fragments as tabs driven by a radio group. The log and vehicle ids
 * are read from the arguments when the view is first inflated and passed on to every child in one
 * Bundle. The static isDisable flag is refreshed from the arguments each time the view is created.
 * Each creation builds a new set of children and a new FragmentTabAdapter on the child fragment
 * manager.
 */
package zalnemex.net.kobelcouser.report.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.customermain.adapter.FragmentTabAdapter;

public class ReportDetailCheckFragment extends Fragment {

    @Bind(R.id.main_tabs_rg)
    RadioGroup mainTabsRg;
    /**
     * Public static, so it is shared across all instances. If there are no arguments it keeps its
     * last value; getBoolean gives false when the key is missing.
     */
    public static boolean isDisable;

    private List<Fragment> fragmentList;
    FragmentTabAdapter fragmentAdapter;
    private LayoutInflater inflater;
    private String logId;//报告id
    private String vclId;//底盘id
    View view;
    private DriverHouseFragment driverHouseFragment;
    private EngineAroundFargment engineAroundFargment;
    private AroundTheDoorFragment aroundTheDoorFragment;
    private DieselTankHydraulicFragment dieselTankHydraulicFragment;
    private CarRackFragment carRackFragment;
    private LowerFrameFragment lowerFrameFragment;
    private AttFragment attFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.inflater = inflater;
        // The ids are read only when the view is first inflated; a reused view keeps the ids
        // from that first read. The shared flag is read again each time the view is created.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_check_detail_check, null);
            ButterKnife.bind(this, view);
            Bundle args = getArguments();
            if (args != null) {
                logId = args.getString("log_id");
                vclId = args.getString("vcl_id");
            }
        }
        Bundle currentArgs = getArguments();
        if (currentArgs != null) {
            isDisable = currentArgs.getBoolean("isDisable");
        }
        // Binding again restores mainTabsRg, which onDestroyView sets to null, on the reused view.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // All seven children receive this same Bundle instance, holding log_id and vcl_id, which
        // may be null if no arguments were given.
        Bundle b = new Bundle();
        b.putString("log_id", logId);
        b.putString("vcl_id", vclId);
        fragmentList = new ArrayList<Fragment>();

        // 驾驶室内
        driverHouseFragment = new DriverHouseFragment();
        driverHouseFragment.setArguments(b);
        fragmentList.add(driverHouseFragment);
        // 发动机
        engineAroundFargment = new EngineAroundFargment();
        engineAroundFargment.setArguments(b);
        fragmentList.add(engineAroundFargment);

        // 车门驾驶门周围
        aroundTheDoorFragment = new AroundTheDoorFragment();
        aroundTheDoorFragment.setArguments(b);
        fragmentList.add(aroundTheDoorFragment);

        // 柴油箱液压油箱周围
        dieselTankHydraulicFragment = new DieselTankHydraulicFragment();
        dieselTankHydraulicFragment.setArguments(b);
        fragmentList.add(dieselTankHydraulicFragment);

        // 车架动臂周围

        carRackFragment = new CarRackFragment();
        carRackFragment.setArguments(b);
        fragmentList.add(carRackFragment);

        // 下部框架
        lowerFrameFragment = new LowerFrameFragment();
        lowerFrameFragment.setArguments(b);
        fragmentList.add(lowerFrameFragment);

        attFragment = new AttFragment();
        attFragment.setArguments(b);
        fragmentList.add(attFragment);

        // The adapter gets the child fragment manager, so the tab fragments are nested in this
        // fragment, with R.id.content as their container and mainTabsRg as the tab switch.
        fragmentAdapter = new FragmentTabAdapter(getChildFragmentManager(),
                fragmentList, R.id.content, mainTabsRg, 0);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


}
