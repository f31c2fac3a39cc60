/*
 * Binds each Map of the message list into a row of title, time and content text views, one row per
 * element and in list order. A new row is inflated once, and its three views are found and kept in
 * a ViewHolder tag. A recycled row takes them back from that tag, so getView only refills the
 * texts.
 */
package zalnemex.net.kobelcouser.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.views.swipemenulistview.BaseSwipListAdapter;

/**
 * 消息详情列表：每行是 getMsgList 返回的 msglist 中的一条（msgtitle、msgcontent、msgtime），可左滑删除
 */
public class MessageDetailsAdapter extends BaseSwipListAdapter {
    /**
     * Raw types: elements are read as Map, so any other element fails with ClassCastException when
     * its row is built.
     */
    List<Map> mDatas;
    Context context;

    /**
     * The list is kept by reference; the activity refills it and calls notifyDataSetChanged.
     */
    public MessageDetailsAdapter(List mDatas, Context context) {
        this.mDatas = mDatas;
        this.context = context;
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
        // The id is just the position, so it changes when the list is refilled.
        return position;
    }

    @Override
    public boolean getSwipEnableByPosition(int position) {
        // Returns true for every position, whatever the row holds.
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Map map = mDatas.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message_details, null);
            viewHolder = new ViewHolder();
            viewHolder.titleTv = (TextView) convertView.findViewById(R.id.msg_title_tv);
            viewHolder.timeTv = (TextView) convertView.findViewById(R.id.msg_time_tv);
            viewHolder.contentTv = (TextView) convertView.findViewById(R.id.msg_content_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // MapUtils.getString gives "" for a missing key or a null value and toString for other
        // types, so setText never gets null.
        viewHolder.titleTv.setText(MapUtils.getString(map, "msgtitle", ""));
        viewHolder.timeTv.setText(MapUtils.getString(map, "msgtime", ""));
        viewHolder.contentTv.setText(MapUtils.getString(map, "msgcontent", ""));
        return convertView;
    }

    class ViewHolder {
        TextView titleTv;
        TextView timeTv;
        TextView contentTv;
    }
}
