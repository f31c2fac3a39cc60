/*
 * Holds one check report as plain data: an outer wrapper whose single data field points to a
 * DataBean, which owns three nested lists of FaultBean, PartBean and DetailcheckBean entries, and
 * each DetailcheckBean in turn holds a list of ImageModel. No method computes, checks or converts
 * anything; every getter returns the stored reference and every setter replaces it, so objects and
 * lists passed in or out are shared with the caller, not copied. Every class here implements
 * Serializable, so the tree can go through Java serialization as one object graph. Serializing it
 * also writes any ImageModel in an images list, which works only if that type is serializable too.
 */
package zalnemex.net.kobelcouser.report.model;

import java.io.Serializable;
import java.util.List;

/**
 * Wrapper for a check detail result. All report values sit in data, which stays null until set.
 */
public class CheckDetailResultModel implements Serializable {


    /**
     * The wrapper's only state; getData hands back this same DataBean object, so edits made
     * through it show up in the wrapper.
     */
    private DataBean data;

    /**
     * Callers usually chain through this, as in getData().getVcl_no(), which throws
     * NullPointerException while data is unset.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean; passing null drops every report value at once, since the
     * wrapper stores nothing else.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Detail of one check report. Almost every value is a string, including numeric ones such as
     * gpskm, runkm, partsfee and vcl_worktime. Callers parse these and handle null, since no field
     * here has a default.
     */
    public static class DataBean implements Serializable {

        /**
         * endtime and checktime are free text with no enforced format, so comparing or sorting
         * them as strings only gives time order if every value uses one fixed-width layout.
         */
        private String endtime;
        private String area;
        private String sale;
        /**
         * vcl_no, vcl_id and vcl_egnno are three separate text values; none is derived from or
         * checked against another here.
         */
        private String vcl_no;
        private String vcl_type;
        private String clntname;
        private String vcl_egnno;
        private String clntmobile;
        /**
         * Turning this into a number needs parsing; Double.parseDouble throws
         * NumberFormatException on an empty or non-numeric string and NullPointerException on
         * null.
         */
        private String vcl_worktime;
        private String log_id;
        private String noreason;
        /**
         * Flags such as iscomplete, isspecial and isreport are strings, not booleans. They are
         * compared as text.
         */
        private String iscomplete;
        private String vcl_saledate;
        private String gpskm;
        /**
         * Set independently of abnormaldes, so abnormaldes can hold text even when this flag does
         * not mark the report as abnormal.
         */
        private String isabnormal; //是否异常
        private String abnormaldes; //异常描述
        /**
         * Pairs with vcl_worktime and worktimematch; worktimematch is stored as given and is never
         * recomputed here when either time changes.
         */
        private String endworktime; //终端显示时间
        private String worktimematch;
        private String lkmman;
        private String lkmmobile;
        private String checktime; //开始检查时间
        private String isspecial;
        private String isreport;
        private String projecttype;
        /**
         * Kept apart from each PartBean price and partcount; nothing here sums the parts list into
         * partsfee, so the two can disagree.
         */
        private String partsfee;
        /**
         * runkm and gpskm must be parsed before comparing, because as text "900" sorts after
         * "1000" ('9' is greater than '1').
         */
        private String runkm;
        private String clntopinion;
        private String trackwidth;
        private String vcl_id;
        private String vcl_lo;
        private String vcl_la;
        private String vcl_des;
        /**
         * Extra text stored beside the worktype code list; it is not checked against which codes
         * that list holds.
         */
        private String worktype_other;


/**
 * 故障信息
 */
        private List<FaultBean> fault;
        /**
         * 维修部件
         */
        private List<PartBean> parts;

        /**
         * worktype and vclchange hold integer codes rather than text. This class does not map the
         * codes to meanings.
         */
        private List<Integer> worktype;

/**
 * 部件调换情况
 */
        private List<Integer> vclchange;

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getSale() {
            return sale;
        }

        public void setSale(String sale) {
            this.sale = sale;
        }

        public String getVcl_no() {
            return vcl_no;
        }

        public void setVcl_no(String vcl_no) {
            this.vcl_no = vcl_no;
        }

        public String getVcl_type() {
            return vcl_type;
        }

        public void setVcl_type(String vcl_type) {
            this.vcl_type = vcl_type;
        }

        public String getClntname() {
            return clntname;
        }

        public void setClntname(String clntname) {
            this.clntname = clntname;
        }

        public String getVcl_egnno() {
            return vcl_egnno;
        }

        public void setVcl_egnno(String vcl_egnno) {
            this.vcl_egnno = vcl_egnno;
        }

        public String getClntmobile() {
            return clntmobile;
        }

        public void setClntmobile(String clntmobile) {
            this.clntmobile = clntmobile;
        }

        public String getVcl_worktime() {
            return vcl_worktime;
        }

        public void setVcl_worktime(String vcl_worktime) {
            this.vcl_worktime = vcl_worktime;
        }

        public String getLog_id() {
            return log_id;
        }

        public void setLog_id(String log_id) {
            this.log_id = log_id;
        }

        public String getNoreason() {
            return noreason;
        }

        public void setNoreason(String noreason) {
            this.noreason = noreason;
        }

        public String getIscomplete() {
            return iscomplete;
        }

        public void setIscomplete(String iscomplete) {
            this.iscomplete = iscomplete;
        }

        public String getVcl_saledate() {
            return vcl_saledate;
        }

        public void setVcl_saledate(String vcl_saledate) {
            this.vcl_saledate = vcl_saledate;
        }

        public String getGpskm() {
            return gpskm;
        }

        public void setGpskm(String gpskm) {
            this.gpskm = gpskm;
        }

        public String getIsabnormal() {
            return isabnormal;
        }

        public void setIsabnormal(String isabnormal) {
            this.isabnormal = isabnormal;
        }

        public String getAbnormaldes() {
            return abnormaldes;
        }

        public void setAbnormaldes(String abnormaldes) {
            this.abnormaldes = abnormaldes;
        }

        public String getEndworktime() {
            return endworktime;
        }

        public void setEndworktime(String endworktime) {
            this.endworktime = endworktime;
        }

        public String getWorktimematch() {
            return worktimematch;
        }

        public void setWorktimematch(String worktimematch) {
            this.worktimematch = worktimematch;
        }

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

        public String getChecktime() {
            return checktime;
        }

        public void setChecktime(String checktime) {
            this.checktime = checktime;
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

        public String getProjecttype() {
            return projecttype;
        }

        public void setProjecttype(String projecttype) {
            this.projecttype = projecttype;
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

        public String getClntopinion() {
            return clntopinion;
        }

        public void setClntopinion(String clntopinion) {
            this.clntopinion = clntopinion;
        }

        /**
         * Reads the detailcheck field declared lower down; Java resolves fields regardless of
         * their order in the class body, so its position changes nothing.
         */
        public List<DetailcheckBean> getDetailcheck() {
            return detailcheck;
        }

        /**
         * Replaces the whole list rather than merging entries; passing null drops every check
         * item.
         */
        public void setDetailcheck(List<DetailcheckBean> detailcheck) {
            this.detailcheck = detailcheck;
        }

        /**
         * Elements are Integer objects, so one can be null, and unboxing it into an int throws
         * NullPointerException.
         */
        public List<Integer> getWorktype() {
            return worktype;
        }

        public void setWorktype(List<Integer> worktype) {
            this.worktype = worktype;
        }

        public String getWorktype_other() {
            return worktype_other;
        }

        public void setWorktype_other(String worktype_other) {
            this.worktype_other = worktype_other;
        }

        public String getTrackwidth() {
            return trackwidth;
        }

        public void setTrackwidth(String trackwidth) {
            this.trackwidth = trackwidth;
        }

        /**
         * Returns the live list; adding or removing codes through it changes this bean directly.
         */
        public List<Integer> getVclchange() {
            return vclchange;
        }

        public void setVclchange(List<Integer> vclchange) {
            this.vclchange = vclchange;
        }

        /**
         * The accessor name differs from the field: getFaultBean and setFault both use fault.
         * Anything that binds by accessor name depends on these exact names, so renaming one
         * changes what it sees.
         */
        public List<FaultBean> getFaultBean() {
            // Returns the fault list itself, or null if setFault has never been called.
            return fault;
        }

        public void setFault(List<FaultBean> fault) {
            this.fault = fault;
        }

        /**
         * getPart and setPart read and write the list field named parts.
         */
        public List<PartBean> getPart() {
            // Returns the same list object held in parts, so edits through it change this report.
            return parts;
        }

        /**
         * Stores the reference as given; a later change to the caller's list also shows up here.
         */
        public void setPart(List<PartBean> part) {
            this.parts = part;
        }

        /**
         * Per-item check results with their images. The field is declared after its accessors, and
         * it is null until set.
         */
        private List<DetailcheckBean> detailcheck;

        /**
         * One fault entry. flttimes and fltworkhour are numbers held as text. The field names
         * match CheckOtherModel one for one.
         */
        public static class FaultBean implements Serializable {
            /**
             * fltid and fltcode are separate values; nothing here keeps them consistent with each
             * other.
             */
            private String fltid;
            private String fltcode;
            private String fltname;
            /**
             * To total hours or counts across faults, parse each entry first; adding the strings
             * "1" and "2" concatenates to "12", not 3.
             */
            private String flttimes;
            private String fltworkhour;
            /**
             * dealdes and dealresult are free text; no fixed set of values is enforced here.
             */
            private String dealdes;
            private String dealresult;

            public String getFltid() {
                return fltid;
            }

            public void setFltid(String fltid) {
                this.fltid = fltid;
            }

            public String getFltcode() {
                return fltcode;
            }

            public void setFltcode(String fltcode) {
                this.fltcode = fltcode;
            }

            public String getFltname() {
                return fltname;
            }

            public void setFltname(String fltname) {
                this.fltname = fltname;
            }

            public String getFlttimes() {
                return flttimes;
            }

            public void setFlttimes(String flttimes) {
                this.flttimes = flttimes;
            }

            public String getFltworkhour() {
                return fltworkhour;
            }

            public void setFltworkhour(String fltworkhour) {
                this.fltworkhour = fltworkhour;
            }

            public String getDealdes() {
                return dealdes;
            }

            public void setDealdes(String dealdes) {
                this.dealdes = dealdes;
            }

            public String getDealresult() {
                return dealresult;
            }

            public void setDealresult(String dealresult) {
                this.dealresult = dealresult;
            }
        }

        /**
         * One used part. partcode and partcode_actual are separate fields, and neither falls back
         * to the other. standardcount and partcount sit side by side as text, so comparing them
         * needs both parsed.
         */
        public static class PartBean implements Serializable {

            private String partid;
            private String partname;
            private String partcode;
            private String partcode_actual;
            /**
             * Parse both counts before comparing: as text "10" sorts before "2", so a check for
             * more than the standard count would give the wrong answer.
             */
            private String standardcount;
            private String partcount;
            /**
             * A line total needs price and partcount both parsed, for example 12.5 and 4 give 50;
             * nothing here computes it.
             */
            private String price;

            public String getPartcode_actual() {
                return partcode_actual;
            }

            public void setPartcode_actual(String partcode_actual) {
                this.partcode_actual = partcode_actual;
            }

            public String getPartid() {
                return partid;
            }

            public void setPartid(String partid) {
                this.partid = partid;
            }

            public String getStandardcount() {
                return standardcount;
            }

            public void setStandardcount(String standardcount) {
                this.standardcount = standardcount;
            }

            public String getPartname() {
                return partname;
            }

            public void setPartname(String partname) {
                this.partname = partname;
            }

            public String getPartcode() {
                return partcode;
            }

            public void setPartcode(String partcode) {
                this.partcode = partcode;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPartcount() {
                return partcount;
            }

            public void setPartcount(String partcount) {
                this.partcount = partcount;
            }
        }

        /**
         * One checklist item. It carries both groupid and itemid, and select and content hold the
         * answer as text.
         */
        public static class DetailcheckBean implements Serializable {

            /**
             * An item is picked out by groupid and itemid together; nothing here stops two entries
             * in the list from sharing the same pair.
             */
            private String groupid;
            private String itemid;
            /**
             * Both answer fields start null and are set independently, so either can be present
             * without the other.
             */
            private String select;
            private String content;
            /**
             * May be null or empty when the item has no images. Check before iterating.
             */
            private List<ImageModel> images;

            public String getGroupid() {
                return groupid;
            }

            public void setGroupid(String groupid) {
                this.groupid = groupid;
            }

            public String getItemid() {
                return itemid;
            }

            public void setItemid(String itemid) {
                this.itemid = itemid;
            }

            public String getSelect() {
                return select;
            }

            public void setSelect(String select) {
                this.select = select;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            /**
             * Returns the stored list itself; adding an image through it changes this item without
             * calling setImages.
             */
            public List<ImageModel> getImages() {
                return images;
            }

            /**
             * Replaces the list reference; passing null or an empty list both leave the item with
             * no images, and readers have to handle both cases.
             */
            public void setImages(List<ImageModel> images) {
                this.images = images;
            }

        }
    }
}
