/*
 * Stand-in for the app's backend (which cannot be had here): the endpoints the app calls on
 * server.example, news.example, api-main.example / api-backup.example and the Bmob cloud functions.
 * Read-only content comes from the JSON files of the data dir; users, tokens, SMS codes, post replies
 * and uploaded images are kept in memory (uploads in a temp dir) for the life of the server.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import standin.StandInServer.Reply;
import standin.StandInServer.Req;
import standin.StandInServer.Upload;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class Backend {

    /** A registered user; token is null until the first login. */
    static final class User {
        int id;
        String name, phone, pwd, token;
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Path dataDir;
    private final JsonArray loupan, talent, core;
    private final JsonObject news, info, articles, functions;
    private final double annualRate;
    private final Map<String, Map<String, JsonObject>> channels = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();    // last code made, per number
    private final Map<String, String> unusedCodes = new ConcurrentHashMap<>(); // the same, until used once
    private final Map<String, User> users = new LinkedHashMap<>();   // by phone; guarded by this
    private final List<JsonObject> posts = new ArrayList<>();         // guarded by this
    private final Path uploadDir;
    private final AtomicInteger uploads = new AtomicInteger();

    Backend(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        loupan = read("loupan.json").getAsJsonArray();
        talent = read("talent.json").getAsJsonArray();
        core = read("core.json").getAsJsonArray();
        news = read("news.json").getAsJsonObject();
        info = read("info.json").getAsJsonObject();
        articles = read("articles.json").getAsJsonObject();
        functions = read("functions.json").getAsJsonObject();
        annualRate = read("loan.json").getAsJsonObject().get("annualRate").getAsDouble();
        for (Map.Entry<String, JsonElement> host : read("channels.json").getAsJsonObject().entrySet()) {
            Map<String, JsonObject> table = new ConcurrentHashMap<>();
            host.getValue().getAsJsonObject().entrySet().forEach(c -> table.put(c.getKey(), c.getValue().getAsJsonObject()));
            channels.put(host.getKey(), table);
        }
        for (JsonElement u : read("users.json").getAsJsonArray()) {
            User user = GSON.fromJson(u, User.class);
            users.put(user.phone, user);
        }
        read("posts.json").getAsJsonArray().forEach(p -> posts.add(p.getAsJsonObject()));
        uploadDir = Files.createTempDirectory("standin-uploads");
    }

    private JsonElement read(String file) throws IOException {
        try (Reader r = Files.newBufferedReader(dataDir.resolve(file), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r);
        }
    }

    String lastSmsCode(String phone) { return smsCodes.get(phone); }

    void refuseChannel(String host, String appid) {
        Map<String, JsonObject> table = channels.get(host);
        if (table != null) table.remove(appid);
    }

    JsonObject channelSettings(String host, String appid) { return channels.get(host).get(appid); }

    void close() {
        try (var files = Files.list(uploadDir)) {
            for (Path f : (Iterable<Path>) files::iterator) Files.deleteIfExists(f);
            Files.deleteIfExists(uploadDir);
        } catch (IOException ignored) {
            // a temp dir left behind does no harm
        }
    }

    Reply handle(Req r) throws IOException {
        String path = r.path();
        if (path.startsWith("/1/functions/")) return cloudFunction(path.substring("/1/functions/".length()));
        switch (r.host()) {
            case "server.example":
                if (path.startsWith("/uploads/")) return file(uploadDir, path.substring(9), "image/jpeg");
                switch (path) {
                    case "/api/user/login": return login(r);
                    case "/api/Sms/sendSms": return sendSms(r);
                    case "/api/Sms/registered": return register(r);
                    case "/api/user/forgetpwd": return forgetPwd(r);
                    case "/api/user/alterpwd": return alterPwd(r);
                    case "/api/Gonggong/editImg": return editImg(r);
                    case "/api/comment/getall": return posts(r);
                    case "/api/comment/getrepall": return replies(r);
                    case "/api/mixed/add": return addReply(r);
                    case "/api/Yangguang/getLoupan": return ok(200, page(loupan, num(r.p("page"), 1), 10));
                    case "/api/Yangguang/reNewsList": return listOf(news, r.p("type"), "没有这类新闻");
                    case "/api/mixed/getother": return ok("200", page(talent, num(r.p("page"), 1), 10));
                    case "/api/Gonggong/getList": return infoList(r);
                    case "/api/Yangguang/getJisuanqi": return calculator(r);
                    case "/api/Yangguang/getTd": return ok(200, core.deepCopy());
                    default: break;
                }
                break;
            case "news.example":
                if (path.equals("/api/getNewsDetails")) return article(r.p("url"));
                if (path.startsWith("/img/")) return file(dataDir.resolve("img"), path.substring(5), "image/png");
                break;
            default:
                if (path.equals("/index.php/Admin/interface/get") && channels.containsKey(r.host())) return channel(r);
        }
        return jsonReply(404, "{\"code\":404,\"msg\":\"not found: " + r.host() + path + "\"}");
    }

    // ---- users, SMS codes, passwords ----

    private synchronized Reply login(Req r) {
        User u = users.get(r.p("phone"));
        if (u == null) return msg(400, "未注册", null);
        if (!u.pwd.equals(r.p("pwd"))) return msg(400, "密码错误", new JsonPrimitive(""));
        u.token = token();
        JsonObject d = new JsonObject();
        d.addProperty("id", u.id);
        d.addProperty("name", u.name);
        d.addProperty("token", u.token);
        d.addProperty("phone", u.phone);
        return msg(200, "登录成功", d);
    }

    private Reply sendSms(Req r) {
        String mobile = r.p("mobile");
        if (mobile == null || !mobile.matches("\\d{11}")) return msg("400", "号码不正确", null);
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        smsCodes.put(mobile, code);
        unusedCodes.put(mobile, code);
        // The code only goes to standard output, and the only other copy is the one lastSmsCode
        // returns. Nothing is sent to the phone, unlike a real SMS endpoint, which delivers the
        // code as a text message.
        System.out.println("[stand-in] SMS code for " + mobile + ": " + code);
        return msg("200", "验证码已发送", null);
    }

    /** True (and the code used up) when code is the last SMS code sent to phone. */
    private boolean takeCode(String phone, String code) {
        return phone != null && code != null && unusedCodes.remove(phone, code);
    }

    private synchronized Reply register(Req r) {
        String mobile = r.p("mobile");
        if (mobile != null && users.containsKey(mobile)) return refused("该号码已注册");
        if (!takeCode(mobile, r.p("code"))) return refused("验证码错误");
        User u = new User();
        u.id = users.values().stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        u.phone = mobile;
        u.pwd = r.p("password") == null ? "" : r.p("password");
        u.name = "用户" + mobile.substring(mobile.length() - 4);
        users.put(mobile, u);
        return msg(200, "注册成功", new JsonPrimitive(""));
    }

    private synchronized Reply forgetPwd(Req r) {
        User u = users.get(r.p("phone"));
        if (u == null) return refused("未注册");
        if (!takeCode(u.phone, r.p("code"))) return refused("验证码错误");
        u.pwd = r.p("pwd") == null ? "" : r.p("pwd");
        return msg(200, "密码已重置", new JsonPrimitive(""));
    }

    private synchronized Reply alterPwd(Req r) {
        User u = byToken(r.p("token"));
        if (u == null) return msg(400, "修改失败", new JsonPrimitive("登录已失效"));
        if (!u.pwd.equals(r.p("old_pwd"))) return msg(400, "修改失败", new JsonPrimitive("原密码错误"));
        u.pwd = r.p("pwd") == null ? "" : r.p("pwd");
        return msg(200, "修改成功", new JsonPrimitive(""));
    }

    private User byToken(String token) {
        if (token == null || token.isEmpty()) return null;
        return users.values().stream().filter(u -> token.equals(u.token)).findFirst().orElse(null);
    }

    private static Reply refused(String why) { return msg(400, why, new JsonPrimitive(why)); }

    private static String token() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    // ---- uploads ----

    private Reply editImg(Req r) throws IOException {
        Upload img = r.files().get("images");
        if (img == null) return msg("400", "没有图片", new JsonPrimitive(""));
        String ext = img.filename().matches(".*\\.[A-Za-z0-9]{1,5}") ? img.filename().substring(img.filename().lastIndexOf('.')) : ".jpg";
        String name = "img" + uploads.incrementAndGet() + "_" + token().substring(0, 8) + ext.toLowerCase(Locale.ROOT);
        Files.write(uploadDir.resolve(name), img.bytes());
        return msg("200", "上传成功", new JsonPrimitive("http://server.example/uploads/" + name));
    }

    private static Reply file(Path dir, String name, String type) throws IOException {
        Path f = dir.resolve(name);
        if (!name.matches("[A-Za-z0-9_.-]+") || name.contains("..") || !Files.isRegularFile(f)) {
            return jsonReply(404, "{\"code\":404,\"msg\":\"no such file\"}");
        }
        return new Reply(200, type, Files.readAllBytes(f));
    }

    // ---- posts and replies ----

    private synchronized Reply posts(Req r) {
        List<JsonObject> newest = new ArrayList<>(posts);
        newest.sort(Comparator.comparing((JsonObject p) -> p.get("time").getAsString())
                .thenComparing(p -> p.get("id").getAsInt()).reversed());
        JsonArray all = new JsonArray();
        newest.forEach(all::add);
        return ok(200, page(all, num(r.p("page"), 1), num(r.p("perpage"), 10)));
    }

    private JsonObject post(String id) {
        return posts.stream().filter(p -> p.get("id").getAsString().equals(id)).findFirst().orElse(null);
    }

    private synchronized Reply replies(Req r) {
        JsonObject p = post(r.p("commentid"));
        if (p == null) return msg(400, "没有这条动态", new JsonArray());
        return ok(200, page(p.getAsJsonArray("reply"), num(r.p("page"), 1), num(r.p("perpage"), 10)));
    }

    private synchronized Reply addReply(Req r) {
        User u = byToken(r.p("token"));
        if (u == null || !String.valueOf(u.id).equals(r.p("userid"))) return msg(400, "登录已失效", new JsonPrimitive("0"));
        JsonObject p = post(r.p("fid"));
        if (p == null) return msg(400, "没有这条动态", new JsonPrimitive("0"));
        JsonObject reply = new JsonObject();
        reply.addProperty("user", u.name);
        reply.addProperty("content", r.p("content") == null ? "" : r.p("content"));
        p.getAsJsonArray("reply").add(reply);
        return msg(200, "回复成功", new JsonPrimitive("1"));
    }

    // ---- lists, calculator, articles, channels, cloud functions ----

    /** Page n (from 1) of perPage items, deep-copied; past the end an empty array. */
    static JsonArray page(JsonArray all, int n, int perPage) {
        if (perPage < 1) perPage = 10;
        JsonArray out = new JsonArray();
        long from = (long) (Math.max(n, 1) - 1) * perPage;
        for (long i = from; i < Math.min(all.size(), from + perPage); i++) out.add(all.get((int) i).deepCopy());
        return out;
    }

    private static Reply listOf(JsonObject lists, String type, String unknown) {
        if (type == null || !lists.has(type)) return msg(400, unknown, new JsonArray());
        return ok(200, lists.get(type).deepCopy());
    }

    private Reply infoList(Req r) {
        String type = r.p("type");
        if (type == null || !info.has(type)) return msg(400, "没有这类资讯", new JsonArray());
        return ok(200, page(info.getAsJsonArray(type), num(r.p("page"), 1), 10));
    }

    private Reply calculator(Req r) {
        double prc = dbl(r.p("prc")), m = dbl(r.p("m")), anjie = dbl(r.p("anjie")), year = dbl(r.p("year"));
        int n = (int) Math.round(year * 12);
        if (!(prc > 0 && m > 0 && anjie >= 1 && anjie <= 9 && year > 0 && n >= 1)) return msg(400, "参数错误", JsonNull.INSTANCE);
        double fkz = prc * m, dkz = fkz * anjie / 10, sfk = fkz - dkz, rate = annualRate / 12;
        double yj = rate == 0 ? dkz / n : dkz * rate * Math.pow(1 + rate, n) / (Math.pow(1 + rate, n) - 1);
        double hkz = yj * n, lxfd = hkz - dkz;
        JsonObject d = new JsonObject();
        String[] names = {"fkz", "dkz", "sfk", "yj", "hkz", "lxfd"};
        double[] values = {fkz, dkz, sfk, yj, hkz, lxfd};
        for (int i = 0; i < names.length; i++) d.addProperty(names[i], String.format(Locale.ROOT, "%.2f", values[i]));
        return ok(200, d);
    }

    private Reply article(String id) {
        JsonObject o = new JsonObject();
        boolean known = id != null && articles.has(id);
        o.addProperty("data", known ? articles.get(id).getAsString() : "");
        return jsonReply(known ? 200 : 404, GSON.toJson(o));
    }

    private Reply channel(Req r) {
        String appid = r.p("appid");
        JsonObject c = appid == null ? null : channels.get(r.host()).get(appid);
        if (c == null) return msg(400, "渠道不存在", JsonNull.INSTANCE);
        return ok(200, c.deepCopy());
    }

    private Reply cloudFunction(String name) {
        // The reply is the JSON stored under the function's name, and it is the same whatever the
        // request carries. Bmob's cloud functions differ: they run the function's code on each
        // call and can answer according to its parameters.
        if (!functions.has(name)) return jsonReply(404, "{\"error\":\"function not found\"}");
        return jsonReply(200, GSON.toJson(functions.get(name)));
    }

    // ---- JSON replies ----

    private static Reply ok(Object code, JsonElement data) { return msg(code, "", data); }

    /** {"code":code,"msg":msg,"data":data}; code is an Integer or a String as the contract says; data null = left out. */
    private static Reply msg(Object code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("code", code instanceof Integer ? new JsonPrimitive((Integer) code) : new JsonPrimitive(code.toString()));
        o.addProperty("msg", msg);
        if (data != null) o.add("data", data);
        return jsonReply(200, GSON.toJson(o));
    }

    static Reply jsonReply(int status, String json) {
        return new Reply(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static int num(String s, int def) {
        try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return def; }
    }

    private static double dbl(String s) {
        try { return Double.parseDouble(s.trim()); } catch (RuntimeException e) { return Double.NaN; }
    }
}
