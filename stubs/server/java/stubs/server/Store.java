// Stand-in for the app's server (REST API + file server): the in-memory store, seeded from data.json.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Stream;

/**
 * Every top-level array of objects in data.json becomes a table of JSON records (accounts, projects,
 * devices, alarms, orders, ...); records keep the field names of data.json and are changed in place.
 * Besides the tables: issued tokens, verification codes and stored files. Callers hold the store's
 * monitor (Api synchronizes on it per request).
 */
final class Store {
    /** A file kept by id, served by api/file/read. */
    record StoredFile(String name, String contentType, byte[] bytes) {}

    /** A verification code sent to a phone number or e-mail address ("to") for one account (none: an address to bind). */
    record Code(String userId, String to, String code, long expires) {}

    static final long CODE_LIFETIME_MS = 10 * 60 * 1000;

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();      // token -> account id
    private final Map<String, Code> codes = new HashMap<>();         // lower-case "to" -> last code
    private final Map<String, StoredFile> files = new HashMap<>();   // file id -> file
    private final SecureRandom random = new SecureRandom();

    static Store load(Path data) throws IOException {
        Store store = new Store();
        JsonObject root = JsonParser.parseString(Files.readString(data, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;   // e.g. "_about"
            List<JsonObject> rows = store.table(e.getKey());
            for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
        }
        Path folder = data.toAbsolutePath().getParent().resolve("files");
        if (Files.isDirectory(folder)) {
            try (Stream<Path> list = Files.list(folder)) {
                for (Path f : (Iterable<Path>) list::iterator) {
                    if (!Files.isRegularFile(f)) continue;
                    String name = f.getFileName().toString();
                    int dot = name.lastIndexOf('.');
                    String id = dot > 0 ? name.substring(0, dot) : name;
                    store.files.put(id, new StoredFile(name, contentType(name), Files.readAllBytes(f)));
                }
            }
        }
        return store;
    }

    // ---- tables

    List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    JsonObject byId(String table, String id) {
        return id == null ? null : first(table, r -> id.equals(str(r, "id")));
    }

    JsonObject first(String table, Predicate<JsonObject> p) {
        return table(table).stream().filter(p).findFirst().orElse(null);
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        return table(table).stream().filter(p).toList();
    }

    /** A fresh id for a new record of the table: prefix + the first free number. */
    String newId(String table, String prefix) {
        int n = table(table).size() + 1;
        while (byId(table, prefix + n) != null) n++;
        return prefix + n;
    }

    // ---- accounts and sessions

    /** The account whose login name, phone or e-mail is the given text (case-insensitive), or null. */
    JsonObject accountByLogin(String login) {
        if (blank(login)) return null;
        return first("accounts", a -> !bool(a, "cancelled")
                && (login.equalsIgnoreCase(str(a, "account")) || login.equals(str(a, "phone"))
                    || login.equalsIgnoreCase(str(a, "email"))));
    }

    String issueToken(JsonObject account) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        String token = HexFormat.of().formatHex(b);
        tokens.put(token, str(account, "id"));
        return token;
    }

    /** The live account a token was issued to, or null (unknown, revoked, or account cancelled). */
    JsonObject accountForToken(String token) {
        if (blank(token)) return null;
        JsonObject a = byId("accounts", tokens.get(token));
        return a == null || bool(a, "cancelled") ? null : a;
    }

    void revokeTokens(String accountId) {
        tokens.values().removeIf(accountId::equals);
    }

    // ---- verification codes ("sent" by SMS / e-mail: kept here and logged)

    Code sendCode(JsonObject account, String to) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        Code c = new Code(str(account, "id"), to, code, System.currentTimeMillis() + CODE_LIFETIME_MS);
        codes.put(to.toLowerCase(), c);
        System.err.println("[ApiServer] verification code " + code + " sent to " + to
                + (account == null ? "" : " for account " + str(account, "account")));
        return c;
    }

    /** The last code sent to that phone/e-mail if it is still valid and equals the given one. */
    Code checkCode(String to, String code) {
        if (blank(to) || blank(code)) return null;
        Code c = codes.get(to.toLowerCase());
        if (c == null || c.expires() < System.currentTimeMillis() || !c.code().equals(code.trim())) return null;
        return c;
    }

    Code lastCode(String to) {
        return to == null ? null : codes.get(to.toLowerCase());
    }

    void dropCode(String to) {
        codes.remove(to.toLowerCase());
    }

    // ---- files

    StoredFile file(String id) {
        return id == null ? null : files.get(id);
    }

    String putFile(String name, byte[] bytes) {
        byte[] b = new byte[8];
        random.nextBytes(b);
        String id = HexFormat.of().formatHex(b);
        files.put(id, new StoredFile(name, contentType(name), bytes));
        return id;
    }

    static String contentType(String name) {
        String t = URLConnection.guessContentTypeFromName(name);
        return t != null ? t : "application/octet-stream";
    }

    // ---- record helpers

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean bool(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    static List<String> strings(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : (JsonArray) e) out.add(x.getAsString());
        return out;
    }

    static boolean blank(String s) {
        return s == null || s.isBlank();
    }
}
