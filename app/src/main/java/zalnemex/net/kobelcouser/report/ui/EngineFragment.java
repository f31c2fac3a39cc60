/*
 * Shows and stores the engine section of a detail check log. onCreateView loads the saved
 * DetailCheck rows and the two extra text entries for the current log id, or builds one blank row
 * per entry of the engine string array when none exist, and hands the rows to a list adapter.
 * onPause writes the adapter rows and both text fields back through saveData unless
 * Constants.deleteFlag is set. verifyData re-reads the stored rows to report whether every item is
 * filled. The shared db and logId fields tie these steps together, so initData must run before
 * saveData.
 */
package zalnemex.net.kobelcouser.report.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import zalnemex.net.kobelcouser.base.db.DbUtil;
import zalnemex.net.kobelcouser.config.Constants;
import zalnemex.net.kobelcouser.report.adapter.DetailCheckAdapter;
import zalnemex.net.kobelcouser.report.entity.DetailCheck;
import zalnemex.net.kobelcouser.report.entity.DetailCheckOther;
import zalnemex.net.kobelcouser.utils.ListViewUtil;

/**
 * 引擎
 */

public class EngineFragment extends Fragment {
    ListView attListView;
    TextView bigCategory;
    EditText gaosukongzai;
    EditText gaosuyiliu;

    /**
     * Used when the fragment gets no arguments; a Bundle replaces it with its log_id value, or
     * with null when that key is absent.
     */
    private String logId = "99";
    private DetailCheckAdapter detailCheckAdapter;
    private List<DetailCheck> checkDetailModelList;//大类下的明细检查列表
    private List<DetailCheckOther> detailCheckOtherList;//大类下的其他信息
    View view;
    private String[] attList;
    private DbManager db;
    private LayoutInflater inflater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // The inflated view is kept when the view is recreated, so the arguments are read only on
        // the first inflation. The bind after this block rebinds the fields for a reused view,
        // because onDestroyView unbinds them.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_engine, null);
            ButterKnife.bind(this, view);
            Bundle bundle = getArguments();//从activity传过来的Bundle
            if (bundle != null) {
                logId = bundle.getString("log_id");
            }
        }
        ButterKnife.bind(this, view);
        // Resetting the flag here means the next onPause saves again unless something sets the
        // flag to true in between.
        Constants.deleteFlag = false;
        initData();
        initView();
        return view;
    }

    private void initView() {
        bigCategory.setText(getResources().getText(R.string.engine));
        if (!ReportDetailCheckFragment.isDisable) {
            gaosukongzai.setEnabled(false);
            gaosuyiliu.setEnabled(false);
        }
    }


    private void initData() {
        db = x.getDb(BaseDao.getDaoConfig());
        attList = getActivity().getResources().getStringArray(R.array.engine);
        checkDetailModelList = new ArrayList<>();
        try {
            // Rows are matched on both the log id and the engine category. A DbException is
            // printed and leaves the empty list in place, and a null result from findAll is
            // covered by the check below.
            checkDetailModelList = db.selector(DetailCheck.class).where("LOG_ID", "=", logId).and
                    ("BIG_CATEGORY_ID", "=", Constants.ENGINE).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        // With no stored rows, one row is built per engine array entry, with small category ids
        // counting from 1. For example, log id 99 and array index 2 give small category 3 and a
        // detail check id of 99, then Constants.ENGINE, then 3.
        if (checkDetailModelList == null || checkDetailModelList.size() == 0) {
            checkDetailModelList = new ArrayList<>();
            for (int i = 0; i < attList.length; i++) {
                DetailCheck detailCheck = new DetailCheck();
                detailCheck.setBigCategoryId(Constants.ENGINE);
                //根据小分类创建明细检查内容
                detailCheck.setDetailCheckId(logId + Constants.ENGINE + String.valueOf(i + 1));
                //根据细项创建小类
                detailCheck.setSmallCategoryId(String.valueOf(i + 1));
                detailCheck.setDes("");
                detailCheck.setImageCount("0");
                detailCheck.setSmallCategoryName(attList[i]);
                checkDetailModelList.add(detailCheck);
            }
        }
        detailCheckAdapter = new DetailCheckAdapter(getActivity(), checkDetailModelList, null, new
                DetailCheckAdapter.OnClickListener() {
                    @Override
                    public void onClick(View v, int position) {
                        // On a row click, the adapter's own list is set back and the adapter is
                        // reattached, then the list height is set again through ListViewUtil.
                        List<DetailCheck> listObjects = detailCheckAdapter.getList();
                        detailCheckAdapter.setList(listObjects);
                        attListView.setAdapter(detailCheckAdapter);
                        ListViewUtil.setListViewHeightBasedOnChildren(attListView,
                                detailCheckAdapter);
                    }
                });
        //传入适配器
        attListView.setAdapter(detailCheckAdapter);
        ListViewUtil.setListViewHeightBasedOnChildren(attListView, detailCheckAdapter);

        detailCheckOtherList = new ArrayList<>();
        try {
            detailCheckOtherList = db.selector(DetailCheckOther.class).where("LOG_ID", "=", logId).and
                    ("BIG_CATEGORY_ID", "=", Constants.ENGINE).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        // Stored extra entries fill the two text fields by small category id: 8 goes to
        // gaosukongzai and 9 goes to gaosuyiliu. Entries with any other id are ignored.
        if (detailCheckOtherList != null && detailCheckOtherList.size() > 0) {
            for (DetailCheckOther detailCheckOther : detailCheckOtherList) {
                if (detailCheckOther.getSmallCategoryId().equals("8")) {
                    gaosukongzai.setText(detailCheckOther.getDes());
                } else if (detailCheckOther.getSmallCategoryId().equals("9")) {
                    gaosuyiliu.setText(detailCheckOther.getDes());
                }
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving is skipped while Constants.deleteFlag is true; onCreateView resets the flag to
        // false.
        if (!Constants.deleteFlag) {
            saveData(logId);
        }
    }

    //保存数据
    public void saveData(String logId) {
        // Each adapter row is copied into a new DetailCheck carrying the given log id and passed
        // to saveOrUpdate. The image count is always written as 0, and a failure on one row is
        // printed while the loop goes on.
        List<DetailCheck> detailCheckObjects = detailCheckAdapter.getList();
        for (int i = 0; i < detailCheckObjects.size(); i++) {
            DetailCheck detailCheck = new DetailCheck();
            detailCheck.setLogId(logId);
            detailCheck.setDes(detailCheckObjects.get(i).getDes());
            detailCheck.setDetailCheckId(detailCheckObjects.get(i).getDetailCheckId());
            detailCheck.setImageCount("0");
            detailCheck.setBigCategoryId(detailCheckObjects.get(i).getBigCategoryId());
            detailCheck.setSmallCategoryId(detailCheckObjects.get(i).getSmallCategoryId());
            detailCheck.setSmallCategoryName(detailCheckObjects.get(i).getSmallCategoryName());
            detailCheck.setState(detailCheckObjects.get(i).getState());
            //保存数据库
            try {
                db.saveOrUpdate(detailCheck);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        List<DetailCheckOther> list_otherInfo = new ArrayList<>();
        // An extra entry is written when its field has text or when an entry with that id is
        // already stored. Clearing a field therefore overwrites the stored text with an empty
        // string, and an empty field with nothing stored writes nothing.
        if (gaosukongzai.getText() != null && (!gaosukongzai.getText().toString().equals("")
                || hasStoredOther(logId, "8"))) {
            DetailCheckOther other8 = collData(gaosukongzai.getText().toString(), "8",
                    getResources().getString(R.string.gaosukongzai));
            list_otherInfo.add(other8);
        }
        if (gaosuyiliu.getText() != null && (!gaosuyiliu.getText().toString().equals("")
                || hasStoredOther(logId, "9"))) {
            DetailCheckOther other9 = collData(gaosuyiliu.getText().toString(), "9",
                    getResources().getString(R.string.gaosuyiliu));
            list_otherInfo.add(other9);
        }
        // Each entry goes through DbUtil.saveTextInfo with an id of log id plus Constants.ENGINE
        // plus the small category id. The state and image count come from collData, which does not
        // set them.
        for (int i = 0; i < list_otherInfo.size(); i++) {
            DbUtil dbUtil = new DbUtil();
            dbUtil.saveTextInfo(logId, logId + Constants.ENGINE + list_otherInfo.get(i).getSmallCategoryId(),
                    list_otherInfo.get(i).getBigCategoryId(), list_otherInfo.get(i).getSmallCategoryId()
                    , list_otherInfo.get(i).getSmallCategoryName(), list_otherInfo.get(i).getState(),
                    list_otherInfo.get(i).getImageCount(), list_otherInfo.get(i).getDes());
        }

    }

    //是否已保存该小类的其他信息
    private boolean hasStoredOther(String logId, String smallCategoryId) {
        // Loads all extra entries for this log and the engine category, then scans them for the
        // id. No match or a DbException returns false.
        try {
            List<DetailCheckOther> stored = db.selector(DetailCheckOther.class).where("LOG_ID", "=", logId).and
                    ("BIG_CATEGORY_ID", "=", Constants.ENGINE).findAll();
            if (stored != null) {
                for (DetailCheckOther other : stored) {
                    if (smallCategoryId.equals(other.getSmallCategoryId())) {
                        return true;
                    }
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    //整理其他信息数据
    private DetailCheckOther collData(String content, String state, String smallCategoryName) {
        // The state parameter is stored as the small category id. The log id is not set here;
        // saveData passes it to DbUtil separately.
        DetailCheckOther detailCheckOther = new DetailCheckOther();
        detailCheckOther.setDes(content);
        detailCheckOther.setBigCategoryId(Constants.ENGINE);
        detailCheckOther.setSmallCategoryId(state);
        detailCheckOther.setSmallCategoryName(smallCategoryName);
        return detailCheckOther;
    }

    //校验所有项填写完成
    public String verifyData(String logId) {
        //校验数据
        if (db == null) {
            // Opens the handle when initData has not run, so this can be called before the view
            // exists.
            db = x.getDb(BaseDao.getDaoConfig());
        }
        try {
            List<DetailCheck> detailCheckList = db.selector(DetailCheck.class).where("LOG_ID", "=", logId).and
                    ("BIG_CATEGORY_ID", "=", Constants.ENGINE).findAll();
            // Every stored row must be filled. Small category 1 needs a non-empty description, and
            // every other row needs a non-empty state; the first gap returns the incomplete
            // message.
            if (detailCheckList != null && detailCheckList.size() != 0) {
                for (DetailCheck detailCheck : detailCheckList) {
                    if (!detailCheck.getSmallCategoryId().equals("1")) {
                        if (detailCheck.getState() == null || detailCheck.getState().equals("")) {
                            return "填写不完整，请检查您数据的数据，所有项都是必填项！";
                        }
                    } else {
                        if (detailCheck.getDes() == null ||
                                detailCheck.getDes().equals("")) {
                            return "填写不完整，请检查您数据的数据，所有项都是必填项！";
                        }

                    }

                }
                //校验其他信息
                List<DetailCheckOther> detailCheckOtherList = db.selector(DetailCheckOther
                        .class).where("LOG_ID", "=", logId).and("BIG_CATEGORY_ID", "=",
                        Constants.ENGINE).findAll();
                // Extra entries are checked only when some exist, and any of them with an empty
                // description fails. With no stored rows at all, the else branch fails instead.
                if (detailCheckOtherList != null && detailCheckOtherList.size() != 0) {
                    for (DetailCheckOther detailCheckOther : detailCheckOtherList) {
                        if (detailCheckOther.getDes() == null || detailCheckOther.getDes().equals("")) {
                            return "填写不完整，请检查您数据的数据，所有项都是必填项！";
                        }
                    }
                }
            } else {
                return "填写不完整，请检查您数据的数据，所有项都是必填项！";
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        // An empty string means every check passed; a DbException is printed and also reaches this
        // return.
        return "";
    }
}
