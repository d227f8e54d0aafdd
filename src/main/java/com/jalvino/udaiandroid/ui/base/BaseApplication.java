/*
 * Runs once per process at startup. It publishes itself in the static instance field, opens a DAO
 * session over the database named "db", configures push with registration and message callbacks,
 * and stores the device id in ApiConstants. The remaining static fields hold login, package and
 * config beans and a utdid string. They are shared app-wide through static getters and setters,
 * and each stays null until its setter runs.
 */
package com.jalvino.udaiandroid.ui.base;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.ut.device.UTDevice;
import com.jalvino.udaiandroid.bean.LoginBean;
import com.jalvino.udaiandroid.bean.PackageBean;
import com.jalvino.udaiandroid.bean.PackageConfigBean;

import app.api.ApiConstants;
import app.dao.DaoMaster;
import app.dao.DaoSession;
import app.ui.base.PushMessageHandler;
import app.ui.base.PushRegisterCallback;

public class BaseApplication extends Application {

    /**
     * Assigned first in onCreate. Application.onCreate runs before any activity is created, so
     * BaseActivity can pass this to ScreenAdapter.
     */
    public static BaseApplication instance;
    public static LoginBean loginBean;
    public static PackageBean packageBean;
    public static String utdid;
    public static DaoSession daoSession;
    public static PackageConfigBean packageConfig;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static LoginBean getLoginBean() {
        return loginBean;
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    public static PackageBean getPackageBean() {
        return packageBean;
    }

    public static PackageConfigBean getPackageConfig() {
        return packageConfig;
    }

    public static String getUtdid() {
        return utdid;
    }

    private void initDatabase() {
        // getWritableDatabase opens or creates the "db" file, and the resulting session is shared
        // through the static daoSession.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "db");
        SQLiteDatabase database = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();
    }

    private void initPush() {
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");
        MobclickAgent.EScenarioType scenarioType = MobclickAgent.EScenarioType.E_UM_NORMAL;
        PushAgent pushAgent = PushAgent.getInstance(this);
        // Registration results and incoming messages are handled by callbacks that receive this
        // application.
        pushAgent.register(new PushRegisterCallback(this));
        pushAgent.setMessageHandler(new PushMessageHandler(this));
    }

    public void initDeviceId() {
        // Writes only ApiConstants.utdidValue; the static utdid field here keeps whatever setUtdid
        // last stored.
        ApiConstants.utdidValue = UTDevice.getUtdid(this);
        String utdidValue = ApiConstants.utdidValue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The database is opened before push setup and the device id lookup.
        initDatabase();
        initPush();

        initDeviceId();
    }

    public static void setLoginBean(LoginBean loginBean) {
        BaseApplication.loginBean = loginBean;
    }

    public static void setUtdid(String utdid) {
        BaseApplication.utdid = utdid;
    }

    public static void setPackageBean(PackageBean packageBean) {
        BaseApplication.packageBean = packageBean;
    }

    public static void setPackageConfig(PackageConfigBean packageConfig) {
        BaseApplication.packageConfig = packageConfig;
    }
}
