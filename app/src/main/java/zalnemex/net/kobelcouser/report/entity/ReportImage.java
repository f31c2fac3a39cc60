package zalnemex.net.kobelcouser.report.entity;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * One photo of a report in table report_image, filed under a big and a small category id.
 * REPORT_IMAGE_ID (the file name of the path or URL) is the primary key, so it must be unique.
 * IMAGE_POSITION tells the first (0) and second (1) photo of one item apart.
 */
@Table(name = "report_image")
public class ReportImage {

    @Column(isId = true, name = "REPORT_IMAGE_ID")
    private String reportImageId = "";
    @Column(name = "LOG_ID")
    private String logId = "";
    @Column(name = "BIG_CATEGORY_ID")
    private String bigCategoryId = "";
    @Column(name = "SMALL_CATEGORY_ID")
    private String smallCategoryId = "";
    @Column(name = "IMAGE_NAME")
    private String imageName = "";
    @Column(name = "IMAGE_URL")
    private String imageUrl = "";
    @Column(name = "OLD_IMAGE_ID")
    private String oldImageId;
    @Column(name = "IMAGE_POSITION")
    private int imagePosition;

    public String getReportImageId() {
        return reportImageId;
    }

    public void setReportImageId(String reportImageId) {
        this.reportImageId = reportImageId;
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

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getOldImageId() {
        return oldImageId;
    }

    public void setOldImageId(String oldImageId) {
        this.oldImageId = oldImageId;
    }

    public int getImagePosition() {
        return imagePosition;
    }

    public void setImagePosition(int imagePosition) {
        this.imagePosition = imagePosition;
    }
}
