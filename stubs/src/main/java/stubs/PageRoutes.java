// Stand-in for the app's backend API (which can't be reached here).
// Course page routes (bookmarks, reviews and ratings, announcements, questions
// before buying with their likes, course share links), over the state loaded from
// /stubs/seed-page.json. Registered by one line in StubServer.routes().
package stubs;

import static stubs.StubState.list;
import static stubs.StubState.map;
import static stubs.StubState.obj;
import static stubs.StubState.str;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import stubs.Router.HttpError;
import stubs.Router.Req;
import stubs.StubState.User;

final class PageRoutes {
    private final StubState s;
    private final Function<Req, User> me, optionalMe;
    private final Map<String, Map<String, Object>> reviews = new LinkedHashMap<>(),
            announcements = new LinkedHashMap<>(), comments = new LinkedHashMap<>();
    private final Map<String, Set<String>> likes = new LinkedHashMap<>(); // comment id -> usernames
    private final Map<String, List<Map<String, Object>>> reports = new LinkedHashMap<>(); // review id -> reports

    PageRoutes(StubState s, Function<Req, User> me, Function<Req, User> optionalMe) {
        this.s = s;
        this.me = me;
        this.optionalMe = optionalMe;
        Map<String, Object> seed = map(load());
        map(seed.get("courses")).forEach((id, extra) -> {
            Map<String, Object> c = s.courses.get(id);
            if (c != null) map(extra).forEach(c::putIfAbsent);
        });
        for (Map<String, Object> r : list(seed.get("reviews"))) reviews.put(str(r, "_id"), r);
        for (Map<String, Object> a : list(seed.get("announcements"))) announcements.put(str(a, "_id"), a);
        for (Map<String, Object> c : list(seed.get("comments"))) comments.put(str(c, "_id"), c);
    }

    void register(Router r) {
        r.add("POST", "/api/courses/{courseId}/bookmark", req -> bookmark(req, true));
        r.add("POST", "/api/courses/{courseId}/unbookmark", req -> bookmark(req, false));
        r.add("GET", "/api/courses/{courseId}/ratings", this::ratings);
        r.add("GET", "/api/v2/courses/{courseId}/feedbacks", this::feedbacks);
        r.add("GET", "/api/users/me/boughtCourses/{courseId}/feedback", this::myFeedback);
        r.add("POST", "/api/courses/{courseId}/feedbacks", this::createFeedback);
        r.add("PATCH", "/api/feedbacks/{feedbackId}", this::updateFeedback);
        r.add("POST", "/api/feedbacks/{reviewId}/reports", this::reportFeedback);
        r.add("GET", "/api/courses/{courseId}/announcements", this::announcementList);
        r.add("GET", "/api/announcements/{announcementId}", this::announcement);
        r.add("GET", "/api/v2/courses/{courseId}/comments", this::commentList);
        r.add("POST", "/api/courses/{courseId}/comments", this::createComment);
        r.add("GET", "/api/comments/{commentId}", this::comment);
        r.add("PATCH", "/api/comments/{commentId}", this::updateComment);
        r.add("POST", "/api/comments/{commentId}/like", req -> like(req, true));
        r.add("POST", "/api/comments/{commentId}/unlike", req -> like(req, false));
        r.add("POST", "/api/deeplink/products", this::deeplink);
    }

    // ---------------------------------------------------------------- helpers

    private static HttpError error(int status, String name, String message) {
        return new HttpError(status, StubServer.error(status, name, message, null));
    }

    private Map<String, Object> course(Req req) {
        Map<String, Object> c = s.courses.get(req.param("courseId"));
        if (c == null) throw error(404, "NotFound", "No such course");
        return c;
    }

    private static boolean bought(User u, String courseId) {
        return u != null && u.bought.stream().anyMatch(b -> courseId.equals(str(b, "course")));
    }

    private Map<String, Object> owner(String username) {
        User u = s.users.values().stream().filter(x -> x.username.equals(username)).findFirst().orElse(null);
        return u == null ? null : obj("_id", u.id, "name", u.name, "username", u.username, "profileImageUrl", u.profileImageUrl);
    }

    private static int intQuery(Req req, String key, int fallback, int min, int max) {
        String v = req.query(key);
        if (v == null || v.isEmpty()) return fallback;
        try {
            int n = Integer.parseInt(v);
            if (n < min || n > max) throw new NumberFormatException();
            return n;
        } catch (NumberFormatException e) {
            throw error(400, "BadRequest", key + " must be a number from " + min + " to " + max);
        }
    }

    /** One page of a list: {_metadata: {page, count}, data}; pages count from 0, as the app's pagers do. */
    private static Map<String, Object> page(Req req, List<Map<String, Object>> all, int defaultLimit) {
        int limit = intQuery(req, "limit", defaultLimit, 1, 100), page = intQuery(req, "page", 0, 0, 100000);
        int from = Math.min(all.size(), page * limit);
        return obj("_metadata", obj("page", page, "count", all.size()), "data", all.subList(from, Math.min(all.size(), from + limit)));
    }

    private static String requiredText(Map<String, Object> body, String key, int max) {
        Object v = body.get(key);
        String text = v == null ? "" : String.valueOf(v).trim();
        if (text.isEmpty() || text.length() > max) throw error(400, "BadRequest", key + " must be 1 to " + max + " characters");
        return text;
    }

    // ---------------------------------------------------------------- bookmarks

    private Object bookmark(Req req, boolean add) {
        synchronized (s) {
            User u = me.apply(req);
            String id = str(course(req), "_id");
            u.bookmarks.remove(id);
            if (add) u.bookmarks.add(0, id);
            return new Router.Reply(204, null);
        }
    }

    // ---------------------------------------------------------------- reviews

    private List<Map<String, Object>> reviewsOf(String courseId) {
        return reviews.values().stream().filter(r -> courseId.equals(str(r, "course")))
                .sorted(Comparator.comparing((Map<String, Object> r) -> str(r, "postTime")).reversed()).toList();
    }

    private Map<String, Object> review(Map<String, Object> r, User viewer) {
        Map<String, Object> out = new LinkedHashMap<>(r);
        out.remove("course");
        out.put("owner", owner(str(r, "owner")));
        out.put("currentUserReported", viewer != null && reports.getOrDefault(str(r, "_id"), List.of()).stream()
                .anyMatch(x -> viewer.username.equals(x.get("by"))));
        return out;
    }

    /** The average, the count and the count of each star from 1 to 5. */
    private Object ratings(Req req) {
        synchronized (s) {
            List<Map<String, Object>> all = reviewsOf(str(course(req), "_id"));
            List<Integer> counts = new ArrayList<>(List.of(0, 0, 0, 0, 0));
            double sum = 0;
            for (Map<String, Object> r : all) {
                int star = (int) StubState.num(r, "rating");
                counts.set(star - 1, counts.get(star - 1) + 1);
                sum += star;
            }
            return obj("averageRating", all.isEmpty() ? 0.0 : Math.round(sum / all.size() * 10) / 10.0,
                    "ratingCount", all.size(), "ratingCountList", counts);
        }
    }

    /** Newest first, paged; excludeBlocked=true leaves out reviews that reports have blocked. */
    private Object feedbacks(Req req) {
        synchronized (s) {
            User viewer = optionalMe.apply(req);
            boolean excludeBlocked = "true".equals(req.query("excludeBlocked"));
            List<Map<String, Object>> all = reviewsOf(str(course(req), "_id")).stream()
                    .filter(r -> !excludeBlocked || !"BLOCKED".equals(r.get("status")))
                    .map(r -> review(r, viewer)).toList();
            return page(req, all, 10);
        }
    }

    private Object myFeedback(Req req) {
        synchronized (s) {
            User u = me.apply(req);
            String id = str(course(req), "_id");
            return reviewsOf(id).stream().filter(r -> u.username.equals(r.get("owner"))).findFirst()
                    .map(r -> review(r, u)).orElseThrow(() -> error(404, "NotFound", "No review of yours"));
        }
    }

    private Map<String, Object> validReview(Map<String, Object> b) {
        Object rating = b.get("rating");
        int star = rating instanceof Number n ? n.intValue() : 0;
        if (star < 1 || star > 5) throw error(400, "BadRequest", "rating must be 1 to 5");
        Map<String, Object> out = obj("rating", (long) star, "title", requiredText(b, "title", 100));
        for (String k : List.of("description", "toTeacher", "toBelvalia")) {
            if (b.get(k) != null) out.put(k, String.valueOf(b.get(k)));
        }
        return out;
    }

    /** Only a buyer reviews, once per course. */
    private Object createFeedback(Req req) {
        synchronized (s) {
            User u = me.apply(req);
            String id = str(course(req), "_id");
            if (!bought(u, id)) throw error(403, "Forbidden", "Only students of the course can review it");
            if (reviewsOf(id).stream().anyMatch(r -> u.username.equals(r.get("owner")))) {
                throw error(409, "Conflict", "You have reviewed this course already");
            }
            Map<String, Object> r = validReview(req.body());
            String rid = StubState.newId();
            r.putAll(obj("_id", rid, "course", id, "owner", u.username, "postTime", StubState.now()));
            reviews.put(rid, r);
            return new Router.Reply(201, review(r, u));
        }
    }

    private Object updateFeedback(Req req) {
        synchronized (s) {
            User u = me.apply(req);
            Map<String, Object> r = reviews.get(req.param("feedbackId"));
            if (r == null) throw error(404, "NotFound", "No such review");
            if (!u.username.equals(r.get("owner"))) throw error(403, "Forbidden", "Not your review");
            r.putAll(validReview(req.body()));
            r.put("edited", true);
            return review(r, u);
        }
    }

    /** A reason is required; one report per user; a review with 3 reports is blocked. */
    private Object reportFeedback(Req req) {
        synchronized (s) {
            User u = me.apply(req);
            Map<String, Object> r = reviews.get(req.param("reviewId"));
            if (r == null) throw error(404, "NotFound", "No such review");
            String reason = requiredText(req.body(), "reason", 500);
            List<Map<String, Object>> list = reports.computeIfAbsent(str(r, "_id"), k -> new ArrayList<>());
            if (list.stream().anyMatch(x -> u.username.equals(x.get("by")))) throw error(409, "Conflict", "Reported already");
            list.add(obj("by", u.username, "reason", reason, "time", StubState.now()));
            if (list.size() >= 3) r.put("status", "BLOCKED");
            return new Router.Reply(204, null);
        }
    }

    // ---------------------------------------------------------------- announcements

    /** Published announcements are for everyone; the others (status STUDENT) for the course's students. */
    private boolean visible(Map<String, Object> a, User viewer) {
        return "PUBLISHED".equals(a.get("status")) || bought(viewer, str(a, "course"));
    }

    private Map<String, Object> announcement(Map<String, Object> a, User viewer) {
        Map<String, Object> out = new LinkedHashMap<>(a);
        String courseId = str(a, "course");
        Map<String, Object> c = s.courses.get(courseId);
        out.put("owner", c == null ? null : owner(str(c, "owner")));
        out.put("commentCount", comments.values().stream().filter(x -> str(a, "_id").equals(x.get("announcement"))).count());
        return out;
    }

    private Object announcementList(Req req) {
        synchronized (s) {
            User viewer = optionalMe.apply(req);
            String id = str(course(req), "_id");
            String status = req.query("status");
            List<Map<String, Object>> all = announcements.values().stream().filter(a -> id.equals(str(a, "course")))
                    .filter(a -> visible(a, viewer) && (status == null || status.equals(a.get("status"))))
                    .sorted(Comparator.comparing((Map<String, Object> a) -> str(a, "publishTime")).reversed())
                    .map(a -> announcement(a, viewer)).toList();
            return page(req, all, 20);
        }
    }

    private Object announcement(Req req) {
        synchronized (s) {
            Map<String, Object> a = announcements.get(req.param("announcementId"));
            User viewer = optionalMe.apply(req);
            if (a == null || !visible(a, viewer)) throw error(404, "NotFound", "No such announcement");
            return announcement(a, viewer);
        }
    }

    // ---------------------------------------------------------------- questions before buying

    private Map<String, Object> comment(Map<String, Object> c, User viewer) {
        Map<String, Object> out = new LinkedHashMap<>(c);
        String id = str(c, "_id");
        Set<String> liked = likes.getOrDefault(id, Set.of());
        out.remove("course");
        out.put("owner", owner(str(c, "owner")));
        out.put("commentableObject", c.getOrDefault("announcement", c.get("course")));
        out.put("commentableObjectType", c.containsKey("announcement") ? "Announcement" : "Course");
        out.put("likeCount", liked.size());
        out.put("liked", viewer != null && liked.contains(viewer.username));
        out.put("level", c.get("parent") == null ? 1 : 2);
        if (c.get("parent") == null) {
            out.put("subComments", comments.values().stream().filter(x -> id.equals(x.get("parent")))
                    .map(x -> comment(x, viewer)).toList());
        }
        return out;
    }

    /** The course's questions (not replies), newest first, optionally containing query. */
    private Object commentList(Req req) {
        synchronized (s) {
            User viewer = optionalMe.apply(req);
            String id = str(course(req), "_id");
            String query = req.query("query") == null ? "" : req.query("query").toLowerCase();
            List<Map<String, Object>> all = comments.values().stream()
                    .filter(c -> id.equals(c.get("course")) && c.get("parent") == null && !c.containsKey("announcement"))
                    .filter(c -> String.valueOf(c.get("content")).toLowerCase().contains(query))
                    .sorted(Comparator.comparing((Map<String, Object> c) -> str(c, "postTime")).reversed())
                    .map(c -> comment(c, viewer)).toList();
            return page(req, all, 10);
        }
    }

    /** A question, a reply (parent) or a reply to an announcement (announcement); login needed. */
    private Object createComment(Req req) {
        synchronized (s) {
            User u = me.apply(req);
            String id = str(course(req), "_id");
            Map<String, Object> b = req.body();
            Map<String, Object> c = obj("_id", StubState.newId(), "course", id, "owner", u.username,
                    "content", requiredText(b, "content", 2000), "postTime", StubState.now());
            String parent = b.get("parent") == null ? null : String.valueOf(b.get("parent"));
            if (parent != null) {
                Map<String, Object> p = comments.get(parent);
                if (p == null || !id.equals(p.get("course")) || p.get("parent") != null) throw error(400, "BadRequest", "No such question to reply to");
                c.put("parent", parent);
            }
            if (b.get("announcement") != null) {
                Map<String, Object> a = announcements.get(String.valueOf(b.get("announcement")));
                if (a == null || !id.equals(a.get("course"))) throw error(400, "BadRequest", "No such announcement");
                c.put("announcement", a.get("_id"));
            }
            comments.put(str(c, "_id"), c);
            return comment(c, u);
        }
    }

    private Map<String, Object> findComment(Req req) {
        Map<String, Object> c = comments.get(req.param("commentId"));
        if (c == null) throw error(404, "NotFound", "No such comment");
        return c;
    }

    private Object comment(Req req) {
        synchronized (s) {
            return comment(findComment(req), optionalMe.apply(req));
        }
    }

    private Object updateComment(Req req) {
        synchronized (s) {
            User u = me.apply(req);
            Map<String, Object> c = findComment(req);
            if (!u.username.equals(c.get("owner"))) throw error(403, "Forbidden", "Not your comment");
            c.put("content", requiredText(req.body(), "content", 2000));
            c.put("editTime", StubState.now());
            return comment(c, u);
        }
    }

    private Object like(Req req, boolean like) {
        synchronized (s) {
            User u = me.apply(req);
            Set<String> set = likes.computeIfAbsent(str(findComment(req), "_id"), k -> new LinkedHashSet<>());
            if (like) set.add(u.username); else set.remove(u.username);
            return new Router.Reply(204, null);
        }
    }

    // ---------------------------------------------------------------- share links

    /** A web link to a product that opens the app's course page: {data: {url}}. */
    private Object deeplink(Req req) {
        synchronized (s) {
            Map<String, Object> b = req.body();
            String category = b.get("category") == null ? "COURSE" : String.valueOf(b.get("category"));
            String id = b.get("productId") == null ? null : String.valueOf(b.get("productId"));
            if (!"COURSE".equals(category)) throw error(400, "BadRequest", "Unknown category " + category);
            Map<String, Object> c = id == null ? null : s.courses.get(id);
            if (c == null) throw error(404, "NotFound", "No such course");
            return obj("data", obj("url", "https://belvalia.example/courses/" + str(c, "uniquename") + "?deeplink=belvalia%3A%2F%2Fcourses%2F" + id));
        }
    }

    private static Object load() {
        try (InputStream in = PageRoutes.class.getResourceAsStream("/stubs/seed-page.json")) {
            if (in == null) throw new IllegalStateException("stubs/seed-page.json missing from the classpath");
            return normalizeCopy(Router.JSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Mutable maps and lists, whole numbers as Long (as StubState loads its seed). */
    private static Object normalizeCopy(Object o) {
        if (o instanceof Map<?, ?> m) {
            Map<String, Object> out = new LinkedHashMap<>();
            m.forEach((k, v) -> out.put((String) k, normalizeCopy(v)));
            return out;
        }
        if (o instanceof List<?> l) {
            List<Object> out = new ArrayList<>();
            for (Object v : l) out.add(normalizeCopy(v));
            return out;
        }
        if (o instanceof Double d && d == Math.rint(d)) return d.longValue();
        return o;
    }
}
