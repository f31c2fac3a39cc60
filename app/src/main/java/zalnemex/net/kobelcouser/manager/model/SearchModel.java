/*
 * Mirrors a response with two parts: a status holding an int code and a detail text, and a data
 * part holding a list of vehicle entries. Each entry keeps identifiers, client details, a position
 * description, coordinates and other values, all as Strings, so numeric ones such as la and lo
 * must be parsed before use. Every class implements Serializable, so the whole object can be
 * passed in serialized form. No field has an initializer, so anything left unfilled stays null,
 * while the int code defaults to 0.
 */
package zalnemex.net.kobelcouser.manager.model;

import java.io.Serializable;
import java.util.List;

public class SearchModel implements Serializable {

    private DataBean data;
    /**
     * Status sits beside data rather than inside it, so a caller can read it even when data is
     * null.
     */
    private StatusBean status;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public static class StatusBean implements Serializable {

        /**
         * Because code is a primitive int, a missing code reads as 0 and cannot be told apart from
         * an explicit 0.
         */
        private int code;
        private String detail;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }

    public static class DataBean implements Serializable {
        /**
         * This list is null when never set, so callers iterating it need a null check first.
         */
        private List<VclListBean> vcl_list;

        public List<VclListBean> getVcl_list() {
            return vcl_list;
        }

        public void setVcl_list(List<VclListBean> vcl_list) {
            this.vcl_list = vcl_list;
        }

        public static class VclListBean implements Serializable{

            private String vcl_id;
            private String vcl_no;
            private String vcl_type;
            private String clnt_id;
            private String clnt_name;
            private String clnt_mobile;
            private String pstnDes;
            /**
             * la and lo are Strings here while CheckModel holds them as Double, so copying across
             * needs Double.parseDouble, which throws NumberFormatException on non-numeric text
             * such as "" and NullPointerException on null.
             */
            private String la;
            private String lo;
            /**
             * mrtype, matntypeid and worktimes, like every field here, are stored and returned
             * exactly as given, with no checking.
             */
            private String mrtype;
            private String matntypeid;
            private String worktimes;

            public String getMrtype() {
                return mrtype;
            }

            public void setMrtype(String mrtype) {
                this.mrtype = mrtype;
            }

            public String getMatntypeid() {
                return matntypeid;
            }

            public void setMatntypeid(String matntypeid) {
                this.matntypeid = matntypeid;
            }

            public String getVcl_type() {
                return vcl_type;
            }

            public void setVcl_type(String vcl_type) {
                this.vcl_type = vcl_type;
            }

            public String getClnt_id() {
                return clnt_id;
            }

            public void setClnt_id(String clnt_id) {
                this.clnt_id = clnt_id;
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

            public String getWorktimes() {
                return worktimes;
            }

            public void setWorktimes(String worktimes) {
                this.worktimes = worktimes;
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

            public String getPstnDes() {
                return pstnDes;
            }

            public void setPstnDes(String pstnDes) {
                this.pstnDes = pstnDes;
            }
        }
    }
}
