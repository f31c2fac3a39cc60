/*
 * Carries one repair report as text fields plus a list of replaced parts, nested as model,
 * DataBean and PartBean. Each getter returns the stored reference and each setter replaces it,
 * with no checks or conversion, so other code fills and reads the beans.
 */
package zalnemex.net.kobelcouser.customermanager.model;

import java.io.Serializable;
import java.util.List;

/**
 * 客户查看的维修报告（getClntReport）。Passed whole to RepairReportActivity in the "report" extra,
 * so every part of it is Serializable.
 */
public class RepairReportInfoModel implements Serializable {

    /**
     * Null until setData is called, so a model built without it carries no report.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field type added here must also be Serializable, or serializing the whole report
     * throws NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String vcl_no;//机号
        /**
         * Stored as text and never parsed here, so its format is whatever the setter received.
         */
        private String complaintime;//报修时间
        private String fault_des;//故障描述
        private String svc_person;//服务人员
        private String svc_time;//服务时间
        private String svc_content;//服务内容
        /**
         * Both cost fields are strings, and nothing here checks that they are numeric, so any sum
         * needs parsing by the caller.
         */
        private String svc_cost;//服务费
        private String part_cost;//配件费
        /**
         * Null until setPart_list is called, and the getter returns this same list object, so
         * edits through it change the report.
         */
        private List<PartBean> part_list;//更换配件

        public String getVcl_no() {
            return vcl_no;
        }

        public void setVcl_no(String vcl_no) {
            this.vcl_no = vcl_no;
        }

        public String getComplaintime() {
            return complaintime;
        }

        public void setComplaintime(String complaintime) {
            this.complaintime = complaintime;
        }

        public String getFault_des() {
            return fault_des;
        }

        public void setFault_des(String fault_des) {
            this.fault_des = fault_des;
        }

        public String getSvc_person() {
            return svc_person;
        }

        public void setSvc_person(String svc_person) {
            this.svc_person = svc_person;
        }

        public String getSvc_time() {
            return svc_time;
        }

        public void setSvc_time(String svc_time) {
            this.svc_time = svc_time;
        }

        public String getSvc_content() {
            return svc_content;
        }

        public void setSvc_content(String svc_content) {
            this.svc_content = svc_content;
        }

        public String getSvc_cost() {
            return svc_cost;
        }

        public void setSvc_cost(String svc_cost) {
            this.svc_cost = svc_cost;
        }

        public String getPart_cost() {
            return part_cost;
        }

        public void setPart_cost(String part_cost) {
            this.part_cost = part_cost;
        }

        public List<PartBean> getPart_list() {
            return part_list;
        }

        public void setPart_list(List<PartBean> part_list) {
            this.part_list = part_list;
        }

        /**
         * One replaced part: name, code, count and unit price, all as text.
         */
        public static class PartBean implements Serializable {
            private String partname;
            private String partcode;
            /**
             * Count and price are both text, so a line total needs both parsed first; for example,
             * count "2" and price "150" give 300 only after converting each to a number.
             */
            private String partcount;
            private String price;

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

            public String getPartcount() {
                return partcount;
            }

            public void setPartcount(String partcount) {
                this.partcount = partcount;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
