/*
 * Shows and persists the diesel tank and hydraulic checklist of one inspection log. onCreateView
 * inflates the view once and reads log_id from the arguments. initData then loads this log's
 * DetailCheck rows for Constants.DIESEL_TANK_HYDRAULIC from the xUtils database, or builds one
 * blank row per entry of the diesel_tank_hydraulic string array, and hands them to a
 * DetailCheckAdapter. Edits live in the adapter's list until onPause writes them back through
 * saveData, unless Constants.deleteFlag is set. That flag is static and shared, so onCreateView
 * clears it on every view creation.
 */
package zalnemex.net.kobelcouser.report.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.db.BaseDao;
import zalnemex.net.kobelcouser.config.Constants;
import zalnemex.net.kobelcouser.report.adapter.DetailCheckAdapter;
import zalnemex.net.kobelcouser.report.entity.DetailCheck;
import zalnemex.net.kobelcouser.utils.ListViewUtil;

public class DieselTankHydraulicFragment extends Fragment {
    private LayoutInflater inflater;
    ListView driverHouseListView;
    TextView bigCategory;
    private String[] driverHouseList;
    private List<DetailCheck> checkDetailModelList;
    private DetailCheckAdapter driverHouseAdapter;
    View view;
    private DbManager db;
    /**
     * Stays "99" when the fragment has no arguments; a bundle without log_id gives null instead.
     */
    private String logId = "99";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // The inflated view is kept across view recreations, so the arguments are read only the
        // first time.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_check_detail, null);
            ButterKnife.bind(this, view);
            Bundle bundle = getArguments();
            if (bundle != null) {
                logId = bundle.getString("log_id");
            }
        }
        // Binding again is needed on every pass, because onDestroyView unbinds and nulls the
        // fields while the cached view is reused.
        ButterKnife.bind(this, view);
        Constants.deleteFlag = false;
        initData();
        initView();
        return view;
    }

    private void initView() {
        bigCategory.setText(getResources().getText(R.string.diesel_tank_hydraulic));
    }

    private void initData() {
        db = x.getDb(BaseDao.getDaoConfig());
        driverHouseList = getActivity().getResources().getStringArray(R.array.diesel_tank_hydraulic);
        checkDetailModelList = new ArrayList<>();
        try {
            // If the query throws, the empty list created above is kept, so the blank defaults
            // below are used.
            checkDetailModelList = db.selector(DetailCheck.class).where("LOG_ID", "=", logId).and("BIG_CATEGORY_ID", "=", Constants.DIESEL_TANK_HYDRAULIC).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        // For each array entry i, the small category id is i+1 as text and the row id joins logId,
        // the category constant and that number. With logId "99", the first entry gives "99", then
        // the constant, then "1". Log id and state stay unset until saveData fills them.
        if (checkDetailModelList == null || checkDetailModelList.size() == 0) {
            checkDetailModelList = new ArrayList<>();
            for (int i = 0; i < driverHouseList.length; i++) {
                DetailCheck detailCheck = new DetailCheck();
                detailCheck.setBigCategoryId(Constants.DIESEL_TANK_HYDRAULIC);
                detailCheck.setDetailCheckId(logId + Constants.DIESEL_TANK_HYDRAULIC + String.valueOf(i + 1));
                detailCheck.setSmallCategoryId(String.valueOf(i + 1));
                detailCheck.setDes("");
                detailCheck.setImageCount("0");
                detailCheck.setSmallCategoryName(driverHouseList[i]);
                checkDetailModelList.add(detailCheck);
            }
        }
        driverHouseAdapter = new DetailCheckAdapter(getActivity(), checkDetailModelList, null, new DetailCheckAdapter.OnClickListener() {
            @Override
            public void onClick(View view, int potions) {
                // Re-setting the list and the adapter redraws the rows after a click, and the list
                // height is recomputed from its rows.
                List<DetailCheck> list = driverHouseAdapter.getList();
                driverHouseAdapter.setList(list);
                driverHouseListView.setAdapter(driverHouseAdapter);
                ListViewUtil.setListViewHeightBasedOnChildren(driverHouseListView, driverHouseAdapter);

            }
        });
        driverHouseListView.setAdapter(driverHouseAdapter);
        ListViewUtil.setListViewHeightBasedOnChildren(driverHouseListView, driverHouseAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!Constants.deleteFlag) {
            saveData(logId);
        }
    }

    public void saveData(String logId) {
        // Does nothing if the adapter was never built, for example when saveData is called before
        // the view was created.
        if (driverHouseAdapter != null) {
            List<DetailCheck> list = driverHouseAdapter.getList();
            // One DetailCheck is refilled for every row, taking that row's detailCheckId and
            // fields before saveOrUpdate. The passed logId is stamped onto each row, and the image
            // count is always written as "0".
            DetailCheck detailCheck = new DetailCheck();
            for (int i = 0; i < list.size(); i++) {
                detailCheck.setLogId(logId);
                detailCheck.setDes(list.get(i).getDes());
                detailCheck.setImageCount("0");
                detailCheck.setBigCategoryId(list.get(i).getBigCategoryId());
                detailCheck.setSmallCategoryId(list.get(i).getSmallCategoryId());
                detailCheck.setState(list.get(i).getState());
                detailCheck.setSmallCategoryName(list.get(i).getSmallCategoryName());
                detailCheck.setDetailCheckId(list.get(i).getDetailCheckId());
                try {
                    // A failed write is only logged, and the loop goes on to the next row.
                    db.saveOrUpdate(detailCheck);
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
