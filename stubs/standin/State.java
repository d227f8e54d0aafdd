// A stand-in for the app's HTTP server, which can't be had here: the state it keeps in memory, seeded from seed.json.
package standin;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything the stand-in server knows. Tests may read and change any field (under the lock of this
 * object while the server runs). Times are epoch milliseconds. In seed.json a row may give
 * "daysAgo" instead of a time; it is turned into instime/createdAt when the seed is loaded.
 * Team members are the users whose recomuserid is the leader's userid; the month money of a team is
 * summed from the members' reward flows (type 1) of that month.
 */
public final class State {
    public static final String SEED = "stubs/standin/seed.json";
    public static final long DAY = 24L * 60 * 60 * 1000;

    /** "http://127.0.0.1:<port>/", the value of {base} in the seed. */
    public String baseUrl;

    public Map<Integer, User> users = new LinkedHashMap<>();
    /** phone -> last code sent (also printed, since no SMS gateway exists). */
    public Map<String, String> smsCodes = new HashMap<>();
    public List<BankCard> bankCards = new ArrayList<>();
    public List<Withdrawal> withdrawals = new ArrayList<>();
    /** userid -> (product id -> time of the last view). */
    public Map<Integer, LinkedHashMap<Integer, Long>> views = new HashMap<>();
    /** Every oper/add received. */
    public List<Operation> operations = new ArrayList<>();
    /** Every oper/device received. */
    public List<DeviceReport> deviceReports = new ArrayList<>();
    /** userid -> umeng device token. */
    public Map<Integer, String> umengTokens = new HashMap<>();

    // Seed data.
    public List<Product> products = new ArrayList<>();
    /** group id -> banners of that group, in order. */
    public Map<Integer, List<Banner>> banners = new HashMap<>();
    public List<Config> configs = new ArrayList<>();
    public PackageInfo packageInfo = new PackageInfo();
    public Version version = new Version();
    public List<Order> orders = new ArrayList<>();
    /** Account flows: type 1 reward, 3 withdrawal (money < 0), 4 withdrawal refund. */
    public List<Flow> flows = new ArrayList<>();
    /** Poster image URLs of the app's own share. */
    public List<String> appPosters = new ArrayList<>();

    public static class User {
        public int userid;
        public String phone = "";
        public String nickname = "";
        public String faceurl = "";
        public String wxopenid = "";
        /** Issued fresh at each login; null before the first one. */
        public String signkey;
        public int recomuserid;
        /** -1 none, 0 pending, 1 verified, 9 refused. */
        public int authStatus = -1;
        public String tname = "";
        public String idno = "";
        public String authPhone = "";
        public double moneyCanCash;
        public long createdAt;
        public Integer daysAgo;
    }

    public static class Product {
        public int id;
        /** 3 credit card, 2 loan. */
        public int ptype;
        public String cname = "";
        public String icon = "";
        public String imgurl = "";
        public String paymax = "";
        public int paysum;
        public int invitetime;
        public String infotips = "";
        public int accesspercent;
        public int applycount;
        public String salarycalculate = "";
        public String salarystandard = "";
        public String salarytime = "";
        public String h5url = "";
        /** 1 on shelf, 0 off shelf. */
        public int status = 1;
        public boolean hot;
        public List<Integer> cateIds = new ArrayList<>();
        public List<String> posters = new ArrayList<>();
        public long createdAt;
        public Integer daysAgo;
    }

    public static class Banner {
        public int id;
        public String title = "";
        public String imgurl = "";
        public int width;
        public int height;
        public int clickable;
        public JumpDO jumpDO = new JumpDO();
    }

    public static class JumpDO {
        public String source = "";
        public String key = "";
        public String value = "";
    }

    public static class Config {
        public String ckey;
        public String cvalue;
    }

    public static class PackageInfo {
        /** Sent as a JSON string. */
        public PackageConfig config = new PackageConfig();
        public String userlicence = "";
    }

    public static class PackageConfig {
        public String wxappid = "";
        public int showLoan = 1;
        public String kefuQQ = "";
        public String qqappid = "";
        public String detailSize = "750*1334";
        public String userRule = "";
        public String feeRule = "";
    }

    public static class Version {
        public int versioncode;
        public String versionname = "";
        public int hard;
        public String tips = "";
        public String url = "";
    }

    public static class Order {
        public int id;
        public int recomid;
        public int pid;
        public int ptype;
        public String cname;
        public String icon;
        public String tname = "";
        public String phone = "";
        /** 0 unsettled, 1 settled, 2 invalid. */
        public int status;
        public long instime;
        public Integer daysAgo;
    }

    public static class Flow {
        public int id;
        public int userid;
        public int type;
        public double money;
        public String tips = "";
        public long instime;
        public Integer daysAgo;
    }

    public static class BankCard {
        public int id;
        public int userid;
        public String name = "";
        public String phone = "";
        public String accountNo = "";
        public String idno = "";
        public String bank = "";
    }

    public static class Withdrawal {
        public int id;
        public int userid;
        public int bankid;
        public double money;
        /** 0 pending, 1 paid, 2 refused, 3 paying, 4 failed. */
        public int status;
        public String tips = "";
        public long instime;
        public Integer daysAgo;
    }

    public static class Operation {
        public int userid;
        public String doType;
        public String doKey;
        public String doValue;
    }

    public static class DeviceReport {
        public int userid;
        public String agent;
    }

    /** Reads the seed from the working directory, with {base} replaced by baseUrl. */
    public static State load(String baseUrl) {
        Path seed = Paths.get(SEED);
        String text;
        try {
            text = new String(Files.readAllBytes(seed), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the seed " + seed.toAbsolutePath(), e);
        }
        State s = new Gson().fromJson(text.replace("{base}", baseUrl), State.class);
        s.baseUrl = baseUrl;
        long now = System.currentTimeMillis();
        for (User u : s.users.values()) if (u.daysAgo != null) u.createdAt = now - u.daysAgo * DAY;
        for (Product p : s.products) if (p.daysAgo != null) p.createdAt = now - p.daysAgo * DAY;
        for (Flow f : s.flows) if (f.daysAgo != null) f.instime = now - f.daysAgo * DAY;
        for (Withdrawal w : s.withdrawals) if (w.daysAgo != null) w.instime = now - w.daysAgo * DAY;
        for (Order o : s.orders) {
            if (o.daysAgo != null) o.instime = now - o.daysAgo * DAY;
            Product p = s.product(o.pid);
            if (p != null) {
                o.ptype = p.ptype;
                if (o.cname == null) o.cname = p.cname;
                if (o.icon == null) o.icon = p.icon;
            }
        }
        return s;
    }

    public Product product(int id) {
        for (Product p : products) if (p.id == id) return p;
        return null;
    }

    public User userByPhone(String phone) {
        for (User u : users.values()) if (phone.equals(u.phone)) return u;
        return null;
    }

    public User userByOpenid(String openid) {
        for (User u : users.values()) if (openid.equals(u.wxopenid)) return u;
        return null;
    }

    /** Sum of the user's reward flows (type 1, money > 0) with from <= instime < to. */
    public double rewards(int userid, long from, long to) {
        double sum = 0;
        for (Flow f : flows) {
            if (f.userid == userid && f.type == 1 && f.money > 0 && f.instime >= from && f.instime < to) sum += f.money;
        }
        return sum;
    }
}
