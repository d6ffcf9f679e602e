/*
 * Serves every request from one handler: `handle` splits the raw path into a first segment (host)
 * and the remainder, parses the query and reads the body, then calls `route` inside a lock on the
 * server. `route` picks the answer by the path's ending or host. The REST files go to `byType` or
 * `byFunction`, `index.php` to `portalTask`, image names to an uploaded file or a generated PNG or
 * banner JPEG, document names to `attachment`, and the rest to the fee or web pages. Every change
 * to the data tree, the OTP map, the upload map or the id counter happens inside that lock or in a
 * synchronized public method, so a request sees the writes of the ones before it.
 */
package schoolportal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stand-in for the school portal server, the app's only server (its REST endpoint user_list.json /
 * staff_list.json with fun_name dispatch, the per-school portal pages under /index.php, the web
 * pages, images and attachments the app opens, the blocked-user check's host, and the app-store
 * page that the update check reads). It listens on 127.0.0.1 and is reached through the app's
 * server setting (WebService.serverUrl): http(s)://HOST.example/PATH arrives here as /HOST/PATH.
 * It works on the data file schoolportal/data.json (schools, students and their users, fees,
 * results, notifications, ...); what the app sends is kept in memory and read back by the next
 * request. The OTP it makes is written to its log, since SMS can't be had.
 *
 * Alone: java -cp CLASSPATH schoolportal.SchoolPortalServer [port] [data.json] (port: 8123, or the system
 * property school.server.port), e.g. from Maven: mvn -B -ntp -q test-compile exec:java
 * -Dexec.mainClass=schoolportal.SchoolPortalServer -Dexec.classpathScope=test
 */
public final class SchoolPortalServer {

    private final HttpServer http;
    private final JSONObject data;
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;

    private SchoolPortalServer(int port, JSONObject data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "school-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        log("listening on " + url());
    }

    /** Starts the server on the port (0 = any free port) with the data file that ships with it. */
    public static SchoolPortalServer start(int port) throws IOException {
        try (InputStream in = SchoolPortalServer.class.getResourceAsStream("data.json")) {
            return new SchoolPortalServer(port, new JSONObject(new String(readAll(in), StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("school.server.port", "8123"));
        if (args.length > 1) {
            new SchoolPortalServer(port, new JSONObject(new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8)));
        } else {
            start(port);
        }
        System.out.println("Run the app with -Dtopschool.server=http://127.0.0.1:" + port);
    }

    /** The value of the app's server setting (system property topschool.server) for this server. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last OTP made for a mobile number (what the SMS would carry), or null. */
    public synchronized String otpFor(String mobile) {
        return otps.get(mobile);
    }

    /** The read and delivered receipts a user's app sent for a notification ("read_at", "delivered_at"), or null. */
    public synchronized JSONObject receipt(String notificationId, String userId) throws JSONException {
        for (JSONObject note : objects(data.getJSONArray("notifications"))) {
            if (note.getString("id").equals(notificationId) && note.optJSONObject("status") != null) {
                return note.getJSONObject("status").optJSONObject(userId);
            }
        }
        return null;
    }

    /** The school posts a notification for one user (as its portal does before the push goes out); returns its new id. */
    public synchronized String postNotification(String sid, String userId, String anType, String text) throws JSONException {
        int id = 0;
        for (JSONObject note : objects(data.getJSONArray("notifications"))) {
            id = Math.max(id, Integer.parseInt(note.getString("id")));
        }
        data.getJSONArray("notifications").put(new JSONObject().put("id", String.valueOf(id + 1)).put("sid", sid)
                .put("classdiv_id", "").put("user_id", userId).put("acad_id", schoolById(sid).getString("cur_acad_id"))
                .put("an_type", anType).put("anntext", text).put("file_attach", "").put("thumbnail", "")
                .put("created", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date())));
        return String.valueOf(id + 1);
    }

    /** The school starts a new academic year, as its admin does on the portal: acadId becomes its current year. */
    public synchronized void newAcademicYear(String sid, String acadId) throws JSONException {
        schoolById(sid).put("cur_acad_id", acadId);
    }

    /** A new version of the app is published: the store page shows it as the current version. */
    public synchronized void publishAppVersion(String version) throws JSONException {
        data.put("store_version", version);
    }

    private static void log(String s) {
        System.out.println("[school-server] " + s);
    }

    // ---------------------------------------------------------------- transport

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String[] seg = path.replaceFirst("^/", "").split("/", 2);
            String host = seg[0];
            String rest = seg.length > 1 ? seg[1] : "";
            Map<String, String> q = parseForm(ex.getRequestURI().getRawQuery(), StandardCharsets.UTF_8);
            String rawType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = readAll(ex.getRequestBody());
            log(ex.getRequestMethod() + " " + ex.getRequestURI());
            Reply reply;
            synchronized (this) {
                reply = route(ex.getRequestMethod(), host, rest, q, rawType, body);
            }
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            byte[] b = ("server error: " + e).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        }
    }

    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private static Reply json(Object o) {
        return text(String.valueOf(o), "application/json; charset=utf-8");
    }

    private static Reply text(String s, String type) {
        return new Reply(200, type, s.getBytes(StandardCharsets.UTF_8));
    }

    private static Reply html(String title, String body) {
        return text("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h2>"
                + esc(title) + "</h2>" + body + "</body></html>", "text/html; charset=utf-8");
    }

    private Reply route(String method, String host, String rest, Map<String, String> q, String rawType, byte[] body)
            throws Exception {
        String ctype = rawType.toLowerCase(Locale.ROOT);
        String lower = rest.toLowerCase(Locale.ROOT);
        if (lower.endsWith("user_list.json") || lower.endsWith("staff_list.json")) {
            if (method.equals("GET")) {
                return json(announcements(q.get("u_id"), q.get("type")));
            }
            if (ctype.startsWith("multipart/form-data")) {
                return json(upload(multipart(rawType, body)));
            }
            Charset cs = ctype.contains("utf-8") ? StandardCharsets.UTF_8 : StandardCharsets.ISO_8859_1;
            JSONObject req = new JSONObject(new String(body, cs));
            log("  " + req);
            String fun = req.optString("fun_name", "");
            return text(fun.isEmpty() ? byType(req) : byFunction(fun, req), "application/json; charset=utf-8");
        }
        if (lower.endsWith("index.php")) {
            Map<String, String> p = new HashMap<>(q);
            if (ctype.startsWith("application/x-www-form-urlencoded")) {
                p.putAll(parseForm(new String(body, StandardCharsets.ISO_8859_1), StandardCharsets.ISO_8859_1));
            }
            return portalTask(p);
        }
        if (host.equals("play.google.com")) {
            return html("Store", "<div><div>Current Version</div><span>" + esc(data.getString("store_version")) + "</span></div>");
        }
        if (host.equals("www.googleapis.com")) {
            return json(youtubeSearch(q.get("channelId")));
        }
        if (lower.endsWith("posts")) {
            return json(articles(parseInt(q.get("per_page"), 4), parseInt(q.get("page"), 1)));
        }
        if (lower.matches(".*\\.(jpg|jpeg|png|gif|webp)")) {
            byte[] up = uploads.get(host + "/" + rest);
            String link = bannerLink(host, rest);
            if (up == null && link != null) {
                return new Reply(200, "image/jpeg", banner(host + "/" + rest, link));
            }
            return new Reply(200, "image/png", up != null ? up : png(host + "/" + rest));
        }
        if (lower.matches(".*\\.(pdf|doc|docx|xls|xlsx|ppt|pptx|txt)")) {
            return attachment(rest);
        }
        if ((lower.equals("wf") || lower.equals("f")) && q.containsKey("db")) {
            String[] yearAndUser = new String(Base64.getMimeDecoder().decode(q.get("db")), StandardCharsets.UTF_8).split("-");
            return feesPage(yearAndUser[yearAndUser.length - 1]);
        }
        if ("responsive_fees".equals(q.get("view"))) {
            return feesPage(q.get("userid"));
        }
        return webPage(host, rest, q);
    }

    // ---------------------------------------------------------------- REST functions

    private String byType(JSONObject req) throws JSONException {
        JSONObject st = student(req.optString("u_id"));
        String type = req.optString("type");
        if (type.equals("menu_student_academic_year_details")) {
            JSONObject r = new JSONObject();
            if (st == null) {
                return r.put("currunt_acad_yr", "").put("records", new JSONArray()).toString();
            }
            return r.put("currunt_acad_yr", school(st).getString("cur_acad_id"))
                    .put("records", new JSONArray().put(st.getJSONObject("profile"))).toString();
        }
        if (type.equals("menu_student_details") || type.equals("5")) {
            return studentDetails(st).toString();
        }
        return "null";
    }

    private JSONObject studentDetails(JSONObject st) throws JSONException {
        JSONObject r = new JSONObject();
        if (st == null) {
            return r.put("studtrasfer", "0").put("image_count", "0").put("records", new JSONArray());
        }
        JSONObject sc = school(st);
        JSONArray gallery = new JSONArray();
        for (Object snap : list(st, "gallery")) {
            gallery.put(new JSONObject().put("snap", snap));
        }
        return r.put("studtrasfer", st.optString("studtrasfer", "0"))
                .put("image_count", String.valueOf(gallery.length()))
                .put("records", new JSONArray().put(st.getJSONObject("profile")))
                .put("gallary", gallery)
                .put("holidays", sc.getJSONArray("holidays"))
                .put("academic_details", sc.getJSONArray("academic_years"));
    }

    private String byFunction(String fun, JSONObject req) throws Exception {
        String uid = first(req, "u_id", "uid", "user_id", "userid");
        JSONObject st = student(uid);
        switch (fun) {
            case "login_function_name":
                return req.has("school") ? login(req) : sessionLogin(req);
            case "login_user_by_otp":
                return requestOtp(req);
            case "varify_user_by_otp":
                return verifyOtp(req);
            case "login_gmail":
                return gmailLogin(req);
            case "topschool_schoolname_function": {
                JSONArray a = new JSONArray();
                for (JSONObject sc : objects(data.getJSONArray("schools"))) {
                    a.put(new JSONObject().put("sid", sc.get("sid")).put("sname", sc.get("sname")).put("custom_app", sc.get("custom_app")));
                }
                return new JSONObject().put("schools", a).toString();
            }
            case "get_website_link_function":
                return new JSONObject().put("web_site", schoolById(req.optString("sid")).optString("website")).toString();
            case "getAcademicId":
                return new JSONObject().put("academic_year", schoolById(req.optString("sid")).getJSONArray("academic_years")).toString();
            case "album_images_function_name":
                return page(album(req.optString("sid"), req.optString("album_id")), req);
            case "generalNotificationsApp": {
                JSONArray a = data.getJSONArray("general_notifications");
                return new JSONObject().put("record", a).put("size", a.length()).toString();
            }
            case "getBannerad":
                return new JSONObject().put("banners", data.getJSONArray("banners")).toString();
            case "getVisitTemplate":
                return new JSONObject().put("template", schoolById(req.optString("sid")).optString("sname")).toString();
            case "getFbPageData":
                return new JSONObject().put("fb_page", schoolById(req.optString("sid")).optString("website")).toString();
            case "getYouTubeVideos":
                return new JSONObject().put("youtube_videos", videos(req.optString("channel_id"))).toString();
            default:
        }
        if (st == null) {
            log("  no such student: " + uid);
            return fun.equals("signout_function_name") ? "{\"records\":\"false\"}" : "null";
        }
        JSONObject sc = school(st);
        switch (fun) {
            case "signout_function_name":
                st.remove("gcmid");
                log("  signed out " + uid);
                return "{\"records\":\"true\"}";
            case "fees_function_name":
                return fees(st, req.optString("acad_id", sc.getString("cur_acad_id")));
            case "attendence_function_name":
                return attendance(st, req.optString("start_date"), req.optString("end_date"));
            case "absent_function_name": {
                JSONArray days = new JSONArray();
                for (Object d : list(sc, "weekly_holidays")) {
                    days.put(new JSONObject().put("day_name", d));
                }
                JSONArray present = new JSONArray();
                for (Object d : list(st.getJSONObject("attendance"), "present")) {
                    present.put(new JSONObject().put("attendDate", d));
                }
                return new JSONObject().put("records", st.getJSONObject("attendance").getJSONArray("absent"))
                        .put("weekly_holidays_records", days).put("attend_dates", present).toString();
            }
            case "all_feedback_function":
                return feedback(st);
            case "new_reply_feedback_function":
                return newFeedback(st, req);
            case "images_function_name":
                return page(st.getJSONArray("gallery"), req);
            case "time_table_function":
                return String.valueOf(sc.getJSONObject("timetables").optJSONObject(st.getString("class_div_id")));
            case "sync_notification_function": {
                JSONArray a = new JSONArray();
                for (JSONObject n : notificationsFor(st)) {
                    a.put(new JSONObject().put("anntext", n.get("anntext")).put("created", n.get("created"))
                            .put("file_attach", n.get("file_attach")).put("an_type", n.get("an_type")).put("id", n.get("id")));
                }
                return new JSONObject().put("record", a).toString();
            }
            case "getTopSchoolNotifications": {
                JSONArray a = new JSONArray();
                for (JSONObject n : notificationsFor(st)) {
                    a.put(n);
                }
                return new JSONObject().put("record", a).put("size", a.length()).toString();
            }
            case "updatePriannounceReport":
                return statusUpdate(st, req);
            case "result_function":
            case "get_exam_details":
                return new JSONObject().put("record", exams(st, null)).toString();
            case "get_report_cardfor_app": {
                JSONArray a = new JSONArray();
                for (JSONObject m : objects(st.getJSONObject("marks").optJSONArray(req.optString("examId")))) {
                    a.put(new JSONObject(m.toString()).put("examId", req.optString("examId")));
                }
                return new JSONObject().put("record", a).toString();
            }
            case "get_classtest_details":
                return new JSONObject().put("record", st.getJSONArray("class_tests")).toString();
            case "calender_function":
                return calendar(sc);
            case "get_assigned_teacher_function": {
                JSONArray a = new JSONArray();
                for (JSONObject t : objects(sc.getJSONArray("teachers"))) {
                    if (t.getString("class_div_id").equals(st.getString("class_div_id"))) {
                        a.put(new JSONObject().put("class_teacher", t.get("class_teacher")).put("name", t.get("name")).put("user_id", t.get("user_id")));
                    }
                }
                return new JSONObject().put("records", a).toString();
            }
            case "get_classwise_youtube_channel_detail": {
                JSONArray a = new JSONArray();
                for (JSONObject c : objects(sc.getJSONArray("channels"))) {
                    if (c.getString("class_div_id").equals(st.getString("class_div_id"))) {
                        a.put(c);
                    }
                }
                return new JSONObject().put("channel_details", a).toString();
            }
            case "track_bus_fun":
                return new JSONObject().put("result", st.optString("bus_task", "null")).toString();
            case "feesLoanFromApp":
                st.put("loan", new JSONArray().put(new JSONObject().put("name", req.optString("name"))
                        .put("contact", req.optString("contact")).put("email", req.optString("email"))));
                log("  loan enquiry stored for " + uid);
                return "{\"result\":\"Success\"}";
            case "getFeesLoanData":
                return new JSONArray().put(new JSONObject().put("result", st.has("loan") ? st.get("loan") : "fail")).toString();
            case "getVideoData":
                return new JSONObject().put("result", videos(null)).toString();
            case "getStudentAssignment":
                return st.getJSONArray("assignments").toString();
            case "getSubmitAssign": {
                for (JSONObject a : objects(st.getJSONArray("assignments"))) {
                    if (a.getString("assign_id").equals(req.optString("assign_id"))) {
                        return a.getJSONArray("submitted").toString();
                    }
                }
                return "[]";
            }
            case "updateEmailId":
                st.getJSONObject("profile").put("email", req.optString("email")).put("memail", req.optString("memail"));
                log("  e-mails of " + uid + " now " + req.optString("email") + ", " + req.optString("memail"));
                return "{\"result\":\"success\"}";
            case "studentEmailId": {
                String type = req.optString("type");
                String key = type.equals("mother") ? "memail" : type.equals("father") ? "email" : "studemail";
                st.getJSONObject("profile").put(key, req.optString("mail_id"));
                log("  " + key + " of " + uid + " now " + req.optString("mail_id"));
                return "{\"result\":\"success\"}";
            }
            case "getExamNamesDetails":
                return examNames(st, req.optString("acadId"));
            case "CheckIfUserIsBlocked":
                return new JSONObject().put("result", "1".equals(st.optString("block_status")) ? "true" : "false").toString();
            default:
                log("  unknown fun_name " + fun);
                return "null";
        }
    }

    private String login(JSONObject req) throws JSONException {
        for (JSONObject st : objects(data.getJSONArray("students"))) {
            JSONObject sc = school(st);
            if (st.getString("user_name").equalsIgnoreCase(req.optString("auth_user"))
                    && st.getString("password").equals(req.optString("auth_pass"))
                    && sc.getString("sname").equalsIgnoreCase(req.optString("school"))) {
                st.put("gcmid", req.optString("gcmid"));
                return new JSONObject().put("records", new JSONArray().put(new JSONObject()
                        .put("user_type", st.getString("user_type")).put("user_id", st.getString("user_id"))
                        .put("gcmid", req.optString("gcmid")).put("sid", sc.getString("sid"))
                        .put("url_key", sc.getString("url_key")).put("school_icon", logo(sc)))).toString();
            }
        }
        log("  login refused for " + req.optString("auth_user"));
        return "{\"records\":\"false\"}";
    }

    /** The session login: accounts made by OTP or Google send the user name as password. */
    private String sessionLogin(JSONObject req) throws JSONException {
        for (JSONObject st : objects(data.getJSONArray("students"))) {
            if (!st.getString("user_name").equalsIgnoreCase(req.optString("auth_user"))
                    || !school(st).getString("sid").equals(req.optString("sid"))) {
                continue;
            }
            String pass = req.optString("auth_pass");
            if (!pass.equals(st.getString("password")) && !pass.equalsIgnoreCase(st.getString("user_name"))) {
                return "{\"records\":\"null\"}";
            }
            if (req.has("token")) {
                st.put("gcmid", req.getString("token"));
            }
            JSONObject sc = school(st);
            JSONArray albums = new JSONArray();
            for (JSONObject a : objects(sc.getJSONArray("albums"))) {
                albums.put(new JSONObject().put("album", a.get("album")).put("count", String.valueOf(a.getJSONArray("images").length()))
                        .put("id", a.get("id")).put("up_date", a.get("up_date")));
            }
            return new JSONObject().put("records", "true").put("image_count", String.valueOf(st.getJSONArray("gallery").length()))
                    .put("cur_acad_Id", sc.getString("cur_acad_id")).put("album", albums)
                    .put("class_div_id", st.getString("class_div_id")).toString();
        }
        return "{\"records\":\"null\"}";
    }

    private String requestOtp(JSONObject req) throws JSONException {
        String mobile = req.optString("mobile_no");
        JSONArray records = new JSONArray();
        for (JSONObject st : studentsByMobile(mobile, req.optString("school"), null)) {
            records.put(new JSONObject().put("sid", school(st).getString("sid")).put("user_id", st.getString("user_id"))
                    .put("school_icon", logo(school(st))).put("block_status", st.optString("block_status", "0")));
        }
        if (records.length() == 0) {
            return "{\"records\":\"false\"}";
        }
        String otp = String.valueOf(1000 + random.nextInt(9000));
        otps.put(mobile, otp);
        log("  OTP for " + mobile + ": " + otp);
        return new JSONObject().put("records", records).toString();
    }

    private String verifyOtp(JSONObject req) throws JSONException {
        String mobile = req.optString("mobile_no");
        String otp = otps.get(mobile);
        if (otp == null || !otp.equals(req.optString("otpValue"))) {
            log("  wrong OTP for " + mobile);
            return "\"false\"";
        }
        otps.remove(mobile);
        JSONArray users = new JSONArray();
        JSONObject sc = null;
        for (JSONObject st : studentsByMobile(mobile, req.optString("school"), req.optString("sid"))) {
            sc = school(st);
            users.put(new JSONObject().put("id", st.getString("user_id")).put("user_name", st.getString("user_name")));
        }
        if (sc == null) {
            return "\"false\"";
        }
        return new JSONObject().put("records", new JSONObject().put("url_key", sc.getString("url_key")).put("school_icon", logo(sc)))
                .put("userDetails", users).toString();
    }

    private String gmailLogin(JSONObject req) throws JSONException {
        String email = req.optString("email");
        JSONArray users = new JSONArray();
        JSONObject sc = null;
        for (JSONObject st : objects(data.getJSONArray("students"))) {
            JSONObject p = st.getJSONObject("profile");
            if (!email.isEmpty() && school(st).getString("sname").equalsIgnoreCase(req.optString("school"))
                    && (email.equalsIgnoreCase(p.optString("email")) || email.equalsIgnoreCase(p.optString("memail"))
                    || email.equalsIgnoreCase(p.optString("studemail")))) {
                sc = school(st);
                users.put(new JSONObject().put("user_id", st.getString("user_id")).put("username", st.getString("user_name")));
            }
        }
        if (sc == null) {
            return "null";
        }
        return new JSONObject().put("records", new JSONObject().put("url_key", sc.getString("url_key")).put("sid", sc.getString("sid"))
                .put("school_icon", logo(sc))).put("userDetails", users).toString();
    }

    private String fees(JSONObject st, String acad) throws JSONException {
        JSONObject sc = school(st);
        JSONArray packages = sc.getJSONObject("fee_packages").optJSONArray(acad);
        packages = packages == null ? new JSONArray() : packages;
        boolean inst = sc.getString("fees_type").equals("paid_fees_by_installment");
        JSONArray paid = new JSONArray();
        for (int i = 0; i < packages.length(); i++) {
            String key = inst ? String.valueOf(i + 1) : packages.getJSONObject(i).getString("category");
            JSONArray rows = new JSONArray();
            for (JSONObject p : payments(st, acad)) {
                if (key.equals(p.optString(inst ? "installment" : "category"))) {
                    JSONObject row = new JSONObject().put("paid_amount", p.get("paid_amount")).put("rcp_no", p.get("rcp_no"))
                            .put("paid_date", p.get("paid_date"));
                    rows.put(inst ? row.put("delay_charge", p.optString("delay_charge")) : row);
                }
            }
            paid.put(new JSONObject().put(key, rows));
        }
        JSONObject r = new JSONObject().put("records", packages).put("payment_ind", sc.getString("payment_ind"))
                .put("fees_type", sc.getString("fees_type")).put("paid", paid);
        return (inst ? r.put("inst_size", String.valueOf(packages.length())) : r).toString();
    }

    private String attendance(JSONObject st, String start, String end) throws Exception {
        SimpleDateFormat in = new SimpleDateFormat("d-M-yyyy", Locale.ROOT);
        String from = ymd(in.parse(start));
        String to = ymd(in.parse(end));
        int present = 0;
        int absent = 0;
        JSONObject att = st.getJSONObject("attendance");
        for (Object d : list(att, "present")) {
            present += between(d.toString(), from, to) ? 1 : 0;
        }
        for (JSONObject a : objects(att.getJSONArray("absent"))) {
            absent += between(a.getString("abdate"), from, to) ? 1 : 0;
        }
        return new JSONObject().put("records", new JSONArray().put(new JSONObject().put("no_of_days", String.valueOf(present + absent))
                .put("pcount", String.valueOf(present)).put("absent", String.valueOf(absent)))).toString();
    }

    private String feedback(JSONObject st) throws JSONException {
        JSONObject threads = new JSONObject();
        int n = 0;
        for (JSONObject head : objects(st.getJSONArray("feedback"))) {
            if (!head.getString("reply").equals("0")) {
                continue;
            }
            JSONArray replies = new JSONArray();
            for (JSONObject m : objects(st.getJSONArray("feedback"))) {
                if (m.getString("reply").equals("1") && m.getString("thread").equals(head.getString("feedback_id"))) {
                    replies.put(new JSONObject().put("feedback_id", m.get("feedback_id")).put("user_id", m.get("user_id"))
                            .put("date_created", m.get("date")).put("to_whom", m.get("to_whom")).put("receiver_id", m.get("receiver_id"))
                            .put("reply", "1").put("subject", m.get("subject")).put("queries", m.get("feedback"))
                            .put("name", m.get("name")).put("read_by", m.get("read_by")).put("reply_to", m.get("reply_to")));
                }
            }
            threads.put(String.valueOf(++n), new JSONArray().put(new JSONObject().put("feedback_id", head.get("feedback_id"))
                    .put("userid", head.get("user_id")).put("date", head.get("date")).put("towhom", head.get("to_whom"))
                    .put("receiver_id", head.get("receiver_id")).put("reply", "0").put("subject", head.get("subject"))
                    .put("feedback", head.get("feedback")).put("reply_detail", replies)));
        }
        return new JSONObject().put("feedback", new JSONArray().put(threads)).toString();
    }

    private String newFeedback(JSONObject st, JSONObject req) throws JSONException {
        String id = String.valueOf(++nextId);
        String reply = req.optString("reply", "0");
        String thread = id;
        if (reply.equals("1")) {
            thread = "NULL";
            for (JSONObject m : objects(st.getJSONArray("feedback"))) {
                if (m.getString("feedback_id").equals(req.optString("reply_to"))) {
                    thread = m.getString("thread");
                }
            }
            if (thread.equals("NULL")) {
                return "[{\"feedback_id\":\"NULL\"}]";
            }
        }
        st.getJSONArray("feedback").put(new JSONObject().put("feedback_id", id).put("thread", thread).put("user_id", st.getString("user_id"))
                .put("date", req.optString("date")).put("to_whom", req.optString("to_whom")).put("receiver_id", req.optString("receiver_id", "0"))
                .put("reply", reply).put("reply_to", req.optString("reply_to", "0")).put("subject", req.optString("subject"))
                .put("feedback", req.optString("feedback")).put("name", st.getJSONObject("profile").getString("fname"))
                .put("read_by", req.optString("read_by")));
        log("  feedback " + id + " stored (thread " + thread + ")");
        return new JSONArray().put(new JSONObject().put("feedback_id", id)).toString();
    }

    private String statusUpdate(JSONObject st, JSONObject req) throws JSONException {
        JSONArray ids = req.optJSONArray("priannounce_id");
        int n = 0;
        for (int i = 0; ids != null && i < ids.length(); i++) {
            for (JSONObject note : objects(data.getJSONArray("notifications"))) {
                if (note.getString("id").equals(ids.getString(i))) {
                    JSONObject status = note.optJSONObject("status");
                    status = status != null ? status : new JSONObject();
                    note.put("status", status);
                    JSONObject mine = status.optJSONObject(st.getString("user_id"));
                    mine = mine != null ? mine : new JSONObject();
                    status.put(st.getString("user_id"), mine);
                    if (req.optInt("is_delivered") == 1) {
                        mine.put("delivered_at", req.optString("delivered_at"));
                    }
                    if (req.optInt("is_read") == 1) {
                        mine.put("read_at", req.optString("read_at"));
                    }
                    n++;
                }
            }
        }
        log("  status of " + n + " notification(s) stored for " + st.getString("user_id"));
        return new JSONObject().put("result", "success").put("size", n).toString();
    }

    private String calendar(JSONObject sc) throws JSONException {
        JSONObject byCal = new JSONObject();
        JSONArray sorted = new JSONArray();
        for (JSONObject cal : objects(sc.getJSONArray("calendars"))) {
            JSONArray events = new JSONArray();
            for (JSONObject e : objects(sc.getJSONArray("events"))) {
                if (e.getString("cal_id").equals(cal.getString("cal_id"))) {
                    events.put(e);
                }
            }
            byCal.put(cal.getString("cal_id"), events);
        }
        java.util.List<JSONObject> all = objects(sc.getJSONArray("events"));
        all.sort((a, b) -> a.optString("start_time").compareTo(b.optString("start_time")));
        for (JSONObject e : all) {
            String calTitle = "";
            for (JSONObject cal : objects(sc.getJSONArray("calendars"))) {
                calTitle = cal.getString("cal_id").equals(e.getString("cal_id")) ? cal.getString("title") : calTitle;
            }
            sorted.put(new JSONObject().put("title", e.get("title")).put("cal_title", calTitle)
                    .put("start_time", e.get("start_time")).put("end_time", e.get("end_time")));
        }
        return new JSONObject().put("Share_Calendar_Details", sc.getJSONArray("calendars"))
                .put("Shared_Calendar_Events_Details", byCal).put("ALL_SORTED_EVENTS", sorted).toString();
    }

    private JSONArray exams(JSONObject st, String acad) throws JSONException {
        JSONArray a = new JSONArray();
        for (JSONObject e : objects(school(st).getJSONArray("exams"))) {
            if (e.getString("classdivid").equals(st.getString("class_div_id")) && (acad == null || acad.equals(e.optString("acad_id")))) {
                a.put(e);
            }
        }
        return a;
    }

    private String examNames(JSONObject st, String acad) throws JSONException {
        JSONArray exams = new JSONArray();
        for (JSONObject e : objects(exams(st, acad))) {
            if (e.getString("publish").equals("1")) {
                exams.put(new JSONObject().put("id", e.get("examid")).put("exam_name", e.get("examname")).put("created_date", e.get("created_date")));
            }
        }
        JSONArray terms = new JSONArray();
        JSONArray co = new JSONArray();
        for (JSONObject t : objects(school(st).getJSONArray("terms"))) {
            if (t.getString("class_div_id").equals(st.getString("class_div_id")) && acad.equals(t.optString("acad_id"))
                    && t.getString("publish").equals("1")) {
                JSONObject row = new JSONObject().put("termid", t.get("termid")).put("created_date", t.get("created_date"));
                (t.getString("kind").equals("co") ? co : terms).put(row);
            }
        }
        return new JSONObject().put("exam_details", exams).put("term_details", terms).put("coScholastic", co).toString();
    }

    private JSONObject announcements(String uid, String type) throws JSONException {
        JSONArray a = new JSONArray();
        JSONObject st = student(uid);
        for (JSONObject n : st == null ? new java.util.ArrayList<JSONObject>() : notificationsFor(st)) {
            if (type == null || type.isEmpty() || type.equals(n.getString("an_type"))) {
                a.put(new JSONObject().put("anntext", n.get("anntext")).put("created", n.get("created")).put("an_type", n.get("an_type")));
            }
        }
        return new JSONObject().put("records", a);
    }

    private JSONObject upload(Map<String, Object> parts) throws JSONException {
        JSONObject info = new JSONObject(String.valueOf(parts.get("FileUploadData")));
        JSONObject st = student(info.optString("user_id"));
        byte[] file = (byte[]) parts.get("uploaded_file");
        if (st == null || file == null || file.length == 0) {
            return new JSONObject().put("result", "failed");
        }
        String kind = info.optString("avatar_name");
        String path = "uploads/" + st.getString("user_id") + "_" + kind.toLowerCase(Locale.ROOT) + "_" + (++nextId) + ".jpg";
        uploads.put("files.other-fixed-domain/" + path, file);
        String key = kind.equalsIgnoreCase("Father") ? "app_avatar_father" : kind.equalsIgnoreCase("Mother") ? "app_avatar_mother" : "app_avatar";
        st.getJSONObject("profile").put(key, "https://files.other-fixed-domain.example/" + path);
        log("  " + key + " of " + st.getString("user_id") + " stored (" + file.length + " bytes)");
        return new JSONObject().put("result", "success");
    }

    // ---------------------------------------------------------------- school portal pages

    private Reply portalTask(Map<String, String> p) throws JSONException {
        String task = String.valueOf(p.get("task"));
        String uid = p.containsKey("userid") ? p.get("userid") : p.get("user_id");
        JSONObject st = student(uid);
        if (st == null) {
            return task.startsWith("fetch_") ? text("0", "text/plain") : html("Not found", "<p>No such student.</p>");
        }
        switch (task) {
            case "fetch_schol_publish":
                return text(termPublished(st, p.get("acad"), p.get("termid"), "scholastic") ? "1" : "0", "text/plain");
            case "fetch_publish":
                return text(termPublished(st, p.get("acadid"), p.get("termid"), "co") ? "1" : "0", "text/plain");
            case "fetch_schol_publish_exam_wise":
                for (JSONObject e : objects(exams(st, null))) {
                    if (e.getString("examid").equals(p.get("examid"))) {
                        return text(e.getString("publish"), "text/plain");
                    }
                }
                return text("0", "text/plain");
            case "showStudReportcbsecce":
            case "scholastic_report_fun":
                // the app sends a scholastic term's id as examid too; only showStudReportcbsecce is exam-wise
                return reportCard(st, p.containsKey("examid") ? p.get("examid") : p.get("termid"), task.equals("showStudReportcbsecce"));
            case "co_scholastic_report_fun": {
                StringBuilder b = new StringBuilder("<table border=\"1\"><tr><th>Area</th><th>Grade</th></tr>");
                for (JSONObject g : objects(st.getJSONObject("co_scholastic").optJSONArray(String.valueOf(p.get("termid"))))) {
                    b.append("<tr><td>").append(esc(g.getString("area"))).append("</td><td>").append(esc(g.getString("grade"))).append("</td></tr>");
                }
                return html("Co-scholastic report: " + name(st), b.append("</table>").toString());
            }
            case "getFeesPrintReceipt":
                for (JSONObject pay : payments(st, p.get("acadid"))) {
                    if (pay.getString("rcp_no").equals(p.get("rcpno"))) {
                        return html("Fee receipt " + pay.getString("rcp_no"), "<p>" + esc(name(st)) + ", " + esc(school(st).getString("sname"))
                                + "</p><p>" + esc(pay.optString("category", "Installment-" + pay.optString("installment"))) + ": "
                                + esc(pay.getString("paid_amount")) + " paid on " + esc(pay.getString("paid_date")) + "</p>");
                    }
                }
                return html("Fee receipt", "<p>No receipt " + esc(String.valueOf(p.get("rcpno"))) + ".</p>");
            default:
                return html("Not found", "<p>Unknown task.</p>");
        }
    }

    private boolean termPublished(JSONObject st, String acad, String termid, String kind) throws JSONException {
        for (JSONObject t : objects(school(st).getJSONArray("terms"))) {
            if (t.getString("class_div_id").equals(st.getString("class_div_id")) && t.getString("termid").equals(termid)
                    && t.getString("kind").equals(kind) && t.optString("acad_id").equals(acad)) {
                return t.getString("publish").equals("1");
            }
        }
        return false;
    }

    private Reply reportCard(JSONObject st, String id, boolean examWise) throws JSONException {
        StringBuilder b = new StringBuilder("<table border=\"1\"><tr><th>Exam</th><th>Subject</th><th>Marks</th><th>Out of</th><th>Grade</th></tr>");
        for (JSONObject e : objects(exams(st, null))) {
            if (examWise ? e.getString("examid").equals(id) : e.optString("termid").equals(id)) {
                for (JSONObject m : objects(st.getJSONObject("marks").optJSONArray(e.getString("examid")))) {
                    b.append("<tr><td>").append(esc(e.getString("examname"))).append("</td><td>").append(esc(m.getString("Subject")))
                            .append("</td><td>").append(esc(m.getString("totalmarks"))).append("</td><td>").append(esc(m.getString("marksOutof")))
                            .append("</td><td>").append(esc(m.getString("Grade"))).append("</td></tr>");
                }
            }
        }
        return html("Report card: " + name(st) + ", " + st.getJSONObject("profile").getString("div_name"), b.append("</table>").toString());
    }

    private Reply feesPage(String uid) throws JSONException {
        JSONObject st = student(uid);
        if (st == null) {
            return html("Fees", "<p>No such student.</p>");
        }
        JSONObject sc = school(st);
        String acad = sc.getString("cur_acad_id");
        JSONArray packages = sc.getJSONObject("fee_packages").optJSONArray(acad);
        StringBuilder b = new StringBuilder("<table border=\"1\"><tr><th>Fee</th><th>Amount</th><th>Paid</th><th>Due date</th></tr>");
        int i = 0;
        for (JSONObject pk : objects(packages)) {
            i++;
            double paid = 0;
            for (JSONObject pay : payments(st, acad)) {
                if (pk.getString("category").equals(pay.optString("category")) || String.valueOf(i).equals(pay.optString("installment"))) {
                    paid += Double.parseDouble(pay.getString("paid_amount"));
                }
            }
            b.append("<tr><td>").append(esc(pk.getString("category"))).append("</td><td>").append(esc(pk.getString("amount")))
                    .append("</td><td>").append(paid).append("</td><td>").append(esc(pk.getString("due_date"))).append("</td></tr>");
        }
        return html("Fees of " + name(st) + " (" + sc.getString("sname") + ")", b.append("</table><p>Online payment is not available here.</p>").toString());
    }

    private Reply webPage(String host, String rest, Map<String, String> q) throws JSONException {
        if (rest.endsWith("privacy-policyph.html")) {
            return html("Privacy policy", "<p>The app keeps your school data on your device and sends it only to your school.</p>");
        }
        if (rest.startsWith("bus_tracking")) {
            JSONObject user = student(q.get("uid"));
            String task = q.containsKey("task_id") || user == null ? q.get("task_id") : user.optString("bus_task", null);
            for (JSONObject st : objects(data.getJSONArray("students"))) {
                if (st.optString("bus_task").equals(task)) {
                    return html("School bus", "<p>The bus of " + esc(name(st)) + " is on its way (task " + esc(task) + ").</p>");
                }
            }
            return html("School bus", "<p>Driver is not live.</p>");
        }
        if (host.startsWith("www.")) {
            return html("School portal", "<p>" + esc(rest) + "</p>");
        }
        String key = host.split("\\.")[0];
        if (host.startsWith("lms.")) {
            key = rest.split("/")[0];
        }
        for (JSONObject sc : objects(data.getJSONArray("schools"))) {
            if (sc.getString("url_key").equals(key)) {
                JSONObject st = student(q.get("uid"));
                if (rest.startsWith("gallery") && st != null) {
                    return html(sc.getString("sname") + " gallery", galleryBody(sc, st));
                }
                if (rest.startsWith("articles")) {
                    StringBuilder b = new StringBuilder();
                    for (JSONObject ar : objects(data.getJSONArray("articles"))) {
                        b.append("<p><a href=\"").append(esc(ar.getString("link"))).append("\">")
                                .append(esc(ar.getJSONObject("title").getString("rendered"))).append("</a></p>");
                    }
                    return html(sc.getString("sname") + " articles", b.toString());
                }
                return html(sc.getString("sname") + (host.startsWith("lms.") ? " learning" : ""),
                        "<p>" + esc(sc.getString("city")) + "</p>" + (st != null ? "<p>Welcome, " + esc(name(st)) + ".</p>" : "")
                                + (st != null ? portalPage(sc, st, rest) : ""));
            }
        }
        if (host.startsWith("library.")) {
            return html("Library", "<p>Books and e-books of the schools.</p>");
        }
        return new Reply(404, "text/plain", ("not found: /" + host + "/" + rest).getBytes(StandardCharsets.UTF_8));
    }

    /** The school's albums by upload date, then the student's own images, each image as a picture. */
    private String galleryBody(JSONObject sc, JSONObject st) throws JSONException {
        StringBuilder b = new StringBuilder();
        for (JSONObject album : objects(sc.optJSONArray("albums"))) {
            b.append("<h3>").append(esc(album.getString("album"))).append(" (").append(esc(album.getString("up_date").substring(0, 10)))
                    .append(")</h3>");
            for (Object img : list(album, "images")) {
                b.append("<img src=\"/").append(esc(img.toString())).append("\" width=\"96\">");
            }
        }
        b.append("<h3>Images of ").append(esc(name(st))).append("</h3>");
        for (Object img : list(st, "gallery")) {
            b.append("<img src=\"/").append(esc(img.toString())).append("\" width=\"96\">");
        }
        return b.toString();
    }

    /** The attendance and calendar pages of the school portal: the student's absences, the school's events. */
    private String portalPage(JSONObject sc, JSONObject st, String page) throws JSONException {
        StringBuilder b = new StringBuilder("<ul>");
        if (page.equals("attendance")) {
            JSONObject at = st.getJSONObject("attendance");
            b.insert(0, "<p>Present on " + at.getJSONArray("present").length() + " days</p>");
            for (JSONObject a : objects(at.getJSONArray("absent"))) {
                b.append("<li>Absent ").append(esc(a.getString("abdate"))).append(": ").append(esc(a.getString("reason"))).append("</li>");
            }
        } else if (page.equals("calendar")) {
            for (JSONObject e : objects(sc.getJSONArray("events"))) {
                b.append("<li>").append(esc(e.getString("start_time"))).append(" ").append(esc(e.getString("title"))).append("</li>");
            }
        }
        return b.append("</ul>").toString();
    }

    private Reply attachment(String rest) {
        String name = rest.substring(rest.lastIndexOf('/') + 1);
        if (!name.toLowerCase(Locale.ROOT).endsWith(".pdf")) {
            return new Reply(200, "application/octet-stream", ("Attachment " + name + "\n").getBytes(StandardCharsets.UTF_8));
        }
        String content = "BT /F1 18 Tf 40 100 Td (" + name.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 200] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return new Reply(200, "application/pdf", pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    private JSONArray youtubeSearch(String channelId) throws JSONException {
        JSONArray items = new JSONArray();
        for (JSONObject v : objects(videos(channelId))) {
            items.put(new JSONObject().put("id", new JSONObject().put("videoId", v.get("videoId")))
                    .put("snippet", new JSONObject().put("title", v.get("title")).put("thumbnails", new JSONObject()
                            .put("high", new JSONObject().put("url", "https://img.videos.example/" + v.get("videoId") + ".jpg")))));
        }
        return items;
    }

    private JSONArray articles(int perPage, int page) throws JSONException {
        JSONArray all = data.getJSONArray("articles");
        JSONArray a = new JSONArray();
        for (int i = Math.max(0, (page - 1) * perPage); i < Math.min(all.length(), page * perPage); i++) {
            a.put(all.get(i));
        }
        return a;
    }

    private String bannerLink(String host, String rest) throws JSONException {
        for (JSONObject b : objects(data.getJSONArray("banners"))) {
            if (rest.equals("mbanners/" + b.getString("n") + ".jpg")) {
                return b.getString("link");
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- data look-ups

    private JSONObject student(String uid) throws JSONException {
        for (JSONObject st : objects(data.getJSONArray("students"))) {
            if (st.getString("user_id").equals(uid)) {
                return st;
            }
        }
        return null;
    }

    private JSONObject schoolById(String sid) throws JSONException {
        for (JSONObject sc : objects(data.getJSONArray("schools"))) {
            if (sc.getString("sid").equals(sid)) {
                return sc;
            }
        }
        return new JSONObject().put("academic_years", new JSONArray());
    }

    private JSONObject school(JSONObject st) throws JSONException {
        return schoolById(st.getString("sid"));
    }

    private java.util.List<JSONObject> studentsByMobile(String mobile, String schoolName, String sid) throws JSONException {
        java.util.List<JSONObject> r = new java.util.ArrayList<>();
        for (JSONObject st : objects(data.getJSONArray("students"))) {
            JSONObject sc = school(st);
            if (!mobile.isEmpty() && mobile.equals(st.getJSONObject("profile").optString("mobile1"))
                    && sc.getString("sname").equalsIgnoreCase(schoolName) && (sid == null || sid.equals(sc.getString("sid")))) {
                r.add(st);
            }
        }
        return r;
    }

    private java.util.List<JSONObject> notificationsFor(JSONObject st) throws JSONException {
        java.util.List<JSONObject> r = new java.util.ArrayList<>();
        for (JSONObject n : objects(data.getJSONArray("notifications"))) {
            if (n.getString("sid").equals(st.getString("sid"))
                    && (n.optString("classdiv_id").isEmpty() || n.getString("classdiv_id").equals(st.getString("class_div_id")))
                    && (n.optString("user_id").isEmpty() || n.getString("user_id").equals(st.getString("user_id")))) {
                JSONObject mine = n.optJSONObject("status") == null ? null : n.getJSONObject("status").optJSONObject(st.getString("user_id"));
                JSONObject dto = new JSONObject();
                for (String k : new String[] {"acad_id", "an_app", "an_email", "an_sms", "an_type", "an_web", "anntext", "classdiv_id",
                        "created", "file_attach", "thumbnail", "id", "sms_estimate"}) {
                    dto.put(k, n.optString(k, k.startsWith("an_") ? "0" : ""));
                }
                dto.put("classdiv_id", st.getString("class_div_id")).put("updated_date", n.getString("created"))
                        .put("is_read", mine != null && mine.has("read_at") ? "1" : "0");
                r.add(dto);
            }
        }
        return r;
    }

    private java.util.List<JSONObject> payments(JSONObject st, String acad) throws JSONException {
        return objects(st.getJSONObject("payments").optJSONArray(String.valueOf(acad)));
    }

    private JSONArray album(String sid, String id) throws JSONException {
        for (JSONObject a : objects(schoolById(sid).optJSONArray("albums"))) {
            if (a.getString("id").equals(id)) {
                return a.getJSONArray("images");
            }
        }
        return new JSONArray();
    }

    private JSONArray videos(String channelId) throws JSONException {
        JSONArray a = new JSONArray();
        for (JSONObject v : objects(data.getJSONArray("videos"))) {
            if (channelId == null || channelId.equals(v.getString("channel_id"))) {
                a.put(new JSONObject(v.toString()).put("thumbnail", "https://img.videos.example/" + v.get("videoId") + ".jpg"));
            }
        }
        return a;
    }

    /** One page of image paths: pageNo is the offset, limit the page size. */
    private static String page(JSONArray snaps, JSONObject req) throws JSONException {
        int from = Math.max(0, req.optInt("pageNo", 0));
        int limit = req.optInt("limit", 20);
        JSONArray a = new JSONArray();
        for (int i = from; i < Math.min(snaps.length(), from + limit); i++) {
            a.put(new JSONObject().put("snap", snaps.getString(i)));
        }
        return a.toString();
    }

    private static String logo(JSONObject sc) throws JSONException {
        return "http://" + sc.getString("url_key") + ".portal.example/components/com_notifint/images/logo.jpg";
    }

    private static String name(JSONObject st) throws JSONException {
        return st.getJSONObject("profile").getString("fname") + " " + st.getJSONObject("profile").getString("lname");
    }

    // ---------------------------------------------------------------- helpers

    private static java.util.List<JSONObject> objects(JSONArray a) throws JSONException {
        java.util.List<JSONObject> r = new java.util.ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) {
            r.add(a.getJSONObject(i));
        }
        return r;
    }

    private static java.util.List<Object> list(JSONObject o, String key) throws JSONException {
        java.util.List<Object> r = new java.util.ArrayList<>();
        JSONArray a = o.optJSONArray(key);
        for (int i = 0; a != null && i < a.length(); i++) {
            r.add(a.get(i));
        }
        return r;
    }

    private static String first(JSONObject o, String... keys) {
        for (String k : keys) {
            if (o.has(k)) {
                return o.optString(k);
            }
        }
        return null;
    }

    private static boolean between(String ymd, String from, String to) {
        return ymd.compareTo(from) >= 0 && ymd.compareTo(to) <= 0;
    }

    private static String ymd(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(d);
    }

    private static int parseInt(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(String s, Charset cs) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) {
            return m;
        }
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), cs.name()), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), cs.name()));
        }
        return m;
    }

    /** multipart/form-data: file parts as bytes, the others as UTF-8 text. */
    private static Map<String, Object> multipart(String ctype, byte[] body) {
        Map<String, Object> parts = new HashMap<>();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(ctype);
        if (!bm.find()) {
            return parts;
        }
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(bm.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            Matcher nm = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (nm.find()) {
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                parts.put(nm.group(1), head.contains("filename=") ? bytes : new String(bytes, StandardCharsets.UTF_8));
            }
        }
        return parts;
    }

    /** A banner: a small JPEG of one colour whose comment segment holds the banner's link. */
    private static byte[] banner(String path, String link) throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(96, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = path.hashCode() & 0x7f7f7f | 0x404040;
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream jpg = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "jpg", jpg);
        byte[] b = jpg.toByteArray();
        byte[] c = link.getBytes(StandardCharsets.ISO_8859_1);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(b, 0, 2);
        out.write(new byte[] {(byte) 0xFF, (byte) 0xFE, (byte) ((c.length + 2) >> 8), (byte) (c.length + 2)});
        out.write(c);
        out.write(b, 2, b.length - 2);
        return out.toByteArray();
    }

    /** A small PNG of one colour picked from the path. */
    private static byte[] png(String path) throws IOException {
        int w = 96;
        int h = 64;
        int rgb = path.hashCode() & 0x7f7f7f | 0x404040;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(rgb >> 16 & 0xff);
                raw.write(rgb >> 8 & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        byte[] buf = new byte[raw.size() + 64];
        int len = d.deflate(buf);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[] {0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", java.util.Arrays.copyOf(buf, len));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] content) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.write(new byte[] {(byte) (content.length >>> 24), (byte) (content.length >>> 16), (byte) (content.length >>> 8), (byte) content.length});
        out.write(t);
        out.write(content);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(content);
        long c = crc.getValue();
        out.write(new byte[] {(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }
}
