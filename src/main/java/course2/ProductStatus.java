/*
 * Declares six shared ProductStatus instances, each storing in StatusBase a name that matches its
 * own identifier, such as PUBLISHED. The public constructor also allows further instances with any
 * name.
 */
package course2;

public final class ProductStatus extends StatusBase {

    public static final ProductStatus DRAFT = new ProductStatus("DRAFT");
    public static final ProductStatus FAILED = new ProductStatus("FAILED");
    public static final ProductStatus INCUBATING = new ProductStatus("INCUBATING");
    public static final ProductStatus OUT_OF_STOCK = new ProductStatus("OUT_OF_STOCK");
    public static final ProductStatus PUBLISHED = new ProductStatus("PUBLISHED");
    public static final ProductStatus SUCCESS = new ProductStatus("SUCCESS");

    public ProductStatus(String name) {
        super(name);
    }

}
