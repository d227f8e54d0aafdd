/*
 * Implemented by the team screen. MyTeamPresenter calls these methods on the main thread after
 * each reply is parsed.
 */
package app.myteam;

import com.jalvino.udaiandroid.bean.MyTeamBean;
import com.jalvino.udaiandroid.bean.MyTeamMoneyBean;

import java.util.List;

import app.ui.base.BaseView;

/**
 * The team screen: a page of members with the total member count, and one month's team money.
 */
public interface MyTeamView extends BaseView {
    void showTeamList(List<MyTeamBean> teams, int count);

    void showMoney(MyTeamMoneyBean myTeamMoneyBean);
}
