// Stand-in for the app's backend API and its web site (which can't be reached here).
// The learning part's routes: the my-learning list (bought courses, paged and sorted) with each
// course's stats, and the site's redirect page behind a one-time token (the app opens
// https://<site>/app/redirect?token=<one-time token>&url=<page> for a logged-in user's web pages).
package stubs;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import stubs.Router.HttpError;
import stubs.Router.Reply;
import stubs.Router.Req;

final class LearnRoutes {
    private final StubState s;

    private LearnRoutes(StubState s) { this.s = s; }

    static void register(Router r, StubState s) {
        LearnRoutes routes = new LearnRoutes(s);
        r.add("GET", "/app/redirect", routes::redirect);
        r.add("GET", "/api/users/me/learning/courses", routes::learningCourses);
        r.add("GET", "/api/users/me/boughtCourses/{courseId}/stats", routes::courseStats);
    }

    private StubState.User me(Req req) {
        StubState.User u = s.userForAuthorization(req.header("Authorization"));
        if (u == null) throw new HttpError(401, StubServer.error(401, "Unauthorized", "Missing, invalid or expired token", null));
        req.who = u.username;
        return u;
    }

    private static final List<String> SORTS = List.of("defaultSortTime", "viewTime", "paidTime");

    /** The time a bought entry sorts by: paidTime, viewTime, or for the default the later of both. */
    private static String sortTime(Map<String, Object> b, String sort) {
        String paid = StubState.str(b, "paidTime"), viewed = StubState.str(b, "viewTime");
        return switch (sort) {
            case "paidTime" -> paid;
            case "viewTime" -> viewed;
            default -> viewed != null && viewed.compareTo(paid) > 0 ? viewed : paid;
        };
    }

    /**
     * The user's bought courses, page by page (page from 1, limit), newest first by the sort:
     * defaultSortTime (the later of bought and last viewed), viewTime (never viewed last, by
     * purchase) or paidTime; 400 for another sort.
     */
    private Object learningCourses(Req req) {
        String sort = req.query("sort") == null ? "defaultSortTime" : req.query("sort");
        if (!SORTS.contains(sort)) {
            throw new HttpError(400, StubServer.error(400, "BadRequest", "sort must be one of " + SORTS, null));
        }
        int page = Math.max(1, parse(req.query("page"), 1)), limit = Math.max(1, parse(req.query("limit"), 20));
        synchronized (s) {
            StubState.User me = me(req);
            Comparator<Map<String, Object>> order = Comparator.comparing((Map<String, Object> b) -> sortTime(b, sort),
                    Comparator.nullsFirst(Comparator.<String>naturalOrder())).thenComparing(b -> StubState.str(b, "paidTime")).reversed();
            List<Map<String, Object>> all = me.bought.stream().filter(b -> s.courses.containsKey(StubState.str(b, "course")))
                    .sorted(order).map(b -> {
                        Map<String, Object> c = s.course(s.courses.get(StubState.str(b, "course")), me);
                        c.put("paidTime", b.get("paidTime"));
                        c.put("viewTime", b.get("viewTime"));
                        c.put("lecturesVideoProgress", StubState.num(b, "progress"));
                        return c;
                    }).toList();
            s.learningQueries.add(me.username + " " + sort + " " + page);
            int from = Math.min(all.size(), (page - 1) * limit);
            return StubState.obj("_metadata", StubState.obj("page", page, "count", all.size()),
                    "data", all.subList(from, Math.min(all.size(), from + limit)));
        }
    }

    /** A bought course's learning stats; 404 for a course the user has not bought. */
    private Object courseStats(Req req) {
        synchronized (s) {
            StubState.User me = me(req);
            Map<String, Object> b = me.bought.stream().filter(x -> req.param("courseId").equals(StubState.str(x, "course")))
                    .findFirst().orElseThrow(() -> new HttpError(404, StubServer.error(404, "NotFound", "Course not bought", null)));
            double progress = StubState.num(b, "progress");
            return StubState.obj("feedbackSent", Boolean.TRUE.equals(b.get("feedbackSent")),
                    "certificateAcquired", progress >= 1, "lecturesVideoProgress", progress,
                    "creationsProgress", StubState.num(b, "creationsProgress"));
        }
    }

    private static int parse(String v, int fallback) {
        try {
            return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * 302 to url. A token, when sent, must be one that POST /auth/oneTimeToken issued and not yet
     * used: it is spent here and its user's session goes along as a cookie; a guest (no token)
     * reaches the page without one.
     */
    private Object redirect(Req req) {
        String url = req.query("url"), token = req.query("token");
        if (url == null || !url.matches("https?://.+")) {
            throw new HttpError(400, StubServer.error(400, "BadRequest", "url must be an http(s) URL", null));
        }
        synchronized (s) {
            if (token != null) {
                String userId = s.oneTimeTokens.remove(token);
                StubState.User u = userId == null ? null : s.users.get(userId);
                if (u == null) {
                    throw new HttpError(401, StubServer.error(401, "Unauthorized", "Unknown or used one-time token", null));
                }
                req.ex.getResponseHeaders().add("Set-Cookie", "session=" + s.issueToken(u) + "; Path=/; HttpOnly");
            }
            req.ex.getResponseHeaders().set("Location", url);
            return new Reply(302, null);
        }
    }
}
