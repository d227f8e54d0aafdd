/*
 * Holds the parameter names and fixed values that ApiClient.commonParams puts into every request,
 * a sign secret string, and a set of PREF_ key-name strings.
 */
package app.api;

public class ApiConstants {
    /**
     * Each KEY_ name pairs with a value constant in commonParams; changing one renames that
     * parameter in every request.
     */
    public static final String KEY_UTDID = "utdid";
    public static final String KEY_PHONE_TYPE = "phonetype";
    public static final String KEY_CHANNEL = "channel";
    public static final String KEY_VERSION = "version";
    public static final String KEY_PAC = "pac";
    public static final String KEY_PAGE_TYPE = "pagetype";

    /**
     * The only non-final value here: code may reassign it at runtime, and commonParams picks up
     * the new value on its next call.
     */
    public static String utdidValue = "abc";
    public static final String VALUE_PHONE_TYPE = "1";
    public static final String VALUE_CHANNEL_OFFICIAL = "official";
    public static final String VALUE_VERSION = "1";
    public static final String VALUE_PACKAGE_NAME = "com.jalvino.udaiandroid";
    public static final String VALUE_PAGE_TYPE_API = "api";

    public static final String SIGN_SECRET = "YOUR_SIGN_SECRET";

    /**
     * These PREF_ entries are key names only; this class neither stores nor reads any values under
     * them.
     */
    public static final String PREF_IS_NOT_FIRST = "isNotFirst";
    public static final String PREF_IS_LOGIN = "isLogin";
    public static final String PREF_WX_APP_ID = "wxappid";
    public static final String PREF_SHOW_LOAN = "showLoan";
    public static final String PREF_KEFU_QQ = "kefuQQ";
    public static final String PREF_QQ_APP_ID = "qqappid";
    public static final String PREF_DETAIL_SIZE = "detailSize";
    public static final String PREF_EXPDAY = "expday";
    public static final String PREF_NEW_ID = "newId";
    public static final String PREF_IS_SHOW_NEW = "isShowNew";
    public static final String PREF_BIND_WX = "bindWX";
    public static final String PREF_DATA_WX = "DataWX";

    public static final String PREF_UPDATE_APK = "updateApk";
}
