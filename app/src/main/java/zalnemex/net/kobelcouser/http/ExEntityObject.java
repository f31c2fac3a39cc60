package zalnemex.net.kobelcouser.http;

/**
 * One API request as SpringPostTask assembles it: the function name, the version fields, the token
 * and the JSON data string.
 */
public class ExEntityObject {
    private String fune;
    private String vst;
    private String ver;
    private String token;
    private String data;

    public void setFune(String fune) {
        this.fune = fune;
    }

    public void setVst(String vst) {
        this.vst = vst;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setData(String data) {
        this.data = data;
    }
}
