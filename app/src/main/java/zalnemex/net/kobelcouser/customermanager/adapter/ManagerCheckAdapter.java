/*
 * Fills the rows of a swipe-enabled list of check service records. getView reuses a row and its
 * ViewHolder, first hides all action views, then fills the texts from the record at that position.
 * It picks at most one action button (order, cancel or evaluate) and one status badge image from
 * the record's status and substatus strings. The action buttons start OrderActivity or
 * ServiceEvaluationActivity. Swiping is allowed only for rows whose status is "5" and substatus
 * "9". The list can be swapped later through checkNotifyDataSetChanged.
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
import zalnemex.net.kobelcouser.customermanager.ui.OrderActivity;
import zalnemex.net.kobelcouser.customermanager.ui.ServiceEvaluationActivity;
import zalnemex.net.kobelcouser.manager.model.ManagerModel;
import zalnemex.net.kobelcouser.views.swipemenulistview.BaseSwipListAdapter;

public class ManagerCheckAdapter extends BaseSwipListAdapter {
    private Context mContext;
    /**
     * The constructor and checkNotifyDataSetChanged replace this reference with the caller's list,
     * which is not copied. Later changes the caller makes to that list therefore show up here.
     */
    private List<ManagerModel.DataBean.ServiceListBean> mDatas = new ArrayList<>();
    /**
     * status, substatus and isEvaluate are scratch values rewritten on every getView call. They
     * only hold the current row's values during one call; the click listeners read mDatas again
     * instead.
     */
    private String status = "";
    private String substatus = "";
    private int isEvaluate;

    public ManagerCheckAdapter(Context context, List<ManagerModel.DataBean.ServiceListBean> datas) {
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
        // The id is just the row index, so it is not stable if the list is replaced or reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A new row is inflated only when no recycled view is offered. The holder is stored as the
        // view's tag so a recycled row gets its bound views back without another lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_customer_check, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A recycled row may still show buttons or a badge from its previous record. Every
        // optional view is hidden first, and only the branches below make one visible again.
        holder.cancelBtn.setVisibility(View.GONE);
        holder.order.setVisibility(View.GONE);
        holder.evaluate.setVisibility(View.GONE);
        holder.bigState.setVisibility(View.GONE);


        status = mDatas.get(position).getStatus();
        substatus = mDatas.get(position).getSubstatus();
        isEvaluate = mDatas.get(position).getIsEvaluate();

        holder.checkMachine.setText(mDatas.get(position).getVcl_no());
        holder.checkStartDate.setText(mDatas.get(position).getComplaintime());
        String amPm = "";
        // am_pm "1" adds 上午 (morning) and "2" adds 下午 (afternoon); any other value leaves amPm
        // empty. For example, h_date D with am_pm "2" shows "D 下午", while an unknown value shows
        // "D " with a trailing space.
        if (mDatas.get(position).getAm_pm().equals("1")) {
            amPm = "上午";
        } else if (mDatas.get(position).getAm_pm().equals("2")) {
            amPm = "下午";
        }
        holder.checkExpectDate.setText(mDatas.get(position).getH_date() + " " + amPm);
        holder.checkType.setText(mDatas.get(position).getMatntypename());
        // At most one button is shown, and the branch order decides which. Status "1" with
        // substatus "1" gets the order button, any other status "1" gets cancel, and status "4" or
        // "5" with substatus "6" and isEvaluate 0 gets evaluate. Every other combination shows no
        // button.
        if (status.equals("1") && substatus.equals("1")) {
            holder.order.setVisibility(View.VISIBLE);
            holder.order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, OrderActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("work_type", "order");
                    // The record passed as "info" must implement Serializable, or this cast throws
                    // when the button is clicked. mDatas is read at click time, so a list replaced
                    // since binding is used at the same position.
                    bundle.putSerializable("info", (Serializable) mDatas.get(position));
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        } else if (status.equals("1")) {
            holder.cancelBtn.setVisibility(View.VISIBLE);
            holder.cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, OrderActivity.class);
                    Bundle bundle = new Bundle();
                    // The same OrderActivity is started as in the order branch. Only the
                    // "work_type" value differs here, "cancel" instead of "order".
                    bundle.putString("work_type", "cancel");
                    bundle.putSerializable("info", (Serializable) mDatas.get(position));
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        } else if (((status.equals("4") && (substatus.equals("6"))) || (status.equals("5") && (substatus.equals("6")))) && (isEvaluate == 0)) {
            holder.evaluate.setVisibility(View.VISIBLE);
            holder.evaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ServiceEvaluationActivity.class);
                    Bundle bundle = new Bundle();
                    // Only the svcc_id string is passed to the evaluation screen, not the whole
                    // record.
                    bundle.putString("svcc_id", mDatas.get(position).getSvcc_id());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }


        // This image is set on every row but stays hidden unless a branch below makes the badge
        // visible. Status "1" with substatus "1" never gets a badge, and neither does any pair
        // that matches no branch. For example, status "3" with substatus "5" leaves the badge
        // hidden.
        holder.bigState.setImageResource(R.mipmap.right);
        if (!(status.equals("1")&&substatus.equals("1"))) {
            // Inside this outer check, status "1" means the substatus is not "1", so these rows
            // get the to_confirm badge. Status "2" gets to_dispatch whatever its substatus is.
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
            } else if (status.equals("5") && substatus.equals("6")){
                holder.bigState.setVisibility(View.VISIBLE);
                holder.bigState.setImageResource(R.mipmap.completed);
            }
        }
        return convertView;
    }

    public void checkNotifyDataSetChanged(List<ManagerModel.DataBean.ServiceListBean> datas){
        // The adapter now uses the passed list itself, not a copy. notifyDataSetChanged then makes
        // the list view call getCount and getView again.
        mDatas = datas;
        this.notifyDataSetChanged();
    }

    /**
     * The fields are package-visible so that ManagerCheckAdapter$ViewHolder$$ViewBinder can assign
     * them during ButterKnife.bind.
     */
    class ViewHolder {
        TextView checkMachine;
        TextView checkStartDate;
        TextView checkType;
        LinearLayout check;
        TextView checkExpectDate;
        ImageView bigState;
        TextView order;
        TextView evaluate;
        TextView cancelBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public boolean getSwipEnableByPosition(int position) {
        // Only the status "5" / substatus "9" rows, which are the ones showing the cancel_big
        // badge, return true. Every other row returns false. A null status or substatus on a
        // record would throw here.
        return mDatas.get(position).getStatus().equals("5") && mDatas.get(position).getSubstatus().equals("9");
    }
}
