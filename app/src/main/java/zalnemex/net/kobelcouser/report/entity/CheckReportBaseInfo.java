/*
 * Holds the header data of one check report as a flat record that the xUtils database layer maps
 * to the check_report_base_info table, with one annotated field per column. Every value is stored
 * as a String, including counts, coordinates, dates, fees and hours, so callers convert to numbers
 * or dates themselves. All fields except workTypeOther start as empty strings, so a freshly built
 * object reads back "" rather than null until a setter stores something else. The class has no
 * logic: callers fill it through setters, hand it to the database layer, and read stored rows back
 * through the getters.
 */
package zalnemex.net.kobelcouser.report.entity;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * The table name ties this class to the on-device table; changing the string points the mapper at
 * a different table and leaves rows stored under the old name unread.
 */
@Table(name = "check_report_base_info")
public class CheckReportBaseInfo {

    @Column(name = "SERVICE_TYPE")
    private String serviceType = "";

    /**
     * Only LOG_ID carries isId, so the mapper identifies and updates rows by logId, not by this
     * int.
     */
    @Column(autoGen = true, name = "ID")
    private int id;
    /**
     * LOG_ID is the primary key, so each report needs its own logId before it is saved; two
     * objects with the same logId map to the same row instead of two rows.
     */
    @Column(isId = true, name = "LOG_ID")
    private String logId = "";
    @Column(name = "SERVICE_RESULT")
    private String serviceResult = "";
    @Column(name = "REASON")
    private String reason = "";
    @Column(name = "CHECK_TYPE")
    private String checkType = "";
    @Column(name = "CUSTOMER_NAME")
    private String customerName = "";
    @Column(name = "LINE_PHONE")
    private String linePhone = "";
    @Column(name = "LOCAL_AREA")
    private String localArea = "";
    @Column(name = "DETAIL_ADDRESS")
    private String detailAddress = "";
    /**
     * Latitude and longitude are kept as text under the column names ADDERSS_LA and ADDERSS_LO.
     * These names must stay exactly as written to keep matching columns in tables that already
     * hold data.
     */
    @Column(name = "ADDERSS_LA")
    private String address_la = "";
    @Column(name = "ADDERSS_LO")
    private String address_lo = "";
    @Column(name = "TRACTOR_DRIVER")
    private String tractorDriver = "";
    @Column(name = "TRACTOR_DRIVER_PHONE")
    private String tractorDriverPhone = "";
    @Column(name = "SELLER")
    private String seller = "";
    @Column(name = "MODEL")
    private String model = "";
    @Column(name = "MODEL_NO")
    private String modelNo = "";
    /**
     * Hours, mileage, fees and image counts are text columns. Sorting such a column in SQL
     * compares characters, so "900" sorts after "1200"; code that needs numeric order or
     * arithmetic must parse the value first.
     */
    @Column(name = "HOURS")
    private String hours = "";
    @Column(name = "CHECK_DATE")
    private String checkDate = "";
    @Column(name = "ENGINE_NUMBER")
    private String engineNumber = "";
    @Column(name = "TRACK_WIDTH")
    private String trackWidth = "";
    @Column(name = "ENGINEERING_CATEGORY")
    private String engineeringCategory = "";
    @Column(name = "WORK_WAY")
    private String workWay = "";
    @Column(name = "SPECIAL_SAFEGUARD")
    private String specialSafeguard = "";
    /**
     * Flag-like columns such as this one hold strings, not booleans, so the stored form is
     * whatever text the caller sets.
     */
    @Column(name = "IS_REPORT_TO_KOBELCO")
    private String isReportToKobelco = "";
    @Column(name = "MECHANICAL_CHANGES")
    private String mechanicalChanges = "";
    /**
     * The image counts are not derived from any image list in this class; they hold only what a
     * caller sets.
     */
    @Column(name = "NAMEPLATE_IMAGE_COUNT")
    private String nameplateImageCount = "";
    @Column(name = "APPEARANCE_IMAGE_COUNT")
    private String appearanceImageCount = "";
    @Column(name = "CUSTOMER_COMMENTS")
    private String customerComments = "";
    @Column(name = "PART_FEE")
    private String partFee = "";
    @Column(name = "MILEAGE")
    private String mileage = "";
    @Column(name = "END_TIME")
    private String endTime = "";//结束时间
    @Column(name = "DELIVERY")
    private String delivery = "";
    @Column(name = "INTENT_FLAG")
    private String intentFlag = "";//服务意图标识
    @Column(name = "ISABNORMAL")
    private String isabnormal = "";//是否异常
    @Column(name = "ABNORMALDES")
    private String abnormaldes = "";//异常描述
    @Column(name = "ENDWORKTIME")
    private String endworktime = "";//终端显示时间
    @Column(name = "WORKTIMEMATCH")
    private String worktimematch = "";//是否吻合
    /**
     * Unlike every other field, this one has no initializer, so it stays null until
     * setWorkTypeOther is called; code that calls string methods on it must check for null first.
     */
    @Column(name = "WORK_TYPE_OTHER")
    private String workTypeOther;

    public String getDelivery() {
        return delivery;
    }

    /**
     * Setters store the argument as given, with no trimming or validation, so passing null
     * replaces the empty-string default with null.
     */
    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public String getIntentFlag() {
        return intentFlag;
    }

    public void setIntentFlag(String intentFlag) {
        this.intentFlag = intentFlag;
    }

    public String getIsabnormal() {
        return isabnormal;
    }

    public void setIsabnormal(String isabnormal) {
        this.isabnormal = isabnormal;
    }

    public String getAbnormaldes() {
        return abnormaldes;
    }

    public void setAbnormaldes(String abnormaldes) {
        this.abnormaldes = abnormaldes;
    }

    public String getEndworktime() {
        return endworktime;
    }

    public void setEndworktime(String endworktime) {
        this.endworktime = endworktime;
    }

    public String getWorktimematch() {
        return worktimematch;
    }

    public void setWorktimematch(String worktimematch) {
        this.worktimematch = worktimematch;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPartFee() {
        return partFee;
    }

    public void setPartFee(String partFee) {
        this.partFee = partFee;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Returns the stored latitude text unchanged; no numeric parsing or range check happens here.
     */
    public String getAddress_la() {
        return address_la;
    }

    public void setAddress_la(String address_la) {
        this.address_la = address_la;
    }

    public String getAddress_lo() {
        return address_lo;
    }

    public void setAddress_lo(String address_lo) {
        this.address_lo = address_lo;
    }

    public String getLocalArea() {
        return localArea;
    }

    public void setLocalArea(String localArea) {
        this.localArea = localArea;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * logId is the key accessor. Changing it on an object that was already saved and then saving
     * again targets a different row; it does not rename the old one.
     */
    public String getLogId() {
        return logId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public String getServiceResult() {
        return serviceResult;
    }

    public void setServiceResult(String serviceResult) {
        this.serviceResult = serviceResult;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getLinePhone() {
        return linePhone;
    }

    public void setLinePhone(String linePhone) {
        this.linePhone = linePhone;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getTractorDriver() {
        return tractorDriver;
    }

    public void setTractorDriver(String tractorDriver) {
        this.tractorDriver = tractorDriver;
    }

    public String getTractorDriverPhone() {
        return tractorDriverPhone;
    }

    public void setTractorDriverPhone(String tractorDriverPhone) {
        this.tractorDriverPhone = tractorDriverPhone;
    }

    public String getSeller() {
        return seller;
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getModelNo() {
        return modelNo;
    }

    public void setModelNo(String modelNo) {
        this.modelNo = modelNo;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    /**
     * The date is plain text, so its format is whatever the caller stored, and comparisons on it
     * in SQL are character by character.
     */
    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public String getTrackWidth() {
        return trackWidth;
    }

    public void setTrackWidth(String trackWidth) {
        this.trackWidth = trackWidth;
    }

    public String getEngineeringCategory() {
        return engineeringCategory;
    }

    public void setEngineeringCategory(String engineeringCategory) {
        this.engineeringCategory = engineeringCategory;
    }

    public String getWorkWay() {
        return workWay;
    }

    public void setWorkWay(String workWay) {
        this.workWay = workWay;
    }

    public String getSpecialSafeguard() {
        return specialSafeguard;
    }

    public void setSpecialSafeguard(String specialSafeguard) {
        this.specialSafeguard = specialSafeguard;
    }

    public String getIsReportToKobelco() {
        return isReportToKobelco;
    }

    public void setIsReportToKobelco(String isReportToKobelco) {
        this.isReportToKobelco = isReportToKobelco;
    }

    public String getMechanicalChanges() {
        return mechanicalChanges;
    }

    public void setMechanicalChanges(String mechanicalChanges) {
        this.mechanicalChanges = mechanicalChanges;
    }

    public String getNameplateImageCount() {
        return nameplateImageCount;
    }

    public void setNameplateImageCount(String nameplateImageCount) {
        this.nameplateImageCount = nameplateImageCount;
    }

    public String getAppearanceImageCount() {
        return appearanceImageCount;
    }

    public void setAppearanceImageCount(String appearanceImageCount) {
        this.appearanceImageCount = appearanceImageCount;
    }

    public String getCustomerComments() {
        return customerComments;
    }

    public void setCustomerComments(String customerComments) {
        this.customerComments = customerComments;
    }

    /**
     * This is the only getter that returns null for a new object; the others return "" until a
     * setter changes them.
     */
    public String getWorkTypeOther() {
        return workTypeOther;
    }

    public void setWorkTypeOther(String workTypeOther) {
        this.workTypeOther = workTypeOther;
    }
}
