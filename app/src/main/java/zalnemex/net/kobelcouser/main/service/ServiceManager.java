/*
 * Keeps one shared instance that owns one implementation object per service area, all created
 * together when getInstance first runs; callers fetch them through the getters instead of
 * constructing them. paramHead builds the common request header map and reads the stored login
 * token from KobelcoSharePreference. Only the report service can be replaced after construction,
 * through setReportService.
 */
package zalnemex.net.kobelcouser.main.service;

import java.util.HashMap;
import java.util.Map;

import zalnemex.net.kobelcouser.customermanager.service.CustomerManagerService;
import zalnemex.net.kobelcouser.customermanager.service.impl.CustomerManagerServiceImpl;
import zalnemex.net.kobelcouser.equipment.service.EquipmentService;
import zalnemex.net.kobelcouser.equipment.service.impl.EquipmentServiceImpl;
import zalnemex.net.kobelcouser.form.service.FormService;
import zalnemex.net.kobelcouser.form.service.impl.FormServiceImpl;
import zalnemex.net.kobelcouser.group.service.GroupManagerService;
import zalnemex.net.kobelcouser.group.service.impl.GroupManagerServiceImpl;
import zalnemex.net.kobelcouser.localcache.KobelcoSharePreference;
import zalnemex.net.kobelcouser.login.service.LoginService;
import zalnemex.net.kobelcouser.login.service.impl.LoginServiceImpl;
import zalnemex.net.kobelcouser.main.service.impl.KobelcoMainServiceImpl;
import zalnemex.net.kobelcouser.manager.service.ManagerService;
import zalnemex.net.kobelcouser.manager.service.impl.ManagerServiceImpl;
import zalnemex.net.kobelcouser.my.service.Myservice;
import zalnemex.net.kobelcouser.my.service.impl.MyServiceImpl;
import zalnemex.net.kobelcouser.report.service.ReportService;
import zalnemex.net.kobelcouser.report.service.impl.ReportServiceImpl;

/**
 * Service  管理类
 */
public class ServiceManager {

    /**
     * Null until the first getInstance call; after that every call returns this same object.
     */
    private static ServiceManager instance;

    private LoginService loginService = null;
    private ManagerService managerService = null;
    private Myservice myservice = null;
    private CustomerManagerService customerManagerService = null;
    private KobelcoMainService kobelcoMainService;
    private FormService formService = null;
    private ReportService reportService;
    private GroupManagerService groupManagerService;
    private EquipmentService equipmentService;

    /**
     * Private, so getInstance is the only way to create one; all nine implementations are built
     * here at once, so a getter returns null only if setReportService is given null.
     */
    private ServiceManager() {
        loginService = new LoginServiceImpl();
        managerService = new ManagerServiceImpl();
        myservice = new MyServiceImpl();
        customerManagerService = new CustomerManagerServiceImpl();
        kobelcoMainService = new KobelcoMainServiceImpl();
        formService = new FormServiceImpl();
        reportService = new ReportServiceImpl();
        groupManagerService = new GroupManagerServiceImpl();
        equipmentService = new EquipmentServiceImpl();

    }

    public static ServiceManager getInstance() {
        // Builds the instance on the first call and reuses it on every later call.
        if (instance == null) {
            instance = new ServiceManager();
        }
        return instance;
    }


    /**
     * 登录
     *
     * @return
     */
    public LoginService getLoginService() {
        return this.loginService;
    }


    /**
     * 主页
     *
     * @return
     */
    public ManagerService getManagerService() {
        return this.managerService;
    }

    /**
     * 我的
     *
     * @return
     */
    public Myservice getMyService() {
        return this.myservice;
    }

    /**
     * 客户管理
     *
     * @return
     */
    public CustomerManagerService getCustomerManagerService() {
        return this.customerManagerService;
    }


    /**
     * 健康度
     *
     * @return
     */
    public EquipmentService getEquipmentService() {
        return this.equipmentService;
    }


    /**
     * 新的主页
     *
     * @return
     */
    public KobelcoMainService getKobelcoMainService() {
        return this.kobelcoMainService;
    }

    /**
     * 表单
     *
     * @return
     */
    public FormService getFormService() {
        return this.formService;
    }

    /**
     * 机器组
     *
     * @return
     */
    public GroupManagerService getGroupManagerService() {
        return this.groupManagerService;
    }


    /**
     * 用户登陆公共头部参数
     *
     * @return
     */
    public Map paramHead(String fun) {
        String token = null;
        // With no stored login info the token falls back to an empty string, so the map still has
        // a token key.
        if (KobelcoSharePreference.getInstance().getLoginInfo() != null) {
            // Reads data.token from the stored User and casts it to String, which relies on data
            // being set whenever login info is stored.
            token = (String) KobelcoSharePreference.getInstance().getLoginInfo().getData().getToken();
        } else {
            token = "";
        }
        // Example: paramHead("f") with a stored token abc returns fun=f, vst=1, ver=1.2 and
        // token=abc in a raw HashMap.
        Map headzMap = new HashMap();
        headzMap.put("fun", fun);
        headzMap.put("vst", "1");
        headzMap.put("ver", "1.2");

        headzMap.put("token", token);
        return headzMap;
    }


    /**
     * 报表服务
     *
     * @return
     */
    public ReportService getReportService() {
        return reportService;
    }

    /**
     * Replaces the report service for every later getReportService caller, since all callers share
     * this one instance.
     */
    public void setReportService(ReportService reportService) {
        this.reportService = reportService;
    }
}
