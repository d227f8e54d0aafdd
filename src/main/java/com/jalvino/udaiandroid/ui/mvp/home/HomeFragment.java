/*
 * Builds the home screen: it sends banner, balance and product requests to HomePresenter and draws
 * each result when the presenter calls back through the HomeView methods. onCreateView binds the
 * views, creates the lists and adapters and the presenter, then starts the first requests.
 * showBanners picks what to update from a status number: 10 is the carousel, 11 the news grid, 12
 * the loan tiles and grid, 16 a popup dialog and 17 the scrolling headline. The selected tab
 * (selectedTab 1 or 2) and the radio choice (productType) together pick the product request.
 * Credit card and loan results both refill productList, which productAdapter displays.
 * Pull-to-refresh repeats these requests, except status 16.
 */
package com.jalvino.udaiandroid.ui.mvp.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.jalvino.udaiandroid.R;
import com.jalvino.udaiandroid.bean.BalanceBean;
import com.jalvino.udaiandroid.bean.BannerBean;
import com.jalvino.udaiandroid.bean.CreditCardBean;
import com.jalvino.udaiandroid.bean.DialogNewBean;
import com.jalvino.udaiandroid.bean.HomeProductBean;
import com.jalvino.udaiandroid.bean.LoanBean;
import com.jalvino.udaiandroid.ui.adapter.HomeLoadAdapter;
import com.jalvino.udaiandroid.ui.adapter.HomeProductAdapter;
import com.jalvino.udaiandroid.ui.adapter.HomeTodayAdapter;
import com.jalvino.udaiandroid.ui.base.BaseFragment;
import com.jalvino.udaiandroid.ui.mvp.creditcardlist.CreditCardListActivity;
import com.jalvino.udaiandroid.ui.mvp.detail.DetailActivity;
import com.jalvino.udaiandroid.ui.mvp.info.InfoActivity;
import com.jalvino.udaiandroid.ui.mvp.loadList.LoadListActivity;
import com.jalvino.udaiandroid.ui.mvp.main.MainActivity;
import com.jalvino.udaiandroid.ui.mvp.totalrevenue.TotalRevenueActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;
import app.ui.dialog.BaseDialog;
import app.home.HomeTodayItemClickListener;
import app.home.HomeLoadItemClickListener;
import app.home.HomeBannerClickListener;
import app.home.TodayBannerClickListener;
import app.home.BannerClickListener;
import app.home.BannerDialog;
import app.home.HomePresenter;
import app.home.HomeView;
import app.util.TimeUtils;
import app.util.ToastUtils;
import app.util.JumpRouter;
import app.util.MoneyFormat;
import app.util.SpUtils;
import app.util.ScreenUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment
        extends BaseFragment
        implements HomeView,
        TabLayout.BaseOnTabSelectedListener,
        RadioGroup.OnCheckedChangeListener,
        View.OnClickListener, HomeProductAdapter.HomeProductItemClickListener,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Created in initPresenter. Every request goes through it, and its results come back through
     * showBanners, showCreditCards, showLoans, showBalance and showError.
     */
    public HomePresenter presenter;
    /**
     * One tab is created for each entry, in this order. Tab position 0 maps to selectedTab 1 and
     * position 1 maps to selectedTab 2.
     */
    public String [] tabTitles = new String[]{"热门产品","新品上架"};
    /**
     * A 1-based copy of the selected tab, sent to the presenter as "1" or "2". It starts at 1 to
     * match tab 0, which is selected when initTabs adds the first tab.
     */
    public int selectedTab = 1;
    /**
     * Product type set by the radio group: 0 after rb_credit_card, 1 after rb_load, 2 after
     * rb_insurance. It also chooses the "more" target.
     */
    public int productType = 0;
    public RecyclerView newsRecycler, productRecycler ,homeLoadRecycler;
    public HomeTodayAdapter todayAdapter;
    public HomeLoadAdapter loadAdapter;
    /**
     * Handed to todayAdapter in initRecyclers. After that it is only cleared and refilled, never
     * reassigned, before each notifyDataSetChanged.
     */
    public List<BannerBean> newsList;
    /**
     * Shared with productAdapter. It holds either converted credit cards (type 0) or converted
     * loans (type 1), never a mix, because each show method clears it before adding.
     */
    public List<HomeProductBean> productList;
    public HomeProductAdapter productAdapter;
    /**
     * Filled only by showBanners status 12. onClick reads it by fixed index for the four tiles,
     * and each new HomeLoadAdapter built in initLoadGrid displays it.
     */
    public List<BannerBean> loadList;

    public TabLayout tabLayout;
    public RadioGroup radioGroup;
    public RadioButton loanButton, creditCardButton, insuranceButton;
    public SwipeRefreshLayout refreshLayout;
    public Banner banner;
    public ImageButton msgButton;
    public TextView moneyText, orderText, withdrawText;
    public FrameLayout moreLayout, headlineLayout;
    public LinearLayout totalRevenueLayout, canWithdrawLayout, todayOrderLayout, homeLayout;
    public ViewFlipper newsFlipper;
    /**
     * Holds the latest BannerDialog and is replaced on every showNewDialog. showPopup reads its
     * PopupWindow, so it must be set before showPopup runs.
     */
    public BaseDialog newDialog;
    public int pendingIndex = 1;

    public ImageView picOne, picTwo, picThree, picFour;

    public TextView nameOneText, nameTwoText, nameThreeText, nameFourText;

    public LinearLayout llLoad, bannerLayout, oneLayout, twoLayout, threeLayout, fourLayout;

    public boolean refreshing = false;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater infater, ViewGroup container,
                             Bundle savedInstanceState) {

        //加载xml
        View view = infater.inflate(R.layout.fragment_home, container, false);
        //初始化控件
        bindViews(view);
        // initLists must run before initRecyclers hands the lists to the adapters. bindListeners
        // must run before initTabs, so the tab listener is already registered when the first tab
        // is added.
        initLists();
        bindListeners();
        // The presenter has to exist before initTabs: adding the first tab to an empty TabLayout
        // selects it and calls onTabSelected, which calls the presenter (loadCreditCards("1") while
        // productType is 0).
        initPresenter();
        initTabs();
        // The adapters are created here, before initViewState sends the requests whose results
        // showBanners delivers to todayAdapter and loadAdapter.
        initRecyclers();
        initViewState();
        return view;
    }

    //初始小界面状态
    private void initViewState() {
        // The loan button is hidden when "showLoan" is missing, because the default is "0". It is
        // also hidden when the stored value is "0". Any other stored string shows it.
        if (TextUtils.equals((String) SpUtils.get(getActivity(), "showLoan", "0"), "0")) {
            loanButton.setVisibility(View.GONE);
        } else {
            loanButton.setVisibility(View.VISIBLE);
        }
        //轮播图
        presenter.loadBanners(getActivity(), false, 10);
        presenter.loadBanners(getActivity(), false, 11);
        presenter.loadBanners(getActivity(), false, 12);
        presenter.loadBalance(getActivity(), false);
        //最新弹窗
        presenter.loadBanners(getActivity(), false, 16);
        //实时头条
        presenter.loadBanners(getActivity(), false, 17);

        refreshLayout.setColorSchemeColors(Color.parseColor("#FF793C"));
    }

    //初始化数据集合
    private void initLists() {
        productList = new ArrayList<>();
        newsList = new ArrayList<>();
        loadList = new ArrayList<>();
    }

    //绑定监听事件
    private void bindListeners() {
        msgButton.setOnClickListener(this);//消息按钮
        refreshLayout.setOnRefreshListener(this);//刷新控件
        tabLayout.setOnTabSelectedListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        moreLayout.setOnClickListener(this);//更多
        totalRevenueLayout.setOnClickListener(this);
        canWithdrawLayout.setOnClickListener(this);
        todayOrderLayout.setOnClickListener(this);
        productRecycler.setNestedScrollingEnabled(false);

        newsRecycler.setNestedScrollingEnabled(false);

        homeLoadRecycler.setNestedScrollingEnabled(false);

        oneLayout.setOnClickListener(this);
        twoLayout.setOnClickListener(this);
        threeLayout.setOnClickListener(this);
        fourLayout.setOnClickListener(this);
    }

    //初始化presenter
    private void initPresenter() {
        presenter = new HomePresenter(this);
    }

    //初始化顶部TabList
    private void initTabs() {
        // Tabs are added in one loop and titled in a second loop. getTabAt(i) is non-null because
        // the first loop added exactly tabTitles.length tabs.
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
        }
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.getTabAt(i).setText(tabTitles[i]);
        }
    }

    //入口popView
    private void showPopup() {
        // The popup is centred on homeLayout with zero offsets. The activity window is dimmed by
        // setting alpha 0.3 together with FLAG_DIM_BEHIND.
        PopupWindow popup = newDialog.getPopupWindow();
        popup.setAnimationStyle(R.style.animTranslate);
        popup.showAtLocation(homeLayout, Gravity.CENTER, 0, 0);
        final WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.3f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Checking rb_credit_card calls loadCreditCards and rb_load calls loadLoans. rb_insurance only
        // restyles the buttons and requests nothing.
        if (checkedId == R.id.rb_credit_card) {
            productType = 0;
            creditCardButton.setBackgroundResource(R.drawable.base_btn_bg);
            creditCardButton.setTextColor(Color.parseColor("#FFFFFF"));
            loanButton.setBackgroundResource(R.drawable.base_btn_bg_gray);
            loanButton.setTextColor(Color.parseColor("#666666"));
            insuranceButton.setBackgroundResource(R.drawable.base_btn_bg_gray);
            insuranceButton.setTextColor(Color.parseColor("#666666"));
            // The current tab picks the list argument. For example, with the second tab selected
            // (selectedTab 2), checking credit card calls loadCreditCards("2").
            if (selectedTab == 1) {
                presenter.loadCreditCards("1");
            } else {
                presenter.loadCreditCards("2");
            }
        } else if (checkedId == R.id.rb_load) {
            productType = 1;
            creditCardButton.setBackgroundResource(R.drawable.base_btn_bg_gray);
            creditCardButton.setTextColor(Color.parseColor("#666666"));
            loanButton.setBackgroundResource(R.drawable.base_btn_bg);
            loanButton.setTextColor(Color.parseColor("#FFFFFF"));
            insuranceButton.setBackgroundResource(R.drawable.base_btn_bg_gray);
            insuranceButton.setTextColor(Color.parseColor("#666666"));
            if (selectedTab == 1) { presenter.loadLoans("1"); } else { presenter.loadLoans("2"); }
        } else if (checkedId == R.id.rb_insurance) {
            // With productType 2, onTabSelected, requestProducts and the "more" tile do nothing.
            // productList keeps whatever items it last showed.
            productType = 2;
            creditCardButton.setBackgroundResource(R.drawable.base_btn_bg_gray);
            creditCardButton.setTextColor(Color.parseColor("#666666"));
            loanButton.setBackgroundResource(R.drawable.base_btn_bg_gray);
            loanButton.setTextColor(Color.parseColor("#666666"));
            insuranceButton.setBackgroundResource(R.drawable.base_btn_bg);
            insuranceButton.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // productType 0 opens the credit card list and 1 opens the loan list. Type 2 opens
            // nothing.
            case R.id.fl_more :
                if (productType == 0) {
                    CreditCardListActivity.startCreditCardList(getActivity());
                } else if (productType == 1) {
                    LoadListActivity.start(getActivity());
                }
                break;
            case R.id.ib_msg : InfoActivity.start(getActivity());
                break;
            case R.id.ll_total_revenue : TotalRevenueActivity.start(getActivity());
                break;
            case R.id.ll_can_withdraw : TotalRevenueActivity.start(getActivity());
                break;
            // This goes through the static MainActivity.instance. It switches the pager to page 1
            // and checks the order radio button there, so that reference must be set when the tile
            // is tapped.
            case R.id.ll_today_order: MainActivity.instance.viewPager.setCurrentItem(1); MainActivity.instance.orderRadio.setChecked(true);
                break;
            // The four tiles read loadList by fixed index 0–3. It starts empty and is filled only by
            // status 12; a tile whose entry has not arrived does nothing.
            case R.id.ll_one : if (loadList.size() > 0) JumpRouter.jump(getActivity(), loadList.get(0).getJumpDO(), loadList.get(0).getTitle());
                break;
            case R.id.ll_two : if (loadList.size() > 1) JumpRouter.jump(getActivity(), loadList.get(1).getJumpDO(), loadList.get(1).getTitle());
                break;
            case R.id.ll_three : if (loadList.size() > 2) JumpRouter.jump(getActivity(), loadList.get(2).getJumpDO(), loadList.get(2).getTitle());
                break;
            case R.id.ll_four : if (loadList.size() > 3) JumpRouter.jump(getActivity(), loadList.get(3).getJumpDO(), loadList.get(3).getTitle());
                break;

        }
    }

    /**
     * selectedTab is updated before the product check, even when productType is 2. A later radio
     * change or refresh then uses the new tab. The mapping matches requestProducts.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 0 : selectedTab = 1;
                if (productType == 0) {
                    presenter.loadCreditCards("1");
                } else if (productType == 1) {
                    presenter.loadLoans("1");
                }
                break;
            case 1 : selectedTab = 2;
                if (productType == 0) {
                    presenter.loadCreditCards("2");
                } else if (productType == 1) {
                    presenter.loadLoans("2");
                }
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Tapping the tab that is already selected requests nothing. Only a change of tab reloads the
     * products.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * The news grid has two columns and its adapter gets the screen width. The products use a
     * vertical list with a divider drawable, and a product tap comes back to onItemClick.
     * homeLoadRecycler is not set up here; initLoadGrid sets it up once status 12 data arrive.
     */
    private void initRecyclers() {
        int width = ScreenUtil.getScreenWidth(getActivity());
        todayAdapter = new HomeTodayAdapter(getActivity(), width, newsList);
        newsRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        newsRecycler.setAdapter(todayAdapter);
        todayAdapter.setOnItemClickListener(new HomeTodayItemClickListener(this));

        productAdapter = new HomeProductAdapter(getActivity(), productList);
        productRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration decor = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        decor.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.recycler_item_decoratino));
        productRecycler.addItemDecoration(decor);
        productAdapter.setOnItemClickListener(this);
        productRecycler.setAdapter(productAdapter);
    }

    /**
     * Runs first in onCreateView, because every later step uses these fields. Each id must exist
     * in fragment_home with the cast type, or the field ends up null or the cast fails. Note that
     * loanButton is bound to rb_load.
     */
    private void bindViews(View view) {
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.srl_home);
        banner = (Banner) view.findViewById(R.id.bn_home);
        msgButton = (ImageButton) view.findViewById(R.id.ib_msg);
        moneyText = (TextView) view.findViewById(R.id.tv_money);
        withdrawText = (TextView) view.findViewById(R.id.tv_withdraw);
        orderText = (TextView) view.findViewById(R.id.tv_order);
        headlineLayout = (FrameLayout) view.findViewById(R.id.fl_headline);
        newsRecycler = (RecyclerView) view.findViewById(R.id.rv_news);
        tabLayout = (TabLayout) view.findViewById(R.id.tl_home);
        radioGroup = (RadioGroup) view.findViewById(R.id.rg_home);
        creditCardButton = (RadioButton)view.findViewById(R.id.rb_credit_card);
        loanButton = (RadioButton)view.findViewById(R.id.rb_load);
        insuranceButton = (RadioButton)view.findViewById(R.id.rb_insurance);
        productRecycler = (RecyclerView) view.findViewById(R.id.rv_product);
        moreLayout = (FrameLayout) view.findViewById(R.id.fl_more);
        bannerLayout = (LinearLayout) view.findViewById(R.id.ll_banner_home);
        totalRevenueLayout = (LinearLayout) view.findViewById(R.id.ll_total_revenue);
        canWithdrawLayout = (LinearLayout) view.findViewById(R.id.ll_can_withdraw);
        todayOrderLayout = (LinearLayout) view.findViewById(R.id.ll_today_order);
        homeLoadRecycler = (RecyclerView) view.findViewById(R.id.rv_home_load);
        newsFlipper = (ViewFlipper) view.findViewById(R.id.vf);
        homeLayout = (LinearLayout) view.findViewById(R.id.ll_home);
        picOne = (ImageView) view.findViewById(R.id.iv_pic_one);
        nameOneText = (TextView) view.findViewById(R.id.tv_name_one);
        picTwo = (ImageView) view.findViewById(R.id.iv_pic_two);
        nameTwoText = (TextView) view.findViewById(R.id.tv_name_two);
        picThree = (ImageView) view.findViewById(R.id.iv_pic_three);
        nameThreeText = (TextView) view.findViewById(R.id.tv_name_three);
        picFour = (ImageView) view.findViewById(R.id.iv_pic_four);
        nameFourText = (TextView) view.findViewById(R.id.tv_name_four);
        llLoad = (LinearLayout) view.findViewById(R.id.ll_home_load);
        oneLayout = (LinearLayout) view.findViewById(R.id.ll_one);
        twoLayout = (LinearLayout) view.findViewById(R.id.ll_two);
        threeLayout = (LinearLayout) view.findViewById(R.id.ll_three);
        fourLayout = (LinearLayout) view.findViewById(R.id.ll_four);
    }

    /**
     * A null or empty list changes nothing, so the products already shown (possibly loans) stay on
     * screen. Each card becomes a HomeProductBean with type 0, and onItemClick passes that type on
     * to DetailActivity.
     */
    @Override
    public void showCreditCards(List<CreditCardBean>list) {
        if (list != null && list.size() > 0) {
            if (productList.size() > 0) {
                productList.clear();
            }
            for (CreditCardBean bean :
                    list) {
                HomeProductBean homeProduct = new HomeProductBean();
                homeProduct.setId(bean.getId());
                homeProduct.setIcon(bean.getIcon());
                homeProduct.setPaymax(bean.getPaymax());
                homeProduct.setCname(bean.getCname());
                homeProduct.setPaysum(bean.getPaysum());
                homeProduct.setInvitetime(bean.getInvitetime());
                homeProduct.setType(0);
                productList.add(homeProduct);
            }
            productAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 轮播图
     * @param banners
     */
    private void initBanner(List<BannerBean> banners) {
        // Both lists get one entry per banner, so images and titles stay aligned. Every title is
        // left blank.
        final List<String> images = new ArrayList<>();
        final List<String> texts = new ArrayList<>();
        for (int i = 0; i < banners.size(); i++) {
            images.add(banners.get(i).getImgurl());
            texts.add("");
        }
        // The height comes from the first banner's aspect ratio, rounded to two decimals. For
        // example, with width 1080 and a 700x300 banner, 2.333 rounds to 2.33 and the height is
        // (int)(1080/2.33) = 463. A stored height of 0 makes the ratio infinite, and new
        // BigDecimal rejects that with NumberFormatException.
        int width = ScreenUtil.getScreenWidth(getActivity());
        int bw = banners.get(0).getWidth();
        int bh = banners.get(0).getHeight();
        BigDecimal bigW1 = new BigDecimal((float)bw/(float)bh);
        double w = bigW1.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
        int height = (int) (width / w);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(width, height);
        banner.setLayoutParams(p);
        //configure the banner, then start it
        banner.setBannerStyle(1);
        banner.setImageLoader(new BannerImageLoader());
        banner.setBannerAnimation(Transformer.Default);
        // Pages advance every 3000 ms with autoplay on. A click goes to BannerClickListener, which
        // receives the same banner list the images came from.
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(6);
        banner.setImages(images).setBannerTitles(texts)
                .setOnBannerListener(new BannerClickListener(this, banners))
                .start();

    }

    /**
     * banner image loader
     */
    private class BannerImageLoader extends ImageLoader {
        /**
         * Draws one carousel image. path is cast to String because initBanner fills the image list
         * with URL strings. FIT_XY stretches the image to the size computed in initBanner, and
         * noTransformation stops Glide from cropping it. Loading with the application context ties
         * the request to the application rather than to this fragment.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            RequestOptions featureOptions = RequestOptions.noTransformation();
            Glide.with(context.getApplicationContext()).applyDefaultRequestOptions(featureOptions).load((String)path).into(imageView);
        }
    }

    /**
     * 填充滚动文字
     * @param loanBeen
     */
    private void fillNewsFlipper(final List<BannerBean> loanBeen) {
        // removeAllViews makes each status 17 result replace the headlines instead of adding to
        // them. Each title is parsed as HTML. Both click listeners get the same list, so the
        // flipper and the headline frame act on identical entries.
        newsFlipper.removeAllViews();
        for (int i = 0; i < loanBeen.size(); i++) {
            View view = View.inflate(getActivity(), R.layout.item_home_scrol_text, null);
            TextView tv = (TextView) view.findViewById(R.id.tv);
            tv.setText(Html.fromHtml(loanBeen.get(i).getTitle()));
            newsFlipper.addView(view);
        }
        newsFlipper.setOnClickListener(new HomeBannerClickListener(this, loanBeen));
        headlineLayout.setOnClickListener(new TodayBannerClickListener(this, loanBeen));
    }

    /**
     * 初始化借贷集合
     * @param size
     */
    private void initLoadGrid(int size) {
        // The column count equals the number of entries, so all of them sit in one row. For
        // example, 3 entries give 3 columns. A new adapter over loadList is built on every status
        // 12 result, and showBanners refills loadList right after this.
        loadAdapter = new HomeLoadAdapter(getActivity(), loadList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), size);
        homeLoadRecycler.setLayoutManager(gridLayoutManager);
        homeLoadRecycler.setAdapter(loadAdapter);
        loadAdapter.setOnItemClickListener(new HomeLoadItemClickListener(this));
    }

    //产品点击事件
    @Override
    public void onItemClick(int position, HomeProductBean bean) {
        DetailActivity.startDetail(getActivity(), bean.getId(), bean.getType());
    }

    //二次请求数据
    private void requestProducts(int selectedTab, int productType) {
        if (selectedTab == 1) {
            if (productType == 0) {
                presenter.loadCreditCards("1");
            } else if (productType == 1) {
                presenter.loadLoans("1");
            }
        } else if (selectedTab == 2) {
            if (productType == 0) {
                presenter.loadCreditCards("2");
            } else if (productType == 1) {
                presenter.loadLoans("2");
            }
        }
    }

    @Override
    public void showBanners(int status, List<BannerBean> loanBeen) {
        // A non-empty list is shown according to its status. On an empty or null list, statuses
        // 11, 12 and 17 hide their section, and 10 and 16 leave the screen unchanged.
        if (loanBeen != null && loanBeen.size() > 0) {
            if (status == 10) {
                initBanner(loanBeen);
            } else if (status == 11) {
                if (newsList.size() > 0) {
                    newsList.clear();
                }
                // The news grid is made visible before refilling, because an earlier empty result
                // may have hidden it.
                newsRecycler.setVisibility(View.VISIBLE);
                newsList.addAll(loanBeen);
                todayAdapter.notifyDataSetChanged();
            } else if (status == 12) {
                homeLoadRecycler.setVisibility(View.VISIBLE);
                // The four named tiles are filled and shown only when exactly four entries arrive.
                // Any other count hides the tile row, but the grid below still shows every entry.
                if (loanBeen.size() == 4) {
                    llLoad.setVisibility(View.VISIBLE);
                    Glide.with(this).load(loanBeen.get(0).getImgurl()).into(picOne);
                    nameOneText.setText(loanBeen.get(0).getTitle());
                    Glide.with(this).load(loanBeen.get(1).getImgurl()).into(picTwo);
                    nameTwoText.setText(loanBeen.get(1).getTitle());
                    Glide.with(this).load(loanBeen.get(2).getImgurl()).into(picThree);
                    nameThreeText.setText(loanBeen.get(2).getTitle());
                    Glide.with(this).load(loanBeen.get(3).getImgurl()).into(picFour);
                    nameFourText.setText(loanBeen.get(3).getTitle());
                } else {
                    llLoad.setVisibility(View.GONE);
                }


                // The grid is rebuilt for the new count before loadList is cleared and refilled.
                // notifyDataSetChanged then draws the new entries in the new adapter.
                initLoadGrid(loanBeen.size());
                if (loadList.size() > 0) {
                    loadList.clear();
                }
                loadList.addAll(loanBeen);
                loadAdapter.notifyDataSetChanged();
            } else if (status == 16) {
                // Only the first entry is used. It is copied into a DialogNewBean whose expiry is
                // 1440 minutes.
                DialogNewBean bean = new DialogNewBean();
                bean.setId(loanBeen.get(0).getId());
                DialogNewBean.JumpDOBean jumpDOBean = new DialogNewBean.JumpDOBean();
                jumpDOBean.setKey(loanBeen.get(0).getJumpDO().getKey());
                jumpDOBean.setSource(loanBeen.get(0).getJumpDO().getSource());
                jumpDOBean.setValue(loanBeen.get(0).getJumpDO().getValue());
                bean.setJumpDO(jumpDOBean);
                bean.setExpminute(1440);//1天
                bean.setHeight(loanBeen.get(0).getHeight());
                bean.setWidth(loanBeen.get(0).getWidth());
                bean.setClickable(loanBeen.get(0).getClickable());
                bean.setImgurl(loanBeen.get(0).getImgurl());
                bean.setTitle(loanBeen.get(0).getTitle());
                // The stored values are read with these defaults: isShowNew true, newId -1. The
                // casts require the stored values to be a Boolean and an Integer.
                boolean isShowNew = (Boolean) SpUtils.get(getActivity(), "isShowNew", true);
                String newDay = (String) SpUtils.get(getActivity(), "expday", "");
                int spId = (Integer) SpUtils.get(getActivity(), "newId", -1);
                // Example: stored newId 7 and incoming id 7. If expday was 30 minutes ago, 30 <
                // 1440, so the dialog appears only when isShowNew is true. If it was 1500 minutes
                // ago, the dialog appears regardless. A different id always shows it. Each time
                // the dialog is shown, the current time, the id and isShowNew true are saved.
                if (bean.getId() == spId) {//same new
                    if (TimeUtils.minutesBetween(TimeUtils.parseTime(newDay), TimeUtils.currentTime()) < bean.getExpminute()) {
                        if (isShowNew) {
                            showNewDialog(bean);
                            SpUtils.put(getActivity(), "expday", TimeUtils.formatTime(TimeUtils.currentTime()));
                            SpUtils.put(getActivity(), "newId", bean.getId());
                            SpUtils.put(getActivity(), "isShowNew", true);
                        }
                    } else {
                        showNewDialog(bean);
                        SpUtils.put(getActivity(), "expday", TimeUtils.formatTime(TimeUtils.currentTime()));
                        SpUtils.put(getActivity(), "newId", bean.getId());
                        SpUtils.put(getActivity(), "isShowNew", true);
                    }
                } else {//new new
                    showNewDialog(bean);
                    SpUtils.put(getActivity(), "expday", TimeUtils.formatTime(TimeUtils.currentTime()));
                    SpUtils.put(getActivity(), "newId", bean.getId());
                    SpUtils.put(getActivity(), "isShowNew", true);
                }
            } else if (status == 17) {
                // The headline frame is made visible after filling, since an earlier empty result
                // may have hidden it.
                fillNewsFlipper(loanBeen);
                headlineLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (status == 12) {
                // Only the grid is hidden. The tile row and loadList keep their earlier contents,
                // so the tiles still respond to taps.
                homeLoadRecycler.setVisibility(View.GONE);
            } else if (status == 11) {
                if (newsList.size() > 0) {
                    newsList.clear();
                }
                todayAdapter.notifyDataSetChanged();
                newsRecycler.setVisibility(View.GONE);
            } else if (status == 17) {
                headlineLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showLoans(List<LoanBean>list) {
        // Same conversion as showCreditCards, but each item gets type 1. A null or empty list
        // leaves the current products in place.
        if (list != null && list.size() > 0) {
            if (productList.size() > 0) {
                productList.clear();
            }
            for (LoanBean loanB:
                 list) {
                HomeProductBean homeProduct = new HomeProductBean();
                homeProduct.setIcon(loanB.getIcon());
                homeProduct.setId(loanB.getId());
                homeProduct.setPaymax(loanB.getPaymax());
                homeProduct.setCname(loanB.getCname());
                homeProduct.setPaysum(loanB.getPaysum());
                homeProduct.setInvitetime(loanB.getInvitetime());
                homeProduct.setType(1);
                productList.add(homeProduct);
            }
            Gson json = new Gson();
            String s = json.toJson(productList);
            productAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showBalance(BalanceBean bean) {
        // A null result is ignored. Both money values go through MoneyFormat.format2, and today's
        // order count is shown as a plain number.
        if (bean != null) {

            moneyText.setText(MoneyFormat.format2(bean.getMoneyTotal()));
            orderText.setText(String.valueOf(bean.getOrderformToday()));
            withdrawText.setText(MoneyFormat.format2(bean.getMoneyCanCash()));
        }
    }

    @Override
    public void showError(String message) {
        ToastUtils.showShort(getActivity(), message);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // The spinner is hidden at once instead of being tied to the results. The same requests as
        // initViewState are sent again, except status 16, plus the products for the current tab
        // and type.
        refreshLayout.setRefreshing(false);
        refreshing = true;
        presenter.loadBanners(getActivity(), false, 10);
        presenter.loadBanners(getActivity(), false, 11);
        presenter.loadBanners(getActivity(), false, 12);
        presenter.loadBalance(getActivity(), false);
        presenter.loadBanners(getActivity(), false, 17);
        requestProducts(selectedTab, productType);
    }

    private void showNewDialog(DialogNewBean bean) {
        // The new dialog is stored in newDialog before showPopup runs, because showPopup reads it.
        // The layout is full width with wrapped height.
        if (bean == null) {
            return;
        }
        newDialog = new BannerDialog(this, getActivity(), R.layout.layout_dialog_new, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, bean);
        showPopup();
    }
}
