/*
 * Reads and writes the private SharedPreferences file "sp". get and put choose the typed accessor
 * from the runtime class of the default or the value. Login and config beans are stored as Gson
 * JSON strings, and a missing or empty entry reads back as null. Writes use apply, so they are
 * queued rather than awaited.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalvino.udaiandroid.bean.ConfigBean;
import com.jalvino.udaiandroid.bean.LoginBean;

/**
 * SharedPreferences 工具类
 */
public class SpUtils {
    public static final String PREF_NAME = "sp";

    /**
     * 按默认值的类型读取保存的数据
     */
    public static Object get(Context context, String key, Object defaultObject) {
        // Only Integer, String, Boolean, Float and Long defaults are read, and any other type
        // returns null. A null default throws before any read.
        String type = defaultObject.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        if ("Integer".equals(type)) {
            // If the key holds another type than the default, SharedPreferences throws
            // ClassCastException.
            return sp.getInt(key, (Integer) defaultObject);
        } else if ("String".equals(type)) {
            return sp.getString(key, (String) defaultObject);
        } else if ("Boolean".equals(type)) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if ("Float".equals(type)) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if ("Long".equals(type)) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return null;
    }


    public static void put(Context context, String key, Object value) {
        // Values of other types are skipped, but apply still runs with an empty edit. A null value
        // throws here.
        String type = value.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) value);
        } else if ("String".equals(type)) {
            editor.putString(key, (String) value);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) value);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) value);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) value);
        }
        editor.apply();
    }

    /**
     * 把bean对象序列化 保存到 sp中
     */
    public static void putLoginBean(Context context, String key, LoginBean bean) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        Gson gson = new Gson();
        // A null bean serializes to "null", which getLoginBean parses back to null.
        String serializedBean = gson.toJson(bean);
        editor.putString(key, serializedBean);
        editor.apply();
    }

    public static ConfigBean getConfigBean(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // The empty default makes a missing key and an empty stored string both return null.
        // Malformed JSON makes fromJson throw.
        String serializedBean = sp.getString(key, "");
        if (!TextUtils.isEmpty(serializedBean)) {
            Gson gson = new Gson();
            return gson.fromJson(serializedBean, ConfigBean.class);
        }
        return null;
    }

    public static LoginBean getLoginBean(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String serializedBean = sp.getString(key, "");
        if (!TextUtils.isEmpty(serializedBean)) {
            Gson gson = new Gson();
            return gson.fromJson(serializedBean, LoginBean.class);
        }
        return null;
    }

    public static void putConfigBean(Context context, String key, ConfigBean bean) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        Gson gson = new Gson();
        String serializedBean = gson.toJson(bean);
        editor.putString(key, serializedBean);
        editor.apply();
    }
}
