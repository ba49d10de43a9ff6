// Stand-in for the app's backend servers (book cabinets, users, wallet, comments, app versions).
// One process on 127.0.0.1 that speaks HTTPS and plain HTTP on one port: the first byte of each
// connection picks an internal HttpsServer (0x16, a TLS handshake) or HttpServer, and the bytes
// are pumped to it. State lives in memory, seeded from seed.json; every answer is computed from
// the request and that state. Run: java -cp fastjson.jar Backend.java seed.json 7080
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.awt.image.BufferedImage;
import java.io.*;
import java.math.BigInteger;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Backend {
    static final DateTimeFormatter F = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final long HOUR = 3600_000L;
    static final int DOWNLOAD_SIZE = 64 * 1024;
    static final ExecutorService pool = Executors.newCachedThreadPool();
    static InetAddress loopback;
    static Path seedFile;
    static String address;
    /** The whole state: the parsed seed, changed in place by the calls. */
    static JSONObject st;
    /** Push messages waiting per registration id (the app's pushDeviceToken). */
    static final Map<String, List<String>> pushQueues = new HashMap<>();
    static int seq;

    /** A business failure: answered as resultType "fail" with this code and message. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String info) {
            super(info);
            this.code = code;
        }
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        seedFile = Paths.get(args.length > 0 ? args[0] : "stubs/backend/seed.json").toAbsolutePath();
        int port = Integer.parseInt(args.length > 1 ? args[1] : System.getProperty("backend.port", "7080"));
        loopback = InetAddress.getByName("127.0.0.1");
        address = "127.0.0.1:" + port;
        reset();
        HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 0), 50);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 0), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext(seedFile.getParent().getParent().resolve("backend.p12"))));
        for (HttpServer s : new HttpServer[]{http, https}) {
            s.createContext("/", Backend::handle);
            s.setExecutor(pool);
            s.start();
        }
        int httpPort = http.getAddress().getPort(), httpsPort = https.getAddress().getPort();
        ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(loopback, port), 50);
        System.out.println("backend ready on " + port);
        while (true) {
            Socket client = server.accept();
            pool.execute(() -> pump(client, httpPort, httpsPort));
        }
    }

    static SSLContext sslContext(Path p12) throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(p12)) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    /** Peeks the first byte and relays the connection to the internal HTTPS or HTTP server. */
    static void pump(Socket client, int httpPort, int httpsPort) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            int first = in.read();
            if (first < 0) return;
            try (Socket inner = new Socket(loopback, first == 0x16 ? httpsPort : httpPort)) {
                c.setTcpNoDelay(true);
                inner.setTcpNoDelay(true);
                OutputStream toInner = inner.getOutputStream();
                toInner.write(first);
                pool.execute(() -> {
                    try {
                        in.transferTo(toInner);
                        inner.shutdownOutput();
                    } catch (IOException ignored) {
                        // the other direction closes both sockets
                    }
                });
                inner.getInputStream().transferTo(c.getOutputStream());
            }
        } catch (IOException ignored) {
            // connection dropped by either side
        }
    }

    static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String type = "text/plain; charset=utf-8";
            byte[] out;
            if (path.startsWith("/Interface/")) {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                out = URLEncoder.encode(api(path, body), "UTF-8").getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/img/")) {
                out = png(path);
                type = "image/png";
            } else if (path.startsWith("/download/")) {
                out = new byte[DOWNLOAD_SIZE];
                for (int i = 0; i < out.length; i++) out[i] = (byte) (i * 31 + (i >> 8));
                type = "application/vnd.android.package-archive";
            } else if (path.equals("/push/poll")) {
                out = poll(ex.getRequestURI().getRawQuery()).getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            } else if (path.equals("/admin/reset")) {
                reset();
                out = "ok".getBytes(StandardCharsets.UTF_8);
            } else {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        } catch (Exception e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    static synchronized void reset() throws IOException {
        String text = new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8).replace("${address}", address);
        st = JSON.parseObject(text, Feature.OrderedField);
        st.put("payments", new JSONArray());
        pushQueues.clear();
        seq = 1000;
        long now = System.currentTimeMillis();
        for (JSONObject o : all("orders")) {
            o.put("rentTime", now - (long) (o.getDoubleValue("rentHoursAgo") * HOUR));
            if (o.containsKey("returnHoursAgo")) {
                o.put("returnTime", now - (long) (o.getDoubleValue("returnHoursAgo") * HOUR));
                o.put("statusID", "2");
            } else {
                o.put("statusID", "1");
            }
        }
    }

    static synchronized String poll(String query) throws IOException {
        String id = "";
        for (String kv : (query == null ? "" : query).split("&")) {
            if (kv.startsWith("id=")) id = URLDecoder.decode(kv.substring(3), "UTF-8");
        }
        List<String> queue = pushQueues.remove(id);
        return JSON.toJSONString(queue == null ? new ArrayList<String>() : queue);
    }

    static void push(String token, int messageID) {
        pushQueues.computeIfAbsent(token, k -> new ArrayList<>()).add("{\"messageID\":" + messageID + "}");
        System.out.println("push " + messageID + " -> " + token);
    }

    /** A small PNG, its colour taken from the name. */
    static byte[] png(String path) throws IOException {
        BufferedImage image = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        int rgb = path.hashCode() & 0x7f7f7f | 0x404040;
        for (int y = 0; y < 80; y++) for (int x = 0; x < 60; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static synchronized String api(String path, String body) {
        String endpoint = path.split("/")[2].replace("Commnet", "Comment");
        JSONObject request = JSON.parseObject(body);
        String method = request.getString("method");
        JSONObject d = request.getJSONObject("data");
        JSONObject result = new JSONObject(true);
        try {
            Object data = call(endpoint + "." + method, d == null ? new JSONObject() : d);
            result.put("resultType", "success");
            result.put("resultCode", "0");
            result.put("resultInfo", "成功");
            result.put("data", data);
        } catch (Fail f) {
            result.put("resultType", "fail");
            result.put("resultCode", f.code);
            result.put("resultInfo", f.getMessage());
            result.put("data", new JSONObject());
        }
        System.out.println(endpoint + "." + method + " -> " + result.getString("resultType") + " " + result.getString("resultCode"));
        return JSON.toJSONString(result, SerializerFeature.DisableCircularReferenceDetect);
    }

    static Object call(String name, JSONObject d) {
        JSONObject u;
        JSONObject o;
        JSONObject g;
        switch (name) {
            // ---- login ----
            case "UserLogin.sendLoginCode":
            case "UserLogin.sendBindingCode":
                if (!str(d, "mobilePhone").matches("1\\d{10}")) throw new Fail("11005", "手机号格式不正确");
                if (str(d, "appValicode").isEmpty()) throw new Fail("11007", "验证码为空");
                System.out.println("sms to " + str(d, "mobilePhone") + ": " + str(d, "appValicode"));
                return new JSONObject();
            case "UserLogin.mobileValicodeLogin":
                checkCode(d);
                u = find("users", "mobilePhone", str(d, "mobilePhone"));
                if (u == null) u = newUser(str(d, "mobilePhone"), null, null);
                return login(u, d);
            case "UserLogin.autoLogin":
                return login(user(d), d);
            case "UserLogin.thirdAccountLogin": {
                JSONObject account = find("thirdAccounts", "thirdPlatID", str(d, "thirdPlatID"), "uniqueID", str(d, "uniqueID"));
                if (account == null || str(account, "userKeyID").isEmpty()) throw new Fail("11009", "该账号尚未绑定手机号");
                return login(find("users", "keyID", str(account, "userKeyID")), d);
            }
            case "UserLogin.thirdAccountBindMobileLogin": {
                checkCode(d);
                if (str(d, "uniqueID").isEmpty()) throw new Fail("11011", "第三方账号信息不完整");
                u = find("users", "mobilePhone", str(d, "mobilePhone"));
                if (u == null) u = newUser(str(d, "mobilePhone"), str(d, "thirdPlatNickName"), str(d, "thirdPlatHeadImg"));
                JSONObject account = find("thirdAccounts", "thirdPlatID", str(d, "thirdPlatID"), "uniqueID", str(d, "uniqueID"));
                if (account == null) {
                    account = new JSONObject(true);
                    account.put("thirdPlatID", str(d, "thirdPlatID"));
                    account.put("thirdPlatName", str(d, "thirdPlatName"));
                    account.put("uniqueID", str(d, "uniqueID"));
                    st.getJSONArray("thirdAccounts").add(account);
                }
                account.put("userKeyID", u.getString("keyID"));
                return login(u, d);
            }
            // ---- home and system ----
            case "SysParameter.getParameters": {
                JSONObject map = new JSONObject(true);
                for (Map.Entry<String, Object> e : st.getJSONObject("params").entrySet()) {
                    boolean inGroup = str(d, "groupID").isEmpty() || e.getKey().startsWith(str(d, "groupID") + "_");
                    if (inGroup && (str(d, "paraID").isEmpty() || e.getKey().endsWith("_" + str(d, "paraID")))) map.put(e.getKey(), e.getValue());
                }
                JSONObject r = new JSONObject();
                r.put("mMap", map);
                return r;
            }
            case "AdsInfo.getAds": {
                JSONArray ads = new JSONArray();
                long now = System.currentTimeMillis();
                for (JSONObject ad : all("ads")) {
                    boolean city = str(ad, "cityCode").equals(str(d, "userCity"));
                    if (city && millis(str(ad, "validTimeBeg")) <= now && now <= millis(str(ad, "validTimeEnd"))) ads.add(ad);
                }
                return ads;
            }
            case "AppVersionInfo.getNewVersions": {
                JSONObject v = st.getJSONObject("version").clone();
                v.put("versionFileSize", DOWNLOAD_SIZE);
                return v;
            }
            case "RentBook.queryBookCabinInfo": {
                JSONArray cabins = new JSONArray();
                for (JSONObject c : all("cabins")) {
                    if (metres(d, c) <= d.getIntValue("scale")) {
                        JSONObject cabin = c.clone();
                        cabin.put("gridNum", all("grids", "cabinKeyID", str(c, "keyID")).size());
                        cabins.add(cabin);
                    }
                }
                return cabins;
            }
            // ---- rent ----
            case "RentBook.queryBookInfoInGrid": {
                g = grid(str(d, "gridNo"));
                if (str(g, "bookStockKeyID").isEmpty()) throw new Fail("12103", "该格子中没有图书");
                JSONObject c = find("cabins", "keyID", str(g, "cabinKeyID"));
                JSONObject r = new JSONObject(true);
                r.put("bookCabin", c);
                r.put("bookGrid", g);
                r.put("bookInfo", find("books", "keyID", str(g, "bookInfoKeyID")));
                r.put("isFaraway", metres(d, c) > st.getIntValue("farawayMetres"));
                return r;
            }
            case "RentBook.openGridToRentBook": {
                u = user(d);
                g = grid(str(d, "bookGridNo"));
                if (u.getIntValue("depositStatusID") != 1) throw new Fail("12113", "您还未支付图书押金");
                int min = Integer.parseInt(st.getJSONObject("params").getString("ASSETS_ASSETS_RENTAL_MIN"));
                if (u.getIntValue("rentalBalance") < min) throw new Fail("12115", "租金余额不足" + min / 100f + "元，请先充值");
                if (onLoan(u).size() >= st.getIntValue("loanLimit")) throw new Fail("12117", "借书数量已达上限" + st.getIntValue("loanLimit") + "本");
                if (str(g, "bookStockKeyID").isEmpty() || !str(g, "bookStockKeyID").equals(str(d, "bookStockKeyID")))
                    throw new Fail("12103", "该格子中没有这本图书");
                o = new JSONObject(true);
                o.put("keyID", nextKey("O"));
                o.put("userKeyID", u.getString("keyID"));
                o.put("bookInfoKeyID", g.getString("bookInfoKeyID"));
                o.put("bookStockKeyID", g.getString("bookStockKeyID"));
                o.put("rentGridNo", g.getString("gridNo"));
                o.put("rentTime", System.currentTimeMillis());
                o.put("statusID", "1");
                st.getJSONArray("orders").add(o);
                g.put("bookStockKeyID", "");
                g.put("bookInfoKeyID", "");
                push(token(d, u), 1);
                JSONObject r = new JSONObject();
                r.put("bookOrderKeyID", o.getString("keyID"));
                return r;
            }
            case "RentBook.queryOpenGridResultForRentBook":
            case "RentBook.userConfirmRentBook":
                loanOrder(d, user(d));
                return new JSONObject();
            case "RentBook.userRepealBookOrder": {
                o = loanOrder(d, user(d));
                o.put("statusID", "3");
                g = grid(str(o, "rentGridNo"));
                g.put("bookStockKeyID", o.getString("bookStockKeyID"));
                g.put("bookInfoKeyID", o.getString("bookInfoKeyID"));
                return new JSONObject();
            }
            case "RentBook.getRentBookNum": {
                JSONObject r = new JSONObject();
                r.put("userInfoExt", ext(user(d)));
                return r;
            }
            // ---- orders and return ----
            case "BookOrder.queryBookOrderInfo": {
                u = user(d);
                List<JSONObject> orders = "1".equals(str(d, "flag")) ? onLoan(u)
                        : all("orders", "userKeyID", u.getString("keyID"), "statusID", "2");
                List<Object> rows = new ArrayList<>();
                String cursor = page(orders, "rentTime", str(d, "payTimeStamp"), rows);
                for (int i = 0; i < rows.size(); i++) rows.set(i, orderRow((JSONObject) rows.get(i)));
                JSONObject r = new JSONObject(true);
                r.put("size", st.getIntValue("pageSize"));
                r.put("payTimeStamp", cursor);
                r.put("BookOrderList", rows);
                return r;
            }
            case "ReturnBook.queryReturnBookMoneyInfo": {
                o = order(d, user(d));
                JSONObject r = new JSONObject();
                r.put("timeLength", hours(o));
                r.put("pay", hours(o) * st.getIntValue("rentPricePerHour"));
                return r;
            }
            case "ReturnBook.openGridToReturnBook": {
                u = user(d);
                o = loanOrder(d, u);
                g = grid(str(d, "bookGridNo"));
                if (!str(g, "bookStockKeyID").isEmpty()) throw new Fail("12133", "该格子中已有图书，请换一个空格子");
                if ("1".equals(str(d, "unlockFlag"))) {
                    // the user has put the book in and closed the door: the cabinet reports it back
                    int fee = hours(o) * st.getIntValue("rentPricePerHour");
                    o.put("returnTime", System.currentTimeMillis());
                    o.put("returnGridNo", g.getString("gridNo"));
                    o.put("statusID", "2");
                    o.remove("openGridNo");
                    u.put("rentalBalance", u.getIntValue("rentalBalance") - fee);
                    g.put("bookStockKeyID", o.getString("bookStockKeyID"));
                    g.put("bookInfoKeyID", o.getString("bookInfoKeyID"));
                    push(token(d, u), 3);
                } else {
                    o.put("openGridNo", g.getString("gridNo"));
                    push(token(d, u), 2);
                }
                return new JSONObject();
            }
            case "ReturnBook.queryOpenGridResultForReturnBook":
                o = order(d, user(d));
                if ("1".equals(str(o, "statusID")) && str(o, "openGridNo").isEmpty()) throw new Fail("12135", "格子尚未打开");
                return new JSONObject();
            case "ReturnBook.queryCloseGridResultForReturnBook":
                o = order(d, user(d));
                if (!"2".equals(str(o, "statusID"))) throw new Fail("12137", "格子尚未关闭");
                return new JSONObject();
            case "ReturnBook.repealOpenGridRequestOfReturnBook":
            case "ReturnBook.repealReturnBook":
                loanOrder(d, user(d)).remove("openGridNo");
                return new JSONObject();
            // ---- wallet ----
            case "Balance.queryBalanceInfo": {
                JSONObject r = new JSONObject();
                r.put("userAccountBalance", balance(user(d)));
                return r;
            }
            case "Deposit.pay":
            case "Rental.pay": {
                u = user(d);
                boolean deposit = name.startsWith("Deposit");
                int money = d.getIntValue("money");
                String channel = str(d, "channelID");
                JSONObject params = st.getJSONObject("params");
                if (!channel.equals("0") && !channel.equals("1")) throw new Fail("15001", "不支持的支付方式");
                if (deposit && u.getIntValue("depositStatusID") == 1) throw new Fail("15003", "押金已缴纳，无需重复支付");
                if (deposit && money != params.getIntValue("ASSETS_ASSETS_DEPOSIT_AMOUNT")) throw new Fail("15005", "押金金额不正确");
                if (!deposit && money < params.getIntValue("ASSETS_ASSETS_RENTAL_MIN"))
                    throw new Fail("15007", "充值金额不能低于" + params.getIntValue("ASSETS_ASSETS_RENTAL_MIN") / 100f + "元");
                // a pending payment: only the payment channel could mark it paid, and none does here
                JSONObject p = new JSONObject(true);
                p.put("keyID", nextKey("P"));
                p.put("userKeyID", u.getString("keyID"));
                p.put("kind", deposit ? "Deposit" : "Rental");
                p.put("money", money);
                p.put("channelID", channel);
                p.put("statusID", "0");
                p.put("createTime", System.currentTimeMillis());
                st.getJSONArray("payments").add(p);
                JSONObject r = new JSONObject();
                r.put("payInfo", channel.equals("0") ? wechatPayInfo(p) : alipayOrder(p, deposit ? "摩布图书押金" : "摩布图书租金充值"));
                return r;
            }
            case "Deposit.refundApply": {
                u = user(d);
                if (u.getIntValue("depositStatusID") != 1) throw new Fail("15011", "您还未缴纳押金，无需退款");
                JSONObject r = new JSONObject(true);
                String channel = str(u, "depositChannelID");
                r.put("isBank", channel.equals("2") ? "1" : "0");
                r.put("refundBank", channel.equals("1") ? "支付宝" : channel.equals("2") ? "银行卡" : "微信");
                r.put("refundMoney", u.getIntValue("depositBalance"));
                r.put("refundPeople", u.getString("nickName"));
                r.put("applyPeople", u.getString("mobilePhone"));
                u.put("depositStatusID", 2);
                u.put("depositBalance", 0);
                return r;
            }
            case "Rental.queryRentalPayRecord": {
                u = user(d);
                List<JSONObject> records = new ArrayList<>();
                for (JSONObject rec : all("payRecords", "userKeyID", u.getString("keyID"))) {
                    JSONObject row = new JSONObject(true);
                    row.put("channelName", rec.getString("channelName"));
                    row.put("intoAccountTime", rec.getString("intoAccountTime"));
                    row.put("payMoney", rec.getIntValue("payMoney"));
                    row.put("time", millis(rec.getString("intoAccountTime")));
                    records.add(row);
                }
                List<Object> rows = new ArrayList<>();
                String cursor = page(records, "time", str(d, "payTimeStamp"), rows);
                for (Object row : rows) ((JSONObject) row).remove("time");
                JSONObject r = new JSONObject(true);
                r.put("size", st.getIntValue("pageSize"));
                r.put("payTimeStamp", cursor);
                r.put("rentalPayInfo", rows);
                return r;
            }
            // ---- social ----
            case "BookSocial.queryBookSocial": {
                JSONObject b = book(d);
                String key = b.getString("keyID");
                JSONObject s = new JSONObject(true);
                s.put("bookInfoKeyID", key);
                s.put("bookName", b.getString("bookName"));
                s.put("bookAuthor", b.getString("bookAuthor"));
                s.put("publisher", b.getString("publisher"));
                s.put("bookImgLargeUrl", b.getString("bookImgLargeUrl"));
                int reads = 0;
                for (JSONObject x : all("orders", "bookInfoKeyID", key)) if (!"3".equals(str(x, "statusID"))) reads++;
                s.put("readNum", reads);
                s.put("commentNum", all("comments", "bookInfoKeyID", key).size());
                s.put("likeNum", all("bookLikes", "bookInfoKeyID", key).size());
                s.put("userIsLike", find("bookLikes", "bookInfoKeyID", key, "userKeyID", str(d, "userKeyID")) == null ? 0 : 1);
                JSONObject r = new JSONObject();
                r.put("bookSocial", s);
                return r;
            }
            case "BookSocial.bookLike": {
                u = user(d);
                String key = book(d).getString("keyID");
                if (find("bookLikes", "bookInfoKeyID", key, "userKeyID", u.getString("keyID")) != null) throw new Fail("19003", "您已经赞过这本书");
                JSONObject like = new JSONObject(true);
                like.put("bookInfoKeyID", key);
                like.put("userKeyID", u.getString("keyID"));
                st.getJSONArray("bookLikes").add(like);
                return new JSONObject();
            }
            case "BookSocial.revokeBookLike": {
                u = user(d);
                JSONObject like = find("bookLikes", "bookInfoKeyID", book(d).getString("keyID"), "userKeyID", u.getString("keyID"));
                if (like == null) throw new Fail("19005", "您还没有赞过这本书");
                st.getJSONArray("bookLikes").remove(like);
                return new JSONObject();
            }
            case "BookSocial.bookComment": {
                u = user(d);
                String key = book(d).getString("keyID");
                if (str(d, "comment").trim().isEmpty()) throw new Fail("19007", "评论内容不能为空");
                String replyTo = str(d, "commentKeyID");
                if (!replyTo.isEmpty() && find("comments", "keyID", replyTo) == null) throw new Fail("19009", "回复的评论不存在");
                JSONObject c = new JSONObject(true);
                c.put("keyID", nextKey("M"));
                c.put("bookInfoKeyID", key);
                c.put("userKeyID", u.getString("keyID"));
                c.put("content", str(d, "comment"));
                c.put("commentTime", F.format(LocalDateTime.now()));
                c.put("likeNum", 0);
                c.put("likedBy", new JSONArray());
                c.put("replyTo", replyTo);
                st.getJSONArray("comments").add(c);
                return new JSONObject();
            }
            case "BookSocial.queryBookCommentByHot":
            case "BookSocial.queryBookCommentByDate": {
                List<JSONObject> list = all("comments", "bookInfoKeyID", book(d).getString("keyID"));
                Collections.reverse(list); // within one second, the later comment is the newer
                Comparator<JSONObject> byDate = Comparator.comparingLong(c -> millis(c.getString("commentTime")));
                list.sort(name.endsWith("Hot") ? Comparator.<JSONObject>comparingInt(c -> c.getIntValue("likeNum")).reversed().thenComparing(byDate.reversed()) : byDate.reversed());
                JSONArray rows = new JSONArray();
                for (JSONObject c : list) rows.add(commentRow(c, str(d, "userKeyID")));
                JSONObject r = new JSONObject(true);
                r.put("size", rows.size());
                r.put("timeStamp", list.isEmpty() ? 0 : millis(list.get(list.size() - 1).getString("commentTime")));
                r.put("bookCommentInfo", rows);
                return r;
            }
            case "BookCommentSocial.bookCommentLike":
            case "BookCommentSocial.revokeBookCommentLike": {
                u = user(d);
                JSONObject c = comment(d);
                boolean like = name.endsWith(".bookCommentLike");
                JSONArray likedBy = c.getJSONArray("likedBy");
                if (like && likedBy.contains(u.getString("keyID"))) throw new Fail("19013", "您已经赞过这条评论");
                if (!like && !likedBy.contains(u.getString("keyID"))) throw new Fail("19015", "您还没有赞过这条评论");
                if (like) likedBy.add(u.getString("keyID"));
                else likedBy.remove(u.getString("keyID"));
                c.put("likeNum", c.getIntValue("likeNum") + (like ? 1 : -1));
                return new JSONObject();
            }
            case "BookCommentSocial.bookCommentReport": {
                u = user(d);
                JSONObject c = comment(d);
                JSONArray reports = c.getJSONArray("reports");
                if (reports == null) c.put("reports", reports = new JSONArray());
                if (!reports.contains(u.getString("keyID"))) reports.add(u.getString("keyID"));
                System.out.println("report " + c.getString("keyID") + " by " + u.getString("keyID"));
                return new JSONObject();
            }
            default:
                throw new Fail("10001", "不支持的接口：" + name);
        }
    }

    // ---- state helpers ----

    static String str(JSONObject o, String key) {
        String s = o.getString(key);
        return s == null ? "" : s;
    }

    /** The rows of a state list whose fields equal the given key/value pairs. */
    static List<JSONObject> all(String list, String... kv) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object x : st.getJSONArray(list)) {
            JSONObject o = (JSONObject) x;
            boolean match = true;
            for (int i = 0; i < kv.length; i += 2) match &= kv[i + 1].equals(o.getString(kv[i]));
            if (match) rows.add(o);
        }
        return rows;
    }

    static JSONObject find(String list, String... kv) {
        List<JSONObject> rows = all(list, kv);
        return rows.isEmpty() ? null : rows.get(0);
    }

    static String nextKey(String prefix) {
        return prefix + (++seq);
    }

    static long millis(String f) {
        return LocalDateTime.parse(f, F).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static String format(long millis) {
        return F.format(Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()));
    }

    static JSONObject user(JSONObject d) {
        JSONObject u = find("users", "keyID", str(d, "userKeyID"));
        if (u == null) throw new Fail("11003", "用户不存在，请重新登录");
        return u;
    }

    static JSONObject grid(String gridNo) {
        JSONObject g = find("grids", "gridNo", gridNo);
        if (g == null) throw new Fail("12101", "未找到编号为" + gridNo + "的格子");
        return g;
    }

    static JSONObject comment(JSONObject d) {
        JSONObject c = find("comments", "keyID", str(d, "commentKeyID"));
        if (c == null) throw new Fail("19011", "评论不存在");
        return c;
    }

    static JSONObject book(JSONObject d) {
        JSONObject b = find("books", "keyID", str(d, "bookInfoKeyID"));
        if (b == null) throw new Fail("19001", "图书不存在");
        return b;
    }

    static JSONObject order(JSONObject d, JSONObject u) {
        JSONObject o = find("orders", "keyID", str(d, "bookOrderKeyID"), "userKeyID", u.getString("keyID"));
        if (o == null) throw new Fail("12121", "订单不存在");
        return o;
    }

    /** The user's order that is still on loan. */
    static JSONObject loanOrder(JSONObject d, JSONObject u) {
        JSONObject o = order(d, u);
        if ("2".equals(str(o, "statusID"))) throw new Fail("12131", "该图书已归还");
        if ("3".equals(str(o, "statusID"))) throw new Fail("12123", "该借书订单已撤销");
        return o;
    }

    static List<JSONObject> onLoan(JSONObject u) {
        return all("orders", "userKeyID", u.getString("keyID"), "statusID", "1");
    }

    static String token(JSONObject d, JSONObject u) {
        return str(d, "pushDeviceToken").isEmpty() ? str(u, "pushDeviceToken") : str(d, "pushDeviceToken");
    }

    /** Hours the order has run (or ran), rounded up, at least 1. */
    static int hours(JSONObject o) {
        long end = o.containsKey("returnTime") ? o.getLongValue("returnTime") : System.currentTimeMillis();
        return (int) Math.max(1, (end - o.getLongValue("rentTime") + HOUR - 1) / HOUR);
    }

    /** Distance in metres between the request's latitude/longitude and a cabin (haversine). */
    static double metres(JSONObject d, JSONObject cabin) {
        double lat1 = number(d, "latitude"), lng1 = number(d, "longitude");
        double lat2 = number(cabin, "latitude"), lng2 = number(cabin, "longitude");
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    static double number(JSONObject o, String key) {
        try {
            return Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Sorts rows newest first by a millisecond field, keeps those older than the cursor (all
     * when the cursor is empty), adds up to one page to out and returns the next cursor.
     */
    static String page(List<JSONObject> rows, String field, String cursor, List<Object> out) {
        rows.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue(field)).reversed());
        long before = cursor.isEmpty() ? Long.MAX_VALUE : Long.parseLong(cursor);
        for (JSONObject o : rows) {
            if (o.getLongValue(field) < before && out.size() < st.getIntValue("pageSize")) out.add(o);
        }
        return out.isEmpty() ? cursor : String.valueOf(((JSONObject) out.get(out.size() - 1)).getLongValue(field));
    }

    // ---- replies ----

    static void checkCode(JSONObject d) {
        if (!str(d, "mobilePhone").matches("1\\d{10}")) throw new Fail("11005", "手机号格式不正确");
        if (str(d, "appValicode").isEmpty() || !str(d, "appValicode").equals(str(d, "userValicode")))
            throw new Fail("11001", "验证码错误，请重新输入");
    }

    static JSONObject newUser(String phone, String nick, String head) {
        JSONObject u = new JSONObject(true);
        u.put("keyID", nextKey("U"));
        u.put("mobilePhone", phone);
        u.put("nickName", nick == null || nick.isEmpty() ? "读者" + phone.substring(7) : nick);
        u.put("headImg", head == null || head.isEmpty() ? "http://" + address + "/img/head0.png" : head);
        u.put("genderID", 0);
        u.put("regTime", F.format(LocalDateTime.now()));
        u.put("creditScore", 100);
        u.put("depositStatusID", 0);
        u.put("depositBalance", 0);
        u.put("depositChannelID", "");
        u.put("rentalBalance", 0);
        u.put("pushDeviceToken", "");
        st.getJSONArray("users").add(u);
        return u;
    }

    /** LoginResponseData for a user; keeps the device token the request carries. */
    static JSONObject login(JSONObject u, JSONObject d) {
        if (!str(d, "pushDeviceToken").isEmpty()) u.put("pushDeviceToken", str(d, "pushDeviceToken"));
        JSONObject info = new JSONObject(true);
        info.put("keyID", u.getString("keyID"));
        info.put("mobilePhone", u.getString("mobilePhone"));
        info.put("nickName", u.getString("nickName"));
        info.put("headImg", u.getString("headImg"));
        info.put("genderID", u.getIntValue("genderID"));
        info.put("regTime", millis(u.getString("regTime")));
        info.put("isDisable", 0);
        JSONObject r = new JSONObject(true);
        r.put("userInfo", info);
        r.put("userInfoExt", ext(u));
        r.put("userAccountBalance", balance(u));
        r.put("wechatIsBinding", bound(u, "0"));
        r.put("qqIsBinding", bound(u, "1"));
        return r;
    }

    static String bound(JSONObject u, String platID) {
        return find("thirdAccounts", "thirdPlatID", platID, "userKeyID", u.getString("keyID")) == null ? "0" : "1";
    }

    /** userInfoExt: reading figures computed from the user's orders. */
    static JSONObject ext(JSONObject u) {
        List<JSONObject> read = all("orders", "userKeyID", u.getString("keyID"), "statusID", "2");
        long minutes = 0;
        for (JSONObject o : read) minutes += (o.getLongValue("returnTime") - o.getLongValue("rentTime")) / 60000;
        int others = 0, behind = 0;
        for (JSONObject other : all("users")) {
            if (other == u) continue;
            others++;
            if (all("orders", "userKeyID", other.getString("keyID"), "statusID", "2").size() < read.size()) behind++;
        }
        int reading = onLoan(u).size();
        JSONObject e = new JSONObject(true);
        e.put("userKeyID", u.getString("keyID"));
        e.put("mobilePhone", u.getString("mobilePhone"));
        e.put("readNum", read.size());
        e.put("readingNum", reading);
        e.put("readMinutes", minutes);
        e.put("readNumBeyond", others == 0 ? 0 : behind * 100 / others);
        e.put("creditScore", u.getIntValue("creditScore"));
        e.put("canBorrowNum", Math.max(0, st.getIntValue("loanLimit") - reading));
        return e;
    }

    static JSONObject balance(JSONObject u) {
        int status = u.getIntValue("depositStatusID");
        JSONObject b = new JSONObject(true);
        b.put("userKeyID", u.getString("keyID"));
        b.put("mobilePhone", u.getString("mobilePhone"));
        b.put("depositStatusID", status);
        b.put("depositStatusName", status == 1 ? "已缴纳" : status == 2 ? "退款中" : "未缴纳");
        b.put("depositBalance", u.getIntValue("depositBalance"));
        b.put("rentalBalance", u.getIntValue("rentalBalance"));
        return b;
    }

    /** One row of BookOrderList. */
    static JSONObject orderRow(JSONObject o) {
        JSONObject book = find("books", "keyID", o.getString("bookInfoKeyID"));
        JSONObject rentGrid = find("grids", "gridNo", str(o, "rentGridNo"));
        JSONObject rentCabin = find("cabins", "keyID", str(rentGrid, "cabinKeyID"));
        boolean returned = "2".equals(o.getString("statusID"));
        JSONObject r = new JSONObject(true);
        r.put("keyID", o.getString("keyID"));
        r.put("userID", o.getString("userKeyID"));
        r.put("bookInfoKeyID", o.getString("bookInfoKeyID"));
        r.put("bookStockKeyID", o.getString("bookStockKeyID"));
        r.put("bookName", book.getString("bookName"));
        r.put("isbn", book.getString("isbn"));
        r.put("rentTime", format(o.getLongValue("rentTime")));
        r.put("createTime", format(o.getLongValue("rentTime")));
        r.put("returnTime", returned ? format(o.getLongValue("returnTime")) : "");
        r.put("rentCityCode", rentCabin.getString("cityCode"));
        r.put("rentCityName", rentCabin.getString("cityName"));
        r.put("rentAddr", rentCabin.getString("address"));
        r.put("rentCabinID", rentCabin.getString("keyID"));
        r.put("rentCabinNo", rentCabin.getString("cabinNo"));
        r.put("rentGridID", rentGrid.getString("keyID"));
        r.put("rentGridNo", rentGrid.getString("gridNo"));
        r.put("rentCabinLongitude", rentCabin.getString("longitude"));
        r.put("rentCabinLatitude", rentCabin.getString("latitude"));
        if (returned) {
            JSONObject grid = find("grids", "gridNo", str(o, "returnGridNo"));
            JSONObject cabin = find("cabins", "keyID", str(grid, "cabinKeyID"));
            r.put("returnCityCode", cabin.getString("cityCode"));
            r.put("returnCityName", cabin.getString("cityName"));
            r.put("returnAddr", cabin.getString("address"));
            r.put("returnCabinID", cabin.getString("keyID"));
            r.put("returnCabinNo", cabin.getString("cabinNo"));
            r.put("returnGridID", grid.getString("keyID"));
            r.put("returnGridNo", grid.getString("gridNo"));
        }
        int fee = hours(o) * st.getIntValue("rentPricePerHour");
        r.put("rentBookTimeLength", hours(o));
        r.put("shouldPayMoney", fee);
        r.put("realPayMoney", returned ? fee : 0);
        r.put("orderStatusID", o.getString("statusID"));
        r.put("orderStatusName", returned ? "已归还" : "借阅中");
        r.put("bookInfo", book);
        return r;
    }

    /** One row of bookCommentInfo, as seen by the user viewerKey. */
    static JSONObject commentRow(JSONObject c, String viewerKey) {
        JSONObject author = find("users", "keyID", c.getString("userKeyID"));
        JSONObject r = new JSONObject(true);
        r.put("keyID", c.getString("keyID"));
        r.put("bookInfoKeyID", c.getString("bookInfoKeyID"));
        r.put("commentUserID", c.getString("userKeyID"));
        r.put("commentHeadImg", author.getString("headImg"));
        r.put("commentNickName", author.getString("nickName"));
        r.put("commentTime", millis(c.getString("commentTime")));
        r.put("commentContent", c.getString("content"));
        r.put("followNum", all("comments", "replyTo", c.getString("keyID")).size());
        r.put("likeNum", c.getIntValue("likeNum"));
        r.put("userIsLike", c.getJSONArray("likedBy").contains(viewerKey) ? 1 : 0);
        r.put("reportNum", c.containsKey("reports") ? c.getJSONArray("reports").size() : 0);
        JSONObject quoted = str(c, "replyTo").isEmpty() ? null : find("comments", "keyID", c.getString("replyTo"));
        if (quoted != null) {
            JSONObject q = new JSONObject(true);
            q.put("keyID", quoted.getString("keyID"));
            q.put("commentUserID", quoted.getString("userKeyID"));
            q.put("commentNickName", find("users", "keyID", quoted.getString("userKeyID")).getString("nickName"));
            q.put("commentContent", quoted.getString("content"));
            q.put("commentTime", millis(quoted.getString("commentTime")));
            r.put("followCommentID", quoted.getString("keyID"));
            r.put("bookComment", q);
        }
        return r;
    }

    /** The JSON text PayHelper turns into a WeChat PayReq, signed as WeChat's app pay is. */
    static String wechatPayInfo(JSONObject p) {
        JSONObject conf = st.getJSONObject("wechatPay");
        Map<String, String> m = new TreeMap<>();
        m.put("appid", conf.getString("appid"));
        m.put("partnerid", conf.getString("partnerid"));
        // The prepayid is built here from the payment's createTime and keyID. In WeChat's app pay,
        // the prepay id comes back from WeChat's unified order API, so WeChat holds no order
        // behind this id.
        m.put("prepayid", "wx" + p.getLongValue("createTime") + p.getString("keyID"));
        m.put("package", "Sign=WXPay");
        m.put("noncestr", md5(p.getString("keyID") + p.getLongValue("createTime")).substring(0, 16));
        m.put("timestamp", String.valueOf(p.getLongValue("createTime") / 1000));
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> e : m.entrySet()) s.append(e.getKey()).append('=').append(e.getValue()).append('&');
        JSONObject info = new JSONObject(true);
        info.putAll(m);
        info.put("sign", md5(s + "key=" + conf.getString("apiKey")));
        return info.toJSONString();
    }

    /** The order string handed to Alipay's PayTask. */
    static String alipayOrder(JSONObject p, String subject) {
        JSONObject conf = st.getJSONObject("alipay");
        String biz = "{\"out_trade_no\":\"" + p.getString("keyID") + "\",\"total_amount\":\"" + String.format("%.2f", p.getIntValue("money") / 100.0)
                + "\",\"subject\":\"" + subject + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        String s = "app_id=" + conf.getString("appID") + "&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=MD5&timestamp="
                + format(p.getLongValue("createTime")) + "&version=1.0";
        return s + "&sign=" + md5(s + conf.getString("key"));
    }

    static String md5(String s) {
        try {
            byte[] h = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, h));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
