package zalnemex.net.kobelcouser.base.util;

/***
 * 
 * @Title: KeyInterface  
 * @Description: interface KEY
 *
 */
public class KeyInterface {
    /**
     * Login
     */
    public static final String LOGIN = "login";


    /**
     * loginout
     */
    public static final String LOGOUT = "logout";

    /**
     * checkVersion
     */
    public static final String CHECKVERSION = "checkVersion";

    /**
     * searchVehicle
     */
    public static final String SEARCHVCL_NO = "searchVcl_No";

    /**
     * vehiclelist
     */
    public static final String GETVCLLIST = "getVclList";

    /**
     * vehicledetail
     */
    public static final String GETVCLDETAIL = "getVclDetail";

    /**
     * updatepassword
     */
    public static final String UPDATEPWD = "updatePwd";

    /**
     * getValidationCode
     */
    public static final String GETVALIDCODE = "getValidCode";

    /**
     * findPwd
     */
    public static final String FINDPWD = "findPwd";

    /**
     * changeGesture
     */
    public static final String SETGESTURE = "setGesture";

    /**
     * modifyBindePhoneNo
     */
    public static final String UPDATEMOBILE = "updateMobile";

    /**
     * message
     */
    public static final String GETMSGLIST = "getMsgList";

    /**
     * countOfmessagetype
     */
    public static final String GETMSGTYPELISTCOUNT = "getMsgTypeListCount";

    /**
     * statusOfmessageDistribute
     */
    public static final String GETMSGTYPEONOFF = "getMsgTypeOnOff";

    /**
     * statusOfmessageDistribute
     */
    public static final String SETMSGTYPEONOFF = "setMsgTypeOnOff";

    /**
     * updatestatusOfmessage
     */
    public static final String SETSVCSTATUS = "setSvcStatus";

    /**
     * faultmsg
     */
    public static final String GETMSGFAULT = "getMsgFault";

    /**
     * deleteData
     */
    public static final String DELETEMSG = "deleteMsg";

    /**
     * hotissues
     */
    public static final String GETQUESTION = "getQuestion";

    /**
     * updateUser pictureinfo
     */
    public static final String SETUSERIMG = "setUserImg";


    /**
     * setForm
     */
    public static final String SETFORM = "setForm";

    /**
     * CreateWorkOrder
     */
    public static final String CREATEWORKORDER="createWorkOrder";

    /**
     * WorkOrder list
     */
    public static final String GETWORKORDERLIST="getWorkOrderList";

    /**
     * getdiagramURL
     */
    public static final String GETDIAGRAMURL="getDiagramUrl";

    /**
     * work condition url
     */
    public static final String GETWORKCONDITIONURL="getWorkConditionUrl";

    /**
     * WorkOrder cancel
     */
    public static final String CANCELWORKORDER="CancelWorkOrder";

    /**
     * get dealer list 
     */
    public static final String GETSERVICELIST="getServiceList";

    /**
     * select serve man and plan time
     */
    public static final String GETSERVICEPERSON="getServicePerson";

    /**
     * confirm order
     */
    public static final String CONFIRMCOMPLAIN="confirmComplain";

    /**
     * cancel order
     */
    public static final String CANCELCOMPLAIN="CancelComplain";

    /**
     * Evaluate order
     */
    public static final String SETEVALUATE="setEvaluate";

    /**
     * delete order
     */
    public static final String DELETECOMPLAIN="deleteComplain";

    /**
     * check serving plan
     */
    public static final String GETSERVICEPROCESS="getServiceProcess";

    /**
     * check maintenance 
     */
    public static final String GETMAINTAINCYCLE="getMaintainCycle";

    /**
     * upload photo for FrameNo 
     */
    public static final String UPLOADSERVICEIMG="uploadServiceImg";

    /**
     * start arriving is record 
     */
    public static final String STARTARRIVE="StartArrive";

    /**
     * scan part qr
     */
    public static final String SCANPARTQR="scanPartQR";

    /**
     * audit log
     */
    public static final String AUDITLOG="AuditLog"; 

    /**
     * get client report
     */
    public static final String GETCLNTREPORT="getClntReport";

    //service manager start
    /**
     * getServiceManager
     */
    public static final String GETSERVICEMANAGER="getServiceManager";

    /**
     * join company
     */
    public static final String ADDGROUP="addGroup";

    /**
     * register push message
     */
    public static final String REGPUSHMSG="regPushMsg";

    /**
     * getgroup list
     */
    public static final String GETGROUPLIST="getGroupList";

    /**
     * ungragisted
     */
    public static final String DELGROUP="delGroup";

    /**
     * get fault list
     */
    public static final String GETFAULTLIST="getFaultList";

    //service manager ended

    /**
     * upload repair report
     */
    public static final String REPAIRREPORT ="uploadLog_Repair";

    /**
     * upload check report
     */
    public static final String CHECKREPORT="uploadLog_mainten";

    /**
     * get check report
     */
    public static final String CHECKREPORTDETAIL="getWorkLog_mainten";
}
