/*
 * Declares an asynchronous lookup of a check report's details by log id, with the result delivered
 * to the listener.
 */
package zalnemex.net.kobelcouser.report.service;

import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;

public interface ReportService {

    void getCheckReportDetail(String logId, ServiceBackObjectListener serviceBack);

}
