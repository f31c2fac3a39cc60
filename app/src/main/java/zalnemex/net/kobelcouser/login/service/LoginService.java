package zalnemex.net.kobelcouser.login.service;

import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;

public interface LoginService {

	/**
	 * 登录
	 * @param account  账号
	 * @param pwd  密码
	 * @param validCode  验证码
	 * @param type 登录类别
	 * @param serviceBack
	 */
	void login(String account, String pwd, String validCode, int type, ServiceBackObjectListener serviceBack);

	/**
	 * 校验升级
	 * @param serviceBack
	 */
	void checkVersion(ServiceBackObjectListener serviceBack);

	/**
	 * 获取验证码
	 * @param account
	 * @param serviceBack
	 */
	void getValidCode(String account, ServiceBackObjectListener serviceBack);


	/**
	 * 修改密码
	 * @param account
	 * @param pwd
	 * @param serviceBack
	 */
	void updatePwd(String account, String pwd, ServiceBackObjectListener serviceBack);

	/**
	 * 设置手势密码
	 * @param gesture
	 * @param serviceBack
	 */
	void setGesture(String gesture, ServiceBackObjectListener serviceBack);

	/**
	 * 注册推送消息
	 * @param acntId
	 * @param channelId
	 * @param serviceBack
	 */
	void regPushMsg(String acntId, String channelId, ServiceBackObjectListener serviceBack);
}
