/*
 * Carries one fault entry: its id, code, name, how often it occurred, the work hours spent, a
 * description and the handling result, all held as Strings. It has no database annotations and no
 * logic. Every field starts as null and is filled only through the setters.
 */
package zalnemex.net.kobelcouser.report.model;

/**
 * 故障信息
 *
 */
public class CheckOtherModel {

    /**
     * 故障id	fltid
     */

    private String fltid;

    /**
     * 故障代码	fltcode
     */

    private String fltcode;
    /**
     * 故障名称	fltname
     */
    private String fltname;
    /**
     *故障频次	flttimes
     */

    private String flttimes;

    /**
     * 故障工时	fltworkhour
     */
    private String fltworkhour;

    /**
     * 故障描述	dealdes
     */
    private String dealdes;

    /**
     * 处理结果	dealresult
     */

    private String dealresult;

    public String getFltid() {
        return fltid;
    }

    public void setFltid(String fltid) {
        this.fltid = fltid;
    }

    public String getDealdes() {
        return dealdes;
    }

    public void setDealdes(String dealdes) {
        this.dealdes = dealdes;
    }

    public String getDealresult() {
        return dealresult;
    }

    public void setDealresult(String dealresult) {
        this.dealresult = dealresult;
    }

    public String getFltcode() {
        return fltcode;
    }

    public void setFltcode(String fltcode) {
        this.fltcode = fltcode;
    }

    public String getFltname() {
        return fltname;
    }

    public void setFltname(String fltname) {
        this.fltname = fltname;
    }

    /**
     * The frequency is kept as text, so a count such as "3" has to be parsed before it can be
     * summed or compared as a number.
     */
    public String getFlttimes() {
        return flttimes;
    }

    public void setFlttimes(String flttimes) {
        this.flttimes = flttimes;
    }

    /**
     * Work hours are also text; a value like "1.5" stays a string until a caller parses it.
     */
    public String getFltworkhour() {
        return fltworkhour;
    }

    public void setFltworkhour(String fltworkhour) {
        this.fltworkhour = fltworkhour;
    }
}
