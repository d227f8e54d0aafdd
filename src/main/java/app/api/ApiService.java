/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Every method sends a form-encoded
 * POST to one relative path constant from ApiUrls and returns an RxJava Observable of BaseBean.
 * All requests share the same shape: a Map of form fields goes in and one generic bean comes out,
 * so decoding any endpoint-specific payload inside BaseBean is left to the caller. Retrofit builds
 * the implementation at runtime, so the Retrofit instance needs an RxJava 2 call adapter and a
 * converter that can produce BaseBean. The request goes out only when the returned Observable is
 * subscribed, and again on each new subscription.
 */
package app.api;

import com.jalvino.udaiandroid.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {

    //获取APP参数
    @POST(ApiUrls.CONFIG_GET)
    @FormUrlEncoded
    Observable<BaseBean> getConfig(@FieldMap Map<String, String> map);

    //发送验证码
    @POST(ApiUrls.CODE_SEND)
    @FormUrlEncoded
    Observable<BaseBean> sendCode(@FieldMap Map<String, String> map);

    //手机号登录
    @POST(ApiUrls.LOGIN_PHONE)
    @FormUrlEncoded
    Observable<BaseBean> loginPhone(@FieldMap Map<String, String> map);

    //微信登录
    @POST(ApiUrls.LOGIN_WX)
    @FormUrlEncoded
    Observable<BaseBean> loginWx(@FieldMap Map<String, String> map);

    //banner列表
    @POST(ApiUrls.BANNER_LIST)
    @FormUrlEncoded
    Observable<BaseBean> getBanners(@FieldMap Map<String, String> map);

    //首页信用卡列表
    @POST(ApiUrls.CREDIT_CARD_FIRSTPAGE_LIST)
    @FormUrlEncoded
    Observable<BaseBean> listCreditCardFirstPage(@FieldMap Map<String, String> map);

    //首页贷款列表
    @POST(ApiUrls.LOAN_FIRSTPAGE_LIST)
    @FormUrlEncoded
    Observable<BaseBean> listLoanFirstPage(@FieldMap Map<String, String> map);

    //信用卡列表
    @POST(ApiUrls.CREDIT_CARD_LIST)
    @FormUrlEncoded
    Observable<BaseBean> listCreditCards(@FieldMap Map<String, String> map);

    //贷款列表
    @POST(ApiUrls.LOAN_LIST)
    @FormUrlEncoded
    Observable<BaseBean> listLoans(@FieldMap Map<String, String> map);

    //信用卡详细信息
    @POST(ApiUrls.CREDIT_CARD_INFO)
    @FormUrlEncoded
    Observable<BaseBean> getCreditCardInfo(@FieldMap Map<String, String> map);

    //贷款详细信息
    @POST(ApiUrls.LOAN_INFO)
    @FormUrlEncoded
    Observable<BaseBean> getLoanInfo(@FieldMap Map<String, String> map);

    //注册 / 登录审核
    @POST(ApiUrls.AUTH_ADD)
    @FormUrlEncoded
    Observable<BaseBean> addAuth(@FieldMap Map<String, String> map);

    //查询审核
    @POST(ApiUrls.ACCOUNT_GET)
    @FormUrlEncoded
    Observable<BaseBean> getAccount(@FieldMap Map<String, String> map);

    //佣金进账户现金流
    @POST(ApiUrls.CASH_LIST)
    @FormUrlEncoded
    Observable<BaseBean> listCashAccounts(@FieldMap Map<String, String> map);

    //个人中心商品列表
    @POST(ApiUrls.ACCOUNT_LIST)
    @FormUrlEncoded
    Observable<BaseBean> listAccounts(@FieldMap Map<String, String> map);

    //分享贷款单个信息
    @POST(ApiUrls.SHARE_LOAN_INFO)
    @FormUrlEncoded
    Observable<BaseBean> getShareLoanInfo(@FieldMap Map<String, String> map);

    //分享信用卡单个信息
    @POST(ApiUrls.SHARE_CREDIT_CARD_INFO)
    @FormUrlEncoded
    Observable<BaseBean> getCreditCardShareInfo(@FieldMap Map<String, String> map);

    //我的团队列表
    @POST(ApiUrls.MYGROUP_LIST)
    @FormUrlEncoded
    Observable<BaseBean> listRecommendGroup(@FieldMap Map<String, String> map);

    //我的团队月度积累
    @POST(ApiUrls.TEAM_MONTH)
    @FormUrlEncoded
    Observable<BaseBean> getTeamMonth(@FieldMap Map<String, String> map);

    //推荐人订单列表
    @POST(ApiUrls.ORDERFORM_LIST)
    @FormUrlEncoded
    Observable<BaseBean> listRecommendOrders(@FieldMap Map<String, String> map);

    //添加银行卡
    @POST(ApiUrls.BANK_INSERT)
    @FormUrlEncoded
    Observable<BaseBean> insertBankAccount(@FieldMap Map<String, String> map);

    //我的银行卡列表
    @POST(ApiUrls.BANK_MY_LIST)
    @FormUrlEncoded
    Observable<BaseBean> listMyBankAccounts(@FieldMap Map<String, String> map);

    //提现申请
    @POST(ApiUrls.CASH_ADD)
    @FormUrlEncoded
    Observable<BaseBean> addCash(@FieldMap Map<String, String> map);

    //分享app时的信息
    @POST(ApiUrls.SHARE_APP_INFO)
    @FormUrlEncoded
    Observable<BaseBean> getShareAppInfo(@FieldMap Map<String, String> map);

    //用户信息
    @FormUrlEncoded
    @POST(ApiUrls.USER_INFO)
    Observable<BaseBean> getUserInfo(@FieldMap Map<String, String> map);

    //修改token
    @FormUrlEncoded
    @POST(ApiUrls.UMENG_TOKEN_SET)
    Observable<BaseBean> setUmengToken(@FieldMap Map<String, String> map);

    //获取推荐包的类型
    @FormUrlEncoded
    @POST(ApiUrls.PACKAGE_INFO)
    Observable<BaseBean> getPackageInfo(@FieldMap Map<String, String> map);

    //获取创建贷款分类列表
    @FormUrlEncoded
    @POST(ApiUrls.CATEGORY_LOAN_LIST)
    Observable<BaseBean> listLoanCategories(@FieldMap Map<String, String> map);

    //贷款列表
    @FormUrlEncoded
    @POST(ApiUrls.LOAN_VIEW_LIST)
    Observable<BaseBean> listLoanViews(@FieldMap Map<String, String> map);

    //信用卡列表
    @FormUrlEncoded
    @POST(ApiUrls.CREDIT_CARD_VIEW_LIST)
    Observable<BaseBean> listCreditCardViews(@FieldMap Map<String, String> map);

    //版本信息
    @FormUrlEncoded
    @POST(ApiUrls.VERSION_GET)
    Observable<BaseBean> getVersion(@FieldMap Map<String, String> map);

    //设备信息
    @FormUrlEncoded
    @POST(ApiUrls.OPER_DEVICE)
    Observable<BaseBean> postDevice(@FieldMap Map<String, String> map);

    //添加用户操作
    @FormUrlEncoded
    @POST(ApiUrls.OPER_ADD)
    Observable<BaseBean> addOper(@FieldMap Map<String, String> map);

}
