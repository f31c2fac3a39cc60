package zalnemex.net.kobelcouser.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.List;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.manager.model.ServicePersonModel;

/**
 * 点检选择服务人员Adapter：每行姓名、在途工单数、最近位置和定位时间，点一行即选中该人员。
 */
public class ServiceCheckPersonListAdapter extends BaseAdapter {

    /**
     * 点击某行时回调该行位置
     */
    public interface OnClickSelected {
        void selected(int position);
    }

    private Context mContext;
    private List<ServicePersonModel.DataBean.SvcerListBean> list;
    private OnClickSelected onClickSelected;

    public ServiceCheckPersonListAdapter(Context mContext, List<ServicePersonModel.DataBean.SvcerListBean> list, OnClickSelected onClickSelected) {
        this.mContext = mContext;
        this.list = list;
        this.onClickSelected = onClickSelected;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_service_person, null);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.svcer_name);
            holder.count = (TextView) convertView.findViewById(R.id.svcer_count);
            holder.pstndes = (TextView) convertView.findViewById(R.id.svcer_pstndes);
            holder.pstntime = (TextView) convertView.findViewById(R.id.svcer_pstntime);
            holder.select = (CheckBox) convertView.findViewById(R.id.svcer_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ServicePersonModel.DataBean.SvcerListBean person = list.get(position);
        holder.name.setText(person.getUname());
        holder.count.setText("在途工单：" + person.getSvccount());
        holder.pstndes.setText(person.getPstndes());
        holder.pstntime.setText(person.getPstntime());
        bindSelect(holder.select, position);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickSelected.selected(position);
            }
        });
        return convertView;
    }

    /**
     * 点检只选一人，不显示勾选框
     */
    protected void bindSelect(CheckBox select, int position) {
        select.setVisibility(View.GONE);
    }

    static class ViewHolder {
        TextView name;
        TextView count;
        TextView pstndes;
        TextView pstntime;
        CheckBox select;
    }
}
