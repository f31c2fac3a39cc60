/*
 * Holds the version-check reply: status gives a numeric code and a detail text, and data tells
 * whether a newer build exists, whether it is forced, its version and its url. Serializable lets
 * the whole reply travel in an intent or bundle.
 */
package zalnemex.net.kobelcouser.login.model;

import java.io.Serializable;

/**
 * Reply of fun "checkVersion": isexist 1 when a newer version exists, constraint "1" when the update is forced.
 */
public class CheckInfo implements Serializable {

    private DataBean data;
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
         * An int, unlike constraint, which is checked as the string "1"; left unset it reads 0,
         * the no-update value.
         */
        private int isexist;
        /**
         * Kept as a string, so a forced update means comparing against "1"; null when unset.
         */
        private String constraint;
        private String version;
        private String url;

        public int getIsexist() {
            return isexist;
        }

        public void setIsexist(int isexist) {
            this.isexist = isexist;
        }

        public String getConstraint() {
            return constraint;
        }

        public void setConstraint(String constraint) {
            this.constraint = constraint;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
