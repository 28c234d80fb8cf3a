/*
 * Compose content for the purchase fragment, with three branches chosen by the case index. Case 0
 * remembers a DispatchTask built from the fragment and passes it to CommentItemRenderer.render.
 * Case 1 draws fragment.showPurchaseContent. Any other index wraps a case-1 instance in a
 * remembered composable lambda and draws it inside CommonUtils.DrawThemedBox. Every branch skips
 * when the low two flag bits equal 2 and the composer is skipping.
 */
package app.purchase;

import android.support.v4.media.CommonUtils;
import app.comment.CommentItemRenderer;
import com.belvalia.belvalia.ui.purchase.PurchaseFragment;
import app.navigation.DispatchTask;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PurchaseScreenContent implements Function2 {
    /**
     * Indices 0 and 1 select their own branch; every other value, such as 2, takes the
     * DrawThemedBox path.
     */
    public final int caseIndex;

    public final PurchaseFragment fragment;

    public PurchaseScreenContent(PurchaseFragment purchaseFragment, int delegateType) {
        this.caseIndex = delegateType;
        this.fragment = purchaseFragment;
    }

    @Override
    public final Object invoke(Object $composer, Object it) {
        switch (this.caseIndex) {
            case 0: {
                Composer $composer2 = (Composer) $composer;
                ComposerImpl skipComposer;
                if ((((Number) it).intValue() & 3) == 2 && (skipComposer = (ComposerImpl) $composer2).getSkipping()) {
                    skipComposer.skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) $composer2;
                    composerImpl.startReplaceGroup(538032944);
                    PurchaseFragment purchaseFragment = this.fragment;
                    boolean changed = composerImpl.changed(purchaseFragment);
                    Object rememberedValue = composerImpl.rememberedValue();
                    // Only the fragment is compared, so a new DispatchTask is built when the
                    // fragment changes or nothing is stored yet. Otherwise the stored task is
                    // reused.
                    if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue = new DispatchTask(1, purchaseFragment);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    composerImpl.endReplaceGroup();
                    // Renders with flags 0. The action passed in is the remembered DispatchTask,
                    // so it stays the same instance across recompositions until the fragment
                    // changes.
                    CommentItemRenderer.render(function0, composerImpl, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer $composer3 = (Composer) $composer;
                ComposerImpl skipComposer;
                if ((((Number) it).intValue() & 3) == 2 && (skipComposer = (ComposerImpl) $composer3).getSkipping()) {
                    skipComposer.skipToGroupEnd();
                } else {
                    // Passes 0 as the flags rather than forwarding the incoming ones.
                    this.fragment.showPurchaseContent($composer3, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer4 = (Composer) $composer;
                ComposerImpl skipComposer;
                if ((((Number) it).intValue() & 3) == 2 && (skipComposer = (ComposerImpl) $composer4).getSkipping()) {
                    skipComposer.skipToGroupEnd();
                } else {
                    // A fresh case-1 instance is built on each pass and handed to rememberComposableLambda with
                    // key 26353489. This nests showPurchaseContent inside DrawThemedBox.
                    CommonUtils.DrawThemedBox(false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(26353489, true, new PurchaseScreenContent(this.fragment, 1), $composer4, 54), $composer4, 48);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
