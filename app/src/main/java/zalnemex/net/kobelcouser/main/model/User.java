/*
 * Holds a response with two parts: data carries the user's login details and status carries a
 * result code and detail text. Every member is a private field with a plain getter and setter, so
 * an instance holds whatever values were set on it. Most data fields are typed Object, so readers
 * must cast them; ServiceManager.paramHead reads data.token and casts it to String.
 */
package zalnemex.net.kobelcouser.main.model;

public class User {

    /**
     * Null until setData is called; paramHead calls getData().getToken() directly whenever login
     * info is stored.
     */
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

    /**
     * Login details of the user. The int fields login_result, user_type and today_sign read as 0
     * when never set, while every Object field reads as null.
     */
    public static class DataBean {

        private int login_result;
        private Object userid;
        /**
         * Typed Object, but paramHead casts it to String, so a value of any other type here makes
         * that cast throw ClassCastException.
         */
        private Object token;
        private Object uname;
        private Object nickname;
        private Object user_img;
        private Object gesture;
        private Object level;
        private Object login_times;
        private Object series_login;
        private Object series_sign;
        private Object user_phone;
        private Object host;
        private Object pwd_expire;

        /**
         * Also typed Object, so any reader has to check and cast the value before using it as a
         * list or any other type.
         */
        private  Object fun_list;

        private Object part_id;
        /**
         * One of the few int fields, so callers can compare it directly without casting.
         */
        private int user_type;
        private Object sale_sum;
        private Object my_saleid;

        /**
         * Stays an int like login_result, so an unset value and an explicit 0 cannot be told
         * apart.
         */
        private int today_sign;

        public int getLogin_result() {
            return login_result;
        }

        public void setLogin_result(int login_result) {
            this.login_result = login_result;
        }

        public Object getUserid() {
            return userid;
        }

        public void setUserid(Object userid) {
            this.userid = userid;
        }

        public Object getToken() {
            return token;
        }

        public void setToken(Object token) {
            this.token = token;
        }

        public Object getUname() {
            return uname;
        }

        public void setUname(Object uname) {
            this.uname = uname;
        }

        public Object getNickname() {
            return nickname;
        }

        public void setNickname(Object nickname) {
            this.nickname = nickname;
        }

        public Object getUser_img() {
            return user_img;
        }

        public void setUser_img(Object user_img) {
            this.user_img = user_img;
        }

        public Object getGesture() {
            return gesture;
        }

        public void setGesture(Object gesture) {
            this.gesture = gesture;
        }

        public Object getLevel() {
            return level;
        }

        public void setLevel(Object level) {
            this.level = level;
        }

        public Object getLogin_times() {
            return login_times;
        }

        public void setLogin_times(Object login_times) {
            this.login_times = login_times;
        }

        public Object getSeries_login() {
            return series_login;
        }

        public void setSeries_login(Object series_login) {
            this.series_login = series_login;
        }

        public Object getSeries_sign() {
            return series_sign;
        }

        public void setSeries_sign(Object series_sign) {
            this.series_sign = series_sign;
        }

        public Object getUser_phone() {
            return user_phone;
        }

        public void setUser_phone(Object user_phone) {
            this.user_phone = user_phone;
        }

        public Object getHost() {
            return host;
        }

        public void setHost(Object host) {
            this.host = host;
        }

        public Object getPwd_expire() {
            return pwd_expire;
        }

        public void setPwd_expire(Object pwd_expire) {
            this.pwd_expire = pwd_expire;
        }

        public Object getFun_list() {
            return fun_list;
        }

        public void setFun_list(Object fun_list) {
            this.fun_list = fun_list;
        }

        public Object getPart_id() {
            return part_id;
        }

        public void setPart_id(Object part_id) {
            this.part_id = part_id;
        }

        public int getUser_type() {
            return user_type;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }

        public Object getSale_sum() {
            return sale_sum;
        }

        public void setSale_sum(Object sale_sum) {
            this.sale_sum = sale_sum;
        }

        public Object getMy_saleid() {
            return my_saleid;
        }

        public void setMy_saleid(Object my_saleid) {
            this.my_saleid = my_saleid;
        }

        public int getToday_sign() {
            return today_sign;
        }

        public void setToday_sign(int today_sign) {
            this.today_sign = today_sign;
        }
    }

    /**
     * Result of the request, kept apart from data; the sample in the comment below shows code 200
     * with detail Success.
     */
    public static class StatusBean {
        /**
         * code : 200
         * detail : Success
         */

        private int code;
        /**
         * Text that goes with code; null when never set, while code reads as 0.
         */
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
}
