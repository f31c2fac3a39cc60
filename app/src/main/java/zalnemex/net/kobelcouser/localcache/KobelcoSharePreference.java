/*
 * Wraps one private SharedPreferences file, named by AppConfig.APP_NAME, behind a process-wide
 * instance. init replaces the instance with one built on the given context; getInstance builds one
 * from the application object when init has not run. The login is stored as Gson JSON under one
 * key, and every write commits synchronously.
 */
package zalnemex.net.kobelcouser.localcache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import zalnemex.net.kobelcouser.app.KobelcoApp;
import zalnemex.net.kobelcouser.config.AppConfig;
import zalnemex.net.kobelcouser.login.model.LoginInfo;

/**
 * The app's stored values: the login reply (as JSON under "login_info") and the search keys the
 * screens keep between visits.
 */
public class KobelcoSharePreference {

    private static final String LOGIN_INFO = "login_info";

    private static KobelcoSharePreference instance;

    private SharedPreferences preferences;

    private KobelcoSharePreference(Context context) {
        // Keeping the application context means the singleton holds no activity.
        preferences = context.getApplicationContext()
                .getSharedPreferences(AppConfig.APP_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        instance = new KobelcoSharePreference(context);
    }

    public static synchronized KobelcoSharePreference getInstance() {
        if (instance == null) {
            instance = new KobelcoSharePreference(KobelcoApp.getInstance());
        }
        return instance;
    }

    /**
     * The stored login, or null before a login (or after the login was removed).
     */
    public LoginInfo getLoginInfo() {
        String json = preferences.getString(LOGIN_INFO, "");
        // An empty value means nothing is stored. Unreadable JSON also yields null, so callers get
        // null in both cases.
        if (json.length() == 0) {
            return null;
        }
        try {
            return new Gson().fromJson(json, LoginInfo.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void saveLoginInfo(LoginInfo loginInfo) {
        // commit writes to disk before it returns, on the calling thread.
        preferences.edit().putString(LOGIN_INFO, new Gson().toJson(loginInfo)).commit();
    }

    /**
     * "" when the key is unset.
     */
    public String getStringValue(String key) {
        return preferences.getString(key, "");
    }

    public void setStringValue(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public void setIntValue(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    public void remove(String key) {
        preferences.edit().remove(key).commit();
    }

    /**
     * Removes every key, the stored login included.
     */
    public void clear() {
        preferences.edit().clear().commit();
    }
}
