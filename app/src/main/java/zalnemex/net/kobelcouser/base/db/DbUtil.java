/*
 * Persists report check data to a local xUtils database: saveImage records one image's category,
 * name and URL for a log, and saveTextInfo records a check item's text result. Both write through
 * one static DbManager that the first DbUtil constructor opens, so every instance writes to the
 * same database.
 */
package zalnemex.net.kobelcouser.base.db;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

import zalnemex.net.kobelcouser.report.entity.DetailCheckOther;
import zalnemex.net.kobelcouser.report.entity.ReportImage;

/***
 * 
 * @ClassName: DbUtil
 * @Description: database helper
 *
 */
public class DbUtil {
    /**
     * Shared by all instances; it stays null until the first DbUtil object is constructed.
     */
    private static DbManager db = null;
    public DbUtil() {
        if (db == null) {
            // Later constructions see a non-null manager and reuse it.
            db = x.getDb(BaseDao.getDaoConfig());
        }
    }
    /***
     * 
     * @Title: saveImage
     * @Description: save info of image
     * @return void
     * @throws Exception
     */
    public void saveImage(String logId,
            String bigCategoryId,
            String smallCategoryId,
            String imageName,
            String imageUrl) throws Exception {
        ReportImage model = new ReportImage();
        model.setBigCategoryId(bigCategoryId);
        model.setLogId(logId);
        model.setSmallCategoryId(smallCategoryId);
        model.setImageName(imageName);
        model.setImageUrl(imageUrl);
        // A saveOrUpdate failure propagates to the caller, unlike in saveTextInfo.
        db.saveOrUpdate(model);
    }
    /***
     * 
     * @Title: saveTextInfo
     * @Description: save or update the text info of a check item
     * @return void
     */
    public void saveTextInfo(String logId,
            String detailCheckId,
            String bigCategoryId,
            String resultType,
            String smallCategoryName,
            String state,
            String imageCount,
            String remark) {
        DetailCheckOther model = new DetailCheckOther();
        model.setLogId(logId);
        model.setDes(remark);
        model.setImageCount(imageCount);
        model.setBigCategoryId(bigCategoryId);
        model.setSmallCategoryId(resultType);
        model.setSmallCategoryName(smallCategoryName);
        model.setDetailCheckId(detailCheckId);
        model.setState(state);
        try {
            db.saveOrUpdate(model);
        }
        catch (DbException e) {
            // The DbException is only printed, so the caller cannot tell whether the row was
            // stored.
            e.printStackTrace();
        }
    }
}
