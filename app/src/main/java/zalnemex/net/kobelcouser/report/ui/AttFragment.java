/*
 * Shows and stores the checklist rows of category Constants.ATT for one log. onCreateView reads
 * the log id from the arguments and binds the views. It then loads that log's stored DetailCheck
 * rows from the xUtils database; if there are none, it builds one blank row per entry of
 * R.array.att. The rows go into a DetailCheckAdapter on the list. In onPause, saveData writes
 * every adapter row back unless Constants.deleteFlag is set.
 */
package zalnemex.net.kobelcouser.report.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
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

public class AttFragment extends Fragment {

    @Bind(R.id.checkDetailList)
    ListView attListView;
    @Bind(R.id.bigCategory)
    TextView bigCategory;
    private DetailCheckAdapter detailCheckAdapter;
    private LayoutInflater inflater;
    View view;
    /**
     * Used in the query and as the prefix of new row ids when the fragment has no arguments.
     */
    private String logId = "99";
    private String[] attList;
    private List<DetailCheck> checkDetailModelList;
    private DbManager db;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        this.inflater = inflater;
        // The inflated view outlives onDestroyView, so inflation and the argument read happen only
        // on the first call. Later calls rebind the same view.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_check_detail, null);
            ButterKnife.bind(this, view);
            Bundle bundle = getArguments();
            if (bundle != null) {
                // The value is cast to String, so a non-null "log_id" argument must be a String. A
                // bundle without the key sets logId to null rather than keeping the default.
                logId = (String) bundle.getSerializable("log_id");
            }
        }
        ButterKnife.bind(this, view);
        // Cleared on every view creation, so the flag suppresses the next onPause save only if it
        // is set again after this point.
        Constants.deleteFlag = false;
        // Runs after binding because initData sets the adapter on attListView.
        initData();
        initView();
        return view;
    }

    private void initView() {
        bigCategory.setText(getResources().getText(R.string.att));
    }

    private void initData() {
        db = x.getDb(BaseDao.getDaoConfig());
        checkDetailModelList = new ArrayList<>();
        // A DbException leaves the empty list from the line above, and the check below then fills
        // it with default rows.
        try {
            checkDetailModelList = db.selector(DetailCheck.class).where("LOG_ID", "=", logId).and("BIG_CATEGORY_ID",
                    "=", Constants.ATT).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        // Both a null and an empty result count as no stored data.
        if (checkDetailModelList == null || checkDetailModelList.size() == 0) {
            checkDetailModelList = new ArrayList<>();
            attList = getActivity().getResources().getStringArray(R.array.att);
            for (int i = 0; i < attList.length; i++) {
                DetailCheck checkDetailModel = new DetailCheck();
                checkDetailModel.setBigCategoryId(Constants.ATT);
                // Small category ids are 1-based positions in the string array.
                checkDetailModel.setSmallCategoryId(String.valueOf(i + 1));
                // For example, log id "12" gives ids "12" + Constants.ATT + "1", "12" +
                // Constants.ATT + "2", and so on. A log and item therefore always map to the same
                // id, which saveData writes back.
                checkDetailModel.setDetailCheckId(logId + Constants.ATT + String.valueOf(i + 1));
                checkDetailModel.setDes("");
                checkDetailModel.setImageCount("0");
                checkDetailModel.setDes("");
                checkDetailModel.setSmallCategoryName(attList[i]);
                checkDetailModelList.add(checkDetailModel);
            }
        }
        detailCheckAdapter = new DetailCheckAdapter(getActivity(), checkDetailModelList, null,
                new DetailCheckAdapter.OnClickListener() {
                    @Override
                    public void onClick(View v, int rl_position) {
                        // After a row click, reassigns the adapter with its current list and
                        // recomputes the list height from the rows.
                        List<DetailCheck> list = detailCheckAdapter.getList();
                        detailCheckAdapter.setList(list);
                        attListView.setAdapter(detailCheckAdapter);
                        ListViewUtil.setListViewHeightBasedOnChildren(attListView, detailCheckAdapter);
                    }
                });
        attListView.setAdapter(detailCheckAdapter);
        // The height is computed after the adapter is set because it depends on the adapter's
        // rows.
        ListViewUtil.setListViewHeightBasedOnChildren(attListView, detailCheckAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unlike the load, this save runs even when the query in initData threw.
        if (!Constants.deleteFlag) {
            saveData(logId);
        }
    }

    public void saveData(String logId) {
        // Needs initData to have run, since the adapter is created there. Each row is copied into
        // a new DetailCheck carrying the given log id, with the image count reset to "0". A row
        // whose save throws is logged, and the remaining rows are still written.
        List<DetailCheck> list = detailCheckAdapter.getList();
        for (int i = 0; i < list.size(); i++) {
            DetailCheck checkDetailModel = new DetailCheck();
            checkDetailModel.setLogId(logId);
            checkDetailModel.setDetailCheckId(list.get(i).getDetailCheckId());
            checkDetailModel.setDes(list.get(i).getDes());
            checkDetailModel.setImageCount("0");
            checkDetailModel.setBigCategoryId(list.get(i).getBigCategoryId());
            checkDetailModel.setSmallCategoryId(list.get(i).getSmallCategoryId());
            checkDetailModel.setSmallCategoryName(list.get(i).getSmallCategoryName());
            checkDetailModel.setState(list.get(i).getState());
            try {
                db.saveOrUpdate(checkDetailModel);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }
}
