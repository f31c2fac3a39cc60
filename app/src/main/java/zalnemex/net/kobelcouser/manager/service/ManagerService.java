/*
 * Declares the manager-side server calls: listing, searching and cancelling work orders, reading
 * maintenance cycles, confirming or refusing service requests, creating work orders, listing
 * service staff and auditing logs. Each call returns nothing and reports its outcome later through
 * the ServiceBackObjectListener it is given.
 */
package zalnemex.net.kobelcouser.manager.service;

import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.manager.model.CheckModel;
import zalnemex.net.kobelcouser.manager.model.ManagerParamModel;

/**
 * Every method is asynchronous. Callers get results only in onServiceBackObject and must check the
 * status code there before they use the returned object.
 */
public interface ManagerService {
	//获取工单列表接口
	void getManagerList(ManagerParamModel managerParamModel, final ServiceBackObjectListener serviceBack);
	//条件查询接口
	void selectListByCondition(final ServiceBackObjectListener serviceBack);
	//查询车辆vcl_no
	void searchVcl_No(int num, String vcl_clnt,final ServiceBackObjectListener serviceBack);
	//根据车辆ID查询保养周期
	void getMaintainCycle(String vclId, final ServiceBackObjectListener serviceBack);
	//取消工单
	void cancelWorkOrder(String acntid, String selectCancelId, String reason, final ServiceBackObjectListener serviceBack);
	//确认/拒绝 添加无工单情况
	void confirmRefuseAddNoWork(String svccId, String setType, String rejectDes, final ServiceBackObjectListener serviceBack);
	//创建工单
	void createWorkOrder(CheckModel model, final ServiceBackObjectListener serviceBack);
	//查询维修人员列表
	void selectServicePerson(String acntid, String userid, final ServiceBackObjectListener serviceBack);

	//审核日志
	void AuditLog(String acntid, String userid, String logId, String auditStatus, String rejectReason, final ServiceBackObjectListener serviceBack);

}
