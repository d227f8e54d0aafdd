/*
 * Splash screen that starts the presenter's config, package and device-report requests in
 * onCreate, then picks the next screen from stored flags in onResume and finishes itself. The
 * routing reads only stored preferences and the stored login bean, never the results of those
 * requests. showPackage caches the package and its parsed config in BaseApplication and copies a
 * few config fields into shared preferences for later screens.
 */
package com.jalvino.udaiandroid.ui.mvp.start;

import android.os.Bundle;

import com.google.gson.Gson;
import com.jalvino.udaiandroid.R;
import com.jalvino.udaiandroid.bean.ConfigBean;
import com.jalvino.udaiandroid.bean.LoginBean;
import com.jalvino.udaiandroid.bean.PackageBean;
import com.jalvino.udaiandroid.bean.PackageConfigBean;
import com.jalvino.udaiandroid.ui.base.BaseActivity;
import com.jalvino.udaiandroid.ui.base.BaseApplication;
import com.jalvino.udaiandroid.ui.mvp.guide.GuideActivity;
import com.jalvino.udaiandroid.ui.mvp.login.LoginActivity;
import com.jalvino.udaiandroid.ui.mvp.main.MainActivity;

import app.config.ConfigPresenter;
import app.config.PackageView;
import app.util.ActivityStack;
import app.config.AppConfig;
import app.util.SpUtils;
import app.util.ToastUtils;

import java.util.List;

/**
 * Splash screen: fires the config, package and device-report requests, then on each resume routes to
 * guide, main or login and finishes itself.
 */
public class StartActivity extends BaseActivity implements PackageView{

    /**
     * Created in onCreate before loadData runs, so every request below has a presenter to go
     * through.
     */
    public ConfigPresenter presenter;

    private void loadData() {
        presenter.loadConfigList();
        //读取配置文件
        presenter.loadPackage();
        //上报设备信息
        presenter.loadResult(AppConfig.getKey());
    }

    private void initPresenter() {
        presenter = new ConfigPresenter(this);
    }

    /**
     * A missing "isNotFirst" flag counts as a first launch and leads to the guide. Otherwise the
     * "isLogin" flag chooses between main and login. Each branch finishes this activity so Back
     * does not return to the splash screen.
     */
    private void routeToNextScreen() {
        //是否第一次登陆
        if (!(Boolean) SpUtils.get(StartActivity.this, "isNotFirst", false)) {
            //如果是第一次登陆
            GuideActivity.startGuide(StartActivity.this);
            //关闭欢迎页面
            ActivityStack.getInstance().finishActivity(StartActivity.this, true);
        } else {
            if ((Boolean) SpUtils.get(StartActivity.this, "isLogin", false)) {
                // Restores the persisted login bean when the in-memory one is empty, as after a
                // process restart. If nothing is stored, main is still opened with a null
                // loginBean.
                if (BaseApplication.loginBean == null) {
                    LoginBean loginBean = SpUtils.getLoginBean(StartActivity.this, "loginBean");
                    if (loginBean != null) {
                        BaseApplication.loginBean = loginBean;
                    }
                }
                //如果已经登陆
                MainActivity.start(StartActivity.this);
                //关闭欢迎页面
                ActivityStack.getInstance().finishActivity(StartActivity.this, true);
            } else {
                //如果没有登陆
                LoginActivity.start(StartActivity.this);
                //关闭欢迎页面
                ActivityStack.getInstance().finishActivity(StartActivity.this, true);
            }
        }
    }

    @Override
    public void showPackage(PackageBean result) {
        if (result != null) {
            BaseApplication.packageBean = result;
            String config = result.getConfig();
            // The regex strips every backslash, so an escaped payload such as {\"a\":1} becomes
            // {"a":1} before Gson parses it.
            config = config.replaceAll("\\\\", "");
            Gson gson = new Gson();
            PackageConfigBean packageConfigBean = gson.fromJson(config, PackageConfigBean.class);
            if (packageConfigBean != null) {
                BaseApplication.packageConfig = packageConfigBean;
                SpUtils.put(StartActivity.this, "wxappid", packageConfigBean.getWxappid());
                // showLoan is stored as its String.valueOf text rather than in its own type.
                SpUtils.put(StartActivity.this, "showLoan", String.valueOf(packageConfigBean.getShowLoan()));
                SpUtils.put(StartActivity.this, "kefuQQ", packageConfigBean.getKefuQQ());
                SpUtils.put(StartActivity.this, "qqappid", packageConfigBean.getQqappid());
                SpUtils.put(StartActivity.this, "detailSize", packageConfigBean.getDetailSize());
            }
        }
    }

    @Override
    public void showConfigs(List<ConfigBean> result) {
        if (result != null && result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
            }
        }
    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        //初始化Presneter层
        initPresenter();
        //加载数据
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        //跳转到下一页面
        routeToNextScreen();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(StartActivity.this, msg);
    }
}
