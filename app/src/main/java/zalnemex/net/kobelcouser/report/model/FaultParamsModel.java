/*
 * Holds query parameters as strings that each start as an empty string rather than null, so every
 * getter returns "" until its setter runs. page_size and page stay text, and no code here parses
 * them or checks their range.
 */
package zalnemex.net.kobelcouser.report.model;

public class FaultParamsModel {
    /**
     * The fields are package-private, so code in this package can read or overwrite them without
     * going through the setters.
     */
    String acntid = "";
    String vcl_id = "";
    String worktime = "";// 查询时间
    String page_size = "";// 分页当前数量
    String page = "";// 切换页码

    public String getAcntid() {
        return acntid;
    }

    public void setAcntid(String acntid) {
        this.acntid = acntid;
    }

    public String getVcl_id() {
        return vcl_id;
    }

    public void setVcl_id(String vcl_id) {
        this.vcl_id = vcl_id;
    }

    public String getWorktime() {
        return worktime;
    }

    public void setWorktime(String worktime) {
        this.worktime = worktime;
    }

    public String getPage_size() {
        return page_size;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
