// A stand-in for the app's HTTP server, which can't be had here: the 33 POST calls of app/api/ApiService and the files the app downloads.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import standin.State.BankCard;
import standin.State.Flow;
import standin.State.Order;
import standin.State.Product;
import standin.State.User;
import standin.State.Withdrawal;

/**
 * Answers every call with {"code","msg","data"}: 200 on success, 8002 when the user is unknown or
 * the sign made with the user's signkey does not match, 400 with a message for any other refusal.
 * Every answer is computed from {@link #state}; calls run one at a time under its lock.
 */
public final class ApiServer {
    /** The fixed sign key of the calls made before login (app/util/MD5Utils). */
    public static final String FIXED_KEY = "YOUR_SIGN_KEY";
    /** The calls that app/api/ApiClient signs with the fixed key; all others use the user's signkey. */
    public static final Set<String> FIXED_KEY_CALLS = new HashSet<>(Arrays.asList(
            "comm/config/get", "package/info", "version/get", "comm/code/send", "user/login/phone",
            "user/login/wx", "banner/list", "udai/creditCard/firstpage/list", "udai/loan/firstpage/list",
            "udai/creditCard/list", "udai/loan/list", "oper/device", "oper/add"));
    public static final Set<String> USER_KEY_CALLS = new HashSet<>(Arrays.asList(
            "user/info", "user/umengtoken/set", "udai/auth/add", "udai/creditCard/info", "udai/loan/info",
            "udai/share/creditCard/info", "udai/share/loan/info", "udai/share/app/info", "account/get",
            "account/list", "account/cash/list", "account/bank/insert", "account/bank/my/list",
            "account/cash/add", "udai/recom/orderform/list", "udai/recom/mygroup/list",
            "udai/recom/team/month", "udai/category/loan/list", "udai/creditCard/view/list",
            "udai/loan/view/list"));

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    static final Pattern PHONE = Pattern.compile("1\\d{10}");
    static final Pattern ID_NUMBER = Pattern.compile("\\d{17}[0-9Xx]");
    static final Pattern CARD_NUMBER = Pattern.compile("\\d{12,19}");
    static final int[] COLOURS = {0x4A90D9, 0xF5A623, 0x43A843, 0xFE4540, 0x9013FE, 0x2BB5A8, 0xE0C020, 0x8B572A};

    public final State state;
    private final HttpServer server;
    private final ExecutorService pool;
    private final SecureRandom random = new SecureRandom();

    private ApiServer(HttpServer server, ExecutorService pool, State state) {
        this.server = server;
        this.pool = pool;
        this.state = state;
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the state loaded from stubs/standin/seed.json. */
    public static ApiServer start(int port) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "standin-http");
                t.setDaemon(true);
                return t;
            });
            ApiServer api = new ApiServer(server, pool,
                    State.load("http://127.0.0.1:" + server.getAddress().getPort() + "/"));
            server.createContext("/", api::handle);
            server.setExecutor(pool);
            server.start();
            return api;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>/" */
    public String baseUrl() {
        return state.baseUrl;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        ApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(api.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- transport

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("POST".equals(ex.getRequestMethod())) {
                Map<String, String> form = parseForm(readAll(ex.getRequestBody()));
                String call = path.substring(1);
                if (!FIXED_KEY_CALLS.contains(call) && !USER_KEY_CALLS.contains(call)) {
                    send(ex, 404, "text/plain; charset=utf-8", ("no such call: " + call).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                JsonObject answer;
                synchronized (state) {
                    answer = call(call, form);
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(ex.getRequestMethod())) {
                get(ex, path);
            } else {
                send(ex, 405, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return form;
    }

    /** Placeholder files: a solid-colour PNG per name, some APK bytes, a tiny page for any .html. */
    private void get(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("/files/") && path.endsWith(".png")) {
            String name = path.substring("/files/".length());
            // Each .png name under /files/ gets a 64x64 block of one colour chosen by the name's
            // hash, not a stored picture.
            send(ex, 200, "image/png", png(COLOURS[Math.floorMod(name.hashCode(), COLOURS.length)], 64, 64));
        } else if (path.equals("/files/app.apk")) {
            // These bytes only repeat one line of text and are not a ZIP archive, which an Android
            // package must be, so the download cannot be installed.
            byte[] apk = new byte[8192];
            byte[] text = "stand-in apk\n".getBytes(StandardCharsets.US_ASCII);
            for (int i = 0; i < apk.length; i++) apk[i] = text[i % text.length];
            send(ex, 200, "application/vnd.android.package-archive", apk);
        } else if (path.endsWith(".html")) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + path
                    + "</title></head><body><h3>" + path + "</h3><p>stand-in page</p></body></html>";
            send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    static byte[] png(int rgb, int width, int height) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) {
                raw.write(rgb >> 16 & 0xff);
                raw.write(rgb >> 8 & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) idat.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(out, "IHDR", new byte[]{(byte) (width >> 24), (byte) (width >> 16), (byte) (width >> 8), (byte) width,
                (byte) (height >> 24), (byte) (height >> 16), (byte) (height >> 8), (byte) height, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int n = data.length;
        out.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n}, 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, n);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c}, 0, 4);
    }

    // ---------------------------------------------------------------- envelope, sign

    /** A refused call: its code and the message the app shows. */
    static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Refusal refuse(String msg) {
        return new Refusal(400, msg);
    }

    private JsonObject call(String call, Map<String, String> form) {
        Req r = new Req(form);
        JsonObject answer = new JsonObject();
        try {
            String signed = r.s("timestamp") + call + r.s("utdid");
            User user = null;
            if (FIXED_KEY_CALLS.contains(call)) {
                if (!r.s("sign").equals(md5(FIXED_KEY + signed))) throw refuse("签名错误");
            } else {
                user = state.users.get(r.i("userid", 0));
                if (user == null || user.signkey == null || !r.s("sign").equals(md5(user.signkey + signed))) {
                    throw new Refusal(8002, "登录已失效，请重新登录");
                }
            }
            JsonElement data = answer(call, r, user);
            answer.addProperty("code", 200);
            answer.addProperty("msg", "success");
            answer.add("data", data);
        } catch (Refusal e) {
            answer.addProperty("code", e.code);
            answer.addProperty("msg", e.getMessage());
            answer.add("data", null);
        }
        return answer;
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The form fields of one call; a missing field reads "". */
    static final class Req {
        final Map<String, String> form;

        Req(Map<String, String> form) {
            this.form = form;
        }

        String s(String name) {
            String v = form.get(name);
            return v == null ? "" : v;
        }

        int i(String name, int otherwise) {
            try {
                return Integer.parseInt(s(name).trim());
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }
    }

    // ---------------------------------------------------------------- the calls

    private JsonElement answer(String call, Req r, User user) {
        long now = System.currentTimeMillis();
        switch (call) {
            case "comm/config/get":
                return GSON.toJsonTree(state.configs);
            case "package/info": {
                State.PackageInfo p = state.packageInfo;
                return obj("config", GSON.toJson(p.config), "userlicence", p.userlicence);
            }
            case "version/get":
                return GSON.toJsonTree(state.version);
            case "comm/code/send": {
                String phone = r.s("phone");
                if (!PHONE.matcher(phone).matches()) throw refuse("手机号格式不正确");
                String code = String.format("%06d", random.nextInt(1000000));
                state.smsCodes.put(phone, code);
                // No text message goes to the phone: the code is only kept in smsCodes and printed
                // on standard output, so whoever drives the app reads it there to log in.
                System.out.println("[standin] SMS code for " + phone + ": " + code);
                return new JsonObject();
            }
            case "user/login/phone":
                return loginByPhone(r, now);
            case "user/login/wx": {
                if (r.s("code").isEmpty()) throw refuse("微信授权失败");
                // No exchange with WeChat happens here: the openid is just "openid-" plus the code
                // the app sent, so the same code always maps to the same account, whereas WeChat's
                // own login resolves the code to an openid through WeChat's servers.
                String openid = "openid-" + r.s("code");
                User known = state.userByOpenid(openid);
                return known != null ? login(known) : obj("userid", 0, "wxopenid", openid);
            }
            case "user/info":
                return obj("userid", user.userid, "nickname", user.nickname, "faceurl", user.faceurl,
                        "authStatus", user.authStatus, "recomuserid", user.recomuserid, "wxopenid", user.wxopenid);
            case "user/umengtoken/set":
                state.umengTokens.put(user.userid, r.s("token"));
                return new JsonObject();
            case "udai/auth/add": {
                if (user.authStatus == 1) throw refuse("已实名认证");
                if (r.s("tname").trim().isEmpty()) throw refuse("请输入真实姓名");
                if (!PHONE.matcher(r.s("phone")).matches()) throw refuse("手机号格式不正确");
                if (!ID_NUMBER.matcher(r.s("sfz")).matches()) throw refuse("身份证号格式不正确");
                user.tname = r.s("tname").trim();
                user.authPhone = r.s("phone");
                user.idno = r.s("sfz");
                user.authStatus = 0;
                return obj("authStatus", user.authStatus);
            }
            case "banner/list": {
                List<State.Banner> group = state.banners.get(r.i("groupid", -1));
                return group == null ? new JsonArray() : GSON.toJsonTree(group);
            }
            case "udai/creditCard/firstpage/list":
                return items(firstPage(3, r.s("type")));
            case "udai/loan/firstpage/list":
                return items(firstPage(2, r.s("type")));
            case "udai/creditCard/list":
                return items(page(onShelf(3), r));
            case "udai/loan/list":
                return items(page(onShelf(2), r));
            case "udai/creditCard/info":
            case "udai/loan/info":
                return detail(user, product(r.i("id", -1)), now);
            case "udai/share/creditCard/info":
                return share(user, product(r.i("creditid", -1)));
            case "udai/share/loan/info":
                return share(user, product(r.i("loanid", -1)));
            case "udai/share/app/info":
                return shareInfo(state.baseUrl + "share/app.html?r=" + user.userid, state.appPosters);
            case "udai/category/loan/list": {
                int cateid = r.i("cateid", -1);
                List<Product> loans = new ArrayList<>();
                for (Product p : state.products) if (p.ptype == 2 && p.cateIds.contains(cateid)) loans.add(p);
                return items(page(loans, r));
            }
            case "udai/creditCard/view/list":
                return items(page(viewed(user, 3), r));
            case "udai/loan/view/list":
                return items(page(viewed(user, 2), r));
            case "account/get":
                return balance(user, now);
            case "account/list": {
                int listtype = r.i("listtype", -1);
                List<Flow> rows = new ArrayList<>();
                for (Flow f : state.flows) if (f.userid == user.userid && (listtype == -1 || f.type == listtype)) rows.add(f);
                rows.sort(Comparator.comparingLong((Flow f) -> f.instime).thenComparingInt(f -> f.id).reversed());
                JsonArray out = new JsonArray();
                for (Flow f : page(rows, r)) {
                    out.add(obj("id", f.id, "userid", f.userid, "money", f.money, "tips", f.tips, "instime", f.instime,
                            "type", f.type));
                }
                return out;
            }
            case "account/cash/list": {
                List<Withdrawal> rows = new ArrayList<>();
                for (Withdrawal w : state.withdrawals) if (w.userid == user.userid) rows.add(w);
                rows.sort(Comparator.comparingLong((Withdrawal w) -> w.instime).thenComparingInt(w -> w.id).reversed());
                JsonArray out = new JsonArray();
                for (Withdrawal w : page(rows, r)) {
                    out.add(obj("id", w.id, "userid", w.userid, "money", w.money, "status", w.status, "tips", w.tips,
                            "instime", w.instime));
                }
                return out;
            }
            case "account/bank/insert":
                return addBank(user, r);
            case "account/bank/my/list": {
                JsonArray out = new JsonArray();
                for (int i = state.bankCards.size() - 1; i >= 0; i--) {
                    BankCard c = state.bankCards.get(i);
                    if (c.userid == user.userid) out.add(card(c));
                }
                return out;
            }
            case "account/cash/add":
                return withdraw(user, r, now);
            case "udai/recom/orderform/list": {
                int ptype = r.i("ptype", -1);
                int status = r.i("status", -1);
                List<Order> rows = new ArrayList<>();
                for (Order o : state.orders) {
                    if (o.recomid == user.userid && o.ptype == ptype && o.status == status) rows.add(o);
                }
                rows.sort(Comparator.comparingLong((Order o) -> o.instime).thenComparingInt(o -> o.id).reversed());
                JsonArray out = new JsonArray();
                for (Order o : page(rows, r)) {
                    out.add(obj("id", o.id, "recomid", o.recomid, "pid", o.pid, "ptype", o.ptype, "cname", o.cname,
                            "icon", o.icon, "tname", o.tname, "phone", mask(o.phone), "status", o.status,
                            "instime", o.instime));
                }
                return out;
            }
            case "udai/recom/mygroup/list": {
                List<User> members = members(user);
                members.sort(Comparator.comparingLong((User u) -> u.createdAt).thenComparingInt(u -> u.userid).reversed());
                JsonArray list = new JsonArray();
                for (User m : page(members, r)) {
                    list.add(obj("userid", m.userid, "name", m.nickname.isEmpty() ? mask(m.phone) : m.nickname,
                            "money", round2(state.rewards(m.userid, 0, Long.MAX_VALUE))));
                }
                return obj("count", members.size(), "list", list);
            }
            case "udai/recom/team/month": {
                int year = r.i("year", -1);
                int month = r.i("month", -1);
                if (year < 1970 || month < 1 || month > 12) throw refuse("请选择正确的月份");
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(year, month - 1, 1);
                long from = c.getTimeInMillis();
                c.add(Calendar.MONTH, 1);
                double money = 0;
                for (User m : members(user)) money += state.rewards(m.userid, from, c.getTimeInMillis());
                return obj("money", round2(money));
            }
            case "oper/device": {
                State.DeviceReport d = new State.DeviceReport();
                d.userid = r.i("userid", 0);
                d.agent = r.s("agent");
                state.deviceReports.add(d);
                return new JsonObject();
            }
            case "oper/add": {
                State.Operation o = new State.Operation();
                o.userid = r.i("userid", 0);
                o.doType = r.s("doType");
                o.doKey = r.s("doKey");
                o.doValue = r.s("doValue");
                state.operations.add(o);
                return new JsonObject();
            }
            default:
                throw new IllegalStateException(call);
        }
    }

    private JsonElement loginByPhone(Req r, long now) {
        String phone = r.s("phone");
        String openid = r.s("wxopenid");
        if (!PHONE.matcher(phone).matches()) throw refuse("手机号格式不正确");
        if (r.s("code").isEmpty() || !r.s("code").equals(state.smsCodes.get(phone))) throw refuse("验证码错误");
        User user = state.userByPhone(phone);
        if (!openid.isEmpty()) {
            User bound = state.userByOpenid(openid);
            if (bound != null && bound != user) throw refuse("该微信已绑定其他手机号");
        }
        if (user == null) {
            user = new User();
            user.userid = Math.max(10000, state.users.isEmpty() ? 0 : Collections.max(state.users.keySet())) + 1;
            user.phone = phone;
            user.nickname = mask(phone);
            user.faceurl = state.baseUrl + "files/face.png";
            user.createdAt = now;
            state.users.put(user.userid, user);
        }
        if (!openid.isEmpty()) user.wxopenid = openid;
        return login(user);
    }

    /** Issues a fresh signkey and answers the LoginBean. */
    private JsonElement login(User u) {
        byte[] key = new byte[16];
        random.nextBytes(key);
        StringBuilder hex = new StringBuilder();
        for (byte b : key) hex.append(String.format("%02x", b & 0xff));
        u.signkey = hex.toString();
        return obj("userid", u.userid, "signkey", u.signkey, "nickname", u.nickname, "faceurl", u.faceurl,
                "phone", u.phone, "wxopenid", u.wxopenid, "authStatus", u.authStatus, "recomuserid", u.recomuserid);
    }

    private Product product(int id) {
        Product p = state.product(id);
        if (p == null) throw refuse("产品不存在");
        return p;
    }

    private List<Product> onShelf(int ptype) {
        List<Product> list = new ArrayList<>();
        for (Product p : state.products) if (p.ptype == ptype && p.status == 1) list.add(p);
        return list;
    }

    /** type "1": the hot products; otherwise the newest. At most 10. */
    private List<Product> firstPage(int ptype, String type) {
        List<Product> list = onShelf(ptype);
        if ("1".equals(type)) {
            list.removeIf(p -> !p.hot);
        } else {
            list.sort(Comparator.comparingLong((Product p) -> p.createdAt).reversed());
        }
        return list.size() > 10 ? list.subList(0, 10) : list;
    }

    /** The user's viewed products of one kind, the last viewed first. */
    private List<Product> viewed(User user, int ptype) {
        List<Map.Entry<Integer, Long>> seen = new ArrayList<>();
        LinkedHashMap<Integer, Long> views = state.views.get(user.userid);
        if (views != null) seen.addAll(views.entrySet());
        seen.sort(Map.Entry.<Integer, Long>comparingByValue().reversed());
        List<Product> list = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : seen) {
            Product p = state.product(e.getKey());
            if (p != null && p.ptype == ptype) list.add(p);
        }
        return list;
    }

    static <T> List<T> page(List<T> all, Req r) {
        int index = Math.max(1, r.i("pageindex", 1));
        int size = r.i("pagesize", 10);
        if (size < 1) size = 10;
        long from = (long) (index - 1) * size;
        if (from >= all.size()) return Collections.emptyList();
        return all.subList((int) from, (int) Math.min(all.size(), from + size));
    }

    /** A product row as CreditCardBean, LoanBean and ScanBean read it. */
    private static JsonArray items(List<Product> products) {
        JsonArray out = new JsonArray();
        for (Product p : products) {
            out.add(obj("id", p.id, "cname", p.cname, "icon", p.icon, "paymax", p.paymax, "paysum", p.paysum,
                    "invitetime", p.invitetime, "status", p.status));
        }
        return out;
    }

    private JsonElement detail(User user, Product p, long now) {
        state.views.computeIfAbsent(user.userid, k -> new LinkedHashMap<>()).put(p.id, now);
        return obj("id", p.id, "cname", p.cname, "icon", p.icon, "imgurl", p.imgurl, "infotips", p.infotips,
                "accesspercent", p.accesspercent, "applycount", p.applycount, "salarycalculate", p.salarycalculate,
                "salarystandard", p.salarystandard, "salarytime", p.salarytime, "h5url", p.h5url);
    }

    private JsonElement share(User user, Product p) {
        return shareInfo(state.baseUrl + "share/p/" + p.id + ".html?r=" + user.userid, p.posters);
    }

    private static JsonElement shareInfo(String shareUrl, List<String> posters) {
        JsonArray list = new JsonArray();
        for (String url : posters) list.add(obj("imgurl", url));
        return obj("shareUrl", shareUrl, "posters", list);
    }

    private JsonElement balance(User user, long now) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long from = c.getTimeInMillis();
        c.add(Calendar.DAY_OF_MONTH, 1);
        int today = 0;
        for (Order o : state.orders) {
            if (o.recomid == user.userid && o.instime >= from && o.instime < c.getTimeInMillis()) today++;
        }
        return obj("userid", user.userid, "orderformToday", today,
                "moneyTotal", round2(state.rewards(user.userid, 0, Long.MAX_VALUE)),
                "moneyCanCash", round2(user.moneyCanCash));
    }

    private JsonElement addBank(User user, Req r) {
        String cardno = r.s("cardno").replace(" ", "");
        if (r.s("name").trim().isEmpty()) throw refuse("请输入持卡人姓名");
        if (!PHONE.matcher(r.s("phone")).matches()) throw refuse("手机号格式不正确");
        if (!CARD_NUMBER.matcher(cardno).matches()) throw refuse("银行卡号格式不正确");
        if (!ID_NUMBER.matcher(r.s("idno")).matches()) throw refuse("身份证号格式不正确");
        int id = 0;
        for (BankCard c : state.bankCards) {
            if (c.userid == user.userid && c.accountNo.equals(cardno)) throw refuse("该银行卡已绑定");
            id = Math.max(id, c.id);
        }
        BankCard card = new BankCard();
        card.id = id + 1;
        card.userid = user.userid;
        card.name = r.s("name").trim();
        card.phone = r.s("phone");
        card.accountNo = cardno;
        card.idno = r.s("idno");
        card.bank = bankName(cardno);
        state.bankCards.add(card);
        return card(card);
    }

    private static JsonObject card(BankCard c) {
        return obj("id", c.id, "bank", c.bank, "accountNo", c.accountNo);
    }

    static String bankName(String cardno) {
        String[][] bins = {{"622202", "中国工商银行"}, {"621700", "中国建设银行"}, {"622848", "中国农业银行"},
                {"621661", "中国银行"}, {"622588", "招商银行"}};
        for (String[] bin : bins) if (cardno.startsWith(bin[0])) return bin[1];
        return "银行卡";
    }

    private JsonElement withdraw(User user, Req r, long now) {
        double money;
        try {
            money = round2(Double.parseDouble(r.s("money").trim()));
        } catch (NumberFormatException e) {
            throw refuse("请输入正确的提现金额");
        }
        if (!(money > 0)) throw refuse("请输入正确的提现金额");
        BankCard card = null;
        for (BankCard c : state.bankCards) if (c.id == r.i("bankid", -1) && c.userid == user.userid) card = c;
        if (card == null) throw refuse("请选择银行卡");
        if (money > round2(user.moneyCanCash)) throw refuse("可提现金额不足");
        user.moneyCanCash = round2(user.moneyCanCash - money);
        Withdrawal w = new Withdrawal();
        for (Withdrawal other : state.withdrawals) w.id = Math.max(w.id, other.id);
        w.id++;
        w.userid = user.userid;
        w.bankid = card.id;
        w.money = money;
        w.status = 0;
        w.tips = card.bank + "(" + card.accountNo.substring(card.accountNo.length() - 4) + ")";
        w.instime = now;
        state.withdrawals.add(w);
        Flow f = new Flow();
        for (Flow other : state.flows) f.id = Math.max(f.id, other.id);
        f.id++;
        f.userid = user.userid;
        f.type = 3;
        f.money = -money;
        f.tips = "提现";
        f.instime = now;
        state.flows.add(f);
        return obj("id", w.id, "money", w.money, "status", w.status, "instime", w.instime);
    }

    private List<User> members(User leader) {
        List<User> list = new ArrayList<>();
        for (User u : state.users.values()) if (u.recomuserid == leader.userid && u.userid != leader.userid) list.add(u);
        return list;
    }

    static String mask(String phone) {
        return phone != null && phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** A JSON object from name/value pairs. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            o.add((String) pairs[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }
}
