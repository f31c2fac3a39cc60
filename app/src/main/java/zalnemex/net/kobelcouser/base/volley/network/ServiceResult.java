/*
 * Builds a CommonResult whose info text is the code's description from KobelcoError, so codes with
 * no entry get null info.
 */
package zalnemex.net.kobelcouser.base.volley.network;

import zalnemex.net.kobelcouser.base.volley.network.error.KobelcoError;
import zalnemex.net.kobelcouser.base.volley.network.model.CommonResult;

public class ServiceResult extends CommonResult {
    public ServiceResult(int code, String info) {
        super(code, info);
    }

    public static ServiceResult resultWithCode(int code) {
        return new ServiceResult(code, KobelcoError.getErrorDesc(code));
    }
}
