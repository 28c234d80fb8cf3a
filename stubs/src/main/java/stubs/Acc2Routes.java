// Stand-in for the app's backend API (which can't be reached here).
// The member page's account deletion: the cooling-off period, and DELETE /api/users/me, which
// removes the signed-in user (its tokens stop working and its name and e-mail become free).
// Refusals carry statusCode: UNAUTHENTICATED without a valid token.
package stubs;

import java.util.Map;
import stubs.Router.HttpError;
import stubs.Router.Req;

final class Acc2Routes {
    /** Days between a deletion request and the account's removal, as the app shows it. */
    static final int COOLING_DAYS = 30;

    private final StubState s;

    private Acc2Routes(StubState s) { this.s = s; }

    static void register(Router r, StubState s) {
        Acc2Routes routes = new Acc2Routes(s);
        r.add("GET", "/api/users/me/deletion", routes::deletion);
        r.add("DELETE", "/api/users/me", routes::deleteMe);
    }

    private StubState.User me(Req req) {
        StubState.User u = s.userForAuthorization(req.header("Authorization"));
        if (u == null) {
            Map<String, Object> body = StubServer.error(401, "Unauthorized", "Missing, invalid or expired token", null);
            body.put("statusCode", "UNAUTHENTICATED");
            throw new HttpError(401, body);
        }
        req.who = u.username;
        return u;
    }

    private Object deletion(Req req) {
        synchronized (s) {
            me(req);
            return StubState.obj("coolingDays", COOLING_DAYS);
        }
    }

    private Object deleteMe(Req req) {
        synchronized (s) {
            StubState.User me = me(req);
            s.users.remove(me.id);
            return null;
        }
    }
}
