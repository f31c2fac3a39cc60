/*
 * Backs a Spinner of group names. The closed view and the drop-down both go through bindName with
 * the platform spinner layouts, whose root TextView is reused as it is. getItem returns the whole
 * group entry, so the caller can read its id and machine list from the selection.
 */
package zalnemex.net.kobelcouser.group.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import zalnemex.net.kobelcouser.group.model.GroupManagerListModel;

/**
 * 分组名称选择框: one row per group, showing its name. The caller's list is kept, not copied.
 */
public class GroupNameSpAdapter extends BaseAdapter {
    private Activity activity;
    private List<GroupManagerListModel.DataBean.GroupListBean> mDatas;

    public GroupNameSpAdapter(Activity activity, List<GroupManagerListModel.DataBean.GroupListBean> mDatas) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindName(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindName(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View bindName(int position, View convertView, ViewGroup parent, int layout) {
        if (convertView == null) {
            // A null group name shows as an empty row. Rows are read from the list as it stands at
            // each call, so a changed list needs notifyDataSetChanged to show up.
            convertView = LayoutInflater.from(activity).inflate(layout, parent, false);
        }
        ((TextView) convertView).setText(mDatas.get(position).getGroupname());
        return convertView;
    }
}
