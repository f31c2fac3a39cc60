/*
 * Carries one machine id, empty by default, as an entry of the add-group machine list.
 */
package zalnemex.net.kobelcouser.group.model;

/**
 * 机器信息参数
 */
public class VclParamsModel {
    String vcl_id="";

    public String getVcl_id() {
        return vcl_id;
    }

    public void setVcl_id(String vcl_id) {
        this.vcl_id = vcl_id;
    }
}
