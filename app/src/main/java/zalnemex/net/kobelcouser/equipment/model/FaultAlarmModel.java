/*
 * Holds the parsed reply of the fault-alarm request. EquipmentServiceImpl.getMsgFault passes the
 * body to Gson, which fills data and its faultlist, one FaultlistBean per JSON entry, matching
 * keys to field names exactly.
 */
package zalnemex.net.kobelcouser.equipment.model;

import java.io.Serializable;
import java.util.List;

public class FaultAlarmModel  implements Serializable {

    private DataBean data;
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null if data has no faultlist key and empty for an empty array; Gson drops any other
         * keys under data.
         */
        private List<FaultlistBean> faultlist;

        public List<FaultlistBean> getFaultlist() {
            return faultlist;
        }

        public void setFaultlist(List<FaultlistBean> faultlist) {
            this.faultlist = faultlist;
        }

        /**
         * One fault record. All six values are kept as Strings, so happentime and cleartime arrive
         * as unparsed text, and a missing key leaves its field null.
         */
        public static class FaultlistBean {

            private String fltid;
            private String fltcode;
            private String fltname;
            private String happentime;
            private String cleartime;
            /**
             * iscomplain is a text flag, so compare it as a string.
             */
            private String iscomplain;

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

            public String getHappentime() {
                return happentime;
            }

            public void setHappentime(String happentime) {
                this.happentime = happentime;
            }

            public String getCleartime() {
                return cleartime;
            }

            public void setCleartime(String cleartime) {
                this.cleartime = cleartime;
            }

            public String getIscomplain() {
                return iscomplain;
            }

            public void setIscomplain(String iscomplain) {
                this.iscomplain = iscomplain;
            }
        }
    }
}
