/*
 * Callback contract: an implementer receives one String type argument per call.
 */
package zalnemex.net.kobelcouser.manager.listener;

public interface DateBackObjectListener {
    public void onServiceBackObject(String type);
}
