// Stand-in for the app's server (REST API + file server): request parsing, routing and the endpoints.
package stubs.server;

import static stubs.server.Store.blank;
import static stubs.server.Store.bool;
import static stubs.server.Store.str;
import static stubs.server.Store.strings;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Answers in the app's envelope {code, msg, data}: code 100 = success, 101 = refused (msg says why),
 * 103 = token unknown/expired. Unknown paths get HTTP 404, a known path with the wrong verb HTTP 405.
 * Paths are those of the app's Retrofit interfaces (app/mqtt/*Api.kt), relative to the base URL.
 */
final class Api implements HttpHandler {
    static final int OK = 100, FAIL = 101, TOKEN_EXPIRED = 103;

    static final List<String> KINDS = List.of("install", "repair", "maintenance", "inspect");
    static final List<String> DEVICE_TYPES = List.of("gateway", "child", "direct");   // overview order
    /** Order statuses the app knows (OrderState); "processing" is the admin's view of the open ones. */
    static final List<String> ORDER_STATUSES = List.of("processing", "pending_assign", "pending_receive",
            "pending_complete", "pending_verify", "pending_evaluation", "complete");
    static final Set<String> PROCESSING = Set.of("pending_assign", "pending_receive", "pending_complete");
    static final List<String> PROJECT_STATES = List.of("not_installed", "installing", "installed", "overdue");

    static final Map<String, String> NAMES = Map.ofEntries(
            Map.entry("not_installed", "Not installed"), Map.entry("installing", "Installing"),
            Map.entry("installed", "Installed"), Map.entry("overdue", "Overdue"),
            Map.entry("processing", "Processing"), Map.entry("pending_assign", "Pending assignment"),
            Map.entry("pending_receive", "Pending acceptance"), Map.entry("pending_complete", "Pending completion"),
            Map.entry("pending_verify", "Pending verification"), Map.entry("pending_evaluation", "Pending evaluation"),
            Map.entry("complete", "Completed"),
            Map.entry("gateway", "Gateway"), Map.entry("child", "Sub-device"), Map.entry("direct", "Direct device"),
            Map.entry("online", "Online"), Map.entry("offline", "Offline"), Map.entry("normal", "Normal"),
            Map.entry("fault", "Fault"), Map.entry("alarm", "Alarm"), Map.entry("undervoltage", "Low battery"),
            Map.entry("registerfail", "Registration failed"),
            Map.entry("sys", "Administrator"), Map.entry("install", "Installer"), Map.entry("repair", "Repair engineer"),
            Map.entry("maintenance", "Maintenance engineer"), Map.entry("inspect", "Inspector"),
            Map.entry("enable", "Enabled"), Map.entry("disable", "Disabled"),
            Map.entry("repaired", "Repaired"), Map.entry("replaced", "Replaced"));

    /** A refusal: answered as the envelope with this code and message. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    static Fail fail(String msg) { return new Fail(FAIL, msg); }

    /** One request: query + form parameters, headers, and (for endpoints with a token) the account. */
    static final class Call {
        final Map<String, String> params;
        final Headers headers;
        JsonObject user;

        Call(Map<String, String> params, Headers headers) { this.params = params; this.headers = headers; }

        /** The parameter, trimmed; null when absent or blank. */
        String p(String name) {
            String v = params.get(name);
            return blank(v) ? null : v.trim();
        }

        String required(String name) {
            String v = p(name);
            if (v == null) throw fail("Missing parameter: " + name);
            return v;
        }

        int intParam(String name, int dflt) {
            String v = p(name);
            try { return v == null ? dflt : Integer.parseInt(v); }
            catch (NumberFormatException e) { throw fail(name + " must be a number"); }
        }
    }

    interface Handler { Object handle(Call c); }

    private record Route(boolean token, Handler handler) {}

    private final Map<String, Map<String, Route>> routes = new HashMap<>();   // path -> verb -> route
    private final Store store;
    private final Gson gson = new Gson();

    Api(Store store) {
        this.store = store;
        // AccountApi
        route("POST", "api/app/admin/account/login", false, this::login);
        route("GET", "api/app/admin/account/detail", true, c -> userInfo(c.user));
        route("GET", "api/app/admin/account/sendCode", false, this::sendCode);
        route("GET", "api/app/admin/account/checkCode", false, this::checkCode);
        route("POST", "api/app/admin/account/reset", false, this::resetPassword);
        route("POST", "api/app/admin/account/bindingToken", true, this::bindToken);
        route("POST", "api/app/admin/account/cancellation", true, this::cancelAccount);
        route("GET", "api/app/admin/account/tips", true, this::tips);
        // OverviewApi
        route("GET", "api/app/admin/overview/projectDropBox", true, this::projectDropBox);
        route("GET", "api/app/admin/overview/count", true, this::overviewCount);
        route("GET", "api/app/admin/overview/alarmList", true, this::alarmList);
        route("POST", "api/app/admin/overview/removeAlarm", true, this::removeAlarm);
        // ProjectApi
        route("GET", "api/app/admin/project/page/count", true, this::projectPageCount);
        route("GET", "api/app/admin/project/page", true, this::projectPage);
        // OrderApi: counts and pages of each kind
        for (String kind : KINDS) {
            route("GET", "api/app/admin/order/" + kind + "/countNum", true, c -> orderCounts(c, kind));
            route("GET", "api/app/admin/order/" + kind + "/page", true, c -> orderPage(c, kind));
        }
        // Not an app endpoint: what the SMS / e-mail gateway would have delivered (for tests).
        route("GET", "_stub/outbox", false, this::outbox);
    }

    /** Adds an endpoint; later endpoints are added the same way. */
    void route(String verb, String path, boolean token, Handler h) {
        routes.computeIfAbsent(path, k -> new HashMap<>()).put(verb, new Route(token, h));
    }

    // ---------------------------------------------------------------- HTTP

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String verb = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> params = new HashMap<>();
            decodeInto(params, ex.getRequestURI().getRawQuery());
            if (path.equals("api/file/read") && verb.equals("GET")) {
                serveFile(ex, params.get("id"));
                return;
            }
            Map<String, Route> byVerb = routes.get(path);
            Route route = byVerb == null ? null : byVerb.get(verb);
            if (route == null) {
                int status = byVerb == null ? 404 : 405;
                log(verb, path, "HTTP " + status);
                send(ex, status, envelope(status, (status == 404 ? "Not found: /" : "Method not allowed: /") + path, null));
                return;
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                decodeInto(params, new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            }
            int status = 200;
            JsonObject body;
            try {
                synchronized (store) {
                    Call call = new Call(params, ex.getRequestHeaders());
                    if (route.token()) {
                        call.user = store.accountForToken(call.headers.getFirst("token"));
                        if (call.user == null) throw new Fail(TOKEN_EXPIRED, "Token expired, please log in again");
                    }
                    body = envelope(OK, "success", gson.toJsonTree(route.handler().handle(call)));
                }
            } catch (Fail f) {
                body = envelope(f.code, f.getMessage(), null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                body = envelope(500, "Server error: " + e, null);
            }
            log(verb, path, "code " + body.get("code"));
            send(ex, status, body);
        }
    }

    private static void decodeInto(Map<String, String> params, String raw) {
        if (blank(raw)) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(k, v);
        }
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null && !data.isJsonNull()) o.add("data", data);
        return o;
    }

    private static void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    /** GET api/file/read?id=…&zip=…: the stored file's bytes (zip=true gets the same bytes). */
    private void serveFile(HttpExchange ex, String id) throws IOException {
        Store.StoredFile f;
        synchronized (store) { f = store.file(id); }
        if (f == null) {
            log("GET", "api/file/read?id=" + id, "HTTP 404");
            send(ex, 404, envelope(404, "No file with id " + id, null));
            return;
        }
        log("GET", "api/file/read?id=" + id, "HTTP 200 " + f.bytes().length + " bytes");
        ex.getResponseHeaders().set("Content-Type", f.contentType());
        ex.getResponseHeaders().set("Content-Disposition", "inline; filename=\"" + f.name() + "\"");
        ex.sendResponseHeaders(200, f.bytes().length);
        try (OutputStream out = ex.getResponseBody()) { out.write(f.bytes()); }
    }

    private static void log(String verb, String path, String result) {
        System.err.println("[ApiServer] " + verb + " /" + path + " -> " + result);
    }

    // ---------------------------------------------------------------- accounts (AccountApi)

    static List<String> roles(JsonObject account) {
        String r = str(account, "roleType");
        return blank(r) ? List.of() : Arrays.asList(r.split(","));
    }

    static boolean isAdmin(JsonObject account) {
        return roles(account).contains("sys");
    }

    private Object login(Call c) {
        String account = c.p("account"), pwd = c.params.get("pwd");
        if (account == null || blank(pwd)) throw fail("Please enter account and password");
        JsonObject a = store.accountByLogin(account);
        if (a == null || !pwd.equals(str(a, "password"))) throw fail("Wrong account or password");
        if ("disable".equals(str(a, "state"))) throw fail("This account is disabled");
        JsonObject r = new JsonObject();
        r.addProperty("isAdmin", isAdmin(a));
        r.addProperty("token", store.issueToken(a));
        return r;
    }

    /** MineUserInfoResp */
    private JsonObject userInfo(JsonObject a) {
        JsonObject r = copy(a, new JsonObject(), "id", "account", "name", "phone", "email", "avatar", "companyName",
                "roleIds", "roleNames", "roleType", "state", "creator", "creatorName", "distributorId",
                "agentOneId", "agentOneName", "agentTwoId", "agentTwoName");
        JsonArray roleNames = new JsonArray();
        roles(a).forEach(role -> roleNames.add(NAMES.getOrDefault(role, role)));
        r.add("roleTypeName", roleNames);
        r.addProperty("stateName", NAMES.get(str(a, "state")));
        return r;
    }

    /** sendCode(account = phone or e-mail to send to, user = login account). */
    private Object sendCode(Call c) {
        String to = c.p("account"), login = c.p("user");
        if (to == null) throw fail("Please enter a phone number or e-mail address");
        JsonObject a = store.accountByLogin(login != null ? login : to);
        if (a == null) throw fail("Account not found");
        if (!to.equals(str(a, "phone")) && !to.equalsIgnoreCase(str(a, "email")) && !to.equalsIgnoreCase(str(a, "account")))
            throw fail("The phone number or e-mail address does not belong to this account");
        store.sendCode(a, to);
        return null;
    }

    private Object checkCode(Call c) {
        if (store.checkCode(c.p("account"), c.p("code")) == null) throw fail("Wrong or expired verification code");
        return null;
    }

    /** reset(account = phone/e-mail the code went to, code, password, user = login account). */
    private Object resetPassword(Call c) {
        String to = c.p("account"), login = c.p("user"), password = c.params.get("password");
        Store.Code code = store.checkCode(to, c.p("code"));
        if (code == null) throw fail("Wrong or expired verification code");
        JsonObject a = store.byId("accounts", code.userId());
        if (a == null || (login != null && a != store.accountByLogin(login)))
            throw fail("The verification code does not belong to this account");
        if (password == null || password.length() < 6) throw fail("The password must have at least 6 characters");
        a.addProperty("password", password);
        store.dropCode(to);
        store.revokeTokens(str(a, "id"));   // sessions from before the reset end
        return null;
    }

    private Object bindToken(Call c) {
        c.user.addProperty("pushToken", c.required("token"));   // the form field, not the header
        return null;
    }

    private Object cancelAccount(Call c) {
        c.user.addProperty("cancelled", true);
        store.revokeTokens(str(c.user, "id"));
        return null;
    }

    /** TipsResp: "Y"/"N" badges and the newest app version for appType/userType. */
    private Object tips(Call c) {
        boolean admin = isAdmin(c.user);
        String appType = c.p("appType") != null ? c.p("appType") : "android";
        String userType = c.p("userType") != null ? c.p("userType") : admin ? "admin" : "user";
        String id = str(c.user, "id");
        JsonObject r = new JsonObject();
        r.addProperty("verify", yn(admin && !store.where("projectApplies", is("state", "to_be_audited")).isEmpty()));
        r.addProperty("feedback", yn(admin && !store.where("feedbacks", is("status", "pending_handle")).isEmpty()));
        r.addProperty("message", yn(!store.where("messages", is("userId", id).and(is("read", "N"))).isEmpty()));
        store.where("appVersions", is("app", appType).and(is("type", userType))).stream()
                .map(v -> str(v, "version")).max(Api::compareVersions)
                .ifPresent(v -> r.addProperty("app", v));
        return r;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    /** Not an app endpoint: the last code sent to a phone / e-mail (?to=…). */
    private Object outbox(Call c) {
        Store.Code code = store.lastCode(c.required("to"));
        if (code == null) throw fail("Nothing was sent to " + c.p("to"));
        JsonObject r = new JsonObject();
        r.addProperty("to", code.to());
        r.addProperty("code", code.code());
        r.addProperty("account", str(store.byId("accounts", code.userId()), "account"));
        r.addProperty("expires", code.expires());
        return r;
    }

    // ---------------------------------------------------------------- scope: what an account may see

    /** Admins see every project; others the projects of the orders assigned to them. */
    List<JsonObject> projectsOf(JsonObject user) {
        if (isAdmin(user)) return store.table("projects");
        Set<String> ids = store.table("orders").stream().filter(assignedTo(user))
                .map(o -> str(o, "projectId")).collect(Collectors.toSet());
        return store.where("projects", p -> ids.contains(str(p, "id")));
    }

    /** The visible projects, or just the one asked for (refused if not visible). */
    private List<JsonObject> scope(JsonObject user, String projectId) {
        List<JsonObject> all = projectsOf(user);
        if (projectId == null) return all;
        List<JsonObject> one = all.stream().filter(is("id", projectId)).toList();
        if (one.isEmpty()) throw fail("Project not found: " + projectId);
        return one;
    }

    private static Predicate<JsonObject> assignedTo(JsonObject user) {
        return o -> isAdmin(user) || strings(o, "engineers").contains(str(user, "id"));
    }

    private List<JsonObject> devicesIn(List<JsonObject> projects) {
        Set<String> ids = projects.stream().map(p -> str(p, "id")).collect(Collectors.toSet());
        return store.where("devices", d -> ids.contains(str(d, "projectId")));
    }

    // ---------------------------------------------------------------- overview (OverviewApi)

    /** OverviewProjectResp list {code = project id, name}; type "maintenance"/"inspect" = installed projects only. */
    private Object projectDropBox(Call c) {
        String type = c.p("type");
        JsonArray out = new JsonArray();
        for (JsonObject p : projectsOf(c.user)) {
            if (type != null && !Set.of("installed", "overdue").contains(str(p, "state"))) continue;
            JsonObject r = new JsonObject();
            r.addProperty("code", str(p, "id"));
            r.addProperty("name", str(p, "name"));
            out.add(r);
        }
        return out;
    }

    /** OverviewInfoResp list, one per device type in the order gateway, child, direct. */
    private Object overviewCount(Call c) {
        List<JsonObject> devices = devicesIn(scope(c.user, c.p("projectId")));
        JsonArray out = new JsonArray();
        for (String type : DEVICE_TYPES) out.add(deviceCounts(devices, type));
        return out;
    }

    private static JsonObject deviceCounts(List<JsonObject> devices, String type) {
        List<JsonObject> of = devices.stream().filter(is("type", type)).toList();
        JsonObject r = new JsonObject();
        r.addProperty("num", of.size());
        r.addProperty("online", count(of, is("online", "online")));
        r.addProperty("offline", count(of, is("online", "offline")));
        r.addProperty("fault", count(of, is("state", "fault")));
        r.addProperty("alarm", count(of, is("state", "alarm")));
        r.addProperty("undervoltage", count(of, is("state", "undervoltage")));
        r.addProperty("type", type);
        r.addProperty("typeName", NAMES.get(type));
        return r;
    }

    /** OverviewReportResp list: alarms not ignored, newest first. */
    private Object alarmList(Call c) {
        Map<String, JsonObject> devices = devicesIn(scope(c.user, c.p("projectId"))).stream()
                .collect(Collectors.toMap(d -> str(d, "id"), d -> d));
        JsonArray out = new JsonArray();
        store.table("alarms").stream()
                .filter(a -> !bool(a, "ignored") && devices.containsKey(str(a, "deviceId")))
                .sorted(newestFirst("time"))
                .forEach(a -> {
                    JsonObject d = devices.get(str(a, "deviceId"));
                    JsonObject p = store.byId("projects", str(d, "projectId"));
                    JsonObject r = copy(d, new JsonObject(), "code", "installCountry", "installProvince",
                            "installCity", "installRegion", "installAddress", "projectId");
                    r.addProperty("id", str(a, "id"));
                    r.addProperty("projectName", str(p, "name"));
                    r.addProperty("state", str(a, "state"));
                    r.addProperty("stateName", NAMES.get(str(a, "state")));
                    out.add(r);
                });
        return out;
    }

    /** removeAlarm(code = device code): ignores that device's alarms. */
    private Object removeAlarm(Call c) {
        String code = c.required("code");
        List<JsonObject> alarms = devicesIn(projectsOf(c.user)).stream().filter(is("code", code))
                .flatMap(d -> store.where("alarms", is("deviceId", str(d, "id")).and(a -> !bool(a, "ignored"))).stream())
                .toList();
        if (alarms.isEmpty()) throw fail("No alarm for device " + code);
        alarms.forEach(a -> a.addProperty("ignored", true));
        return null;
    }

    // ---------------------------------------------------------------- projects (ProjectApi)

    /** ProjectPageCountResp: visible projects per state. */
    private Object projectPageCount(Call c) {
        List<JsonObject> projects = projectsOf(c.user);
        JsonObject r = new JsonObject();
        for (String state : PROJECT_STATES) r.addProperty(state, count(projects, is("state", state)));
        return r;
    }

    /** ProjectListResp {list, total}: filtered by state and name (contains, any case), paged. */
    private Object projectPage(Call c) {
        String state = c.p("state"), name = c.p("projectName");
        List<JsonObject> hits = projectsOf(c.user).stream()
                .filter(p -> state == null || state.equals(str(p, "state")))
                .filter(p -> name == null || contains(str(p, "name"), name))
                .toList();
        return page(hits, c, this::projectItem);
    }

    /** ProjectResp */
    private JsonObject projectItem(JsonObject p) {
        JsonObject r = copy(p, new JsonObject(), "id", "code", "name", "state", "projectType", "country", "province",
                "city", "region", "address", "customerId", "distributorId", "agentOneId");
        r.addProperty("stateName", NAMES.get(str(p, "state")));
        String due = str(p, "dueTime");
        if (due != null) {
            r.addProperty("dueTimeStr", due);
            r.addProperty("remainingDay", ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(due)));
        }
        List<JsonObject> devices = devicesIn(List.of(p));
        JsonArray counts = new JsonArray();
        for (String type : DEVICE_TYPES) {
            JsonObject k = deviceCounts(devices, type);
            k.addProperty("projectId", str(p, "id"));
            counts.add(k);
        }
        r.add("projectDeviceCounts", counts);
        r.addProperty("aloneDeviceNum", count(devices, is("type", "direct")));
        r.addProperty("networkedDeviceNum", count(devices, is("type", "child")));
        return r;
    }

    // ---------------------------------------------------------------- work orders (OrderApi)

    private List<JsonObject> orders(Call c, String kind) {
        String name = c.p("projectName");
        return store.where("orders", is("kind", kind).and(assignedTo(c.user))
                .and(o -> name == null || contains(str(store.byId("projects", str(o, "projectId")), "name"), name)));
    }

    /** OrderNumResp list: one count per status the app knows, of the visible orders of that kind. */
    private Object orderCounts(Call c, String kind) {
        List<JsonObject> orders = orders(c, kind);
        JsonArray out = new JsonArray();
        for (String status : ORDER_STATUSES) {
            JsonObject r = new JsonObject();
            r.addProperty("num", count(orders, hasStatus(status)));
            r.addProperty("status", status);
            out.add(r);
        }
        return out;
    }

    private static Predicate<JsonObject> hasStatus(String status) {
        return o -> status == null || status.equals(str(o, "status"))
                || status.equals("processing") && PROCESSING.contains(str(o, "status"));
    }

    /** OrderListResp {list, total} of OrderInfo<Kind>Resp: by status ("processing" = the open ones), newest first. */
    private Object orderPage(Call c, String kind) {
        List<JsonObject> hits = orders(c, kind).stream().filter(hasStatus(c.p("status")))
                .sorted(newestFirst("createTime")).toList();
        return page(hits, c, o -> orderItem(kind, o));
    }

    private JsonObject orderItem(String kind, JsonObject o) {
        JsonObject p = store.byId("projects", str(o, "projectId"));
        List<String> engineers = strings(o, "engineers");
        JsonObject r = copy(o, new JsonObject(), "id", "status", "remark", "star", "signInTime");
        copy(p, r, "latitude", "longitude");
        if (kind.equals("repair")) {
            JsonObject d = store.byId("devices", str(o, "deviceId"));
            copy(p, r, "country", "province", "city", "region", "address");
            if (d != null) {
                r.addProperty("deviceId", str(d, "id"));
                r.addProperty("deviceCode", str(d, "code"));
                copy(d, r, "latitude", "longitude");
                if (str(d, "installAddress") != null) r.addProperty("address", str(d, "installAddress"));
            }
            copy(o, r, "faultCode", "faultInfo", "reportTime", "completeType");
            r.addProperty("completeTypeName", NAMES.get(String.valueOf(str(o, "completeType"))));
            r.addProperty("engineerName", engineers.stream()
                    .map(id -> str(store.byId("accounts", id), "name")).collect(Collectors.joining(", ")));
            return r;
        }
        copy(p, r, "country", "province", "city", "region", "address");
        r.addProperty("projectId", str(p, "id"));
        r.addProperty("projectName", str(p, "name"));
        r.addProperty("engineerNum", engineers.size());
        if (!kind.equals("install")) {
            r.addProperty("area", str(p, "region"));
            return r;
        }
        copy(o, r, "evaluation", "evaluationTime");
        List<JsonObject> installed = store.where("devices", is("installOrderId", str(o, "id")));
        int gateways = count(installed, is("type", "gateway")), children = count(installed, is("type", "child")),
                directs = count(installed, is("type", "direct"));
        r.addProperty("gatewayNum", gateways);
        r.addProperty("childNum", children);
        r.addProperty("directNum", directs);
        r.addProperty("independentDeviceNum", directs);
        r.addProperty("networkDeviceNum", gateways + children);
        return r;
    }

    // ---------------------------------------------------------------- helpers

    /** {list, total}: page pageNum (from 1) of pageSize items. */
    private static JsonObject page(List<JsonObject> all, Call c, Function<JsonObject, JsonObject> item) {
        int pageNum = Math.max(1, c.intParam("pageNum", 1)), pageSize = c.intParam("pageSize", 10);
        if (pageSize < 1) throw fail("pageSize must be at least 1");
        JsonArray list = new JsonArray();
        all.stream().skip((long) (pageNum - 1) * pageSize).limit(pageSize).map(item).forEach(list::add);
        JsonObject r = new JsonObject();
        r.add("list", list);
        r.addProperty("total", all.size());
        return r;
    }

    static Predicate<JsonObject> is(String field, String value) {
        return o -> value != null && value.equals(str(o, field));
    }

    static int count(List<JsonObject> rows, Predicate<JsonObject> p) {
        return (int) rows.stream().filter(p).count();
    }

    static boolean contains(String text, String part) {
        return text != null && text.toLowerCase().contains(part.toLowerCase());
    }

    static Comparator<JsonObject> newestFirst(String timeField) {
        return Comparator.comparingLong((JsonObject o) -> {
            String t = str(o, timeField);
            return t == null ? 0L : Long.parseLong(t);
        }).reversed();
    }

    /** Copies the fields that the source has (non-null) into the target. */
    static JsonObject copy(JsonObject from, JsonObject to, String... keys) {
        if (from == null) return to;
        for (String k : keys) {
            JsonElement e = from.get(k);
            if (e != null && !e.isJsonNull()) to.add(k, e.deepCopy());
        }
        return to;
    }

    static String yn(boolean b) {
        return b ? "Y" : "N";
    }
}
