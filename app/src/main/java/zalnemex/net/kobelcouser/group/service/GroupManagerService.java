package zalnemex.net.kobelcouser.group.service;

import java.util.List;

import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.group.model.VclParamsModel;

/**
 * Group list, delete and add calls. Each one reports through the given listener with a
 * ServiceResult built from the response code and description, plus a payload specific to that
 * call.
 */
public interface GroupManagerService {
    /**
     * 查询分组列表
     *
     * @param acntid 账户编号
     * @param serviceBackDataListener serviceBackDataListener
     */
    void getGroupList(String acntid,ServiceBackObjectListener serviceBackDataListener);


    /**
     * 删除分组
     *
     * @param acntid 账户编号
     * @param type 类型
     * @param groupid 分组id
     * @param vclId 设备id
     * @param serviceBackDataListener serviceBackDataListener
     */
    void  delGroup(String acntid,String type,String groupid,String vclId,ServiceBackObjectListener serviceBackDataListener);

    /**
     * 新增分组
     *
     * @param acntid  账户编号
     * @param type    类型
     * @param groupid 分组id,新增分组为“”
     * @param groupName 分组名称
     * @param vclIdList 设备id列表
     * @param serviceBackDataListener serviceBackDataListener
     */
    void  addGroup(String acntid,String type,String groupid,String groupName,List<VclParamsModel> vclIdList, ServiceBackObjectListener serviceBackDataListener);
}
