package zalnemex.net.kobelcouser.my.service;

import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;

/**
 * 处理我的界面数据
 */
public interface Myservice {

    /**
     * 设置用户图片
     *
     * @param img
     * @param serviceBack
     */
    void setUserImg(String img, ServiceBackObjectListener serviceBack);

    /**
     * 退出登录
     *
     * @param serviceBack
     */
    void logout(ServiceBackObjectListener serviceBack);

    /**
     * 更新手机号码
     *
     * @param mobile
     * @param code
     * @param serviceBack
     */
    void updateMobile(String mobile, String code, ServiceBackObjectListener serviceBack);

    /**
     * 修改密码
     *
     * @param oldPwd
     * @param newPwd
     * @param serviceBack
     */
    void updatePwd(String oldPwd, String newPwd, ServiceBackObjectListener serviceBack);

    /**
     * 检测版本更新
     *
     * @param serviceBack
     */
    void checkVersion(ServiceBackObjectListener serviceBack);

    /**
     * 消息类型列表未读消息数量
     * @param serviceBack
     */
    void getMsgTypeListCount(ServiceBackObjectListener serviceBack);

    /**
     * 设置消息推送开关
     * @param msgtype
     * @param setonoff
     * @param serviceBack
     */
    void setMsgTypeOnOff(int msgtype, int setonoff, ServiceBackObjectListener serviceBack);

    /**
     * 消息列表
     * @param msgType
     * @param page
     * @param serviceBack
     */
    void getMsgList(int msgType, int page, ServiceBackObjectListener serviceBack);

    /**
     * 删除消息
     * @param msgId
     * @param serviceBack
     */
    void deleteMsg(String msgId, ServiceBackObjectListener serviceBack);

    /**
     * 获取消息推送开关
     * @param serviceBack
     */
    void getMsgTypeOnOff(ServiceBackObjectListener serviceBack);
}
