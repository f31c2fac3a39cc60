/*
 * Lists the account's machines with pull-down refresh, pull-up paging and a machine-number search,
 * and opens a detail screen for a tapped item. Each load asks getVclList for the current page of
 * 20. On success the page is merged into equipmentListModels and shown, then one address lookup
 * for all of the page's coordinates writes descriptions into the same item objects and the list is
 * redrawn. isClear, page and hasjiazai carry state between the pull handlers and the callbacks,
 * and requestSeq keeps an address reply from an older load off the list.
 */
package zalnemex.net.kobelcouser.customermain.ui;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.util.ProgressUtil;
import zalnemex.net.kobelcouser.base.util.StringUtil;
import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.equipment.adapter.EquipmentListAdapter;
import zalnemex.net.kobelcouser.equipment.model.EquipmentResultModel;
import zalnemex.net.kobelcouser.equipment.ui.EquipmentDetilActivity;
import zalnemex.net.kobelcouser.localcache.KobelcoSharePreference;
import zalnemex.net.kobelcouser.main.model.LoationDecBean;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.utils.ToastUtil;
import zalnemex.net.kobelcouser.views.listview.ExPullToRefreshListView;
import zalnemex.net.kobelcouser.views.listview.PullToRefreshBase;

public class EquipmentFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener {

    EditText machineNumberEdt;
    ExPullToRefreshListView equipmentLv;
    ImageView searchBtn;

    /**
     * True for a pull-down refresh and false for a load-more; both callbacks read it to decide
     * between replacing the list and changing its tail. Starting true makes the first load a
     * replace.
     */
    private boolean isClear = true;

    private EquipmentListAdapter equipmentListAdapter;
    View view;

    private LayoutInflater inflater;
    private List<EquipmentResultModel.DataBean.VclListBean> equipmentListModels = new ArrayList<>();

    /***
     * 最近一次加载到的条数，以及当前页码
     */
    private int hasjiazai = 0, page = 1;

    /** Bumped for every list request so that an older address response can be recognised. */
    private int requestSeq = 0;

    public static EquipmentFragment newInstance() {
        return new EquipmentFragment();
    }

    public EquipmentFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.inflater = inflater;
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_equipmnet, null);
            machineNumberEdt= (EditText)view.findViewById(R.id.machineNumber_Edt);
            equipmentLv= (ExPullToRefreshListView)view.findViewById(R.id.equipment_lv);
            searchBtn= (ImageView)view.findViewById(R.id.search_btn);
        }
        initView();

        return view;
    }

    /***
     * 获取工程车列表
     */
    private void getEquipmentList() {
        String acntid = KobelcoSharePreference.getInstance().getLoginInfo().getData().getAcntid();
        // Incremented before sending, so an address reply begun for an earlier load now holds a
        // smaller number and is ignored.
        requestSeq++;
        String vclType = "";
        // The page size of 20 sent here must match the 20 used in the failure rollback and in
        // closeWating.
        String offset = "20";
        String pageindex = String.valueOf(page);
        // Read when the request is built, so a search uses whatever text is in the box when the
        // refresh fires.
        String cplno = machineNumberEdt.getText().toString();
        ServiceManager
                .getInstance()
                .getEquipmentService()
                .getVclList(acntid, cplno, vclType, offset, pageindex,
                        new ServiceBackObjectListener() {
                            @Override
                            public void onServiceBackObject(ServiceResult result, Object obj) {
                                if (result.isSuccess()) {
                                    EquipmentResultModel equipmentResultModel = (EquipmentResultModel) obj;
                                    List<EquipmentResultModel.DataBean.VclListBean> vcl_list = equipmentResultModel.getData().getVcl_list();
                                    hasjiazai = vcl_list.size();
                                    if (isClear) {
                                        equipmentListModels.clear();
                                    }
                                    equipmentListModels.addAll(vcl_list);
                                    equipmentListAdapter.notifyDataSetChanged();
                                    getLocationInfo(vcl_list);
                                } else if (isClear) {
                                    // A failed refresh sets page to the number of pages the kept
                                    // list fills, rounded up. For example, 45 items give
                                    // (45+19)/20 = 3, and an empty list gives 0, so the next
                                    // pull-up asks for page 1.
                                    page = (equipmentListModels.size() + 19) / 20;
                                } else {
                                    // A failed load-more undoes the increment from
                                    // onPullUpToRefresh: if page 3 fails, page goes back to 2 and
                                    // the next pull-up asks for 3 again.
                                    page--;
                                }
                                // Runs on both outcomes; after a success, getLocationInfo calls it
                                // again when its own path finishes.
                                closeWating();
                            }
                        });
    }

    /**
     * 初始化view
     */
    private void initView() {
        searchBtn.setOnClickListener(this);
        equipmentLv.setPullLoadEnabled(true);
        equipmentLv.setOnRefreshListener(this);
        equipmentLv.setFocusable(true);
        equipmentLv.setFocusableInTouchMode(true);
        equipmentLv.requestFocus();
        equipmentLv.requestFocusFromTouch();
        equipmentLv.setOnItemClickListener(this);
        equipmentListAdapter = new EquipmentListAdapter(getActivity(), equipmentListModels);
        equipmentLv.setAdapter(equipmentListAdapter);
        equipmentLv.doPullRefreshing(true, 200);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_btn:
                equipmentLv.doPullRefreshing(true, 200);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        Intent intent = new Intent(getActivity(),
                EquipmentDetilActivity.class);
        EquipmentResultModel.DataBean.VclListBean vclListBean = equipmentListModels
                .get(position);
        Bundle bundle = new Bundle();
        // putSerializable needs the item to be Serializable; it is passed under the key data.
        bundle.putSerializable("data", vclListBean);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        page = 1;
        isClear = true;
        getEquipmentList();

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        page++;
        isClear = false;
        getEquipmentList();
    }

    public void closeWating() {
        equipmentLv.onPullDownRefreshComplete();// 结束刷新状态
        equipmentLv.onPullUpRefreshComplete();
        // Load-more is turned off only when the last page had fewer than 20 items and the list is
        // not empty. Pages of 20 then 7 stop it, while a first empty result leaves it on.
        if (hasjiazai < 20 && equipmentListModels.size() > 0) {
            equipmentLv.setHasMoreData(false);
        }
        ProgressUtil.hide();
    }

    private void getLocationInfo(final List<EquipmentResultModel.DataBean.VclListBean> itemList) {
        // Captured now, while requestSeq still matches the load that produced itemList, unless
        // another load started in between.
        final int seq = requestSeq;
        if (itemList != null && itemList.size() == 0) {
            ToastUtil.makeText("无数据");
        }
        String url = "";
        if (itemList != null && itemList.size() > 0) {
            String flog = "|";
            for (EquipmentResultModel.DataBean.VclListBean mItemBean : itemList) {
                String lo, la;
                if (StringUtil.isBlank(mItemBean.getVcl_lo())) {
                    lo = "0";
                } else {
                    lo = mItemBean.getVcl_lo();
                }
                if (StringUtil.isBlank(mItemBean.getVcl_la())) {
                    la = "0";
                } else {
                    la = mItemBean.getVcl_la();
                }
                // Each item adds lo,la| with blank coordinates sent as 0. Two items give
                // 121.4,31.2|0,31.5| and the trailing bar is cut below.
                url += lo + "," + la + flog;
            }
            if (url.endsWith(flog)) {
                url = url.substring(0, url.length() - 1);
            }

            ServiceManager.getInstance().getKobelcoMainService().getLocationListInfo(url, new ServiceBackObjectListener() {
                @Override
                public void onServiceBackObject(ServiceResult result, Object obj) {
                    Log.e("位置信息", "---==" + obj);
                    try {
                        // A null reply or bad JSON throws here and is swallowed, leaving
                        // descriptions unchanged; the list update below still runs.
                        LoationDecBean bean = new Gson().fromJson(obj.toString(), LoationDecBean.class);
                        if (bean != null) {
                            if (bean.isStatus()) {
                                List<LoationDecBean.DescdataBean> descdata = bean.getDescdata();
                                if (descdata != null && descdata.size() > 0) {
                                    // Descriptions are matched to items by position, the j-th
                                    // entry to the j-th item. A reply longer than the page throws
                                    // and is caught, keeping the descriptions already set.
                                    for (int j = 0; j < descdata.size(); j++) {
                                        if (descdata.get(j) == null) {
                                            itemList.get(j).setVcl_des("");
                                        } else {
                                            itemList.get(j).setVcl_des(descdata.get(j).getDescription());
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {

                    }
                    // The check comes after the descriptions are written, so a stale reply still
                    // fills its item objects but does not change the list or the indicators.
                    if (seq != requestSeq) {
                        return;
                    }
                    if (isClear) {
                        equipmentListModels.clear();
                        // itemList holds the same objects that were added on success, so this
                        // leaves the list as exactly this page.
                        equipmentListModels.addAll(itemList);
                    } else {
                        // replace the last page's entries with the ones carrying addresses
                        int itemNo = 0;
                        int i = itemList.size();
                        while (i > 0) {
                            // Overwrites the last n slots with this page in order: with 45 entries
                            // and n = 5, slots 40 to 44 get items 0 to 4. This assumes the page is
                            // still the list's tail, which the seq check supports.
                            int newPosition =  equipmentListModels.size()-i;
                            equipmentListModels.remove(newPosition);
                            equipmentListModels.add(newPosition, itemList.get(itemNo++));
                            i--;
                        }
                    }
                    equipmentListAdapter.notifyDataSetChanged();
                    closeWating();
                }
            });
        } else {
            closeWating();
        }
    }
}
