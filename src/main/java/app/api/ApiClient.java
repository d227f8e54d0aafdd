/*
 * Builds one parameter map per backend request, passes it to the service taken from NetworkClient,
 * and returns that service's Observable unchanged. Each request method starts from a fresh
 * commonParams map. It then adds a "req" route, a timestamp read once, its own fields, and a
 * "sign" that MD5Utils.sign computes from that same timestamp and route. Methods that read
 * loginBean's userid without a null check need a logged-in user first; reportDevice and
 * addOperation check for null instead. The first argument to sign is false in every method that
 * reads userid unchecked and true in all the others.
 */
package app.api;

import com.jalvino.udaiandroid.bean.BaseBean;
import com.jalvino.udaiandroid.bean.LoginBean;
import com.jalvino.udaiandroid.ui.base.BaseApplication;

import app.api.network.NetworkClient;
import app.util.MD5Utils;
import app.util.TimeUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ApiClient {
    /**
     * Created lazily by getInstance. It is public and non-final, so any code can replace or clear
     * it; getInstance builds a new one only when it finds null.
     */
    public static ApiClient instance;
    /**
     * Fetched once, when this ApiClient is constructed; every request method hands its finished
     * map to this object and returns what it returns.
     */
    public ApiService service = NetworkClient.getInstance().getApi();

    public static ApiClient getInstance() {
        // The null check and the creation both sit inside the class lock on every call, so two
        // threads calling at once cannot each build their own instance; the price is taking the
        // lock even after the instance exists.
        synchronized (ApiClient.class) {
            if (instance == null) instance = new ApiClient();
        }
        return instance;
    }

    /**
     * Returns a new HashMap on each call, so one request can add keys without touching another's
     * map. It holds seven entries, and none of the keys the request methods add repeat these, so
     * no common value is ever overwritten. utdidValue is read at call time, so a change to it only
     * affects maps built afterwards.
     */
    public static Map<String, String> commonParams() {
        Map<String, String> params = new HashMap<>();
        params.put(ApiConstants.KEY_UTDID, ApiConstants.utdidValue);
        params.put(ApiConstants.KEY_PHONE_TYPE, ApiConstants.VALUE_PHONE_TYPE);
        params.put(ApiConstants.KEY_CHANNEL, ApiConstants.VALUE_CHANNEL_OFFICIAL);
        params.put(ApiConstants.KEY_VERSION, ApiConstants.VALUE_VERSION);
        params.put(ApiConstants.KEY_PAGE_TYPE, ApiConstants.VALUE_PAGE_TYPE_API);
        params.put(ApiConstants.KEY_PAC, ApiConstants.VALUE_PACKAGE_NAME);
        // Fixed at "0" for every request; nothing in this class changes it.
        params.put("debug", "0");
        return params;
    }

    public Observable<BaseBean> getLoanInfo(String jkid) {
        // Read once and used for both the "timestamp" field and the sign, so the two always match;
        // reading the clock a second time for the sign could give a different value.
        String timestamp = String.valueOf(TimeUtils.getTimestamp());
        Map<String, String> map = commonParams();
        // The route appears twice, here and in the sign call; both copies must change together, or
        // the sign is computed over a different route than the one sent.
        map.put("req", "udai/loan/info");
        map.put("id", jkid);
        map.put("timestamp", timestamp);
        // Requires BaseApplication.loginBean to be set. If it is null, this line throws
        // NullPointerException before service.getLoanInfo is reached, so no Observable is
        // returned.
        map.put("userid", String.valueOf(BaseApplication.loginBean.getUserid()));
        // With a timestamp of 12345 this computes sign(false, "12345", "udai/loan/info"); the
        // server gets the same "12345" in the "timestamp" field.
        map.put("sign", MD5Utils.sign(false, timestamp, "udai/loan/info"));
        return service.getLoanInfo(map);
    }

    /**
     * start and limit go out unchanged as "pageindex" and "pagesize"; there is no parsing or range
     * check, and a null argument is stored as a null map value.
     */
    public Observable<BaseBean> getCashList(String start, String limit) {
        String timestamp = String.valueOf(TimeUtils.getTimestamp());
        Map<String, String> map = commonParams();
        map.put("req", "account/cash/list");
        map.put("userid", String.valueOf(BaseApplication.loginBean.getUserid()));
        map.put("pageindex", start);
        map.put("pagesize", limit);
        map.put("timestamp", timestamp);
        map.put("sign", MD5Utils.sign(false, timestamp, "account/cash/list"));
        return service.listCashAccounts(map);
    }

    /**
     * Reads no loginBean, so unlike getCashList it can run before any login.
     */
    public Observable<BaseBean> getLoanList(String start, String limit) {
        String timestamp = String.valueOf(TimeUtils.getTimestamp());
        Map<String, String> map = commonParams();
        map.put("req", "udai/loan/list");
        map.put("pageindex", start);
        map.put("pagesize", limit);
        map.put("timestamp", timestamp);
        map.put("sign", MD5Utils.sign(true, timestamp, "udai/loan/list"));
        return service.listLoans(map);
    }

    /**
     * Needs no login: only the phone number, unchecked, is added to the common fields.
     */
    public Observable<BaseBean> sendCode(String phone) {
        String timestamp = String.valueOf(TimeUtils.getTimestamp());
        Map<String, String> map = commonParams();
        map.put("req", "comm/code/send");
        map.put("phone", phone);
        map.put("timestamp", timestamp);
        map.put("sign", MD5Utils.sign(true, timestamp, "comm/code/send"));
        return service.sendCode(map);
    }

    /**
     * type is passed through as given; with no userid, this call works before login.
     */
    public Observable<BaseBean> getLoanFirstPage(String type) {
        String timestamp = String.valueOf(TimeUtils.getTimestamp());
        Map<String, String> map = commonParams();
        map.put("req", "udai/loan/firstpage/list");
        map.put("type", type);
        map.put("timestamp", timestamp);
        map.put("sign", MD5Utils.sign(true, timestamp, "udai/loan/firstpage/list"));
        return service.listLoanFirstPage(map);
    }

    /**
     * numPerPage is sent under the key "type", the same key getLoanFirstPage uses for its own type
     * argument.
     */
    public Observable<BaseBean> getCreditCardFirstPage(String numPerPage) {
        String timestamp = String.valueOf(TimeUtils.getTimestamp());
        Map<String, String> map = commonParams();
        map.put("req", "udai/creditCard/firstpage/list");
        map.put("type", numPerPage);
        map.put("timestamp", timestamp);
        map.put("sign", MD5Utils.sign(true, timestamp, "udai/creditCard/firstpage/list"));
        return service.listCreditCardFirstPage(map);
    }

    /**
     * Adds nothing beyond route, timestamp and sign, so the request carries only the common fields
     * plus those three.
     */
    public Observable<BaseBean> getConfig() {
        String timestamp = String.valueOf(TimeUtils.getTimestamp());
        Map<String, String> map = commonParams();
        map.put("req", "comm/config/get");
        map.put("timestamp", timestamp);
        map.put("sign", MD5Utils.sign(true, timestamp, "comm/config/get"));
        return service.getConfig(map);
    }

    /**
     * "way" is always "1" here, and uid goes out as "roundid"; money and bankId are sent as given
     * strings, with no number parsing.
     */
    public Observable<BaseBean> addCash(String money, String bankId, String uid) {
        String timestamp = String.valueOf(TimeUtils.getTimestamp());
        Map<String, String> map = commonParams();
        map.put("req", "account/cash/add");
        map.put("userid", String.valueOf(BaseApplication.loginBean.getUserid()));
        map.put("money", money);
        map.put("bankid", bankId);
        map.put("way", "1");
        map.put("roundid", uid);
        map.put("timestamp", timestamp);
        map.put("sign", MD5Utils.sign(false, timestamp, "account/cash/add"));
        return service.addCash(map);
    }

    /**
     * tname is sent as "name" and sfz as "idno"; addAuth sends its own tname and sfz arguments
     * under their own names instead.
     */
    public Observable<BaseBean> addBank(String tname, String phone, String cardno, String sfz) {
        String timestamp = String.valueOf(TimeUtils.getTimestamp());
        Map<String, String> map = commonParams();
        map.put("req", "account/bank/insert");
        map.put("userid", String.valueOf(BaseApplication.loginBean.getUserid()));
        map.put("name", tname);
        map.put("phone", phone);
        map.put("cardno", cardno);
        map.put("idno", sfz);
        map.put("timestamp", timestamp);
        map.put("sign", MD5Utils.sign(false, timestamp, "account/bank/insert"));
        return service.insertBankAccount(map);
    }

    /**
     * Carries only the user id beyond the common fields, so the result depends entirely on who is
     * logged in.
     */
    public Observable<BaseBean> getMyBankList() {
        String timestamp = String.valueOf(TimeUtils.getTimestamp());
        Map<String, String> map = commonParams();
        map.put("req", "account/bank/my/list");
        map.put("userid", String.valueOf(BaseApplication.loginBean.getUserid()));
        map.put("timestamp", timestamp);
        map.put("sign", MD5Utils.sign(false, timestamp, "account/bank/my/list"));
        return service.listMyBankAccounts(map);
    }

    public Observable<BaseBean> getPackageInfo() {
        String timestamp = String.valueOf(TimeUtils.getTimestamp());
        Map<String, String> map = commonParams();
        map.put("req", "package/info");
        map.put("timestamp", timestamp);
        map.put("sign", MD5Utils.sign(true, timestamp, "package/info"));
        return service.getPackageInfo(map);
    }

    /**
     * wxtoken goes out under "code", the same key loginByPhone uses for its code argument.
     */
    public Observable<BaseBean> loginByWx(String wxtoken) {
        String timestamp = String.valueOf(TimeUtils.getTimestamp());
        Map<String, String> map = commonParams();
        map.put("req", "user/login/wx");
        map.put("code", wxtoken);
        map.put("timestamp", timestamp);
        map.put("sign", MD5Utils.sign(true, timestamp, "user/login/wx"));
        return service.loginWx(map);
    }

    public Observable<BaseBean> setUmengToken(String umphoneToken) {
        String timestamp = String.valueOf(TimeUtils.getTimestamp());
        Map<String, String> map = commonParams();
        map.put("req", "user/umengtoken/set");
        map.put("timestamp", timestamp);
        map.put("token", umphoneToken);
        map.put("userid", String.valueOf(BaseApplication.loginBean.getUserid()));
        map.put("sign", MD5Utils.sign(false, timestamp, "user/umengtoken/set"));
        return service.setUmengToken(map);
    }

    /**
     * Needs no login; the device string goes out as "agent".
     */
    public Observable<BaseBean> reportDevice(String phoneInfo) {
        String timestamp = String.valueOf(TimeUtils.getTimestamp());
        Map<String, String> map = commonParams();
        map.put("req", "oper/device");
        map.put("timestamp", timestamp);
        // Reading the static field once into a local means the null check and getUserid see the
        // same object even if another thread changes BaseApplication.loginBean in between.
        LoginBean loginBean = BaseApplication.loginBean;
        if (loginBean != null) {
            map.put("userid", String.valueOf(loginBean.getUserid()));
        } else {
            // Without a login, "userid" is still sent, as "0", so every device report carries the
            // key.
            map.put("userid", "0");
        }
        map.put("agent", phoneInfo);
        map.put("sign", MD5Utils.sign(true, timestamp, "oper/device"));
        return service.postDevice(map);
    }

    /**
     * Unlike getCreditCardList, this call sends userid and signs with false; the card's uuid goes
     * out as "id".
     */
    public Observable<BaseBean> getCreditCardInfo(String uuid) {
        String timestamp = String.valueOf(TimeUtils.getTimestamp());
        Map<String, String> map = commonParams();
        map.put("req", "udai/creditCard/info");
        map.put("id", uuid);
        map.put("timestamp", timestamp);
        map.put("userid", String.valueOf(BaseApplication.loginBean.getUserid()));
        map.put("sign", MD5Utils.sign(false, timestamp, "udai/creditCard/info"));
        return service.getCreditCardInfo(map);
    }

    public Observable<BaseBean> getAccount() {
        String timestamp = String.valueOf(TimeUtils.getTimestamp());
        Map<String, String> map = commonParams();
        map.put("req", "account/get");
        map.put("userid", String.valueOf(BaseApplication.loginBean.getUserid()));
        map.put("timestamp", timestamp);
        map.put("sign", MD5Utils.sign(false, timestamp, "account/get"));
        return service.getAccount(map);
    }

    /**
     * Needs no login. wxid is sent as "wxopenid"; if it is null, the map holds a null value for
     * that key.
     */
    public Observable<BaseBean> loginByPhone(String phone, String code, String wxid) {
        String timestamp = String.valueOf(TimeUtils.getTimestamp());
        Map<String, String> map = commonParams();
        map.put("req", "user/login/phone");
        map.put("phone", phone);
        map.put("code", code);
        map.put("wxopenid", wxid);
        map.put("timestamp", timestamp);
        map.put("sign", MD5Utils.sign(true, timestamp, "user/login/phone"));
        return service.loginPhone(map);
    }

    /**
     * The arguments keep their own names as keys ("tname", "phone", "sfz"), unlike addBank, which
     * renames them.
     */
    public Observable<BaseBean> addAuth(String tname, String phone, String sfz) {
        String timestamp = String.valueOf(TimeUtils.getTimestamp());
        Map<String, String> map = commonParams();
        map.put("req", "udai/auth/add");
        map.put("userid", String.valueOf(BaseApplication.loginBean.getUserid()));
        map.put("tname", tname);
        map.put("phone", phone);
        map.put("sfz", sfz);
        map.put("timestamp", timestamp);
        map.put("sign", MD5Utils.sign(false, timestamp, "udai/auth/add"));
        return service.addAuth(map);
    }

    public Observable<BaseBean> getUserInfo() {
        String timestamp = String.valueOf(TimeUtils.getTimestamp());
        Map<String, String> map = commonParams();
        map.put("req", "user/info");
        map.put("userid", String.valueOf(BaseApplication.loginBean.getUserid()));
        map.put("timestamp", timestamp);
        map.put("sign", MD5Utils.sign(false, timestamp, "user/info"));
        return service.getUserInfo(map);
    }

    /**
     * Needs no login, so it can run before any user has signed in.
     */
    public Observable<BaseBean> getVersion() {
        String timestamp = String.valueOf(TimeUtils.getTimestamp());
        Map<String, String> map = commonParams();
        map.put("req", "version/get");
        map.put("timestamp", timestamp);
        map.put("sign", MD5Utils.sign(true, timestamp, "version/get"));
        return service.getVersion(map);
    }

    /**
     * bannerId is sent under "groupid".
     */
    public Observable<BaseBean> getBannerList(String bannerId) {
        String timestamp = String.valueOf(TimeUtils.getTimestamp());
        Map<String, String> map = commonParams();
        map.put("req", "banner/list");
        map.put("timestamp", timestamp);
        map.put("groupid", bannerId);
        map.put("sign", MD5Utils.sign(true, timestamp, "banner/list"));
        return service.getBanners(map);
    }

    /**
     * year and month go out as the given strings, with no check that they form a valid month.
     */
    public Observable<BaseBean> getTeamMonth(String year, String month) {
        String timestamp = String.valueOf(TimeUtils.getTimestamp());
        Map<String, String> map = commonParams();
        map.put("req", "udai/recom/team/month");
        map.put("userid", String.valueOf(BaseApplication.loginBean.getUserid()));
        map.put("year", year);
        map.put("month", month);
        map.put("timestamp", timestamp);
        map.put("sign", MD5Utils.sign(false, timestamp, "udai/recom/team/month"));
        return service.getTeamMonth(map);
    }

    /**
     * The loan id goes out as "loanid" here, while getLoanInfo sends its jkid as "id".
     */
    public Observable<BaseBean> getShareLoanInfo(String jkid) {
        String timestamp = String.valueOf(TimeUtils.getTimestamp());
        Map<String, String> map = commonParams();
        map.put("req", "udai/share/loan/info");
        map.put("userid", String.valueOf(BaseApplication.loginBean.getUserid()));
        map.put("loanid", jkid);
        map.put("timestamp", timestamp);
        map.put("sign", MD5Utils.sign(false, timestamp, "udai/share/loan/info"));
        return service.getShareLoanInfo(map);
    }

    /**
     * Public paged list: no userid and sign flag true, like getLoanList.
     */
    public Observable<BaseBean> getCreditCardList(String start, String limit) {
        String timestamp = String.valueOf(TimeUtils.getTimestamp());
        Map<String, String> map = commonParams();
        map.put("req", "udai/creditCard/list");
        map.put("pageindex", start);
        map.put("pagesize", limit);
        map.put("timestamp", timestamp);
        map.put("sign", MD5Utils.sign(true, timestamp, "udai/creditCard/list"));
        return service.listCreditCards(map);
    }

    /**
     * The product type is sent as "ptype", and the order status as "status".
     */
    public Observable<BaseBean> getOrderFormList(String ptype, String status, String start, String limit) {
        // Needs a login; start and limit map to "pageindex" and "pagesize" like the other paged
        // calls.
        String timestamp = String.valueOf(TimeUtils.getTimestamp());
        Map<String, String> map = commonParams();
        map.put("req", "udai/recom/orderform/list");
        map.put("userid", String.valueOf(BaseApplication.loginBean.getUserid()));
        map.put("ptype", ptype);
        map.put("pageindex", start);
        map.put("pagesize", limit);
        map.put("status", status);
        map.put("timestamp", timestamp);
        map.put("sign", MD5Utils.sign(false, timestamp, "udai/recom/orderform/list"));
        return service.listRecommendOrders(map);
    }

    public Observable<BaseBean> getMyGroupList(String start, String limit) {
        String timestamp = String.valueOf(TimeUtils.getTimestamp());
        Map<String, String> map = commonParams();
        map.put("req", "udai/recom/mygroup/list");
        map.put("userid", String.valueOf(BaseApplication.loginBean.getUserid()));
        // pagesize is put before pageindex here, but HashMap keeps no insertion order, so the
        // map's contents are the same either way.
        map.put("pagesize", limit);
        map.put("pageindex", start);
        map.put("timestamp", timestamp);
        map.put("sign", MD5Utils.sign(false, timestamp, "udai/recom/mygroup/list"));
        return service.listRecommendGroup(map);
    }

    /**
     * Carries only the user id beyond the common fields.
     */
    public Observable<BaseBean> getShareAppInfo() {
        String timestamp = String.valueOf(TimeUtils.getTimestamp());
        Map<String, String> map = commonParams();
        map.put("req", "udai/share/app/info");
        map.put("userid", String.valueOf(BaseApplication.loginBean.getUserid()));
        map.put("timestamp", timestamp);
        map.put("sign", MD5Utils.sign(false, timestamp, "udai/share/app/info"));
        return service.getShareAppInfo(map);
    }

    /**
     * Unlike getLoanList, this paged list needs a login and signs with false; cateid is passed as
     * given.
     */
    public Observable<BaseBean> getCategoryLoanList(String cateid, String pageindex, String pagesize) {
        String timestamp = String.valueOf(TimeUtils.getTimestamp());
        Map<String, String> map = commonParams();
        map.put("req", "udai/category/loan/list");
        map.put("userid", String.valueOf(BaseApplication.loginBean.getUserid()));
        map.put("cateid", cateid);
        map.put("pageindex", pageindex);
        map.put("pagesize", pagesize);
        map.put("timestamp", timestamp);
        map.put("sign", MD5Utils.sign(false, timestamp, "udai/category/loan/list"));
        return service.listLoanCategories(map);
    }

    /**
     * Same shape as getCreditCardViewList except for the route and the service method it calls.
     */
    public Observable<BaseBean> getLoanViewList(String pageindex, String pagesize) {
        String timestamp = String.valueOf(TimeUtils.getTimestamp());
        Map<String, String> map = commonParams();
        map.put("req", "udai/loan/view/list");
        map.put("userid", String.valueOf(BaseApplication.loginBean.getUserid()));
        map.put("pageindex", pageindex);
        map.put("pagesize", pagesize);
        map.put("timestamp", timestamp);
        map.put("sign", MD5Utils.sign(false, timestamp, "udai/loan/view/list"));
        return service.listLoanViews(map);
    }

    public Observable<BaseBean> getCreditCardViewList(String pageindex, String pagesize) {
        String timestamp = String.valueOf(TimeUtils.getTimestamp());
        Map<String, String> map = commonParams();
        map.put("req", "udai/creditCard/view/list");
        map.put("userid", String.valueOf(BaseApplication.loginBean.getUserid()));
        map.put("pageindex", pageindex);
        map.put("pagesize", pagesize);
        map.put("timestamp", timestamp);
        map.put("sign", MD5Utils.sign(false, timestamp, "udai/creditCard/view/list"));
        return service.listCreditCardViews(map);
    }

    /**
     * The credit card's id is sent as "creditid".
     */
    public Observable<BaseBean> getShareCreditCardInfo(String creditId) {
        String timestamp = String.valueOf(TimeUtils.getTimestamp());
        Map<String, String> map = commonParams();
        map.put("req", "udai/share/creditCard/info");
        map.put("userid", String.valueOf(BaseApplication.loginBean.getUserid()));
        map.put("creditid", creditId);
        map.put("timestamp", timestamp);
        map.put("sign", MD5Utils.sign(false, timestamp, "udai/share/creditCard/info"));
        return service.getCreditCardShareInfo(map);
    }

    /**
     * With isOnTime false, no "userid" key is added even when a user is logged in. With isOnTime
     * true but no login, it is also left out, unlike reportDevice, which sends "0".
     */
    public Observable<BaseBean> addOperation(boolean isOnTime, String doType, String doKey, String values) {
        String timestamp = String.valueOf(TimeUtils.getTimestamp());
        Map<String, String> map = commonParams();
        map.put("req", "oper/add");
        if (isOnTime) {
            LoginBean loginBean = BaseApplication.loginBean;
            if (loginBean != null) {
                map.put("userid", String.valueOf(loginBean.getUserid()));
            }
        }
        map.put("doType", doType);
        map.put("doKey", doKey);
        // values goes out under "doValue", next to "doType" and "doKey".
        map.put("doValue", values);
        map.put("timestamp", timestamp);
        // Signs with true in every case above, whether or not a userid was added.
        map.put("sign", MD5Utils.sign(true, timestamp, "oper/add"));
        return service.addOper(map);
    }

    /**
     * listType is sent as "listtype" alongside the usual paging keys.
     */
    public Observable<BaseBean> getAccountList(String start, String limit, String listType) {
        String timestamp = String.valueOf(TimeUtils.getTimestamp());
        Map<String, String> map = commonParams();
        map.put("req", "account/list");
        map.put("userid", String.valueOf(BaseApplication.loginBean.getUserid()));
        map.put("pageindex", start);
        map.put("pagesize", limit);
        map.put("listtype", listType);
        map.put("timestamp", timestamp);
        map.put("sign", MD5Utils.sign(false, timestamp, "account/list"));
        return service.listAccounts(map);
    }
}
