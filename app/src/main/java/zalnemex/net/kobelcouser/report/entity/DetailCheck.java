/*
 * Maps one detail-check item of a report to a row of detail_check through xUtils annotations, one
 * String field per column. LOG_ID files the item under its report, and the big and small category
 * ids give its place in the check; the small category's name is kept in the row as well.
 */
package zalnemex.net.kobelcouser.report.entity;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * One detail-check item of a report in table detail_check: its mark (state), remark (des) and
 * photo count. DETAIL_CHECK_ID (logId + big category + small category) is the primary key. The
 * text columns default to "", since the adapters compare them with equals.
 */
@Table(name = "detail_check")
public class DetailCheck {

    /**
     * Not generated by the database: it must be built and set before saving, and a second item
     * with the same three ids gets the same key.
     */
    @Column(isId = true, name = "DETAIL_CHECK_ID")
    private String detailCheckId = "";
    @Column(name = "LOG_ID")
    private String logId = "";
    @Column(name = "BIG_CATEGORY_ID")
    private String bigCategoryId = "";
    @Column(name = "SMALL_CATEGORY_ID")
    private String smallCategoryId = "";
    @Column(name = "SMALL_CATEGORY_NAME")
    private String smallCategoryName = "";
    /**
     * The mark is kept as text, not as a number or enum, so any value the caller sets is stored.
     */
    @Column(name = "STATE")
    private String state = "";
    @Column(name = "DES")
    private String des = "";
    /**
     * The photo count is text too and must be parsed before any counting is done with it.
     */
    @Column(name = "IMAGE_COUNT")
    private String imageCount = "";

    public String getDetailCheckId() {
        return detailCheckId;
    }

    public void setDetailCheckId(String detailCheckId) {
        this.detailCheckId = detailCheckId;
    }

    public String getLogId() {
        return logId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public String getBigCategoryId() {
        return bigCategoryId;
    }

    public void setBigCategoryId(String bigCategoryId) {
        this.bigCategoryId = bigCategoryId;
    }

    public String getSmallCategoryId() {
        return smallCategoryId;
    }

    public void setSmallCategoryId(String smallCategoryId) {
        this.smallCategoryId = smallCategoryId;
    }

    public String getSmallCategoryName() {
        return smallCategoryName;
    }

    public void setSmallCategoryName(String smallCategoryName) {
        this.smallCategoryName = smallCategoryName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getImageCount() {
        return imageCount;
    }

    public void setImageCount(String imageCount) {
        this.imageCount = imageCount;
    }
}
