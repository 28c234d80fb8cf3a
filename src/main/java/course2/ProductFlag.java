/*
 * Declares six shared ProductFlag instances, each fixing at construction the enabled value it
 * inherits from FlagBase: C, D and E are enabled, while B, F and G are not.
 */
package course2;

public final class ProductFlag extends FlagBase {
    public static final ProductFlag OPTION_B = new ProductFlag(false);
    public static final ProductFlag OPTION_C = new ProductFlag(true);
    public static final ProductFlag OPTION_D = new ProductFlag(true);
    public static final ProductFlag OPTION_E = new ProductFlag(true);
    public static final ProductFlag OPTION_F = new ProductFlag(false);
    public static final ProductFlag OPTION_G = new ProductFlag(false);

    public ProductFlag(boolean enabled) {
        super(enabled);
    }
}
