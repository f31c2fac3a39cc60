package zalnemex.net.kobelcouser.report.model;

import java.io.Serializable;

/**
 * One fault of the report's fault history, as FaultListAdapter lists it and FaultDetailsActivity
 * shows it (extra "datas"). result is the disposal result id: "0" not handled, "1" done, "2" not finished.
 */
public class FaultListModel implements Serializable {

    private String faultId = "";// 故障id
    private String faultCode = "";// 故障代码
    private String faultDesc = "";// 故障名称
    private String hours = "";// 故障工时
    private String occurrenceTimes = "";// 故障频次
    private String result = "";// 处置结果id
    private String opinion = "";// 处置意见

    public String getFaultId() {
        return faultId;
    }

    public void setFaultId(String faultId) {
        this.faultId = faultId;
    }

    public String getFaultCode() {
        return faultCode;
    }

    public void setFaultCode(String faultCode) {
        this.faultCode = faultCode;
    }

    public String getFaultDesc() {
        return faultDesc;
    }

    public void setFaultDesc(String faultDesc) {
        this.faultDesc = faultDesc;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getOccurrenceTimes() {
        return occurrenceTimes;
    }

    public void setOccurrenceTimes(String occurrenceTimes) {
        this.occurrenceTimes = occurrenceTimes;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }
}
