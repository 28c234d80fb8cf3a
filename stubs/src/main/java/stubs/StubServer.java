// Stand-in for the app's backend API (which can't be reached here): an HTTP server on loopback with
// the routes the app's Retrofit interfaces (app/api/*.kt) call, answering from in-memory state.
// Start in-process with StubServer.start(0) and point the app's base URL at baseUrl();
// or run `java -cp ... stubs.StubServer [port]` (default 8080).
// Adding a route: one line in routes() plus a handler method taking Router.Req.
package stubs;

import static stubs.StubState.obj;
import static stubs.StubState.str;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stubs.Router.HttpError;
import stubs.Router.Reply;
import stubs.Router.Req;
import stubs.StubState.User;

public final class StubServer {
    private final HttpServer server;
    private final ExecutorService pool;
    private final StubState state = new StubState();
    private final StubState s = state; // handlers synchronize on it

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-http");
            t.setDaemon(true);
            return t;
        });
        Router router = new Router();
        routes(router);
        server.createContext("/", router);
        server.setExecutor(pool);
        server.start();
    }

    /** Starts on 127.0.0.1:port (0 = any free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://localhost:" + port() + "/"; }

    /** The data and the knobs tests can turn (token validity, update type, third-party tokens...). */
    public StubState state() { return state; }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println(server.baseUrl());
    }

    private void routes(Router r) {
        // auth
        r.add("POST", "/auth/login", this::login);
        r.add("POST", "/auth/v2/signup", this::signup);
        r.add("POST", "/auth/thirdParty", this::thirdParty);
        r.add("DELETE", "/auth/{provider}", this::unlinkProvider);
        r.add("POST", "/auth/token/renew", this::renewToken);
        r.add("POST", "/auth/oneTimeToken", this::oneTimeToken);
        r.add("POST", "/auth/forgotPassword", this::forgotPassword);
        r.add("POST", "/auth/forgotAccount", this::forgotAccount);
        // users
        r.add("GET", "/api/users/me", this::getMe);
        r.add("HEAD", "/api/users/{username}", this::usernameTaken);
        r.add("PATCH", "/api/users/me", this::updateMe);
        r.add("GET", "/api/v2/users/me/details", this::getDetails);
        r.add("POST", "/api/users/me/email/sendVerificationMail", this::sendVerificationMail);
        r.add("POST", "/api/users/me/app/review", this::requestReview);
        r.add("PUT", "/api/notifications/token", this::putPushToken);
        r.add("DELETE", "/api/notifications/token", this::deletePushToken);
        r.add("GET", "/api/v2/users/me/bookmarkedCourses", this::bookmarkedCourses);
        // version check
        r.add("GET", "/api/platforms/versionCheck", this::versionCheck);
        // homepage
        r.add("GET", "/api/banners/APP_HOMEPAGE", this::banners);
        r.add("GET", "/api/homepage/popular", this::popular);
        r.add("GET", "/api/homepage/latestIncubating", this::latestIncubating);
        r.add("GET", "/api/homepage/continue", this::continueCourses);
        r.add("GET", "/api/homepage/staffPicks", this::staffPicks);
        r.add("GET", "/api/homepage/articles/recommendation", this::recommendedArticles);
        r.add("GET", "/api/homepage/liveEvents/recommendation/app", this::liveEvents);
        r.add("GET", "/api/recommendedCourses", this::recommendedCourses);
        r.add("GET", "/api/courses/{courseId}", this::getCourse);
        r.add("GET", "/api/users/me/boughtCourses", this::boughtCourses);
        // notifications
        r.add("GET", "/api/users/me/app/notifications/count", this::notificationCount);
        r.add("GET", "/api/users/me/app/notifications", this::notificationList);
        r.add("POST", "/api/users/me/notifications/read", this::readAllNotifications);
        r.add("POST", "/api/notifications/{notificationId}/read", this::readNotification);
        r.add("PUT", "/api/users/me/notifications/seen", this::seeNotifications);
        new ComRoutes(s).routes(r);
        new PageRoutes(s, this::me, this::optionalMe).register(r); // course page
        new ClassroomRoutes(state).register(r);
        LearnRoutes.register(r, s);
        CatalogueRoutes.register(r, s);
        Acc2Routes.register(r, s); // account deletion
        Web2Routes.register(r, s); // an external-classroom course dave has bought
    }

    // ---------------------------------------------------------------- errors and auth

    private static final List<String> ERROR_TYPES = List.of("EMAIL_DUPLICATED", "EMAIL_MISSING",
            "THIRD_PARTY_AUTH_FAILED", "WRONG_PASSWORD", "ACCOUNT_NOT_FOUND", "USERNAME_DUPLICATED",
            "INVALID_INPUT", "PROVIDER_NOT_LINKED", "LAST_AUTH_METHOD", "PROVIDER_ALREADY_LINKED",
            "EMAIL_ALREADY_VERIFIED");

    /** The error body: {name, message, errorCode, status, data}. */
    static Map<String, Object> error(int status, String name, String message, Map<String, Object> data) {
        Object type = data == null ? null : data.get("type");
        int code = type == null ? status : 4001 + ERROR_TYPES.indexOf(type);
        return obj("name", name, "message", message, "errorCode", code, "status", status, "data", data);
    }

    /** 400 with data.type = type (one of ERROR_TYPES) plus extra data key/values. */
    private static HttpError fail(String type, String message, Object... data) {
        Map<String, Object> d = obj("type", type);
        d.putAll(obj(data));
        return new HttpError(400, error(400, "AuthError", message, d));
    }

    /** The caller from "Authorization: Bearer <token>"; 401 when missing, bad or expired. */
    private User me(Req req) {
        User u = optionalMe(req);
        if (u == null) {
            throw new HttpError(401, error(401, "Unauthorized", "Missing, invalid or expired token", null));
        }
        return u;
    }

    private User optionalMe(Req req) {
        User u = s.userForAuthorization(req.header("Authorization"));
        if (u != null) req.who = u.username;
        return u;
    }

    private static String text(Map<String, Object> body, String key) {
        Object v = body.get(key);
        return v == null ? null : String.valueOf(v).trim();
    }

    private static boolean validEmail(String e) { return e != null && e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"); }

    private static boolean validUsername(String u) { return u != null && u.matches("[A-Za-z0-9_.\\-]{3,30}"); }

    private static boolean validPassword(String p) { return p != null && p.length() >= 6; }

    private static Map<String, Object> loginResponse(String token, String authType) {
        return obj("token", token, "authType", authType);
    }

    // ---------------------------------------------------------------- auth

    private Object login(Req req) {
        Map<String, Object> b = req.body();
        String login = text(b, "username"), password = (String) b.get("password");
        synchronized (s) {
            if (login == null || login.isEmpty() || password == null) {
                throw fail("INVALID_INPUT", "username and password are required");
            }
            User u = s.byLogin(login);
            if (u == null) throw fail("ACCOUNT_NOT_FOUND", "No account for " + login);
            if (u.password == null || !u.password.equals(password)) throw fail("WRONG_PASSWORD", "Wrong password");
            req.who = u.username;
            return loginResponse(s.issueToken(u), "LOGIN");
        }
    }

    private Object signup(Req req) {
        Map<String, Object> b = req.body();
        String username = text(b, "username"), password = (String) b.get("password"), email = text(b, "email");
        boolean skipUnverified = Boolean.TRUE.equals(b.get("skipDuplicatedUnverifiedEmail"));
        synchronized (s) {
            if (!validUsername(username)) throw fail("INVALID_INPUT", "username must be 3-30 of A-Z a-z 0-9 _ . -");
            if (!validPassword(password)) throw fail("INVALID_INPUT", "password must have at least 6 characters");
            if (!validEmail(email)) throw fail("INVALID_INPUT", "email is not valid");
            if (s.byLogin(username) != null) throw fail("USERNAME_DUPLICATED", "Username is taken");
            rejectDuplicatedEmail(email, skipUnverified, null);
            User u = s.addUser(obj("username", username, "password", password, "email", email, "emailVerified", false));
            s.outbox.add(obj("to", email, "kind", "verifyEmail", "username", username));
            req.who = u.username;
            return loginResponse(s.issueToken(u), "SIGNUP");
        }
    }

    /** EMAIL_DUPLICATED when accounts use the e-mail (unverified ones ignored when asked to skip them). */
    private void rejectDuplicatedEmail(String email, boolean skipUnverified, String authProvider) {
        List<User> dups = new ArrayList<>(s.byEmail(email));
        if (skipUnverified) dups.removeIf(u -> !u.emailVerified);
        if (dups.isEmpty()) return;
        List<Map<String, Object>> accounts = s.duplicatedAccounts(dups);
        throw fail("EMAIL_DUPLICATED", "The e-mail is used by another account", "email", email,
                "authProvider", authProvider, "duplicatedAccounts", accounts, "duplicatedAccountsLength", accounts.size());
    }

    /** Sign in, sign up or bind with a provider token listed in the seed's thirdPartyTokens. */
    private Object thirdParty(Req req) {
        Map<String, Object> b = req.body();
        String token = text(b, "token"), providerSent = text(b, "authProvider"), customEmail = text(b, "customEmail");
        String authType = b.get("authType") == null ? "LOGIN" : text(b, "authType").toUpperCase(Locale.ROOT);
        boolean skipUnverified = Boolean.TRUE.equals(b.get("skipDuplicatedUnverifiedEmail"));
        String provider = providerSent == null ? "" : providerSent.toLowerCase(Locale.ROOT);
        synchronized (s) {
            Map<String, Object> identity = s.identities.stream()
                    .filter(i -> provider.equals(str(i, "provider")) && str(i, "token").equals(token))
                    .findFirst().orElseThrow(() -> fail("THIRD_PARTY_AUTH_FAILED",
                            "The " + providerSent + " token was rejected", "authProvider", providerSent));
            String subject = str(identity, "subject");
            User owner = s.users.values().stream()
                    .filter(u -> u.providers.containsKey(provider) && subject.equals(str(u.providers.get(provider), "subject")))
                    .findFirst().orElse(null);
            Map<String, Object> link = obj("subject", subject, "name", identity.getOrDefault("name", ""), "profileImage", "");
            if (authType.equals("BINDING")) {
                User me = me(req);
                if ((owner != null && owner != me) || (owner == null && me.providers.containsKey(provider))) {
                    throw fail("PROVIDER_ALREADY_LINKED", "This " + providerSent + " account or slot is already linked",
                            "authProvider", providerSent);
                }
                me.providers.put(provider, link);
                return loginResponse(s.issueToken(me), "BINDING");
            }
            if (owner != null) {
                req.who = owner.username;
                return loginResponse(s.issueToken(owner), "LOGIN");
            }
            String email = customEmail != null && !customEmail.isEmpty() ? customEmail : str(identity, "email");
            if (email == null || email.isEmpty()) {
                throw fail("EMAIL_MISSING", "The provider gave no e-mail", "authProvider", providerSent);
            }
            if (!validEmail(email)) throw fail("INVALID_INPUT", "email is not valid", "authProvider", providerSent);
            rejectDuplicatedEmail(email, skipUnverified, providerSent);
            boolean vouched = email.equals(str(identity, "email"));
            User u = s.addUser(obj("username", s.freeUsername(email), "email", email, "emailVerified", vouched,
                    "name", identity.getOrDefault("name", "")));
            u.providers.put(provider, link);
            if (!vouched) s.outbox.add(obj("to", email, "kind", "verifyEmail", "username", u.username));
            req.who = u.username;
            return loginResponse(s.issueToken(u), "SIGNUP");
        }
    }

    private Object unlinkProvider(Req req) {
        String provider = req.param("provider").toLowerCase(Locale.ROOT);
        synchronized (s) {
            User me = me(req);
            if (!me.providers.containsKey(provider)) {
                throw fail("PROVIDER_NOT_LINKED", provider + " is not linked", "authProvider", req.param("provider"));
            }
            if (s.authMethods(me).size() == 1) {
                throw fail("LAST_AUTH_METHOD", "Cannot unlink the only sign-in method", "authProvider", req.param("provider"));
            }
            me.providers.remove(provider);
            return null;
        }
    }

    private Object renewToken(Req req) {
        synchronized (s) {
            return obj("token", s.issueToken(me(req)));
        }
    }

    private Object oneTimeToken(Req req) {
        synchronized (s) {
            User me = me(req);
            String token = StubState.newId() + StubState.newId();
            s.oneTimeTokens.put(token, me.id);
            return obj("token", token);
        }
    }

    private Object forgotPassword(Req req) {
        Map<String, Object> b = req.body();
        String login = text(b, "email") != null ? text(b, "email") : text(b, "username");
        synchronized (s) {
            User u = s.byLogin(login);
            if (u == null) throw fail("ACCOUNT_NOT_FOUND", "No account for " + login);
            if (u.email == null) throw fail("EMAIL_MISSING", "The account has no e-mail");
            s.outbox.add(obj("to", u.email, "kind", "resetPassword", "username", u.username));
            return obj("hashedEmail", u.email.replaceAll("(?<=^.).*(?=@)", "***"));
        }
    }

    private Object forgotAccount(Req req) {
        String email = text(req.body(), "email");
        synchronized (s) {
            if (!validEmail(email)) throw fail("INVALID_INPUT", "email is not valid");
            List<User> found = s.byEmail(email);
            if (!found.isEmpty()) {
                s.outbox.add(obj("to", email, "kind", "accountList",
                        "usernames", found.stream().map(u -> u.username).toList()));
            }
            return obj("accounts", found.size());
        }
    }

    // ---------------------------------------------------------------- users

    private Object getMe(Req req) {
        synchronized (s) {
            return s.userInfo(me(req));
        }
    }

    /** 200 when a user has this username (or e-mail), 404 when it is free. */
    private Object usernameTaken(Req req) {
        synchronized (s) {
            return new Reply(s.byLogin(req.param("username")) != null ? 200 : 404, null);
        }
    }

    /** Changes username (+ password), password or e-mail; answers a fresh token. */
    private Object updateMe(Req req) {
        Map<String, Object> b = req.body();
        String username = text(b, "username"), password = (String) b.get("password"), email = text(b, "email");
        synchronized (s) {
            User me = me(req);
            if (username == null && password == null && email == null) {
                throw fail("INVALID_INPUT", "Nothing to change: send username, password or email");
            }
            if (username != null) {
                if (!validUsername(username)) throw fail("INVALID_INPUT", "username must be 3-30 of A-Z a-z 0-9 _ . -");
                User other = s.byLogin(username);
                if (other != null && other != me) throw fail("USERNAME_DUPLICATED", "Username is taken");
            }
            if (password != null && !validPassword(password)) {
                throw fail("INVALID_INPUT", "password must have at least 6 characters");
            }
            if (email != null) {
                if (!validEmail(email)) throw fail("INVALID_INPUT", "email is not valid");
                List<User> dups = new ArrayList<>(s.byEmail(email));
                dups.removeIf(u -> u == me || !u.emailVerified);
                if (!dups.isEmpty()) {
                    List<Map<String, Object>> accounts = s.duplicatedAccounts(dups);
                    throw fail("EMAIL_DUPLICATED", "The e-mail is used by another account", "email", email,
                            "duplicatedAccounts", accounts, "duplicatedAccountsLength", accounts.size());
                }
            }
            if (username != null) me.username = username;
            if (password != null) me.password = password;
            if (email != null && !email.equalsIgnoreCase(me.email)) {
                me.email = email;
                me.emailVerified = false;
                s.outbox.add(obj("to", email, "kind", "verifyEmail", "username", me.username));
            }
            return obj("token", s.issueToken(me));
        }
    }

    private Object getDetails(Req req) {
        synchronized (s) {
            return s.details(me(req));
        }
    }

    private Object sendVerificationMail(Req req) {
        synchronized (s) {
            User me = me(req);
            if (me.email == null) throw fail("EMAIL_MISSING", "The account has no e-mail");
            if (me.emailVerified) throw fail("EMAIL_ALREADY_VERIFIED", "The e-mail is already verified");
            s.outbox.add(obj("to", me.email, "kind", "verifyEmail", "username", me.username));
            return null;
        }
    }

    private Object requestReview(Req req) {
        synchronized (s) {
            me(req).reviewRequests++;
            return null;
        }
    }

    private Object putPushToken(Req req) {
        String token = text(req.body(), "token");
        synchronized (s) {
            User me = me(req);
            if (token == null || token.isEmpty()) throw fail("INVALID_INPUT", "token is required");
            s.users.values().forEach(u -> u.pushTokens.remove(token));
            me.pushTokens.add(token);
            return null;
        }
    }

    /** Called after logout too, so no session is needed: the token is dropped wherever it is. */
    private Object deletePushToken(Req req) {
        String token = text(req.body(), "token");
        synchronized (s) {
            optionalMe(req);
            s.users.values().forEach(u -> u.pushTokens.remove(token));
            return null;
        }
    }

    private Object bookmarkedCourses(Req req) {
        synchronized (s) {
            User me = me(req);
            List<Map<String, Object>> list = me.bookmarks.stream().map(s.courses::get)
                    .filter(c -> c != null).map(c -> s.course(c, me)).toList();
            return page(list, req);
        }
    }

    // ---------------------------------------------------------------- version check

    private static final Pattern APP_VERSION = Pattern.compile("(?i)belvalia[/ ]v?(\\d+(?:\\.\\d+)*)");

    /**
     * The forced updateType when set; otherwise the app version sent (query version/appVersion,
     * header X-App-Version, or "Belvalia/x.y.z" in the User-Agent) against minVersion (FORCE) and
     * latestVersion (RECOMMEND); NONE when no version is sent.
     */
    private Object versionCheck(Req req) {
        String sent = req.query("version") != null ? req.query("version")
                : req.query("appVersion") != null ? req.query("appVersion") : req.header("X-App-Version");
        if (sent == null && req.header("User-Agent") != null) {
            Matcher m = APP_VERSION.matcher(req.header("User-Agent"));
            if (m.find()) sent = m.group(1);
        }
        synchronized (s) {
            Map<String, Object> v = s.version;
            String status = str(v, "updateType");
            if (status == null) {
                status = sent == null ? "NONE"
                        : compareVersions(sent, str(v, "minVersion")) < 0 ? "FORCE"
                        : compareVersions(sent, str(v, "latestVersion")) < 0 ? "RECOMMEND" : "NONE";
            }
            return obj("status", status, "info", v.get("info"), "url", v.get("url"), "date", v.get("date"),
                    "features", v.getOrDefault("features", List.of()));
        }
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+"), y = (b == null ? "0" : b).split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    // ---------------------------------------------------------------- homepage

    private static boolean hasStatus(Map<String, Object> c, String status) { return status.equals(c.get("status")); }

    private static Comparator<Map<String, Object>> byNumber(String key) {
        return Comparator.comparingDouble((Map<String, Object> c) -> StubState.num(c, key)).reversed();
    }

    private static Comparator<Map<String, Object>> byTime(String key) {
        return Comparator.comparing((Map<String, Object> c) -> String.valueOf(c.getOrDefault(key, ""))).reversed();
    }

    private Object banners(Req req) {
        synchronized (s) {
            return obj("list", s.banners);
        }
    }

    private Object popular(Req req) {
        synchronized (s) {
            return s.coursesWhere(c -> hasStatus(c, "PUBLISHED"), byNumber("numSoldTickets"), optionalMe(req));
        }
    }

    private Object latestIncubating(Req req) {
        synchronized (s) {
            return s.coursesWhere(c -> hasStatus(c, "INCUBATING"), byTime("incubateTime"), optionalMe(req));
        }
    }

    /** One course by id, as the viewer (if any) sees it; 404 when there is none. */
    private Object getCourse(Req req) throws IOException {
        synchronized (s) {
            Map<String, Object> c = s.courses.get(req.param("courseId"));
            if (c == null) throw new HttpError(404, error(404, "NotFound", "No such course", null));
            Map<String, Object> out = s.course(c, optionalMe(req));
            // A preview video's files ({media}) are served under /media/ on this server's own address.
            if (out.get("video") != null) {
                out.put("video", Router.JSON.fromJson(Router.JSON.toJson(out.get("video")).replace("{media}", "http://" + req.header("Host") + "/media/")));
            }
            return out;
        }
    }

    /** Every course the user has bought, with its paid time. */
    private Object boughtCourses(Req req) {
        synchronized (s) {
            User me = me(req);
            return me.bought.stream().filter(b -> s.courses.containsKey(str(b, "course"))).map(b -> {
                Map<String, Object> c = s.course(s.courses.get(str(b, "course")), me);
                c.put("paidTime", b.get("paidTime"));
                return c;
            }).toList();
        }
    }

    /** Bought courses the user has started and not finished, last viewed first. */
    private Object continueCourses(Req req) {
        synchronized (s) {
            User me = me(req);
            List<Map<String, Object>> list = me.bought.stream()
                    .filter(b -> b.get("viewTime") != null && StubState.num(b, "progress") < 1)
                    .sorted(byTime("viewTime"))
                    .map(b -> {
                        Map<String, Object> c = s.course(s.courses.get(str(b, "course")), me);
                        c.put("paidTime", b.get("paidTime"));
                        c.put("viewTime", b.get("viewTime"));
                        c.put("lecturesVideoProgress", StubState.num(b, "progress"));
                        return c;
                    }).toList();
            return page(list, req);
        }
    }

    private Object staffPicks(Req req) {
        synchronized (s) {
            User viewer = optionalMe(req);
            List<Map<String, Object>> list = s.staffPicks.stream().filter(p -> s.courses.containsKey(str(p, "course")))
                    .map(p -> obj("callToAction", p.get("callToAction"), "appReason", p.get("appReason"),
                            "course", s.course(s.courses.get(str(p, "course")), viewer)))
                    .toList();
            return page(list, req);
        }
    }

    private Object recommendedArticles(Req req) {
        synchronized (s) {
            List<Map<String, Object>> list = s.articles.stream().map(a -> {
                Map<String, Object> out = new java.util.LinkedHashMap<>(a);
                User creator = s.byLogin(str(a, "creator"));
                out.put("creator", creator == null ? null : s.userBasic(creator));
                return out;
            }).toList();
            return obj("staffPickArticles", list);
        }
    }

    /** Events not yet ended, soonest first. */
    private Object liveEvents(Req req) {
        Instant now = Instant.now();
        synchronized (s) {
            List<Map<String, Object>> list = s.liveEvents.stream()
                    .filter(e -> StubState.instant(str(e, "endAt")).isAfter(now))
                    .sorted(Comparator.comparing(e -> StubState.instant(str(e, "startAt")))).toList();
            return page(list, req);
        }
    }

    /** Published courses not bought: the viewer's interests first, then by rating. */
    private Object recommendedCourses(Req req) {
        synchronized (s) {
            User viewer = optionalMe(req);
            List<?> interests = viewer == null ? List.of() : (List<?>) s.details(viewer).getOrDefault("interests", List.of());
            List<String> bought = viewer == null ? List.of() : viewer.bought.stream().map(b -> str(b, "course")).toList();
            Comparator<Map<String, Object>> order = Comparator
                    .comparing((Map<String, Object> c) -> !interests.contains(c.get("subcategory")))
                    .thenComparing(byNumber("averageRating"));
            return page(s.coursesWhere(c -> hasStatus(c, "PUBLISHED") && !bought.contains(str(c, "_id")), order, viewer), req);
        }
    }

    /** ListResponse {_metadata: {page, count = total}, data} for ?page (1-based) and ?limit. */
    private static Map<String, Object> page(List<Map<String, Object>> all, Req req) {
        int page = Math.max(1, parseInt(req.query("page"), 1));
        int limit = Math.max(1, parseInt(req.query("limit"), Math.max(all.size(), 1)));
        int from = Math.min(all.size(), (page - 1) * limit);
        return obj("_metadata", obj("page", page, "count", all.size()),
                "data", all.subList(from, Math.min(all.size(), from + limit)));
    }

    private static int parseInt(String v, int fallback) {
        try {
            return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ---------------------------------------------------------------- notifications

    private List<Map<String, Object>> notificationsOf(User u) {
        return s.notifications.stream().filter(n -> u.username.equals(n.get("to"))).toList();
    }

    private long unread(User u) {
        return notificationsOf(u).stream().filter(n -> !Boolean.TRUE.equals(n.get("read"))).count();
    }

    /** ?read=false counts unread, ?read=true read ones, no read parameter all. */
    private Object notificationCount(Req req) {
        String read = req.query("read");
        synchronized (s) {
            User me = me(req);
            long count = notificationsOf(me).stream()
                    .filter(n -> read == null || Boolean.parseBoolean(read) == Boolean.TRUE.equals(n.get("read"))).count();
            return obj("count", count);
        }
    }

    /** Newest first (sort=sentTime for oldest first); latestValue = sentTime to continue after. */
    private Object notificationList(Req req) {
        Instant after = req.query("latestValue") == null || req.query("latestValue").isEmpty() ? null : date(req.query("latestValue"));
        boolean ascending = "sentTime".equals(req.query("sort"));
        int limit = Math.max(1, parseInt(req.query("limit"), 20));
        synchronized (s) {
            User me = me(req);
            Comparator<Map<String, Object>> order = Comparator.comparing(StubServer::sent).reversed();
            return notificationsOf(me).stream()
                    .filter(n -> after == null || (ascending ? sent(n).isAfter(after) : sent(n).isBefore(after)))
                    .sorted(ascending ? order.reversed() : order).limit(limit)
                    .map(n -> {
                        Map<String, Object> out = new java.util.LinkedHashMap<>(n);
                        out.remove("to");
                        return out;
                    }).toList();
        }
    }

    private static Instant sent(Map<String, Object> n) { return StubState.instant(str(n, "sentTime")); }

    private static Instant date(String v) {
        try {
            return StubState.instant(v);
        } catch (IllegalArgumentException e) {
            throw new HttpError(400, error(400, "BadRequest", e.getMessage(), null));
        }
    }

    private Object readAllNotifications(Req req) {
        synchronized (s) {
            User me = me(req);
            notificationsOf(me).forEach(n -> n.put("read", true));
            return obj("count", unread(me));
        }
    }

    private Object readNotification(Req req) {
        synchronized (s) {
            User me = me(req);
            Map<String, Object> n = notificationsOf(me).stream()
                    .filter(x -> req.param("notificationId").equals(x.get("_id"))).findFirst()
                    .orElseThrow(() -> new HttpError(404, error(404, "NotFound", "No such notification", null)));
            n.put("read", true);
            return obj("count", unread(me));
        }
    }

    /** Marks as seen every notification sent up to seenTime (now when absent). */
    private Object seeNotifications(Req req) {
        String seenTime = text(req.body(), "seenTime");
        Instant upTo = seenTime == null || seenTime.isEmpty() ? Instant.now() : date(seenTime);
        synchronized (s) {
            notificationsOf(me(req)).stream().filter(n -> !sent(n).isAfter(upTo))
                    .forEach(n -> n.put("seen", true));
            return null;
        }
    }
}
