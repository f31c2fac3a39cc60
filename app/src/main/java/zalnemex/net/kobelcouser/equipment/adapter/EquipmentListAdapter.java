/*
 * Shows one row per vehicle record in a list view: machine number, model, message time, work
 * hours, position time, total hours, location text, and lock and fault icons. Rows are recycled
 * through a ViewHolder stored as the view's tag, so getView resets every field it writes on each
 * call. The fault icon appears only for alarmed vehicles and opens FaultAlarmActivity with that
 * vehicle's id, software and number.
 */
package zalnemex.net.kobelcouser.equipment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.util.StringUtil;
import zalnemex.net.kobelcouser.equipment.model.EquipmentResultModel;
import zalnemex.net.kobelcouser.equipment.ui.FaultAlarmActivity;

public class EquipmentListAdapter extends BaseAdapter {
    private Context context;
    private List<EquipmentResultModel.DataBean.VclListBean> mDatas = new ArrayList<>();

    /**
     * Keeps the caller's list itself rather than a copy, so changes the caller makes to it show up
     * after the list is refreshed.
     */
    public EquipmentListAdapter(Context context, List<EquipmentResultModel.DataBean.VclListBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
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
        // The row position doubles as the id, so ids are not stable when the data changes.
        return position;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated, and its holder stored as the tag, only when the list has no
        // recycled view to offer; otherwise the holder is read back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_equipment_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both icons are hidden first because a recycled row may still show icons from an earlier
        // vehicle; the checks below turn them back on only when the data asks for it.
        viewHolder.faultImg.setVisibility(View.GONE);
        viewHolder.lockImg.setVisibility(View.GONE);
        viewHolder.machineNoTxt.setText(mDatas.get(pos).getVcl_no());
        viewHolder.machineModelTxt.setText(mDatas.get(pos).getVcl_type());
        // Blank optional fields show a dash, and hour values get an H suffix, so "120" appears as
        // 120H.
        if (!StringUtil.isBlank(mDatas.get(pos).getMsgtime())) {
            viewHolder.msgTimeTxt.setText(mDatas.get(pos).getMsgtime());
        } else {
            viewHolder.msgTimeTxt.setText("-");
        }
        if (!StringUtil.isBlank(mDatas.get(pos).getIworktime())) {
            viewHolder.workHoursTxt.setText(mDatas.get(pos).getIworktime() + "H");
        } else {
            viewHolder.workHoursTxt.setText("-");
        }
        if (!StringUtil.isBlank(mDatas.get(pos).getVcl_pstntime())) {
            viewHolder.postionTimeTxt.setText(mDatas.get(pos).getVcl_pstntime());
        } else {
            viewHolder.postionTimeTxt.setText("-");
        }
        if (!StringUtil.isBlank(mDatas.get(pos).getTworktime())) {
            viewHolder.totalWorkHoursTxt.setText(mDatas.get(pos).getTworktime() + "H");
        } else {
            viewHolder.totalWorkHoursTxt.setText("-");
        }
        if (!StringUtil.isBlank(mDatas.get(pos).getVcl_des())) {
            viewHolder.positionTxt.setText(mDatas.get(pos).getVcl_des());
        } else {
            viewHolder.positionTxt.setText("-");
        }
        // islock "1" shows the locked icon and "0" the unlocked one; any other value leaves the
        // icon hidden by the reset above.
        if (mDatas.get(pos).getIslock().equals("1")) {
            viewHolder.lockImg.setVisibility(View.VISIBLE);
            viewHolder.lockImg.setImageResource(R.drawable.suo);
        } else if (mDatas.get(pos).getIslock().equals("0")) {
            viewHolder.lockImg.setVisibility(View.VISIBLE);
            viewHolder.lockImg.setImageResource(R.drawable.jiesuo);
        }
        if (mDatas.get(pos).getIsalarm().equals("1")) {
            viewHolder.faultImg.setVisibility(View.VISIBLE);
            // The listener captures the final pos, so a tap opens the alarm screen for the row it
            // was set on; a recycled row gets a fresh listener each time it is shown as alarmed.
            viewHolder.faultImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, FaultAlarmActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("vcl_id", mDatas.get(pos).getVcl_id());
                    bundle.putString("software", mDatas.get(pos).getSoftware());
                    bundle.putString("vcl_no", mDatas.get(pos).getVcl_no());
                    intent.putExtras(bundle);
                    context.startActivity(intent);

                }
            });
        } else {
            // An older click listener may stay attached here, but a GONE icon cannot receive taps.
            viewHolder.faultImg.setVisibility(View.GONE);

        }
        return convertView;
    }

    static class ViewHolder {
        TextView machineNoTxt;
        TextView machineModelTxt;
        ImageView lockImg;
        ImageView faultImg;
        TextView msgTimeTxt;
        TextView workHoursTxt;
        TextView postionTimeTxt;
        TextView totalWorkHoursTxt;
        TextView positionTxt;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
