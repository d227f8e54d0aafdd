/*
 * Lists what the home screen must render on top of BaseView: a page of banners tagged with its
 * page number, the balance, and the loan and credit-card lists.
 */
package app.home;

import com.jalvino.udaiandroid.bean.BalanceBean;
import com.jalvino.udaiandroid.bean.BannerBean;
import com.jalvino.udaiandroid.bean.CreditCardBean;
import com.jalvino.udaiandroid.bean.LoanBean;

import java.util.List;

import app.ui.base.BaseView;

public interface HomeView extends BaseView {

    void showBanners(int pageNo, List<BannerBean> banners);

    void showBalance(BalanceBean balanceBean);

    void showLoans(List<LoanBean> loans);

    void showCreditCards(List<CreditCardBean> cards);
}
