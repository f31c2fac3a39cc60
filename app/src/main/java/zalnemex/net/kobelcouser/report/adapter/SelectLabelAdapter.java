/*
 * Shows one row per LabelIemModel with its label and a tick image, reusing the text and image
 * views through a ViewHolder tag. Each bind rereads isSelect, so the tick follows the model.
 */
package zalnemex.net.kobelcouser.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.report.model.LabelIemModel;

/**
 * 选择类型Adapter: one row per label, with a tick shown while the label is selected. The caller's
 * list is kept by reference, so notifyDataSetChanged shows its select changes.
 */
public class SelectLabelAdapter extends BaseAdapter {
    private Context mContext;
    private List<LabelIemModel> labels;

    public SelectLabelAdapter(Context context, List<LabelIemModel> labels) {
        this.mContext = context;
        this.labels = labels;
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public Object getItem(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow list order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated against parent without attaching, so the list's layout params apply.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_label, parent, false);
            holder = new ViewHolder();
            holder.label = (TextView) convertView.findViewById(R.id.label_txt);
            holder.selected = (ImageView) convertView.findViewById(R.id.label_selected_iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LabelIemModel model = labels.get(position);
        holder.label.setText(model.getLabel());
        // INVISIBLE rather than GONE keeps the tick's space, so the row's layout does not change
        // with the selection; setting it on every bind stops a recycled row from showing an old
        // tick.
        holder.selected.setVisibility(model.isSelect() ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    class ViewHolder {
        TextView label;
        ImageView selected;
    }
}
