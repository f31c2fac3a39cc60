/*
 * Feeds a Spinner from a list of row maps, one platform TextView row per map, showing the value
 * stored under one key. getView and getDropDownView differ only in the layout they hand to
 * bindText. bindText reuses a recycled view when given one and reads the map afresh on every bind.
 */
package zalnemex.net.kobelcouser.form.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;

/**
 * 作业组别 / 车辆选择框，显示 vcl_no. The caller's list is kept as it is, so
 * notifyDataSetChanged shows its changes.
 */
public class AssessAdapter extends BaseAdapter {
    private Context context;
    private List<Map<String, Object>> mDatas;
    /** The row key shown. */
    private final String key;

    public AssessAdapter(Context context, List<Map<String, Object>> mDatas) {
        // The public constructor fixes the key to vcl_no; the package-private one below lets a
        // subclass choose another key.
        this(context, mDatas, "vcl_no");
    }

    AssessAdapter(Context context, List<Map<String, Object>> mDatas, String key) {
        this.context = context;
        this.mDatas = mDatas;
        this.key = key;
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
        return bindText(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindText(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View bindText(int position, View convertView, ViewGroup parent, int layout) {
        if (convertView == null) {
            // The platform simple_spinner layouts are a bare TextView, which the cast below relies
            // on. A row without the key, or with a null value, shows an empty string through the
            // "" default of MapUtils.getString.
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        ((TextView) convertView).setText(MapUtils.getString(mDatas.get(position), key, ""));
        return convertView;
    }
}
