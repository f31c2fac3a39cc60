package zalnemex.net.kobelcouser.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.report.model.DetailCheckSpinnerModel;

/**
 * 明细检查下拉列表Adapter: one row per DetailCheckSpinnerModel, showing its value. Entry n is the
 * spinner position DetailCheckAdapter selects for the stored id, so the list is shown in order.
 */
public class SpinnerAdapter extends BaseAdapter {
    private Context mContext;
    private List<DetailCheckSpinnerModel> list;

    public SpinnerAdapter(Context context, List<DetailCheckSpinnerModel> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Sections without spinner values pass null.
        return list == null ? 0 : list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_detail_spinner, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.spinner_value_txt)).setText(list.get(position).getSpinnerValue());
        return convertView;
    }
}
