// A small working replacement of the app's API server, for running and testing the app on this machine.
// It keeps its data in memory, seeded from seed.json beside this file, and answers the form POSTs the app's
// screens send (fields token, platform, bundle, version, data) with {"status":1|0,"result":..,"data":..}.
// It also serves plain placeholder images (/img/placeholder/<colour>.png), the pictures users upload
// (/upload/<n>.jpg) and the web pages its slots, articles and agency links name (/page/<name>.html).
// The SMS gateway is outside: a code "sent" is written to the log (System.out).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class ApiServer implements HttpHandler {

    /** Keys whose values, when they start with "/", are paths on this server and go out as absolute URLs. */
    private static final Set<String> URL_KEYS = new HashSet<>(Arrays.asList("img", "logo", "url", "content", "zhuan_img", "user_img"));
    /** Profile keys a user may change through /user/update. */
    private static final List<String> PROFILE = Arrays.asList("username", "email", "birthday", "sex", "province", "city", "area", "address", "abst", "realname");
    private static final Map<String, Integer> COLOURS = new HashMap<>();

    static {
        String[] names = {"red", "orange", "yellow", "green", "teal", "blue", "purple", "pink", "gray"};
        int[] rgb = {0xE5534B, 0xF0883E, 0xE3B341, 0x57AB5A, 0x39C5BB, 0x4A90E2, 0x8E6CEF, 0xEC6CB9, 0x9AA4AF};
        for (int i = 0; i < names.length; i++) COLOURS.put(names[i], rgb[i]);
    }

    private HttpServer http;
    private String base;
    private JsonObject db;
    /** tele -> {code, tele_token, expiry millis} of the last code sent to that number. */
    private final Map<String, String[]> sms = new HashMap<>();
    private final List<byte[]> uploads = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    /** The message of the reply being built (replies are built one at a time, under the server's lock). */
    private String result;

    /** A refusal: status 0 with a message the user can read, and optional data. */
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final JsonElement data;

        Fail(String message) {
            this(message, new JsonPrimitive(""));
        }

        Fail(String message, JsonElement data) {
            super(message);
            this.data = data;
        }
    }

    /** Binds 127.0.0.1:port (0 picks a free port), loads a fresh copy of the seed and starts serving. */
    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer();
        InputStream in = ApiServer.class.getResourceAsStream("seed.json");
        if (in == null) throw new IOException("server/seed.json is not on the class path");
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            s.db = JsonParser.parseReader(r).getAsJsonObject();
        }
        for (JsonObject z : s.rows("zhuan")) {
            for (String k : new String[]{"status", "apply_status"}) if (!z.has(k)) z.addProperty(k, "1");
            for (String k : new String[]{"is_hots", "is_new", "hits", "shares"}) if (!z.has(k)) z.addProperty(k, "0");
            if (!z.has("add_time")) z.addProperty("add_time", now());
            if (!z.has("img_list")) z.add("img_list", new JsonArray());
        }
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.base = "http://127.0.0.1:" + s.http.getAddress().getPort();
        s.http.createContext("/", s);
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("API server listening on " + s.base);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/img/placeholder/") || path.startsWith("/upload/")) {
                byte[] img = image(path);
                send(ex, img == null ? 404 : 200, path.endsWith(".png") ? "image/png" : "image/jpeg", img == null ? new byte[0] : img);
                return;
            }
            if (path.startsWith("/page/")) {
                JsonElement html;
                synchronized (this) {
                    html = db.getAsJsonObject("pages").get(path);
                }
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8", html == null ? new byte[0]
                        : ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + html.getAsString() + "</body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            JsonElement data;
            int status = 1, code = 200;
            synchronized (this) {
                result = "操作成功";
                try {
                    Map<String, String> form = form(body);
                    String text = form.get("data");
                    JsonElement parsed = text == null || text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text);
                    data = call(path, me(form.get("token")), parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject());
                    if (data == null) {
                        code = 404;
                        throw new Fail("接口不存在");
                    }
                } catch (Fail f) {
                    status = 0;
                    result = f.getMessage();
                    data = f.data;
                } catch (JsonParseException e) {
                    status = 0;
                    result = "请求数据格式错误";
                    data = new JsonPrimitive("");
                }
                data = absolute(data.deepCopy());
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("status", status);
            reply.addProperty("result", result);
            reply.add("data", data);
            send(ex, code, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", "{\"status\":0,\"result\":\"服务器错误\",\"data\":\"\"}".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Answers one API call; null for a path this server does not serve. */
    private JsonElement call(String path, JsonObject me, JsonObject d) {
        switch (path) {
            case "/article/lists":
                return db.get("articles");
            case "/city/lists":
                return page(children("cities", or(s(d, "pid"), "0")), d, null);
            case "/zhuan/cate_lists":
                return page(children("zhuan_cates", or(s(d, "pid"), "0")), d, null);
            case "/public/settings": {
                JsonObject r = new JsonObject();
                for (String k : new String[]{"is_android_review", "is_ios_review", "min_price", "score_apply_fee", "score_step"})
                    r.addProperty(k, setting(k));
                return r;
            }
            case "/index/get": {
                JsonObject r = slots("home");
                r.add("cate_list", toArray(children("zhuan_cates", "1")));
                r.add("list", zhuanPage(json("pid", "1"), me).get("list"));
                r.addProperty("logo", setting("logo"));
                r.addProperty("msg", me == null ? "0" : s(userOut(me, true), "msg_count"));
                return r;
            }
            case "/local/get": {
                JsonObject r = slots("local");
                r.add("cate_list", toArray(children("zhuan_cates", "2")));
                r.addProperty("city", me != null && !s(me, "city").isEmpty() ? s(me, "city") : setting("default_city"));
                r.add("list", zhuanPage(json("pid", "2"), me).get("list"));
                return r;
            }
            case "/zhuan/zhuan_lists":
                return zhuanPage(d, me);
            case "/zhuan/lists": {
                JsonObject c = find("zhuan_cates", s(d, "cate_id"));
                String pid = c == null ? "" : s(c, "pid").equals("0") ? s(c, "id") : s(c, "pid");
                JsonObject r = zhuanPage(d, me), slot = slots("cate" + pid);
                r.add("ad_list1", slot.has("ad_list1") ? slot.get("ad_list1") : new JsonArray());
                r.add("ad_list2", slot.has("ad_list2") ? slot.get("ad_list2") : new JsonArray());
                r.add("cate_lists", toArray(pid.isEmpty() ? new ArrayList<>() : children("zhuan_cates", pid)));
                r.addProperty("pid", pid);
                return r;
            }
            case "/zhuan/index": {
                JsonObject z = visible(s(d, "id"), me);
                z.addProperty("hits", String.valueOf(num(s(z, "hits")) + 1));
                JsonObject r = new JsonObject();
                r.add("info", zhuanOut(z));
                r.addProperty("share_uid", me == null ? "" : s(me, "id"));
                return r;
            }
            case "/zhuan/detail":
                return zhuanOut(visible(s(d, "id"), need(me)));
            case "/zhuan/zhuan_share": {
                JsonObject z = visible(s(d, "zhuan_id"), me);
                JsonObject sharer = me != null ? me : find("users", s(d, "share_uid"));
                String sid = sharer == null ? "0" : s(sharer, "id");
                z.addProperty("shares", String.valueOf(num(s(z, "shares")) + 1));
                add("zhuan_view", json("zhuan_id", s(z, "id"), "uid", sid, "share_uid", sid, "is_share", "1", "share_hits", "0", "add_time", now()));
                result = "分享成功";
                return new JsonPrimitive("");
            }
            case "/zhuan/zhuan_hits": {
                String zid = own(need(me), s(d, "zhuan_id")).get("id").getAsString();
                return page(newest(filter("zhuan_view", v -> s(v, "zhuan_id").equals(zid))), d, this::viewOut);
            }
            case "/zhuan/add": {
                JsonObject in = obj(d, "zhuan"), u = need(me);
                JsonObject z = json("uid", s(u, "id"), "city", s(u, "city"), "city_id", s(u, "city_id"), "status", "1", "apply_status", "1",
                        "is_hots", "0", "is_new", "1", "hits", "0", "shares", "0", "add_time", now(), "update_time", now());
                z.add("img_list", new JsonArray());
                editZhuan(z, in, true);
                if (s(z, "img").isEmpty()) throw new Fail("请选择广告封面");
                add("zhuan", z);
                result = "发布成功";
                return new JsonPrimitive(s(z, "id"));
            }
            case "/zhuan/edit": {
                JsonObject in = obj(d, "zhuan"), z = own(need(me), s(in, "id"));
                editZhuan(z, in, false);
                z.addProperty("update_time", now());
                result = "编辑成功";
                return zhuanOut(z);
            }
            case "/zhuan_img/add": {
                JsonObject z = own(need(me), s(d, "zhuan_id"));
                int id = 0;
                for (JsonObject o : rows("zhuan"))
                    for (JsonElement i : o.getAsJsonArray("img_list")) id = Math.max(id, num(s(i.getAsJsonObject(), "id")));
                JsonObject img = json("id", String.valueOf(id + 1), "zhuan_id", s(z, "id"), "img", upload(s(d, "img")), "add_time", now());
                z.getAsJsonArray("img_list").add(img);
                return img;
            }
            case "/zhuan/change_zhuan_status": {
                JsonObject z = own(need(me), s(d, "zhuan_id"));
                String a = s(d, "apply_status");
                if (!a.equals("0") && !a.equals("1")) throw new Fail("参数错误");
                z.addProperty("apply_status", a);
                z.addProperty("update_time", now());
                result = a.equals("1") ? "上架成功" : "下架成功";
                return new JsonPrimitive(a);
            }
            case "/user/exist": {
                String tele = tele(d);
                boolean taken = find("users", "tele", tele) != null;
                result = taken ? "该手机号已注册" : "该手机号未注册";
                return new JsonPrimitive(taken ? "1" : "0");
            }
            case "/sms/send_verify_code": {
                String tele = tele(d), code = String.format("%06d", random.nextInt(1000000)), token = hex(16);
                sms.put(tele, new String[]{code, token, String.valueOf(System.currentTimeMillis() + 10 * 60 * 1000)});
                System.out.println("SMS to " + tele + ": code " + code);
                result = "验证码已发送";
                return json("tele_token", token);
            }
            case "/user/register": {
                String tele = tele(d), password = s(d, "password"), invite = s(d, "invite_code").trim();
                checkCode(tele, d);
                if (find("users", "tele", tele) != null) throw new Fail("该手机号已注册，请直接登录");
                if (password.isEmpty()) throw new Fail("请输入密码");
                JsonObject city = find("cities", s(d, "c_id")), province = city == null ? null : find("cities", s(city, "pid"));
                if (!s(d, "c_id").isEmpty() && province == null) throw new Fail("请选择城市");
                JsonObject inviter = invite.isEmpty() ? null : find("users", "invite_code", invite.toUpperCase());
                if (!invite.isEmpty() && inviter == null) throw new Fail("邀请码不存在");
                String code;
                do {
                    code = "";
                    for (int i = 0; i < 6; i++) code += "ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32));
                } while (find("users", "invite_code", code) != null);
                JsonObject u = json("tele", tele, "username", or(s(d, "username").trim(), tele), "password", password, "token", hex(16),
                        "img", "", "sex", "", "birthday", "", "email", "", "area", "", "address", "", "abst", "", "realname", "",
                        "province", province == null ? "" : s(province, "name"), "province_id", province == null ? "" : s(province, "id"),
                        "city", city == null ? "" : s(city, "name"), "city_id", city == null ? "" : s(city, "id"),
                        "invite_code", code, "invite_uid", inviter == null ? "0" : s(inviter, "id"), "score", "0", "coin", "0.00",
                        "status", "1", "reg_time", now(), "last_time", now());
                add("users", u);
                sms.remove(tele);
                result = "注册成功";
                return userOut(u, true);
            }
            case "/user/login": {
                String account = s(d, "tele").trim();
                JsonObject u = find("users", "tele", account);
                if (u == null) u = find("users", "username", account);
                if (account.isEmpty() || u == null || !s(u, "password").equals(s(d, "password"))) throw new Fail("账号或密码错误");
                u.addProperty("token", hex(16));
                u.addProperty("last_time", now());
                result = "登录成功";
                return userOut(u, true);
            }
            case "/user/resetPassword": {
                JsonObject u;
                if (s(d, "type").equals("2")) {
                    u = need(me);
                    if (!s(d, "tele").equals(s(u, "tele")) || !s(u, "password").equals(s(d, "oldpassword"))) throw new Fail("原密码错误");
                } else {
                    String tele = tele(d);
                    u = find("users", "tele", tele);
                    if (u == null) throw new Fail("该手机号未注册");
                    checkCode(tele, d);
                    sms.remove(tele);
                }
                if (s(d, "newpassword").isEmpty()) throw new Fail("请输入新密码");
                u.addProperty("password", s(d, "newpassword"));
                result = "密码修改成功";
                return new JsonPrimitive("");
            }
            case "/user/get":
                return userOut(need(me), true);
            case "/user/update": {
                JsonObject u = need(me), in = obj(d, "user");
                if (in.has("username") && s(in, "username").trim().isEmpty()) throw new Fail("用户名不能为空");
                for (String k : PROFILE) if (in.has(k)) u.addProperty(k, s(in, k).trim());
                result = "保存成功";
                return userOut(u, true);
            }
            case "/user/avatar": {
                JsonObject u = need(me);
                u.addProperty("img", upload(s(d, "file")));
                result = "头像已更新";
                return new JsonPrimitive(base + s(u, "img"));
            }
            case "/user/index": {
                JsonObject r = new JsonObject();
                r.add("daili_url", db.get("daili_url"));
                r.add("info", me == null ? new JsonObject() : userOut(me, true));
                return r;
            }
            case "/user/invite": {
                String code = s(need(me), "invite_code");
                return json("invite_code", code, "url", setting("invite_url").replace("{invite_code}", code));
            }
            case "/user/fans": {
                String uid = s(need(me), "id");
                return page(newest(filter("users", u -> s(u, "invite_uid").equals(uid))), d, u -> userOut(u, false));
            }
            case "/message/lists": {
                String uid = s(need(me), "id");
                JsonObject r = page(newest(filter("messages", m -> s(m, "to_uid").equals(uid))), d, this::messageOut);
                for (JsonElement m : r.getAsJsonArray("list")) find("messages", s(m.getAsJsonObject(), "id")).addProperty("is_read", "1");
                return r;
            }
            case "/user/income": {
                String uid = s(need(me), "id");
                List<JsonObject> logs = newest(filter("score_logs", l -> s(l, "uid").equals(uid)));
                JsonObject r = page(logs, d, null);
                r.addProperty("scores", sum(logs, "score"));
                return r;
            }
            case "/user/zhuan_view": {
                String uid = s(need(me), "id");
                List<JsonObject> views = newest(filter("zhuan_view", v -> s(v, "share_uid").equals(uid)));
                JsonObject r = page(views, d, this::viewOut);
                r.addProperty("hits_count", sum(views, "share_hits"));
                r.addProperty("zhuan_count", String.valueOf(views.stream().map(v -> s(v, "zhuan_id")).distinct().count()));
                return r;
            }
            case "/user/wallet": {
                JsonObject u = need(me);
                List<JsonObject> applies = newest(filter("user_apply", a -> s(a, "uid").equals(s(u, "id"))));
                JsonObject r = page(applies, d, null);
                r.addProperty("apply_score", sum(applies.stream().filter(a -> s(a, "status").equals("0")).collect(Collectors.toList()), "score"));
                // No points: an empty score, which the app reads as nothing to exchange.
                r.addProperty("score", num(s(u, "score")) > 0 ? s(u, "score") : "");
                r.addProperty("score_apply_min", setting("score_apply_min"));
                r.addProperty("score_apply_max", setting("score_apply_max"));
                r.addProperty("status", s(u, "realname").isEmpty() ? "-1" : "1");
                r.add("user", userOut(u, true));
                return r;
            }
            case "/user/user_apply_add": {
                JsonObject u = need(me);
                if (s(u, "realname").isEmpty()) throw new Fail("请先设置真实姓名", json("type", "1"));
                int score = num(s(d, "score")), step = num(setting("score_step")), have = num(s(u, "score"));
                if (score <= 0) throw new Fail("请输入要兑换的积分", json("type", "0"));
                if (step > 0 && score % step != 0) throw new Fail("兑换积分为" + step + "的倍数", json("type", "0"));
                if (score < num(setting("score_apply_min"))) throw new Fail("单次最少兑换" + setting("score_apply_min") + "积分", json("type", "0"));
                if (score > num(setting("score_apply_max"))) throw new Fail("单次最多兑换" + setting("score_apply_max") + "积分", json("type", "0"));
                if (score > have) throw new Fail("积分不足", json("type", "0"));
                u.addProperty("score", String.valueOf(have - score));
                add("user_apply", json("uid", s(u, "id"), "uname", s(u, "username"), "realname", s(u, "realname"), "tele", s(u, "tele"),
                        "score", String.valueOf(score), "fee", setting("score_apply_fee"), "status", "0", "pay_status", "0",
                        "pay_method", "weixin", "pay_account", s(d, "openid"), "apply_sn", serial(),
                        "remark", "积分兑换 " + score + "积分（审核中）", "add_time", now()));
                result = "兑换申请已提交，请等待审核";
                return json("type", "0");
            }
            case "/user_pays/lists": {
                JsonObject u = need(me);
                JsonObject r = page(newest(filter("user_pays", p -> s(p, "uid").equals(s(u, "id")) && s(p, "pays_status").equals("1"))), d, null);
                r.addProperty("coin", or(s(u, "coin"), "0.00"));
                return r;
            }
            case "/pays/pay": {
                JsonObject u = need(me);
                String pays = s(d, "pays");
                if (!pays.equals("1") && !pays.equals("2")) throw new Fail("请选择支付方式");
                BigDecimal amount;
                try {
                    amount = new BigDecimal(s(d, "prices").trim()).setScale(2, RoundingMode.HALF_UP);
                } catch (NumberFormatException e) {
                    amount = BigDecimal.ZERO;
                }
                if (amount.signum() <= 0) throw new Fail("请输入正确的充值金额");
                String price = amount.toPlainString(), sn = serial(), remark = pays.equals("1") ? "微信充值" : "支付宝充值";
                // An unpaid order: the coin is credited only on a payment notice, which cannot arrive here.
                add("user_pays", json("uid", s(u, "id"), "uname", s(u, "username"), "pays", pays, "prices", price, "coin", price, "type", "1",
                        "pays_sn", sn, "pays_status", "0", "status", "0", "remark", remark, "add_time", now()));
                // The prepayid is built from the local serial; WeChat Pay issues a prepay id only
                // from its own order call, so this id names no order WeChat knows.
                JsonObject wx = json("appid", setting("wx_appid"), "noncestr", hex(16), "package", "Sign=WXPay",
                        "partnerid", setting("wx_partnerid"), "prepayid", "wx" + sn, "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                String signstr = "appid=" + s(wx, "appid") + "&noncestr=" + s(wx, "noncestr") + "&package=Sign=WXPay&partnerid=" + s(wx, "partnerid")
                        + "&prepayid=" + s(wx, "prepayid") + "&timestamp=" + s(wx, "timestamp");
                wx.addProperty("signstr", signstr);
                // WeChat Pay's app sign is the uppercase MD5 of these fields in key order followed
                // by &key= and the merchant's API key; this sign covers the fields alone, with no
                // key appended.
                wx.addProperty("sign", md5(signstr).toUpperCase());
                JsonObject r = json("pays", pays, "iap_result", "");
                // An Alipay app orderString also carries method, charset, sign_type, timestamp,
                // version and a sign, with out_trade_no and total_amount inside biz_content; this
                // one holds four plain fields and no sign.
                r.add("ali_pay_result", json("orderString", "app_id=" + setting("ali_app_id") + "&out_trade_no=" + sn
                        + "&total_amount=" + price + "&subject=" + remark));
                r.add("wx_pay_result", wx);
                result = "订单已创建";
                return r;
            }
            default:
                return null;
        }
    }

    // ---- users, codes, ads

    private JsonObject me(String token) {
        return token == null || token.isEmpty() ? null : find("users", "token", token);
    }

    private static JsonObject need(JsonObject me) {
        if (me == null) throw new Fail("请先登录");
        return me;
    }

    private static String tele(JsonObject d) {
        String tele = s(d, "tele").trim();
        if (!tele.matches("1\\d{10}")) throw new Fail("请输入正确的手机号码");
        return tele;
    }

    /** The code the client sends back is the MD5 of the code the user typed; it must match the one sent by SMS, with its tele_token. */
    private void checkCode(String tele, JsonObject d) {
        String[] sent = sms.get(tele);
        if (sent == null || Long.parseLong(sent[2]) < System.currentTimeMillis()
                || !md5(sent[0]).equalsIgnoreCase(s(d, "code")) || !sent[1].equals(s(d, "tele_token"))) {
            throw new Fail("验证码错误或已过期，请重新获取");
        }
    }

    /** The whole user for its owner (with token, without password), or a short public card for others. */
    private JsonObject userOut(JsonObject u, boolean self) {
        String id = s(u, "id");
        if (!self) return json("id", id, "username", s(u, "username"), "img", s(u, "img"), "sex", s(u, "sex"), "city", s(u, "city"), "reg_time", s(u, "reg_time"));
        JsonObject o = u.deepCopy();
        o.remove("password");
        o.addProperty("fans_count", String.valueOf(filter("users", f -> s(f, "invite_uid").equals(id)).size()));
        o.addProperty("msg_count", String.valueOf(filter("messages", m -> s(m, "to_uid").equals(id) && s(m, "is_read").equals("0")).size()));
        o.addProperty("sr", sum(filter("score_logs", l -> s(l, "uid").equals(id)), "score"));
        return o;
    }

    private JsonObject messageOut(JsonObject m) {
        JsonObject from = find("users", s(m, "from_uid")), to = find("users", s(m, "to_uid"));
        m.addProperty("from_uname", from == null ? "系统消息" : s(from, "username"));
        m.addProperty("to_uname", to == null ? "" : s(to, "username"));
        return m;
    }

    /** Public ads are approved (status 1) and online (apply_status 1). */
    private static boolean isPublic(JsonObject z) {
        return s(z, "status").equals("1") && s(z, "apply_status").equals("1");
    }

    /** The root category (1 = home feed, 2 = local services) of an ad; an ad without a category is a home ad. */
    private String root(JsonObject z) {
        JsonObject c = find("zhuan_cates", s(z, "cate_id"));
        return c == null ? "1" : s(c, "pid").equals("0") ? s(c, "id") : s(c, "pid");
    }

    private JsonObject visible(String id, JsonObject me) {
        JsonObject z = find("zhuan", id);
        if (z == null || !isPublic(z) && (me == null || !s(z, "uid").equals(s(me, "id")))) throw new Fail("广告不存在或已下架");
        return z;
    }

    private JsonObject own(JsonObject me, String id) {
        JsonObject z = find("zhuan", id);
        if (z == null || !s(z, "uid").equals(s(me, "id"))) throw new Fail("广告不存在");
        return z;
    }

    /** Filters by owner (uid: all of one's own ads, else another's public ones), root (pid), cate_id and keywords; newest first. */
    private JsonObject zhuanPage(JsonObject d, JsonObject me) {
        String uid = s(d, "uid"), pid = s(d, "pid"), cate = s(d, "cate_id"), kw = s(d, "keywords").trim().toLowerCase();
        boolean mine = !uid.isEmpty() && me != null && uid.equals(s(me, "id"));
        return page(newest(filter("zhuan", z -> (mine || isPublic(z)) && (uid.isEmpty() || s(z, "uid").equals(uid))
                && (pid.isEmpty() || root(z).equals(pid))
                && (cate.isEmpty() || s(z, "cate_id").equals(cate) || root(z).equals(cate))
                && (kw.isEmpty() || s(z, "title").toLowerCase().contains(kw)))), d, this::zhuanOut);
    }

    private JsonObject zhuanOut(JsonObject z) {
        JsonObject o = z.deepCopy(), c = find("zhuan_cates", s(z, "cate_id")), u = find("users", s(z, "uid"));
        o.addProperty("cate_name", c == null ? "" : s(c, "name"));
        o.addProperty("uname", u == null ? "" : s(u, "username"));
        return o;
    }

    private JsonObject viewOut(JsonObject v) {
        JsonObject z = find("zhuan", s(v, "zhuan_id")), u = find("users", s(v, "uid")), sharer = find("users", s(v, "share_uid"));
        v.addProperty("zhuan_title", z == null ? "" : s(z, "title"));
        v.addProperty("zhuan_img", z == null ? "" : s(z, "img"));
        v.addProperty("uname", u == null ? "游客" : s(u, "username"));
        v.addProperty("user_img", u == null ? "" : s(u, "img"));
        v.addProperty("share_uname", sharer == null ? "游客" : s(sharer, "username"));
        return v;
    }

    /** Sets the fields sent, once all are valid; a new cover (a full edit) replaces the pictures, which the app then uploads again. */
    private void editZhuan(JsonObject z, JsonObject in, boolean adding) {
        JsonObject set = new JsonObject();
        if (in.has("title") || adding) {
            if (s(in, "title").trim().isEmpty()) throw new Fail("请输入广告名称");
            set.addProperty("title", s(in, "title").trim());
        }
        if (in.has("cate_id") || adding) {
            JsonObject c = find("zhuan_cates", s(in, "cate_id"));
            if (!s(in, "cate_id").isEmpty() && (c == null || s(c, "pid").equals("0"))) throw new Fail("请选择广告分类");
            set.addProperty("cate_id", s(in, "cate_id"));
        }
        for (String k : new String[]{"price", "total"}) {
            if (!in.has(k) && !adding) continue;
            BigDecimal v;
            try {
                v = new BigDecimal(s(in, k).trim());
            } catch (NumberFormatException e) {
                throw new Fail(k.equals("price") ? "请输入广告价格" : "请输入广告总价");
            }
            if (k.equals("price") && v.compareTo(new BigDecimal(setting("min_price"))) < 0) throw new Fail("广告单价不得低于" + setting("min_price"));
            if (k.equals("total") && v.signum() <= 0) throw new Fail("请输入广告总价");
            set.addProperty(k, v.setScale(2, RoundingMode.HALF_UP).toPlainString());
        }
        if (in.has("info") || adding) {
            if (s(in, "info").trim().isEmpty()) throw new Fail("请输入广告描述");
            set.addProperty("info", s(in, "info"));
        }
        if (!s(in, "img").isEmpty()) {
            set.addProperty("img", upload(s(in, "img")));
            set.add("img_list", new JsonArray());
        }
        for (Map.Entry<String, JsonElement> e : set.entrySet()) z.add(e.getKey(), e.getValue());
    }

    // ---- data helpers

    private List<JsonObject> rows(String table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(table)) list.add(e.getAsJsonObject());
        return list;
    }

    private List<JsonObject> filter(String table, Predicate<JsonObject> p) {
        return rows(table).stream().filter(p).collect(Collectors.toList());
    }

    private List<JsonObject> children(String table, String pid) {
        return filter(table, r -> s(r, "pid").equals(pid));
    }

    private static List<JsonObject> newest(List<JsonObject> list) {
        Collections.reverse(list);
        return list;
    }

    private JsonObject find(String table, String id) {
        return find(table, "id", id);
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonObject r : rows(table)) if (!value.isEmpty() && s(r, key).equals(value)) return r;
        return null;
    }

    private JsonObject add(String table, JsonObject row) {
        int id = 0;
        for (JsonObject r : rows(table)) id = Math.max(id, num(s(r, "id")));
        row.addProperty("id", String.valueOf(id + 1));
        db.getAsJsonArray(table).add(row);
        return row;
    }

    private String setting(String key) {
        return s(db.getAsJsonObject("settings"), key);
    }

    private JsonObject slots(String name) {
        JsonObject slots = db.getAsJsonObject("slots");
        return slots.has(name) ? slots.getAsJsonObject(name).deepCopy() : new JsonObject();
    }

    /** One page: pageParams page/perPage (strings, default 1 and 10), pageInfo as integer strings, page clamped to 1..totalPage; past it, no rows. */
    private static JsonObject page(List<JsonObject> rows, JsonObject d, Function<JsonObject, JsonObject> out) {
        JsonObject params = obj(d, "pageParams");
        int perPage = Math.min(1000, Math.max(1, or(num(s(params, "perPage")), 10)));
        int totalPage = Math.max(1, (rows.size() + perPage - 1) / perPage);
        int asked = Math.min(totalPage + 1, Math.max(1, num(s(params, "page")))), page = Math.min(totalPage, asked);
        JsonArray list = new JsonArray();
        for (int i = (asked - 1) * perPage; i < Math.min(rows.size(), asked * perPage); i++) {
            JsonObject row = rows.get(i).deepCopy();
            list.add(out == null ? row : out.apply(row));
        }
        JsonObject r = new JsonObject();
        r.add("list", list);
        r.add("pageInfo", json("page", String.valueOf(page), "perPage", String.valueOf(perPage), "totalPage", String.valueOf(totalPage)));
        return r;
    }

    private static JsonArray toArray(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(r);
        return a;
    }

    private static String sum(List<JsonObject> rows, String key) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject r : rows) {
            try {
                total = total.add(new BigDecimal(s(r, key)));
            } catch (NumberFormatException ignored) {
            }
        }
        return total.stripTrailingZeros().toPlainString();
    }

    /** Makes the paths under URL_KEYS absolute URLs on this server (the app loads them as they are). */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonArray()) for (JsonElement i : e.getAsJsonArray()) absolute(i);
        if (!e.isJsonObject()) return e;
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
            JsonElement v = en.getValue();
            if (v.isJsonPrimitive() && URL_KEYS.contains(en.getKey()) && v.getAsString().startsWith("/")) {
                en.setValue(new JsonPrimitive(base + v.getAsString()));
            } else {
                absolute(v);
            }
        }
        return e;
    }

    static JsonObject json(String... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.addProperty(pairs[i], pairs[i + 1]);
        return o;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static String or(String v, String dflt) {
        return v.isEmpty() ? dflt : v;
    }

    static int or(int v, int dflt) {
        return v == 0 ? dflt : v;
    }

    /** An integer string as an int; anything else is 0. */
    static int num(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private String serial() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", random.nextInt(10000));
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- images

    /** Stores an uploaded base64 image (line breaks allowed) and returns its path on this server. */
    private String upload(String base64) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64.substring(base64.indexOf(',') + 1));
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (bytes.length == 0) throw new Fail("图片格式不正确，请重新选择");
        uploads.add(bytes);
        return "/upload/" + uploads.size() + ".jpg";
    }

    private synchronized byte[] image(String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/upload/")) {
            int n = name.endsWith(".jpg") ? num(name.substring(0, name.length() - 4)) : 0;
            return n >= 1 && n <= uploads.size() ? uploads.get(n - 1) : null;
        }
        Integer rgb = name.endsWith(".png") ? COLOURS.get(name.substring(0, name.length() - 4)) : null;
        return rgb == null ? null : png(rgb);
    }

    /** A 64x64 PNG of one colour, encoded by hand (8-bit RGB, filter 0 on every row). */
    static byte[] png(int rgb) {
        int size = 64;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) idat.write(buf, 0, deflater.deflate(buf));
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] signature = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};
        out.write(signature, 0, signature.length);
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        byte[] len = ByteBuffer.allocate(4).putInt(data.length).array(), sum = ByteBuffer.allocate(4).putInt((int) crc.getValue()).array();
        out.write(len, 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        out.write(sum, 0, 4);
    }

    // ---- transport

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException | IllegalArgumentException e) {
                throw new Fail("请求格式错误");
            }
        }
        return form;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
