/*
 * Shows and stores the checklist rows of category Constants.CAR_RACK for one log, and checks that
 * each stored row has a state. onCreateView reads the log id and loads that log's stored
 * DetailCheck rows. When none are found, it builds one blank row per R.array.car_rack entry and
 * gives them, with KobelcoApp.spinnerModelList, to a DetailCheckAdapter. onPause writes the
 * adapter rows back through saveData unless Constants.deleteFlag is set or the load threw.
 * verifyData queries the stored rows again, apart from the view, and returns a message when any
 * row lacks a state.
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
import zalnemex.net.kobelcouser.app.KobelcoApp;
import zalnemex.net.kobelcouser.base.db.BaseDao;
import zalnemex.net.kobelcouser.config.Constants;
import zalnemex.net.kobelcouser.report.adapter.DetailCheckAdapter;
import zalnemex.net.kobelcouser.report.entity.DetailCheck;
import zalnemex.net.kobelcouser.utils.ListViewUtil;

/**
 * 检查&显示车架部分
 */

public class CarRackFragment extends Fragment {
    @Bind(R.id.checkDetailList)
    ListView attListView;
    @Bind(R.id.bigCategory)
    TextView bigCategory;
    private DetailCheckAdapter detailCheckAdapter;
    private LayoutInflater inflater;
    View view;
    /**
     * Default log id for a fragment created without arguments, used in the query and in new row
     * ids.
     */
    private String logId = "99";
    private String[] attList;
    private List<DetailCheck> checkDetailModelList;
    private DbManager db;
    /**
     * True when the query in initData threw. The blank default rows built after a failed read are
     * then never saved over stored rows that share their ids.
     */
    private boolean loadFailed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        this.inflater = inflater;
        // The view is kept after onDestroyView, so inflation and the argument read happen only on
        // the first call.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_check_detail, null);
            ButterKnife.bind(this, view);
            Bundle bundle = getArguments();
            if (bundle != null) {
                // Bundle.getString returns null for a missing key, so a bundle without "log_id"
                // sets logId to null instead of keeping "99".
                logId = bundle.getString("log_id");
            }
        }
        ButterKnife.bind(this, view);
        Constants.deleteFlag = false;
        initData();
        initView();
        return view;
    }

    private void initView() {
        bigCategory.setText(getResources().getText(R.string.car_rack));
    }

    private void initData() {
        db = x.getDb(BaseDao.getDaoConfig());
        attList = getActivity().getResources().getStringArray(R.array.car_rack);
        checkDetailModelList = new ArrayList<>();
        // Reset on every load, so one failed read blocks saving only until the next successful
        // load.
        loadFailed = false;
        try {
            checkDetailModelList = db.selector(DetailCheck.class).where("LOG_ID", "=", logId).and("BIG_CATEGORY_ID",
                    "=", Constants.CAR_RACK).findAll();
        } catch (DbException e) {
            loadFailed = true;
            e.printStackTrace();
        }
        // A DbException leaves the empty list from above, so a failed read also falls through to
        // the default rows.
        if (checkDetailModelList == null || checkDetailModelList.size() == 0) {
            checkDetailModelList = new ArrayList<>();
            for (int i = 0; i < attList.length; i++) {
                DetailCheck checkDetailModel = new DetailCheck();
                checkDetailModel.setBigCategoryId(Constants.CAR_RACK);
                // Example: log id "7" gives "7" + Constants.CAR_RACK + "1" for the first array
                // entry, so a log and item always map to the same id.
                checkDetailModel.setDetailCheckId(logId + Constants.CAR_RACK + String.valueOf(i + 1));
                checkDetailModel.setSmallCategoryId(String.valueOf(i + 1));
                checkDetailModel.setDes("");
                checkDetailModel.setImageCount("0");
                checkDetailModel.setDes("");
                checkDetailModel.setSmallCategoryName(attList[i]);
                checkDetailModelList.add(checkDetailModel);
            }
        }
        detailCheckAdapter = new DetailCheckAdapter(getActivity(), checkDetailModelList, KobelcoApp.spinnerModelList,
                new DetailCheckAdapter.OnClickListener() {
                    @Override
                    public void onClick(View v, int rl_position) {
                        List<DetailCheck> list = detailCheckAdapter.getList();
                        detailCheckAdapter.setList(list);
                        attListView.setAdapter(detailCheckAdapter);
                        ListViewUtil.setListViewHeightBasedOnChildren(attListView, detailCheckAdapter);
                    }
                });
        attListView.setAdapter(detailCheckAdapter);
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
        // Nothing is saved while Constants.deleteFlag is true or the stored rows failed to load.
        if (!Constants.deleteFlag && !loadFailed) {
            saveData(logId);
        }
    }

    /**
     * Needs detailCheckAdapter from initData. Each row is copied with the given log id and an
     * image count of "0". A row whose save throws is logged, and the loop continues with the next
     * one.
     */
    public void saveData(String logId) {
        List<DetailCheck> list = detailCheckAdapter.getList();
        for (int i = 0; i < list.size(); i++) {
            DetailCheck checkDetailModel = new DetailCheck();
            checkDetailModel.setLogId(logId);
            checkDetailModel.setDes(list.get(i).getDes());
            checkDetailModel.setDetailCheckId(list.get(i).getDetailCheckId());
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

    /**
     * 校验车架各项的状态是否均已填写
     */
    public String verifyData( String logId ) {
        // verifyData can be called before the view was ever created, so it opens the database
        // itself when initData has not run.
        if ( null == db ) {
            db = x.getDb(BaseDao.getDaoConfig());
        }
        try {
            List<DetailCheck> reportList = db.selector(DetailCheck.class)
                                             .where("LOG_ID", "=", logId)
                                             .and("BIG_CATEGORY_ID", "=", Constants.CAR_RACK)
                                             .findAll();
            // boo becomes true when no rows are stored or at the first row whose state is null or
            // empty. For example, states "1", "", "2" stop at the second row.
            boolean boo = false;
            if ( null == reportList || reportList.size() == 0 ) {
                boo = true;
            }
            if ( null != reportList && reportList.size() > 0 ) {
                for ( DetailCheck report:reportList ) {
                    if ( null == report.getState() || report.getState().equals("") ) {
                        boo = true;
                        break;
                    }

                }
            }
            if ( boo ) {
                return "填写不完整，请检查您数据的数据，所有项都是必填项！";
            }
        } catch ( DbException e ) {
            // After a DbException the data cannot be confirmed, so it counts as incomplete.
            e.printStackTrace();
            return "填写不完整，请检查您数据的数据，所有项都是必填项！";
        }
        // An empty string means every stored row of this log and category has a state.
        return "";
    }
}
