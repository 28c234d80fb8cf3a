package app.purchase;

import app.product.ProductType;

/**
 * Array length follows ProductType.values(); any slot not written below stays 0.
 */
public abstract class ProductTypeOrdinalMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[ProductType.values().length];
        try {
            // Both blocks read ProductType.BOOK and fill fixed slots 0 and 1 with 1 and 2. A
            // missing constant raises NoSuchFieldError, which leaves that slot at 0.
            e1.s_2 type = ProductType.BOOK;
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
            // constant absent at runtime; mapping left as 0
        }
        try {
            e1.s_2 type = ProductType.BOOK;
            iArr[1] = 2;
        } catch (NoSuchFieldError e) {
            // constant absent at runtime; mapping left as 0
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
