/*
 * Routes model results back to the presenter's view. Success closes the view, and an error message
 * is shown through the view unchanged.
 */
package app.login;

public class RealNameCallbackImpl implements RealNameCallback {
    public final RealNamePresenter presenter;

    public RealNameCallbackImpl(RealNamePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess() {
        presenter.getView().close();
    }

    @Override
    public void onError(String errorMsg) {
       presenter.getView().showError(errorMsg);
    }
}
