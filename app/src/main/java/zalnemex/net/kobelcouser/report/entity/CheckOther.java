/*
 * Maps one fault of a report to a row of the check_other table through xUtils' Table and Column
 * annotations, with each field one text column. The fields start as "", so a new object has no
 * null columns until a setter stores one.
 */
package zalnemex.net.kobelcouser.report.entity;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * One fault of a report in table check_other, as the server's fault list gives it. FLAG_ID
 * (logId + fault id) is the primary key; rows of a report are selected by LOG_ID.
 */
@Table(name = "check_other")
public class CheckOther {

    /**
     * A String id is not generated by the database, so it must be set before saving; two faults
     * with the same log id and fault id share one key.
     */
    @Column(isId = true, name = "FLAG_ID")
    private String flagId = "";
    @Column(name = "LOG_ID")
    private String logId = "";
    @Column(name = "CATEGORY_ID")
    private String categoryId = "";
    @Column(name = "FAULT_CODE")
    private String faultCode = "";
    @Column(name = "FAULT_DES")
    private String faultDes = "";
    /**
     * Counts and work time are stored as text, so any arithmetic must parse them first.
     */
    @Column(name = "OCCURRENCE_TIMES")
    private String occurrenceTimes = "";
    @Column(name = "WORK_TIME")
    private String workTime = "";
    /**
     * The result id is kept as text, so callers compare it with equals.
     */
    @Column(name = "RESULT_ID")
    private String resultID = "";
    @Column(name = "CONTENT")
    private String content = "";

    public String getFlagId() {
        return flagId;
    }

    /**
     * Setters store what they get, null included, replacing the "" default.
     */
    public void setFlagId(String flagId) {
        this.flagId = flagId;
    }

    public String getLogId() {
        return logId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getFaultCode() {
        return faultCode;
    }

    public void setFaultCode(String faultCode) {
        this.faultCode = faultCode;
    }

    public String getFaultDes() {
        return faultDes;
    }

    public void setFaultDes(String faultDes) {
        this.faultDes = faultDes;
    }

    public String getOccurrenceTimes() {
        return occurrenceTimes;
    }

    public void setOccurrenceTimes(String occurrenceTimes) {
        this.occurrenceTimes = occurrenceTimes;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getResultID() {
        return resultID;
    }

    public void setResultID(String resultID) {
        this.resultID = resultID;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
