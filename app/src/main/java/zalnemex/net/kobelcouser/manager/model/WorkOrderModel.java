/*
 * Holds a single private acntid String, with no accessors or initializer.
 */
package zalnemex.net.kobelcouser.manager.model;

public class WorkOrderModel {
    private String acntid;//经销商标识
}
