/*
 * Declares the chart, service-manager, work-condition, QR-scan and group-list requests; each
 * reports its outcome asynchronously through the ServiceBackObjectListener passed last.
 */
package zalnemex.net.kobelcouser.form.service;

import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;

/**
 * 图表
 */

public interface FormService {

    void getDiagramUrl(String type, String year, String month, String userId, ServiceBackObjectListener ServiceBack);
    void getServiceManager(ServiceBackObjectListener ServiceBack);
    void getWorkConditionUrl(String type, String id, String year, String month,ServiceBackObjectListener ServiceBack);
    /**
     * The coordinates are doubles, so they travel as numbers alongside the scanned code.
     */
    void scanPartQR(String acntid,String qr_code, double longititude, double latitude,ServiceBackObjectListener ServiceBack);
    /**
     * 获取分组列表（选择框）
     * @param serviceBackObjectListener
     */
    void getGroupList(ServiceBackObjectListener serviceBackObjectListener);
}
