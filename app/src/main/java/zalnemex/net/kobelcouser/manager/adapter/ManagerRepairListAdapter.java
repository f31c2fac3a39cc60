package zalnemex.net.kobelcouser.manager.adapter;

import android.content.Context;

import java.util.List;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.manager.model.ManagerModel;

/**
 * 管理员主界面报修列表Adapter：与点检列表同样的状态、按钮和操作，行里显示故障描述。
 */
public class ManagerRepairListAdapter extends ManagerCheckListAdapter {

    public ManagerRepairListAdapter(Context mContext, List<ManagerModel.DataBean.ServiceListBean> list) {
        super(mContext, list);
    }

    @Override
    protected int rowLayout() {
        return R.layout.item_manager_repair_list;
    }

    @Override
    protected String typeText(ManagerModel.DataBean.ServiceListBean item) {
        return item.getFault_des();
    }

    //刷新界面
    public void repairNotifyDataSetChanged(List<ManagerModel.DataBean.ServiceListBean> list) {
        checkNotifyDataSetChanged(list);
    }
}
