package zalnemex.net.kobelcouser.base.volley.network.model;

import zalnemex.net.kobelcouser.base.volley.network.error.KobelcoError;

/**
 * A request's outcome: the code (200 success, a server status code, or an ErrorCode value) and its
 * description.
 */
public class CommonResult {
    private int code;
    private String desc;

    public CommonResult(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isSuccess() {
        return code == 200;
    }

    public static CommonResult resultWithCode(int code) {
        return new CommonResult(code, KobelcoError.getErrorDesc(code));
    }
}
