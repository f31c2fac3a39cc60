package zalnemex.net.kobelcouser.base.util;

/***
 * 
 * @ClassName: ResultCode
 * @Description: the returned value of the validation
 *
 */
public class ResultCode {
    /**
     * Success
     */
    public static final int OK = 0;
    /**
     * fail
     */
    public static final int UNKNOWN = -1;

    /**
     * field verification failed
     */
    public static final int ERROR_VERIFY = 1;

    /**
     * server error
     */
    public static final int ERROR_SERVER = 2;

    /**
     * network error
     */
    public static final int ERROR_NETWORK = 3;

    /**
     * failure of related parm
     */
    public static final int ERROR_PARAM = 4;

    /**
     * network tokenInvalid
     */
    public static final int NET_FAIL_TOKEN = 401;
    /**
     * network parameter setting failed
     */
    public static final int NET_FAIL_PARAM = 400;

    /**
     * verify failed
     */
    public static final int NET_FAIL_VERIFY = 403;

    /**
     * network 404
     */
    public static final int NET_FAIL_NOTFOUND = 404;

    /**
     * interface process failed
     */
    public static final int NET_FAIL_OTHER = 900;

    /**
     * success
     */
    public static final int NET_OK = 200;

    /**
     * faile of system data
     */
    public static final int NET_FAIL_SYS = 902;

    /**
     * permission check failed
     */
    public static final int NET_FAIL_PERMISSION = 903;
    /**
     * fail of returned data
     */
    public static final int NET_FAIL_WORK = 901;

    /**
     * no effective returned data
     */
    public static final int NET_NODATA=0;
}
