/*
 * Binds a list of machine records to list rows, one row per record showing its type, number and
 * working hours. The adapter keeps the caller's list reference without copying it, so the count,
 * the item lookup and the row text all read that same list. Rows are recycled with a holder stored
 * in the view's tag, so the three TextViews are looked up once per inflated row.
 */
package zalnemex.net.kobelcouser.customermanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.manager.model.SearchModel;

/**
 * 展示用户名下机械Adapter
 */

public class ShowMachineAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Must be non-null, because getCount and getView read it directly.
     */
    private List<SearchModel.DataBean.VclListBean> vcl_list;

    public ShowMachineAdapter(Context context, List<SearchModel.DataBean.VclListBean> vcl_list) {
        this.mContext = context;
        this.vcl_list = vcl_list;
    }

    @Override
    public int getCount() {
        return vcl_list.size();
    }

    @Override
    public Object getItem(int i) {
        return vcl_list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes if the list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflate and look up views only for a new row; a recycled view already carries its holder
        // in the tag set below.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_machine, null);
            holder = new ViewHolder();
            holder.machineType = (TextView) view.findViewById(R.id.machine_type_tv);
            holder.machineNumber = (TextView) view.findViewById(R.id.machine_number_tv);
            holder.workingHours = (TextView) view.findViewById(R.id.working_hours_tv);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }

        holder.machineType.setText(vcl_list.get(i).getVcl_type());
        holder.machineNumber.setText(vcl_list.get(i).getVcl_no());
        holder.workingHours.setText(vcl_list.get(i).getWorktimes());
        return view;
    }

    class ViewHolder {
        TextView machineType;
        TextView machineNumber;
        TextView workingHours;
    }
}
