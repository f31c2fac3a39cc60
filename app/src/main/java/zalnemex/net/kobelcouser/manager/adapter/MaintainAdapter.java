package zalnemex.net.kobelcouser.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.manager.model.MaintainModel;

/**
 * 点检类型列表：one row per maintenance cycle of the machine, showing its name.
 */
public class MaintainAdapter extends BaseAdapter {
    private Context mContext;
    private List<MaintainModel.DataBean.MaintainListBean> maintainList;

    public MaintainAdapter(Context context, List<MaintainModel.DataBean.MaintainListBean> maintainList) {
        this.mContext = context;
        this.maintainList = maintainList;
    }

    @Override
    public int getCount() {
        return maintainList.size();
    }

    @Override
    public Object getItem(int i) {
        return maintainList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_maintain, null);
        }
        ((TextView) view.findViewById(R.id.maintain_cycle_txt)).setText(maintainList.get(i).getMaintain_cycle());
        return view;
    }
}
