package standin.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's HTTP service (HttpMethod.BASE_URL) and for the SMS and mail gateways
 * behind it. Listens on 127.0.0.1 only and keeps its data in memory: accounts, login tokens, SMS
 * codes, joins and training records; the courses come from standin/courses.json (URLs in it are
 * relative to this service). What the gateways would deliver (SMS codes, mails) is printed.
 * Run: java standin.service.ServiceStandIn [port] (default 8080).
 */
public class ServiceStandIn {
    private static final String[] URL_KEYS = {"courseImage", "courseBackgroundImage",
            "courseVedioDownloadURL", "courseTeachingVedioDownloadURL"};
    private static final String[] PROFILE_KEYS = {"nickName", "sex", "birthday", "city",
            "userDescription", "headImgURL"};

    private final JsonObject courses;
    private final Map<String, JsonObject> tutorials = new HashMap<>();
    private final Map<String, Long> videoBytes = new HashMap<>();
    private final List<JsonObject> accounts = new ArrayList<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Set<Integer>> joins = new HashMap<>();
    private final Random random = new Random();
    private HttpServer server;
    private ExecutorService executor;
    private String baseUrl;

    /** Loads the courses; start() opens the port. */
    public ServiceStandIn() {
        try (Reader in = new InputStreamReader(ServiceStandIn.class.getResourceAsStream(
                "/standin/courses.json"), StandardCharsets.UTF_8)) {
            courses = new JsonParser().parse(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (Map.Entry<String, JsonElement> section : courses.entrySet()) {
            for (JsonElement group : section.getValue().getAsJsonArray()) {
                for (JsonElement t : group.getAsJsonObject().getAsJsonArray("tutorials")) {
                    JsonObject tutorial = t.getAsJsonObject();
                    tutorials.put(tutorial.get("courseID").getAsString(), tutorial);
                    // sizes in the data are "<n>KB"
                    videoBytes.put(fileName(tutorial, "courseVedioDownloadURL"), kb(tutorial, "videoSize"));
                    videoBytes.put(fileName(tutorial, "courseTeachingVedioDownloadURL"), kb(tutorial, "learningVideoSize"));
                }
            }
        }
    }

    /** Listens on 127.0.0.1:port (0 = any free port); the data is kept across a stop(). */
    public ServiceStandIn start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "service-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return this;
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code sent to the phone and not yet used, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public static void main(String[] args) {
        ServiceStandIn service = new ServiceStandIn().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Service stand-in at " + service.baseUrl()
                + " (run the app with -Ditaichi.baseUrl=" + service.baseUrl() + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/video/") && videoBytes.containsKey(path.substring(7))) {
            sendVideo(exchange, videoBytes.get(path.substring(7)));
            return;
        }
        JsonElement answer;
        try (Reader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement body = new JsonParser().parse(in);
            synchronized (this) {
                answer = answer(path.substring(1), exchange.getRequestHeaders().getFirst("Authorization"),
                        body.isJsonObject() ? body.getAsJsonObject() : new JsonObject());
            }
        } catch (RuntimeException e) {
            answer = error(10006);
        }
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The video's bytes with Content-Length; "Range: bytes=N-" resumes from N. */
    private void sendVideo(HttpExchange exchange, long size) throws IOException {
        String range = exchange.getRequestHeaders().getFirst("Range");
        long from = 0;
        if (range != null && range.matches("bytes=\\d+-")) {
            from = Math.min(size, Long.parseLong(range.substring(6, range.length() - 1)));
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (size - 1) + "/" + size);
        }
        exchange.getResponseHeaders().set("Content-Type", "video/mp4");
        exchange.sendResponseHeaders(range == null ? 200 : 206, size - from);
        // The bytes sent are all zeros, in the size named in the data, where a real video server
        // sends the file's content.
        byte[] buffer = new byte[8192];
        try (OutputStream out = exchange.getResponseBody()) {
            for (long left = size - from; left > 0; left -= buffer.length) {
                out.write(buffer, 0, (int) Math.min(left, buffer.length));
            }
        }
    }

    /** The answer of a service path, or null for an unknown path. */
    private JsonElement answer(String path, String token, JsonObject body) {
        switch (path) {
            case "user/sendCode":
                return sendCode(str(body, "phone"));
            case "user/register":
                return register(body);
            case "user/login":
                return login(body);
            case "user/thirdLogin":
                return thirdLogin(body);
            case "user/forgotPassword":
                return forgotPassword(str(body, "email"));
        }
        if (path.startsWith("user/") || path.startsWith("course/")) {
            JsonObject user = token == null ? null : tokens.get(token);
            if (user == null) {
                return error(10005);
            }
            return userAnswer(path, user, body);
        }
        return null;
    }

    private JsonElement userAnswer(String path, JsonObject user, JsonObject body) {
        switch (path) {
            case "user/bindPhone":
                return bindPhone(user, str(body, "phone"), str(body, "code"));
            case "user/updateUserInfo":
                for (String key : PROFILE_KEYS) {
                    if (body.has(key)) {
                        user.add(key, body.get(key));
                    }
                }
                return userResult(user);
            case "user/saveBaseInfo":
                if (!body.has("trainTarget") || !body.has("trainBase")) {
                    return error(10006);
                }
                user.addProperty("trainTarget", body.get("trainTarget").getAsInt());
                user.addProperty("trainBase", body.get("trainBase").getAsInt());
                return userResult(user);
            case "user/emailAuthentication":
                return emailAuthentication(user, str(body, "emailAuthentication"));
            case "course/home":
                return home(user);
            case "course/detail":
            case "course/join":
            case "course/train":
                JsonObject tutorial = tutorials.get(str(body, path.equals("course/train") ? "courseId" : "courseID"));
                if (tutorial == null) {
                    return error(10007);
                }
                return courseAnswer(path, user, tutorial, body);
        }
        return null;
    }

    private JsonObject sendCode(String phone) {
        if (phone.isEmpty()) {
            return error(10006);
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        // The code is printed to standard output instead of being sent as an SMS.
        System.out.println("[SMS to " + phone + "] Your iTaiChi code is " + code);
        return result();
    }

    private JsonObject register(JsonObject body) {
        String email = str(body, "email");
        String phone = str(body, "phone");
        String password = str(body, "password");
        if (password.isEmpty() || (email.isEmpty() && phone.isEmpty())) {
            return error(10006);
        }
        if (!email.isEmpty()) {
            if (find("email", email) != null) {
                return error(10002);
            }
            phone = "";
        } else {
            if (find("phone", phone) != null) {
                return error(10003);
            }
            if (!str(body, "code").equals(smsCodes.get(phone))) {
                return error(10004);
            }
            smsCodes.remove(phone);
        }
        JsonObject user = newAccount(str(body, "nickName"), "");
        user.addProperty("email", email);
        user.addProperty("phone", phone);
        user.addProperty("password", password);
        return loggedIn(user);
    }

    private JsonObject login(JsonObject body) {
        String phone = str(body, "phone");
        JsonObject user = phone.isEmpty() ? find("email", str(body, "email")) : find("phone", phone);
        if (user == null) {
            return error(10000);
        }
        if (!str(body, "password").equals(str(user, "password"))) {
            return error(10001);
        }
        return loggedIn(user);
    }

    private JsonObject thirdLogin(JsonObject body) {
        String account = str(body, "platform") + ":" + str(body, "openId");
        if (str(body, "platform").isEmpty() || str(body, "openId").isEmpty()) {
            return error(10006);
        }
        JsonObject user = find("thirdAccount", account);
        if (user == null) {
            user = newAccount(str(body, "nickName"), str(body, "headImgURL"));
            user.addProperty("thirdAccount", account);
        }
        return loggedIn(user);
    }

    private JsonObject forgotPassword(String email) {
        JsonObject user = find("email", email);
        if (email.isEmpty() || user == null) {
            return error(10000);
        }
        StringBuilder password = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            password.append(Character.forDigit(random.nextInt(36), 36));
        }
        user.addProperty("password", password.toString());
        // Printed to standard output instead of mailed, as is the address confirmation in
        // emailAuthentication.
        System.out.println("[Mail to " + email + "] Your new iTaiChi password is " + password);
        return result();
    }

    private JsonObject bindPhone(JsonObject user, String phone, String code) {
        if (phone.isEmpty() || code.isEmpty()) {
            return error(10006);
        }
        JsonObject owner = find("phone", phone);
        if (owner != null && owner != user) {
            return error(10003);
        }
        if (!code.equals(smsCodes.get(phone))) {
            return error(10004);
        }
        smsCodes.remove(phone);
        user.addProperty("phone", phone);
        return userResult(user);
    }

    private JsonObject emailAuthentication(JsonObject user, String email) {
        if (email.isEmpty()) {
            return error(10006);
        }
        JsonObject owner = find("email", email);
        if (owner != null && owner != user) {
            return error(10002);
        }
        user.addProperty("email", email);
        user.addProperty("isActivated", 0);
        System.out.println("[Mail to " + email + "] Confirm this address for iTaiChi account "
                + user.get("uId").getAsInt());
        return userResult(user);
    }

    /** One element: the user's totals and both course sections. */
    private JsonArray home(JsonObject user) {
        JsonArray records = user.getAsJsonArray("records");
        Set<String> days = new HashSet<>();
        long calories = 0;
        for (JsonElement record : records) {
            days.add(str(record.getAsJsonObject(), "day"));
            calories += record.getAsJsonObject().get("calories").getAsLong();
        }
        JsonObject home = result();
        home.addProperty("totalCumulativeDays", days.size());
        home.addProperty("totalConsumeCalories", calories);
        home.addProperty("totalFinishTimes", records.size());
        for (Map.Entry<String, JsonElement> section : courses.entrySet()) {
            JsonArray groups = new JsonArray();
            for (JsonElement g : section.getValue().getAsJsonArray()) {
                JsonObject group = new JsonObject();
                long time = 0;
                long groupCalories = 0;
                JsonArray list = new JsonArray();
                for (Map.Entry<String, JsonElement> e : g.getAsJsonObject().entrySet()) {
                    if (!e.getKey().equals("tutorials")) {
                        group.addProperty(e.getKey(), url(e.getKey(), e.getValue().getAsString()));
                        continue;
                    }
                    for (JsonElement t : e.getValue().getAsJsonArray()) {
                        JsonObject tutorial = t.getAsJsonObject();
                        time += tutorial.get("courseDuration").getAsLong();
                        groupCalories += tutorial.get("courseConsumeCalories").getAsLong();
                        JsonObject item = new JsonObject();
                        for (String key : new String[]{"courseID", "courseName", "courseBackgroundImage"}) {
                            item.addProperty(key, url(key, str(tutorial, key)));
                        }
                        item.addProperty("joinPersonNum", joinPersonNum(tutorial));
                        item.addProperty("join", joined(user, tutorial) ? 1 : 0);
                        item.addProperty("teaching_video", url("courseTeachingVedioDownloadURL",
                                str(tutorial, "courseTeachingVedioDownloadURL")));
                        list.add(item);
                    }
                }
                group.addProperty("coursePartSum", list.size());
                group.addProperty("courseTimeSum", time);
                group.addProperty("courseCaloriesSum", groupCalories);
                group.add("tutorials", list);
                groups.add(group);
            }
            home.add(section.getKey(), groups);
        }
        JsonArray answer = new JsonArray();
        answer.add(home);
        return answer;
    }

    private JsonObject courseAnswer(String path, JsonObject user, JsonObject tutorial, JsonObject body) {
        String courseID = str(tutorial, "courseID");
        if (path.equals("course/join")) {
            joins.computeIfAbsent(courseID, k -> new HashSet<>()).add(user.get("uId").getAsInt());
        } else if (path.equals("course/train")) {
            JsonObject record = new JsonObject();
            record.addProperty("courseId", courseID);
            record.addProperty("calories", Long.parseLong(str(body, "courseConsumeCalories")));
            record.addProperty("duration", Long.parseLong(str(body, "courseDuration")));
            record.addProperty("day", LocalDate.now().toString());
            user.getAsJsonArray("records").add(record);
        }
        JsonObject answer = result();
        if (path.equals("course/detail")) {
            for (Map.Entry<String, JsonElement> e : tutorial.entrySet()) {
                answer.addProperty(e.getKey(), url(e.getKey(), e.getValue().getAsString()));
            }
        }
        int trainTimes = 0;
        for (JsonElement record : user.getAsJsonArray("records")) {
            if (str(record.getAsJsonObject(), "courseId").equals(courseID)) {
                trainTimes++;
            }
        }
        answer.addProperty("joinPersonNum", joinPersonNum(tutorial));
        answer.addProperty("courseNumberParticipant", joinPersonNum(tutorial));
        answer.addProperty("isJoin", joined(user, tutorial) ? 1 : 0);
        answer.addProperty("trainTimes", trainTimes);
        return answer;
    }

    private boolean joined(JsonObject user, JsonObject tutorial) {
        Set<Integer> users = joins.get(str(tutorial, "courseID"));
        return users != null && users.contains(user.get("uId").getAsInt());
    }

    private int joinPersonNum(JsonObject tutorial) {
        Set<Integer> users = joins.get(str(tutorial, "courseID"));
        return tutorial.get("joinPersonNum").getAsInt() + (users == null ? 0 : users.size());
    }

    private JsonObject newAccount(String nickName, String headImgURL) {
        JsonObject user = new JsonObject();
        user.addProperty("uId", accounts.size() + 1);
        user.addProperty("nickName", nickName);
        user.addProperty("email", "");
        user.addProperty("phone", "");
        user.addProperty("headImgURL", headImgURL);
        user.addProperty("sex", 0);
        user.addProperty("birthday", "");
        user.addProperty("city", "");
        user.addProperty("userDescription", "");
        user.addProperty("isActivated", 0);
        user.add("records", new JsonArray());
        accounts.add(user);
        return user;
    }

    private JsonObject find(String key, String value) {
        if (value.isEmpty()) {
            return null;
        }
        for (JsonObject user : accounts) {
            if (value.equals(str(user, key))) {
                return user;
            }
        }
        return null;
    }

    /** A new login token for the user. */
    private JsonObject loggedIn(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        JsonObject answer = userResult(user);
        answer.addProperty("token", token);
        return answer;
    }

    /** {"result":1,"user":{the fields the app's User has}}. */
    private JsonObject userResult(JsonObject user) {
        JsonObject shown = new JsonObject();
        for (String key : new String[]{"uId", "nickName", "email", "phone", "headImgURL", "sex",
                "birthday", "city", "userDescription", "isActivated"}) {
            shown.add(key, user.get(key));
        }
        JsonObject answer = result();
        answer.add("user", shown);
        return answer;
    }

    private static JsonObject result() {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        return answer;
    }

    private static JsonObject error(int errorNo) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 0);
        answer.addProperty("errorNo", errorNo);
        return answer;
    }

    private static String str(JsonObject obj, String key) {
        JsonElement value = obj.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    /** Data file URLs are relative to this service. */
    private String url(String key, String value) {
        for (String urlKey : URL_KEYS) {
            if (urlKey.equals(key)) {
                return baseUrl + value;
            }
        }
        return value;
    }

    private static String fileName(JsonObject tutorial, String key) {
        String url = str(tutorial, key);
        return url.substring(url.lastIndexOf('/') + 1);
    }

    private static long kb(JsonObject tutorial, String key) {
        return Long.parseLong(str(tutorial, key).replace("KB", "")) * 1024;
    }
}
