/*
 * Shows the faults and parts recorded for one report log, and lets the user edit part prices,
 * amounts and the vehicle mileage. onCreateView inflates the layout once and keeps it, binds the
 * views and reads the log id and mode flags. It then runs initView, which creates the parts
 * adapter and attaches input watchers, followed by initData, which loads that log's faults, parts
 * and base info from the local database. Editing a part's price or amount updates the shared model
 * list and recomputes the total part fee. Tapping a row opens its details screen for a result.
 */
package zalnemex.net.kobelcouser.report.ui;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.db.BaseDao;
import zalnemex.net.kobelcouser.base.util.StringUtil;
import zalnemex.net.kobelcouser.config.Constants;
import zalnemex.net.kobelcouser.customermanager.adapter.ShowImageGridAdapter;
import zalnemex.net.kobelcouser.report.adapter.CheckPartsAdapter;
import zalnemex.net.kobelcouser.report.adapter.FaultListAdapter;
import zalnemex.net.kobelcouser.report.entity.CheckOther;
import zalnemex.net.kobelcouser.report.entity.CheckReportBaseInfo;
import zalnemex.net.kobelcouser.report.entity.Part;
import zalnemex.net.kobelcouser.report.entity.ReportImage;
import zalnemex.net.kobelcouser.report.model.CheckPartsListModel;
import zalnemex.net.kobelcouser.report.model.FaultListModel;
import zalnemex.net.kobelcouser.utils.ListViewUtil;

/**
 * 故障&零件
 */
public class ReportFaultypartsFragment extends Fragment {

    /**
     * Root view kept across onCreateView calls. It is only inflated while null, so a recreated
     * fragment view reuses the same tree and binds it again.
     */
    View view;

    ListView disposalSituationLv;
    ListView partLv;
    EditText mileageEdt;
    RelativeLayout partFeeRl;
    TextView noPartTxt;
    EditText totalFeeEdt;
    TextView unit2;
    TextView unit3;
    TextView partFeeTxt;
    LinearLayout guzhangtupian;
    /**
     * Validation message that scrollOnui matches to choose a section. With the empty initial value
     * no case matches, and nothing scrolls.
     */
    private String toast = "";
    ScrollView svView;
    private LayoutInflater inflater;

    LinearLayout guzhanglvlichuzhiqingkuang;
    RelativeLayout chelianggonglishu;
    LinearLayout partsScancodeLl;
    LinearLayout partsManualLl;
    TextView mCankaogonglishu;
    LinearLayout mCankaogonglishuLinear;

    private ArrayList<Map<String, Object>> picPathList = new ArrayList<>();
    public static final int REQUEST_CODE_ALBUM = 6;
    public static final int REQUEST_CODE_CAMERA = 5;
    /**
     * Request codes passed to startActivityForResult. Part details use REQUEST_CODE_PARTS (2),
     * while fault details pass the literal 1.
     */
    private static int REQUEST_CODE_PARTS = 2;
    private static int REQUEST_CODE_SCANCODE = 3;
    private ShowImageGridAdapter showImageAdapter;
    private FaultListAdapter faultListAdapter;
    private CheckPartsAdapter partsAdapter;
    private List<Boolean> listDelete = new ArrayList<>();
    private String faultsId = "";
    /**
     * Part ids in the same order as partsListModels, rebuilt together with that list in
     * setDbPartData.
     */
    private ArrayList<String> partidList = new ArrayList<>();
    /**
     * Index of the row last tapped in each list, stored just before that row's details screen is
     * started.
     */
    private int partSelectedPosition;
    private int faultSelectedPosition;
    private DbManager dbManager;

    private CheckOther checkOther;
    private List<CheckOther> showCheckOther = new ArrayList<>();
    private List<Part> showPartList = new ArrayList<>();

    private CheckReportBaseInfo showBaseInfo;
    private List<ReportImage> mShowReportImage;
    private String logId = "";
    private String svcoId = "";
    private String Vcl_id = "";
    private String ischecked = "";
    public String flag = "";
    private String workHours = "";
    private String listWorkHours = "";
    private String matntypeid = "";
    /**
     * Comes from the isDisable argument, which defaults to true. When it is false the mileage
     * field is disabled, and the details screens receive the same value. isEnable just mirrors it.
     */
    private boolean isAble = true;
    private boolean isEnable = true;
    private Part partSave;
    /**
     * Guards the watcher setup in initView. The root view and its text views are reused, so adding
     * the watchers on every onCreateView would stack duplicate listeners that each rewrite the
     * text.
     */
    private boolean watchersAdded = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        if (view == null)
            view = inflater.inflate(R.layout.fragment_check_faultyparts, null);
        // Binding again every time is needed because onDestroyView unbinds, which nulls the view
        // fields even though the cached root view survives.
        ButterKnife.bind(this, view);
        dbManager = x.getDb(BaseDao.getDaoConfig());


        // Keys read without a default (log_id, svco_id, vcl_id, ischecked, flag) become null when
        // absent, replacing the empty-string field values. isDisable defaults to true, and
        // listWorkHours and matntypeid default to "".
        Bundle bundle = getArguments();
        if (bundle != null) {
            logId = bundle.getString("log_id");
            svcoId = bundle.getString("svco_id");
            Vcl_id = bundle.getString("vcl_id");
            isAble = bundle.getBoolean("isDisable", true);
            ischecked = bundle.getString("ischecked");
            listWorkHours = bundle.getString("listWorkHours", "");
            matntypeid = bundle.getString("matntypeid", "");
            flag = bundle.getString("flag");
        }
        Constants.deleteFlag = false;
        // initView must run before initData for two reasons. setDbPartData reuses the partsAdapter
        // created in initView, and the fee and mileage set by setBaseInfoData must pass through
        // watchers that are already attached.
        initView();
        initData();
        return view;
    }
    private void initView() {
        List<String> bitmapsList = new ArrayList<>();
        for (int position = 0; position < picPathList.size(); position++) {
            Map<String, Object> map = new HashMap();
            bitmapsList.add((String) map.get(("imgurl")));

        }
        // The adapter wraps partsListModels itself, so setDbPartData can later refill that list
        // and reattach the same adapter. The callback's flag selects the column: 1 writes the
        // price, 2 writes the amount, and any other value changes nothing but still recomputes the
        // fee. Positions beyond the list are ignored.
        partsAdapter = new CheckPartsAdapter(partsListModels, this, new CheckPartsAdapter.OnTextChangeListener() {
            @Override
            public void onTextChange(int flag, int position, String text) {
                if (position < partsListModels.size()) {

                    if (flag == 1) {
                        partsListModels.get(position).setPartPrice(text);
                    } else
                        if (flag == 2) {
                        partsListModels.get(position).setPartAmount(text);
                    }
                    getPartFee();
                }
            }
        },isAble);
        partLv.setAdapter(partsAdapter);
        // Gives the list the height of all its rows. At this point the model list is still empty,
        // so the height is recomputed after the data loads.
        setListViewHeightBasedOnChildren(partLv);
        partLv.setOnItemClickListener(new PartListOnItemClick());
        disposalSituationLv.setOnItemClickListener(new FaultListOnItemClick());
        if (!watchersAdded) {
            initLayout();
            setPoint(partFeeTxt);
            watchersAdded = true;
        }
        // When editing is off, only the mileage field is disabled here. The part rows receive
        // isAble through the adapter constructor instead.
        if (isAble) {
            isEnable = true;
        } else {
            mileageEdt.setEnabled(false);
            isEnable = false;

        }
    }
    private void initLayout() {
        // 公里数最多保留两位小数,且不超过10000
        mileageEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Each setText call inside this method fires the watcher again on the new text. As a
            // result every rule is reapplied until the text stops changing.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Cuts off extra decimals. In "12.345" the dot is at index 2 with three digits
                    // after it, so the text becomes subSequence(0, 5) = "12.34" and the caret
                    // moves to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        mileageEdt.setText(s);
                        mileageEdt.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the caret placed after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    mileageEdt.setText(s);
                    mileageEdt.setSelection(2);
                }

                // A leading zero may only be followed by a dot. "05" or "012" is cut back to "0",
                // while "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mileageEdt.setText(s.subSequence(0, 1));
                        mileageEdt.setSelection(1);
                    }
                }
                if (!StringUtil.isBlank(s.toString())) {
                    // This difference is zero only when the text ends in a dot, as in "1000.". In
                    // that case the digits before the dot are compared as an integer; otherwise
                    // the whole text is read as a number.
                    if (s.length() - 1 - s.toString().indexOf(".") == 0) {
                        if (Integer.parseInt(s.subSequence(0,s.length()-1).toString()) >= 10000){
                            mileageEdt.setText(s.subSequence(0, s.length() - 1));
                            mileageEdt.setSelection(s.length() - 1);
                            return;
                        }
                    } else {
                        // Reaching 10000 drops the last character, so "10000" becomes "1000". The
                        // largest value that survives is 9999.99.
                        if (Double.valueOf(s.toString()) >= 10000.00) {
                            mileageEdt.setText(s.subSequence(0, s.length() - 1));
                            mileageEdt.setSelection(s.length() - 1);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    private List<FaultListModel> faultListModels = new ArrayList<>();
    private List<CheckPartsListModel> partsListModels = new ArrayList<>();
    private List<CheckOther> checkOtherList = new ArrayList<>();
    private List<Part> partSaveList = new ArrayList<>();
    private void initData() {
        try {
            showCheckOther = dbManager.selector(CheckOther.class).where("LOG_ID", "=", logId).findAll();
            showPartList = dbManager.selector(Part.class).where("LOG_ID", "=", logId).findAll();
            showBaseInfo = dbManager.selector(CheckReportBaseInfo.class).where("LOG_ID", "=", logId).findFirst();
            // All four cases mean neither query returned any rows, counting a null result as
            // empty. Only then are both lists hidden and the no-parts text shown.
            if ((showCheckOther == null && showPartList == null) || (showCheckOther != null && showCheckOther.size() == 0
                    && showPartList == null) || (showPartList != null && showPartList.size() == 0 && showCheckOther == null)
                    || (showPartList != null && showPartList.size() == 0 && showCheckOther != null && showCheckOther.size() == 0)) {

                disposalSituationLv.setVisibility(View.GONE);
                noPartTxt.setVisibility(View.VISIBLE);
                partLv.setVisibility(View.GONE);

            } else {
                // A non-empty fault list fills the disposal list; otherwise it is hidden.
                if (showCheckOther != null && showCheckOther.size() > 0) {
                    setDbFaultData();
                } else {
                    disposalSituationLv.setVisibility(View.GONE);
                }
                // Part rows likewise fill the part list; without them, the no-parts text replaces
                // the list.
                if (showPartList != null && showPartList.size() > 0) {
                    setDbPartData();
                } else {
                    noPartTxt.setVisibility(View.VISIBLE);
                    partLv.setVisibility(View.GONE);
                }
            }
            // Any exception from the queries or the view updates is caught below and only printed,
            // leaving whatever was already filled in.
            if (showBaseInfo != null) {
                setBaseInfoData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setBaseInfoData() {
        // The audit and axis modes also show the reference mileage row and log the report's
        // images.
        if (flag.equals("audit") || flag.equals("axis")) {
            mCankaogonglishuLinear.setVisibility(View.VISIBLE);
            setImage("");
        }
        // A blank stored fee is shown as "0". Either value then passes through the setPoint
        // watcher attached to partFeeTxt.
        if (!StringUtil.isBlank(showBaseInfo.getPartFee())) {
            partFeeTxt.setText(showBaseInfo.getPartFee());
        } else partFeeTxt.setText("0");

        // The stored mileage also passes through the mileage watcher. A value with more than two
        // decimals, or of 10000 or more, is therefore trimmed when shown.
        mileageEdt.setText(showBaseInfo.getMileage());
    }
    private void setImage(String path) {
        try {
            // Reads the images stored for this log under big category "10" and small category "1",
            // and only writes their URLs to the log.
            List<ReportImage> showReportImage = dbManager.selector(ReportImage.class).where("LOG_ID", "=", logId).and("BIG_CATEGORY_ID", "=", "10")
                    .and("SMALL_CATEGORY_ID", "=", "1").findAll();
            Log.e("图片地址", showReportImage.toString());
            for (int i = 0; i < showReportImage.size(); i++) {
                Log.e("图片地址", showReportImage.get(i).getImageUrl());
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds one FaultListModel per stored fault row, in stored order, and shows them in the
     * disposal list.
     */
    private void setDbFaultData() {
        faultListModels.clear();
        for (CheckOther fault : showCheckOther) {
            FaultListModel faultListModel = new FaultListModel();
            faultListModel.setFaultId(fault.getCategoryId());
            faultListModel.setFaultCode(fault.getFaultCode());
            faultListModel.setFaultDesc(fault.getFaultDes());
            faultListModel.setHours(fault.getWorkTime());
            faultListModel.setOccurrenceTimes(fault.getOccurrenceTimes());
            faultListModel.setResult(fault.getResultID());
            faultListModel.setOpinion(fault.getContent());
            faultListModels.add(faultListModel);
        }
        faultListAdapter = new FaultListAdapter(getActivity(), faultListModels);
        disposalSituationLv.setAdapter(faultListAdapter);
        // Sized to all of its rows, the same way as the part list.
        ListViewUtil.setListViewHeightBasedOnChildren(disposalSituationLv, faultListAdapter);
    }

    private void setDbPartData() {
        // Both lists are cleared first so that partidList stays aligned with partsListModels index
        // by index. This also prevents rows from doubling if the data is loaded again.
        partsListModels.clear();
        partidList.clear();
        for (int i = 0; i < showPartList.size(); i++) {
            Part partSave = showPartList.get(i);
            CheckPartsListModel partsListModel = new CheckPartsListModel();
            partsListModel.setPartId(partSave.getPart_id());
            partsListModel.setPartName(partSave.getPartName());
            partsListModel.setPartNumber(partSave.getPartDesignation());
            partsListModel.setPartPrice(partSave.getPartPrice());
            partsListModel.setPartAmount(partSave.getPartCount());
            partsListModels.add(partsListModel);
            partidList.add(partSave.getPart_id());
        }
        // Reattaching the adapter that already wraps partsListModels makes the list redraw with
        // the refilled rows. The height is then recomputed for the new row count.
        partLv.setAdapter(partsAdapter);
        setListViewHeightBasedOnChildren(partLv);
    }
    //根据提示内容滚动到对应的位置
    public void scrollOnui() {
        // Does nothing before the views are bound or after they are unbound, since svView is null
        // then.
        if (svView != null) {
            // Posting delays the scroll until after layout, so getTop returns the section's
            // measured position.
            svView.post(new Runnable() {
                @Override
                public void run() {
                    int toastFlag = -1;
                    // The message selects a section. The fault disposal result prompt scrolls to
                    // the fault history block, part income to the part fee row, and vehicle
                    // mileage to the mileage row. The part information prompt and any other text
                    // leave the scroll position unchanged.
                    switch (toast) {
                        case "请选择故障履历-处置结果":
                            toastFlag = 0;
                            break;
                        case "请填写零件信息":
                            toastFlag = 1;
                            break;
                        case "请填写零件收入":
                            toastFlag = 2;
                            break;
                        case "请填写车辆公里数":
                            toastFlag = 3;
                            break;
                    }
                    switch (toastFlag) {
                        case 0:
                            svView.smoothScrollTo(0, guzhanglvlichuzhiqingkuang.getTop());
                            break;
                        case 1:
                            break;
                        case 2:
                            svView.smoothScrollTo(0, partFeeRl.getTop());
                            break;
                        case 3:
                            svView.smoothScrollTo(0, chelianggonglishu.getTop());
                            break;
                    }
                }
            });
        }
    }

    private boolean verifyPartsInfo(String logId) {
        List<Part> showPartList = null;
        DbManager dbManager = x.getDb(BaseDao.getDaoConfig());
        try {
            showPartList = dbManager.selector(Part.class).where("LOG_ID", "=", logId).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (showPartList != null) {
            for (Part part : showPartList) {
                if ((!StringUtil.isBlank(part.getPartCount()) && !StringUtil.isBlank(part.getPartPrice())) || (StringUtil.isBlank(part.getPartCount()) && StringUtil.isBlank(part.getPartPrice()))) {

                } else {
                    return false;
                }
            }
        }

        return true;
    }
    // 最多保留两位小数,并去掉多余的前导0
    public void setPoint(final TextView editText){
        // Works like the mileage watcher, but has no upper bound and never moves the caret. A
        // leading zero not followed by a dot cuts the text to "0" and stops there.
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        editText.setText(s);
                    }
                }
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                }

                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s
                                .subSequence(0, 1));
                        return;
                    }
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
    public class PartListOnItemClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The tapped row's model is sent as a Serializable extra, so CheckPartsListModel must
            // be serializable for the cast to succeed. The result comes back under
            // REQUEST_CODE_PARTS.
            partSelectedPosition = position;
            Intent intent = new Intent(getActivity(), PartDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("datas", (Serializable) (partsListModels.get(position)));
            bundle.putBoolean("isDisable", isAble);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_CODE_PARTS);
        }
    }
    public class FaultListOnItemClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Same pattern for faults, sending the FaultListModel at the tapped position with
            // request code 1.
            faultSelectedPosition = position;
            Intent intent = new Intent(getActivity(), FaultDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("datas", (Serializable) (faultListModels.get(position)));
            bundle.putBoolean("isDisable", isAble);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * 计算listView的高度
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        CheckPartsAdapter listAdapter = (CheckPartsAdapter) listView.getAdapter();
        // A list with no adapter is left as it is. The cast requires a CheckPartsAdapter, which
        // holds for partLv, the only list passed here.
        if (listAdapter == null) {
            return;
        }
        // The shared helper sums the rows' natural heights plus the dividers.
        ListViewUtil.setListViewHeightBasedOnChildren(listView, listAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields through the generated binder. The cached root view
        // stays, and the next onCreateView binds it again.
        ButterKnife.unbind(this);
    }

    private void getPartFee(){
        // Sums price × amount over the part rows, skipping any row whose price or amount is blank
        // or not a number. Each value goes through Double.toString into BigDecimal, so the sum has
        // no binary rounding. For example, "12.5" and "2" give 12.5 × 2.0 = 25.00, which added to
        // the starting 0.0 shows "25.00". With no valid rows the text is "0.0".
        double price = 0.00;
        double partAmount = 0;
        BigDecimal partFee = new BigDecimal(Double.toString(0.00));
        for (int i=0;i<partsListModels.size();i++){
            String putPrice = partsListModels.get(i).getPartPrice();
            String putSum = partsListModels.get(i).getPartAmount();
            if (!StringUtil.isBlank(putPrice) && !StringUtil.isBlank(putSum)) {
                try {
                    price = Double.parseDouble(putPrice);
                    partAmount = Double.parseDouble(putSum);
                } catch (NumberFormatException e) {
                    continue;
                }
                partFee = partFee.add(new BigDecimal(Double.toString(price)).multiply(new BigDecimal(Double.toString(partAmount))));
            }
        }

        if (partFee != null) {
            partFeeTxt.setText(String.valueOf(partFee));
        } else partFeeTxt.setText("0");
    }

}
