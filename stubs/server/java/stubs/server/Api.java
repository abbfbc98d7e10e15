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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Answers in the app's envelope {code, msg, data}: code 100 = success, 101 = refused (msg says why),
 * 103 = token unknown/expired. Unknown paths get HTTP 404, a known path with the wrong verb HTTP 405.
 * Paths are those of the app's Retrofit interfaces (app/mqtt/*Api.kt), relative to the base URL.
 */
final class Api implements HttpHandler {
    /**
     * The envelope codes. handle sends OK with the handler's result. A Fail carries FAIL or
     * TOKEN_EXPIRED and goes out as HTTP 200. Any other runtime error goes out as HTTP 500 with
     * 500 as its envelope code.
     */
    static final int OK = 100, FAIL = 101, TOKEN_EXPIRED = 103;

    /**
     * The constructor registers one countNum route, one page route and the action routes per kind,
     * so a kind added here gets all those paths. engineers() also requires an engineer's roles to
     * contain the kind, e.g. "repair" for repair orders.
     */
    static final List<String> KINDS = List.of("install", "repair", "maintenance", "inspect");
    /**
     * overviewCount, projectItem, deviceStatistics and installStatistics iterate this list, so
     * their per-type arrays have three entries in this order. The constructor also adds one pair
     * of edit routes per type.
     */
    static final List<String> DEVICE_TYPES = List.of("gateway", "child", "direct");   // overview order
    /** Order statuses the app knows (OrderState); "processing" is the admin's view of the open ones. */
    static final List<String> ORDER_STATUSES = List.of("processing", "pending_assign", "pending_receive",
            "pending_complete", "pending_verify", "pending_evaluation", "complete");
    /**
     * hasStatus treats "processing" as any of these three. assignOrder accepts only orders in one
     * of them, and engineerOptions calls an engineer busy when any order of theirs of that kind is
     * in one of them. pending_verify and later statuses are not included.
     */
    static final Set<String> PROCESSING = Set.of("pending_assign", "pending_receive", "pending_complete");
    /**
     * projectPageCount turns each state into a key of its answer, holding the count of visible
     * projects in that state.
     */
    static final List<String> PROJECT_STATES = List.of("not_installed", "installing", "installed", "overdue");
    /** Device filters (ApiService enums): online state, and running state. */
    static final List<String> ONLINE_STATES = List.of("online", "offline");
    /**
     * The device-status filter endpoint lists these. deviceCounts counts only fault, alarm and
     * undervoltage among them, so normal and registerfail devices show only in num.
     */
    static final List<String> DEVICE_STATES = List.of("normal", "fault", "alarm", "undervoltage", "registerfail");
    /** Repair orders still open: a new fault report for the same device is refused while one is. */
    static final Set<String> OPEN_REPAIR = Set.of("pending_assign", "pending_receive", "pending_complete", "pending_verify");

    /**
     * Display names by code, used for every ...Name field. get on a code missing here gives null.
     * userInfo and projectProposers use getOrDefault, so an unknown role or audit state shows as
     * its own code.
     */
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
            Map.entry("repaired", "Repaired"), Map.entry("replaced", "Replaced"),
            Map.entry("ac", "Mains power"), Map.entry("battery", "Battery"),
            Map.entry("audited", "Audited"), Map.entry("to_be_audited", "To be audited"),
            Map.entry("relation", "Bind"), Map.entry("unbundling", "Unbind"),
            Map.entry("agree", "Agreed"), Map.entry("refuse", "Refused"),
            Map.entry("suggestion", "Suggestion"), Map.entry("complaint", "Complaint"),
            Map.entry("pending_handle", "Pending"), Map.entry("handled", "Handled"),
            Map.entry("pass", "Passed"), Map.entry("fail", "Failed"));
    /** The device screen a message about a device links to, by the device's type. */
    static final Map<String, String> DETAIL_SCREENS = Map.of("gateway", "gateway_detail",
            "direct", "direct_device_detail", "child", "child_device_detail");

    /** A refusal: answered as the envelope with this code and message. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        /**
         * The envelope code the refusal is sent with: FAIL for ordinary refusals, TOKEN_EXPIRED
         * when handle cannot resolve the token.
         */
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /**
     * Handlers throw this instead of returning. handle catches it after the handler has run, so
     * any record a handler changed before throwing stays changed. receiveProjects, deleteMessages
     * and others therefore check every input before they change anything.
     */
    static Fail fail(String msg) { return new Fail(FAIL, msg); }

    /** A file sent in a multipart request: its file name and bytes. */
    record Upload(String name, byte[] bytes) {}

    /** One request: query + form parameters, uploaded files, headers, and (for endpoints with a token) the account. */
    static final class Call {
        /**
         * Query parameters go in first, then form-body fields or multipart text parts, and a later
         * key replaces an earlier one. Handlers may write into it too: byOrderId copies orderId to
         * id.
         */
        final Map<String, String> params;
        /**
         * Filled only by decodeMultipart. A second file part with the same field name replaces the
         * first.
         */
        final Map<String, Upload> uploads = new HashMap<>();   // form field -> file
        final Headers headers;
        /**
         * handle sets this from the token header before the handler runs, and only for token
         * routes. On routes without a token it stays null.
         */
        JsonObject user;

        Call(Map<String, String> params, Headers headers) { this.params = params; this.headers = headers; }

        /** The parameter, trimmed; null when absent or blank. */
        String p(String name) {
            // Blank values count as absent, so an empty form field is treated like a missing one.
            // Passwords are read from params directly, so their spaces are kept.
            String v = params.get(name);
            return blank(v) ? null : v.trim();
        }

        /**
         * Follows p's trimming and blank rule, so a value of "  " is refused as missing, with the
         * parameter's name in the message.
         */
        String required(String name) {
            String v = p(name);
            if (v == null) throw fail("Missing parameter: " + name);
            return v;
        }

        /**
         * A missing or blank parameter gives dflt. A value that is present but not an int, e.g.
         * "2.5" or "abc", is refused with FAIL instead of causing a server error.
         */
        int intParam(String name, int dflt) {
            String v = p(name);
            try { return v == null ? dflt : Integer.parseInt(v); }
            catch (NumberFormatException e) { throw fail(name + " must be a number"); }
        }
    }

    /**
     * handle turns the returned value into the envelope's data with Gson. Returning null leaves
     * data out of the answer.
     */
    interface Handler { Object handle(Call c); }

    /**
     * token says whether handle must resolve the token header to an account before it calls the
     * handler.
     */
    private record Route(boolean token, Handler handler) {}

    /**
     * Keyed by path without its leading slash, then by HTTP verb. A path that is present but lacks
     * the request's verb gives 405 instead of 404.
     */
    private final Map<String, Map<String, Route>> routes = new HashMap<>();   // path -> verb -> route
    /**
     * Shared by every request. handle and serveFile synchronize on it, so store reads and writes
     * happen one request at a time.
     */
    private final Store store;
    /**
     * Turns handler results (JsonElements, Strings, Booleans, null) into the data tree.
     */
    private final Gson gson = new Gson();

    /**
     * Registers the endpoints. route puts into the per-path verb map, so registering the same path
     * and verb again replaces the earlier handler.
     */
    Api(Store store) {
        this.store = store;
        // AccountApi
        route("POST", "api/app/admin/account/login", false, this::login);
        // Answers the token's own account, so the call takes no parameters.
        route("GET", "api/app/admin/account/detail", true, c -> userInfo(c.user));
        route("GET", "api/app/admin/account/sendCode", false, this::sendCode);
        route("GET", "api/app/admin/account/checkCode", false, this::checkCode);
        route("POST", "api/app/admin/account/reset", false, this::resetPassword);
        route("POST", "api/app/admin/account/bindingToken", true, this::bindToken);
        route("POST", "api/app/admin/account/cancellation", true, this::cancelAccount);
        route("GET", "api/app/admin/account/tips", true, this::tips);
        route("POST", "api/app/admin/account/alter", true, this::alterAccount);
        route("GET", "api/app/admin/account/sendCodeNoMatch", false, this::sendCodeNoMatch);
        route("POST", "api/app/admin/account/alterPassword", true, this::alterPassword);
        // Only the pushMessage field is copied, so an account that never set it gets an empty
        // object.
        route("GET", "api/app/admin/account/setting", true, c -> copy(c.user, new JsonObject(), "pushMessage"));
        route("POST", "api/app/admin/account/setting", true, this::updateSetting);
        route("GET", "api/app/admin/upgrade/newest", true, this::newestVersion);
        // AccountApi: the message centre
        route("GET", "api/app/admin/message/page", true, this::messagePage);
        route("GET", "api/app/admin/message/detail", true, this::messageDetail);
        route("POST", "api/app/admin/message/batchDel", true, this::deleteMessages);
        route("POST", "api/app/admin/message/read/del", true, this::deleteReadMessages);
        // AccountApi: the applications to the administrator's projects, to audit
        route("GET", "api/app/admin/project/apply/countNum", true, this::applyCounts);
        route("GET", "api/app/admin/project/apply/page", true, this::applyPage);
        // apply refuses an id that is not an application on one of the caller's own projects. For
        // a non-administrator it refuses every id.
        route("GET", "api/app/admin/project/apply/detail", true, c -> applyItem(apply(c, c.required("verifyId"))));
        // AccountApi: product traceability (ApiService reads the scanned code)
        route("GET", "api/app/admin/common/analysisCode", true, this::analysisCode);
        route("GET", "api/app/admin/retrospect/device/detail", true, this::productDetail);
        route("GET", "api/app/admin/retrospect/device/order/detail", true, this::productOrder);
        // ApiService: files (served back by id at api/file/read)
        route("POST", "api/file/upload", true, this::uploadFile);
        // OverviewApi
        route("GET", "api/app/admin/overview/projectDropBox", true, this::projectDropBox);
        route("GET", "api/app/admin/overview/count", true, this::overviewCount);
        route("GET", "api/app/admin/overview/alarmList", true, this::alarmList);
        route("POST", "api/app/admin/overview/removeAlarm", true, this::removeAlarm);
        // ProjectApi
        route("GET", "api/app/admin/project/page/count", true, this::projectPageCount);
        route("GET", "api/app/admin/project/page", true, this::projectPage);
        route("POST", "api/app/admin/project/unbind", true, this::unbindProject);
        route("GET", "api/app/admin/project/receive", true, this::projectProposers);
        route("POST", "api/app/admin/project/receive", true, this::receiveProjects);
        route("GET", "api/app/admin/project/info", true, this::projectInfo);
        route("GET", "api/app/admin/project/deviceStatistics", true, this::deviceStatistics);
        route("GET", "api/app/admin/project/notifier/page", true, this::projectNotifiers);
        route("POST", "api/app/admin/project/notifier/add", true, this::addProjectNotifier);
        route("POST", "api/app/admin/project/notifier/edit", true, this::editProjectNotifier);
        route("POST", "api/app/admin/project/notifier/del", true, this::deleteProjectNotifier);
        // The three device lists share devicePage. They differ only in the device type and in the
        // function that builds each row.
        route("GET", "api/app/admin/project/directDevice", true, c -> devicePage(c, "direct", this::directDeviceItem));
        route("GET", "api/app/admin/project/gateway/info", true, c -> devicePage(c, "gateway", this::gatewayItem));
        route("GET", "api/app/admin/project/projectChild", true, c -> devicePage(c, "child", this::childItem));
        route("GET", "api/app/admin/project/gatewayChild", true, this::gatewayChildren);
        route("GET", "api/app/admin/project/gatewayDetail", true, this::gatewayDetail);
        route("GET", "api/app/admin/device/detail", true, this::deviceDetail);
        route("GET", "api/app/admin/project/bindUser", true, this::bindUsers);
        route("GET", "api/app/admin/project/notifier/device/page", true, this::deviceNotifiers);
        route("POST", "api/app/admin/project/notifier/device/add", true, this::addDeviceNotifier);
        route("POST", "api/app/admin/project/notifier/device/alter", true, this::alterDeviceNotifier);
        route("POST", "api/app/admin/project/notifier/device/delete", true, this::deleteDeviceNotifier);
        route("GET", "api/app/admin/project/commandPage", true, this::deviceCommands);
        // ApiService: the device-list filters
        route("GET", "api/app/admin/common/enums/online", true, c -> enumList(ONLINE_STATES));
        route("GET", "api/app/admin/common/enums/device/status", true, c -> enumList(DEVICE_STATES));
        // OrderApi: a fault report from a device (or the admin's "+"), as a new repair order
        route("POST", "api/app/admin/order/repair/create", true, this::createRepairOrder);
        // OrderApi: counts and pages of each kind
        for (String kind : KINDS) {
            // kind is the enhanced-for variable, a fresh effectively final variable on each
            // iteration, so each lambda keeps its own kind.
            route("GET", "api/app/admin/order/" + kind + "/countNum", true, c -> orderCounts(c, kind));
            route("GET", "api/app/admin/order/" + kind + "/page", true, c -> orderPage(c, kind));
        }
        route("GET", "api/app/admin/order/common/engineer", true, this::engineerOptions);
        // OrderApi: the engineers' and the administrator's actions on each kind of order (inspection
        // orders name the order "orderId" when declined or handed in)
        for (String kind : KINDS) {
            String order = "api/app/admin/order/" + kind + "/";
            // Copies orderId into id before the wrapped handler runs, so orderIn, which reads id,
            // finds the order under either name. If both are sent, orderId wins. This relies on
            // params being the mutable map that handle builds.
            Function<Handler, Handler> byOrderId = h -> c -> {
                if (c.p("orderId") != null) c.params.put("id", c.p("orderId"));
                return h.handle(c);
            };
            route("POST", order + "assign", true, c -> assignOrder(c, kind));
            route("POST", order + "accept", true, c -> acceptOrder(c, kind));
            route("POST", order + "reject", true, byOrderId.apply(c -> rejectOrder(c, kind)));
            route("POST", order + "signIn", true, c -> signInOrder(c, kind));
            route("POST", order + "verify", true, c -> verifyOrder(c, kind));
            route("POST", order + "appraise", true, c -> appraiseOrder(c, kind));
            // Repair orders hand work in through repair/replace instead of verifyApply. Install
            // orders get no del route.
            if (!kind.equals("repair")) route("POST", order + "verifyApply", true, byOrderId.apply(c -> applyVerify(c, kind)));
            if (!kind.equals("install")) route("POST", order + "del", true, c -> deleteOrder(c, kind));
        }
        // Both routes hand a repair in. The flag says whether the faulty device was swapped for a
        // new registered code.
        route("POST", "api/app/admin/order/repair/repair", true, c -> repairDone(c, false));
        route("POST", "api/app/admin/order/repair/replace", true, c -> repairDone(c, true));
        route("GET", "api/app/admin/order/repair/detail", true, this::repairDetail);
        // Looks the device up by code, ignoring case, among the devices of the caller's visible
        // projects. If several match, the first in store order wins.
        route("GET", "api/app/admin/order/repair/deviceInfo", true, c -> repairDevice(devicesIn(projectsOf(c.user)).stream()
                .filter(d -> c.required("code").equalsIgnoreCase(str(d, "code"))).findFirst().orElseThrow(() -> fail("No device " + c.p("code")))));
        route("GET", "api/app/admin/order/repair/deviceInfoById", true, c -> repairDevice(visibleDevice(c.user, c.required("deviceId"))));
        // Maintenance and inspection orders share the detail, check-in and create handlers. The
        // check-in path becomes maintenanceSite or inspectSite.
        for (String kind : List.of("maintenance", "inspect")) {
            route("GET", "api/app/admin/order/" + kind + "/detail", true, c -> siteOrderDetail(c, kind));
            route("POST", "api/app/admin/order/" + kind + "/" + kind + "Site", true, c -> siteCheckIn(c, kind));
            route("POST", "api/app/admin/order/" + kind + "/create", true, c -> createSiteOrder(c, kind));
        }
        route("GET", "api/app/admin/order/common/deviceModel", true, this::projectModels);
        route("GET", "api/app/admin/order/common/site", true, this::siteOptions);
        // OrderApi: install orders: details and the devices put in
        String install = "api/app/admin/order/install/";
        route("GET", install + "detail", true, this::installDetail);
        route("POST", install + "statis", true, this::installStatistics);
        route("GET", install + "directList", true, this::installDirectDevices);
        route("GET", install + "gatewayList", true, this::installGateways);
        route("POST", install + "unbind", true, this::unbindDevice);
        route("POST", install + "send/code", true, this::sendInstallCode);
        // The three add routes differ only in the device type the code must have been registered
        // as.
        route("POST", install + "add/gateway", true, c -> addInstalledDevice(c, "gateway"));
        route("POST", install + "add/single", true, c -> addInstalledDevice(c, "direct"));
        route("POST", install + "add/child", true, c -> addInstalledDevice(c, "child"));
        route("GET", "api/app/admin/device/preset", true, this::devicePreset);
        // OrderApi: installed devices' edit screens, and their drop-downs
        for (String type : DEVICE_TYPES) {
            route("GET", "api/app/admin/device/" + type + "/edit", true, c -> deviceForEdit(c, type));
            route("POST", "api/app/admin/device/" + type + "/edit", true, c -> editDevice(c, type));
        }
        route("GET", "api/app/admin/common/select/gateway", true, this::gatewayOptions);
        route("GET", "api/app/admin/common/enums/power", true, c -> enumList(List.of("ac", "battery")));
        // ApiService: countries and their provinces, cities and regions
        route("GET", "api/area/getCountry", true, this::countries);
        route("GET", "api/area/getArea", true, c -> areas(c, "code"));
        route("GET", "api/area/getArea/name", true, c -> areas(c, "name"));
        // ApiService: an after-sales feedback's conversation, and the administrator's reply
        route("GET", "api/app/admin/order/user/feedback/feedbackInfo", true, this::feedbackInfo);
        route("POST", "api/app/admin/order/user/feedback/reply", true, this::replyFeedback);
        route("GET", "api/app/admin/order/user/feedback/countNum", true, this::feedbackCounts);
        route("GET", "api/app/admin/order/user/feedback/page", true, this::feedbackPage);
        route("POST", "api/app/admin/order/user/feedback/complete", true, this::completeFeedback);
        // Not an app endpoint: what the SMS / e-mail gateway would have delivered (for tests).
        route("GET", "_stub/outbox", false, this::outbox);
        // Not an app endpoint: the notification the push service would send for a stored message.
        route("GET", "_stub/push", false, this::pushFor);
    }

    /** Adds an endpoint; later endpoints are added the same way. */
    void route(String verb, String path, boolean token, Handler h) {
        // computeIfAbsent creates the verb map the first time a path is registered.
        routes.computeIfAbsent(path, k -> new HashMap<>()).put(verb, new Route(token, h));
    }

    // ---------------------------------------------------------------- HTTP

    @Override
    public void handle(HttpExchange ex) throws IOException {
        // try-with-resources closes the exchange on every path, including the early returns for
        // files and unknown routes.
        try (ex) {
            String verb = ex.getRequestMethod();
            // Removes leading slashes, so "/api/x" and "//api/x" both match the key "api/x".
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> params = new HashMap<>();
            // Query parameters go in first, so body fields decoded later override them.
            decodeInto(params, ex.getRequestURI().getRawQuery());
            // File downloads are answered before routing and need no token. Their body is the raw
            // file, not the JSON envelope.
            if (path.equals("api/file/read") && verb.equals("GET")) {
                serveFile(ex, params.get("id"));
                return;
            }
            Map<String, Route> byVerb = routes.get(path);
            Route route = byVerb == null ? null : byVerb.get(verb);
            if (route == null) {
                // 404 when no route has this path at all. 405 when the path exists but not for
                // this verb, e.g. GET on the login path, which is POST only.
                int status = byVerb == null ? 404 : 405;
                log(verb, path, "HTTP " + status);
                send(ex, status, envelope(status, (status == 404 ? "Not found: /" : "Method not allowed: /") + path, null));
                return;
            }
            // Only form-encoded bodies are decoded here. Any other body, such as JSON, is not read
            // into parameters.
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                decodeInto(params, new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            }
            Call call = new Call(params, ex.getRequestHeaders());
            // Text parts of a multipart body also go into params, over any query parameter of the
            // same name.
            if (type != null && type.startsWith("multipart/form-data")) {
                decodeMultipart(call, type, ex.getRequestBody().readAllBytes());
            }
            int status = 200;
            JsonObject body;
            try {
                // The token lookup and the handler run under one lock, so a handler sees no
                // half-made changes from another request.
                synchronized (store) {
                    if (route.token()) {
                        call.user = store.accountForToken(call.headers.getFirst("token"));
                        // A token the store does not resolve ends the call here with code 103,
                        // before the handler runs.
                        if (call.user == null) throw new Fail(TOKEN_EXPIRED, "Token expired, please log in again");
                    }
                    // gson.toJsonTree(null) gives JsonNull, which envelope leaves out, so handlers
                    // that return null answer without data.
                    body = envelope(OK, "success", gson.toJsonTree(route.handler().handle(call)));
                }
            } catch (Fail f) {
                // Refusals still go out as HTTP 200. Only the envelope code tells the app that the
                // call failed.
                body = envelope(f.code, f.getMessage(), null);
            } catch (RuntimeException e) {
                // Any other runtime error, e.g. a NumberFormatException from a malformed stored
                // time, is printed with its stack trace and answered as HTTP 500 with envelope
                // code 500.
                e.printStackTrace();
                status = 500;
                body = envelope(500, "Server error: " + e, null);
            }
            // Accept-Language is only logged here. login is the call that stores it on the
            // account.
            String language = ex.getRequestHeaders().getFirst("Accept-Language");
            log(verb, path + (language != null ? " [" + language + "]" : ""),
                    "code " + body.get("code") + (body.get("code").getAsInt() == OK ? "" : " " + body.get("msg")));
            send(ex, status, body);
        }
    }

    /**
     * Splits on '&' and on the first '=' of each pair, URL-decoding both sides as UTF-8 ('+'
     * becomes a space). For example, "x=a%3Db&x=c" gives x="c", because a repeated key keeps its
     * last value. A key without '=' maps to "", which p treats as absent.
     */
    private static void decodeInto(Map<String, String> params, String raw) {
        // No query or an empty body adds nothing.
        if (blank(raw)) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(k, v);
        }
    }

    /**
     * multipart/form-data: text parts become parameters, parts with a file name become uploads.
     * Read as ISO-8859-1 so that every byte maps to one char and back.
     */
    private static void decodeMultipart(Call call, String type, byte[] raw) {
        // Takes the boundary from the Content-Type, quoted or not. Without a boundary the body is
        // ignored, and only the query parameters remain.
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!b.find()) return;
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        // Splitting on "--" + boundary gives the preamble, then each part (starting with the CRLF
        // after the delimiter), then the closing tail. Pattern.quote keeps regex characters in the
        // boundary literal.
        for (String part : text.split(Pattern.quote("--" + b.group(1)))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0 || !part.endsWith("\r\n")) continue;   // the preamble and the closing "--"
            String headers = part.substring(0, headersEnd);
            // Drops the four characters of the blank line after the headers and the trailing CRLF
            // that belongs to the next delimiter. A file's bytes therefore come out exactly as
            // they were sent.
            String content = part.substring(headersEnd + 4, part.length() - 2);
            // The \b keeps the name= inside filename= from matching: there it follows the word
            // character 'e', so no word boundary comes before it.
            Matcher name = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            // A part with a filename keeps its raw bytes through the ISO-8859-1 round trip. A text
            // part is decoded again as UTF-8, so the two bytes C3 A9 become 'é' rather than two
            // Latin-1 characters.
            if (file.find()) call.uploads.put(name.group(1), new Upload(file.group(1), content.getBytes(StandardCharsets.ISO_8859_1)));
            else call.params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    /**
     * data is left out for both null and JsonNull, so refusals and handlers that return nothing
     * send only code and msg.
     */
    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null && !data.isJsonNull()) o.add("data", data);
        return o;
    }

    private static void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        // The length comes from the UTF-8 bytes, not the string, so non-ASCII messages get the
        // right Content-Length.
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    /** GET api/file/read?id=…&zip=…: the stored file's bytes (zip=true gets the same bytes). */
    private void serveFile(HttpExchange ex, String id) throws IOException {
        Store.StoredFile f;
        // Only the lookup holds the store lock. The bytes are written to the client after the lock
        // is released.
        synchronized (store) { f = store.file(id); }
        if (f == null) {
            log("GET", "api/file/read?id=" + id, "HTTP 404");
            send(ex, 404, envelope(404, "No file with id " + id, null));
            return;
        }
        log("GET", "api/file/read?id=" + id, "HTTP 200 " + f.bytes().length + " bytes");
        ex.getResponseHeaders().set("Content-Type", f.contentType());
        // inline lets a browser or viewer show the file in place instead of saving it.
        ex.getResponseHeaders().set("Content-Disposition", "inline; filename=\"" + f.name() + "\"");
        ex.sendResponseHeaders(200, f.bytes().length);
        try (OutputStream out = ex.getResponseBody()) { out.write(f.bytes()); }
    }

    private static void log(String verb, String path, String result) {
        // Goes to stderr, one line per request, with the verb, path and outcome.
        System.err.println("[ApiServer] " + verb + " /" + path + " -> " + result);
    }

    /** POST api/file/upload (multipart, part "file"): stores the file and answers its id. */
    private Object uploadFile(Call c) {
        // Only the multipart part named "file" is stored, and an empty file is refused. The value
        // the store returns is what avatar, reply img content and similar fields later refer to.
        Upload f = c.uploads.get("file");
        if (f == null || f.bytes().length == 0) throw fail("Please choose a file to upload");
        return store.putFile(f.name(), f.bytes());
    }

    // ---------------------------------------------------------------- accounts (AccountApi)

    static List<String> roles(JsonObject account) {
        // roleType is a comma list: "sys,repair" gives [sys, repair]. A missing or blank field
        // gives no roles. Entries are not trimmed, so "sys, repair" gives " repair".
        String r = str(account, "roleType");
        return blank(r) ? List.of() : Arrays.asList(r.split(","));
    }

    static boolean isAdmin(JsonObject account) {
        // Having the sys role makes every order visible (assignedTo). It also limits project
        // visibility to the projects whose admins list holds the account.
        return roles(account).contains("sys");
    }

    private Object login(Call c) {
        // The account is trimmed, but the password is read raw from params, so spaces count as
        // part of it.
        String account = c.p("account"), pwd = c.params.get("pwd");
        if (account == null || blank(pwd)) throw fail("Please enter account and password");
        JsonObject a = store.accountByLogin(account);
        if (a == null || !pwd.equals(str(a, "password"))) throw fail("Wrong account or password");
        // The disabled check comes after the password check, so a disabled account's message shows
        // only when the right password is given.
        if ("disable".equals(str(a, "state"))) throw fail("This account is disabled");
        // the language of the device logging in (Accept-Language): the account's pushes and messages are written in it
        String language = c.headers.getFirst("Accept-Language");
        // Written onto the stored account record, so the language stays in place for later pushes
        // and for userInfo.
        if (!blank(language)) a.addProperty("language", language);
        JsonObject r = new JsonObject();
        r.addProperty("isAdmin", isAdmin(a));
        // The issued value is what later calls send in the token header, which handle resolves
        // through accountForToken.
        r.addProperty("token", store.issueToken(a));
        return r;
    }

    /** MineUserInfoResp */
    private JsonObject userInfo(JsonObject a) {
        // Fields the account lacks are left out of the answer, because copy skips them.
        JsonObject r = copy(a, new JsonObject(), "id", "account", "name", "phone", "email", "avatar", "companyName",
                "roleIds", "roleNames", "roleType", "state", "creator", "creatorName", "distributorId",
                "agentOneId", "agentOneName", "agentTwoId", "agentTwoName", "language");
        JsonArray roleNames = new JsonArray();
        // roleTypeName lists a display name per role, e.g. "sys,repair" gives [Administrator,
        // Repair engineer].
        roles(a).forEach(role -> roleNames.add(NAMES.getOrDefault(role, role)));
        r.add("roleTypeName", roleNames);
        r.addProperty("stateName", NAMES.get(str(a, "state")));
        return r;
    }

    /** sendCode(account = phone or e-mail to send to, user = login account). */
    private Object sendCode(Call c) {
        // user names the login account when the code goes to a different address. Without user,
        // the address itself must resolve as a login.
        String to = c.p("account"), login = c.p("user");
        if (to == null) throw fail("Please enter a phone number or e-mail address");
        JsonObject a = store.accountByLogin(login != null ? login : to);
        if (a == null) throw fail("Account not found");
        // The phone must match exactly. The e-mail and the account name match ignoring case.
        if (!to.equals(str(a, "phone")) && !to.equalsIgnoreCase(str(a, "email")) && !to.equalsIgnoreCase(str(a, "account")))
            throw fail("The phone number or e-mail address does not belong to this account");
        store.sendCode(a, to);
        return null;
    }

    private Object checkCode(Call c) {
        // Only validates. reset checks the same code again and drops it itself.
        if (store.checkCode(c.p("account"), c.p("code")) == null) throw fail("Wrong or expired verification code");
        return null;
    }

    /** reset(account = phone/e-mail the code went to, code, password, user = login account). */
    private Object resetPassword(Call c) {
        String to = c.p("account"), login = c.p("user"), password = c.params.get("password");
        Store.Code code = store.checkCode(to, c.p("code"));
        if (code == null) throw fail("Wrong or expired verification code");
        // The code record names the account it was sent for, and the password is set on that
        // account.
        JsonObject a = store.byId("accounts", code.userId());
        // When user is given, it must resolve to the very record the code was sent for. The
        // comparison uses identity (!=), so it relies on byId and accountByLogin returning the
        // same record object for one account.
        if (a == null || (login != null && a != store.accountByLogin(login)))
            throw fail("The verification code does not belong to this account");
        // The length is checked after the code, and the code is dropped only on success, so a
        // password that is too short can be retried with the same code.
        if (password == null || password.length() < 6) throw fail("The password must have at least 6 characters");
        a.addProperty("password", password);
        store.dropCode(to);
        store.revokeTokens(str(a, "id"));   // sessions from before the reset end
        return null;
    }

    private Object bindToken(Call c) {
        // Overwrites any earlier push id. pushFor addresses whatever id was stored last.
        c.user.addProperty("pushToken", c.required("token"));   // the form field, not the header
        return null;
    }

    /** alter(avatar, name, phone, email, code): sets the fields given; a new phone or e-mail needs the code sent to it. */
    private Object alterAccount(Call c) {
        String avatar = c.p("avatar"), name = c.p("name"), phone = c.p("phone"), email = c.p("email");
        // avatar must be the id of a file uploaded earlier through api/file/upload.
        if (avatar != null && store.file(avatar) == null) throw fail("No file with id " + avatar);
        // Both new addresses are checked against the one code parameter before anything changes.
        // Changing phone and e-mail in one call therefore needs both to have been sent that same
        // code.
        for (String to : new String[] {phone, email}) {
            if (to != null && store.checkCode(to, c.p("code")) == null) throw fail("Wrong or expired verification code");
            // An address already bound to this same account passes. One bound to any other account
            // is refused.
            if (to != null && store.accountByLogin(to) != null && store.accountByLogin(to) != c.user)
                throw fail(to + " is already bound to another account");
        }
        if (avatar != null) c.user.addProperty("avatar", avatar);
        if (name != null) c.user.addProperty("name", name);
        if (phone != null) c.user.addProperty("phone", phone);
        if (email != null) c.user.addProperty("email", email);
        // Codes are dropped only after every field is set, and only for the addresses that were
        // changed.
        for (String to : new String[] {phone, email}) if (to != null) store.dropCode(to);
        return null;
    }

    /** sendCodeNoMatch(account = a phone number or e-mail address to bind, bound to no account yet): sends it a code. */
    private Object sendCodeNoMatch(Call c) {
        String to = c.p("account");
        if (to == null) throw fail("Please enter a phone number or e-mail address");
        if (!to.matches("\\+?[0-9]{6,15}") && !to.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
            throw fail(to + " is not a phone number or e-mail address");
        if (store.accountByLogin(to) != null) throw fail(to + " is already bound to an account");
        // The code is tied to no account, since the address has none yet.
        store.sendCode(null, to);
        return null;
    }

    /** alterPassword(password = the current one, newPassword): the new one is what logs in from now on. */
    private Object alterPassword(Call c) {
        // Both passwords are read raw from params, so surrounding spaces count.
        String current = c.params.get("password"), password = c.params.get("newPassword");
        if (current == null || !current.equals(str(c.user, "password"))) throw fail("The current password is wrong");
        if (password == null || password.length() < 6) throw fail("The password must have at least 6 characters");
        // Unlike reset, this revokes no tokens, so the account's other sessions stay logged in.
        c.user.addProperty("password", password);
        return null;
    }

    /** setting(pushMessage = Y/N): whether the account gets push messages. */
    private Object updateSetting(Call c) {
        String push = c.required("pushMessage");
        // Case-sensitive Y or N. pushFor refuses only on N, so an account that never set this is
        // still pushed to.
        if (!push.equals("Y") && !push.equals("N")) throw fail("pushMessage must be Y or N");
        c.user.addProperty("pushMessage", push);
        return null;
    }

    private Object cancelAccount(Call c) {
        // The record stays in the store with a flag. engineers() and engineerOptions leave
        // cancelled accounts out, and revoking the tokens ends every session.
        c.user.addProperty("cancelled", true);
        store.revokeTokens(str(c.user, "id"));
        return null;
    }

    /**
     * TipsResp: "Y"/"N" badges (applications to audit, after-sales feedback not yet read, unread
     * messages) and the newest app version for appType/userType.
     */
    private Object tips(Call c) {
        // Without parameters, an administrator is asked about the admin Android app and everyone
        // else about the user Android app.
        String appType = c.p("appType") != null ? c.p("appType") : "android";
        String userType = c.p("userType") != null ? c.p("userType") : isAdmin(c.user) ? "admin" : "user";
        JsonObject r = new JsonObject();
        // applies gives nothing for a non-administrator, so their verify badge is always N.
        r.addProperty("verify", yn(applies(c.user).stream().anyMatch(is("state", "to_be_audited"))));
        r.addProperty("feedback", yn(feedbacks(c.user).stream().anyMatch(is("adminNew", "Y"))));
        // Y when the account has any unread message, of any type.
        r.addProperty("message", yn(!store.where("messages", is("userId", str(c.user, "id")).and(is("read", "unread"))).isEmpty()));
        JsonObject newest = newest(appType, userType);
        // app is left out when no release matches the platform and user group.
        if (newest != null) r.addProperty("app", str(newest, "version"));
        return r;
    }

    /** The newest released version of the app for that platform (appVersions.type) and user group (appVersions.app), or null. */
    private JsonObject newest(String appType, String userType) {
        // Compares with compareVersions, so 1.10.0 beats 1.9.3, where a plain string comparison
        // would pick 1.9.3.
        return store.where("appVersions", is("type", appType).and(is("app", userType)).and(is("status", "release")))
                .stream().max((x, y) -> compareVersions(str(x, "version"), str(y, "version"))).orElse(null);
    }

    /** MineAppVersionResp: the newest version; file = the URL its package downloads from (this server's api/file/read). */
    private Object newestVersion(Call c) {
        String appType = c.required("appType"), userType = c.required("userType");
        JsonObject v = newest(appType, userType);
        if (v == null) throw fail("No release of the " + appType + " app for " + userType);
        JsonObject r = copy(v, new JsonObject(), "id", "app", "type", "version", "name", "status", "createTime");
        // The URL is built from the request's Host header, so it points at the address the app
        // itself called.
        if (!blank(str(v, "file")))
            r.addProperty("file", "http://" + c.headers.getFirst("Host") + "/api/file/read?id=" + str(v, "file") + "&zip=false");
        return r;
    }

    /**
     * Compares numerically, part by part, with a missing part counting as 0: "1.2" equals "1.2.0",
     * and "1.10" is greater than "1.9". A part that is not a number throws NumberFormatException,
     * which handle sends as HTTP 500.
     */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    /**
     * Not an app endpoint: the notification of message ?message=… as the push service sends it: to
     * the push id its account bound (bindingToken), unless that account turned push off.
     */
    private Object pushFor(Call c) {
        JsonObject m = store.byId("messages", c.required("message"));
        if (m == null) throw fail("No message " + c.p("message"));
        JsonObject a = store.byId("accounts", str(m, "userId"));
        // The push id is checked before the push setting, so an account with neither is refused
        // for the missing id.
        if (blank(str(a, "pushToken"))) throw fail(str(a, "account") + " has no push id bound");
        if ("N".equals(str(a, "pushMessage"))) throw fail(str(a, "account") + " has push messages turned off");
        JsonObject extras = new JsonObject();
        extras.addProperty("id", str(m, "id"));
        JsonObject r = copy(m, new JsonObject(), "title", "content");
        r.addProperty("to", str(a, "pushToken"));
        // extras is sent as a JSON string, not as an object, e.g. the text {"id":"m1"}.
        r.addProperty("extras", extras.toString());
        return r;
    }

    /** Not an app endpoint: the last code sent to a phone / e-mail (?to=…). */
    private Object outbox(Call c) {
        Store.Code code = store.lastCode(c.required("to"));
        if (code == null) throw fail("Nothing was sent to " + c.p("to"));
        JsonObject r = new JsonObject();
        r.addProperty("to", code.to());
        r.addProperty("code", code.code());
        // account is the login name of the account the code was sent for.
        r.addProperty("account", str(store.byId("accounts", code.userId()), "account"));
        r.addProperty("expires", code.expires());
        return r;
    }

    // ---------------------------------------------------------------- scope: what an account may see

    /** Admins see the projects they administer (projects.admins); others the projects of the orders assigned to them. */
    List<JsonObject> projectsOf(JsonObject user) {
        // A non-administrator's projects come from the orders assigned to them, of any kind and in
        // any status. A project leaves their view once no order names them.
        if (isAdmin(user)) return store.where("projects", p -> strings(p, "admins").contains(str(user, "id")));
        Set<String> ids = store.table("orders").stream().filter(assignedTo(user))
                .map(o -> str(o, "projectId")).collect(Collectors.toSet());
        return store.where("projects", p -> ids.contains(str(p, "id")));
    }

    /** The visible projects, or just the one asked for (refused if not visible). */
    private List<JsonObject> scope(JsonObject user, String projectId) {
        List<JsonObject> all = projectsOf(user);
        if (projectId == null) return all;
        // An id outside the visible projects gets the same refusal as an unknown id, so callers
        // can take get(0) knowing the list has one element.
        List<JsonObject> one = all.stream().filter(is("id", projectId)).toList();
        if (one.isEmpty()) throw fail("Project not found: " + projectId);
        return one;
    }

    private static Predicate<JsonObject> assignedTo(JsonObject user) {
        // Administrators see every order of every project. Others see only orders whose engineers
        // list names them, so an engineer who declined an order loses sight of it.
        return o -> isAdmin(user) || strings(o, "engineers").contains(str(user, "id"));
    }

    private List<JsonObject> devicesIn(List<JsonObject> projects) {
        // Matches devices by projectId against the given projects' ids.
        Set<String> ids = projects.stream().map(p -> str(p, "id")).collect(Collectors.toSet());
        return store.where("devices", d -> ids.contains(str(d, "projectId")));
    }

    // ---------------------------------------------------------------- overview (OverviewApi)

    /** OverviewProjectResp list {code = project id, name}; type "maintenance"/"inspect" = installed projects only. */
    private Object projectDropBox(Call c) {
        String type = c.p("type");
        JsonArray out = new JsonArray();
        for (JsonObject p : projectsOf(c.user)) {
            // Any non-null type, not only maintenance or inspect, limits the list to installed and
            // overdue projects.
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
        // Without projectId, all visible projects are counted together.
        List<JsonObject> devices = devicesIn(scope(c.user, c.p("projectId")));
        JsonArray out = new JsonArray();
        for (String type : DEVICE_TYPES) out.add(deviceCounts(devices, type));
        return out;
    }

    private static JsonObject deviceCounts(List<JsonObject> devices, String type) {
        // num counts every device of the type. The other counts are independent: 5 devices with 3
        // online, 2 offline and 1 fault give num 5, online 3, offline 2, fault 1.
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
        // Devices of the scope, by id. The alarms are then kept only when their device is in this
        // map, which drops alarms of devices outside the scope.
        Map<String, JsonObject> devices = devicesIn(scope(c.user, c.p("projectId"))).stream()
                .collect(Collectors.toMap(d -> str(d, "id"), d -> d));
        JsonArray out = new JsonArray();
        store.table("alarms").stream()
                .filter(a -> !bool(a, "ignored") && devices.containsKey(str(a, "deviceId")))
                .sorted(newestFirst("time"))
                .forEach(a -> {
                    JsonObject d = devices.get(str(a, "deviceId"));
                    JsonObject p = store.byId("projects", str(d, "projectId"));
                    // Address and position come from the device, while id and state are the
                    // alarm's own.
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
        // Marks every not-yet-ignored alarm of each visible device with that code. Because already
        // ignored alarms are skipped, a second call for the same device finds none and is refused.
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
        // Each state's count is taken over the same visible list, and states outside
        // PROJECT_STATES are not counted.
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
        // page is applied after filtering, so total is the filtered count, not the count of all
        // visible projects.
        return page(hits, c, this::projectItem);
    }

    /** ProjectResp */
    private JsonObject projectItem(JsonObject p) {
        JsonObject r = copy(p, new JsonObject(), "id", "code", "name", "state", "projectType", "country", "province",
                "city", "region", "address", "customerId", "distributorId", "agentOneId");
        r.addProperty("stateName", NAMES.get(str(p, "state")));
        String due = str(p, "dueTime");
        // dueTime must be ISO yyyy-MM-dd. remainingDay counts the days from today to that date and
        // turns negative once it has passed, e.g. -2 for two days ago.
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
        // aloneDeviceNum counts direct devices, networkedDeviceNum counts sub-devices only, and
        // gateways are in neither.
        r.addProperty("aloneDeviceNum", count(devices, is("type", "direct")));
        r.addProperty("networkedDeviceNum", count(devices, is("type", "child")));
        return r;
    }

    /** Sets an array-of-strings field of a record to these values. */
    private static void setStrings(JsonObject o, String key, List<String> values) {
        // Replaces the whole array. Callers build a new list and write it back instead of editing
        // the stored array.
        JsonArray a = new JsonArray();
        values.forEach(a::add);
        o.add(key, a);
    }

    /** unbind(projectId): the admin gives the project up; it leaves their lists, counts and drop-box. */
    private Object unbindProject(Call c) {
        if (!isAdmin(c.user)) throw fail("Only administrators can unbind projects");
        // scope refuses a project this administrator does not administer.
        JsonObject p = scope(c.user, c.required("projectId")).get(0);
        List<String> admins = new ArrayList<>(strings(p, "admins"));
        // Only this administrator is removed. The project stays with any others, and with none
        // left no administrator sees it.
        admins.remove(str(c.user, "id"));
        setStrings(p, "admins", admins);
        return null;
    }

    /** ProjectProposerResp list: projects offered to this admin (projects.offeredTo) and not yet received; by name. */
    private Object projectProposers(Call c) {
        String id = str(c.user, "id"), name = c.p("projectName");
        JsonArray out = new JsonArray();
        // Non-administrators get an empty list, not a refusal.
        if (!isAdmin(c.user)) return out;
        store.where("projects", p -> strings(p, "offeredTo").contains(id) && !strings(p, "admins").contains(id))
                .stream().filter(p -> name == null || contains(str(p, "name"), name))
                .sorted(newestFirst("createTime"))
                .forEach(p -> {
                    JsonObject r = copy(p, new JsonObject(), "id", "name", "country", "province", "city", "region",
                            "address", "projectType", "state");
                    r.addProperty("stateName", NAMES.get(str(p, "state")));
                    String audit = str(p, "auditState");
                    // audited holds the audit state's display name, or the raw code when NAMES
                    // lacks it.
                    if (audit != null) r.addProperty("audited", NAMES.getOrDefault(audit, audit));
                    out.add(r);
                });
        return out;
    }

    /** receive(projectIds = comma list): the admin takes on every listed offered project, or none of them. */
    private Object receiveProjects(Call c) {
        if (!isAdmin(c.user)) throw fail("Only administrators can receive projects");
        String id = str(c.user, "id");
        // Read raw and split on commas, with blanks and repeats dropped: "p1, ,p1,p2" gives [p1,
        // p2].
        List<String> ids = Arrays.stream(c.params.getOrDefault("projectIds", "").split(","))
                .map(String::trim).filter(s -> !s.isEmpty()).distinct().toList();
        if (ids.isEmpty()) throw fail("Please choose at least one project");
        List<JsonObject> projects = new ArrayList<>();
        // Every id is checked before any project changes, so one bad id leaves all of them as they
        // were.
        for (String pid : ids) {
            JsonObject p = store.byId("projects", pid);
            // Checked first, so a project the administrator already has gets this message instead
            // of "not offered".
            if (p != null && strings(p, "admins").contains(id)) throw fail("Project already received: " + str(p, "name"));
            if (p == null || !strings(p, "offeredTo").contains(id)) throw fail("Project not offered to you: " + pid);
            projects.add(p);
        }
        for (JsonObject p : projects) {
            List<String> admins = new ArrayList<>(strings(p, "admins"));
            admins.add(id);
            setStrings(p, "admins", admins);
            // The administrator also leaves offeredTo, so the project stops appearing among the
            // proposals.
            setStrings(p, "offeredTo", strings(p, "offeredTo").stream().filter(u -> !u.equals(id)).toList());
        }
        return null;
    }

    /** ProjectInfoResp of a visible project (?id=). */
    private Object projectInfo(Call c) {
        JsonObject p = scope(c.user, c.required("id")).get(0);
        JsonObject r = copy(p, new JsonObject(), "id", "code", "name", "state", "projectType", "country", "province",
                "city", "region", "address", "customerId", "distributorId", "distributorName", "agentOneId", "agentOneName",
                "agentTwoId", "agentTwoName", "lastMaintenanceTime", "lastInspectTime", "latitude", "longitude", "customer");
        r.addProperty("stateName", NAMES.get(str(p, "state")));
        // customerName comes from the embedded customer object, which is also copied whole into
        // the answer.
        JsonObject customer = p.getAsJsonObject("customer");
        if (customer != null) r.addProperty("customerName", str(customer, "name"));
        String due = str(p, "dueTime");
        if (due != null) {
            r.addProperty("dueTimeStr", due);
            r.addProperty("remainingDay", ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(due)));
        }
        JsonArray admins = new JsonArray();
        // Administrator ids without an account record are skipped.
        for (String a : strings(p, "admins")) {
            JsonObject acc = store.byId("accounts", a);
            if (acc != null) admins.add(copy(acc, new JsonObject(), "name", "phone"));
        }
        r.add("admin", admins);
        JsonArray models = new JsonArray();
        JsonElement m = p.get("deviceModels");
        if (m != null && m.isJsonArray()) {
            for (JsonElement e : m.getAsJsonArray()) {
                JsonObject dm = copy(e.getAsJsonObject(), new JsonObject(), "deviceModel", "inspectionCycle",
                        "maintenanceCycle", "notificationMethods", "createTime");
                // Model rows have no id of their own, so one is made from the project id and the
                // model, e.g. "p1-M100".
                dm.addProperty("id", str(p, "id") + "-" + str(dm, "deviceModel"));
                dm.addProperty("projectId", str(p, "id"));
                models.add(dm);
            }
        }
        r.add("deviceModels", models);
        // Gateways are counted over all devices of the project.
        r.addProperty("gatewayNum", count(devicesIn(List.of(p)), is("type", "gateway")));
        return r;
    }

    /** ProjectStatisticsResp list: device counts of the project per type (gateway, child, direct). */
    private Object deviceStatistics(Call c) {
        JsonObject p = scope(c.user, c.required("projectId")).get(0);
        List<JsonObject> devices = devicesIn(List.of(p));
        JsonArray out = new JsonArray();
        for (String type : DEVICE_TYPES) {
            JsonObject k = deviceCounts(devices, type);
            k.addProperty("projectId", str(p, "id"));
            out.add(k);
        }
        return out;
    }

    // ---- notifiers: project-level (table notifiers) and device-level (table deviceNotifiers)

    /** The name and phone of a notifier form, checked. */
    private static String[] namePhone(Call c) {
        String name = c.p("name"), phone = c.p("phone");
        if (name == null) throw fail("Please enter a name");
        // Measured after p trims the name, so up to 50 characters are accepted.
        if (name.length() > 50) throw fail("The name is too long");
        if (phone == null) throw fail("Please enter a phone number");
        // Spaces and hyphens are removed before the check and before storing, so "0151 234-567" is
        // stored as 0151234567. The result must be 5 to 20 digits with an optional '+'.
        phone = phone.replaceAll("[\\s-]", "");
        if (!phone.matches("\\+?\\d{5,20}")) throw fail("Please enter a valid phone number");
        return new String[] {name, phone};
    }

    /** ProjectExternalNotifierListResp {list, total}: the project's notifiers, oldest first, paged. */
    private Object projectNotifiers(Call c) {
        JsonObject p = scope(c.user, c.required("projectId")).get(0);
        List<JsonObject> rows = store.where("notifiers", is("projectId", str(p, "id"))).stream()
                .sorted(newestFirst("createTime").reversed()).toList();
        return page(rows, c, n -> copy(n, new JsonObject(), "id", "projectId", "name", "phone", "createTime"));
    }

    private Object addProjectNotifier(Call c) {
        JsonObject p = scope(c.user, c.required("projectId")).get(0);
        String[] np = namePhone(c);
        // Duplicates are judged on the normalised phone, so "0151-234" and "0151 234" clash.
        if (!store.where("notifiers", is("projectId", str(p, "id")).and(is("phone", np[1]))).isEmpty())
            throw fail("This phone number is already a notifier of the project");
        JsonObject n = new JsonObject();
        n.addProperty("id", store.newId("notifiers", "n"));
        n.addProperty("projectId", str(p, "id"));
        n.addProperty("name", np[0]);
        n.addProperty("phone", np[1]);
        n.addProperty("createTime", System.currentTimeMillis());
        store.table("notifiers").add(n);
        return null;
    }

    /** A project notifier of a visible project (?id=). */
    private JsonObject projectNotifier(Call c) {
        JsonObject n = store.byId("notifiers", c.required("id"));
        // A notifier whose project is not visible gets the same refusal as an unknown id.
        if (n == null || projectsOf(c.user).stream().noneMatch(is("id", str(n, "projectId"))))
            throw fail("Notifier not found: " + c.p("id"));
        return n;
    }

    private Object editProjectNotifier(Call c) {
        JsonObject n = projectNotifier(c);
        String[] np = namePhone(c);
        // The notifier itself is excluded by identity, so saving it with its phone unchanged
        // passes.
        if (store.where("notifiers", is("projectId", str(n, "projectId")).and(is("phone", np[1]))).stream().anyMatch(o -> o != n))
            throw fail("This phone number is already a notifier of the project");
        n.addProperty("name", np[0]);
        n.addProperty("phone", np[1]);
        return null;
    }

    private Object deleteProjectNotifier(Call c) {
        // projectNotifier refuses first, so remove is only given a record that exists in the
        // table.
        store.table("notifiers").remove(projectNotifier(c));
        return null;
    }

    /** ProjectDeviceBindNotifierUserPageResp {list, total}: all notifiers of the device, oldest first. */
    private Object deviceNotifiers(Call c) {
        JsonObject d = visibleDevice(c.user, c.required("deviceId"));
        // Not paged: every row goes into list, unlike projectNotifiers.
        List<JsonObject> rows = store.where("deviceNotifiers", is("deviceId", str(d, "id"))).stream()
                .sorted(newestFirst("createTime").reversed()).toList();
        JsonArray list = new JsonArray();
        rows.forEach(n -> list.add(copy(n, new JsonObject(), "id", "deviceId", "name", "phone", "createTime")));
        JsonObject r = new JsonObject();
        r.add("list", list);
        r.addProperty("total", rows.size());
        return r;
    }

    private Object addDeviceNotifier(Call c) {
        JsonObject d = visibleDevice(c.user, c.required("deviceId"));
        String[] np = namePhone(c);
        // Duplicates are judged on the normalised phone, per device.
        if (!store.where("deviceNotifiers", is("deviceId", str(d, "id")).and(is("phone", np[1]))).isEmpty())
            throw fail("This phone number is already a notifier of the device");
        JsonObject n = new JsonObject();
        n.addProperty("id", store.newId("deviceNotifiers", "dn"));
        n.addProperty("deviceId", str(d, "id"));
        n.addProperty("name", np[0]);
        n.addProperty("phone", np[1]);
        n.addProperty("createTime", System.currentTimeMillis());
        store.table("deviceNotifiers").add(n);
        return null;
    }

    /** A device notifier of a visible device (?id=, the notifier record's id). */
    private JsonObject deviceNotifier(Call c) {
        JsonObject n = store.byId("deviceNotifiers", c.required("id"));
        if (n == null) throw fail("Notifier not found: " + c.p("id"));
        // Called only for its refusal: a notifier whose device is not visible is refused as
        // "Device not found".
        visibleDevice(c.user, str(n, "deviceId"));
        return n;
    }

    private Object alterDeviceNotifier(Call c) {
        JsonObject n = deviceNotifier(c);
        String[] np = namePhone(c);
        // The record itself is excluded by identity, as in editProjectNotifier.
        if (store.where("deviceNotifiers", is("deviceId", str(n, "deviceId")).and(is("phone", np[1]))).stream().anyMatch(o -> o != n))
            throw fail("This phone number is already a notifier of the device");
        n.addProperty("name", np[0]);
        n.addProperty("phone", np[1]);
        return null;
    }

    private Object deleteDeviceNotifier(Call c) {
        store.table("deviceNotifiers").remove(deviceNotifier(c));
        return null;
    }

    // ---- devices

    /** A device of a visible project, or refused. */
    private JsonObject visibleDevice(JsonObject user, String id) {
        JsonObject d = store.byId("devices", id);
        // Unknown ids and devices of projects the caller cannot see get the same refusal.
        if (d == null || projectsOf(user).stream().noneMatch(is("id", str(d, "projectId"))))
            throw fail("Device not found: " + id);
        return d;
    }

    /** The filters of the device lists: online, state (exact codes) and code (contains, any case). */
    private static Predicate<JsonObject> deviceFilter(Call c) {
        String online = c.p("online"), state = c.p("state"), code = c.p("code");
        // An absent filter matches everything, and every given filter must hold. online and state
        // must match exactly, while code matches as a case-insensitive substring.
        return d -> (online == null || online.equals(str(d, "online")))
                && (state == null || state.equals(str(d, "state")))
                && (code == null || contains(str(d, "code"), code));
    }

    /** {list, total}: the project's devices of one type, filtered, paged. */
    private Object devicePage(Call c, String type, Function<JsonObject, JsonObject> item) {
        JsonObject p = scope(c.user, c.required("projectId")).get(0);
        // The project must be visible. The type comes from the route, and the filters from the
        // request.
        List<JsonObject> hits = devicesIn(List.of(p)).stream().filter(is("type", type)).filter(deviceFilter(c)).toList();
        return page(hits, c, item);
    }

    /** ProjectChildPageResp of a gateway's sub-devices (?gatewayId=), filtered, paged. */
    private Object gatewayChildren(Call c) {
        JsonObject g = visibleDevice(c.user, c.required("gatewayId"));
        if (!"gateway".equals(str(g, "type"))) throw fail("Not a gateway: " + str(g, "code"));
        // Sub-devices are found by gatewayId across the whole devices table. Only the gateway
        // itself was checked for visibility.
        List<JsonObject> hits = store.where("devices", is("gatewayId", str(g, "id"))).stream().filter(deviceFilter(c)).toList();
        return page(hits, c, this::childItem);
    }

    /** The fields every device row has: ids, code, states with names, install and location address. */
    private static JsonObject deviceBase(JsonObject d) {
        JsonObject r = copy(d, new JsonObject(), "id", "code", "projectId", "online", "state", "installCountry",
                "installProvince", "installCity", "installRegion", "installAddress", "locationAddress");
        // An unknown or missing code gives a null name.
        r.addProperty("onlineName", NAMES.get(str(d, "online")));
        r.addProperty("stateName", NAMES.get(str(d, "state")));
        return r;
    }

    /** ProjectDirectDeviceResp */
    private JsonObject directDeviceItem(JsonObject d) {
        return copy(d, deviceBase(d), "communicationCode", "source", "iot", "batteryPower", "signalStrength");
    }

    /** ProjectChildResp */
    private JsonObject childItem(JsonObject d) {
        JsonObject r = copy(d, deviceBase(d), "communicationCode", "source", "batteryPower", "signalStrength", "gatewayId");
        // A missing or unknown gatewayId leaves gatewayCode and gatewayName out.
        JsonObject g = store.byId("devices", str(d, "gatewayId"));
        if (g != null) {
            r.addProperty("gatewayCode", str(g, "code"));
            r.addProperty("gatewayName", str(g, "name"));
        }
        return r;
    }

    /** ProjectGatewayResp (list row and gateway detail): with its sub-device counts. */
    private JsonObject gatewayItem(JsonObject g) {
        JsonObject r = copy(g, deviceBase(g), "name", "model", "modelName", "ip", "port", "mainPower", "faultCode",
                "faultContent", "installImg", "installRemark", "installTime", "lastCommunicationTime");
        // deviceId repeats id for the gateway screens that read it under that name.
        r.addProperty("deviceId", str(g, "id"));
        if (str(g, "mainPower") != null) r.addProperty("mainPowerName", NAMES.get(str(g, "mainPower")));
        deviceExtras(g, r);
        // num and childNum both give the number of devices whose gatewayId is this gateway.
        List<JsonObject> children = store.where("devices", is("gatewayId", str(g, "id")));
        JsonObject n = new JsonObject();
        n.addProperty("childNum", children.size());
        n.addProperty("online", count(children, is("online", "online")));
        n.addProperty("fault", count(children, is("state", "fault")));
        n.addProperty("alarm", count(children, is("state", "alarm")));
        n.addProperty("undervoltage", count(children, is("state", "undervoltage")));
        r.add("deviceChildCountDto", n);
        r.addProperty("num", children.size());
        return r;
    }

    /** Fields of the detail views: model series/info, coordinates (else the project's), location parts, notifiers. */
    private void deviceExtras(JsonObject d, JsonObject r) {
        // The first models record whose model equals the device's model. When there is none, copy
        // adds nothing and orderInfo is left out.
        JsonObject model = store.first("models", is("model", str(d, "model")));
        copy(model, r, "series", "seriesName");
        if (model != null) r.addProperty("orderInfo", str(model, "info"));
        JsonObject p = store.byId("projects", str(d, "projectId"));
        // The device's coordinates are used only when it has a latitude field. Otherwise both
        // coordinates come from the project.
        copy(d.has("latitude") ? d : p, r, "latitude", "longitude");
        // The location fields repeat the device's install fields.
        r.addProperty("locationCountry", str(d, "installCountry"));
        r.addProperty("locationProvince", str(d, "installProvince"));
        r.addProperty("locationCity", str(d, "installCity"));
        r.addProperty("locationRegion", str(d, "installRegion"));
        // notifier lists only the phones of the device's notifiers, in store order.
        setStrings(r, "notifier", store.where("deviceNotifiers", is("deviceId", str(d, "id"))).stream()
                .map(n -> str(n, "phone")).toList());
        copy(d, r, "activeInfo");
    }

    /** ProjectGatewayResp of a visible gateway (?id=). */
    private Object gatewayDetail(Call c) {
        JsonObject g = visibleDevice(c.user, c.required("id"));
        if (!"gateway".equals(str(g, "type"))) throw fail("Not a gateway: " + str(g, "code"));
        return gatewayItem(g);
    }

    /** ProjectDirectDeviceDetailResp of any visible device (?deviceId=): direct device, sub-device or gateway. */
    private Object deviceDetail(Call c) {
        JsonObject d = visibleDevice(c.user, c.required("deviceId"));
        JsonObject r = copy(d, deviceBase(d), "name", "model", "modelName", "iot", "installImg", "installRemark",
                "installTime", "lastCommunicationTime", "gatewayId", "roomNo", "faultCode", "faultContent", "iccid",
                "batteryPower", "signalStrength", "openState", "info");
        deviceExtras(d, r);
        JsonObject p = store.byId("projects", str(d, "projectId"));
        copy(p, r, "customerId", "distributorId", "agentOneId", "agentTwoId");
        // The id of the install order that put the device in, if there is one.
        r.addProperty("installOrder", str(d, "installOrderId"));
        JsonObject g = store.byId("devices", str(d, "gatewayId"));
        if (g != null) r.addProperty("gatewayName", str(g, "name"));
        JsonObject model = store.first("models", is("model", str(d, "model")));
        if (model != null && str(model, "product") != null) r.addProperty("product", str(model, "product"));
        // openState Y shows as Open, and any other value as Closed.
        if (str(d, "openState") != null) r.addProperty("openStateName", "Y".equals(str(d, "openState")) ? "Open" : "Closed");
        // faultTime is the time of the newest fault alarm, ignored ones included. The time is
        // parsed as a long, so a non-numeric time throws.
        store.where("alarms", is("deviceId", str(d, "id")).and(is("state", "fault"))).stream()
                .sorted(newestFirst("time")).findFirst().ifPresent(a -> r.addProperty("faultTime", Long.parseLong(str(a, "time"))));
        return r;
    }

    /** ProjectDeviceBindUserResp list: the app users who bound the device, newest first. */
    private Object bindUsers(Call c) {
        JsonObject d = visibleDevice(c.user, c.required("deviceId"));
        JsonArray out = new JsonArray();
        // Newest bindTime first. Rows without bindTime count as time 0 and come last.
        store.where("bindUsers", is("deviceId", str(d, "id"))).stream().sorted(newestFirst("bindTime"))
                .forEach(b -> out.add(copy(b, new JsonObject(), "id", "deviceId", "userId", "userName", "phone", "bindTime")));
        return out;
    }

    /**
     * ProjectCommandResp list: the commands of the device's model (table models); for several devices
     * (deviceId = comma list) only the commands every one of their models has.
     */
    private Object deviceCommands(Call c) {
        // Every listed device must be visible, or the whole call is refused.
        List<String> ids = Arrays.stream(c.required("deviceId").split(",")).map(String::trim)
                .filter(s -> !s.isEmpty()).distinct().toList();
        List<JsonArray> perDevice = new ArrayList<>();
        for (String id : ids) {
            JsonObject d = visibleDevice(c.user, id);
            JsonObject model = store.first("models", is("model", str(d, "model")));
            // A device whose model has no record, or no commands, adds an empty list, and that
            // removes every command from the answer.
            perDevice.add(array(model, "commands"));
        }
        JsonArray out = new JsonArray();
        if (perDevice.isEmpty()) return out;
        // The first device's commands set the order. A command stays only when every device's
        // model has one with the same paramCode.
        for (JsonElement e : perDevice.get(0)) {
            JsonObject cmd = e.getAsJsonObject();
            String code = str(cmd, "paramCode");
            List<JsonObject> same = perDevice.stream().map(cmds -> command(cmds, code)).toList();
            if (same.contains(null)) continue;
            JsonArray params = new JsonArray();   // the values every one of them takes
            for (JsonElement v : array(cmd, "params")) {
                String value = str(v.getAsJsonObject(), "value");
                // A value of the first device's command is kept only if every matching command
                // offers it: values {1,2,3} and {2,3,4} leave {2,3}. A command left with no values
                // is dropped.
                if (same.stream().allMatch(o -> array(o, "params").asList().stream()
                        .anyMatch(x -> value != null && value.equals(str(x.getAsJsonObject(), "value")))))
                    params.add(v.deepCopy());
            }
            if (params.isEmpty()) continue;
            JsonObject r = copy(cmd, new JsonObject(), "name", "paramCode");
            r.add("params", params);
            out.add(r);
        }
        return out;
    }

    private static JsonObject command(JsonArray commands, String paramCode) {
        for (JsonElement x : commands)
            if (paramCode != null && paramCode.equals(str(x.getAsJsonObject(), "paramCode"))) return x.getAsJsonObject();
        return null;
    }

    private static JsonArray array(JsonObject o, String key) {
        // A null object, a missing key or a non-array value gives a new empty array, which callers
        // can loop over. Anything added to that array is not stored.
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** StateResp list {code, name}. */
    private static Object enumList(List<String> codes) {
        JsonArray out = new JsonArray();
        for (String code : codes) {
            JsonObject r = new JsonObject();
            r.addProperty("code", code);
            // A code without a display name gets a null name.
            r.addProperty("name", NAMES.get(code));
            out.add(r);
        }
        return out;
    }

    /**
     * repair/create(origin, projectId, remark, code = device code, engineers = comma list of account ids):
     * a new repair order, pending assignment, or pending acceptance when engineers are given. Its id is returned.
     */
    private Object createRepairOrder(Call c) {
        JsonObject p = scope(c.user, c.required("projectId")).get(0);
        String code = c.p("code");
        if (code == null) throw fail("Please choose the faulty device");
        // Looks the device up by code, ignoring case, within this project only.
        JsonObject d = devicesIn(List.of(p)).stream().filter(x -> code.equalsIgnoreCase(str(x, "code"))).findFirst()
                .orElseThrow(() -> fail("No device " + code + " in project " + str(p, "name")));
        // Refused while the device has a repair order in any status from pending_assign through
        // pending_verify. A repair in pending_evaluation or complete does not block a new one.
        if (store.table("orders").stream().anyMatch(is("kind", "repair").and(is("deviceId", str(d, "id")))
                .and(o -> OPEN_REPAIR.contains(str(o, "status")))))
            throw fail("Device " + str(d, "code") + " already has an open repair order");
        // Engineers are checked after the device, so with a bad engineer id and an open repair,
        // the open repair is reported.
        List<String> engineers = engineers(c, "repair");
        // The next number is the highest existing RP-<n> plus one, starting from 250000 when there
        // is none. The first order is RP-250001, and RP-250003 as the highest gives RP-250004.
        int last = store.where("orders", is("kind", "repair")).stream()
                .map(o -> str(o, "orderCode")).filter(s -> s != null && s.matches("RP-\\d+"))
                .mapToInt(s -> Integer.parseInt(s.substring(3))).max().orElse(250000);
        long now = System.currentTimeMillis();
        String remark = c.p("remark") != null ? c.p("remark") : "";
        JsonObject o = new JsonObject();
        o.addProperty("id", store.newId("orders", "o"));
        o.addProperty("kind", "repair");
        o.addProperty("orderCode", "RP-" + (last + 1));
        o.addProperty("projectId", str(p, "id"));
        o.addProperty("deviceId", str(d, "id"));
        o.addProperty("status", engineers.isEmpty() ? "pending_assign" : "pending_receive");
        setStrings(o, "engineers", engineers);
        // origin defaults to "app" when not sent.
        o.addProperty("origin", c.p("origin") != null ? c.p("origin") : "app");
        o.addProperty("creator", str(c.user, "id"));
        o.addProperty("faultInfo", remark);
        o.addProperty("remark", remark);
        o.addProperty("createTime", now);
        o.addProperty("reportTime", now);
        if (!engineers.isEmpty()) o.addProperty("assignTime", now);
        store.table("orders").add(o);
        // Answers the new order's id, which the detail routes take as id.
        return str(o, "id");
    }

    // ---------------------------------------------------------------- work orders (OrderApi)

    private List<JsonObject> orders(Call c, String kind) {
        String name = c.p("projectName");
        // The name filter reads each order's project name. An order whose project record is
        // missing never matches a name, but matches when no name is given.
        return store.where("orders", is("kind", kind).and(assignedTo(c.user))
                .and(o -> name == null || contains(str(store.byId("projects", str(o, "projectId")), "name"), name)));
    }

    /** OrderNumResp list: one count per status the app knows, of the visible orders of that kind. */
    private Object orderCounts(Call c, String kind) {
        List<JsonObject> orders = orders(c, kind);
        JsonArray out = new JsonArray();
        // processing counts the sum of the three open statuses, so the counts overlap: 2
        // pending_assign and 1 pending_receive give processing 3.
        for (String status : ORDER_STATUSES) {
            JsonObject r = new JsonObject();
            r.addProperty("num", count(orders, hasStatus(status)));
            r.addProperty("status", status);
            out.add(r);
        }
        return out;
    }

    private static Predicate<JsonObject> hasStatus(String status) {
        // A null status matches every order. && binds tighter than ||, so the last clause reads
        // "status is processing and the order is open".
        return o -> status == null || status.equals(str(o, "status"))
                || status.equals("processing") && PROCESSING.contains(str(o, "status"));
    }

    /** OrderListResp {list, total} of OrderInfo<Kind>Resp: by status ("processing" = the open ones), newest first. */
    private Object orderPage(Call c, String kind) {
        // Newest createTime first. Orders without createTime count as time 0 and come last.
        List<JsonObject> hits = orders(c, kind).stream().filter(hasStatus(c.p("status")))
                .sorted(newestFirst("createTime")).toList();
        return page(hits, c, o -> orderItem(kind, o));
    }

    private JsonObject orderItem(String kind, JsonObject o) {
        JsonObject p = store.byId("projects", str(o, "projectId"));
        List<String> engineers = strings(o, "engineers");
        JsonObject r = copy(o, new JsonObject(), "id", "status", "remark", "star", "signInTime");
        copy(p, r, "latitude", "longitude");
        // Repair rows use the project's address unless the device has its own, and they return
        // early without the project and engineer counts.
        if (kind.equals("repair")) {
            JsonObject d = store.byId("devices", str(o, "deviceId"));
            copy(p, r, "country", "province", "city", "region", "address");
            if (d != null) {
                r.addProperty("deviceId", str(d, "id"));
                r.addProperty("deviceCode", str(d, "code"));
                // The device's coordinates, when present, replace the project's coordinates copied
                // just before.
                copy(d, r, "latitude", "longitude");
                if (str(d, "installAddress") != null) r.addProperty("address", str(d, "installAddress"));
            }
            copy(o, r, "faultCode", "faultInfo", "reportTime", "completeType");
            // String.valueOf turns a missing completeType into "null", which NAMES lacks, so
            // completeTypeName stays null until the repair is handed in.
            r.addProperty("completeTypeName", NAMES.get(String.valueOf(str(o, "completeType"))));
            r.addProperty("engineerName", engineers.stream()
                    .map(id -> str(store.byId("accounts", id), "name")).collect(Collectors.joining(", ")));
            return r;
        }
        copy(p, r, "country", "province", "city", "region", "address");
        r.addProperty("projectId", str(p, "id"));
        r.addProperty("projectName", str(p, "name"));
        r.addProperty("engineerNum", engineers.size());
        // Maintenance and inspection rows stop here, with area holding the project's region.
        if (!kind.equals("install")) {
            r.addProperty("area", str(p, "region"));
            return r;
        }
        copy(o, r, "evaluation", "evaluationTime");
        // The counts cover the devices whose installOrderId is this order.
        List<JsonObject> installed = store.where("devices", is("installOrderId", str(o, "id")));
        int gateways = count(installed, is("type", "gateway")), children = count(installed, is("type", "child")),
                directs = count(installed, is("type", "direct"));
        r.addProperty("gatewayNum", gateways);
        r.addProperty("childNum", children);
        r.addProperty("directNum", directs);
        // independentDeviceNum repeats directNum. networkDeviceNum is gateways plus sub-devices,
        // e.g. 2 and 8 give 10.
        r.addProperty("independentDeviceNum", directs);
        r.addProperty("networkDeviceNum", gateways + children);
        return r;
    }

    /** The engineers (?engineers= comma list of account ids), each a live account that does orders of that kind. */
    private List<String> engineers(Call c, String kind) {
        // Read raw and split on commas, then trimmed, with blanks and repeats dropped. An empty
        // list passes here, and the callers decide whether that is allowed.
        List<String> engineers = Arrays.stream(c.params.getOrDefault("engineers", "").split(","))
                .map(String::trim).filter(s -> !s.isEmpty()).distinct().toList();
        for (String e : engineers) {
            JsonObject a = store.byId("accounts", e);
            // Each engineer must exist, be neither cancelled nor disabled, and carry the kind as a
            // role. The first bad id refuses the whole list.
            if (a == null || bool(a, "cancelled") || "disable".equals(str(a, "state")) || !roles(a).contains(kind))
                throw fail("Not a " + NAMES.get(kind).toLowerCase() + ": " + e);
        }
        return engineers;
    }

    /** EngineerInfoResp list: the accounts that do orders of that kind, free or busy with open ones, and what they did with the order (?orderId=). */
    private Object engineerOptions(Call c) {
        // type holds the order kind, which is also the role engineers must have.
        String kind = c.required("type");
        // With orderId, the order must be visible and of that kind, and each row then also shows
        // what that engineer did with it.
        JsonObject order = c.p("orderId") == null ? null : visibleOrder(c, kind, c.p("orderId"));
        JsonArray out = new JsonArray();
        for (JsonObject a : store.where("accounts", a -> roles(a).contains(kind) && !bool(a, "cancelled")
                && !"disable".equals(str(a, "state")))) {
            JsonObject r = engineer(a, order);
            // The engineer's orders of this kind in the three open statuses. Orders awaiting
            // verification or later do not make them busy.
            int open = count(store.where("orders", is("kind", kind).and(assignedTo(a))), o -> PROCESSING.contains(str(o, "status")));
            r.addProperty("status", open == 0 ? "free" : "busy");
            // A busy engineer's statusName gives the count, e.g. "2 open".
            r.addProperty("statusName", open == 0 ? "Free" : open + " open");
            out.add(r);
        }
        return out;
    }

    /** EngineerInfoResp of an account; with an order, whether the engineer accepted it or declined it (and why). */
    private JsonObject engineer(JsonObject a, JsonObject order) {
        JsonObject r = copy(a, new JsonObject(), "id", "name", "phone");
        if (order == null) return r;
        // The engineer's last refusal of this order, since reduce keeps the later element.
        JsonObject refusal = array(order, "refusals").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(is("userId", str(a, "id"))).reduce((x, y) -> y).orElse(null);
        // Being listed in engineers outranks an old refusal, so someone reassigned after declining
        // shows as pending or accepted.
        if (strings(order, "engineers").contains(str(a, "id"))) {
            // Acceptance is recorded on the order, not per engineer: once receiveTime is set,
            // every listed engineer shows as accepted.
            boolean accepted = order.has("receiveTime");
            r.addProperty("receiveStatus", accepted ? "accepted" : "pending");
            r.addProperty("receiveStatusName", accepted ? "Accepted" : "Not yet accepted");
        } else if (refusal != null) {
            r.addProperty("receiveStatus", "refused");
            r.addProperty("receiveStatusName", "Declined: " + str(refusal, "reason"));
        }
        return r;
    }

    /** The order of that kind (?id=) that this account may see, in one of the given statuses, or refused. */
    private JsonObject orderIn(Call c, String kind, String... statuses) {
        JsonObject o = visibleOrder(c, kind, c.required("id"));
        // visibleOrder has already refused orders the caller cannot see, so a status message is
        // shown only for visible orders.
        if (!Arrays.asList(statuses).contains(str(o, "status")))
            throw fail("Order " + str(o, "orderCode") + " is " + NAMES.get(str(o, "status")).toLowerCase());
        return o;
    }

    private static void moveTo(JsonObject o, String status, String timeField) {
        o.addProperty("status", status);
        // A null timeField changes only the status.
        if (timeField != null) o.addProperty(timeField, System.currentTimeMillis());
    }

    /** assign(id, engineers): an open order goes to these engineers, who are to accept it. */
    private Object assignOrder(Call c, String kind) {
        List<String> engineers = engineers(c, kind);
        // An empty list is refused here, unlike in the create handlers, which then leave the order
        // pending assignment.
        if (engineers.isEmpty()) throw fail("Please choose an engineer");
        // Only orders still in one of the three open statuses can be assigned or reassigned.
        JsonObject o = orderIn(c, kind, PROCESSING.toArray(new String[0]));
        setStrings(o, "engineers", engineers);
        // Earlier acceptance and sign-in are cleared, so the new engineers start over.
        o.remove("receiveTime");
        o.remove("signInTime");
        moveTo(o, "pending_receive", "assignTime");
        JsonObject r = new JsonObject();
        // success lists the assigned names. fail stays empty, because engineers() has already
        // refused any bad id.
        r.addProperty("success", engineers.stream().map(e -> str(store.byId("accounts", e), "name")).collect(Collectors.joining(", ")));
        r.addProperty("fail", "");
        return r;
    }

    /** accept(id): the engineer takes the order on; it is then being carried out. */
    private Object acceptOrder(Call c, String kind) {
        // The first accept moves the whole order to pending_complete, so the other listed
        // engineers can no longer accept or decline it.
        moveTo(orderIn(c, kind, "pending_receive"), "pending_complete", "receiveTime");
        return null;
    }

    /** reject(id, refuseReason): the engineer gives the order back with a reason; with nobody left it waits to be assigned. */
    private Object rejectOrder(Call c, String kind) {
        // The reason is required before the order is looked up.
        String reason = c.required("refuseReason");
        JsonObject o = orderIn(c, kind, "pending_receive");
        List<String> engineers = new ArrayList<>(strings(o, "engineers"));
        // Only the caller is removed. Any other engineers keep the order, still pending their
        // acceptance.
        engineers.remove(str(c.user, "id"));
        setStrings(o, "engineers", engineers);
        JsonObject refusal = new JsonObject();
        refusal.addProperty("userId", str(c.user, "id"));
        refusal.addProperty("reason", reason);
        refusal.addProperty("time", System.currentTimeMillis());
        // refusals is created on first use and keeps every refusal, older ones included.
        // engineer() shows the latest one per person.
        if (!o.has("refusals")) o.add("refusals", new JsonArray());
        o.getAsJsonArray("refusals").add(refusal);
        // With nobody left, the order returns to pending_assign, and no time field is set.
        if (engineers.isEmpty()) moveTo(o, "pending_assign", null);
        return null;
    }

    /** signIn(id): the engineer is on site. */
    private Object signInOrder(Call c, String kind) {
        // Allowed only while the order is being carried out. A second sign-in overwrites the time.
        orderIn(c, kind, "pending_complete").addProperty("signInTime", System.currentTimeMillis());
        return null;
    }

    /**
     * verifyApply(id; with sites also images and remark): the engineer, signed in, hands the work in for
     * the administrator's audit; an order with sites needs every site checked in and photos of the work.
     */
    private Object applyVerify(Call c, String kind) {
        JsonObject o = orderIn(c, kind, "pending_complete");
        // Signing in is required for every kind. The photo and site checks below apply only to
        // orders that have a sites field.
        if (!o.has("signInTime")) throw fail("Please sign in first");
        if (o.has("sites")) {
            // Photos are checked before the sites, so an order with pending sites and no photos is
            // refused with IMAGE_NULL.
            if (c.p("images") == null) throw fail("IMAGE_NULL");   // the app shows its own text for this marker
            for (JsonElement e : array(o, "sites")) {
                JsonObject d = store.byId("devices", str(e.getAsJsonObject(), "siteId"));
                // Any site still pending blocks the hand-in. siteCheckIn sets sites to pass or
                // done.
                if ("pending".equals(str(e.getAsJsonObject(), "status"))) throw fail(str(d, "name") + " is not checked in yet");
            }
            o.addProperty("images", c.p("images"));
            // Stored as maintenanceRemark or inspectRemark, which siteOrderDetail reads back by
            // the same name.
            o.addProperty(kind + "Remark", c.p("remark") != null ? c.p("remark") : "");
        }
        moveTo(o, "pending_verify", "completeTime");
        return null;
    }

    /**
     * repair(id, images, remark) / replace(id, oldDeviceId, newCode, images, remark): the engineer, signed in,
     * hands the repair in for audit; a replacement device (a registered code) takes the faulty one's place.
     */
    private Object repairDone(Call c, boolean replace) {
        JsonObject o = orderIn(c, "repair", "pending_complete");
        if (!o.has("signInTime")) throw fail("Please sign in first");
        if (c.p("images") == null) throw fail("IMAGE_NULL");
        if (replace) {
            JsonObject old = store.byId("devices", str(o, "deviceId"));
            // oldDeviceId must be the id of the order's current device.
            if (!str(old, "id").equals(c.p("oldDeviceId"))) throw fail("The device to replace is not this order's");
            // devicePreset checks the new code: not installed yet, registered, and of the old
            // device's type. Its refusals pass straight through to the caller.
            JsonObject preset = (JsonObject) devicePreset(new Call(Map.of("code", c.required("newCode"), "type", str(old, "type")), c.headers));
            // The new device starts as a copy of the old one (name, project, place, gateway,
            // install order), then takes the preset's code and model and fresh states.
            JsonObject d = old.deepCopy();
            d.addProperty("id", store.newId("devices", "d"));
            copy(preset, d, "code", "model", "modelName");
            d.addProperty("online", "offline");
            d.addProperty("state", "normal");
            d.addProperty("installTime", System.currentTimeMillis());
            // Inserted at the old device's index before the old one is removed, so the order of
            // the devices list is kept.
            store.table("devices").add(store.table("devices").indexOf(old), d);
            store.table("devices").remove(old);
            // The new code stops being a preset. The old code is not returned to presets.
            store.table("presets").removeIf(is("code", str(preset, "code")));
            // Sub-devices of a replaced gateway move to the new gateway's id.
            store.where("devices", is("gatewayId", str(old, "id"))).forEach(x -> x.addProperty("gatewayId", str(d, "id")));
            o.addProperty("deviceId", str(d, "id"));
            o.addProperty("oldDeviceCode", str(old, "code"));
            o.addProperty("changeDeviceCode", str(d, "code"));
        }
        o.addProperty("completeType", replace ? "replaced" : "repaired");
        o.addProperty("images", c.p("images"));
        o.addProperty("completeRemark", c.p("remark") != null ? c.p("remark") : "");
        moveTo(o, "pending_verify", "completeTime");
        return null;
    }

    /** del(id): the administrator deletes the order; it is gone from every list. */
    private Object deleteOrder(Call c, String kind) {
        if (!isAdmin(c.user)) throw fail("Only administrators delete orders");
        // visibleOrder refuses first, so only an order of this kind that exists is removed.
        store.table("orders").remove(visibleOrder(c, kind, c.required("id")));
        return null;
    }

    /**
     * maintenance|inspect/create(projectId, remark, engineers, deviceModel, siteIds): a new order for the
     * chosen sites (devices of those models in the project); pending acceptance when engineers are given.
     */
    private Object createSiteOrder(Call c, String kind) {
        JsonObject p = scope(c.user, c.required("projectId")).get(0);
        String model = c.p("deviceModel");
        if (model == null) throw fail("Please choose a device model");
        // Read raw and split on commas, with blanks and repeats dropped.
        List<String> siteIds = Arrays.stream(c.params.getOrDefault("siteIds", "").split(","))
                .map(String::trim).filter(x -> !x.isEmpty()).distinct().toList();
        if (siteIds.isEmpty()) throw fail("Please choose the sites");
        JsonArray sites = new JsonArray();
        for (String id : siteIds) {
            JsonObject d = store.byId("devices", id);
            // deviceModel may itself be a comma list, e.g. "M1,M2". Each site must be a device of
            // this project whose model is in that list.
            if (d == null || !str(p, "id").equals(str(d, "projectId")) || !Arrays.asList(model.split(",")).contains(str(d, "model")))
                throw fail("Not a " + model + " device of project " + str(p, "name") + ": " + id);
            JsonObject site = new JsonObject();
            site.addProperty("siteId", id);
            site.addProperty("status", "pending");
            sites.add(site);
        }
        // Engineers are checked only after every site has passed.
        List<String> engineers = engineers(c, kind);
        String prefix = kind.equals("maintenance") ? "MT-" : "IS-";
        // The codes are MT-<n> or IS-<n>, and substring(3) skips the three-character prefix. The
        // next number is the highest plus one, from 250000 when there is none, so the first order
        // is MT-250001.
        int last = store.where("orders", is("kind", kind)).stream()
                .map(o -> str(o, "orderCode")).filter(x -> x != null && x.startsWith(prefix))
                .mapToInt(x -> Integer.parseInt(x.substring(3))).max().orElse(250000);
        long now = System.currentTimeMillis();
        JsonObject o = new JsonObject();
        o.addProperty("id", store.newId("orders", "o"));
        o.addProperty("kind", kind);
        o.addProperty("orderCode", prefix + (last + 1));
        o.addProperty("projectId", str(p, "id"));
        o.addProperty("status", engineers.isEmpty() ? "pending_assign" : "pending_receive");
        setStrings(o, "engineers", engineers);
        // Stored as sent, comma list included.
        o.addProperty("deviceModel", model);
        o.add("sites", sites);
        o.addProperty("remark", c.p("remark") != null ? c.p("remark") : "");
        o.addProperty("creator", str(c.user, "id"));
        o.addProperty("createTime", now);
        if (!engineers.isEmpty()) o.addProperty("assignTime", now);
        store.table("orders").add(o);
        return str(o, "id");
    }

    /** CommonResp list {code = model, name}: the device models of a project. */
    private Object projectModels(Call c) {
        JsonObject p = scope(c.user, c.required("projectId")).get(0);
        JsonArray out = new JsonArray();
        // One row per model configured on the project. The name comes from the models table and is
        // missing when the model has no record there.
        for (JsonElement e : array(p, "deviceModels")) {
            String model = str(e.getAsJsonObject(), "deviceModel");
            JsonObject r = new JsonObject();
            r.addProperty("code", model);
            r.addProperty("name", str(store.first("models", is("model", model)), "name"));
            out.add(r);
        }
        return out;
    }

    /** CommonResp list {code = device id, name}: the project's devices of the models asked for (deviceModels = comma list). */
    private Object siteOptions(Call c) {
        JsonObject p = scope(c.user, c.required("projectId")).get(0);
        // Split on commas without trimming, so "M1, M2" does not match M2.
        List<String> models = Arrays.asList(c.required("deviceModels").split(","));
        return deviceOptions(devicesIn(List.of(p)).stream().filter(d -> models.contains(str(d, "model"))));
    }

    /** CommonResp list {code = device id, name (code)} of [devices]. */
    private static JsonArray deviceOptions(Stream<JsonObject> devices) {
        JsonArray out = new JsonArray();
        devices.forEach(d -> {
            JsonObject r = new JsonObject();
            r.addProperty("code", str(d, "id"));
            // name shows the device's name with its code in brackets, e.g. "Hall (D001)".
            r.addProperty("name", str(d, "name") + " (" + str(d, "code") + ")");
            out.add(r);
        });
        return out;
    }

    /** RepairDeviceInfoResp of a visible device, by its code or its id. */
    private JsonObject repairDevice(JsonObject d) {
        // Builds the device fields of a repair screen. The same builder serves the lookup by code
        // and the lookup by id.
        JsonObject r = copy(d, deviceBase(d), "name", "model", "modelName", "installImg", "installRemark", "installTime",
                "roomNo", "faultCode", "faultContent", "latitude", "longitude");
        JsonObject model = store.first("models", is("model", str(d, "model")));
        copy(model, r, "series", "seriesName");
        r.addProperty("installOrder", str(d, "installOrderId"));
        r.addProperty("projectName", str(store.byId("projects", str(d, "projectId")), "name"));
        return r;
    }

    /** OrderDetailRepairResp: the order, its device and project, its engineers and what they did. */
    private Object repairDetail(Call c) {
        JsonObject o = visibleOrder(c, "repair", c.required("id"));
        // Starts from the repair row of orderItem, then adds the order's times, verdict, photos
        // and the device's fields.
        JsonObject r = orderItem("repair", o);
        copy(o, r, "orderCode", "origin", "createTime", "assignTime", "receiveTime", "completeTime", "completeRemark",
                "images", "evaluation", "evaluationTime", "changeDeviceCode", "verifyTime", "verifyOpinion");
        r.addProperty("statusName", NAMES.get(str(o, "status")));
        r.addProperty("projectId", str(o, "projectId"));
        r.addProperty("projectName", str(store.byId("projects", str(o, "projectId")), "name"));
        JsonObject d = store.byId("devices", str(o, "deviceId"));
        if (d != null) {
            copy(d, r, "roomNo");
            r.addProperty("deviceName", str(d, "name"));
            r.addProperty("deviceModel", str(d, "model"));
            r.addProperty("deviceModelName", str(d, "modelName"));
            r.addProperty("deviceState", str(d, "state"));
            r.addProperty("deviceStateName", NAMES.get(str(d, "state")));
        }
        // The engineers the order is with, then those who declined it.
        r.add("engineers", engineersOf(o));
        return r;
    }

    /** verify(id, verify): "refuse" sends the work back to the engineer; any other verdict passes it on to rating. */
    private Object verifyOrder(Call c, String kind) {
        String verdict = c.required("verify");
        JsonObject o = orderIn(c, kind, "pending_verify");
        // Only the exact verdict "refuse" sends the work back. Any other value, e.g. "agree",
        // approves.
        o.addProperty("verifyOpinion", verdict.equals("refuse") ? "Refused" : "Approved");
        // A refused order goes back to pending_complete with its signInTime kept, so the engineer
        // can hand in again without signing in anew.
        moveTo(o, verdict.equals("refuse") ? "pending_complete" : "pending_evaluation", "verifyTime");
        return null;
    }

    /** appraise(id, evaluation, star): the administrator rates the handed-in work (1 to 5 stars); the order is complete. */
    private Object appraiseOrder(Call c, String kind) {
        // A missing star counts as 0 and is refused.
        int star = c.intParam("star", 0);
        if (star < 1 || star > 5) throw fail("Please give 1 to 5 stars");
        // Rating may skip verification: from pending_verify the order goes straight to complete,
        // and verifyTime is filled in then.
        JsonObject o = orderIn(c, kind, "pending_verify", "pending_evaluation");
        if (!o.has("verifyTime")) o.addProperty("verifyTime", System.currentTimeMillis());
        o.addProperty("star", star);
        o.addProperty("evaluation", c.p("evaluation") != null ? c.p("evaluation") : "");
        moveTo(o, "complete", "evaluationTime");
        return null;
    }

    /** OrderDetailInstallResp: the order, its project's place, and its engineers with what they did. */
    private Object installDetail(Call c) {
        JsonObject o = visibleOrder(c, "install", c.required("id"));
        JsonObject p = store.byId("projects", str(o, "projectId"));
        JsonObject r = copy(o, new JsonObject(), "id", "orderCode", "status", "remark", "origin", "createTime", "assignTime",
                "receiveTime", "signInTime", "completeTime", "verifyTime", "verifyOpinion", "star", "evaluation", "evaluationTime");
        copy(p, r, "country", "province", "city", "region", "address", "latitude", "longitude");
        r.addProperty("projectId", str(p, "id"));
        r.addProperty("projectName", str(p, "name"));
        r.addProperty("statusName", NAMES.get(str(o, "status")));
        // Only origin "admin" shows as Administrator. Any other or missing origin shows as App.
        r.addProperty("originName", "admin".equals(str(o, "origin")) ? "Administrator" : "App");
        r.add("engineerName", engineersOf(o));
        return r;
    }

    /** The devices an install order put in (installOrderId), of one type. */
    private List<JsonObject> installed(JsonObject order, String type) {
        return store.where("devices", is("installOrderId", str(order, "id")).and(is("type", type)));
    }

    /** OverviewInfoResp list of the devices the order installed, per type. */
    private Object installStatistics(Call c) {
        JsonObject o = visibleOrder(c, "install", c.required("id"));
        JsonArray out = new JsonArray();
        // The same three-type breakdown as overviewCount, over the devices this order installed.
        for (String type : DEVICE_TYPES) out.add(deviceCounts(installed(o, type), type));
        return out;
    }

    /** List of OrderConnectionDeviceListResp: the order's direct devices, by code, paged. */
    private Object installDirectDevices(Call c) {
        JsonObject o = visibleOrder(c, "install", c.required("id"));
        List<JsonObject> hits = installed(o, "direct").stream().filter(deviceFilter(c)).toList();
        // Answers only the page's list, without total.
        return page(hits, c, d -> copy(d, directDeviceItem(d), "model", "modelName", "installImg", "installRemark",
                "installTime", "latitude", "longitude", "lastCommunicationTime", "iccid")).get("list");
    }

    /** OrderListResp of OrderGatewayListResp: the order's gateways, by code, paged. */
    private Object installGateways(Call c) {
        JsonObject o = visibleOrder(c, "install", c.required("id"));
        List<JsonObject> hits = installed(o, "gateway").stream().filter(deviceFilter(c)).toList();
        return page(hits, c, g -> {
            JsonObject r = gatewayItem(g);
            // childDeviceNum repeats the sub-device count already in num and deviceChildCountDto.
            r.addProperty("childDeviceNum", store.where("devices", is("gatewayId", str(g, "id"))).size());
            return r;
        });
    }

    /** unbind(id = device id): the device (a gateway with its sub-devices) leaves its order and project; its code may be installed again. */
    private Object unbindDevice(Call c) {
        JsonObject d = visibleDevice(c.user, c.required("id"));
        JsonObject o = store.byId("orders", str(d, "installOrderId"));
        // Allowed only while the device's install order is being carried out.
        if (o == null || !"pending_complete".equals(str(o, "status")))
            throw fail("Only a device of an install order being carried out can be unbound");
        // Removes the device and, for a gateway, every device whose gatewayId is this one. Each
        // code goes back to presets with its type and model, so it can be added again.
        for (JsonObject x : store.where("devices", is("id", str(d, "id")).or(is("gatewayId", str(d, "id"))))) {
            store.table("devices").remove(x);
            store.table("presets").add(copy(x, new JsonObject(), "code", "type", "model"));
        }
        return null;
    }

    /** DevicePresetInfoResp of a code registered at the factory and not installed yet; type = the kind of device the screen adds. */
    private Object devicePreset(Call c) {
        String code = c.required("code"), type = c.p("type");
        // An installed code is refused first, matched ignoring case.
        if (store.first("devices", d -> code.equalsIgnoreCase(str(d, "code"))) != null)
            throw fail("Device " + code + " is already installed");
        JsonObject preset = store.first("presets", d -> code.equalsIgnoreCase(str(d, "code")));
        if (preset == null) throw fail("Unknown device code " + code);
        // When type is given, the preset must be of that type: a gateway code entered on the
        // add/single screen is refused.
        if (type != null && !type.equals(str(preset, "type")))
            throw fail(code + " is a " + NAMES.get(str(preset, "type")).toLowerCase() + ", not a " + NAMES.get(type).toLowerCase());
        JsonObject model = store.first("models", is("model", str(preset, "model")));
        JsonObject r = copy(preset, new JsonObject(), "code", "type", "model", "networking");
        // Presets have no id of their own, so the code serves as one.
        r.addProperty("id", str(preset, "code"));
        r.addProperty("modelName", str(model, "name"));
        copy(model, r, "series", "seriesName");
        return r;
    }

    /** send/code(phone): a code to the alarm contact's phone, to bind them to the device being added. */
    private Object sendInstallCode(Call c) {
        // The code is tied to the calling engineer's account and to the phone. addInstalledDevice
        // later checks it with that phone as account.
        store.sendCode(c.user, c.required("phone"));
        return null;
    }

    /**
     * add/{gateway,single,child}: the engineer installs a registered code on an install order being
     * carried out; the device then belongs to the order and its project.
     */
    private Object addInstalledDevice(Call c, String type) {
        // installOrder names the order, which must be visible to the caller.
        JsonObject o = visibleOrder(c, "install", c.required("installOrder"));
        if (!"pending_complete".equals(str(o, "status"))) throw fail("The order is not being carried out");
        if (!o.has("signInTime")) throw fail("Please sign in first");
        String code = c.required("code");
        // devicePreset refuses codes that are unknown, already installed or of another type,
        // before any other field is checked.
        JsonObject preset = (JsonObject) devicePreset(new Call(Map.of("code", code, "type", type), c.headers));
        String name = c.required("name");
        if (c.p("installCountry") == null) throw fail("Please choose a country");
        if (c.p("installImg") == null) throw fail("IMAGE_NULL");   // the app shows its own text for this marker
        String account = c.p("account");
        // account is the phone the alarm contact gave. When it is given, accountCode must be the
        // code sent to it.
        if (account != null && store.checkCode(account, c.p("accountCode")) == null) throw fail("Wrong or expired verification code");
        JsonObject gateway = null;
        if (type.equals("child")) {
            // A sub-device needs a gateway of the order's own project.
            gateway = store.byId("devices", c.required("gatewayId"));
            if (gateway == null || !"gateway".equals(str(gateway, "type")) || !str(o, "projectId").equals(str(gateway, "projectId")))
                throw fail("No such gateway in this project");
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", store.newId("devices", "d"));
        d.addProperty("code", str(preset, "code"));
        d.addProperty("name", name);
        d.addProperty("type", type);
        d.addProperty("projectId", str(o, "projectId"));
        d.addProperty("installOrderId", str(o, "id"));
        copy(preset, d, "model", "modelName");
        if (gateway != null) d.addProperty("gatewayId", str(gateway, "id"));
        d.addProperty("online", "offline");
        d.addProperty("state", "normal");
        // New gateways start on mains power.
        if (type.equals("gateway")) d.addProperty("mainPower", "ac");
        for (String k : List.of("installCountry", "installProvince", "installCity", "installRegion", "installAddress",
                "locationAddress", "installImg", "installRemark", "roomNo")) {
            if (c.p(k) != null) d.addProperty(k, c.p(k));
        }
        setLocation(c, d);
        d.addProperty("installTime", System.currentTimeMillis());
        store.table("devices").add(d);
        // The code stops being a preset once the device is added.
        store.table("presets").removeIf(x -> str(preset, "code").equals(str(x, "code")));
        // The notifier list replaces any contacts the device had.
        setNotifiers(d, c.p("notifier"));
        // The contact is recorded as a bound user with the phone as both name and phone, and the
        // code is dropped so it cannot be used again.
        if (account != null) {
            JsonObject b = new JsonObject();
            b.addProperty("id", store.newId("bindUsers", "bu"));
            b.addProperty("deviceId", str(d, "id"));
            b.addProperty("userName", account);
            b.addProperty("phone", account);
            b.addProperty("bindTime", System.currentTimeMillis());
            store.table("bindUsers").add(b);
            store.dropCode(account);
        }
        // Answers the new device's id.
        return str(d, "id");
    }

    /** The position a form sends (longitude, latitude), if it sends one. */
    private static void setLocation(Call c, JsonObject d) {
        try {
            // Missing coordinates default to "0". They are stored only when both parse and they
            // are not both 0, so (0, 0) means no position.
            double lng = Double.parseDouble(c.params.getOrDefault("longitude", "0")),
                    lat = Double.parseDouble(c.params.getOrDefault("latitude", "0"));
            if (lng != 0 || lat != 0) {
                d.addProperty("longitude", lng);
                d.addProperty("latitude", lat);
            }
        } catch (NumberFormatException e) {
            throw fail("longitude and latitude must be numbers");
        }
    }

    /** notifier = comma list of phones: the device's alarm contacts become these. */
    private void setNotifiers(JsonObject d, String phones) {
        // Callers pass c.p(...), so a blank parameter keeps the contacts, while "," clears them,
        // since splitting it gives no phones.
        if (phones == null) return;
        store.table("deviceNotifiers").removeIf(is("deviceId", str(d, "id")));
        for (String phone : phones.split(",")) {
            if (phone.isBlank()) continue;
            JsonObject n = new JsonObject();
            n.addProperty("id", store.newId("deviceNotifiers", "dn"));
            n.addProperty("deviceId", str(d, "id"));
            // A contact added this way uses the phone as its name too.
            n.addProperty("name", phone.trim());
            n.addProperty("phone", phone.trim());
            n.addProperty("createTime", System.currentTimeMillis());
            store.table("deviceNotifiers").add(n);
        }
    }

    // ---------------------------------------------------------------- installed devices: edit

    /** OrderDetailDeviceResp of a visible device of that type (?deviceId=), as its edit screen shows it. */
    private Object deviceForEdit(Call c, String type) {
        JsonObject d = editable(c, type);
        JsonObject r = copy(d, new JsonObject(), "id", "code", "name", "model", "modelName", "installAddress", "installCity",
                "installCountry", "installImg", "installProvince", "installRegion", "installRemark", "installTime", "ip", "port",
                "locationAddress", "mainPower", "roomNo", "gatewayId", "iot");
        deviceExtras(d, r);
        r.addProperty("installOrder", str(d, "installOrderId"));
        if (str(d, "mainPower") != null) r.addProperty("mainPowerName", NAMES.get(str(d, "mainPower")));
        JsonObject g = store.byId("devices", str(d, "gatewayId"));
        if (g != null) r.addProperty("gatewayName", str(g, "name"));
        return r;
    }

    private JsonObject editable(Call c, String type) {
        JsonObject d = visibleDevice(c.user, c.required("deviceId"));
        // A device of another type is refused, e.g. a gateway id on the direct-device edit route.
        if (!type.equals(str(d, "type"))) throw fail(str(d, "code") + " is not a " + NAMES.get(type).toLowerCase());
        return d;
    }

    /** device/{direct,child,gateway}/edit: sets what the form sends (name, place, photos, power, gateway, contacts). */
    private Object editDevice(Call c, String type) {
        JsonObject d = editable(c, type);
        if (c.p("name") == null) throw fail("Please enter a name");
        // The photos are required on every edit, not only when they change.
        if (c.p("images") == null) throw fail("IMAGE_NULL");
        // power must be a code NAMES knows, e.g. "ac" or "battery".
        if (c.p("power") != null && NAMES.get(c.p("power")) == null) throw fail("Unknown power mode " + c.p("power"));
        if (c.p("gatewayId") != null) {
            JsonObject g = store.byId("devices", c.p("gatewayId"));
            if (g == null || !"gateway".equals(str(g, "type")) || !str(d, "projectId").equals(str(g, "projectId")))
                throw fail("No such gateway in this project");
        }
        // Maps form names to record fields. images, localAddress and power are renamed, e.g.
        // power=battery sets mainPower. Map.of takes at most ten pairs and these fill it, so
        // installAddress is set on its own below.
        Map<String, String> fields = Map.of("name", "name", "images", "installImg", "localAddress", "locationAddress",
                "roomNo", "roomNo", "power", "mainPower", "gatewayId", "gatewayId", "installCountry", "installCountry",
                "installProvince", "installProvince", "installCity", "installCity", "installRegion", "installRegion");
        fields.forEach((param, field) -> { if (c.p(param) != null) d.addProperty(field, c.p(param)); });
        if (c.p("installAddress") != null) d.addProperty("installAddress", c.p("installAddress"));
        setNotifiers(d, c.p("notifier"));
        JsonObject r = new JsonObject();
        // Answers an object with success true, unlike most actions, which answer no data.
        r.addProperty("success", true);
        return r;
    }

    /** CommonResp list {code = id, name}: the project's gateways, for a sub-device's gateway. */
    private Object gatewayOptions(Call c) {
        JsonObject p = scope(c.user, c.required("projectId")).get(0);
        // Lists the project's gateways only, for choosing a sub-device's gateway.
        return deviceOptions(devicesIn(List.of(p)).stream().filter(is("type", "gateway")));
    }

    // ---------------------------------------------------------------- countries and their areas (ApiService)

    /** CountryResp list. */
    private Object countries(Call c) {
        JsonArray out = new JsonArray();
        // Only code and name of each country. Its provinces come from getArea.
        store.table("areas").forEach(a -> out.add(copy(a, new JsonObject(), "code", "name")));
        return out;
    }

    /** ProvinceResp list (each with its cities and their regions) of the country with that code or name. */
    private Object areas(Call c, String key) {
        // key is "code" or "name", depending on the route, and the value is matched ignoring case.
        // The answer is the country's child array of provinces.
        String v = c.required(key);
        JsonObject country = store.first("areas", a -> v.equalsIgnoreCase(str(a, key)));
        if (country == null) throw fail("Unknown country " + v);
        return array(country, "child");
    }

    // ---------------------------------------------------------------- after-sales feedback

    /** The records of a table (feedbacks, projectApplies) about the projects the account administers; none for others. */
    private List<JsonObject> onOwnProjects(JsonObject user, String table) {
        // Non-administrators get an empty list, so their badges and lists are empty, not refused.
        if (!isAdmin(user)) return List.of();
        Set<String> ids = projectsOf(user).stream().map(p -> str(p, "id")).collect(Collectors.toSet());
        return store.where(table, r -> ids.contains(str(r, "projectId")));
    }

    private List<JsonObject> feedbacks(JsonObject user) {
        return onOwnProjects(user, "feedbacks");
    }

    private JsonObject feedback(Call c, String param) {
        // The feedback must be on one of this administrator's projects, or the same refusal as an
        // unknown id follows.
        if (!isAdmin(c.user)) throw fail("Only administrators handle after-sales feedback");
        String id = c.required(param);
        return feedbacks(c.user).stream().filter(is("id", id)).findFirst().orElseThrow(() -> fail("No feedback with id " + id));
    }

    /** AfterSalesCountResp list: the feedback pending and handled. */
    private Object feedbackCounts(Call c) {
        // Two rows, pending first, each with num and status.
        return countsBy(feedbacks(c.user), "status", List.of("pending_handle", "handled"));
    }

    /** List of MineAfterSalesResp: a page of the feedback in that status, newest first; adminNew = Y until an administrator reads it. */
    private Object feedbackPage(Call c) {
        // status is required, and matched exactly against each feedback's status.
        List<JsonObject> hits = feedbacks(c.user).stream().filter(is("status", c.required("status")))
                .sorted(newestFirst("createTime")).toList();
        return page(hits, c, f -> {
            JsonObject r = copy(f, new JsonObject(), "id", "code", "type", "title", "content", "status", "userId", "userName",
                    "userPhone", "projectId", "deviceId", "deviceCode", "deviceModelName", "img", "createTime", "deaTime",
                    "dealAdmin", "adminNew");
            r.addProperty("typeName", NAMES.get(str(f, "type")));
            // Answers only the page's list, without total.
            return r;
        }).get("list");
    }

    /** complete(id): the administrator marks a pending feedback handled. */
    private Object completeFeedback(Call c) {
        JsonObject f = feedback(c, "id");
        // Handling happens once: a handled feedback is refused.
        if (!"pending_handle".equals(str(f, "status"))) throw fail("Feedback " + str(f, "code") + " is already handled");
        f.addProperty("status", "handled");
        f.addProperty("deaTime", System.currentTimeMillis());
        f.addProperty("dealAdmin", str(c.user, "id"));
        // Clears the unread mark that tips uses for its feedback badge.
        f.addProperty("adminNew", "N");
        return null;
    }

    /** List of MineAfterSalesFeedBackResp: the feedback's messages, oldest first; an administrator has now read them. */
    private Object feedbackInfo(Call c) {
        JsonObject f = feedback(c, "id");
        // Reading clears adminNew, so tips stops showing the feedback badge for it.
        f.addProperty("adminNew", "N");
        List<JsonObject> out = new ArrayList<>();
        JsonArray messages = f.has("messages") ? f.getAsJsonArray("messages") : new JsonArray();
        for (int i = 0; i < messages.size(); i++) {
            JsonObject m = messages.get(i).getAsJsonObject();
            JsonObject r = copy(m, new JsonObject(), "sender", "senderId", "msgType", "content");
            // Messages have no ids of their own, so each gets the feedback's id and its 1-based
            // position, e.g. f1-1, f1-2.
            r.addProperty("id", str(f, "id") + "-" + (i + 1));
            r.addProperty("userFeedbackId", str(f, "id"));
            r.add("createTime", m.get("time"));
            boolean admin = "admin".equals(str(m, "sender"));
            // Administrator messages show the sending account's name. Everything else shows the
            // feedback's user name.
            r.addProperty("senderName", admin ? str(store.byId("accounts", str(m, "senderId")), "name") : str(f, "userName"));
            out.add(r);
        }
        return out;
    }

    /** reply(userFeedbackId, content, msgType): "txt" text, or "img" with the id of an uploaded file. */
    private Object replyFeedback(Call c) {
        JsonObject f = feedback(c, "userFeedbackId");
        String type = c.required("msgType"), content = c.required("content");
        if (!type.equals("txt") && !type.equals("img")) throw fail("Unknown message type " + type);
        // For an image, content must be the id of an uploaded file.
        if (type.equals("img") && store.file(content) == null) throw fail("No file with id " + content);
        JsonObject m = new JsonObject();
        m.addProperty("sender", "admin");
        m.addProperty("senderId", str(c.user, "id"));
        m.addProperty("msgType", type);
        m.addProperty("content", content);
        m.addProperty("time", System.currentTimeMillis());
        if (!f.has("messages")) f.add("messages", new JsonArray());
        f.getAsJsonArray("messages").add(m);
        return null;
    }

    // ---------------------------------------------------------------- the message centre (an account's own messages)

    private List<JsonObject> messages(Call c, String type) {
        // Only the caller's own messages, matched exactly on type.
        return store.where("messages", is("userId", str(c.user, "id")).and(is("type", type)));
    }

    private JsonObject message(Call c, String id) {
        JsonObject m = store.byId("messages", id);
        // A message of another account gets the same refusal as an unknown id.
        if (m == null || !str(c.user, "id").equals(str(m, "userId"))) throw fail("No such message: " + id);
        return m;
    }

    /** MessageResp; read = read / unread. */
    private JsonObject messageItem(JsonObject m) {
        JsonObject r = copy(m, new JsonObject(), "id", "title", "content", "type", "pushTime", "read");
        r.addProperty("typeName", NAMES.get(str(m, "type")));
        // pushObjectName is the name of the account the message belongs to.
        r.addProperty("pushObjectName", str(store.byId("accounts", str(m, "userId")), "name"));
        return r;
    }

    /** MessagePageResp {list, total}: the account's messages of a type (alarm, fault, normal), newest first. */
    private Object messagePage(Call c) {
        // Newest pushTime first. Messages without one count as time 0 and come last.
        return page(messages(c, c.required("type")).stream().sorted(newestFirst("pushTime")).toList(), c, this::messageItem);
    }

    /** MessageDetailResp, and the message is read. One about a device gives the device's screen (extType, extParam) and place. */
    private Object messageDetail(Call c) {
        JsonObject m = message(c, c.required("id"));
        // Opening the detail marks the message read, which clears it from the tips message badge.
        m.addProperty("read", "read");
        JsonObject r = messageItem(m);
        JsonObject d = store.byId("devices", str(m, "deviceId"));
        if (d != null) {
            JsonObject param = new JsonObject();
            param.addProperty("id", str(d, "id"));
            // extParam is a JSON string, e.g. the text {"id":"d1"}.
            r.addProperty("extParam", param.toString());
            r.addProperty("extType", DETAIL_SCREENS.get(str(d, "type")));
            r.addProperty("deviceModel", str(d, "modelName"));
            // where it is: the device's own position, or else its project's place
            copy(d, copy(store.byId("projects", str(d, "projectId")), r, "latitude", "longitude"), "latitude", "longitude");
        }
        return r;
    }

    /** batchDel(ids = comma list): deletes those messages of the account, or none if one is not. */
    private Object deleteMessages(Call c) {
        // Every id is looked up before anything is removed, so one id that is not the caller's
        // refuses the whole batch.
        List<JsonObject> gone = Arrays.stream(c.required("ids").split(",")).map(String::trim).filter(s -> !s.isEmpty())
                .map(id -> message(c, id)).toList();
        store.table("messages").removeAll(gone);
        return null;
    }

    /** read/del(type): deletes the account's read messages of that type; no type = the plain ones (normal), as the app sends it. */
    private Object deleteReadMessages(Call c) {
        // Only read messages go. Unread ones of that type stay.
        List<JsonObject> read = messages(c, c.p("type") != null ? c.p("type") : "normal").stream().filter(is("read", "read")).toList();
        store.table("messages").removeAll(read);
        return null;
    }

    // ---------------------------------------------------------------- applications to bind / unbind an administrator's projects

    private List<JsonObject> applies(JsonObject user) {
        return onOwnProjects(user, "projectApplies");
    }

    private JsonObject apply(Call c, String id) {
        // An application on another project gets the same refusal as an unknown id.
        return applies(c.user).stream().filter(is("id", id)).findFirst().orElseThrow(() -> fail("No application with id " + id));
    }

    /** AuditCountResp list: the applications to audit and those audited. */
    private Object applyCounts(Call c) {
        // Two rows, to be audited first, each with num and state.
        return countsBy(applies(c.user), "state", List.of("to_be_audited", "audited"));
    }

    /** MineProjectAuditListResp {list, total}: all the applications in that state, newest first. */
    private Object applyPage(Call c) {
        // Not paged: every application in that state is listed, and total equals the list's size.
        List<JsonObject> hits = applies(c.user).stream().filter(is("state", c.required("state")))
                .sorted(newestFirst("applicationTime")).toList();
        JsonArray list = new JsonArray();
        hits.forEach(a -> list.add(applyItem(a)));
        JsonObject r = new JsonObject();
        r.add("list", list);
        r.addProperty("total", hits.size());
        return r;
    }

    /** MineProjectAuditResp: the application with its project's name and place. */
    private JsonObject applyItem(JsonObject a) {
        JsonObject p = store.byId("projects", str(a, "projectId"));
        JsonObject r = copy(a, new JsonObject(), "id", "code", "projectId", "applicant", "applicantName", "applicantPhone",
                "applicationContent", "applicationTime", "state", "approvalOpinions", "approverName", "approvalTime");
        copy(p, r, "country", "province", "city", "region", "address");
        r.addProperty("projectName", str(p, "name"));
        // applicationContent is e.g. relation or unbundling, shown as Bind or Unbind.
        r.addProperty("applicationContentName", NAMES.get(str(a, "applicationContent")));
        if (str(a, "approvalOpinions") != null) r.addProperty("approvalOpinionsName", NAMES.get(str(a, "approvalOpinions")));
        return r;
    }

    // ---------------------------------------------------------------- product traceability (the factory's records of a device: products)

    private JsonObject product(String code) {
        if (code == null) throw fail("Please enter a device code");
        // Matches the code ignoring case. The first product in table order wins.
        JsonObject p = store.first("products", x -> code.equalsIgnoreCase(str(x, "code")));
        if (p == null) throw fail("No production record of " + code);
        return p;
    }

    /** analysisCode(code = what was scanned): the device code it names (the code, the IMEI or the serial number, alone or in a text). */
    private Object analysisCode(Call c) {
        String text = c.required("code");
        // Splits the scanned text on anything but letters, digits and '-', so "IMEI:8612 SN:AB-1"
        // gives [IMEI, 8612, SN, AB-1]. A product matches when any word equals its code, IMEI or
        // serial number, ignoring case. Products are tried in table order and the first match
        // answers.
        List<String> words = Arrays.asList(text.split("[^A-Za-z0-9-]+"));
        for (JsonObject p : store.table("products"))
            for (String k : List.of("code", "imei", "serialNumber"))
                if (words.stream().anyMatch(w -> w.equalsIgnoreCase(str(p, k)))) return str(p, "code");
        throw fail("Not a device code: " + text);
    }

    /** ProductTrackingDetailResp: the device's production, delivery and inspection, and its production orders. */
    private Object productDetail(Call c) {
        JsonObject p = product(c.p("code"));
        JsonObject r = copy(p, new JsonObject(), "id", "code", "imei", "serialNumber", "erpModel", "orderNumber", "orderDate",
                "deliveryDate", "inspectionBatch", "inspectionPersonnel", "inspectionReport", "inspectionState");
        r.addProperty("inspectionStateName", NAMES.get(str(p, "inspectionState")));
        JsonArray orders = new JsonArray();
        // Only the summary fields of each production order. productOrder gives one order in full.
        for (JsonElement o : array(p, "orders"))
            orders.add(copy(o.getAsJsonObject(), new JsonObject(), "orderNumber", "orderType", "orderDate", "finishDate",
                    "operationTeam", "manufacturingCenter"));
        r.add("orders", orders);
        return r;
    }

    /** ProductTrackingOrderDetailResp: one production order of the device, with the materials that went into it. */
    private Object productOrder(Call c) {
        JsonObject p = product(c.p("code"));
        String number = c.required("orderNumber");
        for (JsonElement e : array(p, "orders")) {
            if (!number.equals(str(e.getAsJsonObject(), "orderNumber"))) continue;
            // deepCopy so that adding inspectionStateName to the materials leaves the stored
            // record unchanged.
            JsonObject r = e.getAsJsonObject().deepCopy();
            for (JsonElement m : array(r, "materials"))
                m.getAsJsonObject().addProperty("inspectionStateName", NAMES.get(str(m.getAsJsonObject(), "inspectionState")));
            return r;
        }
        throw fail("No order " + number + " in the records of " + str(p, "code"));
    }

    // ---------------------------------------------------------------- maintenance and inspection at sites

    private JsonObject visibleOrder(Call c, String kind, String id) {
        JsonObject o = store.byId("orders", id);
        // A wrong kind, an unknown id and an order the caller cannot see all get the same refusal.
        if (o == null || !kind.equals(str(o, "kind")) || !assignedTo(c.user).test(o)) throw fail("No such order: " + id);
        return o;
    }

    /**
     * OrderDetailMaintenanceResp / OrderDetailInspectResp: the order, its project's place, its engineers,
     * its device counts and its sites (status Y = checked in), with the photos and remark handed in.
     */
    private Object siteOrderDetail(Call c, String kind) {
        JsonObject o = visibleOrder(c, kind, c.required("id"));
        JsonObject p = store.byId("projects", str(o, "projectId"));
        // The remark field is read under the name applyVerify wrote it, e.g. maintenanceRemark.
        JsonObject r = copy(o, new JsonObject(), "id", "orderCode", "status", "remark", "createTime", "assignTime", "images",
                "receiveTime", "signInTime", "completeTime", "verifyTime", "verifyOpinion", "star", "evaluation", "evaluationTime",
                kind + "Remark");
        copy(p, r, "country", "province", "city", "region", "address", "latitude", "longitude");
        r.addProperty("projectId", str(p, "id"));
        r.addProperty("projectName", str(p, "name"));
        r.addProperty("statusName", NAMES.get(str(o, "status")));
        r.add("engineers", engineersOf(o));
        List<JsonObject> devices = devicesIn(List.of(p));
        // The device counts cover the whole project, not just the order's sites.
        r.addProperty("gatewayNum", count(devices, is("type", "gateway")));
        r.addProperty("childNum", count(devices, is("type", "child")));
        r.addProperty("deviceNum", count(devices, is("type", "direct")));
        JsonArray sites = new JsonArray();
        for (JsonElement e : array(o, "sites")) {
            JsonObject site = e.getAsJsonObject();
            JsonObject d = store.byId("devices", str(site, "siteId"));
            // where it is: the check-in's position, before that the project's place
            JsonObject s = copy(site, copy(p, new JsonObject(), "latitude", "longitude"), "siteId", "latitude", "longitude");
            s.addProperty("id", str(site, "siteId"));
            s.addProperty("orderId", str(o, "id"));
            s.addProperty("name", str(d, "name") + " (" + str(d, "code") + ")");
            // Y once the site is checked in (pass or done), N while it is pending.
            s.addProperty("status", yn(!"pending".equals(str(site, "status"))));
            // Written as maintenanceTime or inspectTime.
            if (str(site, "time") != null) s.addProperty(kind + "Time", Long.parseLong(str(site, "time")));
            sites.add(s);
        }
        r.add("sites", sites);
        return r;
    }

    /** EngineerInfoResp list of the engineers the order is with, then those who declined it. */
    private JsonArray engineersOf(JsonObject o) {
        JsonArray engineers = new JsonArray();
        // LinkedHashSet puts the assigned engineers first, then those who declined, each listed
        // once.
        Set<String> shown = new java.util.LinkedHashSet<>(strings(o, "engineers"));
        array(o, "refusals").forEach(e -> shown.add(str(e.getAsJsonObject(), "userId")));
        shown.forEach(id -> engineers.add(engineer(store.byId("accounts", id), o)));
        return engineers;
    }

    /** Check-in at a site of an order being carried out: id = the code scanned at the site (or its device id). */
    private Object siteCheckIn(Call c, String kind) {
        // orderId names the order here, while id is the code scanned at the site.
        JsonObject o = visibleOrder(c, kind, c.required("orderId"));
        if (!"pending_complete".equals(str(o, "status"))) throw fail("The order is not being carried out");
        String code = c.required("id");
        double lng, lat;
        // Both coordinates are required and must parse. A check-in without a position is refused.
        try {
            lng = Double.parseDouble(c.required("longitude"));
            lat = Double.parseDouble(c.required("latitude"));
        } catch (NumberFormatException e) {
            throw fail("longitude and latitude must be numbers");
        }
        for (JsonElement e : array(o, "sites")) {
            JsonObject site = e.getAsJsonObject();
            JsonObject d = store.byId("devices", str(site, "siteId"));
            // Matches the site device's code ignoring case, or its id exactly. The first matching
            // site is marked, and a repeat check-in overwrites its time and position.
            if (code.equalsIgnoreCase(str(d, "code")) || code.equals(str(d, "id"))) {
                // Inspection sites become pass and maintenance sites done. applyVerify treats both
                // as checked in.
                site.addProperty("status", kind.equals("inspect") ? "pass" : "done");
                site.addProperty("time", System.currentTimeMillis());
                site.addProperty("longitude", lng);
                site.addProperty("latitude", lat);
                return str(site, "siteId");
            }
        }
        throw fail(code + " is not a site of order " + str(o, "orderCode"));
    }

    // ---------------------------------------------------------------- helpers

    /** {list, total}: page pageNum (from 1) of pageSize items. */
    private static JsonObject page(List<JsonObject> all, Call c, Function<JsonObject, JsonObject> item) {
        // A pageNum below 1 is raised to 1. The default page size is 10.
        int pageNum = Math.max(1, c.intParam("pageNum", 1)), pageSize = c.intParam("pageSize", 10);
        if (pageSize < 1) throw fail("pageSize must be at least 1");
        JsonArray list = new JsonArray();
        // Page 3 of size 10 skips 20 items and takes up to 10. Past the end the list is empty
        // while total still counts everything. The long cast keeps the skip count from overflowing
        // int.
        all.stream().skip((long) (pageNum - 1) * pageSize).limit(pageSize).map(item).forEach(list::add);
        JsonObject r = new JsonObject();
        r.add("list", list);
        r.addProperty("total", all.size());
        return r;
    }

    static Predicate<JsonObject> is(String field, String value) {
        // A null value matches nothing, so filtering on a missing parameter with is gives no rows.
        return o -> value != null && value.equals(str(o, field));
    }

    static int count(List<JsonObject> rows, Predicate<JsonObject> p) {
        return (int) rows.stream().filter(p).count();
    }

    /** One {num, <field>: value} per value: how many of the rows have that value in that field. */
    static JsonArray countsBy(List<JsonObject> rows, String field, List<String> values) {
        JsonArray out = new JsonArray();
        for (String v : values) {
            JsonObject r = new JsonObject();
            // Rows whose field holds none of the values are not counted anywhere.
            r.addProperty("num", count(rows, is(field, v)));
            r.addProperty(field, v);
            out.add(r);
        }
        return out;
    }

    static boolean contains(String text, String part) {
        // A null text never matches. part is used as given and must not be null.
        return text != null && text.toLowerCase().contains(part.toLowerCase());
    }

    static Comparator<JsonObject> newestFirst(String timeField) {
        // A missing time counts as 0, so such rows sort last. A non-numeric time throws, which
        // handle sends as HTTP 500.
        return Comparator.comparingLong((JsonObject o) -> {
            String t = str(o, timeField);
            return t == null ? 0L : Long.parseLong(t);
        }).reversed();
    }

    /** Copies the fields that the source has (non-null) into the target. */
    static JsonObject copy(JsonObject from, JsonObject to, String... keys) {
        // A null source adds nothing. deepCopy keeps the answer from sharing nodes with stored
        // records, so later changes to the answer cannot reach the store.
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
