/*
 * Shows a paged list of service records for the logged-in account, split into two tabs by the
 * shared Constants.SELECTFLAG ("1" for the check tab, "2" for the repair tab). The list is
 * filtered by a status from the radio group, plus optional dates and a client text entered in a
 * search dialog. Every load goes through initData, which reads the page from the shared
 * Constants.PAGE, fetches up to twenty rows and either replaces or extends managerModelList, the
 * one list both adapters wrap. Pull-down resets the page to 1, pull-up advances it, and
 * closeWating ends the refresh and stops further loading after a short page. A swipe menu on each
 * row deletes the record through the service and removes the row locally on success.
 */
package zalnemex.net.kobelcouser.manager.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.ButterKnife;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.util.CommonUtil;
import zalnemex.net.kobelcouser.base.util.DateDialogUtil;
import zalnemex.net.kobelcouser.base.util.ProgressUtil;
import zalnemex.net.kobelcouser.base.util.StringUtil;
import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.config.Constants;
import zalnemex.net.kobelcouser.localcache.KobelcoSharePreference;
import zalnemex.net.kobelcouser.login.model.LoginInfo;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.manager.adapter.ManagerCheckListAdapter;
import zalnemex.net.kobelcouser.manager.adapter.ManagerRepairListAdapter;
import zalnemex.net.kobelcouser.manager.listener.DateBackObjectListener;
import zalnemex.net.kobelcouser.manager.model.ManagerModel;
import zalnemex.net.kobelcouser.manager.model.ManagerParamModel;
import zalnemex.net.kobelcouser.utils.ToastUtil;
import zalnemex.net.kobelcouser.views.MyEditText;
import zalnemex.net.kobelcouser.views.listview.ExPullToRefreshListView;
import zalnemex.net.kobelcouser.views.listview.PullToRefreshBase;
import zalnemex.net.kobelcouser.views.swipemenulistview.SwipeMenu;
import zalnemex.net.kobelcouser.views.swipemenulistview.SwipeMenuCreator;
import zalnemex.net.kobelcouser.views.swipemenulistview.SwipeMenuItem;
import zalnemex.net.kobelcouser.views.swipemenulistview.SwipeMenuListView;

/**
 * 功能：服务管理
 */
public class ManagerFragment extends Fragment implements PullToRefreshBase.OnRefreshListener,SwipeMenuListView.OnMenuItemClickListener {
    TextView checkText;
    TextView repairText;
    ExPullToRefreshListView managerList;
    ImageView searchButton;


    RadioButton toConfirm;
    RadioButton toWork;
    RadioButton toExecute;
    RadioButton toAudit;
    RadioButton finish;
    RadioGroup mainTabsRg;
    View checkLine;
    View repairLine;
    LinearLayout managerFragmentLinear;


    /**
     * Holds the latest search dialog opened from the search button; each click builds a new one.
     */
    private Dialog dialog ;
    public static final int SEARCH = 0;
    public static final int RESET = 1;
    private int showFlag = RESET ;
    PopupWindow popupWindow = null;
    /**
     * Status filter sent with each list request. It is "1" to "5" from the radio buttons, or empty
     * after a tab switch, which means no status filter.
     */
    public String statusFlag = "";

    /**
     * The three filter edits exist only after showDialog has run; until then initData sends empty
     * strings. Each opening of the dialog replaces them. They keep their text after the dialog
     * closes, and later loads read the filters from them.
     */
    private MyEditText startTimeEdit;
    private MyEditText endTimeEdit;
    private MyEditText searchConditionEdit;
    View view;
    private LayoutInflater inflater;

    /**
     * Repair-tab adapter. It stays null until the repair tab is first chosen, and onMenuItemClick
     * and initData both check for that before using it.
     */
    private ManagerRepairListAdapter managerListAdapter;
    /**
     * Check-tab adapter, created in initView and again on each click of the check tab.
     */
    private ManagerCheckListAdapter managerCheckListAdapter;

    /**
     * Row count of the most recent successful page, which closeWating compares with the page size
     * of 20.
     */
    private int hasjiazai = 0;
    /**
     * The single list that both adapters show. It is cleared, refilled and trimmed in place, so
     * whichever adapter is attached sees every change.
     */
    private List<ManagerModel.DataBean.ServiceListBean> managerModelList = new ArrayList<>();
    private SwipeMenuItem swipeMenuItem;
    private AlertDialog myDialog;

    // 获取对应加载Fragment示例
    public static ManagerFragment newInstance() {
        return new ManagerFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        this.inflater = inflater;
        // The layout is inflated and initView runs only the first time. Later calls reuse the kept
        // view, so the listeners and adapter set in initView stay attached.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_manager, null);
            ButterKnife.bind(this, view);
            initView();
        }
        // Binding again is needed because onDestroyView unbinds, which nulls the view fields while
        // the view itself is kept.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Wires the list, swipe menu, tab texts and radio group once per inflated view, and starts the
     * first load.
     */
    private void initView() {
        // Enables pull-up loading, which reaches onPullUpToRefresh to fetch the next page.
        managerList.setPullLoadEnabled(true);
        managerList.setOnRefreshListener(this);

        managerList.setFocusable(true);
        managerList.setFocusableInTouchMode(true);
        managerList.requestFocus();
        managerList.requestFocusFromTouch();

        managerList.setOnMenuItemClickListener(this);

        // Every row gets one grey delete item, 80 dp wide, whose click goes to onMenuItemClick.
        managerList.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                createMenu1(menu);
            }

            private void createMenu1(SwipeMenu menu) {
                swipeMenuItem = new SwipeMenuItem(getActivity());
                swipeMenuItem.setBackground(new ColorDrawable(getResources().getColor(R.color.as_ashgray)));
                swipeMenuItem.setWidth(CommonUtil.dp2px(getActivity(), 80));
                swipeMenuItem.setTitle("删除");
                swipeMenuItem.setTitleSize(20);
                swipeMenuItem.setTitleColor(getResources().getColor(android.R.color.white));
                menu.addMenuItem(swipeMenuItem);
            }
        });
        // Requests the initial refresh. The adapter attached just below wraps managerModelList,
        // the same list that the load fills.
        managerList.doPullRefreshing(true, 200);
        managerCheckListAdapter = new ManagerCheckListAdapter(getActivity(), managerModelList);
        managerList.setAdapter(managerCheckListAdapter);


        // One listener class handles the tab texts, the search button and the radio buttons. The
        // radio buttons have no case in its switch, so status filtering is driven by the
        // checked-change listener below.
        checkText.setOnClickListener(new TabOnClickListener());
        repairText.setOnClickListener(new TabOnClickListener());
        searchButton.setOnClickListener(new TabOnClickListener());
        toConfirm.setOnClickListener(new TabOnClickListener());
        toWork.setOnClickListener(new TabOnClickListener());
        toExecute.setOnClickListener(new TabOnClickListener());
        toAudit.setOnClickListener(new TabOnClickListener());
        finish.setOnClickListener(new TabOnClickListener());


        // A change of the checked radio button empties the list and restarts from page 1 with the
        // matching status. clearCheck, called by the tab clicks, also lands here with an id of -1
        // when a button was checked. That id matches no case, so only the clear and refresh
        // happen, and statusFlag keeps the value the tab click set.
        mainTabsRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                managerModelList.clear();
                managerList.doPullRefreshing(true, 200);
                // toConfirm maps to "1", toWork to "2", toExecute to "3", toAudit to "4" and
                // finish to "5". Each case also calls initData directly, besides the refresh
                // above.
                switch (checkedId) {
                    case R.id.toConfirm:
                        statusFlag = "1";
                        Constants.PAGE = 1;
                        initData();
                        break;
                    case R.id.toWork:
                        statusFlag = "2";
                        Constants.PAGE = 1;
                        initData();
                        break;
                    case R.id.toExecute:
                        statusFlag = "3";
                        Constants.PAGE = 1;
                        initData();
                        break;
                    case R.id.toAudit:
                        statusFlag = "4";
                        Constants.PAGE = 1;
                        initData();
                        break;
                    case R.id.finish:
                        statusFlag = "5";
                        Constants.PAGE = 1;
                        initData();
                        break;
                }
            }
        });

        managerList.setOnItemClickListener(new MyOnItemClickListener());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. The inflated layout stays in the view field, so
        // onCreateView can bind it again.
        ButterKnife.unbind(this);
    }

    @Override
    public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
        // The spinner shown here is hidden in the callback, whether the delete succeeds or fails.
        ProgressUtil.show(getActivity());
        LoginInfo loginInfo = KobelcoSharePreference.getInstance().getLoginInfo();
        // position indexes managerModelList, the list the adapters display, to find the record id
        // that is sent with the account id.
        ServiceManager.getInstance().getCustomerManagerService().deleteComplain(loginInfo.getData().getAcntid(),managerModelList.get(position).getSvcc_id(), new ServiceBackObjectListener() {
            @Override
            public void onServiceBackObject(ServiceResult result, Object body) {
                ProgressUtil.hide();
                if (result.isSuccess()) {
                    ToastUtil.makeText("删除成功！");
                    // On success the row at the same position is removed and the adapter for the
                    // current tab is told. The check adapter is used for tab "1", and also
                    // whenever the repair adapter has never been created.
                    managerModelList.remove(position);
                    if (Constants.SELECTFLAG.equals("1") || managerListAdapter == null) {
                        managerCheckListAdapter.checkNotifyDataSetChanged(managerModelList);
                    } else if (Constants.SELECTFLAG.equals("2")) {
                        managerListAdapter.repairNotifyDataSetChanged(managerModelList);
                    }
                } else {
                    try {
                        // A failure body is read as JSON holding a data.fail_msg string, and a
                        // blank message falls back to the result's description. If the body lacks
                        // that shape, the JSONException is only printed and no message is shown.
                        JSONObject jsonObject1 = new JSONObject(body.toString());
                        JSONObject jsonObject2 = jsonObject1.getJSONObject("data");
                        String fail = jsonObject2.getString("fail_msg");
                        if (StringUtil.isBlank(fail)){
                            ToastUtil.makeText(result.getDesc());
                        }else{
                            ToastUtil.makeText(fail);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        return false;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down always restarts at page 1 and empties the list before loading, so the reply
        // replaces the rows.
        Constants.PAGE = 1;
        managerModelList.clear();
        initData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Pull-up moves the shared page counter on by one, and initData appends that page to the
        // rows already held.
        Constants.PAGE++;
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restyles the tab headers to match SELECTFLAG: "1" highlights the check tab and shows its
        // underline, "2" does the same for the repair tab, and any other value leaves the styling
        // as it was.
        if (Constants.SELECTFLAG.equals("1")) {
            repairText.setTextColor(getResources().getColor(R.color.font_color));
            checkText.setTextColor(getResources().getColor(R.color.title_bg_color));
            checkLine.setVisibility(View.VISIBLE);
            repairLine.setVisibility(View.GONE);
        } else if (Constants.SELECTFLAG.equals("2")) {
            repairText.setTextColor(getResources().getColor(R.color.title_bg_color));
            checkText.setTextColor(getResources().getColor(R.color.font_color));
            checkLine.setVisibility(View.GONE);
            repairLine.setVisibility(View.VISIBLE);
        }
        // Reloads the list every time the fragment resumes.
        managerList.doPullRefreshing(true, 200);
    }


    /**
     * Builds the request from the stored login, the shared tab flag and page, the status filter
     * and the dialog's filters, then fills the shared list from the reply.
     */
    private void initData() {
        ManagerParamModel managerParamModel = new ManagerParamModel();
        LoginInfo loginInfo = KobelcoSharePreference.getInstance().getLoginInfo();
        managerParamModel.setAcntid(loginInfo.getData().getAcntid());
        // A null sale id is left unset rather than sent.
        if (loginInfo.getData().getSaleid()!=null){
            managerParamModel.setSaleid(loginInfo.getData().getSaleid().toString());
        }
        managerParamModel.setUserid(loginInfo.getData().getUserid());
        managerParamModel.setUserrole(loginInfo.getData().getUserrole());
        managerParamModel.setSvcc_type(Constants.SELECTFLAG);
        managerParamModel.setSvcc_status(statusFlag);
        managerParamModel.setPage(String.valueOf(Constants.PAGE));
        // The page size of 20 is the same number that closeWating compares the reply size with, so
        // the two must change together.
        managerParamModel.setPage_size(String.valueOf(20));
        // The three edits are null until the search dialog has been opened, so empty filters are
        // sent before that.
        if(startTimeEdit!=null){
            managerParamModel.setH_date_a(startTimeEdit.getText().toString());
        }else{
            managerParamModel.setH_date_a("");
        }
        if(endTimeEdit!=null){
            managerParamModel.setH_date_b(endTimeEdit.getText().toString());
        }else{
            managerParamModel.setH_date_b("");
        }
        if(searchConditionEdit!=null){
            managerParamModel.setVcl_clnt(searchConditionEdit.getText().toString());
        }else{
            managerParamModel.setVcl_clnt("");
        }

        // The reply handler reads Constants.SELECTFLAG and Constants.PAGE when it runs, not when
        // the request was made.
        ServiceManager.getInstance().getManagerService().getManagerList(managerParamModel, new ServiceBackObjectListener() {
            @Override
            public void onServiceBackObject(ServiceResult result, Object body) {
                if (result.isSuccess()) {
                    ManagerModel managerModel = (ManagerModel) body;
                    // Records how many rows this page returned, for closeWating's short-page
                    // check.
                    hasjiazai = managerModel.getData().getService_list().size();
                    switch (Constants.SELECTFLAG) {
                        case "1":
                            // Page 1 replaces the rows and later pages append. For example, page 1
                            // with 20 rows and then page 2 with 7 rows gives 27 rows. A SELECTFLAG
                            // other than "1" or "2" discards the reply.
                            if (Constants.PAGE == 1){
                                managerModelList.clear();
                                managerModelList.addAll(managerModel.getData().getService_list());
                            }else{
                                managerModelList.addAll(managerModel.getData().getService_list());
                            }
                            if (managerCheckListAdapter!=null){
                                managerCheckListAdapter.notifyDataSetChanged();
                            }
                            break;
                        case "2":

                            if (Constants.PAGE == 1){
                                managerModelList.clear();
                                managerModelList.addAll(managerModel.getData().getService_list());
                            }else{
                                managerModelList.addAll(managerModel.getData().getService_list());
                            }
                            if (managerListAdapter!= null){
                                managerListAdapter.notifyDataSetChanged();
                            }
                            break;
                    }
                }else{
                    ToastUtil.makeText(result.getDesc());
                }
                // Runs after success and failure alike, so the pull indicators are released either
                // way.
                closeWating();
            }
        });
    }

    /**
     * 搜索弹窗方法
     */
    private Dialog showDialog() {
        View mview = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_manager_search, null);
        final AlertDialog mydialog = new AlertDialog.Builder(getActivity()).create();
        mydialog.setView(mview);
        // The dialog is shown before its views are looked up; the views are reachable through
        // mview, the layout given to setView.
        mydialog.show();
        TextView searchView = (TextView) mview.findViewById(R.id.search);
        TextView resetView = (TextView) mview.findViewById(R.id.reset);
        ImageButton timeStartButton = (ImageButton) mview.findViewById(R.id.time_start);
        ImageButton timeStopButton = (ImageButton) mview.findViewById(R.id.time_stop);
        // Each opening points the three filter fields at this dialog's edits and prefills them
        // from the values saved under "condition", "startTime" and "endTime".
        searchConditionEdit = (MyEditText) mview.findViewById(R.id.search_edit);
        searchConditionEdit.setText(KobelcoSharePreference.getInstance().getStringValue("condition"));
        startTimeEdit = (MyEditText) mview.findViewById(R.id.time_start_edit);
        startTimeEdit.setText(KobelcoSharePreference.getInstance().getStringValue("startTime"));
        endTimeEdit = (MyEditText) mview.findViewById(R.id.time_stop_edit);
        endTimeEdit.setText(KobelcoSharePreference.getInstance().getStringValue("endTime"));

        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search saves the entered values, closes the dialog and reloads. The load reads
                // the edits' text directly, while the saved values only refill the next dialog.
                KobelcoSharePreference.getInstance().setStringValue("startTime", startTimeEdit.getText().toString());
                KobelcoSharePreference.getInstance().setStringValue("endTime", endTimeEdit.getText().toString());
                KobelcoSharePreference.getInstance().setStringValue("condition", searchConditionEdit.getText().toString());
                mydialog.dismiss();
                managerModelList.clear();
                managerList.doPullRefreshing(true, 200);
            }
        });

        // Reset empties the edits and the saved values but does not reload; the cleared filters
        // take effect at the next load.
        resetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchConditionEdit.setText("");
                startTimeEdit.setText("");
                endTimeEdit.setText("");
                KobelcoSharePreference.getInstance().remove("startTime");
                KobelcoSharePreference.getInstance().remove("endTime");
                KobelcoSharePreference.getInstance().remove("condition");

            }
        });

        // The date buttons go through TabOnClickListener, whose time_start and time_stop cases
        // open a date picker for the matching edit.
        timeStartButton.setOnClickListener(new TabOnClickListener());
        timeStopButton.setOnClickListener(new TabOnClickListener());
        return mydialog;
    }

    /**
     * The time picker in the inflated layout is hidden and the layout is not shown here; the date
     * choice comes from DateDialogUtil.
     */
    private void showTimePicker(final MyEditText editText) {
        View view = View.inflate(getActivity(), R.layout.time_picker, null);
        TimePicker mTimePicker = (TimePicker) view
                .findViewById(R.id.new_act_time_picker);
        mTimePicker.setVisibility(View.GONE);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The dialog's starting text is today's year, month and day, joined with the localized
        // unit strings.
        String initDateTime = (year) + getString(R.string.year)
                + (month) + getString(R.string.mon)
                + day + getString(R.string.day);
        DateDialogUtil dialog = new DateDialogUtil(getActivity(), initDateTime);
        dialog.datePicKDialog(new DateBackObjectListener() {
            @Override
            public void onServiceBackObject(String s) {
                // A picked date more than six months from today is rejected with a message and
                // leaves the edit unchanged. Otherwise the edit gets the date string exactly as
                // returned.
                if (isMoreThanSix(s)){
                    ToastUtil.makeText("只能显示六个月内的数据");
                }else{
                    editText.setText(s);
                }
            }
        });
    }

    /**
     * Shared click handler for the tab headers, the search button and the dialog's date buttons.
     * Ids without a case, such as the radio buttons, are ignored.
     */
    class TabOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.search_button:
                    dialog = showDialog();
                    break;
                case R.id.check_text:
                    // Both tab cases drop the saved and entered search values, reset the status filter and the
                    // page, and attach a new adapter over the shared list.
                    mainTabsRg.clearCheck();
                    KobelcoSharePreference.getInstance().remove("startTime");
                    KobelcoSharePreference.getInstance().remove("endTime");
                    KobelcoSharePreference.getInstance().remove("condition");
                    // showDialog sets the three edits together, so checking one is enough to know
                    // that all three exist.
                    if (searchConditionEdit != null) {
                        searchConditionEdit.setText("");
                        startTimeEdit.setText("");
                        endTimeEdit.setText("");
                    }
                    Constants.SELECTFLAG = "1";
                    Constants.PAGE = 1;
                    statusFlag = "";
                    mainTabsRg.clearCheck();
                    repairText.setTextColor(getResources().getColor(R.color.font_color));
                    checkText.setTextColor(getResources().getColor(R.color.title_bg_color));
                    checkLine.setVisibility(View.VISIBLE);
                    repairLine.setVisibility(View.GONE);
                    // The refresh reloads with SELECTFLAG "1" and an empty status, and the new
                    // adapter then wraps the same shared list.
                    managerList.doPullRefreshing(true, 200);
                    managerCheckListAdapter = new ManagerCheckListAdapter(getActivity(), managerModelList);
                    managerList.setAdapter(managerCheckListAdapter);
                    break;
                case R.id.repair_text:
                    mainTabsRg.clearCheck();
                    KobelcoSharePreference.getInstance().remove("startTime");
                    KobelcoSharePreference.getInstance().remove("endTime");
                    KobelcoSharePreference.getInstance().remove("condition");
                    // This branch also empties the list itself before the reload.
                    managerModelList.clear();
                    if (searchConditionEdit != null) {
                        searchConditionEdit.setText("");
                        startTimeEdit.setText("");
                        endTimeEdit.setText("");
                    }
                    Constants.SELECTFLAG = "2";
                    Constants.PAGE = 1;
                    statusFlag = "";
                    mainTabsRg.clearCheck();
                    repairText.setTextColor(getResources().getColor(R.color.title_bg_color));
                    checkText.setTextColor(getResources().getColor(R.color.font_color));
                    checkLine.setVisibility(View.GONE);
                    repairLine.setVisibility(View.VISIBLE);
                    managerList.doPullRefreshing(true, 200);
                    // A new repair adapter is created on every switch to this tab; until the first
                    // switch it stays null.
                    managerListAdapter = new ManagerRepairListAdapter(getActivity(), managerModelList);
                    managerList.setAdapter(managerListAdapter);
                    break;
                case R.id.time_start:
                    showTimePicker(startTimeEdit);
                    break;
                case R.id.time_stop:
                    showTimePicker(endTimeEdit);
                    break;
            }
        }
    }

    /**
     * Ends both pull indicators, then stops pull-up loading when the last page held fewer than 20
     * rows and the list is not empty. For example, a page of 13 rows with rows already shown turns
     * further loading off, while an empty list leaves the flag untouched.
     */
    public void closeWating() {
        managerList.onPullDownRefreshComplete();
        managerList.onPullUpRefreshComplete();
        if (hasjiazai < 20 && managerModelList.size() > 0) {
            managerList.setHasMoreData(false);
        }
    }

    /**
     * Every row opens TimeAxisActivity; the clicked position and row are not passed to it.
     */
    class MyOnItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(getActivity(), TimeAxisActivity.class);
            startActivity(intent);
        }
    }

    // 所选日期与当前日期相差是否超过六个月
    public boolean isMoreThanSix(String dateString) {

        int monthDiff = 0;

        Calendar now = Calendar.getInstance();

        int mYear = now.get(Calendar.YEAR);
        int mMonth = now.get(Calendar.MONTH);
        int mDay = now.get(Calendar.DAY_OF_MONTH);

        // Parses yyyy-MM-dd. If parsing fails, cal keeps the current time, the difference comes
        // out as zero and the result is false.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd");

        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(simpleDateFormat.parse(dateString));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The gap counts calendar months between the two dates, ignoring days. It is taken as
        // absolute, so past and future dates are treated alike.
        int month = mMonth - (cal.get(Calendar.MONTH));
        int year = mYear - (cal.get(Calendar.YEAR));
        int day = cal.get(Calendar.DAY_OF_MONTH);

        monthDiff = (year * 12 + month);
        // Exactly six months apart counts as more when the picked day of the month is before
        // today's. For example, if today is the 20th, a date six months away on the 10th gives 6
        // with 10 < 20, so true; the 25th of that month gives false, and a seven-month gap gives
        // true whatever the day.
        if (Math.abs(monthDiff) > 6 || (Math.abs(monthDiff) == 6 && day < mDay))
            return true;
        else
            return false;
    }
    /**
     * Public hook that reloads the list through a pull-down refresh.
     */
    public void mainRefrush() {
        managerList.doPullRefreshing(true, 200);
    }


}
