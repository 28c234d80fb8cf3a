// Stand-in for the app's backend API (which can't be reached here).
// The web2 part's seed over StubState, from /stubs/seed-web2.json: a course taught in an external
// classroom (its externalClassroomUrl), which dave has bought, so that his my-learning tab offers
// the way there. It adds no routes: the learning list (LearnRoutes) serves the course.
package stubs;

import static stubs.StubState.list;
import static stubs.StubState.map;
import static stubs.StubState.str;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

final class Web2Routes {
    private Web2Routes() {}

    static void register(Router r, StubState s) {
        Map<String, Object> seed = map(load());
        synchronized (s) {
            for (Map<String, Object> c : list(seed.get("courses"))) s.courses.putIfAbsent(str(c, "_id"), c);
            map(seed.get("bought")).forEach((login, entries) -> s.byLogin(login).bought.addAll(list(entries)));
        }
    }

    private static Object load() {
        try (InputStream in = Web2Routes.class.getResourceAsStream("/stubs/seed-web2.json")) {
            if (in == null) throw new IllegalStateException("stubs/seed-web2.json missing from the classpath");
            return StubState.normalize(Router.JSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
