/*
 * Maps ErrorCode values to user-facing messages, filled once when the class loads and read through
 * getErrorDesc.
 */
package zalnemex.net.kobelcouser.base.volley.network.error;

import java.util.HashMap;
import java.util.Map;

/**
 * Description :错误消息
 */
public class KobelcoError {
    /**
     * Public and mutable, so other code can add or replace entries after loading.
     */
    public static Map<Integer, String> errorMap = new HashMap<Integer, String>();

    static {
        errorMap.put(ErrorCode.ERROR_CODE_SUCCESS, "Success");
        errorMap.put(ErrorCode.ERROR_CODE_SERVER_PARSE, "无法连接到服务器");
        errorMap.put(ErrorCode.ERROR_CODE_SERVER_RESUFSE, "无法连接到服务器");
        errorMap.put(ErrorCode.ERROR_CODE_SERVER_NOT_FOUNT_INTERFACE, "无法连接到服务器");
        errorMap.put(ErrorCode.ERROR_CODE_SERVER_RESUFSE, "无法连接到服务器");
        errorMap.put(ErrorCode.ERROR_CODE_OTHER, "其他扩展错误描述");
        errorMap.put(ErrorCode.ERROR_CODE_FAILURE, "出错了!请再试一次。");
        errorMap.put(ErrorCode.ERROR_CODE_HANDLE_FAIL, "操作失败，请重试");
        errorMap.put(ErrorCode.ERROR_CODE_SYS_ERROR, "无法连接到服务器 - "+ErrorCode.ERROR_CODE_SYS_ERROR);
        errorMap.put(ErrorCode.EORROR_CODE_NO_PREMM, "对不起，您没有该功能的访问权限");
        errorMap.put(ErrorCode.ERROR_CODE_ID_VERIFY, "身份验证失败，请重新登录");
        errorMap.put(ErrorCode.ERROR_CODE_NETWORK_UNAVAILABLE, "无法连接到服务器,请检查您的网络！");
    }

    /**
     * Boxes the int to look up its Integer key, and returns null for codes with no entry, such as
     * 904.
     */
    public static String getErrorDesc(int code) {
        return errorMap.get(code);
    }
}
