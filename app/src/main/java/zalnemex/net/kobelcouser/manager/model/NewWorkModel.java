package zalnemex.net.kobelcouser.manager.model;

/**
 * createWorkOrder的返回：新建的服务委托ID（data.svcc_id），上传服务图片时用作img_id。
 */
public class NewWorkModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String svcc_id;

        public String getSvcc_id() {
            return svcc_id;
        }

        public void setSvcc_id(String svcc_id) {
            this.svcc_id = svcc_id;
        }
    }
}
