package announcement;

/**
 * Each wrapper pairs a shared INSTANCE with a fixed key and false.
 */
public abstract class ContentLambdas {
    public static final m0.a_2 iconContent = new m0.a_2(IconContent.INSTANCE, -2073367078, false);
    public static final m0.a_2 extraContent = new m0.a_2(ItemPlaceholder.INSTANCE, 1095564492, false);
}
