/*
 * Defines the result codes passed to network callbacks: 200 for success, negative values for
 * failures detected on the client, and the 9xx range for other errors.
 */
package zalnemex.net.kobelcouser.base.volley.network.error;

/**
 * Description :错误码
 */
public class ErrorCode {
    /**
     * Code given to the callback for any delivered response.
     */
    public static final int ERROR_CODE_SUCCESS = 200;
    
    /**
     * 服务端解析错误
     */
    public static final int ERROR_CODE_SERVER_PARSE = 400;
    
    /**
     * 服务器不允许
     */
    public static final int ERROR_CODE_SERVER_RESUFSE = 403;
    
    /**
     * 服务器找不到接口
     */
    public static final int ERROR_CODE_SERVER_NOT_FOUNT_INTERFACE = 404;

    /**
     * 其他错误
     */
    public static final int ERROR_CODE_OTHER = 900;
    
    /**
     * 失败
     */
    public static final int ERROR_CODE_FAILURE = -2;
    
    /**
     * 未连接网络
     */
    public static final int ERROR_CODE_NETWORK_UNAVAILABLE = -1;
    
    /**
     * 操作失败，请重试
     */
    public static final int ERROR_CODE_HANDLE_FAIL = 901;
    
    /**
     * 无法连接到服务器
     */
    public static final int ERROR_CODE_SYS_ERROR = 902;
    
    /**
     * 对不起，您没有该功能的访问权限
     */
    public static final int EORROR_CODE_NO_PREMM = 903;
    
    /**
     * Has no entry in KobelcoError, so getErrorDesc returns null for it.
     */
    public static final int EORROR_CODE_OTHER = 904;
    
    public static final int ERROR_CODE_ID_VERIFY = 401;
}
