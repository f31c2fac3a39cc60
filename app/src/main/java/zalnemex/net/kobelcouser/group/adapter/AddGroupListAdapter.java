/*
 * Shows each machine's number, model and work hours in a row next to a check box. The box's state
 * is kept in a SparseBooleanArray keyed by position rather than in the view. getView sets every
 * box from that array, so a recycled row never carries another machine's mark. Because marks
 * follow positions, a change to the list behind the adapter leaves them on whatever machine now
 * holds each position.
 */
package zalnemex.net.kobelcouser.group.adapter;

import android.app.Activity;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.List;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.util.StringUtil;
import zalnemex.net.kobelcouser.group.model.GroupManagerListModel;

/**
 * Machines to pick for a group, each row with a check box. The screens toggle the box of the
 * tapped row through the ViewHolder kept as the row's tag; the adapter remembers each position's
 * state so recycled rows show their own.
 */
public class AddGroupListAdapter extends BaseAdapter {
    private Activity activity;
    private List<GroupManagerListModel.DataBean.GroupListBean.VclListBean> mDatas;
    /**
     * A position that was never toggled reads as false through get().
     */
    private SparseBooleanArray checked = new SparseBooleanArray();

    public AddGroupListAdapter(Activity activity, List<GroupManagerListModel.DataBean.GroupListBean.VclListBean> mDatas) {
        this.activity = activity;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_add_group_machine, parent, false);
            holder = new ViewHolder();
            holder.selectCb = (CheckBox) convertView.findViewById(R.id.select_cb);
            holder.machineNoTxt = (TextView) convertView.findViewById(R.id.machineNO_Txt);
            holder.machineModelTxt = (TextView) convertView.findViewById(R.id.machine_model_txt);
            holder.workHoursTxt = (TextView) convertView.findViewById(R.id.work_hours_txt);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GroupManagerListModel.DataBean.GroupListBean.VclListBean bean = mDatas.get(position);
        holder.machineNoTxt.setText(bean.getVcl_no());
        holder.machineModelTxt.setText(bean.getVcl_type());
        // Blank hours show "-"; otherwise the value gets an H appended, so 1520 becomes 1520H.
        holder.workHoursTxt.setText(StringUtil.isBlank(bean.getWorktimes()) ? "-" : bean.getWorktimes() + "H");
        // The listener is dropped before the recycled box is set, so the old position keeps its
        // state.
        holder.selectCb.setOnCheckedChangeListener(null);
        holder.selectCb.setChecked(checked.get(position));
        holder.selectCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // position is this bind's final parameter, so the listener records the row it was
                // made for; the next bind of the view replaces it.
                checked.put(position, isChecked);
            }
        });
        return convertView;
    }

    public static class ViewHolder {
        /**
         * Public so a screen holding the row's tag can toggle the box; setChecked then fires the
         * listener and records the new state.
         */
        public CheckBox selectCb;
        TextView machineNoTxt;
        TextView machineModelTxt;
        TextView workHoursTxt;
    }
}
