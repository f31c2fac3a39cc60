/*
 * Holds the group-list reply three levels deep: data wraps group_list, each group has an id, a
 * name and its vcl_list, and each machine has an id, a number, a model and work hours, all as
 * strings. Group entries feed GroupNameSpAdapter and machine entries feed AddGroupListAdapter.
 */
package zalnemex.net.kobelcouser.group.model;

import java.io.Serializable;
import java.util.List;

/**
 * 分组列表返回实体类 (getGroupList): the groups and the machines in each.
 */
public class GroupManagerListModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when never set, so a reader checks it before handing it to an adapter, whose
         * getCount calls size() on the list.
         */
        private List<GroupListBean> group_list;

        public List<GroupListBean> getGroup_list() {
            return group_list;
        }

        public void setGroup_list(List<GroupListBean> group_list) {
            this.group_list = group_list;
        }

        public static class GroupListBean {
            private String groupid;
            private String groupname;
            /**
             * The machines of this group; null unless set, and possibly empty.
             */
            private List<VclListBean> vcl_list;

            public String getGroupid() {
                return groupid;
            }

            public void setGroupid(String groupid) {
                this.groupid = groupid;
            }

            public String getGroupname() {
                return groupname;
            }

            public void setGroupname(String groupname) {
                this.groupname = groupname;
            }

            public List<VclListBean> getVcl_list() {
                return vcl_list;
            }

            public void setVcl_list(List<VclListBean> vcl_list) {
                this.vcl_list = vcl_list;
            }

            /**
             * Serializable: the machine lists travel to the add screens as intent extras.
             */
            public static class VclListBean implements Serializable {
                /**
                 * vcl_id identifies the machine; vcl_no is the number AddGroupListAdapter shows in
                 * its rows.
                 */
                private String vcl_id;
                private String vcl_no;
                private String vcl_type;
                /**
                 * Kept as text: AddGroupListAdapter shows "-" when it is blank and appends H
                 * otherwise.
                 */
                private String worktimes;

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

                public String getWorktimes() {
                    return worktimes;
                }

                public void setWorktimes(String worktimes) {
                    this.worktimes = worktimes;
                }
            }
        }
    }
}
