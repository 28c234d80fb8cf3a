package app.purchase;

/**
 * Wrappers built once at class load. Each pairs one content function with a fixed integer key and
 * false.
 */
public abstract class PurchaseComposables {
    public static final m0.a_2 purchaseButtonContent;

    public static final m0.a_2 purchaseHeaderContent;

    public static final m0.a_2 purchaseFooterContent;

    public static final m0.a_2 purchaseErrorContent;

    public static final m0.a_2 purchaseDialogContent;

    public static final m0.a_2 purchaseLoadingContent;

    public static final m0.a_2 purchaseBannerContent;

    public static final m0.a_2 purchaseTitleContent;

    public static final m0.a_2 purchaseDetailContent;

    static {
        // The field names do not match their content. purchaseButtonContent wraps message
        // STEP_ONE, and purchaseLoadingContent wraps thirdButton, so go by the right-hand side.
        PurchaseMessageContent purchaseMessageContent = PurchaseMessageContent.STEP_ONE;
        // Keys are passed to m0.a_2 unchanged, so editing one changes what that wrapper is built
        // with.
        purchaseButtonContent = new m0.a_2(purchaseMessageContent, 955203073, false);
        PurchaseButtonContent purchaseButtonContent2 = PurchaseButtonContent.firstButton;
        purchaseHeaderContent = new m0.a_2(purchaseButtonContent2, -1706913015, false);
        PurchaseButtonContent purchaseButtonContent3 = PurchaseButtonContent.secondButton;
        purchaseFooterContent = new m0.a_2(purchaseButtonContent3, -1296302649, false);
        PurchaseMessageContent purchaseMessageContent2 = PurchaseMessageContent.STEP_TWO;
        purchaseErrorContent = new m0.a_2(purchaseMessageContent2, 1960220355, false);
        PurchaseMessageContent purchaseMessageContent3 = PurchaseMessageContent.STEP_THREE;
        purchaseDialogContent = new m0.a_2(purchaseMessageContent3, 18041890, false);
        PurchaseButtonContent purchaseButtonContent4 = PurchaseButtonContent.thirdButton;
        purchaseLoadingContent = new m0.a_2(purchaseButtonContent4, 134818268, false);
        PurchaseButtonContent purchaseButtonContent5 = PurchaseButtonContent.fourthButton;
        purchaseBannerContent = new m0.a_2(purchaseButtonContent5, -1188360678, false);
        PurchaseMessageContent purchaseMessageContent4 = PurchaseMessageContent.STEP_FOUR;
        purchaseTitleContent = new m0.a_2(purchaseMessageContent4, -980026858, false);
        PurchaseMessageContent purchaseMessageContent5 = PurchaseMessageContent.STEP_FIVE;
        purchaseDetailContent = new m0.a_2(purchaseMessageContent5, -1641616331, false);
    }
}
