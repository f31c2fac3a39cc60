package zalnemex.net.kobelcouser.manager.adapter;

import android.content.Context;

import java.util.List;

import zalnemex.net.kobelcouser.customermanager.adapter.ShowMachineAdapter;
import zalnemex.net.kobelcouser.manager.model.SearchModel;

/**
 * 客户机械搜索结果Adapter：每行机型、机号、工作小时，与客户端的机械列表相同。
 */
public class SearchAdapter extends ShowMachineAdapter {

    public SearchAdapter(Context context, List<SearchModel.DataBean.VclListBean> vcl_list) {
        super(context, vcl_list);
    }
}
