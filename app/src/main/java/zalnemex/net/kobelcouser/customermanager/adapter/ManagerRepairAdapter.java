/*
 * Fills the rows of a swipe-enabled list of repair service records. getView reuses rows through a
 * ViewHolder, hides the optional views, and fills the machine number, complaint time, expected
 * date and fault description. It then shows a cancel button, an evaluate button or neither, and a
 * status badge chosen from the status and substatus strings. The cancel button opens
 * RepairConfirmActivity with the whole record, and evaluate opens ServiceEvaluationActivity with
 * its svcc_id. Swiping is enabled only for status "5" with substatus "9".
 */
package zalnemex.net.kobelcouser.customermanager.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.customermanager.ui.RepairConfirmActivity;
import zalnemex.net.kobelcouser.customermanager.ui.ServiceEvaluationActivity;
import zalnemex.net.kobelcouser.manager.model.ManagerModel;
import zalnemex.net.kobelcouser.views.swipemenulistview.BaseSwipListAdapter;

public class ManagerRepairAdapter extends BaseSwipListAdapter {
    private Context mContext;
    /**
     * The constructor and repairNotifyDataSetChanged store the caller's list reference directly,
     * so the adapter and the caller share one list.
     */
    private List<ManagerModel.DataBean.ServiceListBean> mDatas = new ArrayList<>();
    /**
     * These three fields are overwritten for each row inside getView and are not read by the click
     * listeners.
     */
    private String status = "";
    private String substatus = "";
    private int isEvaluate;

    public ManagerRepairAdapter(Context context, List<ManagerModel.DataBean.ServiceListBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    public int getCount() {
        return mDatas.size();
    }

    public Object getItem(int position) {
        return mDatas.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // The holder kept in the view tag lets a recycled row reuse its bound views without
        // another lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_customer_repair, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Recycled rows may carry a visible button or badge from another record, so each optional
        // view is hidden before the record is checked.
        holder.cancelBtn.setVisibility(View.GONE);
        holder.evaluate.setVisibility(View.GONE);
        holder.bigState.setVisibility(View.GONE);


        status = mDatas.get(position).getStatus();
        substatus = mDatas.get(position).getSubstatus();
        isEvaluate = mDatas.get(position).getIsEvaluate();

        holder.checkMachine.setText(mDatas.get(position).getVcl_no());
        holder.checkStartDate.setText(mDatas.get(position).getComplaintime());
        String amPm = "";
        // "1" appends 上午 (morning) and "2" appends 下午 (afternoon) after the date and a space. Any
        // other am_pm value leaves only the date followed by a space.
        if (mDatas.get(position).getAm_pm().equals("1")) {
            amPm = "上午";
        } else if (mDatas.get(position).getAm_pm().equals("2")) {
            amPm = "下午";
        }
        holder.checkExpectDate.setText(mDatas.get(position).getH_date() + " " + amPm);
        holder.faultRepair.setText(mDatas.get(position).getFault_des());

        // Unlike the check adapter, any status "1" row gets the cancel button, including substatus
        // "1", and there is no order button. Evaluate is offered only for status "4" or "5" with
        // substatus "6" and isEvaluate 0.
        if (status.equals("1")) {
            holder.cancelBtn.setVisibility(View.VISIBLE);
            holder.cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, RepairConfirmActivity.class);
                    Bundle bundle = new Bundle();
                    // The record must implement Serializable for this cast to succeed at click
                    // time. The record is looked up by position in whatever list mDatas holds when
                    // the click happens.
                    bundle.putSerializable("info", (Serializable) mDatas.get(position));
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        } else if (((status.equals("4") && (substatus.equals("6"))) || (status.equals("5") && (substatus.equals("6")))) && isEvaluate == 0) {
            holder.evaluate.setVisibility(View.VISIBLE);
            holder.evaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ServiceEvaluationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("svcc_id", mDatas.get(position).getSvcc_id());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }


        // The default image only shows if a branch below makes the badge visible. Status "1" with
        // substatus "1" rows therefore show the cancel button but no badge.
        holder.bigState.setImageResource(R.mipmap.right);
        if (!(status.equals("1")&&substatus.equals("1"))) {
            // Here status "1" always has a substatus other than "1", giving the to_confirm badge.
            // Status "4" with substatus "5", "6", "10" or "11" all share the arrived_big image.
            if (status.equals("1")) {
                holder.bigState.setVisibility(View.VISIBLE);
                holder.bigState.setImageResource(R.mipmap.to_confirm);
            } else if (status.equals("2")) {
                holder.bigState.setVisibility(View.VISIBLE);
                holder.bigState.setImageResource(R.mipmap.to_dispatch);
            } else if (status.equals("3") && substatus.equals("2")) {
                holder.bigState.setVisibility(View.VISIBLE);
                holder.bigState.setImageResource(R.mipmap.dispatched);
            } else if (status.equals("3") && substatus.equals("3")) {
                holder.bigState.setVisibility(View.VISIBLE);
                holder.bigState.setImageResource(R.mipmap.set_out);
            } else if (status.equals("3") && substatus.equals("4")) {
                holder.bigState.setVisibility(View.VISIBLE);
                holder.bigState.setImageResource(R.mipmap.arrived_big);
            } else if (status.equals("4") && substatus.equals("5")) {
                holder.bigState.setVisibility(View.VISIBLE);
                holder.bigState.setImageResource(R.mipmap.arrived_big);
            } else if (status.equals("4") && substatus.equals("6")) {
                holder.bigState.setVisibility(View.VISIBLE);
                holder.bigState.setImageResource(R.mipmap.arrived_big);
            } else if (status.equals("4") && substatus.equals("10")) {
                holder.bigState.setVisibility(View.VISIBLE);
                holder.bigState.setImageResource(R.mipmap.arrived_big);
            } else if (status.equals("4") && substatus.equals("11")) {
                holder.bigState.setVisibility(View.VISIBLE);
                holder.bigState.setImageResource(R.mipmap.arrived_big);
            } else if (status.equals("5") && substatus.equals("7")) {
                holder.bigState.setVisibility(View.VISIBLE);
                holder.bigState.setImageResource(R.mipmap.refuse);
            } else if (status.equals("5") && substatus.equals("8")) {
                holder.bigState.setVisibility(View.VISIBLE);
                holder.bigState.setImageResource(R.mipmap.completed);
            } else if (status.equals("5") && substatus.equals("9")) {
                holder.bigState.setVisibility(View.VISIBLE);
                holder.bigState.setImageResource(R.mipmap.cancel_big);
            } else if (status.equals("5") && substatus.equals("10")) {
                holder.bigState.setVisibility(View.VISIBLE);
                holder.bigState.setImageResource(R.mipmap.completed);
            } else if (status.equals("5") && substatus.equals("11")) {
                holder.bigState.setVisibility(View.VISIBLE);
                holder.bigState.setImageResource(R.mipmap.completed);
            } else if (status.equals("5") && substatus.equals("6")) {
                holder.bigState.setVisibility(View.VISIBLE);
                holder.bigState.setImageResource(R.mipmap.completed);
            }
        }
        return convertView;
    }

    public void repairNotifyDataSetChanged(List<ManagerModel.DataBean.ServiceListBean> datas) {
        // The passed list replaces the old one by reference. notifyDataSetChanged then redraws the
        // rows from it.
        mDatas = datas;
        this.notifyDataSetChanged();
    }

    /**
     * The fields are package-visible so that ManagerRepairAdapter$ViewHolder$$ViewBinder can fill
     * them when the constructor calls ButterKnife.bind.
     */
    class ViewHolder {
        TextView checkMachine;
        TextView checkStartDate;
        TextView faultRepair;
        LinearLayout fault;
        TextView checkExpectDate;
        ImageView bigState;
        TextView evaluate;
        TextView cancelBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public boolean getSwipEnableByPosition(int position) {
        // Only rows with status "5" and substatus "9", the cancel_big badge case, can be swiped. A
        // record with a null status or substatus would throw here.
        return mDatas.get(position).getStatus().equals("5") && mDatas.get(position).getSubstatus().equals("9");
    }
}
