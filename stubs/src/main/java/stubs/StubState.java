// Stand-in for the app's backend API (which can't be reached here): its data, held in memory.
// Seeded from /stubs/seed.json at start (reset() reloads it); the public methods are the knobs that
// tests may turn. All access is synchronized on this object.
package stubs;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class StubState {
    private static final DateTimeFormatter ISO =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A member. Social links: provider ("google", "facebook", "line", "apple") -> {subject, name, profileImage}. */
    static final class User {
        String id, username, password, email, name, role, profileImageUrl, createdAt;
        boolean emailVerified;
        final Map<String, Map<String, Object>> providers = new LinkedHashMap<>();
        final List<Map<String, Object>> bought = new ArrayList<>(); // {course, paidTime, viewTime?, progress?}
        final List<String> bookmarks = new ArrayList<>();
        final Set<String> pushTokens = new LinkedHashSet<>();
        Map<String, Object> details = new LinkedHashMap<>();
        Map<String, Object> extra = new LinkedHashMap<>(); // points, membershipLevel, numCoupon...
        int reviewRequests;
    }

    final Jwt jwt = new Jwt();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> courses = new LinkedHashMap<>();
    List<Map<String, Object>> categories, banners, staffPicks, articles, liveEvents, notifications, identities;
    final List<Map<String, Object>> outbox = new ArrayList<>();
    final Map<String, String> oneTimeTokens = new LinkedHashMap<>();
    Map<String, Object> version;
    long tokenValiditySeconds;

    StubState() {
        reset();
    }

    // ---- knobs for tests ----

    /** Drops every change and reloads the seed. */
    public synchronized void reset() {
        Map<String, Object> seed = map(load());
        users.clear();
        courses.clear();
        outbox.clear();
        oneTimeTokens.clear();
        for (Map<String, Object> u : list(seed.get("users"))) addUser(u);
        for (Map<String, Object> c : list(seed.get("courses"))) courses.put(str(c, "_id"), c);
        categories = list(seed.get("categories"));
        banners = list(seed.get("banners"));
        staffPicks = list(seed.get("staffPicks"));
        articles = list(seed.get("articles"));
        liveEvents = list(seed.get("liveEvents"));
        notifications = list(seed.get("notifications"));
        identities = list(seed.get("thirdPartyTokens"));
        version = map(seed.get("version"));
        String prop = System.getProperty("stubs.tokenValiditySeconds");
        tokenValiditySeconds = prop != null ? Long.parseLong(prop)
                : ((Number) map(seed.get("settings")).getOrDefault("tokenValiditySeconds", 7776000L)).longValue();
    }

    /** Lifetime of the tokens issued from now on (login, signup, renew, PATCH me...). */
    public synchronized void setTokenValiditySeconds(long seconds) { tokenValiditySeconds = seconds; }

    /** A token for a user (by username) valid for the given seconds; negative gives an expired one. */
    public synchronized String issueToken(String username, long validitySeconds) {
        User u = byLogin(username);
        if (u == null) throw new IllegalArgumentException("no user " + username);
        long now = Instant.now().getEpochSecond();
        return jwt.sign(u.id, now, now + validitySeconds);
    }

    /** Forces the version-check answer (NONE, RECOMMEND or FORCE); null compares versions instead. */
    public synchronized void setUpdateType(String type) {
        if (type != null && !List.of("NONE", "RECOMMEND", "FORCE").contains(type)) {
            throw new IllegalArgumentException("update type must be NONE, RECOMMEND or FORCE: " + type);
        }
        version.put("updateType", type);
    }

    /** Versions below min get FORCE, below latest RECOMMEND (when the app sends its version). */
    public synchronized void setVersions(String minVersion, String latestVersion) {
        version.put("minVersion", minVersion);
        version.put("latestVersion", latestVersion);
    }

    /** Makes a third-party token valid: it signs in provider account `subject` (email may be null). */
    public synchronized void addThirdPartyToken(String provider, String token, String subject, String email, String name) {
        Map<String, Object> id = new LinkedHashMap<>();
        id.put("provider", provider.toLowerCase(Locale.ROOT));
        id.put("token", token);
        id.put("subject", subject);
        id.put("email", email);
        id.put("name", name);
        identities.add(id);
    }

    /** Adds an unread notification for a user; returns its id. */
    public synchronized String addNotification(String username, String title, String message) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("_id", newId());
        n.put("to", byLogin(username).username);
        n.put("read", false);
        n.put("seen", false);
        n.put("source", "belvalia");
        n.put("templateName", "SYSTEM");
        n.put("sentTime", now());
        n.put("title", title);
        n.put("message", message);
        n.put("formattedMessage", message);
        notifications.add(n);
        return (String) n.get("_id");
    }

    /** Marks a user's e-mail verified, as following the mailed link would. */
    public synchronized void verifyEmail(String username) { byLogin(username).emailVerified = true; }

    /** Mails the server "sent": {to, kind (verifyEmail, resetPassword, accountList), username...}. */
    public synchronized List<Map<String, Object>> sentMails() { return new ArrayList<>(outbox); }

    /** Sets a user's Belvalia points, as a refund that takes back spent points leaves them (below zero too). */
    public synchronized void setTotalPoints(String username, long points) { byLogin(username).extra.put("totalPoints", points); }

    /** The user as GET /api/users/me shows it, or null. */
    public synchronized Map<String, Object> userInfo(String username) {
        User u = byLogin(username);
        return u == null ? null : userInfo(u);
    }

    // ---- lookups and helpers for the handlers ----

    User addUser(Map<String, Object> s) {
        User u = new User();
        u.id = s.containsKey("_id") ? str(s, "_id") : newId();
        u.username = str(s, "username");
        u.password = str(s, "password");
        u.email = str(s, "email");
        u.emailVerified = Boolean.TRUE.equals(s.get("emailVerified"));
        u.name = s.containsKey("name") ? str(s, "name") : u.username;
        u.role = s.containsKey("role") ? str(s, "role") : "user";
        u.profileImageUrl = s.containsKey("profileImageUrl") ? str(s, "profileImageUrl") : "";
        u.createdAt = s.containsKey("createdAt") ? str(s, "createdAt") : now();
        map(s.get("providers")).forEach((p, info) -> u.providers.put(p.toLowerCase(Locale.ROOT), map(info)));
        u.bought.addAll(list(s.get("bought")));
        for (Object b : (List<?>) s.getOrDefault("bookmarks", List.of())) u.bookmarks.add((String) b);
        u.details = map(s.get("details"));
        for (String k : List.of("totalPoints", "moneyPoints", "bonusPoints", "membershipLevel", "numCoupon",
                "numZenteNia", "numCreation", "metaDescription")) {
            if (s.containsKey(k)) u.extra.put(k, s.get(k));
        }
        users.put(u.id, u);
        return u;
    }

    /** By username or e-mail, case-insensitive. */
    User byLogin(String login) {
        if (login == null || login.isBlank()) return null;
        for (User u : users.values()) {
            if (login.equalsIgnoreCase(u.username) || login.equalsIgnoreCase(u.email)) return u;
        }
        return null;
    }

    List<User> byEmail(String email) {
        List<User> out = new ArrayList<>();
        for (User u : users.values()) if (email != null && email.equalsIgnoreCase(u.email)) out.add(u);
        return out;
    }

    String issueToken(User u) {
        long now = Instant.now().getEpochSecond();
        return jwt.sign(u.id, now, now + tokenValiditySeconds);
    }

    /** The user behind a Bearer header value, or null when missing, bad, expired or deleted. */
    User userForAuthorization(String header) {
        if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        String id = jwt.verify(header.substring(7).trim(), Instant.now().getEpochSecond());
        return id == null ? null : users.get(id);
    }

    /** A free username derived from a display name or e-mail. */
    String freeUsername(String base) {
        String stem = base == null ? "" : base.replaceAll("@.*", "").replaceAll("[^A-Za-z0-9_]", "").toLowerCase(Locale.ROOT);
        if (stem.isEmpty()) stem = "user";
        String name = stem;
        for (int i = 1; byLogin(name) != null; i++) name = stem + i;
        return name;
    }

    List<String> authMethods(User u) {
        List<String> m = new ArrayList<>();
        if (u.password != null) m.add("username");
        m.addAll(u.providers.keySet());
        return m;
    }

    Map<String, Object> userInfo(User u) {
        Map<String, Object> m = new LinkedHashMap<>(userBasic(u));
        m.put("role", u.role);
        m.put("email", u.email == null ? "" : u.email);
        m.put("emailVerified", u.emailVerified);
        m.put("authMethods", authMethods(u));
        m.put("totalPoints", u.extra.getOrDefault("totalPoints", 0L));
        m.put("pointsLastUpdateTime", u.createdAt);
        m.put("numTaughtCourse", courses.values().stream().filter(c -> u.username.equals(c.get("owner"))).count());
        m.put("numZenteNia", u.extra.getOrDefault("numZenteNia", 0L));
        m.put("numBookmarkedCourse", u.bookmarks.size());
        m.put("numCreation", u.extra.getOrDefault("numCreation", 0L));
        for (String p : List.of("facebook", "google", "line", "apple")) {
            Map<String, Object> link = u.providers.get(p);
            if (link != null) m.put(p, obj("profileImage", link.getOrDefault("profileImage", ""), "name", link.getOrDefault("name", "")));
        }
        m.put("moneyPoint", obj("moneyPoints", String.valueOf(u.extra.getOrDefault("moneyPoints", "0")),
                "bonusPoints", String.valueOf(u.extra.getOrDefault("bonusPoints", "0")), "updatedAt", u.createdAt));
        m.put("membershipLevel", u.extra.getOrDefault("membershipLevel", 0L));
        m.put("userDetailsComplete", ((Number) details(u).get("percentageComplete")).intValue() == 100);
        m.put("numCoupon", u.extra.getOrDefault("numCoupon", 0L));
        return m;
    }

    Map<String, Object> userBasic(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("_id", u.id);
        m.put("username", u.username);
        m.put("name", u.name);
        m.put("profileImageUrl", u.profileImageUrl);
        m.put("metaDescription", u.extra.getOrDefault("metaDescription", ""));
        m.put("privacies", obj("isShowTaughtCourses", true, "isShowBoughtCourses", true,
                "isShowBookmarkedCourses", true, "isShowCreations", true, "isShowCertificates", true));
        m.put("states", obj("acknowledgedContractRenewal2019", "", "teacherTypeLock", false,
                "haveNotifiedStudyPlanFeature", false));
        return m;
    }

    private static final List<String> DETAIL_FIELDS = List.of("birthday", "countryCode", "gender",
            "professionalStatus", "learningGoals", "occupations", "education", "interests");

    /** Profile details; completeness is worked out from which fields are filled. */
    Map<String, Object> details(User u) {
        Map<String, Object> d = new LinkedHashMap<>(u.details);
        d.put("owner", u.id);
        List<String> missing = new ArrayList<>();
        for (String f : DETAIL_FIELDS) {
            Object v = d.get(f);
            if (v == null || "".equals(v) || (v instanceof List<?> l && l.isEmpty())) missing.add(f);
        }
        int pct = Math.round(100f * (DETAIL_FIELDS.size() - missing.size()) / DETAIL_FIELDS.size());
        d.put("percentageComplete", pct);
        d.put("incompleteFields", missing);
        d.put("hasOnceCompleted", pct == 100 || Boolean.TRUE.equals(u.details.get("hasOnceCompleted")));
        return d;
    }

    /** One entry of EMAIL_DUPLICATED's duplicatedAccounts per sign-in method of the user. */
    List<Map<String, Object>> duplicatedAccounts(List<User> dups) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (User u : dups) {
            for (String method : authMethods(u)) {
                Map<String, Object> link = u.providers.getOrDefault(method, Map.of());
                out.add(obj("authProvider", method.toUpperCase(Locale.ROOT), "username", u.username,
                        "name", link.getOrDefault("name", u.name), "profileImageUrl", u.profileImageUrl,
                        "createdAt", u.createdAt, "emailVerified", u.emailVerified));
            }
        }
        return out;
    }

    /** A course as the API shows it: owner and group expanded, per-viewer fields filled. */
    Map<String, Object> course(Map<String, Object> c, User viewer) {
        Map<String, Object> out = new LinkedHashMap<>(c);
        out.remove("category");
        out.remove("subcategory");
        User owner = byLogin(str(c, "owner"));
        out.put("owner", owner == null ? null : userBasic(owner));
        out.put("group", group(str(c, "category"), str(c, "subcategory")));
        out.put("bookmarked", viewer != null && viewer.bookmarks.contains(str(c, "_id")));
        return out;
    }

    private Map<String, Object> group(String category, String subcategory) {
        for (Map<String, Object> g : categories) {
            if (!g.get("uniquename").equals(category)) continue;
            Map<String, Object> out = obj("_id", g.get("_id"), "title", g.get("title"), "uniquename", category);
            for (Map<String, Object> s : list(g.get("subGroups"))) {
                if (s.get("uniquename").equals(subcategory)) {
                    out.put("subGroup", obj("_id", s.get("_id"), "title", s.get("title"), "uniquename", subcategory));
                }
            }
            return out;
        }
        return null;
    }

    List<Map<String, Object>> coursesWhere(java.util.function.Predicate<Map<String, Object>> keep,
                                           Comparator<Map<String, Object>> order, User viewer) {
        return courses.values().stream().filter(keep).sorted(order).map(c -> course(c, viewer)).toList();
    }

    // ---- small utilities ----

    static String now() { return ISO.format(Instant.now()); }

    static String iso(Instant t) { return ISO.format(t); }

    /** An ISO-8601 instant, with Z or an offset (or a zone id), or epoch milliseconds. */
    static Instant instant(String v) {
        try {
            return v.matches("-?\\d+") ? Instant.ofEpochMilli(Long.parseLong(v))
                    : java.time.ZonedDateTime.parse(v, DateTimeFormatter.ISO_DATE_TIME).toInstant();
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("not a date-time: " + v, e);
        }
    }

    static String newId() {
        byte[] b = new byte[12];
        RANDOM.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    static String str(Map<String, Object> m, String k) {
        Object v = m.get(k);
        return v == null ? null : String.valueOf(v);
    }

    static double num(Map<String, Object> m, String k) {
        Object v = m.get(k);
        return v instanceof Number n ? n.doubleValue() : v instanceof String s ? Double.parseDouble(s) : 0;
    }

    /** A mutable JSON object from alternating keys and values. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return o instanceof Map<?, ?> m ? (Map<String, Object>) m : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Object o) {
        return o instanceof List<?> l ? (List<Map<String, Object>>) l : new ArrayList<>();
    }

    /** The seed, with whole numbers as Long and mutable maps and lists. */
    private static Object load() {
        try (InputStream in = StubState.class.getResourceAsStream("/stubs/seed.json")) {
            if (in == null) throw new IllegalStateException("stubs/seed.json missing from the classpath");
            return normalize(Router.JSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object normalize(Object o) {
        if (o instanceof Map<?, ?> m) {
            Map<String, Object> out = new LinkedHashMap<>();
            m.forEach((k, v) -> out.put((String) k, normalize(v)));
            return out;
        }
        if (o instanceof List<?> l) {
            List<Object> out = new ArrayList<>();
            for (Object v : l) out.add(normalize(v));
            return out;
        }
        if (o instanceof Double d && d == Math.rint(d) && !d.isInfinite() && Math.abs(d) < 1e15) return d.longValue();
        return o;
    }

    // ---------------------------------------------------------------- commerce (ComRoutes)

    final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    final java.util.Set<String> usedCoupons = new java.util.HashSet<>();
    final Map<String, String> playTokens = new LinkedHashMap<>(); // Play purchase token -> product id
    final Map<String, String> playOrders = new LinkedHashMap<>(); // validated token -> order id

    /** Registers a Play purchase token as bought (for a product id), as Play would. */
    public synchronized void registerPlayPurchase(String token, String productId) { playTokens.put(token, productId); }

    /** A new buyer with no points and nothing bought (a test's own user, untouched by others). */
    public synchronized void addBuyer(String username) {
        if (byLogin(username) == null) addUser(obj("username", username, "password", username + "-pass", "email", username + "@example.com"));
    }

    /** The payment page of a PENDING order reports it paid (an outside payment provider's part). */
    public synchronized void completePayment(String orderId) {
        Map<String, Object> o = orders.get(orderId);
        if (o != null && "PENDING".equals(o.get("status"))) o.put("status", "PAID");
    }

    String addOrder(String owner, String status, List<String> courses, java.math.BigDecimal moneyPoints) {
        String id = newId();
        orders.put(id, obj("_id", id, "owner", owner, "status", status, "delivery", "PENDING", "reads", 0L,
                "courses", courses, "moneyPoints", moneyPoints.toPlainString()));
        return id;
    }

    /** Users whose paid orders stay undelivered (a slow delivery) until a test releases them. */
    final java.util.Set<String> heldDeliveries = new java.util.HashSet<>();

    public synchronized void holdDeliveries(String username, boolean held) {
        if (held) heldDeliveries.add(username); else heldDeliveries.remove(username);
    }

    /** A paid order is delivered on the second read of its status: courses bought, points credited. */
    Map<String, Object> readOrderStatus(Map<String, Object> o) {
        if ("PAID".equals(o.get("status")) && "PENDING".equals(o.get("delivery")) && !heldDeliveries.contains(str(o, "owner"))) {
            long reads = (Long) o.get("reads") + 1;
            o.put("reads", reads);
            if (reads >= 2) {
                User u = byLogin(str(o, "owner"));
                for (Object c : (List<?>) o.get("courses")) u.bought.add(obj("course", c, "paidTime", now()));
                java.math.BigDecimal have = new java.math.BigDecimal(String.valueOf(u.extra.getOrDefault("moneyPoints", "0")));
                u.extra.put("moneyPoints", have.add(new java.math.BigDecimal(str(o, "moneyPoints"))).toPlainString());
                o.put("delivery", "SUCCESS");
            }
        }
        return obj("status", o.get("status"), "productDeliveryStatus", o.get("delivery"));
    }
    // ---------------------------------------------------------------- learn: what tests look at

    /** The push tokens registered for a user (PUT /api/notifications/token). */
    public synchronized java.util.List<String> pushTokensOf(String username) {
        User u = byLogin(username);
        return u == null ? java.util.List.of() : new java.util.ArrayList<>(u.pushTokens);
    }

    /** Whether the notification with this id is read; null when there is none. */
    public synchronized Boolean notificationRead(String id) {
        for (Map<String, Object> n : notifications) {
            if (id.equals(n.get("_id"))) return Boolean.TRUE.equals(n.get("read"));
        }
        return null;
    }

    /** Whether the notification with this id is seen; null when there is none. */
    public synchronized Boolean notificationSeen(String id) {
        for (Map<String, Object> n : notifications) {
            if (id.equals(n.get("_id"))) return Boolean.TRUE.equals(n.get("seen"));
        }
        return null;
    }

    /** Each my-learning list request as "username sort page", oldest first. */
    final java.util.List<String> learningQueries = new java.util.ArrayList<>();

    public synchronized java.util.List<String> learningQueries() { return new java.util.ArrayList<>(learningQueries); }
}
