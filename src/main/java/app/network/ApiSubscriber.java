/*
 * Base observer for API calls that return a BaseBean envelope. Subclasses implement only
 * onSuccess, which gets the envelope's data as JSON text, and onFailure, which gets a message.
 * onNext unwraps the envelope: success with data goes to onSuccess, codes 8002 and 8003 lead to
 * the login screen, and every other code goes to onFailure with the server message. onError turns
 * transport and parse exceptions into fixed messages. onStart, onComplete and onError show or
 * dismiss the LoadingDialog when the two-argument constructor asked for it.
 */
package app.network;

import android.content.Context;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonParseException;
import com.jalvino.udaiandroid.bean.BaseBean;
import com.jalvino.udaiandroid.ui.base.BaseApplication;
import com.jalvino.udaiandroid.ui.mvp.login.LoginActivity;

import app.util.ActivityStack;
import app.util.LoadingDialog;

import io.reactivex.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * Maps each result and error to either onSuccess or onFailure, and shows or hides the loading
 * dialog.
 */
public abstract class ApiSubscriber<T> extends DisposableObserver<T> {

    /**
     * Jackson mapper with ACCEPT_SINGLE_VALUE_AS_ARRAY enabled, so a single value can be read
     * where a list is expected.
     */
    public ObjectMapper config;

    public Context context;
    /**
     * Obtained from LoadingDialog.getInstance, and set only by the two-argument constructor.
     */
    public LoadingDialog loadingDialog;
    public boolean showLoading = false;

    /**
     * This constructor leaves context and loadingDialog null and showLoading false, so no dialog
     * is ever shown.
     */
    public ApiSubscriber() {
        config = new ObjectMapper(null,null,null);
        config.enable(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY);
    }

    /**
     * context is where onStart shows the dialog; when showLoading is true, onComplete or onError
     * dismisses it later.
     */
    public ApiSubscriber(Context context, boolean showLoading) {
        this.showLoading = showLoading;
        this.context = context;
        config = new ObjectMapper(null,null,null);
        config.enable(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY);

        loadingDialog = LoadingDialog.getInstance();
    }

    // 订阅开始时显示加载框
    @Override
    public void onStart() {
        // Both checks are needed because the no-arg constructor never sets loadingDialog.
        if (showLoading && loadingDialog != null) {
            loadingDialog.showProgress(context);
        }
    }

    @Override
    public void onComplete() {
        if (showLoading && loadingDialog != null) loadingDialog.dismissProgress();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // SocketTimeoutException is a subclass of InterruptedIOException and is tested first, so
        // socket timeouts report "网络连接错误" and only other interruptions report "网络连接超时".
        if (e instanceof HttpException)     //   HTTP错误
        {
            onFailure("HTTP错误");
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException) {  //   连接错误
            onFailure("网络连接错误");
        } else if (e instanceof SocketTimeoutException) {
            onFailure("网络连接错误");
        } else if (e instanceof InterruptedIOException) {   //  连接超时
            onFailure("网络连接超时");
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {   //  解析错误
            onFailure("数据解析错误");
        } else {
            // Any other throwable, such as a NullPointerException, reaches onFailure as the text
            // of its toString: the class name followed by its message.
            onFailure(e.toString());
        }

        // RxJava calls no onComplete after onError, so the dialog has to be dismissed here too.
        if (showLoading && loadingDialog != null) loadingDialog.dismissProgress();
    }

    @Override
    public void onNext(T t) {
        // Values that are not BaseBean reach neither callback.
        if (BaseBean.class.isInstance(t)) {
            BaseBean result = (BaseBean) t;
            if (result.isSuccess()) {
                // A success with null data is reported as a failure rather than passed to
                // onSuccess.
                if (result.getData() == null || result.getData().isJsonNull()) {
                    onFailure("暂无数据");
                    return;
                }
                // The data element is passed as JSON text and not parsed, so an object, an array
                // or even a bare string (with its quotes) reaches onSuccess; subclasses parse it
                // themselves.
                onSuccess(result.getData().toString());
            } else {
                // Codes 8002 and 8003 clear the activity stack and open login instead; neither
                // callback runs for them.
                if (result.getCode() == 8002 || result.getCode() == 8003) {
                    // The jump happens only when some activity is on top and it is not already
                    // LoginActivity; otherwise the reply is dropped and no callback runs.
                    if (ActivityStack.getInstance().getTopActivity() != null && !(ActivityStack.getInstance().getTopActivity() instanceof LoginActivity)) {
                        ActivityStack.getInstance().finishAll();
                        // BaseApplication.instance serves as the context, since every activity on
                        // the stack has just been finished.
                        LoginActivity.start(BaseApplication.instance);
                    }
                } else {
                    onFailure(result.getMsg());
                }
            }
        }
    }

    /**
     * 请求成功，data 的 JSON 文本
     */
    public abstract void onSuccess(String data);

    /**
     * 请求失败（接口错误、网络错误、解析错误或无数据）
     */
    public abstract void onFailure(String msg);

}
