package zalnemex.net.kobelcouser.login.model;

import java.io.Serializable;

/**
 * Reply of fun "updatePwd": result_code 1 ok, 0 failed, 2 old password wrong, 3 same as the old one.
 */
public class UpdatePwdInfo implements Serializable {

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
        private String result_code;

        public String getResult_code() {
            return result_code;
        }

        public void setResult_code(String result_code) {
            this.result_code = result_code;
        }
    }
}
