/*
 * Lists a customer's service records in two tabs, check (type 1) and repair (type 2), and fetches
 * them from the server 20 rows a page. The search filters (machine number, start day, end day)
 * live in KobelcoSharePreference under "machineNo", "timeStart" and "timeStop"; every request
 * reads them from there, and the search dialog writes them there. Pull-down and pull-up on the
 * list call initData. Its callback replaces or extends the shared serviceList according to
 * isClear, and closeWating then ends the refresh. Swiping a row offers a delete that removes the
 * row once the server confirms, and tapping a row opens TimeAxisActivity for it.
 */
package zalnemex.net.kobelcouser.customermain.ui;

import android.annotation.SuppressLint;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.io.Serializable;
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
import zalnemex.net.kobelcouser.customermanager.adapter.ManagerCheckAdapter;
import zalnemex.net.kobelcouser.customermanager.adapter.ManagerRepairAdapter;
import zalnemex.net.kobelcouser.localcache.KobelcoSharePreference;
import zalnemex.net.kobelcouser.login.model.LoginInfo;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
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
 * The fragment is its own click, refresh and swipe-menu listener, so one onClick serves the tab
 * texts, the search button and the two date buttons inside the search dialog.
 */
public class ManagerFragment extends Fragment implements View.OnClickListener, PullToRefreshBase.OnRefreshListener, SwipeMenuListView.OnMenuItemClickListener {

    @Bind(R.id.check_text)
    TextView checkText;

    @Bind(R.id.repair_text)
    TextView repairText;

    @Bind(R.id.search_button)
    ImageView searchButton;

    @Bind(R.id.manager_list_view)
    ExPullToRefreshListView managerListView;

    @Bind(R.id.check_line)
    View checkLine;
    @Bind(R.id.check_tab)
    RelativeLayout checkTab;
    @Bind(R.id.repair_line)
    View repairLine;

    @Bind(R.id.repair_tab)
    RelativeLayout repairTab;
    @Bind(R.id.switch_tab)
    LinearLayout switchTab;

    View view;

    private ManagerRepairAdapter repairAdapter;
    private ManagerCheckAdapter checkAdapter;
    private SwipeMenuItem swipeMenuItem;
    private LayoutInflater inflater;
    /**
     * 1 selects the check tab and 2 the repair tab. It picks both the svcc_type sent and the
     * adapter that gets refreshed; any other value sets no type and refreshes no adapter.
     */
    private int showFlag = 1;
    private Dialog dialog;
    /**
     * The page number sent, counted from 1. Load-more raises it before the request, and a failed
     * request lowers it again.
     */
    private int page = 1;
    /**
     * Filled by initData from the stored login and later used by deleteReport, so a delete needs
     * at least one request made first.
     */
    private String acntid = "";

    private MyEditText searchConditionEdit;
    private MyEditText startTimeEdit;
    private MyEditText endTimeEdit;
    /**
     * These keep the dialog's texts from the last search, but requests read the preference values,
     * not these fields.
     */
    private String machineNumber = "";
    private String timeStart = "";
    private String timeStop = "";

    /**
     * Both adapters are built over this same list object, so clearing it empties whichever tab is
     * on screen.
     */
    private List<ManagerModel.DataBean.ServiceListBean> serviceList = new ArrayList<>();
    /**
     * Row count of the latest successful page, which closeWating compares with the page size of
     * 20.
     */
    private int hasjiazai = 0;

    /**
     * True makes the next successful response replace the list; load-more sets it false so pages
     * are appended.
     */
    private boolean isClear = true;//是否需要clear

    public static ManagerFragment newInstance() {
        ManagerFragment managerFragment = new ManagerFragment();
        return managerFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.inflater = inflater;
        // The inflated view is cached, so initView and its listeners run only once even when the
        // fragment's view is created again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_customer_manager, null);
            ButterKnife.bind(this, view);
            initView();
        }
        // Binding is repeated on every call because onDestroyView unbinds the fields while the
        // cached view is kept.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Builds the request for tab flag at the current page; the success and failure paths both end
     * in closeWating.
     */
    private void initData(int flag) {


        ManagerParamModel managerParamModel = new ManagerParamModel();
        // Needs a stored login, since its data is read without a null check.
        LoginInfo loginInfo = KobelcoSharePreference.getInstance().getLoginInfo();
        acntid = loginInfo.getData().getAcntid();
        managerParamModel.setAcntid(acntid);
        managerParamModel.setUserrole("5");
        managerParamModel.setUserid(loginInfo.getData().getUserid());
        managerParamModel.setSaleid("");
        managerParamModel.setVcl_clnt(KobelcoSharePreference.getInstance().getStringValue("machineNo"));
        if (flag == 1) {//点检
            managerParamModel.setSvcc_type("1");
        } else if (flag == 2) {//修理
            managerParamModel.setSvcc_type("2");
        }
        managerParamModel.setSvcc_status("");
        managerParamModel.setH_date_a(KobelcoSharePreference.getInstance().getStringValue("timeStart"));
        managerParamModel.setH_date_b(KobelcoSharePreference.getInstance().getStringValue("timeStop"));
        // The page size must match the 20 that closeWating uses to decide there is no more data.
        managerParamModel.setPage_size("20");//每页条数
        managerParamModel.setPage(page + "");//页数


        ServiceManager.getInstance().getManagerService().getManagerList(managerParamModel, new ServiceBackObjectListener() {

            @Override
            public void onServiceBackObject(ServiceResult backState, Object json) {
                if (backState.isSuccess()) {
                    if (isClear) {
                        serviceList.clear();
                    }
                    ManagerModel managerModel = (ManagerModel) json;
                    // Counted before the merge, so it is the size of this page alone and not of
                    // the whole list.
                    hasjiazai = managerModel.getData().getService_list().size();
                    serviceList.addAll(managerModel.getData().getService_list());
                    flushAdapter(showFlag);
                } else {
                    ToastUtil.makeText(backState.getDesc());
                    // Undoes the page++ of a load-more so the next attempt asks for the same page.
                    // After a failed pull-down, page drops from 1 to 0, and the next load-more
                    // asks for page 1 again.
                    page--;
                }
                closeWating();
            }
        });


    }

    /**
     * 下拉刷新
     *
     * @param refreshView
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // A pull-down starts over: page 1, load-more allowed again, and the list emptied and
        // redrawn empty before the request goes out.
        page = 1;
        managerListView.setHasMoreData(true);
        isClear = true;
        serviceList.clear();
        flushAdapter(showFlag);
        initData(showFlag);
    }

    /**
     * 上拉加载更多
     *
     * @param refreshView
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The next page is appended because isClear is false.
        page++;
        isClear = false;
        initData(showFlag);
    }


    /**
     * Puts a new adapter for the tab over serviceList on the list view. Only the check branch
     * clears the list here; each caller also clears it first.
     */
    private void instance(int flag) {


        if (flag == 1) {
            serviceList.clear();
            checkAdapter = new ManagerCheckAdapter(getActivity(), serviceList);
            managerListView.setAdapter(checkAdapter);
        } else if (flag == 2) {
            repairAdapter = new ManagerRepairAdapter(getActivity(), serviceList);
            managerListView.setAdapter(repairAdapter);
        }
    }


    /**
     * The adapter for flag must already exist, so instance has to run for that tab first, as
     * onResume and the tab clicks do.
     */
    private void flushAdapter(int flag) {
        if (flag == 1) {
            checkAdapter.notifyDataSetChanged();
        } else if (flag == 2) {
            repairAdapter.notifyDataSetChanged();
        }
    }

    private void initView() {

        checkText.setOnClickListener(this);
        repairText.setOnClickListener(this);
        searchButton.setOnClickListener(this);


        // Turns on pull-up loading, which leads to onPullUpToRefresh.
        managerListView.setPullLoadEnabled(true);
        managerListView.setOnRefreshListener(this);
        managerListView.setFocusable(true);
        managerListView.setFocusableInTouchMode(true);
        managerListView.requestFocus();
        managerListView.requestFocusFromTouch();
        managerListView.setOnItemClickListener(new managerListOnItemClickListener());
        managerListView.setOnMenuItemClickListener(this);
        managerListView.setMenuCreator(new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item

                createMenu1(menu);
            }

            // Each row's menu gets one grey delete item, 80dp wide. The swipeMenuItem field is
            // overwritten for every menu created.
            private void createMenu1(SwipeMenu menu) {
                swipeMenuItem = new SwipeMenuItem(getActivity());
                // set item background
                swipeMenuItem.setBackground(new ColorDrawable(getResources()
                        .getColor(R.color.as_ashgray)));
                // set item width
                swipeMenuItem.setWidth(CommonUtil.dp2px(getActivity(), 80));


                // set item title
                swipeMenuItem.setTitle("删除");
                // set item title fontsize
                swipeMenuItem.setTitleSize(20);
                // set item title font color
                swipeMenuItem.setTitleColor(getResources().getColor(
                        android.R.color.white));
                // add to menu
                menu.addMenuItem(swipeMenuItem);
            }

        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Switching tabs empties the list, starts a pull refresh, and only then sets showFlag
            // and installs that tab's adapter before changing the tab colours.
            case R.id.check_text:
                serviceList.clear();
                isClear = true;
                managerListView.doPullRefreshing(true, 200);
                showFlag = 1;
                instance(showFlag);
                repairText.setTextColor(getResources().getColor(R.color.font_color));
                checkText.setTextColor(getResources().getColor(R.color.title_bg_color));
                checkLine.setVisibility(View.VISIBLE);
                repairLine.setVisibility(View.GONE);
                break;
            case R.id.repair_text:
                serviceList.clear();
                isClear = true;
                managerListView.doPullRefreshing(true, 200);
                showFlag = 2;
                instance(showFlag);
                repairText.setTextColor(getResources().getColor(R.color.title_bg_color));
                checkText.setTextColor(getResources().getColor(R.color.font_color));
                checkLine.setVisibility(View.GONE);
                repairLine.setVisibility(View.VISIBLE);
                break;
            case R.id.search_button:
                dialog = showDialog();
                break;
            // These two ids belong to the buttons inside the search dialog, which showDialog wires
            // to this fragment.
            case R.id.time_start:
                showTimePicker(startTimeEdit);
                break;
            case R.id.time_stop:
                showTimePicker(endTimeEdit);
                break;
        }
    }

    /**
     * Fills the three inputs from the saved preferences. Search stores them and reloads from page
     * 1; Reset empties the inputs and removes the keys, but loads nothing.
     */
    private Dialog showDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_customer_manager_search, null);
        AlertDialog mydialog = new AlertDialog.Builder(getActivity()).create();
        mydialog.setView(view);
        mydialog.show();
        TextView searchView = (TextView) view.findViewById(R.id.search);
        TextView restView = (TextView) view.findViewById(R.id.reset);
        ImageButton startTime = (ImageButton) view.findViewById(R.id.time_start);
        ImageButton stopTime = (ImageButton) view.findViewById(R.id.time_stop);
        searchConditionEdit = (MyEditText) view.findViewById(R.id.search_edit);
        startTimeEdit = (MyEditText) view.findViewById(R.id.time_start_edit);
        endTimeEdit = (MyEditText) view.findViewById(R.id.time_stop_edit);


        searchConditionEdit.setText(KobelcoSharePreference.getInstance().getStringValue("machineNo"));
        startTimeEdit.setText(KobelcoSharePreference.getInstance().getStringValue("timeStart"));
        endTimeEdit.setText(KobelcoSharePreference.getInstance().getStringValue("timeStop"));
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mydialog.dismiss();
                machineNumber = searchConditionEdit.getText().toString();
                timeStart = startTimeEdit.getText().toString();
                timeStop = endTimeEdit.getText().toString();
                // Saved before initData runs, because the request reads the filters from
                // preferences, not from these fields.
                KobelcoSharePreference.getInstance().setStringValue("machineNo", machineNumber);
                KobelcoSharePreference.getInstance().setStringValue("timeStart", timeStart);
                KobelcoSharePreference.getInstance().setStringValue("timeStop", timeStop);
                // Besides starting the list's pull refresh, this loads page 1 directly through
                // initData.
                managerListView.doPullRefreshing(true, 200);
                serviceList.clear();
                isClear = true;
                page = 1;

                initData(showFlag);

            }
        });
        restView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchConditionEdit.setText("");
                startTimeEdit.setText("");
                endTimeEdit.setText("");
                KobelcoSharePreference.getInstance().remove("machineNo");
                KobelcoSharePreference.getInstance().remove("timeStart");
                KobelcoSharePreference.getInstance().remove("timeStop");
            }
        });

        startTime.setOnClickListener(this);
        stopTime.setOnClickListener(this);

        return mydialog;
    }


    /**
     * Opens a date picker that starts on today. A picked "yyyy-MM-dd" day goes into editText
     * unless isMoreThanSix rejects it, in which case only a toast is shown.
     */
    private void showTimePicker(final MyEditText editText) {

        @SuppressLint("InflateParams") View timeView = View.inflate(
                getActivity(), R.layout.time_picker, null);
        TimePicker mTimePicker = (TimePicker) timeView
                .findViewById(R.id.new_act_time_picker);

        mTimePicker.setVisibility(View.GONE);

        final Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);

        int mMonth = calendar.get(Calendar.MONTH);
        // 开月-1 获得12月2日的月份时为11……
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Only the three numbers matter to DateDialogUtil, which takes the month counted from 0
        // just as Calendar.MONTH gives it here.
        String strStartTime = mYear + getString(R.string.year) + mMonth
                + getString(R.string.mon) + mDay
                + getString(R.string.day);


        DateDialogUtil dateUtil = new DateDialogUtil(getActivity(),
                strStartTime);
        dateUtil.datePicKDialog(new DateBackObjectListener() {

            @Override
            public void onServiceBackObject(String result) {

                if (isMoreThanSix(result)) {
                    ToastUtil.makeText("只能显示六个月内的数据！");
                } else {
                    editText.setText(result);
                }
            }
        });

    }


    // 判断是否大于六个月
    public boolean isMoreThanSix(String strStartTime) {

        boolean isMoreThanSix = false;

        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);

        int mMonth = calendar.get(Calendar.MONTH);
        // 开月-1 获得12月2日的月份时为11……
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);


        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar scalendar = Calendar.getInstance();
        try {
            // A text that doesn't parse leaves scalendar at now, so the difference is 0 and the
            // result is false.
            scalendar.setTime(sdf.parse(strStartTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int mcalendar = calendar.get(Calendar.MONTH);
        int sMonth = scalendar.get(Calendar.MONTH);
        // The year is kept multiplied by 12 and divided back on the next step.
        int sYear = scalendar.get(Calendar.YEAR) * 12;
        int sDay = scalendar.get(Calendar.DAY_OF_MONTH);


        // Positive when the given day lies in an earlier month. Example: today is the 10th of
        // month index 7 and the pick is the 5th of month index 1 in the same year, so cha is 7 - 1
        // + 0 = 6. Then 5 < 10 gives true, while picking the 15th gives false.
        int cha = mcalendar - sMonth + (mYear - sYear / 12) * 12;
        int Abscha = Math.abs(cha);

        if (Abscha > 6) {
            isMoreThanSix = true;
        } else if (Abscha == 6) {
            // At exactly six months, only the day of the month decides. A past day earlier than
            // today's, or a future day later than today's, counts as too far.
            if (cha > 0 ? sDay < mDay : sDay > mDay) {
                isMoreThanSix = true;
            }
        }

        return isMoreThanSix;
    }


    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {

        deleteReport(position);
        return false;
    }

    /**
     * 删除
     */
    private void deleteReport(final int position) {
        // The dialog stays up until the server answers, and the callback hides it on either
        // outcome.
        ProgressUtil.show(getActivity());
        // The row at position is captured when the menu is clicked. The row
        // is removed only after the server confirms.
        final ManagerModel.DataBean.ServiceListBean item = serviceList.get(position);
        ServiceManager.getInstance().getCustomerManagerService().deleteComplain(acntid, item.getSvcc_id(), new ServiceBackObjectListener() {

            @Override
            public void onServiceBackObject(ServiceResult backState,
                                            Object json) {
                ProgressUtil.hide();

                if (backState.isSuccess()) {
                    ToastUtil.makeText("删除成功！");
                    // The row is removed by reference, so rows added or removed during the request
                    // don't change which one goes.
                    serviceList.remove(item);
                    if (showFlag == 1) {
                        checkAdapter.checkNotifyDataSetChanged(serviceList);
                    } else if (showFlag == 2) {
                        repairAdapter.repairNotifyDataSetChanged(serviceList);
                    }
                } else {
                    try {
                        // On failure the body must be JSON with a "data" object holding
                        // "fail_msg"; if it isn't, the exception is only logged and no toast
                        // appears.
                        JSONObject jsonObject = new JSONObject(json.toString());
                        JSONObject data = jsonObject.getJSONObject("data");
                        String fail_msg = data.getString("fail_msg");
                        if (StringUtil.isBlank(fail_msg)) {
                            ToastUtil.makeText(backState.getDesc());
                        } else {
                            ToastUtil.makeText(fail_msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }


    /**
     * Ends both refresh indicators and hides the progress dialog. It does nothing once
     * managerListView is null, as it is after the view is unbound.
     */
    public void closeWating() {

        if (managerListView != null) {
            managerListView.onPullDownRefreshComplete();
            managerListView.onPullUpRefreshComplete();
            // An empty list never turns load-more off, even when the last page came back short.
            if (hasjiazai < 20 && serviceList.size() > 0) { //加载总数小于20，说明没有更多数据了。
                managerListView.setHasMoreData(false);
            }
            ProgressUtil.hide();
        }
    }

    /**
     * Every resume, including a return from TimeAxisActivity, rebuilds the current tab's adapter
     * over a cleared list and starts a fresh pull refresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        serviceList.clear();
        isClear = true;

        instance(showFlag);
        managerListView.doPullRefreshing(true, 200);
    }

    /**
     * Opens TimeAxisActivity with the tapped row under the key "data". The row has to be
     * Serializable at runtime, because the cast is unchecked.
     */
    class managerListOnItemClickListener implements AdapterView.OnItemClickListener {


        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            Intent intent = new Intent(getActivity(), TimeAxisActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", (Serializable) serviceList.get(position));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
