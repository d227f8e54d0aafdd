/*
 * Holds the server roots and the relative endpoint paths that ApiService's annotations reference.
 * Annotation values must be compile-time constants, so each path is a static final String literal,
 * and each path constant is used by exactly one ApiService method.
 */
package app.api;

/**
 * Editing a path here changes the request target of the matching ApiService method at compile
 * time. Nothing checks these paths against the server, so a typo only shows up as a failed
 * request.
 */
public class ApiUrls {


    /**
     * An alternative root served over plain HTTP on an explicit port rather than over HTTPS.
     */
    public static final String DEV = "http://192.168.3.5:8063";
    /**
     * The default HTTPS root. The relative paths below are resolved against whichever root the
     * Retrofit instance is built with.
     */
    public static final String BASE_URL = "https://api.service.example";


    //获取APP参数
    public final static String CONFIG_GET = "comm/config/get";
    //发送验证码
    public final static String CODE_SEND = "comm/code/send";
    //手机号登录
    public final static String LOGIN_PHONE = "user/login/phone";
    //微信登录
    public final static String LOGIN_WX = "user/login/wx";
    //banner列表
    public final static String BANNER_LIST = "banner/list";
    //首页信用卡列表
    public final static String CREDIT_CARD_FIRSTPAGE_LIST = "udai/creditCard/firstpage/list";
    //首页贷款列表
    public final static String LOAN_FIRSTPAGE_LIST = "udai/loan/firstpage/list";
    //信用卡列表
    public final static String CREDIT_CARD_LIST = "udai/creditCard/list";
    //贷款列表
    public final static String LOAN_LIST = "udai/loan/list";
    //信用卡详细信息
    public final static String CREDIT_CARD_INFO = "udai/creditCard/info";
    //贷款详细信息
    public final static String LOAN_INFO = "udai/loan/info";
    //注册 / 登录审核
    public final static String AUTH_ADD = "udai/auth/add";
    //查询审核
    public final static String ACCOUNT_GET = "account/get";
    //佣金进账户现金流
    public final static String CASH_LIST = "account/cash/list";
    //个人中心商品列表
    public final static String ACCOUNT_LIST = "account/list";
    //分享贷款单个信息
    public final static String SHARE_LOAN_INFO = "udai/share/loan/info";
    //分享信用卡单个信息
    public final static String SHARE_CREDIT_CARD_INFO = "udai/share/creditCard/info";
    //我的团队列表
    public final static String MYGROUP_LIST = "udai/recom/mygroup/list";
    //我的团队月度积累
    public final static String TEAM_MONTH = "udai/recom/team/month";
    //推荐人订单列表
    public final static String ORDERFORM_LIST = "udai/recom/orderform/list";
    //添加银行卡
    public final static String BANK_INSERT = "account/bank/insert";
    //我的银行卡列表
    public final static String BANK_MY_LIST = "account/bank/my/list";
    //提现申请
    public final static String CASH_ADD = "account/cash/add";
    //分享app时的信息
    public final static String SHARE_APP_INFO = "udai/share/app/info";
    //用户信息
    public final static String USER_INFO = "user/info";
    //修改token
    public final static String UMENG_TOKEN_SET = "user/umengtoken/set";
    //获取推荐包的类型
    public final static String PACKAGE_INFO = "package/info";
    //获取创建贷款分类列表
    public final static String CATEGORY_LOAN_LIST = "udai/category/loan/list";
    //贷款列表
    public final static String LOAN_VIEW_LIST = "udai/loan/view/list";
    //信用卡列表
    public final static String CREDIT_CARD_VIEW_LIST = "udai/creditCard/view/list";
    //版本信息
    public final static String VERSION_GET = "version/get";
    //设备信息
    public final static String OPER_DEVICE = "oper/device";
    //添加用户操作
    public final static String OPER_ADD = "oper/add";

}
