/*
 * Shows one list row per message type, with each row's data taken from a map in the list. getView
 * reuses recycled rows through a ViewHolder kept in the row's tag. It resets the icon and both
 * texts, overwrites them when "msgtype" is 1 or 2, and always shows the "msgtypecount" value.
 */
package zalnemex.net.kobelcouser.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;

import zalnemex.net.kobelcouser.R;

public class MessageCenterAdapter extends BaseAdapter {
    /**
     * The constructor replaces this empty list with the caller's list and keeps it by reference; a
     * null list makes getCount and getView throw.
     */
    List<Map<String, Object>> mDatas = new ArrayList<>();
    Context context;

    public MessageCenterAdapter(List<Map<String, Object>> mDatas, Context context) {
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
        // The id is just the position, so it does not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Map map = mDatas.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message, null);
            viewHolder = new ViewHolder();
            viewHolder.messagePicIv = (ImageView) convertView.findViewById(R.id.message_iv);
            viewHolder.titleTv = (TextView) convertView.findViewById(R.id.message_title_tv);
            viewHolder.contentTv = (TextView) convertView.findViewById(R.id.message_content_tv);
            viewHolder.countTv = (TextView) convertView.findViewById(R.id.message_count_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A recycled row still holds the previous row's icon and texts, so they are reset first; a
        // msgtype other than 1 or 2, or a missing one read as 0, keeps these defaults.
        viewHolder.messagePicIv.setImageResource(R.drawable.remind_fault);
        viewHolder.titleTv.setText("");
        viewHolder.contentTv.setText("");
        if(MapUtils.getInteger(map,"msgtype",0) == 1){
            viewHolder.messagePicIv.setImageResource(R.drawable.servicealert);
            viewHolder.titleTv.setText("服务提醒");
            viewHolder.contentTv.setText("服务消息推送");
        }
        if(MapUtils.getInteger(map,"msgtype",0) == 2) {
            viewHolder.messagePicIv.setImageResource(R.drawable.faultalert);
            viewHolder.titleTv.setText("警报提醒");
            viewHolder.contentTv.setText("设备警报消息推送");
        }
        // Prefixing an empty string turns the number into text, since setText(int) would treat it
        // as a resource id; a missing count shows 0.
        viewHolder.countTv.setText("" + MapUtils.getInteger(map, "msgtypecount", 0));
        return convertView;
    }

    class ViewHolder {
        ImageView messagePicIv;
        TextView titleTv;
        TextView contentTv;
        TextView countTv;
    }
}
