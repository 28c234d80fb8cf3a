// Stand-in for the commerce API: course plans, coupons, bills, orders and their status, money-point
// plans and the validation of Play purchase tokens. Plans, money-point plans and coupons come from
// /stubs/seed-com.json; orders and Play tokens live in StubState (its commerce block).
package stubs;

import static stubs.StubState.list;
import static stubs.StubState.map;
import static stubs.StubState.obj;
import static stubs.StubState.str;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stubs.Router.HttpError;
import stubs.Router.Req;
import stubs.StubState.User;

final class ComRoutes {
    private final StubState s;
    private final List<Map<String, Object>> plans, moneyPointPlans, coupons;

    ComRoutes(StubState s) {
        this.s = s;
        Map<String, Object> seed = map(load());
        plans = list(seed.get("purchasePlans"));
        moneyPointPlans = list(seed.get("moneyPointPlans"));
        coupons = list(seed.get("coupons"));
    }

    void routes(Router r) {
        r.add("GET", "/api/v2/courses/{courseId}/purchasePlans", this::coursePlans);
        r.add("GET", "/api/users/me/coupons", this::myCoupons);
        r.add("GET", "/api/users/me/preferences", this::preferences);
        r.add("POST", "/api/v4/checkout/bill", this::bill);
        r.add("POST", "/api/v3/checkout", this::checkout);
        r.add("GET", "/api/orders/{orderId}/status", this::orderStatus);
        r.add("GET", "/api/moneyPoints/purchasePlans", req -> obj("purchasePlans", moneyPointPlans));
        r.add("PUT", "/api/android/orders/validate", this::validate);
    }

    private User me(Req req) {
        User u = s.userForAuthorization(req.header("Authorization"));
        if (u == null) throw new HttpError(401, StubServer.error(401, "Unauthorized", "Missing, invalid or expired token", null));
        req.who = u.username;
        return u;
    }

    /** 400 with the error code the app maps (coupon codes 19001... and others). */
    private static HttpError fail(int code, String message) {
        return new HttpError(400, obj("name", "CheckoutError", "message", message, "errorCode", code, "status", 400, "data", null));
    }

    private Map<String, Object> plan(Map<String, Object> p, User viewer) {
        Map<String, Object> out = new LinkedHashMap<>(p);
        Map<String, Object> c = s.courses.get(str(p, "course"));
        if (c != null) {
            Map<String, Object> course = s.course(c, viewer);
            if (p.get("campaign") != null) course.put("campaign", p.get("campaign"));
            out.put("course", course);
        }
        out.remove("campaign");
        return out;
    }

    private Object coursePlans(Req req) {
        synchronized (s) {
            User viewer = s.userForAuthorization(req.header("Authorization"));
            if (!s.courses.containsKey(req.param("courseId"))) throw new HttpError(404, StubServer.error(404, "NotFound", "No such course", null));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : plans) if (req.param("courseId").equals(str(p, "course"))) out.add(plan(p, viewer));
            return out;
        }
    }

    private boolean expired(Map<String, Object> c) { return Instant.parse(str(c, "expiredAt")).isBefore(Instant.now()); }

    private boolean used(Map<String, Object> c) { return s.usedCoupons.contains(str(c, "_id")); }

    private boolean appliesTo(Map<String, Object> c, List<String> planIds) {
        List<?> only = (List<?>) c.get("purchasePlans");
        return only == null || planIds.stream().anyMatch(only::contains);
    }

    private Map<String, Object> coupon(Map<String, Object> c, List<String> planIds) {
        Map<String, Object> out = new LinkedHashMap<>(c);
        out.remove("owner");
        out.remove("purchasePlans");
        out.put("redemptionType", "CODE");
        out.put("isValid", !expired(c) && !used(c) && (planIds.isEmpty() || appliesTo(c, planIds)));
        if (used(c)) out.put("status", "USED");
        return out;
    }

    private Object myCoupons(Req req) {
        synchronized (s) {
            User me = me(req);
            List<String> codes = req.query("codes") == null ? List.of() : List.of(req.query("codes"));
            List<String> planIds = req.query("purchasePlans") == null ? List.of() : List.of(req.query("purchasePlans"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : coupons) {
                if (!me.username.equals(str(c, "owner")) || (!codes.isEmpty() && !codes.contains(str(c, "code")))) continue;
                out.add(coupon(c, planIds));
            }
            return obj("_metadata", obj("page", 0, "count", out.size()), "data", out);
        }
    }

    private Object preferences(Req req) {
        synchronized (s) {
            me(req);
            return obj("autoCheckSentTo", false);
        }
    }

    private static String text(BigDecimal v) { return v.toPlainString(); }

    private static BigDecimal dec(Object v) { return v == null ? BigDecimal.ZERO : new BigDecimal(String.valueOf(v)); }

    /** The bill of the request: plans, then the coupon, then Belvalia points, then the method. */
    private Map<String, Object> compute(User me, Map<String, Object> body) {
        List<Map<String, Object>> chosen = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> pr : list(body.get("purchasePlans"))) {
            Map<String, Object> p = plans.stream().filter(x -> x.get("_id").equals(pr.get("_id"))).findFirst()
                    .orElseThrow(() -> fail(400, "No such purchase plan: " + pr.get("_id")));
            chosen.add(p);
            ids.add(str(p, "_id"));
        }
        if (chosen.isEmpty()) throw fail(400, "No purchase plans");
        BigDecimal subtotal = chosen.stream().map(p -> dec(p.get("priceInMoneyPoint"))).reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal byCoupon = BigDecimal.ZERO;
        Map<String, Object> couponOut = null;
        String code = str(body, "couponCode");
        if (code != null && !code.isEmpty()) {
            Map<String, Object> c = coupons.stream().filter(x -> code.equals(x.get("code")) && me.username.equals(x.get("owner")))
                    .findFirst().orElseThrow(() -> fail(19001, "Coupon not found"));
            if (expired(c)) throw fail(19003, "Coupon expired");
            if (used(c)) throw fail(19016, "Coupon already used");
            if (chosen.stream().anyMatch(p -> Boolean.FALSE.equals(p.get("allowCoupon")))) throw fail(23007, "This plan takes no coupon");
            if (!appliesTo(c, ids)) throw fail(19004, "Coupon does not apply to these plans");
            if (subtotal.compareTo(dec(c.get("minimumOrderPrice"))) < 0) throw fail(19013, "Order below the coupon's minimum");
            byCoupon = "PERCENTAGE".equals(c.get("discountType"))
                    ? subtotal.multiply(dec(c.get("percentage"))).divide(BigDecimal.valueOf(100), 0, RoundingMode.DOWN)
                    : dec(c.get("numberInMoneyPoint")).min(subtotal);
            couponOut = coupon(c, ids);
        }
        BigDecimal afterCoupon = subtotal.subtract(byCoupon);
        boolean pointsAllowed = chosen.stream().noneMatch(p -> Boolean.FALSE.equals(p.get("allowBelvaliaPoint")));
        BigDecimal points = pointsAllowed ? dec(me.extra.getOrDefault("totalPoints", 0L)).min(afterCoupon) : BigDecimal.ZERO;
        boolean usePoints = Boolean.TRUE.equals(body.get("usePoints"));
        BigDecimal byPoints = usePoints ? points : BigDecimal.ZERO;
        BigDecimal total = afterCoupon.subtract(byPoints);
        String method = str(body, "paymentMethod");
        List<Map<String, Object>> planOut = new ArrayList<>();
        for (Map<String, Object> p : chosen) planOut.add(plan(p, me));
        return obj("whenUseBelvaliaPoint", obj("points", text(points), "discountAmountByBelvaliaPointInMoneyPoint", text(points)),
                "subTotalInMoneyPoint", text(subtotal), "totalAmountInMoneyPoint", text(total),
                "discountAmountByBelvaliaPointInMoneyPoint", text(byPoints), "discountAmountByCouponInMoneyPoint", text(byCoupon),
                "points", text(byPoints), "paymentMethod", total.signum() <= 0 ? "BELVALIA_CODEREDEEM" : method,
                "purchasePlans", planOut, "coupon", couponOut);
    }

    private Object bill(Req req) {
        synchronized (s) {
            return compute(me(req), req.body());
        }
    }

    /**
     * Places the order. Nothing to pay: paid at once (BELVALIA_CODEREDEEM). Money points: paid from
     * the balance, 400 when it falls short. Any other method stays PENDING until its payment page
     * reports back (StubState.completePayment).
     */
    private Object checkout(Req req) {
        synchronized (s) {
            User me = me(req);
            Map<String, Object> body = req.body();
            Map<String, Object> bill = compute(me, body);
            BigDecimal total = dec(bill.get("totalAmountInMoneyPoint"));
            String method = str(body, "paymentMethod");
            for (Map<String, Object> p : list(bill.get("purchasePlans"))) {
                boolean physical = map(map(p.get("course")).get("campaign")).get("types") != null;
                Map<String, Object> to = map(body.get("sentTo"));
                List<?> sentIds = (List<?>) body.get("sentToPurchasePlanIds");
                if (physical && (sentIds == null || !sentIds.contains(p.get("_id")) || List.of("receiverName", "phoneNumber", "postCode", "address")
                        .stream().anyMatch(k -> str(to, k) == null || str(to, k).isBlank()))) {
                    throw fail(400, "A recipient (name, phone, post code, address) is needed for the gift");
                }
            }
            String status;
            if (total.signum() <= 0) {
                if (!"BELVALIA_CODEREDEEM".equals(method)) throw fail(400, "Nothing to pay: use BELVALIA_CODEREDEEM");
                status = "PAID";
            } else if ("BELVALIA_MONEYPOINT".equals(method)) {
                BigDecimal money = dec(me.extra.getOrDefault("moneyPoints", "0")), bonus = dec(me.extra.getOrDefault("bonusPoints", "0"));
                if (money.add(bonus).compareTo(total) < 0) throw fail(400, "Not enough money points");
                BigDecimal fromBonus = bonus.min(total);
                me.extra.put("bonusPoints", bonus.subtract(fromBonus).toPlainString());
                me.extra.put("moneyPoints", money.subtract(total.subtract(fromBonus)).toPlainString());
                status = "PAID";
            } else if ("BELVALIA_CODEREDEEM".equals(method)) {
                throw fail(400, "There is something to pay");
            } else {
                status = "PENDING";
            }
            BigDecimal points = dec(bill.get("points"));
            me.extra.put("totalPoints", dec(me.extra.getOrDefault("totalPoints", 0L)).subtract(points).longValue());
            Map<String, Object> coupon = map(bill.get("coupon"));
            if (coupon.get("_id") != null) s.usedCoupons.add(str(coupon, "_id"));
            List<String> courses = new ArrayList<>();
            for (Map<String, Object> p : list(bill.get("purchasePlans"))) courses.add(str(map(p.get("course")), "_id"));
            String id = s.addOrder(me.username, status, courses, BigDecimal.ZERO);
            return obj("orderId", id);
        }
    }

    private Object orderStatus(Req req) {
        synchronized (s) {
            User me = me(req);
            Map<String, Object> o = s.orders.get(req.param("orderId"));
            if (o == null || !me.username.equals(o.get("owner"))) throw new HttpError(404, StubServer.error(404, "NotFound", "No such order", null));
            return s.readOrderStatus(o);
        }
    }

    /** A token counts only where a test registered it as bought with Play (StubState.registerPlayPurchase). */
    private Object validate(Req req) {
        synchronized (s) {
            User me = me(req);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : list(req.body().get("tokens"))) {
                String token = str(t, "token");
                String product = s.playTokens.get(token);
                Map<String, Object> plan = moneyPointPlans.stream().filter(p -> p.get("productId").equals(product)).findFirst().orElse(null);
                if (product == null || plan == null || (t.get("productId") != null && !product.equals(t.get("productId")))) {
                    out.add(obj("token", token, "status", "FAILED"));
                    continue;
                }
                String orderId = s.playOrders.get(token);
                if (orderId == null) {
                    orderId = s.addOrder(me.username, "PAID", List.of(), dec(plan.get("moneyPoints")));
                    s.playOrders.put(token, orderId);
                }
                out.add(obj("token", token, "status", "SUCCEED", "orderId", orderId));
            }
            return obj("result", out);
        }
    }

    private static Object load() {
        try (InputStream in = ComRoutes.class.getResourceAsStream("/stubs/seed-com.json")) {
            if (in == null) throw new IllegalStateException("stubs/seed-com.json missing from the classpath");
            return Router.JSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
