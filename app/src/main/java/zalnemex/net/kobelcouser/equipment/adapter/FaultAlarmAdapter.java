/*
 * Lists the faults of one vehicle, one row per record, with the vehicle number given at
 * construction shared by every row. Rows reuse a ViewHolder stored as the view's tag, and each
 * getView writes the title and both times and sets the repair button's visibility. The repair
 * button opens CustomerNewWorkActivity with the vehicle number and the fault's id and name,
 * flagged as "equipment".
 */
package zalnemex.net.kobelcouser.equipment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.util.StringUtil;
import zalnemex.net.kobelcouser.customermanager.ui.CustomerNewWorkActivity;
import zalnemex.net.kobelcouser.equipment.model.FaultAlarmModel;

public class FaultAlarmAdapter extends BaseAdapter {
    private Context context;
    private List<FaultAlarmModel.DataBean.FaultlistBean> mDatas;
    private String vcl_no = "";

    public FaultAlarmAdapter(Context context, List<FaultAlarmModel.DataBean.FaultlistBean> mDatas, String vcl_no) {
        this.context = context;
        this.mDatas = mDatas;
        this.vcl_no = vcl_no;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fault_alarm, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The title is the fault name alone when the code is blank, otherwise the name followed by
        // the code in brackets; for example, Overheat with code 12 gives Overheat(12).
        if (StringUtil.isBlank(mDatas.get(pos).getFltcode())) {
            viewHolder.titleTxt.setText(mDatas.get(pos).getFltname());
        } else {
            viewHolder.titleTxt.setText(mDatas.get(pos).getFltname() + "(" + mDatas.get(pos).getFltcode() + ")");
        }
        viewHolder.timeStartTxt.setText(mDatas.get(pos).getHappentime());
        viewHolder.timeStopTxt.setText(mDatas.get(pos).getCleartime());
        // Repair is offered only when iscomplain is not "1" and the fault has no clear time yet.
        if (!mDatas.get(pos).getIscomplain().equals("1") && StringUtil.isBlank(mDatas.get(pos).getCleartime())) {
            viewHolder.repairBtn.setVisibility(View.VISIBLE);
            viewHolder.repairBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CustomerNewWorkActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("vcl_no", vcl_no);
                    bundle.putString("fltid", mDatas.get(pos).getFltid());
                    bundle.putString("fltname", mDatas.get(pos).getFltname());
                    bundle.putString("flag", "equipment");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        } else {
            // Hidden explicitly in the other case because a recycled row may still carry a visible
            // button from an earlier fault.
            viewHolder.repairBtn.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        TextView titleTxt;
        TextView repairBtn;
        TextView timeStartTxt;
        TextView timeStopTxt;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
