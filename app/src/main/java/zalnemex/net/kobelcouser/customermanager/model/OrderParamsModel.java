/*
 * Holds the fields that confirmComplain reads to build a confirmation-order request. The account
 * and service ids go at the top level of the JSON, and the vehicle, client, fault and schedule
 * fields go in a nested service object. lo, la and des are gathered into a vcl_position object
 * inside that service object. Every field starts as an empty string, so a field that is never set
 * is still sent, as "".
 */
package zalnemex.net.kobelcouser.customermanager.model;

/**
 * 添加确单实体
 */

public class OrderParamsModel {
    String acntid = "";
    String svcc_id = "";
    String vcl_id = "";
    String vcl_no = "";
    String clnt_name = "";
    String clnt_mobile = "";
    String vcl_worktime = "";
    String svcc_type = "";
    String matntype = "";
    /**
     * Coordinates are kept as text, so Gson writes them as JSON strings. For example, lo set to
     * "121.5" goes out as "lo":"121.5", while the work order model sends numbers.
     */
    String lo = "";
    String la = "";
    /**
     * des is not sent on its own: confirmComplain places it inside vcl_position together with lo
     * and la.
     */
    String des = "";
    String fault_des = "";
    String h_date = "";
    String am_pm = "";

    public String getAcntid() {
        return acntid;
    }

    public void setAcntid(String acntid) {
        this.acntid = acntid;
    }

    public String getSvcc_id() {
        return svcc_id;
    }

    public void setSvcc_id(String svcc_id) {
        this.svcc_id = svcc_id;
    }

    public String getVcl_id() {
        return vcl_id;
    }

    public void setVcl_id(String vcl_id) {
        this.vcl_id = vcl_id;
    }

    public String getVcl_no() {
        return vcl_no;
    }

    public void setVcl_no(String vcl_no) {
        this.vcl_no = vcl_no;
    }

    public String getClnt_name() {
        return clnt_name;
    }

    public void setClnt_name(String clnt_name) {
        this.clnt_name = clnt_name;
    }

    public String getClnt_mobile() {
        return clnt_mobile;
    }

    public void setClnt_mobile(String clnt_mobile) {
        this.clnt_mobile = clnt_mobile;
    }

    public String getVcl_worktime() {
        return vcl_worktime;
    }

    public void setVcl_worktime(String vcl_worktime) {
        this.vcl_worktime = vcl_worktime;
    }

    public String getSvcc_type() {
        return svcc_type;
    }

    public void setSvcc_type(String svcc_type) {
        this.svcc_type = svcc_type;
    }

    public String getMatntype() {
        return matntype;
    }

    public void setMatntype(String matntype) {
        this.matntype = matntype;
    }

    public String getLo() {
        return lo;
    }

    public void setLo(String lo) {
        this.lo = lo;
    }

    public String getLa() {
        return la;
    }

    public void setLa(String la) {
        this.la = la;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getFault_des() {
        return fault_des;
    }

    public void setFault_des(String fault_des) {
        this.fault_des = fault_des;
    }

    public String getH_date() {
        return h_date;
    }

    public void setH_date(String h_date) {
        this.h_date = h_date;
    }

    public String getAm_pm() {
        return am_pm;
    }

    public void setAm_pm(String am_pm) {
        this.am_pm = am_pm;
    }
}
