package app.api;

import com.jalvino.udaiandroid.bean.BaseBean;

import e.a.C;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {

    //获取APP参数
    @POST(ApiUrls.CONFIG_GET)
    @FormUrlEncoded
    C<BaseBean> getConfig(@FieldMap Map<String, String> map);

    //发送验证码
    @POST(ApiUrls.CODE_SEND)
    @FormUrlEncoded
    C<BaseBean> sendCode(@FieldMap Map<String, String> map);

    //手机号登录
    @POST(ApiUrls.LOGIN_PHONE)
    @FormUrlEncoded
    C<BaseBean> loginPhone(@FieldMap Map<String, String> map);

    //微信登录
    @POST(ApiUrls.LOGIN_WX)
    @FormUrlEncoded
    C<BaseBean> loginWx(@FieldMap Map<String, String> map);

    //banner列表
    @POST(ApiUrls.BANNER_LIST)
    @FormUrlEncoded
    C<BaseBean> getBanners(@FieldMap Map<String, String> map);

    //首页信用卡列表
    @POST(ApiUrls.CREDIT_CARD_FIRSTPAGE_LIST)
    @FormUrlEncoded
    C<BaseBean> listCreditCardFirstPage(@FieldMap Map<String, String> map);

    //首页贷款列表
    @POST(ApiUrls.LOAN_FIRSTPAGE_LIST)
    @FormUrlEncoded
    C<BaseBean> listLoanFirstPage(@FieldMap Map<String, String> map);

    //信用卡列表
    @POST(ApiUrls.CREDIT_CARD_LIST)
    @FormUrlEncoded
    C<BaseBean> listCreditCards(@FieldMap Map<String, String> map);

    //贷款列表
    @POST(ApiUrls.LOAN_LIST)
    @FormUrlEncoded
    C<BaseBean> listLoans(@FieldMap Map<String, String> map);

    //信用卡详细信息
    @POST(ApiUrls.CREDIT_CARD_INFO)
    @FormUrlEncoded
    C<BaseBean> getCreditCardInfo(@FieldMap Map<String, String> map);

    //贷款详细信息
    @POST(ApiUrls.LOAN_INFO)
    @FormUrlEncoded
    C<BaseBean> getLoanInfo(@FieldMap Map<String, String> map);

    //注册 / 登录审核
    @POST(ApiUrls.AUTH_ADD)
    @FormUrlEncoded
    C<BaseBean> addAuth(@FieldMap Map<String, String> map);

    //查询审核
    @POST(ApiUrls.ACCOUNT_GET)
    @FormUrlEncoded
    C<BaseBean> getAccount(@FieldMap Map<String, String> map);

    //佣金进账户现金流
    @POST(ApiUrls.CASH_LIST)
    @FormUrlEncoded
    C<BaseBean> listCashAccounts(@FieldMap Map<String, String> map);

    //个人中心商品列表
    @POST(ApiUrls.ACCOUNT_LIST)
    @FormUrlEncoded
    C<BaseBean> listAccounts(@FieldMap Map<String, String> map);

    //分享贷款单个信息
    @POST(ApiUrls.SHARE_LOAN_INFO)
    @FormUrlEncoded
    C<BaseBean> getShareLoanInfo(@FieldMap Map<String, String> map);

    //分享信用卡单个信息
    @POST(ApiUrls.SHARE_CREDIT_CARD_INFO)
    @FormUrlEncoded
    C<BaseBean> getCreditCardShareInfo(@FieldMap Map<String, String> map);

    //我的团队列表
    @POST(ApiUrls.MYGROUP_LIST)
    @FormUrlEncoded
    C<BaseBean> listRecommendGroup(@FieldMap Map<String, String> map);

    //我的团队月度积累
    @POST(ApiUrls.TEAM_MONTH)
    @FormUrlEncoded
    C<BaseBean> getTeamMonth(@FieldMap Map<String, String> map);

    //推荐人订单列表
    @POST(ApiUrls.ORDERFORM_LIST)
    @FormUrlEncoded
    C<BaseBean> listRecommendOrders(@FieldMap Map<String, String> map);

    //添加银行卡
    @POST(ApiUrls.BANK_INSERT)
    @FormUrlEncoded
    C<BaseBean> insertBankAccount(@FieldMap Map<String, String> map);

    //我的银行卡列表
    @POST(ApiUrls.BANK_MY_LIST)
    @FormUrlEncoded
    C<BaseBean> listMyBankAccounts(@FieldMap Map<String, String> map);

    //提现申请
    @POST(ApiUrls.CASH_ADD)
    @FormUrlEncoded
    C<BaseBean> addCash(@FieldMap Map<String, String> map);

    //分享app时的信息
    @POST(ApiUrls.SHARE_APP_INFO)
    @FormUrlEncoded
    C<BaseBean> getShareAppInfo(@FieldMap Map<String, String> map);

    //用户信息
    @FormUrlEncoded
    @POST(ApiUrls.USER_INFO)
    C<BaseBean> getUserInfo(@FieldMap Map<String, String> map);

    //修改token
    @FormUrlEncoded
    @POST(ApiUrls.UMENG_TOKEN_SET)
    C<BaseBean> setUmengToken(@FieldMap Map<String, String> map);

    //获取推荐包的类型
    @FormUrlEncoded
    @POST(ApiUrls.PACKAGE_INFO)
    C<BaseBean> getPackageInfo(@FieldMap Map<String, String> map);

    //获取创建贷款分类列表
    @FormUrlEncoded
    @POST(ApiUrls.CATEGORY_LOAN_LIST)
    C<BaseBean> listLoanCategories(@FieldMap Map<String, String> map);

    //贷款列表
    @FormUrlEncoded
    @POST(ApiUrls.LOAN_VIEW_LIST)
    C<BaseBean> listLoanViews(@FieldMap Map<String, String> map);

    //信用卡列表
    @FormUrlEncoded
    @POST(ApiUrls.CREDIT_CARD_VIEW_LIST)
    C<BaseBean> listCreditCardViews(@FieldMap Map<String, String> map);

    //版本信息
    @FormUrlEncoded
    @POST(ApiUrls.VERSION_GET)
    C<BaseBean> getVersion(@FieldMap Map<String, String> map);

    //设备信息
    @FormUrlEncoded
    @POST(ApiUrls.OPER_DEVICE)
    C<BaseBean> postDevice(@FieldMap Map<String, String> map);

    //添加用户操作
    @FormUrlEncoded
    @POST(ApiUrls.OPER_ADD)
    C<BaseBean> addOper(@FieldMap Map<String, String> map);

}
