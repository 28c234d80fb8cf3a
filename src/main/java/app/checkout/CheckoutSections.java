/*
 * Builds two checkout composables that follow the same Compose restart protocol. Each opens a
 * restart group and folds every parameter's change state into a dirty word. It skips to the group
 * end when nothing changed and the composer allows skipping, and otherwise builds the content.
 * Finally it registers a lambda built from the same arguments and the caller's flag words.
 * CheckoutForm also fills in defaults for parameters flagged in flags, keeping default callbacks
 * in keyed replace groups so each stays the same object across recompositions.
 */
package app.checkout;

import U.D2_2;
import announcement.ActionContent;
import announcement.DelegatingAction;
import announcement.PurchaseSelectorFunction;
import announcement.StateFactory;
import app.composables.DialogLambda;
import theme.BulletSpanKt;
import com.belvalia.belvalia.data.apiresponses.purchase.SentToRequest;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class CheckoutSections {

    public static final void CheckoutDialog(Function0 onConfirm, Function0 onDismiss, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(706837577);
        int i;
        // Parameter slots sit three bits apart: onConfirm under mask 6, onDismiss under mask 48,
        // with bit 0 outside both. Only a slot the caller left at zero is filled in, with 2 or 16
        // when the instance is unchanged and 4 or 32 when it changed.
        if ((changed & 6) == 0) {
            i = (composerImpl.changedInstance(onConfirm) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        if ((changed & 48) == 0) {
            i |= composerImpl.changedInstance(onDismiss) ? 32 : 16;
        }
        // 19 covers bit 0 and the low bit of each slot. With both unchanged, i = 2 | 16 = 18 and
        // 18 & 19 = 18, so the body is skipped if the composer is skipping. If onDismiss changed,
        // i = 2 | 32 = 34 and 34 & 19 = 2, so the body runs.
        if ((i & 19) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            long themeColor = BulletSpanKt.getColorFromTheme(composerImpl, 2131099692);

            composerImpl.startReplaceGroup(958845366);
            // True only when onDismiss's slot holds exactly 32; the unchanged 16 or a
            // caller-supplied 48 keeps the stored wrapper.
            boolean changedDismiss = (i & 112) == 32;
            Object rememberedValue = composerImpl.rememberedValue();
            // The slot keeps its stored wrapper unless onDismiss changed or the slot compares
            // equal to androidx.compose.runtime.Composer.Companion.getEmpty(). This keeps the dismiss callback the same object from one
            // recomposition to the next.
            if (changedDismiss || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                rememberedValue = new DelegatingAction(onDismiss, 2);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Function0 dismissAction = (Function0) rememberedValue;

            // Paired with composerImpl.startReplaceGroup(958845366) above. Keep both calls around the
            // remembered-slot access.
            composerImpl.endReplaceGroup();

            // Positional arguments: the remembered dismiss wrapper, a content lambda over both
            // callbacks, then one over onDismiss alone, the shared textButton and titleButton
            // lambdas, and the theme color. The two trailing ints are passed as given.
            a.a_2.b(
                    dismissAction,
                    androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(552570001, true, new CheckoutSectionLambda(onDismiss, onConfirm, 0), composerImpl, 54),
                    null,
                    androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(979124499, true, new ActionContent(onDismiss, 6), composerImpl, 54),
                    ButtonLambdas.textButton,
                    ButtonLambdas.titleButton,
                    null,
                    themeColor,
                    0L,
                    null,
                    composerImpl,
                    224304,
                    836
            );
        }

        // Reached on both the skipped and the running path. The DialogLambda is built from the
        // caller's changed, not from the computed i.
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DialogLambda(onConfirm, onDismiss, changed, 1));
        }
    }


    /**
     * Bits 0 to 10 of flags mark which of the eleven parameters take their default. The first ten
     * parameters fill the ten slots of changed, so showFooter moves to changed1.
     */
    public static final void CheckoutForm(
            Function0 onSubmit,
            boolean isLoggedIn,
            boolean showHeader,
            SentToRequest request,
            Function1 onPlanSelected,
            Function1 onClose,
            Function0 onBack,
            Function0 onRetry,
            boolean isSubscribed,
            boolean isPremium,
            boolean showFooter,
            Composer composer,
            int changed,
            int changed1,
            int flags
    ) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-483146855);

        // A defaulted parameter gets its whole slot forced on (6, 48, 384, and so on) and is never
        // compared. Otherwise a zero slot gets the high value when changed and the low value when
        // not. Example: flags = 8 skips comparing request and ORs in 3072.
        int paramChanged0 = changed;
        if ((flags & 1) != 0) {
            paramChanged0 |= 6;
        } else if ((changed & 6) == 0) {
            paramChanged0 |= composerImpl.changedInstance(onSubmit) ? 4 : 2;
        }

        if ((flags & 2) != 0) {
            paramChanged0 |= 48;
        } else if ((changed & 48) == 0) {
            paramChanged0 |= composerImpl.changed(isLoggedIn) ? 32 : 16;
        }

        if ((flags & 4) != 0) {
            paramChanged0 |= 384;
        } else if ((changed & 384) == 0) {
            paramChanged0 |= composerImpl.changed(showHeader) ? 256 : 128;
        }

        if ((flags & 8) != 0) {
            paramChanged0 |= 3072;
        } else if ((changed & 3072) == 0) {
            paramChanged0 |= composerImpl.changed(request) ? 2048 : 1024;
        }

        if ((flags & 16) != 0) {
            paramChanged0 |= 24576;
        } else if ((changed & 24576) == 0) {
            paramChanged0 |= composerImpl.changedInstance(onPlanSelected) ? 16384 : 8192;
        }

        if ((flags & 32) != 0) {
            paramChanged0 |= 196608;
        } else if ((changed & 196608) == 0) {
            paramChanged0 |= composerImpl.changedInstance(onClose) ? 131072 : 65536;
        }

        if ((flags & 64) != 0) {
            paramChanged0 |= 1572864;
        } else if ((changed & 1572864) == 0) {
            paramChanged0 |= composerImpl.changedInstance(onBack) ? 1048576 : 524288;
        }

        if ((flags & 128) != 0) {
            paramChanged0 |= 12582912;
        } else if ((changed & 12582912) == 0) {
            paramChanged0 |= composerImpl.changedInstance(onRetry) ? 8388608 : 4194304;
        }

        if ((flags & 256) != 0) {
            paramChanged0 |= 100663296;
        } else if ((changed & 100663296) == 0) {
            paramChanged0 |= composerImpl.changed(isSubscribed) ? 67108864 : 33554432;
        }

        if ((flags & 512) != 0) {
            paramChanged0 |= 805306368;
        } else if ((changed & 805306368) == 0) {
            paramChanged0 |= composerImpl.changed(isPremium) ? 536870912 : 268435456;
        }

        // showFooter is the first slot of the second word, again under mask 6, with default bit
        // 1024 in flags.
        int paramChanged1 = changed1;
        if ((flags & 1024) != 0) {
            paramChanged1 |= 6;
        } else if ((changed1 & 6) == 0) {
            paramChanged1 |= composerImpl.changed(showFooter) ? 4 : 2;
        }

        Function0 submitAction = onSubmit;
        boolean loggedIn = isLoggedIn;
        boolean headerVisible = showHeader;
        SentToRequest paymentRequest = request;
        Function1 planAction = onPlanSelected;
        Function1 closeAction = onClose;
        Function0 backAction = onBack;
        Function0 retryAction = onRetry;
        boolean subscribed = isSubscribed;
        boolean premium = isPremium;
        boolean footerVisible = showFooter;

        // 306783378 sets the low bit of each of the ten slots (2, 16, 128, up to 268435456), and
        // 306783379 adds bit 0. Skipping therefore needs every slot unchanged or defaulted, bit 0
        // clear in both words, showFooter's low bit set, and a composer that allows skipping.
        if ((306783379 & paramChanged0) != 306783378 || (paramChanged1 & 3) != 2 || !composerImpl.getSkipping()) {

            // Each default callback sits in its own keyed replace group and is created only while
            // its slot is still empty, so the same object is handed on every pass. Keys must stay
            // distinct, and every start must meet its end.
            if ((flags & 1) != 0) {
                composerImpl.startReplaceGroup(1588722556);
                Object rememberedValue = composerImpl.rememberedValue();
                if (rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    rememberedValue = new StateFactory(0);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                submitAction = (Function0) rememberedValue;
                composerImpl.endReplaceGroup();
            }

            // Boolean defaults need no slot: loggedIn, headerVisible and footerVisible default to
            // true, and subscribed and premium to false.
            if ((flags & 2) != 0) loggedIn = true;

            if ((flags & 4) != 0) headerVisible = true;

            if ((flags & 8) != 0) {
                paymentRequest = SentToRequest.Companion.getBLANK_VALUE();
            }

            // onPlanSelected and onClose default to PurchaseSelectorFunction kinds 22 and 23.
            // onSubmit, onBack and onRetry each get their own StateFactory(0) in a separate slot.
            if ((flags & 16) != 0) {
                composerImpl.startReplaceGroup(1588728604);
                Object rememberedValue = composerImpl.rememberedValue();
                if (rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    rememberedValue = new PurchaseSelectorFunction(22);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                planAction = (Function1) rememberedValue;
                composerImpl.endReplaceGroup();
            }

            if ((flags & 32) != 0) {
                composerImpl.startReplaceGroup(1588730396);
                Object rememberedValue = composerImpl.rememberedValue();
                if (rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    rememberedValue = new PurchaseSelectorFunction(23);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                closeAction = (Function1) rememberedValue;
                composerImpl.endReplaceGroup();
            }

            if ((flags & 64) != 0) {
                composerImpl.startReplaceGroup(1588731516);
                Object rememberedValue = composerImpl.rememberedValue();
                if (rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    rememberedValue = new StateFactory(0);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                backAction = (Function0) rememberedValue;
                composerImpl.endReplaceGroup();
            }

            if ((flags & 128) != 0) {
                composerImpl.startReplaceGroup(1588732732);
                Object rememberedValue = composerImpl.rememberedValue();
                if (rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    rememberedValue = new StateFactory(0);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                retryAction = (Function0) rememberedValue;
                composerImpl.endReplaceGroup();
            }

            if ((flags & 256) != 0) subscribed = false;

            if ((flags & 512) != 0) premium = false;

            if ((flags & 1024) != 0) footerVisible = true;

            long backgroundColor = BulletSpanKt.getColorFromTheme(composerImpl, 2131099688);

            // Only the third argument and the last lambda carry this form's values. submitAction
            // goes through ActionContent kind 8. PurchaseScaffoldContent receives header,
            // subscribed, back, retry, loggedIn, request, plan, footer, close and premium in that
            // order.
            D2_2.a(
                    null,
                    null,
                    androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1940099380, true, new ActionContent(submitAction, 8), composerImpl, 54),
                    null,
                    null,
                    null,
                    0,
                    false,
                    null,
                    false,
                    null,
                    0f,
                    0L,
                    0L,
                    0L,
                    backgroundColor,
                    0L,
                    androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1358435045, true, new PurchaseScaffoldContent(headerVisible, subscribed, backAction, retryAction, loggedIn, paymentRequest, planAction, footerVisible, closeAction, premium), composerImpl, 54),
                    composerImpl,
                    0x180,
                    0xC00000,
                    0x17FFB
            );
        } else {
            composerImpl.skipToGroupEnd();
        }

        // The restart lambda gets the resolved locals but the caller's changed, changed1 and
        // flags. After a pass that ran the body, it therefore holds the default objects while
        // flags still marks them as defaulted.
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CheckoutContentLambda(submitAction, loggedIn, headerVisible, paymentRequest, planAction, closeAction, backAction, retryAction, subscribed, premium, footerVisible, changed, changed1, flags));
        }
    }

}
