package app.login;

import com.jalvino.udaiandroid.bean.LoginBean;

public class UserInfoForwarder implements LoginCallback {

    public final LoginPresenter presenter;

    public UserInfoForwarder(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * User-info lookup results reach the view through showLoginResult.
     */
    @Override
    public void onLoginResult(LoginBean loginBean) {
        presenter.view.showLoginResult(loginBean);
    }

    @Override
    public void onError(String errorMessage) {
        presenter.view.showError(errorMessage);
    }
}
