/*
 * Declares six shared OrderStatus2 instances naming item kinds, from ARTICLE to COURSE; they carry
 * no fields and are told apart only by identity.
 */
package course2;

public final class OrderStatus2 extends Category {

    public static final OrderStatus2 ARTICLE = new OrderStatus2();
    public static final OrderStatus2 LIVE_EVENT = new OrderStatus2();
    public static final OrderStatus2 ACTIVITY = new OrderStatus2();
    public static final OrderStatus2 SERVICE = new OrderStatus2();
    public static final OrderStatus2 KNOWLEDGE_COLLECTION = new OrderStatus2();
    public static final OrderStatus2 COURSE = new OrderStatus2();
}
