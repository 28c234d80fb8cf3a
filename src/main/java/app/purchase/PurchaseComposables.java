/*
 * Builds nine shared ComposableLambdaImpl wrappers once, at class initialization. Each pairs a
 * fixed int key and the flag false with one PurchaseMessageContent or PurchaseButtonContent
 * instance. The field names do not match what the fields hold: for example, purchaseButtonContent
 * wraps a message, not a button. PurchaseDialogContent reads purchaseLoadingContent and
 * purchaseHeaderContent as the content it passes to UiHelpers.DefaultContentWithTheme.
 */
package app.purchase;

public abstract class PurchaseComposables {
    /**
     * Wraps PurchaseMessageContent.STEP_ONE, the only message drawn from an inline literal rather
     * than a string resource.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl purchaseButtonContent;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl purchaseHeaderContent;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl purchaseFooterContent;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl purchaseErrorContent;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl purchaseDialogContent;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl purchaseLoadingContent;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl purchaseBannerContent;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl purchaseTitleContent;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl purchaseDetailContent;

    static {
        // Message and button instances are mixed across the fields. STEP_ONE to STEP_FIVE fill the
        // button, error, dialog, title and detail fields. firstButton to fourthButton fill the
        // header, footer, loading and banner fields.
        PurchaseMessageContent purchaseMessageContent = PurchaseMessageContent.STEP_ONE;
        // Keys are passed to androidx.compose.runtime.internal.ComposableLambdaImpl unchanged, so editing one changes what that wrapper is built
        // with.
        purchaseButtonContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(955203073, false, purchaseMessageContent);
        PurchaseButtonContent purchaseButtonContent2 = PurchaseButtonContent.firstButton;
        // PurchaseDialogContent shows this wrapper for any case index other than 0.
        purchaseHeaderContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1706913015, false, purchaseButtonContent2);
        PurchaseButtonContent purchaseButtonContent3 = PurchaseButtonContent.secondButton;
        purchaseFooterContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1296302649, false, purchaseButtonContent3);
        PurchaseMessageContent purchaseMessageContent2 = PurchaseMessageContent.STEP_TWO;
        purchaseErrorContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(1960220355, false, purchaseMessageContent2);
        PurchaseMessageContent purchaseMessageContent3 = PurchaseMessageContent.STEP_THREE;
        purchaseDialogContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(18041890, false, purchaseMessageContent3);
        PurchaseButtonContent purchaseButtonContent4 = PurchaseButtonContent.thirdButton;
        // PurchaseDialogContent shows this wrapper when its case index is 0.
        purchaseLoadingContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(134818268, false, purchaseButtonContent4);
        PurchaseButtonContent purchaseButtonContent5 = PurchaseButtonContent.fourthButton;
        purchaseBannerContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1188360678, false, purchaseButtonContent5);
        PurchaseMessageContent purchaseMessageContent4 = PurchaseMessageContent.STEP_FOUR;
        purchaseTitleContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-980026858, false, purchaseMessageContent4);
        PurchaseMessageContent purchaseMessageContent5 = PurchaseMessageContent.STEP_FIVE;
        purchaseDetailContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1641616331, false, purchaseMessageContent5);
    }
}
