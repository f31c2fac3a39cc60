package zalnemex.net.kobelcouser.equipment.service;

import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;

/**
 * 设备服务接口
 */
public interface EquipmentService {
    /**
     * 车辆列表
     */

    void getVclList(String acntid, String vcl_clnt, String isform, String pagesize, String page, ServiceBackObjectListener serviceBack);

    /**
     * 车辆详情
     */

    void getVclDetail(String acntid, String vcl_id, String selectdate, ServiceBackObjectListener serviceBack);

    /**
     * 收藏
     */
    void setForm(String acntid, String vcl_id, String isform, ServiceBackObjectListener serviceBack);
    /**
     * 故障报警
     */
    void getMsgFault(String acntid, String vcl_id, String software, String begdate, String enddate, String pagesize, String page, ServiceBackObjectListener serviceBack);
}
