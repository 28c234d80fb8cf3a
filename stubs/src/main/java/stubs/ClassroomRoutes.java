// Stand-in for the app's backend API (which can't be reached here).
// The classroom's routes: a bought course's chapters and lectures (with their videos and WebVTT
// subtitles served under /media/ on the stub's own address), the last viewed item, video progress,
// learning metrics, lecture notes, the course stats and certificates. Seeded from
// /stubs/seed-classroom.json; what users do is kept here per user.
package stubs;

import static stubs.StubState.list;
import static stubs.StubState.map;
import static stubs.StubState.num;
import static stubs.StubState.obj;
import static stubs.StubState.str;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stubs.Router.HttpError;
import stubs.Router.Raw;
import stubs.Router.Reply;
import stubs.Router.Req;
import stubs.StubState.User;

final class ClassroomRoutes {
    private final StubState s;
    private final Map<String, Object> seed = load();
    /** user id -> course id -> module item id last viewed. */
    private final Map<String, Map<String, String>> lastViewed = new LinkedHashMap<>();
    /** user id -> lecture id -> {status, progressInSeconds, _id}. */
    private final Map<String, Map<String, Map<String, Object>>> progress = new LinkedHashMap<>();
    /** Every learning-metrics record received, with "owner" added. */
    final List<Map<String, Object>> metrics = new ArrayList<>();
    private final List<Map<String, Object>> notes = new ArrayList<>();
    private final List<Map<String, Object>> certificates = new ArrayList<>();

    ClassroomRoutes(StubState s) { this.s = s; }

    void register(Router r) {
        r.add("GET", "/api/courses/{courseId}/modules/items", this::modules);
        r.add("GET", "/api/lectures/{lectureId}", this::lecture);
        r.add("PATCH", "/api/lectures/{lectureId}/videoProgress", this::videoProgress);
        r.add("GET", "/api/users/me/boughtCourses/{courseId}/modules/items/lastViewed", this::getLastViewed);
        r.add("PUT", "/api/users/me/boughtCourses/{courseId}/modules/items/lastViewed", this::putLastViewed);
        r.add("GET", "/api/users/me/boughtCourses/{courseId}/stats", this::stats);
        r.add("POST", "/api/users/me/learning/metrics", this::postMetrics);
        r.add("GET", "/api/users/me/boughtCourses/{courseId}/lectureNotes", this::listNotes);
        r.add("POST", "/api/users/me/boughtCourses/modules/items/{moduleItemId}/lectureNotes", this::createNote);
        r.add("PATCH", "/api/lectureNotes/{noteId}", this::editNote);
        r.add("DELETE", "/api/lectureNotes/{noteId}", this::deleteNote);
        r.add("POST", "/api/courses/{courseId}/certificates", this::acquireCertificate);
        r.add("GET", "/api/users/me/certificates", this::listCertificates);
        r.add("GET", "/media/{lectureId}/{file}", this::media);
    }

    // ---------------------------------------------------------------- helpers

    private static Map<String, Object> load() {
        try (InputStream in = ClassroomRoutes.class.getResourceAsStream("/stubs/seed-classroom.json")) {
            return map(Router.JSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static HttpError error(int status, String name, String message) {
        return new HttpError(status, StubServer.error(status, name, message, null));
    }

    private User me(Req req) {
        User u = s.userForAuthorization(req.header("Authorization"));
        if (u == null) throw error(401, "Unauthorized", "Missing, invalid or expired token");
        req.who = u.username;
        return u;
    }

    private boolean bought(User u, String courseId) {
        return u != null && u.bought.stream().anyMatch(b -> courseId.equals(str(b, "course")));
    }

    private User buyer(Req req, String courseId) {
        User u = me(req);
        if (!bought(u, courseId)) throw error(403, "Forbidden", "The course is not bought");
        return u;
    }

    private List<Map<String, Object>> chapters(String courseId) {
        return list(map(seed.get("modules")).get(courseId));
    }

    /** The module item and its course whose content (lecture) or item id is the given id. */
    private Map<String, Object> findItem(String id) {
        for (Map.Entry<String, Object> e : map(seed.get("modules")).entrySet()) {
            for (Map<String, Object> ch : list(e.getValue())) {
                for (Map<String, Object> it : list(ch.get("items"))) {
                    if (id.equals(str(it, "_id")) || id.equals(str(map(it.get("content")), "_id"))) {
                        return obj("item", it, "course", e.getKey(), "chapter", ch);
                    }
                }
            }
        }
        throw error(404, "NotFound", "No such lecture or module item");
    }

    private static String base(Req req) {
        String host = req.header("Host");
        return "http://" + (host == null ? "localhost" : host) + "/media/";
    }

    // ---------------------------------------------------------------- chapters and lectures

    private Object modules(Req req) {
        synchronized (s) {
            String courseId = req.param("courseId");
            if (!s.courses.containsKey(courseId)) throw error(404, "NotFound", "No such course");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> ch : chapters(courseId)) {
                List<Map<String, Object>> items = new ArrayList<>();
                for (Map<String, Object> it : list(ch.get("items"))) {
                    Map<String, Object> c = map(it.get("content"));
                    Map<String, Object> content = obj("_id", c.get("_id"), "title", c.get("title"),
                            "course", courseId, "moduleItem", it.get("_id"), "permission", c.get("permission"));
                    content.put("assets", c.getOrDefault("assets", List.of()));
                    if (c.get("videoLengthInSeconds") != null) {
                        content.put("video", obj("_id", "v" + c.get("_id"), "videoLengthInSeconds", c.get("videoLengthInSeconds")));
                    }
                    items.add(obj("_id", it.get("_id"), "type", it.get("type"), "chapterNumber", it.get("chapterNumber"), "content", content));
                }
                out.add(obj("_id", ch.get("_id"), "title", ch.get("title"), "chapterNumber", ch.get("chapterNumber"), "items", items));
            }
            return out;
        }
    }

    /** A lecture with its video: a public one for anyone, the others for buyers only. */
    private Object lecture(Req req) {
        synchronized (s) {
            Map<String, Object> found = findItem(req.param("lectureId"));
            Map<String, Object> it = map(found.get("item")), c = map(it.get("content"));
            String courseId = str(found, "course");
            if (!"LECTURE".equals(it.get("type"))) throw error(404, "NotFound", "Not a lecture");
            if (!"public".equals(c.get("permission"))) buyer(req, courseId);
            String id = str(c, "_id"), media = base(req) + id + "/";
            List<Map<String, Object>> subtitles = new ArrayList<>();
            for (Object lang : (List<?>) seed.get("subtitles")) {
                subtitles.add(obj("language", lang, "link", media + "sub_" + lang + ".vtt"));
            }
            Map<String, Object> video = obj("_id", "v" + id, "isExisted", true,
                    "videoLengthInSeconds", c.get("videoLengthInSeconds"),
                    "videos", List.of(
                            obj("quality", "720", "width", 1280, "height", 720, "size", 4096, "link", media + "720.mp4", "label", "", "type", "video/mp4"),
                            obj("quality", "360", "width", 640, "height", 360, "size", 2048, "link", media + "360.mp4", "label", "", "type", "video/mp4")),
                    "backupVideos", List.of(
                            obj("quality", "720", "width", 1280, "height", 720, "size", 4096, "link", media + "backup_720.mp4", "label", "", "type", "video/mp4"),
                            obj("quality", "360", "width", 640, "height", 360, "size", 2048, "link", media + "backup_360.mp4", "label", "", "type", "video/mp4")),
                    "subtitles", subtitles, "videoThumbnailId", "t" + id);
            return obj("_id", id, "course", courseId, "moduleItem", it.get("_id"), "title", c.get("title"),
                    "permission", c.get("permission"), "description", "About " + c.get("title"),
                    "assets", c.getOrDefault("assets", List.of()), "updatedAt", StubState.now(), "video", video);
        }
    }

    /** The media bytes: a WebVTT subtitle with one cue, or a video file of the size the lecture names. */
    private Object media(Req req) {
        String file = req.param("file"), lectureId = req.param("lectureId");
        synchronized (s) { findItem(lectureId); }
        if (file.startsWith("sub_") && file.endsWith(".vtt")) {
            String vtt = "WEBVTT\n\n00:00:00.000 --> 00:00:05.000\n" + file.substring(4, file.length() - 4) + " " + lectureId + "\n";
            return new Raw("text/vtt", vtt.getBytes(StandardCharsets.UTF_8));
        }
        if (!file.endsWith(".mp4")) throw error(404, "NotFound", "No such media");
        byte[] bytes = new byte[file.startsWith("360") ? 2048 : 4096];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 31 + lectureId.hashCode());
        return new Raw("video/mp4", bytes);
    }

    // ---------------------------------------------------------------- last viewed, progress, stats

    private Object getLastViewed(Req req) {
        synchronized (s) {
            User u = buyer(req, req.param("courseId"));
            return obj("lastViewedModuleItem", lastViewed.getOrDefault(u.id, Map.of()).get(req.param("courseId")));
        }
    }

    private Object putLastViewed(Req req) {
        synchronized (s) {
            String courseId = req.param("courseId");
            User u = buyer(req, courseId);
            String itemId = str(req.body(), "lastViewedModuleItem");
            if (itemId == null || chapters(courseId).stream().flatMap(ch -> list(ch.get("items")).stream())
                    .noneMatch(it -> itemId.equals(str(it, "_id")))) {
                throw error(400, "BadRequest", "lastViewedModuleItem must be an item of the course");
            }
            lastViewed.computeIfAbsent(u.id, k -> new LinkedHashMap<>()).put(courseId, itemId);
            u.bought.stream().filter(b -> courseId.equals(str(b, "course"))).forEach(b -> b.put("viewTime", StubState.now()));
            return obj("lastViewedModuleItem", itemId);
        }
    }

    private Object videoProgress(Req req) {
        synchronized (s) {
            Map<String, Object> found = findItem(req.param("lectureId"));
            String courseId = str(found, "course"), lectureId = str(map(map(found.get("item")).get("content")), "_id");
            User u = buyer(req, courseId);
            Map<String, Object> b = req.body();
            String status = str(b, "status");
            if (!"PLAYED".equals(status) && !"FINISHED".equals(status)) throw error(400, "BadRequest", "status must be PLAYED or FINISHED");
            double seconds = num(b, "progressInSeconds");
            if (seconds < 0) throw error(400, "BadRequest", "progressInSeconds must not be negative");
            Map<String, Map<String, Object>> mine = progress.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
            Map<String, Object> p = mine.computeIfAbsent(lectureId, k -> obj("_id", StubState.newId()));
            // A finished lecture stays finished.
            if (!"FINISHED".equals(p.get("status"))) p.put("status", status);
            p.put("progressInSeconds", seconds);
            double done = lectureIds(courseId).stream().filter(l -> "FINISHED".equals(map(mine.get(l)).get("status"))).count();
            u.bought.stream().filter(x -> courseId.equals(str(x, "course"))).forEach(x -> x.put("progress", done / Math.max(1, lectureIds(courseId).size())));
            return obj("_id", p.get("_id"), "status", p.get("status"), "progressInSeconds", seconds,
                    "course", courseId, "lecture", lectureId, "owner", u.id);
        }
    }

    private List<String> lectureIds(String courseId) {
        return chapters(courseId).stream().flatMap(ch -> list(ch.get("items")).stream())
                .filter(it -> "LECTURE".equals(it.get("type"))).map(it -> str(map(it.get("content")), "_id")).toList();
    }

    private Object stats(Req req) {
        synchronized (s) {
            String courseId = req.param("courseId");
            User u = buyer(req, courseId);
            double p = u.bought.stream().filter(b -> courseId.equals(str(b, "course"))).mapToDouble(b -> num(b, "progress")).findFirst().orElse(0);
            boolean acquired = certificates.stream().anyMatch(c -> u.id.equals(c.get("owner")) && courseId.equals(c.get("course")));
            // No assignment is ever handed in here, so only a course without one has them all done.
            boolean noAssignment = chapters(courseId).stream().flatMap(ch -> list(ch.get("items")).stream())
                    .noneMatch(it -> "ASSIGNMENT".equals(it.get("type")));
            return obj("feedbackSent", false, "certificateAcquired", acquired, "lecturesVideoProgress", p,
                    "creationsProgress", noAssignment ? 1 : 0);
        }
    }

    private Object postMetrics(Req req) {
        synchronized (s) {
            User u = me(req);
            Object parsed;
            try {
                parsed = Router.JSON.fromJson(req.rawBody);
            } catch (Exception e) {
                parsed = null;
            }
            if (!(parsed instanceof List<?> l)) throw error(400, "BadRequest", "Body must be a JSON array");
            for (Object o : l) {
                Map<String, Object> m = map(o);
                if (m.get("type") == null || m.get("sessionId") == null || m.get("courseId") == null) {
                    throw error(400, "BadRequest", "Each metric needs type, sessionId and courseId");
                }
                if (!bought(u, str(m, "courseId"))) throw error(400, "BadRequest", "Metrics of a course not bought");
            }
            for (Object o : l) {
                Map<String, Object> m = new LinkedHashMap<>(map(o));
                m.put("owner", u.id);
                metrics.add(m);
            }
            return new Reply(204, null);
        }
    }

    // ---------------------------------------------------------------- notes

    private Object listNotes(Req req) {
        synchronized (s) {
            String courseId = req.param("courseId");
            User u = buyer(req, courseId);
            return notes.stream().filter(n -> u.id.equals(n.get("owner")) && courseId.equals(n.get("courseId")))
                    .map(n -> { Map<String, Object> o = new LinkedHashMap<>(n); o.remove("owner"); return o; }).toList();
        }
    }

    private Object createNote(Req req) {
        synchronized (s) {
            Map<String, Object> found = findItem(req.param("moduleItemId"));
            String courseId = str(found, "course");
            User u = buyer(req, courseId);
            Map<String, Object> b = req.body();
            if (!(b.get("time") instanceof Number t) || t.doubleValue() < 0) throw error(400, "BadRequest", "time must be a number of seconds");
            Map<String, Object> item = map(found.get("item"));
            String now = StubState.now();
            Map<String, Object> n = obj("_id", StubState.newId(), "courseId", courseId,
                    "lectureNumber", item.get("chapterNumber"), "moduleItemId", item.get("_id"),
                    "note", b.get("note") == null ? "" : String.valueOf(b.get("note")), "time", t.longValue(),
                    "title", map(item.get("content")).get("title"), "createdAt", now, "updatedAt", now, "owner", u.id);
            notes.add(n);
            Map<String, Object> out = new LinkedHashMap<>(n);
            out.remove("owner");
            return out;
        }
    }

    private Map<String, Object> myNote(Req req) {
        User u = me(req);
        return notes.stream().filter(n -> req.param("noteId").equals(n.get("_id")) && u.id.equals(n.get("owner")))
                .findFirst().orElseThrow(() -> error(404, "NotFound", "No such note"));
    }

    private Object editNote(Req req) {
        synchronized (s) {
            Map<String, Object> n = myNote(req);
            Object text = req.body().get("note");
            if (text == null) throw error(400, "BadRequest", "note is required");
            n.put("note", String.valueOf(text));
            n.put("updatedAt", StubState.now());
            Map<String, Object> out = new LinkedHashMap<>(n);
            out.remove("owner");
            return out;
        }
    }

    private Object deleteNote(Req req) {
        synchronized (s) {
            notes.remove(myNote(req));
            return new Reply(204, null);
        }
    }

    // ---------------------------------------------------------------- certificates

    /** A certificate once every lecture of the course is finished; 400 before that, the same one again after. */
    private Object acquireCertificate(Req req) {
        synchronized (s) {
            String courseId = req.param("courseId");
            User u = buyer(req, courseId);
            for (Map<String, Object> c : certificates) {
                if (u.id.equals(c.get("owner")) && courseId.equals(c.get("course"))) return certificate(c, false);
            }
            Map<String, Map<String, Object>> mine = progress.getOrDefault(u.id, Map.of());
            if (lectureIds(courseId).stream().anyMatch(l -> !"FINISHED".equals(map(mine.get(l)).get("status")))) {
                throw error(400, "BadRequest", "The course is not completed");
            }
            Map<String, Object> c = obj("_id", StubState.newId(), "course", courseId, "owner", u.id, "createdAt", StubState.now());
            certificates.add(c);
            return certificate(c, false);
        }
    }

    private Map<String, Object> certificate(Map<String, Object> c, boolean expanded) {
        User owner = s.users.get(str(c, "owner"));
        Map<String, Object> course = s.courses.get(str(c, "course"));
        return obj("_id", c.get("_id"),
                "course", expanded ? obj("_id", c.get("course"), "title", course == null ? null : course.get("title")) : c.get("course"),
                "owner", obj("_id", owner.id, "username", owner.username, "name", owner.name), "createdAt", c.get("createdAt"));
    }

    private Object listCertificates(Req req) {
        synchronized (s) {
            User u = me(req);
            String courseId = req.query("courseId");
            return obj("data", certificates.stream().filter(c -> u.id.equals(c.get("owner"))
                    && (courseId == null || courseId.equals(c.get("course")))).map(c -> certificate(c, true)).toList());
        }
    }
}
