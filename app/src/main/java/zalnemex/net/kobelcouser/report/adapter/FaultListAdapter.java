/*
 * Fills one row per FaultListModel with its fault code, its name and a disposal-result text chosen
 * from the result id, reusing the three text views through a ViewHolder kept in the row's tag.
 */
package zalnemex.net.kobelcouser.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.report.model.FaultListModel;

/**
 * 故障履历处置情况Adapter: one row per fault with its code, name and disposal result. A tap on a
 * row opens FaultDetailsActivity (the fragment's item click listener).
 */
public class FaultListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Kept by reference, so changes to the caller's list show after notifyDataSetChanged.
     */
    private List<FaultListModel> faults;

    public FaultListAdapter(Context context, List<FaultListModel> faults) {
        this.mContext = context;
        this.faults = faults;
    }

    @Override
    public int getCount() {
        return faults.size();
    }

    @Override
    public Object getItem(int position) {
        return faults.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing parent with false gives the row the list's layout params without attaching
            // it.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_fault_list, parent, false);
            holder = new ViewHolder();
            holder.faultCode = (TextView) convertView.findViewById(R.id.fault_code_txt);
            holder.faultDesc = (TextView) convertView.findViewById(R.id.fault_desc_txt);
            holder.result = (TextView) convertView.findViewById(R.id.fault_result_txt);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FaultListModel model = faults.get(position);
        // Code and name are set on every bind, overwriting whatever a recycled row showed.
        holder.faultCode.setText(model.getFaultCode());
        holder.faultDesc.setText(model.getFaultDesc());
        // Same result ids as FaultDetailsActivity; an unknown id shows nothing.
        if ("0".equals(model.getResult())) {
            holder.result.setText("未处置");
        } else if ("1".equals(model.getResult())) {
            holder.result.setText("处置完成");
        } else if ("2".equals(model.getResult())) {
            holder.result.setText("处置未完成");
        } else {
            // Clearing is needed because a recycled row would otherwise keep the previous fault's
            // result text.
            holder.result.setText("");
        }
        return convertView;
    }

    class ViewHolder {
        TextView faultCode;
        TextView faultDesc;
        TextView result;
    }
}
