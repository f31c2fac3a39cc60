package zalnemex.net.kobelcouser.report.model;

import java.io.Serializable;

/**
 * One photo of a detail-check item as the server sends it (Gson names): its URL and its id.
 */
public class ImageModel implements Serializable {

    private String img_url;// 图片地址
    private String img_id;// 图片id

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getImg_id() {
        return img_id;
    }

    public void setImg_id(String img_id) {
        this.img_id = img_id;
    }
}
