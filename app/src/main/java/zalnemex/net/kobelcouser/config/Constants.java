/*
 * Shared constant codes for the app: app types, interface and app versions, location lookup
 * options, work states, check-item and tab codes, task states, paging, and map point states. Many
 * fields are not final, including MessageType, deleteFlag, HTTP/HTTPS, the check-item and tab
 * codes, the select flags and PAGE. Any class can reassign them, and every reader sees the change.
 */
package zalnemex.net.kobelcouser.config;

/**
 * 常量
 */
public class Constants {
    public static final int APP_TYPE = 2;//用户 2 为用户
    public static final int APP_TYPE_CUSTOMER = 1;//用户 2 为用户

    public static int MessageType = 0;

    public static final String INTERFACE_VERSION = "1.2";

    public static final String VERSION = "1.0.3.7";

    public static final String LOCATION_BATCH = "false";// true,批量返回，false,非批量直接返回
    public static final String TRUN = "2";
    public static final String LOCATION_KEY = "YOUR_LOCATION_KEY";// 逆地理编码请求key
    public static final String LOCATION_TYPE = "3";// 0,GBS,1.TY，2,GOOGLE，3,BAIDU，4,AUTO , 输出坐标类型

    public static  boolean deleteFlag=false;
    /** 网络类型 http or https*/
    public static int HTTP = 100,HTTPS =101;

    /** 作业状态项传输 */
    public static final String WORK = "1";// 作业中
    public static final String NOWORK = "3";// 停止工作
    public static final String CANCELWORK = "4";// 停机
    public static final String FINISH = "5";// 完了
    public static final String ADDWORK = "0";// 开始工作

    /** 检查项状态标识 */
    public static String AROUND_THE_DOOR ="13";// 绕车检查
    public static String ENGINE ="7";// 发动机舱内部
    public static String ENGINE_AROUND ="12";// 发动机舱外部检查
    public static String DRIVER_HOUSE ="11";// 驾驶室检查
    public static String CAR_RACK ="15";// 车架检查
    public static String DIESEL_TANK_HYDRAULIC ="14";// 柴油/液压油检查
    public static String LOWER_FRAME ="16";// 下车架检查
    public static String ATT ="17";// ATT
    public static String IMGOTHER ="18";// 车身四周


    public static String INSPECTION="24";//定期检查

    public static String BROKEN_HAMMER="25";//破碎锤

    /**
     * Tab codes are strings, so compare them with equals rather than ==.
     */
    public static String MY = "504";// 我的
    public static String GROUP = "507";// 组
    public static String EQUIPMENT = "505";// 工程机械
    public static String WORKING = "506";// 作业中
    public static String MANAGER = "501";// 管理
    public static String TASK = "502";// 任务
    public static String FORM = "503";// 表单

    public static String SELECTFLAG="1"; //任务查看查那个tap标识
    public static String taskSelectFlag="0"; //审核按钮切换标识表示

    /**
     * The equipment list sends and checks its own literal 20 rather than this constant, so the two
     * must be changed together.
     */
    public static final int PAGESIZE = 20; // 每页条数

    public static final String TO_CONFIRM = "1";// 待确认 3
    public static final String TO_WORK = "2";// 待作业
    public static final String TO_EXECUTE = "3";// 执行 5
    public static final String TO_AUDIT = "4";// 待审核

    /** 工程机械作业状态 */
    public static final int POINT_STATE_NORMAL = 0; // 位置正常
    public static final int POINT_STATE_SELECTED = 1; // 位置被选中
    public static final int POINT_STATE_WRONG = 2; // 位置不正确

    /** 分页请求下的数量  */
    public static int PAGE=1;

    /**
     * Both the show and intent codes pair the check variant with 1 and the repair variant with 2,
     * so their values are interchangeable.
     */
    public static final int MANAGER_SHOW_CHECK = 1; // 管理页面点击查看按钮
    public static final int MANAGER_SHOW_REPAIR = 2;

    public static final int MANAGER_INTENT_CHECK = 1; // 管理Engine点击查看按钮识别码
    public static final int MANAGER_INTENT_REPAIR = 2;

    public static String QUESTION="9";

}
