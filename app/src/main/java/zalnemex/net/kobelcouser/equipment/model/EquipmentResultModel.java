/*
 * Holds the parsed reply of the vehicle-list request. EquipmentServiceImpl.getVclList hands the
 * response body to Gson, which fills an EquipmentResultModel, its DataBean, and one VclListBean
 * per entry of vcl_list. Gson matches each JSON key to the field with exactly the same name, and
 * there are no renaming annotations, so a field's spelling and case are part of the wire format.
 * Nothing here validates or converts values; callers read them through the plain getters.
 */
package zalnemex.net.kobelcouser.equipment.model;

import java.io.Serializable;
import java.util.List;

/**
 * 设备列表返回实体类
 */
public class EquipmentResultModel implements Serializable{

    /**
     * Filled from the top-level data object and stays null when the reply has no such key. On a
     * non-200 reply no model is built at all, so callers get a null model instead.
     */
    private DataBean data;
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
    /**
     * Wraps only vcl_list; Gson ignores any other keys inside data.
     */
    public static class DataBean {
        /**
         * Null when data lacks vcl_list and empty when the server sends an empty array, so callers
         * must handle both cases.
         */
        private List<VclListBean> vcl_list;

        public List<VclListBean> getVcl_list() {
            return vcl_list;
        }

        public void setVcl_list(List<VclListBean> vcl_list) {
            this.vcl_list = vcl_list;
        }

        /**
         * One vehicle entry. It implements Serializable and holds only String fields, so it can go
         * through Java serialization on its own.
         */
        public static class VclListBean implements Serializable{

            /**
             * Every field is a String whatever the JSON holds. Gson's string reader also accepts
             * JSON numbers and booleans as text, so a value sent as 12.5 arrives as "12.5" and the
             * caller must parse it.
             */
            private String vcl_id;
            private String vcl_no;
            private String vcl_type;
            private String vcl_egnno;
            private String clntname;
            private String clntmobile;
            private String buydate;
            /**
             * Capitalised unlike its neighbours. Gson matches case exactly, so the JSON key must
             * be CommFeeTime, and a lowercase rename would leave this field null.
             */
            private String CommFeeTime;
            private String tworktime;
            private String iworktime;
            private String oillevel;
            private String ioilcons;
            private String iwalktime;
            private String iloadcount;
            /**
             * vcl_lo and vcl_la stay as raw strings that nothing here parses, so a caller must
             * convert both and handle null or empty values.
             */
            private String vcl_lo;
            private String vcl_la;
            private String vcl_des;
            /**
             * islock, isalarm and isform are text flags rather than booleans, so tests on them
             * must compare strings. setForm in EquipmentServiceImpl sends an isform value under
             * the same key name.
             */
            private String islock;
            private String isalarm;
            private String isform;
            private String software;
            private String vcl_pstntime;
            /**
             * Declared after the other fields; field order has no effect on Gson, which maps by
             * name only.
             */
            private String msgtime;
            public String getMsgtime() {
                return msgtime;
            }
            public void setMsgtime(String msgtime) {
                this.msgtime = msgtime;
            }
            public String getVcl_pstntime() {
                return vcl_pstntime;
            }
            public void setVcl_pstntime(String vcl_pstntime) {
                this.vcl_pstntime = vcl_pstntime;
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
            public String getVcl_type() {
                return vcl_type;
            }
            public void setVcl_type(String vcl_type) {
                this.vcl_type = vcl_type;
            }
            public String getVcl_egnno() {
                return vcl_egnno;
            }

            public void setVcl_egnno(String vcl_egnno) {
                this.vcl_egnno = vcl_egnno;
            }
            public String getClntname() {
                return clntname;
            }

            public void setClntname(String clntname) {
                this.clntname = clntname;
            }

            public String getClntmobile() {
                return clntmobile;
            }

            public void setClntmobile(String clntmobile) {
                this.clntmobile = clntmobile;
            }

            public String getBuydate() {
                return buydate;
            }

            public void setBuydate(String buydate) {
                this.buydate = buydate;
            }

            public String getCommFeeTime() {
                return CommFeeTime;
            }

            public void setCommFeeTime(String CommFeeTime) {
                this.CommFeeTime = CommFeeTime;
            }

            public String getTworktime() {
                return tworktime;
            }

            public void setTworktime(String tworktime) {
                this.tworktime = tworktime;
            }

            public String getIworktime() {
                return iworktime;
            }

            public void setIworktime(String iworktime) {
                this.iworktime = iworktime;
            }

            public String getOillevel() {
                return oillevel;
            }

            public void setOillevel(String oillevel) {
                this.oillevel = oillevel;
            }

            public String getIoilcons() {
                return ioilcons;
            }

            public void setIoilcons(String ioilcons) {
                this.ioilcons = ioilcons;
            }

            public String getIwalktime() {
                return iwalktime;
            }

            public void setIwalktime(String iwalktime) {
                this.iwalktime = iwalktime;
            }

            public String getIloadcount() {
                return iloadcount;
            }

            public void setIloadcount(String iloadcount) {
                this.iloadcount = iloadcount;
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

            public String getIslock() {
                return islock;
            }

            public void setIslock(String islock) {
                this.islock = islock;
            }

            public String getIsalarm() {
                return isalarm;
            }

            public void setIsalarm(String isalarm) {
                this.isalarm = isalarm;
            }

            public String getIsform() {
                return isform;
            }

            public void setIsform(String isform) {
                this.isform = isform;
            }

            public String getSoftware() {
                return software;
            }

            public void setSoftware(String software) {
                this.software = software;
            }
        }
    }
}
