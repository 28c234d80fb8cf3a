// Stand-in for the app's backend API (which can't be reached here).
package stubs;

import static stubs.StubState.obj;
import static stubs.StubState.str;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Stream;
import stubs.Router.HttpError;
import stubs.Router.Req;
import stubs.StubState.User;

/**
 * The catalogue's routes (explore lists, category lists, the categories, search, autocomplete
 * and the search interactions), answered from the seeded courses: a category filter on a course's
 * category or subcategory unique name, a keyword matched against title, description and tags, and
 * real paging (page from 1, limit).
 */
final class CatalogueRoutes {
    private final StubState s;
    /** The interactions posted, in order (type, user_id, keywords, product_ids). */
    final List<Map<String, Object>> interactions = new ArrayList<>();

    private CatalogueRoutes(StubState s) { this.s = s; }

    static void register(Router r, StubState s) {
        CatalogueRoutes c = new CatalogueRoutes(s);
        r.add("GET", "/api/products/explore", c::explore);
        r.add("GET", "/api/groups", req -> s.categories);
        r.add("GET", "/api/products/search", c::search);
        r.add("GET", "/api/products/autocomplete", c::autocomplete);
        r.add("POST", "/interactions", c::interactions);
    }

    private User viewer(Req req) { return s.userForAuthorization(req.header("Authorization")); }

    private static String keyword(Req req) {
        for (String k : new String[] {"keyword", "query", "q"}) {
            if (req.query(k) != null && !req.query(k).isBlank()) return req.query(k).trim().toLowerCase(Locale.ROOT);
        }
        return null;
    }

    private static String group(Req req) {
        for (String k : new String[] {"groups", "group", "uniqueName", "subcategory"}) {
            if (req.query(k) != null && !req.query(k).isBlank()) return req.query(k).trim();
        }
        return null;
    }

    /** Published and incubating courses of the group (any when none), matching the keyword (any when none). */
    private List<Map<String, Object>> matching(Req req) {
        String kind = req.query("category");
        if (kind != null && !kind.equalsIgnoreCase("COURSE")) return List.of();
        String group = group(req), word = keyword(req);
        return s.courses.values().stream()
                .filter(c -> !"DRAFT".equals(c.get("status")))
                .filter(c -> group == null || group.equals(c.get("category")) || group.equals(c.get("subcategory")))
                .filter(c -> word == null || Stream.concat(Stream.of(str(c, "title"), str(c, "metaDescription")),
                        ((List<?>) c.getOrDefault("tags", List.of())).stream().map(String::valueOf))
                        .anyMatch(t -> t != null && t.toLowerCase(Locale.ROOT).contains(word)))
                .toList();
    }

    private static int number(Req req, String key, int fallback, int min, int max) {
        String v = req.query(key);
        if (v == null || v.isBlank()) return fallback;
        try {
            int n = Integer.parseInt(v.trim());
            if (n < min || n > max) throw new NumberFormatException();
            return n;
        } catch (NumberFormatException e) {
            throw new HttpError(400, StubServer.error(400, "BadRequest", key + " must be a number from " + min + " to " + max, null));
        }
    }

    /** The page asked for: page counts from 1, or offset (the app's search) from 0. */
    private static int pageNumber(Req req) {
        return req.query("page") == null && req.query("offset") != null
                ? number(req, "offset", 0, 0, Integer.MAX_VALUE) + 1 : number(req, "page", 1, 1, Integer.MAX_VALUE);
    }

    /** One page of the list: see pageNumber; limit is at most 100 (24 when absent). */
    private static <T> List<T> page(List<T> all, Req req) {
        int page = pageNumber(req), limit = number(req, "limit", 24, 1, 100);
        int from = (int) Math.min(all.size(), (long) (page - 1) * limit);
        return all.subList(from, Math.min(all.size(), from + limit));
    }

    private Object explore(Req req) {
        synchronized (s) {
            User me = viewer(req);
            List<Map<String, Object>> all = matching(req);
            return obj("_metadata", List.of(obj("productCategory", "COURSE", "productCount", all.size())),
                    "data", page(all, req).stream().map(c -> obj("productCategory", "COURSE", "product", s.course(c, me))).toList());
        }
    }

    private Object search(Req req) {
        synchronized (s) {
            User me = viewer(req);
            List<Map<String, Object>> all = matching(req);
            return obj("_metadata", obj("page", pageNumber(req), "count", all.size()),
                    "data", obj("courseData", obj("productCount", all.size(),
                            "products", page(all, req).stream().map(c -> s.course(c, me)).toList())));
        }
    }

    /** Titles and tags starting with (or holding) the keyword, and up to 5 matching courses; empty without a keyword. */
    private Object autocomplete(Req req) {
        synchronized (s) {
            String word = keyword(req);
            if (word == null) return obj("suggestedQueries", List.of(), "relatedProducts", List.of());
            List<Map<String, Object>> courses = matching(req);
            List<Map<String, Object>> queries = courses.stream()
                    .flatMap(c -> Stream.concat(Stream.of(str(c, "title")), ((List<?>) c.getOrDefault("tags", List.of())).stream().map(String::valueOf)))
                    .filter(t -> t.toLowerCase(Locale.ROOT).contains(word)).distinct().limit(5)
                    .map(t -> obj("text", t)).toList();
            List<Map<String, Object>> products = courses.stream().limit(5)
                    .map(c -> obj("text", str(c, "title"), "product", obj("_id", str(c, "_id"), "title", str(c, "title"))))
                    .toList();
            return obj("suggestedQueries", queries, "relatedProducts", products);
        }
    }

    /** Records search interactions; 400 when data is empty or an entry has no type. */
    private Object interactions(Req req) {
        Object data = req.body().get("data");
        if (!(data instanceof List<?> list) || list.isEmpty()) {
            throw new HttpError(400, StubServer.error(400, "BadRequest", "data must be a non-empty list", null));
        }
        synchronized (s) {
            for (Object o : list) {
                Map<String, Object> m = StubState.map(o);
                if (m == null || str(m, "type") == null) {
                    throw new HttpError(400, StubServer.error(400, "BadRequest", "every interaction needs a type", null));
                }
            }
            for (Object o : list) interactions.add(StubState.map(o));
            return null;
        }
    }
}
