/*
 * Groups eleven String parameter values with plain getters and setters. No field has an
 * initializer, so any value that was never set reads as null. Nothing here checks formats, ranges
 * or the relation between fields, so callers fill in exactly the values a request needs.
 */
package zalnemex.net.kobelcouser.manager.model;

public class ManagerParamModel {

    /**
     * Unlike CheckModel, these fields have no "" initializer, so an unset value is null rather
     * than empty.
     */
    private String acntid;
    private String saleid;
    private String vcl_clnt;
    private String svcc_type;
    private String svcc_status;
    /**
     * h_date_a and h_date_b are two independent values, and nothing here checks their order or
     * format.
     */
    private String h_date_a;
    private String h_date_b;
    /**
     * page_size and page are Strings, not ints, so callers convert numbers to text before setting
     * them and parse them back when needed. No range is enforced.
     */
    private String page_size;
    private String page;
    private String userrole;
    private String userid;



    public String getAcntid() {
        return acntid;
    }

    public void setAcntid(String acntid) {
        this.acntid = acntid;
    }

    public String getSaleid() {
        return saleid;
    }

    public void setSaleid(String saleid) {
        this.saleid = saleid;
    }

    public String getVcl_clnt() {
        return vcl_clnt;
    }

    public void setVcl_clnt(String vcl_clnt) {
        this.vcl_clnt = vcl_clnt;
    }

    public String getSvcc_type() {
        return svcc_type;
    }

    public void setSvcc_type(String svcc_type) {
        this.svcc_type = svcc_type;
    }

    public String getSvcc_status() {
        return svcc_status;
    }

    public void setSvcc_status(String svcc_status) {
        this.svcc_status = svcc_status;
    }

    public String getH_date_a() {
        return h_date_a;
    }

    public void setH_date_a(String h_date_a) {
        this.h_date_a = h_date_a;
    }

    public String getH_date_b() {
        return h_date_b;
    }

    public void setH_date_b(String h_date_b) {
        this.h_date_b = h_date_b;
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

    public String getUserrole() {
        return userrole;
    }

    public void setUserrole(String userrole) {
        this.userrole = userrole;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }


}
