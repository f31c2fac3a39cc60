/*
 * Backs a swipeable list of a group's machines that shows one row per entry plus a trailing footer
 * slot. Each row keeps a holder whose FrameLayout container is emptied and refilled on every
 * getView call. A data position gets a machine row; the footer position gets an add button whose
 * clicks go to the owning activity. Two flags set from outside decide whether rows may swipe and
 * whether the footer shows that button.
 */
package zalnemex.net.kobelcouser.group.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.base.util.StringUtil;
import zalnemex.net.kobelcouser.group.model.GroupManagerListModel;
import zalnemex.net.kobelcouser.views.swipemenulistview.BaseSwipListAdapter;

public class GroupManagmentAdapter extends BaseSwipListAdapter {
    private BaseActivity        activity;
    /**
     * The constructor assigns the caller's list reference here, so later changes to that list show
     * on the next refresh.
     */
    private List<GroupManagerListModel.DataBean.GroupListBean.VclListBean> mDatas =new ArrayList<GroupManagerListModel.DataBean.GroupListBean.VclListBean>();
    boolean mIsLeftScroll = false;
    boolean isShowAdd = false;

    public GroupManagmentAdapter(BaseActivity activity,List<GroupManagerListModel.DataBean.GroupListBean.VclListBean> mDatas) {
        this.activity = activity;
        this.mDatas   = mDatas;
    }

    public void setLeftScroll(boolean mIsLeftScroll) {
        this.mIsLeftScroll = mIsLeftScroll;
    }

    public void setShowAdd(boolean showAdd) {
        isShowAdd = showAdd;
    }

    @Override
    public int getCount() {
        // One extra position is counted for the footer; for example, 3 machines give a count of 4,
        // with the footer at position 3.
        return mDatas.size() + 1;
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
    public boolean getSwipEnableByPosition(int position) {
        //Footer不能滑动
        return mIsLeftScroll && position != mDatas.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.litem_group_layoutcontainer, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A recycled row may still hold the previous position's child, so clearing first keeps
        // views from stacking in the container.
        holder.containerFl.removeAllViews();
        if (position == mDatas.size()) {
            // When isShowAdd is false, the footer is left as an empty container.
            if (isShowAdd) {
                View addView = LayoutInflater.from(activity).inflate(R.layout.item_group_add_layout, null);
                TextView addBtn = (TextView) addView.findViewById(R.id.add_machine_btn);
                // The position tag lets the activity's shared click handler identify this button,
                // which means the activity passed in must also act as a View.OnClickListener.
                addBtn.setTag(position);
                addBtn.setOnClickListener(activity);
                holder.containerFl.addView(addView);
            }
        }else{
            View view = LayoutInflater.from(activity).inflate(R.layout.item_group_managment, null);
            TextView machineNOTxt = (TextView) view.findViewById(R.id.machineNO_Txt);
            TextView machineModelTxt = (TextView) view.findViewById(R.id.machine_model_txt);
            TextView workHoursTxt = (TextView) view.findViewById(R.id.work_hours_txt);
            machineNOTxt.setText(mDatas.get(position).getVcl_no());
            machineModelTxt.setText(mDatas.get(position).getVcl_type());
            // Work hours get an H suffix, so 120 shows as 120H; a blank value shows a dash
            // instead.
            if (!StringUtil.isBlank(mDatas.get(position).getWorktimes())) {
                workHoursTxt.setText(mDatas.get(position).getWorktimes()+"H");
            } else {
                workHoursTxt.setText("-");
            }
            holder.containerFl.addView(view);
        }
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.container_fl) FrameLayout containerFl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
