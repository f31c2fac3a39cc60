/*
 * Holds the login reply that KobelcoSharePreference saves as Gson JSON and reads back later.
 * status has a numeric code and detail, and data has the account and user fields, the token, the
 * role and the list of granted functions. Every field is a string, an int or a list of strings, so
 * a saved login converts back into the same fields. The scan screen reads data.acntid from it to
 * tag its request.
 */
package zalnemex.net.kobelcouser.login.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of fun "login", stored by KobelcoSharePreference as the current login.
 */
public class LoginInfo implements Serializable {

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
        private String login_result;
        /**
         * Sent with requests such as scanPartQR; a stored login whose data is unset makes
         * getData() return null.
         */
        private String acntid;
        private String token;
        private String gesture;
        private String uname;
        private String user_img;
        private String user_mobile;
        private String userrole;
        /**
         * One string per granted function; null when unset.
         */
        private List<String> fun_list;
        /**
         * outtime stays a string; nothing in this class parses it.
         */
        private String outtime;
        private String userid;
        private String saleid;

        public String getLogin_result() {
            return login_result;
        }

        public void setLogin_result(String login_result) {
            this.login_result = login_result;
        }

        public String getAcntid() {
            return acntid;
        }

        public void setAcntid(String acntid) {
            this.acntid = acntid;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getGesture() {
            return gesture;
        }

        public void setGesture(String gesture) {
            this.gesture = gesture;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getUser_img() {
            return user_img;
        }

        public void setUser_img(String user_img) {
            this.user_img = user_img;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public void setUser_mobile(String user_mobile) {
            this.user_mobile = user_mobile;
        }

        public String getUserrole() {
            return userrole;
        }

        public void setUserrole(String userrole) {
            this.userrole = userrole;
        }

        public List<String> getFun_list() {
            return fun_list;
        }

        public void setFun_list(List<String> fun_list) {
            this.fun_list = fun_list;
        }

        public String getOuttime() {
            return outtime;
        }

        public void setOuttime(String outtime) {
            this.outtime = outtime;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getSaleid() {
            return saleid;
        }

        public void setSaleid(String saleid) {
            this.saleid = saleid;
        }
    }
}
