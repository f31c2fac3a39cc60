package zalnemex.net.kobelcouser.manager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zalnemex.net.kobelcouser.manager.model.ServicePersonModel;

/**
 * 报修选择服务人员Adapter：点一行选主修人员，勾选框选协助人员；勾选状态按行位置记在getIsSelected()里。
 */
public class ServiceRepairPersonListAdapter extends ServiceCheckPersonListAdapter {

    private static Map<Integer, Boolean> isSelected = new HashMap<>();

    public ServiceRepairPersonListAdapter(Context mContext, List<ServicePersonModel.DataBean.SvcerListBean> list, OnClickSelected onClickSelected) {
        super(mContext, list, onClickSelected);
        // 每次新建都从全部未勾选开始
        isSelected = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            isSelected.put(i, false);
        }
    }

    public static Map<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    @Override
    protected void bindSelect(CheckBox select, final int position) {
        select.setVisibility(View.VISIBLE);
        // 先去掉监听，复用的行设置勾选状态时不改动别的行
        select.setOnCheckedChangeListener(null);
        select.setChecked(isSelected.get(position));
        select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isSelected.put(position, isChecked);
            }
        });
    }
}
