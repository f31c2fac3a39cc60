/*
 * Declares the main-screen calls, fetching the fence list for a token and uploading image paths
 * for a piece of equipment, each reporting back through a ServiceBackObjectListener instead of a
 * return value.
 */
package zalnemex.net.kobelcouser.main.service;

import java.util.List;

import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;

public interface KobelcoMainService {


    /**
     * 获取电子围栏列表
     *
     * @param TOKEN
     */
    void getLocationListInfo(String TOKEN, ServiceBackObjectListener loginListener);

    /**
     * 图片上传接口
     *
     * @param TOKEN
     * @param paths
     * @param loginListener
     */
    void uploadImg(String TOKEN, String equip_id, String imgType, String from, List<String> paths, ServiceBackObjectListener loginListener);
}
