/*
 * Mirrors a nested response shape: an outer object holds one data part, which holds a date string
 * and a list of cycle entries, each pairing an id string with a cycle string. Every level
 * implements Serializable, so the tree can be serialized whole, but the list it holds must also be
 * a serializable implementation.
 */
package zalnemex.net.kobelcouser.manager.model;

import java.io.Serializable;
import java.util.List;

public class MaintainModel implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String maintain_date;
        /**
         * Has no initializer, so it is null until set, and no empty list is created on its behalf.
         */
        private List<MaintainListBean> maintain_list;

        public String getMaintain_date() {
            return maintain_date;
        }

        public void setMaintain_date(String maintain_date) {
            this.maintain_date = maintain_date;
        }

        public List<MaintainListBean> getMaintain_list() {
            return maintain_list;
        }

        public void setMaintain_list(List<MaintainListBean> maintain_list) {
            this.maintain_list = maintain_list;
        }

        /**
         * Each entry only stores its two Strings as given, and nothing ties maintain_cycle_id to
         * maintain_cycle beyond their sitting in the same object.
         */
        public static class MaintainListBean implements Serializable{

            private String maintain_cycle_id;
            private String maintain_cycle;

            public String getMaintain_cycle_id() {
                return maintain_cycle_id;
            }

            public void setMaintain_cycle_id(String maintain_cycle_id) {
                this.maintain_cycle_id = maintain_cycle_id;
            }

            public String getMaintain_cycle() {
                return maintain_cycle;
            }

            public void setMaintain_cycle(String maintain_cycle) {
                this.maintain_cycle = maintain_cycle;
            }
        }
    }
}
