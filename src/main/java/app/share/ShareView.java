/*
 * Screen contract that receives the ShareBean loaded for sharing.
 */
package app.share;

import com.jalvino.udaiandroid.bean.ShareBean;

import app.ui.base.BaseView;

/**
 * showError is inherited from BaseView; the bridges call both methods.
 */
public interface ShareView extends BaseView {

    void showShareData(ShareBean bean);
}
