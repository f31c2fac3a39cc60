/*
 * Adapts the part entries of a repair report into list rows, each row showing four text fields of
 * one part. getView creates a row and its holder once and reuses both when a row is recycled.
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
import zalnemex.net.kobelcouser.customermanager.model.RepairReportInfoModel;

/**
 * 维修报告的配件列表：one row per replaced part with its name, code, count and unit price.
 */
public class RepairReportPartAdapter extends BaseAdapter {
    private Context mContext;
    private List<RepairReportInfoModel.DataBean.PartBean> partList;

    public RepairReportPartAdapter(Context context, List<RepairReportInfoModel.DataBean.PartBean> partList) {
        this.mContext = context;
        this.partList = partList;
    }

    @Override
    public int getCount() {
        return partList.size();
    }

    @Override
    public Object getItem(int i) {
        return partList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row caches its four TextViews in a ViewHolder set as the view tag. A recycled row
        // reads them back from that tag instead of calling findViewById again.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_repair_report_part, null);
            holder = new ViewHolder();
            holder.partName = (TextView) view.findViewById(R.id.part_name_txt);
            holder.partCode = (TextView) view.findViewById(R.id.part_code_txt);
            holder.partCount = (TextView) view.findViewById(R.id.part_count_txt);
            holder.partPrice = (TextView) view.findViewById(R.id.part_price_txt);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        RepairReportInfoModel.DataBean.PartBean part = partList.get(i);
        holder.partName.setText(part.getPartname());
        holder.partCode.setText(part.getPartcode());
        holder.partCount.setText(part.getPartcount());
        // The price is shown with 元 appended as text, so a price of "12.5" appears as "12.5元".
        holder.partPrice.setText(part.getPrice() + "元");
        return view;
    }

    /**
     * Holds one row's four views and lives only as the tag of the row it was made for.
     */
    class ViewHolder {
        TextView partName;
        TextView partCode;
        TextView partCount;
        TextView partPrice;
    }
}
