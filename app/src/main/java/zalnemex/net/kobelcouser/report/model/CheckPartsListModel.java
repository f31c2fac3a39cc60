package zalnemex.net.kobelcouser.report.model;

import java.io.Serializable;

/**
 * One replaced part as the faulty-parts page lists it and PartDetailsActivity shows it
 * (extra "datas"). Price and amount are text, as the local Part row stores them.
 */
public class CheckPartsListModel implements Serializable {

    private String partId = "";// 零件id
    private String partName = "";// 零件名称
    private String partNumber = "";// 零件号
    private String partPrice = "";// 单价
    private String partAmount = "";// 数量

    public String getPartId() {
        return partId;
    }

    public void setPartId(String partId) {
        this.partId = partId;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public String getPartPrice() {
        return partPrice;
    }

    public void setPartPrice(String partPrice) {
        this.partPrice = partPrice;
    }

    public String getPartAmount() {
        return partAmount;
    }

    public void setPartAmount(String partAmount) {
        this.partAmount = partAmount;
    }
}
