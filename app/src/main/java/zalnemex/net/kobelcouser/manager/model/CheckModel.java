/*
 * Holds one set of values as a plain mutable bean whose getters and setters only read and write
 * fields, with no checks or conversion. Every String field starts as an empty string, so its
 * getter returns "" rather than null until it is set. The two Double coordinates and the list of
 * service-person entries have no initializer and start as null, so callers must allow for null
 * there.
 */
package zalnemex.net.kobelcouser.manager.model;

import java.util.List;

public class CheckModel {
    /**
     * acntid, userid and type have no comment of their own, but like the other String fields they
     * default to "", so a value that was never set reads as empty, not null.
     */
    String acntid="";
    String userid="";
    String type="";
    String svcc_id="";//服务单标识
    String vcl_id="";//车辆标识
    String vcl_no="";//车牌号
    String clnt_name="";//客户姓名
    String clnt_mobile="";//客户电话
    String vcl_worktime="";//车工作时间
    String svcc_type="";//服务单类型
    String matntype="";//维护类型
    String fault_time="";//故障时间
    String vcl_isstop="";//是否停机
    /**
     * lo and la are boxed Double rather than double, so an unset value stays null, and unboxing it
     * into a primitive before setLo or setLa has been called throws NullPointerException.
     */
    Double lo;//当前车坐标经度
    Double la;//当前车坐标纬度
    String des="";//故障描述
    String fault_des="";//故障标签描述
    /**
     * h_date and start_time are separate fields, each set and read on its own, so writing one
     * leaves the other unchanged.
     */
    String h_date="";// 开始时间
    String am_pm="";// AM,PM
    /**
     * img_count is kept as a String, not a number, so a caller that needs to count or compare must
     * parse it first.
     */
    String img_count="";//文件个数
    String service_content="";//服务内容
    String servicer_id="";//服务人员 ID
    String servicer="";//服务人员名字
    String start_time="";// 开始时间
    String svco_id="";//工单标识
    /**
     * Holds entries of the nested SvcerListBean type from ServicePersonModel directly, so the same
     * entry objects can be shared without conversion. It has no initializer and is null until
     * setServicePersonModels is called.
     */
    List<ServicePersonModel.DataBean.SvcerListBean>servicePersonModels;

    public String getSvco_id() {
        return svco_id;
    }

    public void setSvco_id(String svco_id) {
        this.svco_id = svco_id;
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

    public Double getLo() {
        return lo;
    }

    public void setLo(Double lo) {
        this.lo = lo;
    }

    public Double getLa() {
        return la;
    }

    public void setLa(Double la) {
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

    public String getService_content() {
        return service_content;
    }

    public void setService_content(String service_content) {
        this.service_content = service_content;
    }

    public String getServicer_id() {
        return servicer_id;
    }

    public void setServicer_id(String servicer_id) {
        this.servicer_id = servicer_id;
    }

    public String getServicer() {
        return servicer;
    }

    public void setServicer(String servicer) {
        this.servicer = servicer;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    /**
     * Returns the stored list reference itself, so changes made through the returned list show up
     * in this object.
     */
    public List<ServicePersonModel.DataBean.SvcerListBean> getServicePersonModels() {
        return servicePersonModels;
    }

    /**
     * Stores the given reference as is, so a later change to the caller's list is seen here too.
     * Null is accepted and simply clears the field.
     */
    public void setServicePersonModels(List<ServicePersonModel.DataBean.SvcerListBean> servicePersonModels) {
        this.servicePersonModels = servicePersonModels;
    }
}
