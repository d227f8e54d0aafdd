/*
 * Builds the profile tab. It shows the logged-in user's nickname, ID and avatar from
 * BaseApplication.loginBean, a short local list of promotion cards, and three server-driven slots
 * fetched through BannerPresenter. refreshData rebuilds everything on each onResume and on
 * pull-to-refresh: it refills the poster list in place and fires three banner loads, whose results
 * return through showBanners keyed by type 13, 14 or 15. The posters and menuItems lists are
 * shared with their adapters, so they are cleared and refilled rather than replaced.
 */
package com.jalvino.udaiandroid.ui.mvp.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.udaiandroid.R;
import com.jalvino.udaiandroid.bean.BannerBean;
import com.jalvino.udaiandroid.bean.LoginBean;
import com.jalvino.udaiandroid.bean.PosterBean;
import com.jalvino.udaiandroid.ui.adapter.MineMenuAdapter;
import com.jalvino.udaiandroid.ui.adapter.PosterAdapter;
import com.jalvino.udaiandroid.ui.base.BaseApplication;
import com.jalvino.udaiandroid.ui.base.BaseFragment;
import com.jalvino.udaiandroid.ui.mvp.mymsg.MyMsgActivity;
import com.jalvino.udaiandroid.ui.mvp.setting.SettingActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import app.banner.BannerPresenter;
import app.banner.BannerView;
import app.banner.MenuClickListener;
import app.banner.PosterClickListener;
import app.util.JumpRouter;
import app.util.ScreenUtil;
import app.util.SpUtils;
import app.util.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BannerView {

    public ImageButton settingButton;
    public TextView nicknameView;
    public TextView idView;
    public ImageView avatarView;
    public RecyclerView posterList;
    public PosterAdapter posterAdapter;
    /**
     * This is the same list object the PosterAdapter holds. refreshData mutates it and calls
     * notifyDataSetChanged, so it must not be reassigned after initPosterList.
     */
    public List<PosterBean> posters;
    public SwipeRefreshLayout refreshLayout;
    public FrameLayout msgContainer;
    public ImageView vipView;
    public BannerPresenter bannerLoader;
    /**
     * vipBanner and appBanner hold the first banner of types 13 and 14; they stay null until
     * loaded, and onClick ignores taps while they are null.
     */
    public BannerBean vipBanner;
    public BannerBean appBanner;
    public ImageView appBannerView;
    public TextView titleView;
    public RecyclerView menuList;
    /**
     * Shared with the MineMenuAdapter built in initMenu and refilled in place when type 15 results
     * arrive.
     */
    public List<BannerBean> menuItems;
    public MineMenuAdapter menuAdapter;

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // initLists must run before initPosterList because the adapter receives the posters list
        // itself, and bannerLoader must exist before onResume calls refreshData.
        bindViews(view);
        bindClicks();
        initLists();
        initPosterList();
        initBannerLoader();

        return view;
    }

    private void initPosterList() {
        posterAdapter = new PosterAdapter(getActivity(), posters);
        posterList.setLayoutManager(new LinearLayoutManager(getActivity()));
        posterList.setAdapter(posterAdapter);
        posterAdapter.setClickListener(new PosterClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    //刷新数据
    private void refreshData() {
        String[] posterTitles;
        String[] posterConts;
        // Indexed in step with posterTitles, so at most two cards can be built, and the titles and
        // contents arrays must stay the same length.
        int[] posterImgs={
                R.drawable.mine_icon_credit_card,
                R.drawable.mine_icon_load
        };

        // showLoan comes from shared preferences with default "0": "0" or a missing value gives
        // one card, and any other value gives two.
        String showLoan= (String) SpUtils.get(getActivity(), "showLoan", "0");
        if(TextUtils.equals(showLoan, "0")) {
            posterTitles=new String[]{"信用卡"};
            posterConts=new String[]{"推广信用卡，单卡返现超百元"};
        } else {
            posterTitles=new String[]{"信用卡", "贷款"};
            posterConts=new String[]{
                    "推广信用卡，单卡返现超百元",
                    "贷款额度高，审批流程快"
            };
        }

        LoginBean loginBean=BaseApplication.loginBean;
        // Without a logged-in user, the profile views keep whatever they showed before.
        if(loginBean!=null) {
            String nickname = loginBean.getNickname();
            // A null or empty nickname shows the fallback name instead.
            nicknameView.setText(TextUtils.isEmpty(nickname) ? "用户" : BaseApplication.loginBean.getNickname());
            idView.setText(String.format("ID:%s", String.valueOf(BaseApplication.loginBean.getUserid())));

            RequestOptions options = RequestOptions.circleCropTransform();
            Glide.with(getActivity()).applyDefaultRequestOptions(options).load(BaseApplication.loginBean.getFaceurl()).into(avatarView);
        }

        // Cleared before rebuilding so repeated resumes and refreshes do not append duplicates;
        // for example, with showLoan "1" the loop adds id 0 (credit card) and id 1 (loan) each
        // time.
        if(posters.size()>0) {
            posters.clear();
        }
        for(int i=0;i<posterTitles.length;i++) {
            PosterBean posterBean=new PosterBean();
            posterBean.setId(i);
            posterBean.setTitle(posterTitles[i]);
            posterBean.setCont(posterConts[i]);
            posterBean.setImg(posterImgs[i]);
            posters.add(posterBean);
        }
        posterAdapter.notifyDataSetChanged();

        // Three separate requests; each result reaches showBanners under its own type, in whatever
        // order the presenter delivers them.
        bannerLoader.loadBanners(getActivity(), false, 13);
        bannerLoader.loadBanners(getActivity(), false, 14);
        bannerLoader.loadBanners(getActivity(), false, 15);
    }

    private void initBannerLoader() {
        bannerLoader=new BannerPresenter(this);
    }

    private void initLists() {
        posters = new ArrayList<>();
        menuItems = new ArrayList<>();
    }

    /**
     * The grid gets one column per menu item, so all items share one row; for example, 4 items
     * give a span count of 4. A new adapter and layout manager are created every time type 15
     * arrives.
     */
    private void initMenu(int num) {
        menuAdapter=new MineMenuAdapter(getActivity(), menuItems);
        GridLayoutManager manager=new GridLayoutManager(getActivity(), num);
        menuList.setLayoutManager(manager);
        menuList.setAdapter(menuAdapter);
        menuAdapter.setClickListener(new MenuClickListener(this));
    }

    private void bindViews(View view) {
        settingButton=(ImageButton) view.findViewById(R.id.ib_setting);
        msgContainer=(FrameLayout) view.findViewById(R.id.fl_msg);
        nicknameView=(TextView) view.findViewById(R.id.tv_nickname);
        idView=(TextView) view.findViewById(R.id.tv_id);
        avatarView=(ImageView) view.findViewById(R.id.iv_icon);
        appBannerView=(ImageView) view.findViewById(R.id.iv_app);
        posterList=(RecyclerView) view.findViewById(R.id.rv_poster);
        refreshLayout=(SwipeRefreshLayout) view.findViewById(R.id.srl_mine);
        refreshLayout.setColorSchemeColors(Color.parseColor("#FF793C"));
        // With nested scrolling off, the poster list does not scroll by itself and gestures go to
        // the enclosing scrollable layout.
        posterList.setNestedScrollingEnabled(false);
        vipView=(ImageView) view.findViewById(R.id.iv_vip);
        titleView=(TextView) view.findViewById(R.id.tv_title);
        menuList = (RecyclerView) view.findViewById(R.id.rv_mine_menu);
    }

    private void bindClicks() {
        settingButton.setOnClickListener(this);
        msgContainer.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        vipView.setOnClickListener(this);
        appBannerView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_setting:
                SettingActivity.start(getActivity());
                break;
            case R.id.fl_msg:
                MyMsgActivity.start(getActivity());
                break;
            case R.id.iv_vip:
                // Taps navigate only when the banner has loaded and getClickable() is 1;
                // JumpRouter receives the banner's jump data and title.
                if(vipBanner!=null&&vipBanner.getClickable()==1) {
                    JumpRouter.jump(getActivity(), vipBanner.getJumpDO(), vipBanner.getTitle());
                }
                break;
            case R.id.iv_app:
                if(appBanner!=null&&appBanner.getClickable()==1) {
                    JumpRouter.jump(getActivity(), appBanner.getJumpDO(), appBanner.getTitle());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        refreshData();
        // The spinner stops as soon as refreshData returns, without waiting for the banner
        // results.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showBanners(int type, List<BannerBean> bannerBeans) {
        // Null or empty results change nothing, so the previous banner stays in place.
        if(bannerBeans!=null&&bannerBeans.size()>0) {
            if(type==13) {
                if(bannerBeans.get(0)!=null) {
                    int totalWidth= ScreenUtil.getScreenWidth(getActivity());
                    int width=bannerBeans.get(0).getWidth();
                    int height=bannerBeans.get(0).getHeight();
                    int margin=30;
                    // Height is scaled from a 375-unit design width with a 30-unit margin. rate =
                    // screenWidth / 375, and height = (screenWidth - rate * 30) divided by the
                    // image's width/height ratio rounded half-up to two decimals. Example: a 1080
                    // screen and a 690x200 image give rate 2.88, ratio 3.45 and height (1080 -
                    // 86.4) / 3.45 = 288 px.
                    float rate=totalWidth/375f;
                    double bitWidth=new BigDecimal(((float)width)/height).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int) ((totalWidth - rate * margin) / bitWidth));
                    vipView.setLayoutParams(params);
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
                    Glide.with(getActivity()).applyDefaultRequestOptions(options).load(bannerBeans.get(0).getImgurl()).into(vipView);
                    // Kept for onClick, which opens this banner when the image is tapped.
                    vipBanner=bannerBeans.get(0);
                }
            } else if(type==14) {
                if(bannerBeans.get(0)!=null) {
                    // Type 14 differs from type 13 only in also setting titleView from the banner
                    // title and in targeting appBannerView; the same height formula applies.
                    titleView.setText(bannerBeans.get(0).getTitle());

                    int totalWidth=ScreenUtil.getScreenWidth(getActivity());
                    int width=bannerBeans.get(0).getWidth();
                    int height=bannerBeans.get(0).getHeight();
                    int margin=30;
                    float rate=totalWidth/375f;
                    double bitWidth=new BigDecimal(((float)width)/height).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int) ((totalWidth - rate * margin) / bitWidth));
                    appBannerView.setLayoutParams(params);
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
                    Glide.with(getActivity()).applyDefaultRequestOptions(options).load(bannerBeans.get(0).getImgurl()).into(appBannerView);
                    appBanner=bannerBeans.get(0);
                }
            } else if(type==15) {
                // Type 15 uses every item, not just the first: the menu is rebuilt with one column
                // per item and then refilled in place.
                initMenu(bannerBeans.size());
                if(menuItems.size()>0) {
                    menuItems.clear();
                }
                menuItems.addAll(bannerBeans);
                menuAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showError(String s) {
        ToastUtils.showShort(getActivity(), s);
    }

}
