package zalnemex.net.kobelcouser.manager.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.util.ProgressUtil;
import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.manager.model.ManagerModel;
import zalnemex.net.kobelcouser.manager.ui.AuditActivity;
import zalnemex.net.kobelcouser.manager.ui.WorkInfoActivity;
import zalnemex.net.kobelcouser.utils.ToastUtil;
import zalnemex.net.kobelcouser.views.ConfirmDialog;
import zalnemex.net.kobelcouser.views.swipemenulistview.BaseSwipListAdapter;

/**
 * 管理员主界面检定列表Adapter
 */
public class ManagerCheckListAdapter extends BaseSwipListAdapter {
    /**
     * Adapter for the manager's check list. Each row shows its action buttons and status images
     * according to the item's status and substatus codes.
     */
    private Context mContext;
    private LayoutInflater mInflater;
    private List<ManagerModel.DataBean.ServiceListBean> list = new ArrayList<ManagerModel.DataBean.ServiceListBean>();
    ConfirmDialog confirmDialog;
    PopupWindow popupWindow = null;
    private String confirmInfo = "";
    private String repairId;
    private String status = "";
    private String substatus = "";
    public ManagerCheckListAdapter(Context mContext, List<ManagerModel.DataBean.ServiceListBean> list) {

        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(rowLayout(), null);
            holder.machineNo = convertView.findViewById(R.id.machineNo);
            holder.userName = convertView.findViewById(R.id.userName);
            holder.checkType = convertView.findViewById(R.id.checkType);
            holder.equipmentAddress = convertView.findViewById(R.id.equipmentAddress);
            holder.expectedDate = convertView.findViewById(R.id.expectedDate);
            holder.confirmText = convertView.findViewById(R.id.confirmWork);
            holder.turnText = convertView.findViewById(R.id.turnWork);
            holder.noWorkText = convertView.findViewById(R.id.noWork);
            holder.cancelWorkText = convertView.findViewById(R.id.cancelWork);
            holder.auditText = convertView.findViewById(R.id.auditWork);
            holder.workText = convertView.findViewById(R.id.work);
            holder.refuseText = convertView.findViewById(R.id.refuse);
            holder.taskIdText = convertView.findViewById(R.id.taskId);
            holder.smallStatusView = convertView.findViewById(R.id.smallState);
            holder.smallStatusImageView = convertView.findViewById(R.id.smallStateImage);
            holder.bigStateImageView = convertView.findViewById(R.id.bigState);
            holder.arriveTimeView = convertView.findViewById(R.id.arriveTime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each action button carries its row position under R.string.work_tag so the one shared
        // MyClickListener can find the item. This is set on every bind because recycled views move
        // between positions.
        holder.noWorkText.setTag(R.string.work_tag, position);
        holder.workText.setTag(R.string.work_tag, position);
        holder.turnText.setTag(R.string.work_tag, position);
        holder.cancelWorkText.setTag(R.string.work_tag, position);
        holder.confirmText.setTag(R.string.work_tag, position);
        holder.refuseText.setTag(R.string.work_tag, position);
        holder.auditText.setTag(R.string.work_tag, position);
        // All three status images start hidden. Below, only the branch for the item's status turns
        // back on what it needs, so a recycled row does not keep images from its earlier item.
        holder.bigStateImageView.setVisibility(View.GONE);
        holder.smallStatusView.setVisibility(View.GONE);
        holder.smallStatusImageView.setVisibility(View.GONE);
        holder.machineNo.setText(list.get(position).getVcl_no());
        holder.userName.setText(list.get(position).getClnt_name());
        holder.equipmentAddress.setText(list.get(position).getVcl_des());
        holder.checkType.setText(typeText(list.get(position)));
        // An am_pm of "1" appends morning (上午) and "2" appends afternoon (下午) to the expected
        // date. Any other value shows the date alone.
        if (list.get(position).getAm_pm().equals("1")) {
            holder.expectedDate.setText(list.get(position).getH_date() + "上午");
        } else {
            if (list.get(position).getAm_pm().equals("2")) {
                holder.expectedDate.setText(list.get(position).getH_date() + "下午");
            } else {
                holder.expectedDate.setText(list.get(position).getH_date());
            }
        }
        // The arrival line appears only when both title and time are non-null and non-empty. For
        // example, title "到达" and time "10:30" show "到达：10:30" with a full-width colon.
        if ((null == list.get(position).getLasttitle() || list.get(position).getLasttitle().equals(""))) {
            holder.arriveTimeView.setVisibility(View.GONE);
        } else {
            if (null == list.get(position).getLasttime() || list.get(position).getLasttime().equals("")) {
                holder.arriveTimeView.setVisibility(View.GONE);
            } else {
                holder.arriveTimeView.setVisibility(View.VISIBLE);
                holder.arriveTimeView.setText(list.get(position).getLasttitle() + "：" + list.get(position).getLasttime());
            }


        }
        holder.taskIdText.setText(list.get(position).getSvcc_no());
        repairId = list.get(position).getSvcc_id();
        status = list.get(position).getStatus();
        substatus = list.get(position).getSubstatus();
        // Status codes: 1 to confirm, 2 to dispatch, 3 to execute, 4 to audit, 5 finished. The
        // values are distinct, so at most one of these blocks runs, and each one shows its own
        // buttons and hides the rest.
        if (list.get(position).getStatus().equals("1")) {
            //待确认
            holder.confirmText.setVisibility(View.VISIBLE);
            // A new listener is made on each bind. It takes the row from the view's tag, not from
            // this position.
            holder.confirmText.setOnClickListener(new MyClickListener());
            holder.noWorkText.setVisibility(View.VISIBLE);
            holder.noWorkText.setOnClickListener(new MyClickListener());
            holder.turnText.setVisibility(View.GONE);
            holder.cancelWorkText.setVisibility(View.GONE);
            holder.auditText.setVisibility(View.GONE);
            holder.workText.setVisibility(View.GONE);
            holder.refuseText.setVisibility(View.GONE);
            holder.bigStateImageView.setVisibility(View.VISIBLE);
            holder.bigStateImageView.setImageResource(R.mipmap.to_confirm);
            // Substatus "1" (not booked) is the only sub-state drawn for status 1.
            if (list.get(position).getSubstatus().equals("1")) {
                //未预约
                holder.smallStatusView.setVisibility(View.VISIBLE);
                holder.smallStatusImageView.setVisibility(View.VISIBLE);
                holder.smallStatusView.setText("未预约");
                holder.smallStatusImageView.setImageResource(R.mipmap.no_order);
            }
        }
        if (list.get(position).getStatus().equals("2")) {
            //待派工
            holder.workText.setVisibility(View.VISIBLE);
            holder.workText.setOnClickListener(new MyClickListener());
            holder.noWorkText.setVisibility(View.VISIBLE);
            holder.noWorkText.setOnClickListener(new MyClickListener());
            holder.refuseText.setVisibility(View.VISIBLE);
            holder.refuseText.setOnClickListener(new MyClickListener());
            holder.turnText.setVisibility(View.GONE);
            holder.cancelWorkText.setVisibility(View.GONE);
            holder.auditText.setVisibility(View.GONE);
            holder.confirmText.setVisibility(View.GONE);
            holder.bigStateImageView.setVisibility(View.VISIBLE);
            holder.bigStateImageView.setImageResource(R.mipmap.to_order);

        }
        if (list.get(position).getStatus().equals("3")) {
            //待执行
            holder.cancelWorkText.setVisibility(View.VISIBLE);
            holder.cancelWorkText.setOnClickListener(new MyClickListener());
            holder.turnText.setVisibility(View.VISIBLE);
            holder.turnText.setOnClickListener(new MyClickListener());
            holder.auditText.setVisibility(View.GONE);
            holder.refuseText.setVisibility(View.GONE);
            holder.workText.setVisibility(View.GONE);
            holder.noWorkText.setVisibility(View.GONE);
            holder.confirmText.setVisibility(View.GONE);
            holder.bigStateImageView.setVisibility(View.VISIBLE);
            holder.bigStateImageView.setImageResource(R.mipmap.wait_execute);
            // The small status text is shown for every status-3 item. It starts empty, and its
            // text and icon are set only for substatus 2, 3 or 4.
            holder.smallStatusView.setVisibility(View.VISIBLE);
            holder.smallStatusView.setText("");
            if (list.get(position).getSubstatus().equals("2")) {
                //未出发
                holder.smallStatusImageView.setVisibility(View.VISIBLE);
                holder.smallStatusImageView.setImageResource(R.mipmap.no_start);
                holder.smallStatusView.setText("未出发");

            } else if (list.get(position).getSubstatus().equals("3")) {
                //已出发
                holder.smallStatusImageView.setVisibility(View.VISIBLE);
                holder.smallStatusImageView.setImageResource(R.mipmap.start);
                holder.smallStatusView.setText("已出发");
            } else if (list.get(position).getSubstatus().equals("4")) {
                //已到达
                holder.smallStatusImageView.setVisibility(View.VISIBLE);
                holder.smallStatusImageView.setImageResource(R.mipmap.arrived);
                holder.smallStatusView.setText("已到达");
            }

        }
        if (list.get(position).getStatus().equals("4")) {
            //待审核
            holder.auditText.setVisibility(View.VISIBLE);
            holder.auditText.setOnClickListener(new MyClickListener());
            holder.confirmText.setVisibility(View.GONE);
            holder.workText.setVisibility(View.GONE);
            holder.noWorkText.setVisibility(View.GONE);
            holder.refuseText.setVisibility(View.GONE);
            holder.turnText.setVisibility(View.GONE);
            holder.cancelWorkText.setVisibility(View.GONE);
            holder.bigStateImageView.setVisibility(View.VISIBLE);
            holder.bigStateImageView.setImageResource(R.mipmap.to_audit);
            holder.smallStatusView.setVisibility(View.VISIBLE);
            holder.smallStatusView.setText("");
            // Status 4 draws substatus 5 (not finished) and 6 (finished). Other substatuses show
            // the text view with empty text.
            if (list.get(position).getSubstatus().equals("5")) {
                //未完成
                holder.smallStatusImageView.setVisibility(View.VISIBLE);
                holder.smallStatusView.setText("未完成");
                holder.smallStatusImageView.setImageResource(R.mipmap.no_finish);

            } else if (list.get(position).getSubstatus().equals("6")) {
                //已完成
                holder.smallStatusImageView.setVisibility(View.VISIBLE);
                holder.smallStatusView.setText("已完成");
                holder.smallStatusImageView.setImageResource(R.mipmap.small_finish);
            }

        }
        if (list.get(position).getStatus().equals("5")) {
            //已完成
            holder.bigStateImageView.setVisibility(View.VISIBLE);
            holder.bigStateImageView.setImageResource(R.mipmap.finished);
            holder.auditText.setVisibility(View.GONE);
            holder.confirmText.setVisibility(View.GONE);
            holder.workText.setVisibility(View.GONE);
            holder.noWorkText.setVisibility(View.GONE);
            holder.turnText.setVisibility(View.GONE);
            holder.cancelWorkText.setVisibility(View.GONE);
            holder.refuseText.setVisibility(View.GONE);
            holder.smallStatusView.setVisibility(View.VISIBLE);
            // Finished items use substatus 7 to 11: refused, no dispatch needed, user cancelled,
            // awaiting rating, rated.
            if (list.get(position).getSubstatus().equals("7")) {
                //拒绝
                holder.smallStatusImageView.setVisibility(View.VISIBLE);
                holder.smallStatusView.setText("拒绝");
                holder.smallStatusImageView.setImageResource(R.mipmap.small_refuse);

            } else if (list.get(position).getSubstatus().equals("8")) {
                //无需派工
                holder.smallStatusImageView.setVisibility(View.VISIBLE);
                holder.smallStatusView.setText("无需派工");
                holder.smallStatusImageView.setImageResource(R.mipmap.small_no_order);
            } else if (list.get(position).getSubstatus().equals("9")) {
                //用户取消
                holder.smallStatusImageView.setVisibility(View.VISIBLE);
                holder.smallStatusView.setText("用户取消");
                holder.smallStatusImageView.setImageResource(R.mipmap.small_user_cancel);
            } else if (list.get(position).getSubstatus().equals("10")) {
                //待评价
                holder.smallStatusImageView.setVisibility(View.VISIBLE);
                holder.smallStatusView.setText("待评价");
                holder.smallStatusImageView.setImageResource(R.mipmap.wait_to_evaluate);
            } else if (list.get(position).getSubstatus().equals("11")) {
                //已评价
                holder.smallStatusImageView.setVisibility(View.VISIBLE);
                holder.smallStatusView.setText("已评价");
                holder.smallStatusImageView.setImageResource(R.mipmap.is_evaluate);
            }


        }

        return convertView;
    }

    class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            // This is the position stored at bind time under R.string.work_tag.
            int index = (int) v.getTag(R.string.work_tag);
            Intent intent = new Intent(mContext, WorkInfoActivity.class);
            // NEW_TASK is required because the activity is started from the application context
            // rather than from an Activity. EXCLUDE_FROM_RECENTS keeps the screen out of the
            // recent-apps list.
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NEW_TASK);
            // The click branch is chosen by the button's view id, so each id here must match the
            // ids looked up in getView.
            switch (v.getId()) {
                case R.id.work:
                    //派工
                    intent.putExtra("handleFlag", "1");
                    intent.putExtra("work", (Serializable) list.get(index));
                    mContext.getApplicationContext().startActivity(intent);
                    break;
                case R.id.turnWork:
                    //改派
                    intent.putExtra("handleFlag", "2");
                    intent.putExtra("work", (Serializable) list.get(index));
                    mContext.getApplicationContext().startActivity(intent);
                    break;
                case R.id.noWork:
                    //无需派工
                    intent.putExtra("handleFlag", "3");
                    intent.putExtra("work", (Serializable) list.get(index));
                    mContext.getApplicationContext().startActivity(intent);
                    break;
                case R.id.cancelWork:
                    //取消
                    intent.putExtra("handleFlag", "4");
                    intent.putExtra("work", (Serializable) list.get(index));
                    mContext.getApplicationContext().startActivity(intent);
                    break;
                case R.id.confirmWork:
                    //确认
                    confirmDialog = new ConfirmDialog(mContext, "确认", new ConfirmDialog.OnCustomDialogListener() {
                        @Override
                        public void back(String inputContent, String remark) {
                            // The dialog closes and the progress indicator shows before the
                            // request. The callback hides the progress on both success and
                            // failure.
                            confirmDialog.dismiss();
                            ProgressUtil.show(mContext);
                            ServiceManager.getInstance().getManagerService().confirmRefuseAddNoWork(list.get(index).getSvcc_id(), "1", remark, new ServiceBackObjectListener() {
                                @Override
                                public void onServiceBackObject(ServiceResult serviceResult, Object backResult) {

                                    ProgressUtil.hide();
                                    if (serviceResult.isSuccess()) {
                                        ToastUtil.makeText( "确认派工");
                                        // This removes from the same list the adapter holds, and
                                        // the refresh then moves every later row up one position.
                                        list.remove(index);
                                        checkNotifyDataSetChanged(list);
                                    } else {
                                        ToastUtil.makeText( serviceResult.getDesc());

                                    }
                                }
                            });
                        }
                    });
                    confirmDialog.show();
                    break;
                case R.id.refuse:
                    //拒绝
                    confirmDialog = new ConfirmDialog(mContext, "拒绝", new ConfirmDialog.OnCustomDialogListener() {
                        @Override
                        public void back(String inputContent, String remark) {
                            confirmDialog.dismiss();
                            ProgressUtil.show(mContext);
                            ServiceManager.getInstance().getManagerService().confirmRefuseAddNoWork(list.get(index).getSvcc_id(), "2", remark, new ServiceBackObjectListener() {
                                @Override
                                public void onServiceBackObject(ServiceResult serviceResult, Object backResult) {

                                    ProgressUtil.hide();
                                    if (serviceResult.isSuccess()) {
                                        // On success the refused item leaves the list the same way
                                        // a confirmed one does.
                                        ToastUtil.makeText( "拒绝派工");
                                        list.remove(index);
                                        checkNotifyDataSetChanged(list);
                                    } else {
                                        ToastUtil.makeText( serviceResult.getDesc());

                                    }
                                }
                            });
                        }
                    });
                    confirmDialog.show();
                    break;
                case R.id.auditWork:
                    //审核列表项需要的数据Log_id
                    Intent intent1=new Intent(mContext, AuditActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent1.putExtra("logId",list.get(index).getLog_id());
                    mContext.getApplicationContext().startActivity(intent1);
                    break;
            }

        }
    }

    /** 行布局；报修列表（ManagerRepairListAdapter）换用自己的行 */
    protected int rowLayout() {
        return R.layout.item_manager_check_list;
    }

    /** 类型一栏的文字：点检类型；报修列表显示故障描述 */
    protected String typeText(ManagerModel.DataBean.ServiceListBean item) {
        return item.getMatntypename();
    }

    //刷新界面
    public void checkNotifyDataSetChanged(List<ManagerModel.DataBean.ServiceListBean> list) {
        // Replaces the backing list by reference and redraws it. Later changes to the caller's
        // list show up on the next redraw.
        this.list = list;
        notifyDataSetChanged();
    }

    public List<ManagerModel.DataBean.ServiceListBean> getList() {
        return list;
    }

    /**
     * This does not redraw the list. Use checkNotifyDataSetChanged when the screen must refresh.
     */
    public void setList(List<ManagerModel.DataBean.ServiceListBean> list) {
        this.list = list;
    }

    /**
     * Holds the looked-up views, so findViewById runs only once per inflated row.
     */
    static class ViewHolder {
        public TextView machineNo;
        public TextView userName;
        public TextView checkType;
        public TextView equipmentAddress;
        public TextView expectedDate;
        public TextView confirmText;
        public TextView turnText;
        public TextView noWorkText;
        public TextView cancelWorkText;
        public TextView auditText;
        public TextView workText;
        public TextView refuseText;
        public TextView taskIdText;
        public TextView smallStatusView;
        public ImageView smallStatusImageView;
        public ImageView bigStateImageView;
        public TextView arriveTimeView;
    }


    @Override
    public boolean getSwipEnableByPosition(int position) {
        String itemStatus = list.get(position).getStatus();
        String itemSubstatus = list.get(position).getSubstatus();
        if (itemStatus.equals("5")) {
            if (itemSubstatus.equals("7") || itemSubstatus.equals("8") || itemSubstatus.equals("9")) {
                return true;
            }
        }
        return false;
    }
}
