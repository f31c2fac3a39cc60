/*
 * Holds a tree of mutable service records. ManagerModel owns one DataBean, which owns a list of
 * ServiceListBean entries, and each entry may carry a WorkorderBean with its own servicer list,
 * plus a list of ImagesBean. The members only store and return references, so reading a servicer
 * name walks getData, getService_list, an entry, getWorkorder and getServicer_list, and any of
 * these steps can yield null. Every nested class implements Serializable, so the whole tree can go
 * through Java serialization as long as the list objects stored in it are serializable as well.
 */
package zalnemex.net.kobelcouser.manager.model;

import java.io.Serializable;
import java.util.List;

/**
 * Wrapper for a list of service entries. Both data and service_list are null until set, so each
 * level needs its own null check.
 */
public class ManagerModel implements Serializable {

    /**
     * The outer class has this single field, and every other value in the model is reached through
     * it.
     */
    private DataBean data;

    /**
     * Returns the stored object itself, not a copy, so a change made through it is seen by every
     * holder of this model.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * No class here declares a serialVersionUID, so Java derives one from each class's shape.
     * Adding, removing or retyping a field changes that value, and objects serialized before the
     * change then fail to deserialize with InvalidClassException.
     */
    public static class DataBean implements Serializable {
        /**
         * The List interface is not Serializable itself, so writing this model works only if the
         * list object stored here is a serializable implementation; ServiceListBean elements
         * already are.
         */
        private List<ServiceListBean> service_list;

        public List<ServiceListBean> getService_list() {
            return service_list;
        }

        /**
         * Stores the caller's list as given, so later adds or removes made by the caller show up
         * here; passing null puts the model back into the unset state.
         */
        public void setService_list(List<ServiceListBean> service_list) {
            this.service_list = service_list;
        }

        /**
         * One service entry. Many fields share names with CheckModel, but some types differ:
         * vcl_la and vcl_lo are Strings here and Doubles there. Copying across therefore means
         * parsing, and Double.parseDouble throws on null or non-numeric text.
         */
        public static class ServiceListBean implements Serializable {

            /**
             * Every String field and list here is null until set, unlike CheckModel, where Strings
             * start as empty.
             */
            private String log_id;
            /**
             * Held as text, so any ordering of versions needs parsing first, since String
             * comparison puts "10" before "9".
             */
            private String version;
            /**
             * status and substatus are two separate Strings; neither is checked against a fixed
             * set of values here.
             */
            private String status;
            private String substatus;
            /**
             * Each id field is kept apart from its matching _no field, for both svcc and vcl;
             * setting one never changes the other.
             */
            private String svcc_id;
            private String svcc_no;
            private String vcl_id;
            private String vcl_no;
            private String vcl_des;
            private String clnt_name;
            /**
             * Kept as a String, so leading zeros and a leading '+' survive; turning it into a
             * number would drop them.
             */
            private String clnt_mobile;
            private String fault_des;
            private String mrtype;
            private String mrmodel;
            /**
             * The nested work order is null when not set, so getWorkorder().getServicer_list()
             * needs two null checks.
             */
            private WorkorderBean workorder;
            private String svcc_type;
            private String matntype;
            /**
             * A String rather than a boolean, so any yes/no reading depends on comparing text, and
             * null acts as a third state.
             */
            private String vcl_isstop;
            /**
             * fault_time and am_pm are separate fields, so any full time of day has to be built
             * from both.
             */
            private String fault_time;
            private String am_pm;
            private String h_date;
            /**
             * lasttitle and lasttime are set independently, and nothing keeps them in step.
             */
            private String lasttitle;
            private String lasttime;
            /**
             * The two coordinates have separate setters, so an entry can hold one without the
             * other; check both before using a position.
             */
            private String vcl_la;
            private String vcl_lo;
            /**
             * Work time is kept as text, as in CheckModel; no unit or format is enforced.
             */
            private String vcl_worktime;
            /**
             * svco_id differs from svcc_id by one letter, and getSvco_id and getSvcc_id return
             * different fields, so the two are easy to mix up.
             */
            private String svco_id;
            /**
             * Null until set, not an empty list.
             */
            private List<ImagesBean> images;
            /**
             * matntypename sits beside matntype; setting one does not update the other.
             */
            private String matntypename;
            private String complaintime;

            /**
             * This is a primitive int, so an unset value reads as 0 and cannot be told apart from
             * an explicit 0.
             */
            private int isEvaluate;


            /**
             * The getter and setter pass the int straight through with no range check, so any
             * value, negative ones included, is stored.
             */
            public int getIsEvaluate() {
                return isEvaluate;
            }

            public void setIsEvaluate(int isEvaluate) {
                this.isEvaluate = isEvaluate;
            }

            public String getVcl_worktime() {
                return vcl_worktime;
            }

            public void setVcl_worktime(String vcl_worktime) {
                this.vcl_worktime = vcl_worktime;
            }

            public String getVcl_lo() {
                return vcl_lo;
            }

            public void setVcl_lo(String vcl_lo) {
                this.vcl_lo = vcl_lo;
            }

            public String getVcl_la() {
                return vcl_la;
            }

            public void setVcl_la(String vcl_la) {
                this.vcl_la = vcl_la;
            }

            public String getH_date() {
                return h_date;
            }

            public void setH_date(String h_date) {
                this.h_date = h_date;
            }

            public String getAm_pm() {
                return am_pm;
            }

            public void setAm_pm(String am_pm) {
                this.am_pm = am_pm;
            }

            public String getFault_time() {
                return fault_time;
            }

            public void setFault_time(String fault_time) {
                this.fault_time = fault_time;
            }

            public String getVcl_isstop() {
                return vcl_isstop;
            }

            public void setVcl_isstop(String vcl_isstop) {
                this.vcl_isstop = vcl_isstop;
            }

            public String getLasttitle() {
                return lasttitle;
            }

            public void setLasttitle(String lasttitle) {
                this.lasttitle = lasttitle;
            }

            public String getLasttime() {
                return lasttime;
            }

            public void setLasttime(String lasttime) {
                this.lasttime = lasttime;
            }

            /**
             * Returns the nested object itself, so setting fields on the result changes this entry
             * directly.
             */
            public WorkorderBean getWorkorder() {
                return workorder;
            }

            public void setWorkorder(WorkorderBean workorder) {
                this.workorder = workorder;
            }

            public String getLog_id() {
                return log_id;
            }

            public void setLog_id(String log_id) {
                this.log_id = log_id;
            }

            public String getSvcc_type() {
                return svcc_type;
            }

            public void setSvcc_type(String svcc_type) {
                this.svcc_type = svcc_type;
            }

            public String getSvcc_id() {
                return svcc_id;
            }

            public void setSvcc_id(String svcc_id) {
                this.svcc_id = svcc_id;
            }

            public String getSvco_id() {
                return svco_id;
            }

            public void setSvco_id(String svco_id) {
                this.svco_id = svco_id;
            }

            public String getSvcc_no() {
                return svcc_no;
            }

            public void setSvcc_no(String svcc_no) {
                this.svcc_no = svcc_no;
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

            public String getVcl_des() {
                return vcl_des;
            }

            public void setVcl_des(String vcl_des) {
                this.vcl_des = vcl_des;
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

            public String getMatntype() {
                return matntype;
            }

            public void setMatntype(String matntype) {
                this.matntype = matntype;
            }

            public String getFault_des() {
                return fault_des;
            }

            public void setFault_des(String fault_des) {
                this.fault_des = fault_des;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getSubstatus() {
                return substatus;
            }

            public void setSubstatus(String substatus) {
                this.substatus = substatus;
            }

            public String getMrtype() {
                return mrtype;
            }

            public void setMrtype(String mrtype) {
                this.mrtype = mrtype;
            }

            public String getMrmodel() {
                return mrmodel;
            }

            public void setMrmodel(String mrmodel) {
                this.mrmodel = mrmodel;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            /**
             * Returns the live list, so adding to the result changes this entry; if the list is
             * still null, nothing can be added until setImages is called.
             */
            public List<ImagesBean> getImages() {
                return images;
            }

            public void setImages(List<ImagesBean> images) {
                this.images = images;
            }

            public String getMatntypename() {
                return matntypename;
            }

            public void setMatntypename(String matntypename) {
                this.matntypename = matntypename;
            }

            public String getComplaintime() {
                return complaintime;
            }

            public void setComplaintime(String complaintime) {
                this.complaintime = complaintime;
            }

            /**
             * Work order details attached to a service entry. Its servicer list uses
             * ServicerListBean (servicer, servicer_id), a different type from ServicePersonModel's
             * SvcerListBean (uname, svcer_id).
             */
            public static class WorkorderBean implements Serializable{

                /**
                 * start_time and service_content are plain text with no format check.
                 */
                private String start_time;
                private String service_content;
                /**
                 * Null until set; the objects placed in it must stay serializable for the
                 * enclosing model to serialize.
                 */
                private List<ServicerListBean> servicer_list;

                public String getService_content() {
                    return service_content;
                }

                public void setService_content(String service_content) {
                    this.service_content = service_content;
                }

                public String getStart_time() {
                    return start_time;
                }

                public void setStart_time(String start_time) {
                    this.start_time = start_time;
                }

                public List<ServicerListBean> getServicer_list() {
                    return servicer_list;
                }

                public void setServicer_list(List<ServicerListBean> servicer_list) {
                    this.servicer_list = servicer_list;
                }

                /**
                 * As a static nested class it needs no enclosing instance, so it can be created
                 * directly with new
                 * ManagerModel.DataBean.ServiceListBean.WorkorderBean.ServicerListBean().
                 */
                public static class ServicerListBean implements Serializable{
                    /**
                     * The name and the id are set separately, so an entry can carry one without
                     * the other.
                     */
                    private String servicer;
                    private String servicer_id;

                    public String getServicer_id() {
                        return servicer_id;
                    }

                    public void setServicer_id(String servicer_id) {
                        this.servicer_id = servicer_id;
                    }

                    public String getServicer() {
                        return servicer;
                    }

                    public void setServicer(String servicer) {
                        this.servicer = servicer;
                    }

                }
            }
            /**
             * Each image has an id and a URL string; nothing here checks the form of the URL.
             */
            public static class ImagesBean implements Serializable {

                /**
                 * img_id and img_url are independent fields, so an image can hold a URL with no
                 * id, or the reverse.
                 */
                private String img_id;
                private String img_url;

                public String getImg_id() {
                    return img_id;
                }

                public void setImg_id(String img_id) {
                    this.img_id = img_id;
                }

                public String getImg_url() {
                    return img_url;
                }

                public void setImg_url(String img_url) {
                    this.img_url = img_url;
                }
            }
        }
    }
}
