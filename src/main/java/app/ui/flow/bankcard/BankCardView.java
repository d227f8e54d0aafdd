package app.ui.flow.bankcard;

import app.ui.base.BaseView;

/**
 * View for binding bank card.
 */
public interface BankCardView extends BaseView {

    /**
     * Bind bank card successfully.
     */
    void finishBind();
}
