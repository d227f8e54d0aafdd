/*
 * Result listeners such as UserInfoListener extend this and add their own success methods.
 */
package app.ui.base;

/**
 * What every model/presenter callback offers: the failure message of a request.
 */
public interface BaseCallback {

    void onError(String msg);
}
