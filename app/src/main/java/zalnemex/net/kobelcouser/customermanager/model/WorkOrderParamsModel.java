/*
 * Collects everything CreateWorkOrder needs to file a work order. That method splits the fields
 * across three JSON levels. acntid, userid, type, svcc_id and svco_id go at the top of the data
 * object. The vehicle, client, fault, schedule and repair-type fields go in a nested service
 * object, and lo, la and des go in a vcl_position object inside it. Text fields default to the
 * empty string and the coordinates to 0, so unset values are still sent rather than left out.
 */
package zalnemex.net.kobelcouser.customermanager.model;

/**
 * 添加工单的实体
 */

public class WorkOrderParamsModel {
    String acntid = "";
    String userid = "";
    String type = "";
    String svcc_id = "";
    /**
     * svco_id is sent beside svcc_id at the top level of the request, not inside the service
     * object.
     */
    String svco_id = "";
    String vcl_id = "";
    String vcl_no = "";
    String clnt_name = "";
    String clnt_mobile = "";
    String vcl_worktime = "";
    String svcc_type = "";
    String matntype = "";
    String fault_time = "";
    String vcl_isstop = "";
    /**
     * Unlike OrderParamsModel these are doubles, so they serialize as JSON numbers. An unset
     * position goes out as "lo":0.0,"la":0.0.
     */
    double lo = 0;
    double la = 0;
    String des = "";
    /**
     * Sent in the nested service object next to fault_des, not at the top level.
     */
    String fault_id = "";
    String fault_des = "";
    String h_date = "";
    String am_pm = "";
    /**
     * A string here, so a count of 2 must be set as "2" and goes out as the JSON string "2", not
     * as the number the evaluation model sends.
     */
    String img_count = "";
    /**
     * mrtype and mrmodel are placed in the service object by CreateWorkOrder; the
     * confirmation-order model has no matching fields.
     */
    String mrtype = "";
    String mrmodel = "";

    public String getSvco_id() {
        return svco_id;
    }

    public void setSvco_id(String svco_id) {
        this.svco_id = svco_id;
    }

    public String getMrtype() {
        return mrtype;
    }

    public void setMrtype(String mrtype) {
        this.mrtype = mrtype;
    }

    public String getMrmodel() {
        return mrmodel;
    }

    public void setMrmodel(String mrmodel) {
        this.mrmodel = mrmodel;
    }

    public String getFault_id() {
        return fault_id;
    }

    public void setFault_id(String fault_id) {
        this.fault_id = fault_id;
    }

    public String getAcntid() {
        return acntid;
    }

    public void setAcntid(String acntid) {
        this.acntid = acntid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getFault_time() {
        return fault_time;
    }

    public void setFault_time(String fault_time) {
        this.fault_time = fault_time;
    }

    public String getVcl_isstop() {
        return vcl_isstop;
    }

    public void setVcl_isstop(String vcl_isstop) {
        this.vcl_isstop = vcl_isstop;
    }

    public double getLo() {
        return lo;
    }

    public void setLo(double lo) {
        this.lo = lo;
    }

    public double getLa() {
        return la;
    }

    public void setLa(double la) {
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

    public String getImg_count() {
        return img_count;
    }

    public void setImg_count(String img_count) {
        this.img_count = img_count;
    }
}
