/*
 * Mirrors a response whose data part holds a list of service-person entries. Each entry has uname,
 * pstntime, pstndes, svccount and svcer_id as Strings. CheckModel keeps a list of these same
 * SvcerListBean objects, so the nested type is shared between the two rather than copied into
 * another shape. All three levels implement Serializable, and every field starts as null until
 * set.
 */
package zalnemex.net.kobelcouser.manager.model;

import java.io.Serializable;
import java.util.List;

public class ServicePersonModel implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * This list is null until set, so callers must check for null before iterating it or
         * handing it to CheckModel.
         */
        private List<SvcerListBean> svcer_list;

        public List<SvcerListBean> getSvcer_list() {
            return svcer_list;
        }

        public void setSvcer_list(List<SvcerListBean> svcer_list) {
            this.svcer_list = svcer_list;
        }

        public static class SvcerListBean implements Serializable {

            private String uname;
            private String pstntime;
            private String pstndes;
            /**
             * svccount is a String, so comparing or sorting entries by count needs a parse first,
             * and an unset value is null.
             */
            private String svccount;
            private String svcer_id;

            public String getSvcer_id() {
                return svcer_id;
            }

            public void setSvcer_id(String svcer_id) {
                this.svcer_id = svcer_id;
            }

            public String getUname() {
                return uname;
            }

            public void setUname(String uname) {
                this.uname = uname;
            }

            public String getPstntime() {
                return pstntime;
            }

            public void setPstntime(String pstntime) {
                this.pstntime = pstntime;
            }

            public String getPstndes() {
                return pstndes;
            }

            public void setPstndes(String pstndes) {
                this.pstndes = pstndes;
            }

            public String getSvccount() {
                return svccount;
            }

            public void setSvccount(String svccount) {
                this.svccount = svccount;
            }
        }
    }
}
