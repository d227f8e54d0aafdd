/*
 * Pairs a RealNameView with a RealNameModelImpl that it creates itself. Each submit passes a fresh
 * callback that reports back to this same view.
 */
package app.login;

public class RealNamePresenter {

    public RealNameView view;
    public RealNameModel model;

    public RealNamePresenter(RealNameView view) {
        this.view = view;
        model = new RealNameModelImpl();
    }

    public RealNameView getView() {
        return view;
    }

    public void submit(String trueName, String phone, String idCard) {
        model.submit(trueName, phone, idCard, new RealNameCallbackImpl(this));
    }
}
