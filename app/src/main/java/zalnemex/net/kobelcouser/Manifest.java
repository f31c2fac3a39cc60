package zalnemex.net.kobelcouser;

/** Permissions required by libraries and components */
public final class Manifest {
  public final static class permission {
    /**
     * Permission name string; any declaration or check of it must use this exact value.
     */
    public static final String kobelcouser = "baidu.push.permission.WRITE_PUSHINFOPROVIDER.zalnemex.net.kobelcouser";
  }
}
