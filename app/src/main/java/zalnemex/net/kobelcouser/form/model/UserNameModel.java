/*
 * Holds the service-manager reply: data.user_list has one entry per manager, each pairing the
 * userid with the uname shown for it, and nothing is checked or converted.
 */
package zalnemex.net.kobelcouser.form.model;

import java.util.List;

/**
 * 服务经理返回实体类 (getServiceManager): the service managers of the dealer.
 */
public class UserNameModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Stays null until set, so a reader must check it before iterating.
         */
        private List<UserListBean> user_list;

        public List<UserListBean> getUser_list() {
            return user_list;
        }

        public void setUser_list(List<UserListBean> user_list) {
            this.user_list = user_list;
        }

        public static class UserListBean {
            private String userid;
            private String uname;

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public String getUname() {
                return uname;
            }

            public void setUname(String uname) {
                this.uname = uname;
            }
        }
    }
}
