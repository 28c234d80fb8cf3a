package course2;

/**
 * Six constants that add no fields. They are told apart only as separate objects.
 */
public final class OrderStatus2 extends Category {

    public static final OrderStatus2 OPTION_A = new OrderStatus2();
    public static final OrderStatus2 OPTION_B = new OrderStatus2();
    public static final OrderStatus2 OPTION_C = new OrderStatus2();
    public static final OrderStatus2 OPTION_D = new OrderStatus2();
    public static final OrderStatus2 OPTION_E = new OrderStatus2();
    public static final OrderStatus2 OPTION_F = new OrderStatus2();
}
