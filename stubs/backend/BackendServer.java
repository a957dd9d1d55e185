/*
 * Stands in for the app's backend: the recycling server that UserApi, HomeApi, AuthApi and
 * RiskManageApi (com.ps.recycle.data) talk to, which cannot be had. It does the real work with
 * in-memory state: users by phone, SMS codes (printed to stdout as "SMS to <phone>: <code>" in
 * place of sending), image captchas, sessions by the hx_validator_session cookie, the evaluation,
 * the verification steps (UserModel.status / creditStatus), bank cards, recycle orders with their
 * dates and states, coupons, invites, withdrawals, messages, feedback and the activities that the
 * home banner shows (each with a plain picture and a page served here).
 *
 * Contract: POST form fields or GET query (merged); reply {"code","msg","data"} with code "S"
 * (success) or "F" (failure, msg says why). A user endpoint without a valid session answers
 * HTTP 401 with code "N" (the app's SessionInterceptor then clears its stored login and
 * ErrorHandler opens the login screen). Login and register set the cookie
 * "hx_validator_session=<value>;path=/". Binds 127.0.0.1 only.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class BackendServer {

    private static final long MINUTE = 60_000L;
    private static final long DAY = 24 * 60 * MINUTE;
    private static final TimeZone ZONE = TimeZone.getTimeZone("Asia/Shanghai");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    // ---- server settings (test accessors change them) ----
    private String sysValue = "N";
    private double latestVersion = 1.0;
    private long reviewDelayMs = 10_000, loanDelayMs = 10_000, repayDelayMs = 10_000;
    private boolean carrierSmsStep = true, carrierSecondCheck = false;
    private double penaltyRatePerDay = 0.01;
    private long clockOffsetMs;

    // ---- state ----
    private final Map<String, User> usersByPhone = new LinkedHashMap<>();
    private final Map<String, User> usersById = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();      // token -> userId
    private final Map<String, Code> smsCodes = new HashMap<>();        // phone -> code
    private final Map<String, Code> captchas = new HashMap<>();        // phone -> captcha
    private final Map<String, String[]> bindSerials = new HashMap<>(); // mchntSsn -> userId, card, mobile
    private final Map<String, Integer> failures = new HashMap<>();      // path -> HTTP status of its next answer
    private final List<Order> orders = new ArrayList<>();
    private final List<Map<String, Object>> activities = new ArrayList<>();
    private final SecureRandom rnd = new SecureRandom();
    private int nextUserId = 10001, nextOrderNo = 1, nextCardNo = 1, nextCouponNo = 1, nextMsgNo = 1;

    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;

    // =====================================================================================
    // start / stop
    // =====================================================================================

    public static BackendServer start(int port) {
        BackendServer server = new BackendServer();
        try {
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
        server.pool = Executors.newFixedThreadPool(4);
        server.http.setExecutor(server.pool);
        server.http.createContext("/", server::serve);
        server.http.start();
        server.addActivity("1", "新用户注册即送20元回收红包", 0xFF7043);
        server.addActivity("2", "邀请好友注册，每位好友奖励10元", 0x42A5F5);
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("backend stand-in listening on http://127.0.0.1:" + server.port() + "/");
    }

    private BackendServer() {
        registerRoutes();
    }

    /** An activity with its banner picture and page at this server; the picture is one solid colour. */
    private void addActivity(String id, String title, int rgb) {
        activities.add(m("id", id, "activityId", id, "title", title, "imageUrl", baseUrl() + "activity/image?id=" + id,
                "jumpUrl", baseUrl() + "activity/detail?id=" + id, "isRecommend", "Y", "startTime", "2019-01-01",
                "endTime", "2099-12-31", "rgb", rgb));
    }

    private Map<String, Object> activity(String id) {
        for (Map<String, Object> a : activities) {
            if (a.get("id").equals(id)) {
                return a;
            }
        }
        throw new Fail("活动不存在");
    }

    private static byte[] solidPng(int rgb) {
        BufferedImage image = new BufferedImage(360, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, 360, 160);
        g.dispose();
        return Captcha.encode(image);
    }

    // =====================================================================================
    // test accessors
    // =====================================================================================

    /** The last SMS code sent to phone and still unused, or null. */
    public synchronized String lastSmsCode(String phone) {
        Code c = smsCodes.get(phone);
        return c == null ? null : c.code;
    }

    /** The answer of the last image captcha made for phone and still unused, or null. */
    public synchronized String lastCaptcha(String phone) {
        Code c = captchas.get(phone);
        return c == null ? null : c.code;
    }

    public synchronized String userId(String phone) {
        User u = usersByPhone.get(phone);
        return u == null ? null : u.userId;
    }

    public synchronized String userStatus(String phone) {
        return user(phone).status;
    }

    public synchronized String creditStatus(String phone) {
        return user(phone).creditStatus;
    }

    /** Sets UserModel.status ("0".."9") of a registered user. */
    public synchronized void setUserStatus(String phone, String status) {
        user(phone).status = status;
    }

    /** Sets the five creditStatus flags (id, personal info, bank card, carrier, sell application). */
    public synchronized void setCreditStatus(String phone, String flags) {
        user(phone).creditStatus = flags;
    }

    /** Ends the review of a submitted user at once: status "4" becomes "5". */
    public synchronized void approveReview(String phone) {
        User u = user(phone);
        if ("4".equals(u.status)) {
            pass(u);
        }
    }

    /** What the server reads from this user's next ID card images (name and number). */
    public synchronized void setCardIdentity(String phone, String realName, String idCard) {
        User u = user(phone);
        u.cardName = realName;
        u.cardNumber = idCard;
    }

    /** Order ids of a user, newest first. */
    public synchronized List<String> orderIds(String phone) {
        User u = user(phone);
        List<String> ids = new ArrayList<>();
        for (Order o : ordersOf(u)) {
            ids.add(o.orderId);
        }
        return ids;
    }

    public synchronized String orderStatus(String orderId) {
        Order o = order(orderId);
        refresh(usersById.get(o.userId));
        return o.status;
    }

    public synchronized void setOrderStatus(String orderId, String status) {
        Order o = order(orderId);
        o.status = status;
        o.changedAt = now();
    }

    /** "N" (the default) or "Y": the sysValue of account/config. */
    public synchronized void setSysValue(String value) {
        sysValue = value;
    }

    /** The next request to path (e.g. "order/list") answers with the HTTP status instead, as a server in trouble does. */
    public synchronized void failNext(String path, int status) {
        failures.put(path, status);
    }

    /** The version activity/getNewVersion reports (the app is 1.0; a higher value offers an update). */
    public synchronized void setLatestVersion(double version) {
        latestVersion = version;
    }

    /** Milliseconds until review passes, a loan is paid out, a redemption completes; negative = never by itself. */
    public synchronized void setDelays(long reviewMs, long loanMs, long repayMs) {
        reviewDelayMs = reviewMs;
        loanDelayMs = loanMs;
        repayDelayMs = repayMs;
    }

    /** Whether carrier login asks for an SMS code (default true) and then for a second check (default false). */
    public synchronized void setCarrierChecks(boolean smsStep, boolean secondCheck) {
        carrierSmsStep = smsStep;
        carrierSecondCheck = secondCheck;
    }

    /** Moves the server clock forward (e.g. to make an order overdue). */
    public synchronized void advanceClock(long millis) {
        clockOffsetMs += millis;
    }

    public synchronized void addMessage(String phone, String msgType, String html) {
        message(user(phone), msgType, html);
    }

    public synchronized void addCoupon(String phone, String name, double amount, int validDays) {
        coupon(user(phone), name, amount, validDays, "活动红包", "activity");
    }

    /** Feedback descriptions a user sent, oldest first. */
    public synchronized List<String> feedback(String phone) {
        List<String> texts = new ArrayList<>();
        for (Map<String, Object> f : user(phone).feedback) {
            texts.add((String) f.get("description"));
        }
        return texts;
    }

    private User user(String phone) {
        User u = usersByPhone.get(phone);
        if (u == null) {
            throw new IllegalArgumentException("no user " + phone);
        }
        return u;
    }

    private Order order(String orderId) {
        for (Order o : orders) {
            if (o.orderId.equals(orderId)) {
                return o;
            }
        }
        throw new IllegalArgumentException("no order " + orderId);
    }

    // =====================================================================================
    // model
    // =====================================================================================

    private static final class User {
        String userId, mobile, realName = "", idCard = "", status = "0", creditStatus = "00000", headImg = "";
        String inviteCode, invitedBy, clientId = "", tokenKey = "";
        String cardName = "", cardNumber = "";                 // what the ID card images read as
        String idFront, idBack, faceImg, bizToken;
        String carrierPwd, carrierStage = "";                  // "" / "sms" / "second"
        long submittedAt;
        Map<String, String> base = new LinkedHashMap<>();      // personal info
        Map<String, Object> assess;                            // last evaluation
        double price;                                          // assessed price, 0 = none
        Map<String, String> pendingApply;                      // order/borrow/apply
        final List<Card> cards = new ArrayList<>();
        final List<Coupon> coupons = new ArrayList<>();
        final List<Msg> messages = new ArrayList<>();
        final List<Map<String, Object>> invites = new ArrayList<>();
        final List<Map<String, Object>> draws = new ArrayList<>();
        final List<Map<String, Object>> feedback = new ArrayList<>();
        final List<Map<String, Object>> records = new ArrayList<>();
    }

    private static final class Card {
        String id, bankCard, bankCode, bankName, bankMobile, protocolNo, boundSign = "0", province = "", city = "";
    }

    private static final class Coupon {
        String redId, name, description, sourceType, status = "N";
        double amount;
        long addTime, expires;
    }

    private static final class Msg {
        int msgNo;
        String msgType, msgContent, status = "N";
        long time;
    }

    private static final class Order {
        String orderId, orginOrderId = "", userId, productId, status = "4", bankCard, bankName, bankCode, protocolNo;
        String redId = "", redName = "", voucher, repayBankCard;
        int days;
        double borrowAmt, arrivalAmt, serveAmt, interest, managerAmt, redAmount, expirePaid, repaidAmt;
        long orderDate, repayDate, actualRepayDate, changedAt;
        Map<String, Object> pendingDelay;
        final List<Map<String, Object>> delays = new ArrayList<>();
    }

    private static final class Code {
        final String code;
        final long expires;
        int fails;

        Code(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    private static final class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    private static final class NoLogin extends RuntimeException {
    }

    private static final class Html {
        final String body;

        Html(String body) {
            this.body = body;
        }
    }

    private interface Route {
        Object handle(Req q);
    }

    private static final class Req {
        final Map<String, String> p;
        User user;
        String token, newSession;

        Req(Map<String, String> p) {
            this.p = p;
        }

        String get(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }
    }

    // =====================================================================================
    // HTTP
    // =====================================================================================

    private void serve(HttpExchange ex) throws IOException {
        try {
            // the raw target, since a URI would read "//protocol/..." as an authority
            String target = ex.getRequestURI().toString().replaceFirst("^https?://[^/]*", "");
            int mark = target.indexOf('?');
            String path = URLDecoder.decode(mark < 0 ? target : target.substring(0, mark), "UTF-8")
                    .replaceAll("/+", "/").replaceAll("^/|/$", "");
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(mark < 0 ? null : target.substring(mark + 1), params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (body.length > 0 && (type == null || type.contains("x-www-form-urlencoded"))) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            Route route = routes.get(path);
            Integer failure;
            synchronized (this) {
                failure = failures.remove(path);
            }
            if (failure != null) {
                reply(ex, failure, envelope("F", "服务暂不可用", null), null);
                return;
            }
            if (route == null) {
                reply(ex, 404, envelope("F", "接口不存在: " + path, null), null);
                return;
            }
            Req q = new Req(params);
            q.token = sessionToken(ex.getRequestHeaders(), params);
            Object data;
            synchronized (this) {
                data = route.handle(q);
            }
            if (data instanceof Html || data instanceof byte[]) {
                byte[] bytes = data instanceof Html ? ((Html) data).body.getBytes(StandardCharsets.UTF_8) : (byte[]) data;
                ex.getResponseHeaders().set("Content-Type", data instanceof Html ? "text/html; charset=utf-8" : "image/png");
                ex.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
                return;
            }
            reply(ex, 200, envelope("S", "成功", data), q.newSession);
        } catch (Fail f) {
            reply(ex, 200, envelope("F", f.getMessage(), null), null);
        } catch (NoLogin n) {
            reply(ex, 401, envelope("N", "登录已失效，请重新登录", null), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, envelope("F", "服务器错误", null), null);
        } finally {
            ex.close();
        }
    }

    private static Map<String, Object> envelope(String code, String msg, Object data) {
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("code", code);
        env.put("msg", msg);
        env.put("data", data);
        return env;
    }

    private static void reply(HttpExchange ex, int status, Map<String, Object> env, String session) throws IOException {
        byte[] bytes = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (session != null) {
            ex.getResponseHeaders().add("Set-Cookie", "hx_validator_session=" + session + ";path=/");
        }
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String sessionToken(Headers headers, Map<String, String> params) {
        List<String> cookies = headers.get("Cookie");
        if (cookies != null) {
            for (String line : cookies) {
                for (String part : line.split(";")) {
                    String[] kv = part.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals("hx_validator_session") && !kv[1].isEmpty()) {
                        return kv[1];
                    }
                }
            }
        }
        String header = headers.getFirst("hx_validator_session");
        if (header != null && !header.isEmpty()) {
            return header;
        }
        return params.get("hx_validator_session");
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                into.put(k, v);
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // a malformed pair is skipped
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private void pub(String path, Route r) {
        routes.put(path, r);
    }

    /** A route that needs the session; the user is in q.user. */
    private void auth(String path, Route r) {
        routes.put(path, q -> {
            String id = q.token == null ? null : sessions.get(q.token);
            if (id == null) {
                throw new NoLogin();
            }
            q.user = usersById.get(id);
            refresh(q.user);
            return r.handle(q);
        });
    }

    /** Resolves the session if there is one, without requiring it. */
    private User optionalUser(Req q) {
        String id = q.token == null ? null : sessions.get(q.token);
        User u = id == null ? null : usersById.get(id);
        if (u != null) {
            refresh(u);
        }
        return u;
    }

    private String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    // =====================================================================================
    // routes
    // =====================================================================================

    private void registerRoutes() {
        // ---- account, captcha ----
        pub("account/config", q -> m("sysKey", "login_switch", "sysValue", sysValue));
        pub("account/checkMobile", q -> {
            String mobile = mobile(q.get("mobile"));
            if (usersByPhone.containsKey(mobile)) {
                throw new Fail("该手机号已注册，请直接登录");
            }
            return null;
        });
        pub("captcha/image/code", q -> {
            String mobile = mobile(q.get("mobile"));
            String code = digits(4);
            captchas.put(mobile, new Code(code, now() + 5 * MINUTE));
            return m("base64", "data:image/png;base64," + Base64.getEncoder().encodeToString(Captcha.png(code, rnd)));
        });
        pub("captcha/sms/code", q -> {
            String mobile = mobile(q.get("mobile"));
            if (q.p.containsKey("imageCode")) {
                checkCaptcha(mobile, q.get("imageCode"));
            }
            sendSms(mobile);
            return null;
        });
        auth("captcha/fuiouBindCode", q -> {
            String mobile = mobile(q.get("mobile"));
            Card card = boundCard(q.user, q.get("bankCard"));
            if (!q.get("protocolNo").isEmpty() && !q.get("protocolNo").equals(card.protocolNo)) {
                throw new Fail("银行卡协议号不符");
            }
            sendSms(mobile);
            String ssn = "F" + format("yyyyMMddHHmmss", now()) + digits(4);
            bindSerials.put(ssn, new String[]{q.user.userId, card.bankCard, mobile});
            return m("mchntSsn", ssn);
        });
        pub("account/register", q -> {
            String mobile = mobile(q.get("mobile"));
            if (usersByPhone.containsKey(mobile)) {
                throw new Fail("该手机号已注册，请直接登录");
            }
            User inviter = null;
            if (!q.get("inviteCode").isEmpty()) {
                for (User u : usersByPhone.values()) {
                    if (u.inviteCode.equalsIgnoreCase(q.get("inviteCode"))) {
                        inviter = u;
                    }
                }
                if (inviter == null) {
                    throw new Fail("邀请码无效");
                }
            }
            checkSms(mobile, q.get("smsCode"));
            User u = new User();
            u.userId = String.valueOf(nextUserId++);
            u.mobile = mobile;
            u.inviteCode = inviteCode();
            usersByPhone.put(mobile, u);
            usersById.put(u.userId, u);
            message(u, "10", "欢迎注册！新人<b>20元</b>回收红包已放入您的账户。");
            coupon(u, "新人红包", 20, 30, "注册赠送，回收时抵扣服务费", "register");
            if (inviter != null) {
                u.invitedBy = inviter.userId;
                inviter.invites.add(m("to_user_id", u.userId, "invite_code", inviter.inviteCode, "from_user_id", inviter.userId,
                        "status", "已注册", "to_mobile", mask(mobile), "equipment_model", q.get("devName"),
                        "sys_type", q.get("devName").isEmpty() ? "Android" : q.get("devName"), "fcd", format("yyyy-MM-dd", now()),
                        "delete_flag", "0", "project_amt", money(5)));
            }
            q.newSession = newSession(u);
            return userJson(u);
        });
        pub("account/login", q -> {
            String mobile = mobile(q.get("mobile"));
            User u = usersByPhone.get(mobile);
            if (u == null) {
                throw new Fail("该手机号尚未注册，请先注册");
            }
            checkSms(mobile, q.get("smsCode"));
            refresh(u);
            q.newSession = newSession(u);
            return userJson(u);
        });
        pub("account/logout", q -> {
            if (q.token != null) {
                sessions.remove(q.token);
            }
            return null;
        });
        auth("user/info", q -> userJson(q.user));
        auth("user/uploadClientId", q -> {
            q.user.clientId = q.get("clientId");
            return null;
        });
        pub("activity/list", q -> page(activities, q.get("pageNo"), q.get("pageSize")));
        pub("activity/banner", q -> {
            List<Map<String, Object>> banners = new ArrayList<>();
            for (Map<String, Object> a : activities) {
                banners.add(m("id", a.get("id"), "picPath", a.get("imageUrl"), "url", a.get("jumpUrl")));
            }
            return banners;
        });
        pub("activity/image", q -> solidPng((Integer) activity(q.get("id")).get("rgb")));
        pub("activity/detail", q -> {
            Map<String, Object> a = activity(q.get("id"));
            return new Html(page((String) a.get("title"), "<p>活动时间：" + a.get("startTime") + " 至 " + a.get("endTime") + "</p>"));
        });
        pub("activity/getNewVersion", q -> m("version", latestVersion, "device", q.get("device"),
                "url", baseUrl() + "dist/app.apk"));

        // ---- risk ----
        auth("risk/uploadTokenKey", q -> {
            if (q.get("tokenKey").isEmpty()) {
                throw new Fail("tokenKey为空");
            }
            q.user.tokenKey = q.get("tokenKey");
            return null;
        });
        pub("risk/uploadLbs", q -> {
            String scene = q.get("scene");
            if (!scene.matches("[1-7]")) {
                throw new Fail("场景有误");
            }
            User u = optionalUser(q);
            if (u != null) {
                u.records.add(m("type", "lbs", "scene", scene, "longitude", q.get("longitude"),
                        "latitude", q.get("latitude"), "time", format("yyyy-MM-dd HH:mm:ss", now())));
            }
            return null;
        });

        // ---- home feed, messages ----
        pub("order/orderListLimit20", q -> {
            List<Map<String, Object>> list = new ArrayList<>();
            List<Order> all = new ArrayList<>(orders);
            Collections.reverse(all);
            for (Order o : all) {
                if (list.size() == 20) {
                    break;
                }
                User u = usersById.get(o.userId);
                list.add(m("id", o.orderId, "memo", "用户" + mask(u.mobile) + " " + format("MM-dd HH:mm", o.orderDate)
                        + " 成功回收手机，到账" + money(o.arrivalAmt) + "元"));
            }
            return list;
        });
        auth("user/message/list", q -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = q.user.messages.size() - 1; i >= 0; i--) {
                Msg msg = q.user.messages.get(i);
                list.add(m("id", String.valueOf(msg.msgNo), "msgNo", msg.msgNo, "msgType", msg.msgType,
                        "msgContent", msg.msgContent, "msgTime", format("yyyy-MM-dd HH:mm:ss", msg.time), "status", msg.status));
            }
            return page(list, q.get("pageNo"), q.get("pageSize"));
        });
        auth("user/message/read", q -> {
            for (Msg msg : q.user.messages) {
                msg.status = "Y";
            }
            return null;
        });

        // ---- evaluation, product, sell application ----
        pub("user/getMCheckAssessList", q -> evaluationGroups());
        auth("user/addCheckAssess", q -> addCheckAssess(q));
        pub("product/productmsg", q -> products(optionalUser(q)));
        auth("product/viewProductDetail", q -> product(q.user, q.get("productId")));
        auth("user/addBizoperateRecord", q -> {
            if (q.get("operateType").isEmpty()) {
                throw new Fail("operateType为空");
            }
            q.user.records.add(m("type", "biz", "operateType", q.get("operateType"), "result", q.get("result"),
                    "time", format("yyyy-MM-dd HH:mm:ss", now())));
            if ("2".equals(q.get("operateType")) && "true".equals(q.get("result"))) {
                if (q.user.assess == null) {
                    throw new Fail("请先完成手机评估");
                }
                flag(q.user, 4, '1');
            }
            return null;
        });

        // ---- identity ----
        auth("user/face/idcard/ocr", q -> idCardOcr(q, false));
        auth("user/face/ocr", q -> idCardOcr(q, true));
        auth("user/face/verify/ocr", q -> faceVerify(q));
        auth("user/face/verity", q -> m("status", flagSet(q.user, 0) ? "1" : "0"));
        auth("user/query/idCard", q -> m("cardFrontImg", nz(q.user.idFront), "cardBackImg", nz(q.user.idBack),
                "faceBestImg", nz(q.user.faceImg)));

        // ---- personal info, dictionaries ----
        auth("user/BasicsList", q -> dictionary(q.get("typeKey")));
        auth("user/profession/list", q -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> d : dictionary("job_level")) {
                list.add(m("code", d.get("dicCode"), "value", d.get("dicValue")));
            }
            return m("count", list.size(), "list", list);
        });
        auth("user/save/userBase", q -> saveUserBase(q));
        auth("user/query/userBase", q -> new LinkedHashMap<String, Object>(q.user.base));

        // ---- carrier, zhima ----
        auth("bqs/operator/login", q -> carrierLogin(q));
        auth("bqs/operator/sendsms", q -> {
            String type = q.get("smsType");
            if ("login".equals(type) && "sms".equals(q.user.carrierStage)
                    || "auth".equals(type) && "second".equals(q.user.carrierStage)) {
                sendSms(q.user.mobile);
                return m("status", "login".equals(type) ? "CCOM3069" : "CCOM3014");
            }
            throw new Fail(q.user.carrierStage.isEmpty() ? "请先输入服务密码" : "短信类型有误");
        });
        auth("bqs/operator/verifyauthsms", q -> {
            if (!"second".equals(q.user.carrierStage)) {
                throw new Fail("无需二次验证");
            }
            checkSms(q.user.mobile, q.get("smsCode"));
            return carrierDone(q.user);
        });
        // The authorization URL leads to a page on this server that only says the service is not
        // offered. Opening it changes no user state and sets no creditStatus flag.
        auth("bqs/zhima/auth", q -> m("authInfoUrl", baseUrl() + "bqs/zhima/page?userId=" + q.user.userId));
        pub("bqs/zhima/page", q -> new Html(page("芝麻信用授权", "<p>本服务不提供芝麻信用授权，请返回继续。</p>")));

        // ---- bank cards ----
        auth("bank/all", q -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] b : BANKS) {
                list.add(m("id", b[0], "bankCode", b[0], "bankName", b[1]));
            }
            return list;
        });
        auth("bank/bind", q -> bindCard(q));
        auth("bank/card/list", q -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Card c : q.user.cards) {
                list.add(cardJson(q.user, c));
            }
            return list;
        });
        auth("bank/card/info", q -> {
            if (q.user.cards.isEmpty()) {
                throw new Fail("尚未绑定银行卡");
            }
            Card c = q.user.cards.get(0);
            return m("bankCard", c.bankCard, "bankCode", c.bankCode, "bankMobile", c.bankMobile, "bankName", c.bankName,
                    "provinceName", c.province, "cityName", c.city, "realName", q.user.realName);
        });
        auth("bank/unbind", q -> {
            Card c = boundCard(q.user, q.get("bankCard"));
            for (Order o : ordersOf(q.user)) {
                if (active(o) && o.bankCard.equals(c.bankCard)) {
                    throw new Fail("该卡有未完成的回收订单，暂不能解绑");
                }
            }
            q.user.cards.remove(c);
            if (q.user.cards.isEmpty()) {
                flag(q.user, 2, '0');
            }
            return null;
        });
        auth("order/sign", q -> {
            boundCard(q.user, q.get("bankCard")).boundSign = "1";
            return null;
        });
        auth("order/sendsms", q -> {
            String mobile = mobile(q.get("mobile"));
            sendSms(mobile);
            // Only the SMS to mobile is real work here. The rest of the reply is made up:
            // requestno is echoed, yborderid is random, and the merchant number and status fields
            // are fixed. The code is later checked against this server's own store of SMS codes.
            return m("requestno", q.get("requestno"), "yborderid", "YB" + digits(12), "merchantno", "M10001",
                    "status", "TO_VALIDATE", "smstype", "MESSAGE", "codesender", "MERCHANT", "errorcode", "", "errormsg", "");
        });

        // ---- review ----
        auth("user/submit", q -> {
            User u = q.user;
            if ("4".equals(u.status) || "5".equals(u.status)) {
                return m("status", u.status);
            }
            String[] steps = {"身份认证", "个人信息认证", "银行卡绑定", "运营商认证", "手机评估"};
            for (int i : new int[]{4, 0, 1, 3, 2}) {
                if (!flagSet(u, i)) {
                    throw new Fail("请先完成" + steps[i]);
                }
            }
            u.status = "4";
            u.submittedAt = now();
            message(u, "1", "您的资料已提交，正在审核中，请耐心等待。");
            return m("status", "4");
        });

        // ---- orders ----
        auth("order/borrow/apply", q -> {
            Map<String, Object> p = product(q.user, q.get("productId"));
            q.user.pendingApply = new HashMap<>();
            q.user.pendingApply.put("productId", (String) p.get("product_id"));
            return m("borrowAmt", p.get("assess"), "arrivalAmt", money(num(p.get("assess")) * 0.75), "days", p.get("days"),
                    "mobile", q.user.mobile, "payWays", "银行卡", "realName", q.user.realName, "repayAmt", p.get("total"),
                    "repayDate", p.get("Redeem"), "serviceFeeTotal", money(num(p.get("total")) - num(p.get("assess"))));
        });
        auth("order/borrow/submit", q -> {
            if (q.user.pendingApply == null) {
                throw new Fail("请先申请回收");
            }
            if (q.user.cards.isEmpty()) {
                throw new Fail("请先绑定银行卡");
            }
            checkSms(q.user.mobile, q.get("smscode"));
            Order o = createOrder(q.user, q.user.pendingApply.get("productId"), q.user.cards.get(0), "");
            q.user.pendingApply = null;
            return orderJson(o);
        });
        auth("order/borrow/loan", q -> {
            User u = q.user;
            Map<String, Object> p = product(u, q.get("productId"));
            Card card = boundCard(u, q.get("bankCard"));
            String mobile = q.get("mobile").isEmpty() ? u.mobile : mobile(q.get("mobile"));
            String ssn = q.get("mchntSsn");
            if (!ssn.isEmpty()) {
                String[] s = bindSerials.get(ssn);
                if (s == null || !s[0].equals(u.userId) || !s[1].equals(card.bankCard)) {
                    throw new Fail("短信流水号无效，请重新获取验证码");
                }
            }
            checkOrderAllowed(u);
            checkSms(mobile, q.get("smsCode"));
            bindSerials.remove(ssn);
            return orderJson(createOrder(u, (String) p.get("product_id"), card, q.get("redId")));
        });
        auth("order/list", q -> {
            String filter = q.get("orderStatus");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Order o : ordersOf(q.user)) {
                if (filter.isEmpty() || filter.equals(o.status) || "5".equals(filter) && "13".equals(o.status)) {
                    list.add(orderJson(o));
                }
            }
            return page(list, q.get("pageNo"), q.get("pageSize"));
        });
        auth("order/detail", q -> orderJson(ownOrder(q)));
        auth("order/repay", q -> {
            Order o = ownOrder(q);
            redeemable(o);
            Card card = boundCard(q.user, q.get("bankCard"));
            checkSms(q.get("mobile").isEmpty() ? q.user.mobile : mobile(q.get("mobile")), q.get("smsCode"));
            startRedeem(o, card.bankCard);
            return null;
        });
        auth("order/zzRepay", q -> {
            Order o = ownOrder(q);
            redeemable(o);
            if (!isImage(q.get("voucherImage"))) {
                throw new Fail("请上传清晰的转账凭证");
            }
            o.voucher = q.get("voucherImage");
            startRedeem(o, "");
            return null;
        });
        auth("order/delay/apply", q -> {
            Order o = ownOrder(q);
            redeemable(o);
            double fee = round2(o.borrowAmt * 0.005 * o.days);
            long newDate = o.repayDate + o.days * DAY;
            o.pendingDelay = m("delayOrderId", "D" + o.orderId.substring(1) + "-" + (o.delays.size() + 1),
                    "orderId", o.orderId, "borrowAmt", money(o.borrowAmt), "repayDate", format("yyyy-MM-dd", o.repayDate),
                    "delayApplyDate", format("yyyy-MM-dd", now()), "serveAmt", money(fee),
                    "delayLateAmt", money(unpaidPenalty(o)), "delayArriveDate", format("yyyy-MM-dd", newDate));
            o.pendingDelay.put("newRepayDate", newDate);
            return publicDelay(o.pendingDelay);
        });
        auth("order/delay/confirm", q -> {
            Order o = ownOrder(q);
            Map<String, Object> d = pendingDelay(o, q.get("delayOrderId"));
            return m("orderId", o.orderId, "delayOrderId", d.get("delayOrderId"), "shouldPay", shouldPay(d),
                    "bankCode", o.bankCode, "bankName", o.bankName, "bankCard", o.bankCard,
                    "realName", q.user.realName, "idCard", q.user.idCard);
        });
        auth("order/delay/submit", q -> {
            Order o = ownOrder(q);
            redeemable(o);
            Map<String, Object> d = pendingDelay(o, q.get("delayOrderId"));
            if (Math.abs(num(q.get("amount")) - num(shouldPay(d))) > 0.005) {
                throw new Fail("支付金额有误，应付" + shouldPay(d) + "元");
            }
            Card card = boundCard(q.user, q.get("bankCard"));
            d.put("paidBy", card.bankCard);
            d.put("paidAt", format("yyyy-MM-dd HH:mm:ss", now()));
            o.delays.add(d);
            o.pendingDelay = null;
            o.repayDate = (Long) d.get("newRepayDate");
            o.expirePaid = 0;
            o.status = "5";
            o.changedAt = now();
            message(q.user, "10", "订单" + o.orderId + "已展期，新的赎回日期为" + format("yyyy-MM-dd", o.repayDate) + "。");
            return m("id", d.get("delayOrderId"));
        });
        auth("order/overdue/view", q -> {
            Order o = ownOrder(q);
            return m("orderId", o.orderId, "expireAmt", money(unpaidPenalty(o)), "bankCard", o.bankCard, "bankCode", o.bankCode,
                    "bankName", o.bankName, "protocolNo", o.protocolNo, "realName", q.user.realName, "idCard", q.user.idCard);
        });
        auth("order/overdue/submit", q -> {
            Order o = ownOrder(q);
            double unpaid = unpaidPenalty(o);
            if (unpaid <= 0) {
                throw new Fail("该订单没有待付违约金");
            }
            if (Math.abs(num(q.get("amount")) - unpaid) > 0.005) {
                throw new Fail("支付金额有误，应付" + money(unpaid) + "元");
            }
            boundCard(q.user, q.get("bankCard"));
            o.expirePaid = round2(o.expirePaid + unpaid);
            return null;
        });

        // ---- coupons, invites, withdrawals, feedback ----
        auth("user/red/list", q -> redList(q));
        auth("user/app/userInvite", q -> {
            User u = q.user;
            return m("user", m("userId", u.userId, "mobile", u.mobile, "status", u.status, "isTrust", "N",
                    "creditStatus", u.creditStatus, "useLimit", "0", "realName", u.realName, "inviteCode", u.inviteCode,
                    "idCard", u.idCard, "headImg", u.headImg, "devName", "Android"),
                    "total", money(inviteTotal(u)), "amt", money(inviteTotal(u) - drawn(u)), "invite", u.invites);
        });
        auth("user/app/saveUserInvite", q -> {
            User u = q.user;
            double amount = num(q.get("amount"));
            if (amount <= 0) {
                throw new Fail("提现金额有误");
            }
            if (amount < 20) {
                throw new Fail("满20元才可提现");
            }
            if (amount > round2(inviteTotal(u) - drawn(u)) + 0.001) {
                throw new Fail("可提现金额不足");
            }
            require(q, "payMethod", "请选择收款方式");
            require(q, "account", "请输入收款账号");
            require(q, "accountName", "请输入收款昵称/姓名");
            u.draws.add(0, m("id", "W" + digits(8), "amount", money(amount), "status", "0", "type", q.get("payMethod"),
                    "account", q.get("account"), "nickname", q.get("accountName"), "applyTime", now()));
            return null;
        });
        auth("user/app/queryInviteDraw", q -> q.user.draws);
        auth("user/fbPro", q -> {
            if (!q.get("type").matches("[1-6]")) {
                throw new Fail("请选择问题类型");
            }
            require(q, "description", "请输入问题描述");
            if (q.get("description").length() > 200) {
                throw new Fail("问题描述不能超过200字");
            }
            require(q, "image", "请上传问题截图");
            if (!isImage(q.get("image"))) {
                throw new Fail("问题截图无法识别");
            }
            q.user.feedback.add(m("type", q.get("type"), "description", q.get("description"), "image", q.get("image"),
                    "time", format("yyyy-MM-dd HH:mm:ss", now())));
            return null;
        });

        // ---- protocol pages (HTML, need the session) ----
        pub("protocol/getProtocolHtml", q -> protocolPage(q, false));
        pub("protocol/getDelayProtocolHtml", q -> protocolPage(q, true));
    }

    // =====================================================================================
    // handlers
    // =====================================================================================

    private static final String[][] EVALUATION = {
            // key, group name, options (label:deduction percent, the first option of storage is a price)
            {"gmsType", "存储容量", "32G:600", "64G:800", "128G:1000", "256G:1300"},
            {"channelType", "购买渠道", "国行:0", "港版/海外版:10", "其他渠道:20"},
            {"hullStatus", "外壳状况", "完好无划痕:0", "轻微划痕:5", "明显磕碰/掉漆:15"},
            {"screenStatus", "屏幕状况", "完好:0", "轻微划痕:5", "碎裂/显示异常:30"},
            {"guaranteeDate", "保修情况", "一个月以上:0", "不足一个月:2", "已过保:5"},
            {"repairStatus", "维修情况", "无拆修:0", "有拆修/换件:20"},
            {"videoStatus", "拍照摄像", "正常:0", "异常:10"},
            {"functions", "功能问题(可多选)", "全部正常:0", "无法开机:50", "指纹/面容失灵:10", "WiFi/蓝牙异常:10",
                    "电池鼓包/续航差:15", "通话/信号异常:10"},
    };

    private List<Map<String, Object>> evaluationGroups() {
        List<Map<String, Object>> groups = new ArrayList<>();
        for (int g = 0; g < EVALUATION.length; g++) {
            List<Map<String, Object>> options = new ArrayList<>();
            for (int k = 2; k < EVALUATION[g].length; k++) {
                options.add(m("id", optionId(g, k), "paramsName", EVALUATION[g][k].split(":")[0]));
            }
            groups.add(m("id", String.valueOf(g + 1), "name", EVALUATION[g][1], "serial", EVALUATION[g][0],
                    "style", g == EVALUATION.length - 1 ? "multiple" : "single", "list", options));
        }
        return groups;
    }

    private static int optionId(int group, int index) {
        return (group + 1) * 10 + index - 1;
    }

    /** The option of group g with this id, as its "label:number" spec. */
    private static String option(int g, String id) {
        for (int k = 2; k < EVALUATION[g].length; k++) {
            if (String.valueOf(optionId(g, k)).equals(id)) {
                return EVALUATION[g][k];
            }
        }
        throw new Fail("请选择" + EVALUATION[g][1]);
    }

    private Object addCheckAssess(Req q) {
        Map<String, Object> assess = new LinkedHashMap<>();
        double price = 0;
        double factor = 1;
        for (int g = 0; g < EVALUATION.length; g++) {
            String key = EVALUATION[g][0];
            String[] ids = g == EVALUATION.length - 1 ? q.get(key).split(",") : new String[]{q.get(key)};
            List<String> labels = new ArrayList<>();
            for (String id : ids) {
                String[] spec = option(g, id.trim()).split(":");
                labels.add(spec[0]);
                if (g == 0) {
                    price = Double.parseDouble(spec[1]);
                } else {
                    factor *= 1 - Double.parseDouble(spec[1]) / 100;
                }
            }
            assess.put(key, String.join(",", labels));
        }
        double value = Math.max(100, Math.round(price * factor));
        assess.put("seriNum", q.get("seriNum"));
        assess.put("price", money(value));
        assess.put("time", format("yyyy-MM-dd HH:mm:ss", now()));
        q.user.assess = assess;
        q.user.price = value;
        flag(q.user, 4, '1');
        return assess;
    }

    /** The recycle products for a user's assessed price (1000 when not evaluated). */
    private List<Map<String, Object>> products(User u) {
        double assess = u == null || u.price <= 0 ? 1000 : u.price;
        List<Map<String, Object>> list = new ArrayList<>();
        for (int days : new int[]{7, 14}) {
            double interest = round2(assess * 0.001 * days);
            double service = round2(assess * 0.004 * days);
            list.add(m("id", "P" + days, "product_id", "P" + days, "product_name", days + "天回收",
                    "product_model", u == null || u.assess == null ? "" : u.assess.get("gmsType"),
                    "amount", money(assess), "assess", money(assess), "days", String.valueOf(days),
                    "Redeem", format("yyyy-MM-dd", now() + days * DAY), "interest", money(interest),
                    "service_fee", money(service), "pt_service_fee", money(service), "management_fee", money(0),
                    "vetting_fee", money(0), "year_rate", "36.5", "maxmoney", money(5000),
                    "total", money(assess + interest + service), "delete_flag", "0",
                    "remark", "预付款" + money(assess / 2) + "元", "remark1", "定金" + money(assess / 4) + "元",
                    "remark2", "到期赎回" + money(assess + interest + service) + "元"));
        }
        return list;
    }

    private Map<String, Object> product(User u, String productId) {
        for (Map<String, Object> p : products(u)) {
            if (p.get("product_id").equals(productId)) {
                return p;
            }
        }
        throw new Fail("产品不存在");
    }

    private Object idCardOcr(Req q, boolean withFace) {
        String front = q.get("cardFrontImg");
        String back = q.get("cardBackImg");
        int[] f = imageSize(front);
        int[] b = imageSize(back);
        if (f == null) {
            throw new Fail("身份证正面照片无法识别，请重新拍摄");
        }
        if (b == null) {
            throw new Fail("身份证反面照片无法识别，请重新拍摄");
        }
        User u = q.user;
        // no OCR engine here: name and number are what was set as this card's reading, else what the user has on file
        String name = !u.cardName.isEmpty() ? u.cardName : u.realName;
        String number = !u.cardNumber.isEmpty() ? u.cardNumber : u.idCard;
        if (name.isEmpty() || number.isEmpty()) {
            throw new Fail("无法识别身份证上的姓名和号码，请重新拍摄");
        }
        u.idFront = front;
        u.idBack = back;
        if (withFace && !q.get("faceBestImg").isEmpty()) {
            u.faceImg = q.get("faceBestImg");
        }
        u.bizToken = "BT" + digits(16);
        Map<String, Object> r = m("bizToken", u.bizToken, "cardFrontImg", front, "cardBackImg", back,
                "images", "front " + f[0] + "x" + f[1] + ", back " + b[0] + "x" + b[1],
                "realName", name, "idCard", number, "sex", "", "birthday", "", "age", "", "zodiac", "", "race", "",
                "cardAddress", "", "validDate", "");
        if (validIdCard(number)) {
            String birth = number.substring(6, 14);
            int year = Integer.parseInt(birth.substring(0, 4));
            r.put("birthday", birth.substring(0, 4) + "-" + birth.substring(4, 6) + "-" + birth.substring(6));
            r.put("age", String.valueOf(Integer.parseInt(format("yyyy", now())) - year));
            r.put("sex", (number.charAt(16) - '0') % 2 == 1 ? "男" : "女");
            r.put("zodiac", "猴鸡狗猪鼠牛虎兔龙蛇马羊".substring(year % 12, year % 12 + 1));
        }
        return r;
    }

    private Object faceVerify(Req q) {
        User u = q.user;
        if (u.bizToken == null || !u.bizToken.equals(q.get("bizToken"))) {
            throw new Fail("认证会话已失效，请重新上传身份证");
        }
        if (!q.get("cardFrontImg").equals(u.idFront) || !q.get("cardBackImg").equals(u.idBack)) {
            throw new Fail("身份证照片与识别时不一致");
        }
        // No face is compared with the ID card here. Any meglive_data that decodes as an image
        // passes, and the name and number are taken as the app sends them, checked only by the
        // check digit and by uniqueness among this server's users.
        if (imageSize(q.get("meglive_data")) == null) {
            throw new Fail("人脸照片无法识别，请重新检测");
        }
        String idCard = q.get("idCard").toUpperCase(Locale.ROOT);
        if (!idCard.isEmpty() && !validIdCard(idCard)) {
            throw new Fail("身份证号码无效");
        }
        for (User other : usersByPhone.values()) {
            if (other != u && !idCard.isEmpty() && idCard.equals(other.idCard)) {
                throw new Fail("该身份证已被其他账号认证");
            }
        }
        u.faceImg = q.get("meglive_data");
        u.realName = q.get("realName");
        u.idCard = idCard;
        u.bizToken = null;
        flag(u, 0, '1');
        if ("0".equals(u.status)) {
            u.status = "1";
        }
        return null;
    }

    private static final String[] DICT_KEYS = {"education", "marriage", "children", "job_level", "m_income", "relationship"};
    private static final String[][] DICT_VALUES = {
            {"博士", "硕士", "本科", "大专", "高中/中专", "初中及以下"},
            {"未婚", "已婚", "离异", "丧偶"},
            {"无", "1个", "2个", "3个及以上"},
            {"普通员工", "基层管理", "中层管理", "高层管理", "个体经营", "自由职业", "学生", "其他"},
            {"3000元以下", "3000-5000元", "5000-8000元", "8000-12000元", "12000元以上"},
            {"父亲", "母亲", "配偶", "子女", "兄弟姐妹", "朋友", "同事", "其他"},
    };

    private List<Map<String, Object>> dictionary(String key) {
        for (int i = 0; i < DICT_KEYS.length; i++) {
            if (DICT_KEYS[i].equals(key)) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (int k = 0; k < DICT_VALUES[i].length; k++) {
                    list.add(m("dicCode", String.valueOf(k + 1), "dicType", key, "dicValue", DICT_VALUES[i][k]));
                }
                return list;
            }
        }
        throw new Fail("字典类型不存在: " + key);
    }

    private Object saveUserBase(Req q) {
        require(q, "education", "请选择学历");
        require(q, "nowAddress", "请输入常用地址");
        require(q, "relationship", "请选择第一联系人关系");
        require(q, "relationshipName", "请选择第一联系人");
        require(q, "socialRelation", "请选择第二联系人关系");
        require(q, "socialRelationName", "请选择第二联系人");
        String tel1 = q.get("relationshipTel").replaceAll("[\\s-]", "").replaceFirst("^\\+?86", "");
        String tel2 = q.get("socialRelationTel").replaceAll("[\\s-]", "").replaceFirst("^\\+?86", "");
        if (!tel1.matches("\\d{7,12}") || !tel2.matches("\\d{7,12}")) {
            throw new Fail("联系人电话有误");
        }
        if (tel1.equals(q.user.mobile) || tel2.equals(q.user.mobile)) {
            throw new Fail("联系人电话不能是本人手机号");
        }
        if (tel1.equals(tel2)) {
            throw new Fail("两位联系人不能是同一号码");
        }
        if (!q.get("email").isEmpty() && !q.get("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Fail("邮箱格式不正确");
        }
        if (!q.get("qq").isEmpty() && !q.get("qq").matches("\\d{5,11}")) {
            throw new Fail("QQ号格式不正确");
        }
        for (String k : new String[]{"relationship", "relationshipName", "relationshipTel", "socialRelation", "socialRelationName",
                "socialRelationTel", "qq", "email", "ismarriage", "children", "nowAddress", "education", "profession",
                "yearIncome", "companyName", "companyProvince", "companyCity", "companyAddress", "companyTel"}) {
            q.user.base.put(k, q.get(k));
        }
        flag(q.user, 1, '1');
        return m("status", "1");
    }

    private Object carrierLogin(Req q) {
        User u = q.user;
        String pwd = q.get("pwd");
        String code = q.get("smsCode");
        // The service password is checked only for being 6 to 8 digits, and no carrier account is
        // consulted. Any such digits pass, so only the SMS steps that follow stand between a user
        // and creditStatus flag 3.
        if (!pwd.matches("\\d{6,8}")) {
            u.carrierStage = "";
            throw new Fail("服务密码错误");
        }
        if (code.isEmpty()) {
            u.carrierPwd = pwd;
            if (!carrierSmsStep) {
                return carrierNext(u);
            }
            u.carrierStage = "sms";
            sendSms(u.mobile);
            return m("status", "CCOM3069");
        }
        if (!"sms".equals(u.carrierStage) || !pwd.equals(u.carrierPwd)) {
            throw new Fail("请先输入服务密码");
        }
        checkSms(u.mobile, code);
        return carrierNext(u);
    }

    private Map<String, Object> carrierNext(User u) {
        if (carrierSecondCheck) {
            u.carrierStage = "second";
            sendSms(u.mobile);
            return m("status", "CCOM3014");
        }
        return carrierDone(u);
    }

    private Map<String, Object> carrierDone(User u) {
        u.carrierStage = "";
        flag(u, 3, '1');
        if ("0".equals(u.status) || "1".equals(u.status)) {
            u.status = "3";
        }
        return m("status", "CCOM1000");
    }

    private static final String[][] BANKS = {
            {"ICBC", "中国工商银行"}, {"ABC", "中国农业银行"}, {"BOC", "中国银行"}, {"CCB", "中国建设银行"},
            {"COMM", "交通银行"}, {"CMB", "招商银行"}, {"PSBC", "中国邮政储蓄银行"}, {"CIB", "兴业银行"},
            {"CITIC", "中信银行"}, {"CEB", "中国光大银行"}, {"CMBC", "中国民生银行"}, {"SPABANK", "平安银行"},
            {"SPDB", "浦发银行"}, {"HXB", "华夏银行"}, {"GDB", "广发银行"},
    };

    private Object bindCard(Req q) {
        User u = q.user;
        String number = q.get("bankCard").replaceAll("\\s", "");
        if (!number.matches("\\d{15,19}") || !luhn(number)) {
            throw new Fail("请输入正确的银行卡号");
        }
        String bankName = null;
        for (String[] b : BANKS) {
            if (b[0].equals(q.get("bankCode"))) {
                bankName = b[1];
            }
        }
        if (bankName == null) {
            throw new Fail("请选择开户行");
        }
        String bankMobile = mobile(q.get("bankMobile"));
        for (Card c : u.cards) {
            if (c.bankCard.equals(number)) {
                throw new Fail("该银行卡已绑定");
            }
        }
        // the code went to the account's mobile (or, if none is pending there, to the card's mobile)
        checkSms(smsCodes.containsKey(u.mobile) ? u.mobile : bankMobile, q.get("smsCode"));
        Card c = new Card();
        c.id = "C" + (nextCardNo++);
        c.bankCard = number;
        c.bankCode = q.get("bankCode");
        c.bankName = bankName;
        c.bankMobile = bankMobile;
        c.protocolNo = "PN" + digits(14);
        c.boundSign = "1";
        c.province = q.get("provinceName");
        c.city = q.get("cityName");
        u.cards.add(c);
        flag(u, 2, '1');
        return null;
    }

    private Map<String, Object> cardJson(User u, Card c) {
        return m("id", c.id, "userId", u.userId, "bankCard", c.bankCard, "bankCode", c.bankCode, "bankName", c.bankName,
                "bankMobile", c.bankMobile, "protocolNo", c.protocolNo, "boundSign", c.boundSign, "payChannel", "fuiou",
                "fcd", "");
    }

    private Card boundCard(User u, String number) {
        String digits = number.replaceAll("\\D", "");
        for (Card c : u.cards) {
            if (!digits.isEmpty() && c.bankCard.equals(digits)) {
                return c;
            }
        }
        throw new Fail("请选择已绑定的银行卡");
    }

    private void checkOrderAllowed(User u) {
        if (!"5".equals(u.status)) {
            throw new Fail("4".equals(u.status) ? "资料审核中，请耐心等待" : "请先完成认证");
        }
        for (Order o : ordersOf(u)) {
            if (active(o)) {
                throw new Fail("您有未完成的回收订单");
            }
        }
    }

    private Order createOrder(User u, String productId, Card card, String redId) {
        checkOrderAllowed(u);
        Map<String, Object> p = product(u, productId);
        Order o = new Order();
        o.orderId = "R" + format("yyyyMMdd", now()) + String.format("%05d", nextOrderNo++);
        o.userId = u.userId;
        o.productId = productId;
        o.days = Integer.parseInt((String) p.get("days"));
        o.borrowAmt = num(p.get("assess"));
        o.arrivalAmt = round2(o.borrowAmt * 0.75);
        o.interest = num(p.get("interest"));
        o.serveAmt = num(p.get("service_fee"));
        o.managerAmt = num(p.get("management_fee"));
        if (!redId.isEmpty()) {
            Coupon c = null;
            for (Coupon x : u.coupons) {
                if (x.redId.equals(redId)) {
                    c = x;
                }
            }
            if (c == null || !"N".equals(c.status)) {
                throw new Fail("红包不可用");
            }
            c.status = "Y";
            o.redId = c.redId;
            o.redName = c.name;
            o.redAmount = Math.min(c.amount, o.serveAmt + o.interest);
        }
        o.bankCard = card.bankCard;
        o.bankName = card.bankName;
        o.bankCode = card.bankCode;
        o.protocolNo = card.protocolNo;
        o.orderDate = now();
        o.changedAt = o.orderDate;
        o.repayDate = startOfDay(o.orderDate) + o.days * DAY;
        orders.add(o);
        if (u.invitedBy != null && ordersOf(u).size() == 1) {
            for (Map<String, Object> inv : usersById.get(u.invitedBy).invites) {
                if (u.userId.equals(inv.get("to_user_id"))) {
                    inv.put("status", "已回收");
                    inv.put("project_amt", money(20));
                }
            }
        }
        refresh(u);
        return o;
    }

    private Order ownOrder(Req q) {
        for (Order o : ordersOf(q.user)) {
            if (o.orderId.equals(q.get("orderId"))) {
                return o;
            }
        }
        throw new Fail("订单不存在");
    }

    private static void redeemable(Order o) {
        if (!"5".equals(o.status) && !"13".equals(o.status)) {
            throw new Fail("当前订单不可赎回");
        }
    }

    private void startRedeem(Order o, String card) {
        o.repaidAmt = surplus(o);
        o.repayBankCard = card;
        o.status = "6";
        o.changedAt = now();
        refresh(usersById.get(o.userId));
    }

    private Map<String, Object> pendingDelay(Order o, String delayOrderId) {
        if (o.pendingDelay == null || !o.pendingDelay.get("delayOrderId").equals(delayOrderId)) {
            throw new Fail("展期申请不存在，请重新申请");
        }
        return o.pendingDelay;
    }

    private static Map<String, Object> publicDelay(Map<String, Object> d) {
        Map<String, Object> copy = new LinkedHashMap<>(d);
        copy.remove("newRepayDate");
        return copy;
    }

    private static String shouldPay(Map<String, Object> d) {
        return money(num(d.get("serveAmt")) + num(d.get("delayLateAmt")));
    }

    private Object redList(Req q) {
        String type = q.get("redType");
        String status = q.get("redStatus");
        Long from = parseDate(q.get("startDate"));
        Long to = parseDate(q.get("endDate"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = q.user.coupons.size() - 1; i >= 0; i--) {
            Coupon c = q.user.coupons.get(i);
            boolean usable = "N".equals(c.status);
            if ("0".equals(type) && !usable || "1".equals(type) && usable) {
                continue;
            }
            if (status.matches("[NYE]") && !status.equals(c.status)) {
                continue;
            }
            if (from != null && c.addTime < from || to != null && c.addTime >= to + DAY) {
                continue;
            }
            long left = Math.max(0, (c.expires - now() + DAY - 1) / DAY);
            list.add(m("id", c.redId, "redId", c.redId, "name", c.name, "enveName", c.name, "amount", (float) c.amount,
                    "redAmount", money(c.amount), "addTime", format("yyyy-MM-dd", c.addTime),
                    "expiredTime", format("yyyy-MM-dd", c.expires), "description", c.description,
                    "sourceType", c.sourceType, "status", c.status, "type", usable ? "0" : "1", "validDay", String.valueOf(left)));
        }
        return m("count", list.size(), "list", list);
    }

    private Object protocolPage(Req q, boolean delay) {
        User u = optionalUser(q);
        if (u == null) {
            throw new NoLogin();
        }
        Order o = null;
        for (Order x : ordersOf(u)) {
            if (x.orderId.equals(q.get("orderId"))) {
                o = x;
            }
        }
        StringBuilder b = new StringBuilder();
        b.append("<p>甲方（出售方）：").append(esc(u.realName)).append("，身份证号：").append(esc(maskId(u.idCard)))
                .append("，手机号：").append(esc(u.mobile)).append("</p><p>乙方（回收方）：手机回收服务平台</p>");
        if (delay) {
            Map<String, Object> d = null;
            if (o != null) {
                d = o.pendingDelay != null && o.pendingDelay.get("delayOrderId").equals(q.get("delayOrderId")) ? o.pendingDelay : null;
                for (Map<String, Object> x : o.delays) {
                    if (x.get("delayOrderId").equals(q.get("delayOrderId"))) {
                        d = x;
                    }
                }
            }
            if (d == null) {
                throw new Fail("展期申请不存在");
            }
            b.append("<p>原回收单号：").append(esc(o.orderId)).append("，展期单号：").append(esc((String) d.get("delayOrderId")))
                    .append("</p><p>原赎回日期：").append(d.get("repayDate")).append("，展期后赎回日期：").append(d.get("delayArriveDate"))
                    .append("</p><p>展期服务费：").append(d.get("serveAmt")).append("元，滞纳金：").append(d.get("delayLateAmt"))
                    .append("元。甲方支付上述费用后，赎回期限顺延至展期后赎回日期。</p>");
            return new Html(page("展期协议", b.toString()));
        }
        String device = q.get("iphoneName");
        if (o != null) {
            b.append("<p>回收单号：").append(esc(o.orderId)).append("，回收日期：").append(format("yyyy-MM-dd", o.orderDate))
                    .append("</p><p>回收金额：").append(money(o.borrowAmt)).append("元，到账金额：").append(money(o.arrivalAmt))
                    .append("元（预付款").append(money(o.borrowAmt / 2)).append("元+定金").append(money(o.borrowAmt / 4))
                    .append("元）</p><p>赎回期限：").append(o.days).append("天，赎回日期：").append(format("yyyy-MM-dd", o.repayDate))
                    .append("，赎回金额：").append(money(repayAmt(o))).append("元</p>");
        } else {
            Map<String, Object> p = products(u).get(0);
            b.append("<p>回收金额：").append(p.get("assess")).append("元，赎回期限：").append(p.get("days"))
                    .append("天，赎回金额：").append(p.get("total")).append("元</p>");
        }
        if (!device.isEmpty()) {
            b.append("<p>回收设备：").append(esc(device)).append("</p>");
        }
        b.append("<p>甲方将上述手机出售给乙方，乙方按约定支付回收款。甲方可在赎回日期前支付赎回金额赎回手机；")
                .append("逾期未赎回的，每日按回收金额的").append(money(penaltyRatePerDay * 100)).append("%计收违约金。</p>");
        return new Html(page("手机回收协议", b.toString()));
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    // =====================================================================================
    // state changes over time
    // =====================================================================================

    /** Applies what time has done to a user: review, payout, overdue, redemption; sets orderStatus. */
    private void refresh(User u) {
        long now = now();
        refreshCoupons(u);
        if ("4".equals(u.status) && reviewDelayMs >= 0 && now >= u.submittedAt + reviewDelayMs) {
            pass(u);
        }
        for (Order o : ordersOf(u)) {
            if ("4".equals(o.status) && loanDelayMs >= 0 && now >= o.changedAt + loanDelayMs) {
                o.status = "5";
                o.changedAt = now;
                message(u, "5", "回收单" + o.orderId + "已打款" + money(o.arrivalAmt) + "元，请于"
                        + format("yyyy-MM-dd", o.repayDate) + "前赎回。");
            }
            if ("5".equals(o.status) && overdueDays(o) > 0) {
                o.status = "13";
                o.changedAt = now;
                message(u, "8", "回收单" + o.orderId + "已超过赎回日期，请尽快赎回。");
            }
            if ("6".equals(o.status) && repayDelayMs >= 0 && now >= o.changedAt + repayDelayMs) {
                o.status = "8";
                o.changedAt = now;
                o.actualRepayDate = now;
                message(u, "7", "回收单" + o.orderId + "已赎回，赎回金额" + money(o.repaidAmt) + "元。");
            }
        }
    }

    private void pass(User u) {
        u.status = "5";
        message(u, "10", "您的资料已审核通过，现在可以回收手机了。");
    }

    private String orderStatusOf(User u) {
        for (Order o : ordersOf(u)) {
            if (active(o)) {
                return o.status;
            }
        }
        return "";
    }

    private static boolean active(Order o) {
        return "4".equals(o.status) || "5".equals(o.status) || "13".equals(o.status) || "6".equals(o.status);
    }

    private List<Order> ordersOf(User u) {
        List<Order> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (orders.get(i).userId.equals(u.userId)) {
                list.add(orders.get(i));
            }
        }
        return list;
    }

    private int overdueDays(Order o) {
        long end = o.status.equals("8") ? o.actualRepayDate : now();
        long days = (startOfDay(end) - o.repayDate) / DAY;
        return (int) Math.max(0, days);
    }

    private double penalty(Order o) {
        return "13".equals(o.status) ? round2(o.borrowAmt * penaltyRatePerDay * overdueDays(o)) : 0;
    }

    private double unpaidPenalty(Order o) {
        return Math.max(0, round2(penalty(o) - o.expirePaid));
    }

    private static double repayAmt(Order o) {
        return round2(o.borrowAmt + o.interest + o.serveAmt + o.managerAmt - o.redAmount);
    }

    private double surplus(Order o) {
        return "8".equals(o.status) ? 0 : round2(repayAmt(o) + unpaidPenalty(o));
    }

    private static String showStatus(String status) {
        switch (status) {
            case "4": return "H";
            case "5":
            case "13": return "C";
            case "6": return "G";
            case "8": return "D";
            default: return "F";
        }
    }

    // =====================================================================================
    // JSON views
    // =====================================================================================

    private Map<String, Object> userJson(User u) {
        int unread = 0;
        for (Msg msg : u.messages) {
            if ("N".equals(msg.status)) {
                unread++;
            }
        }
        return m("id", u.userId, "userId", u.userId, "mobile", u.mobile, "realName", u.realName, "idCard", u.idCard,
                "status", u.status, "creditStatus", u.creditStatus, "headImg", u.headImg, "msgUnreadCount", unread,
                "orderStatus", orderStatusOf(u));
    }

    private Map<String, Object> orderJson(Order o) {
        User u = usersById.get(o.userId);
        double fees = o.interest + o.serveAmt + o.managerAmt;
        long surplusDays = Math.max(0, (o.repayDate - startOfDay(now())) / DAY);
        boolean done = "8".equals(o.status);
        return m("id", o.orderId, "orderId", o.orderId, "orginOrderId", o.orginOrderId, "productId", o.productId,
                "status", o.status, "showStatus", showStatus(o.status), "isCc", unpaidPenalty(o) > 0 ? "Y" : "N",
                "orderDate", format("yyyy-MM-dd HH:mm:ss", o.orderDate), "repayDate", format("yyyy-MM-dd", o.repayDate),
                "actualRepayDate", done ? format("yyyy-MM-dd HH:mm:ss", o.actualRepayDate) : "",
                "days", o.days, "borrowAmt", money(o.borrowAmt), "reviewAmt", money(o.borrowAmt),
                "arrivalAmt", money(o.arrivalAmt), "interest", money(o.interest), "serveAmt", money(o.serveAmt),
                "managerAmt", money(o.managerAmt), "serveAmtALL", money(fees), "repayAmt", money(repayAmt(o)),
                "expireDays", overdueDays(o), "expireAmt", money(penalty(o)), "surplusExpireAmt", money(unpaidPenalty(o)),
                "surplusRepayAmt", money(surplus(o)), "surplusBorrowAmt", money(done ? 0 : o.borrowAmt),
                "surplusDays", (int) (done ? 0 : surplusDays),
                "couponId", o.redId, "redId", o.redId, "redName", o.redName, "redAmount", money(o.redAmount),
                "bankCard", o.bankCard, "bankName", o.bankName, "realName", u.realName, "idCard", u.idCard,
                "mobile", u.mobile,
                "protocolUrl", baseUrl() + "protocol/getProtocolHtml?orderId=" + o.orderId + "&protocolType=1");
    }

    private static Map<String, Object> page(List<Map<String, Object>> all, String pageNo, String pageSize) {
        int no = Math.max(1, (int) num(pageNo.isEmpty() ? "1" : pageNo));
        int size = Math.max(1, (int) num(pageSize.isEmpty() ? "10" : pageSize));
        int from = Math.min(all.size(), (no - 1) * size);
        int to = Math.min(all.size(), from + size);
        return m("count", all.size(), "list", new ArrayList<>(all.subList(from, to)));
    }

    // =====================================================================================
    // helpers
    // =====================================================================================

    private long now() {
        return System.currentTimeMillis() + clockOffsetMs;
    }

    private String newSession(User u) {
        String token = digits(8) + Long.toHexString(rnd.nextLong() & Long.MAX_VALUE) + Long.toHexString(now());
        sessions.put(token, u.userId);
        return token;
    }

    private String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(rnd.nextInt(10));
        }
        return b.toString();
    }

    private String inviteCode() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                b.append(chars.charAt(rnd.nextInt(chars.length())));
            }
            boolean taken = false;
            for (User u : usersByPhone.values()) {
                taken |= u.inviteCode.equals(b.toString());
            }
            if (!taken) {
                return b.toString();
            }
        }
    }

    private static String mobile(String value) {
        if (value.isEmpty()) {
            throw new Fail("请输入手机号码");
        }
        if (!value.matches("1[3-9]\\d{9}")) {
            throw new Fail("请输入正确的手机号码");
        }
        return value;
    }

    private void sendSms(String mobile) {
        String code = digits(6);
        smsCodes.put(mobile, new Code(code, now() + 5 * MINUTE));
        System.out.println("SMS to " + mobile + ": " + code);
    }

    private void checkSms(String mobile, String code) {
        if (code.isEmpty()) {
            throw new Fail("请输入验证码");
        }
        Code c = smsCodes.get(mobile);
        if (c == null) {
            throw new Fail("请先获取验证码");
        }
        if (now() > c.expires) {
            smsCodes.remove(mobile);
            throw new Fail("验证码已过期，请重新获取");
        }
        if (!c.code.equals(code)) {
            if (++c.fails >= 5) {
                smsCodes.remove(mobile);
            }
            throw new Fail("验证码错误");
        }
        smsCodes.remove(mobile);
    }

    private void checkCaptcha(String mobile, String answer) {
        if (answer.isEmpty()) {
            throw new Fail("请输入图形验证码");
        }
        Code c = captchas.get(mobile);
        if (c == null || now() > c.expires) {
            captchas.remove(mobile);
            throw new Fail("图形验证码已失效，请刷新");
        }
        if (!c.code.equals(answer)) {
            if (++c.fails >= 5) {
                captchas.remove(mobile);
            }
            throw new Fail("图形验证码错误");
        }
        captchas.remove(mobile);
    }

    private void message(User u, String type, String html) {
        Msg msg = new Msg();
        msg.msgNo = nextMsgNo++;
        msg.msgType = type;
        msg.msgContent = html;
        msg.time = now();
        u.messages.add(msg);
    }

    private void coupon(User u, String name, double amount, int validDays, String description, String source) {
        Coupon c = new Coupon();
        c.redId = "H" + (nextCouponNo++);
        c.name = name;
        c.amount = amount;
        c.description = description;
        c.sourceType = source;
        c.addTime = now();
        c.expires = startOfDay(now()) + (validDays + 1) * DAY - 1;
        u.coupons.add(c);
    }

    private void refreshCoupons(User u) {
        for (Coupon c : u.coupons) {
            if ("N".equals(c.status) && now() > c.expires) {
                c.status = "E";
            }
        }
    }

    private double inviteTotal(User u) {
        double total = 0;
        for (Map<String, Object> inv : u.invites) {
            total += num(inv.get("project_amt"));
        }
        return round2(total);
    }

    private static double drawn(User u) {
        double total = 0;
        for (Map<String, Object> d : u.draws) {
            total += num(d.get("amount"));
        }
        return round2(total);
    }

    private static void flag(User u, int index, char value) {
        char[] flags = u.creditStatus.toCharArray();
        flags[index] = value;
        u.creditStatus = new String(flags);
    }

    private static boolean flagSet(User u, int index) {
        return u.creditStatus.length() > index && u.creditStatus.charAt(index) == '1';
    }

    private static void require(Req q, String key, String message) {
        if (q.get(key).isEmpty()) {
            throw new Fail(message);
        }
    }

    /** Width and height of a Base64 image (a "data:...," prefix and line breaks are allowed), or null. */
    private static int[] imageSize(String base64) {
        if (base64 == null || base64.isEmpty()) {
            return null;
        }
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(base64.substring(base64.indexOf(',') + 1));
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
            return img == null ? null : new int[]{img.getWidth(), img.getHeight()};
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    private static boolean isImage(String base64) {
        return imageSize(base64) != null;
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** GB 11643 check: 17 digits, then the check character. */
    private static boolean validIdCard(String id) {
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    private static String mask(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    private static String maskId(String id) {
        return id.length() > 8 ? id.substring(0, 4) + "**********" + id.substring(id.length() - 4) : id;
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static double num(Object value) {
        try {
            return value == null ? 0 : Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String format(String pattern, long time) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ROOT);
        f.setTimeZone(ZONE);
        return f.format(new Date(time));
    }

    private static long startOfDay(long time) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            f.setTimeZone(ZONE);
            return f.parse(f.format(new Date(time))).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Long parseDate(String s) {
        if (!s.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return null;
        }
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            f.setTimeZone(ZONE);
            return f.parse(s).getTime();
        } catch (ParseException e) {
            return null;
        }
    }

    /** A map of alternating keys and values, in order. */
    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }
}
