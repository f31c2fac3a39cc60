/*
 * A plain mutable holder for a check report's base information, filled and read only through its
 * getters and setters. Every value is a String, including the is-flags and the number-like fields.
 * The exceptions are the two String[] fields. Nothing is validated or defaulted, so each field is
 * null until its setter runs. Setters store exactly what they are given, and getters return it
 * unchanged.
 */
package zalnemex.net.kobelcouser.report.model;

public class CheckReportBaseInfoModel {

    private String vcl_id;
    private String vcl_lo;//车辆经度
    private String vcl_la;//车辆纬度
    private String vcl_des;//车辆定位地址
    /**
     * The mobile_ trio is a second location-style triple, kept separate from the vcl_ one with the
     * same String typing; no code here compares, converts or links the two.
     */
    private String mobile_lo;
    private String mobile_la;
    private String mobile_des;
    private String lkmman;
    private String lkmmobile;
    private String worktime;
    private String checktime;
    private String projecttype;
    /**
     * isspecial and isreport are Strings rather than booleans, so whatever encoding a caller uses
     * is stored as given, with no check that it is one of a fixed set of values.
     */
    private String isspecial;
    private String isreport;
    private String trackwidth;
    /**
     * worktype and vclchange are the only array fields. The setter keeps the caller's array
     * reference and the getter hands back that same array, so a change made through either side is
     * seen by both.
     */
    private String[] worktype;
    private String[] vclchange;
    /**
     * partsfee and runkm are kept as text. Any numeric parsing, including what happens on blank or
     * malformed input, is left to whoever reads them.
     */
    private String partsfee;
    private String runkm;
    private String worktype_other;//其他

    public String getVcl_id() {
        return vcl_id;
    }

    public void setVcl_id(String vcl_id) {
        this.vcl_id = vcl_id;
    }

    public String getVcl_lo() {
        return vcl_lo;
    }

    public void setVcl_lo(String vcl_lo) {
        this.vcl_lo = vcl_lo;
    }

    public String getVcl_la() {
        return vcl_la;
    }

    public void setVcl_la(String vcl_la) {
        this.vcl_la = vcl_la;
    }

    public String getVcl_des() {
        return vcl_des;
    }

    public void setVcl_des(String vcl_des) {
        this.vcl_des = vcl_des;
    }

    public String getMobile_lo() {
        return mobile_lo;
    }

    public void setMobile_lo(String mobile_lo) {
        this.mobile_lo = mobile_lo;
    }

    public String getMobile_la() {
        return mobile_la;
    }

    public void setMobile_la(String mobile_la) {
        this.mobile_la = mobile_la;
    }

    public String getMobile_des() {
        return mobile_des;
    }

    public void setMobile_des(String mobile_des) {
        this.mobile_des = mobile_des;
    }

    public String getLkmman() {
        return lkmman;
    }

    public void setLkmman(String lkmman) {
        this.lkmman = lkmman;
    }

    public String getLkmmobile() {
        return lkmmobile;
    }

    public void setLkmmobile(String lkmmobile) {
        this.lkmmobile = lkmmobile;
    }

    public String getWorktime() {
        return worktime;
    }

    public void setWorktime(String worktime) {
        this.worktime = worktime;
    }

    public String getChecktime() {
        return checktime;
    }

    public void setChecktime(String checktime) {
        this.checktime = checktime;
    }

    public String getProjecttype() {
        return projecttype;
    }

    public void setProjecttype(String projecttype) {
        this.projecttype = projecttype;
    }

    public String getIsspecial() {
        return isspecial;
    }

    public void setIsspecial(String isspecial) {
        this.isspecial = isspecial;
    }

    public String getIsreport() {
        return isreport;
    }

    public void setIsreport(String isreport) {
        this.isreport = isreport;
    }

    public String getTrackwidth() {
        return trackwidth;
    }

    public void setTrackwidth(String trackwidth) {
        this.trackwidth = trackwidth;
    }

    public String[] getWorktype() {
        return worktype;
    }

    /**
     * Passing null clears the selection, and getWorktype then returns null, so readers must handle
     * a missing array as well as an empty one.
     */
    public void setWorktype(String[] worktype) {
        this.worktype = worktype;
    }

    public String[] getVclchange() {
        return vclchange;
    }

    public void setVclchange(String[] vclchange) {
        this.vclchange = vclchange;
    }

    public String getPartsfee() {
        return partsfee;
    }

    public void setPartsfee(String partsfee) {
        this.partsfee = partsfee;
    }

    public String getRunkm() {
        return runkm;
    }

    public void setRunkm(String runkm) {
        this.runkm = runkm;
    }

    public String getWorktype_other() {
        return worktype_other;
    }

    public void setWorktype_other(String worktype_other) {
        this.worktype_other = worktype_other;
    }
}
