package zalnemex.net.kobelcouser.customermanager.service;

import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.customermanager.model.EvaluateParamsModel;
import zalnemex.net.kobelcouser.customermanager.model.OrderParamsModel;
import zalnemex.net.kobelcouser.customermanager.model.WorkOrderParamsModel;

/**
 * 客户管理接口
 */
public interface CustomerManagerService {
    /**
     * 添加工单
     */
    void CreateWorkOrder(WorkOrderParamsModel model, ServiceBackObjectListener serviceBack);

    /**
     * 个人添加确单
     */
    void confirmComplain(OrderParamsModel model, ServiceBackObjectListener serviceBack);

    /**
     * 个人取消确单
     */
    void cancelComplain(String acntid,String svcc_id, ServiceBackObjectListener serviceBack);

    /**
     * 个人删除确单
     */
    void deleteComplain(String acntid,String svcc_id, ServiceBackObjectListener serviceBack);

    /**
     * 获取问题提交列表
     */
    void getQuestion(ServiceBackObjectListener serviceBack);

    /**
     * 个人评价提交
     */
    void setEvaluate(EvaluateParamsModel model, ServiceBackObjectListener serviceBack);

    /**
     * 个人获取评估续单信息详情
     */
    void getClntReport(String acntid,String svcc_id,String log_id, ServiceBackObjectListener serviceBack);

    /**
     * 个人获取服务处理过程
     */
    void getServiceProcess(String acntid,String svcc_id,String userid, ServiceBackObjectListener serviceBack);
}
