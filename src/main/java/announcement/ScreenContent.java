/*
 * Renders one of many composable bodies, chosen by variant. Top-bar variants (1, 3, 5, 8, 11, 14,
 * 18, 20) call AppTopBar and hand it a remembered lambda wrapping a new ScreenContent with the
 * same callback and a variant one lower, so control flows from the outer bar into an inner icon or
 * action variant of this same class. Other variants pass the callback straight to a content call,
 * or first wrap it in a DelegatingAction, InvokeDelegate or PurchaseActionLambda that is
 * remembered until the callback changes. Every body begins with the same change-flag test and
 * otherwise skips to the end of its group.
 */
package announcement;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.checkout.CheckoutLambdas;
import app.checkout.CouponLambdas;
import app.checkout.ButtonLambdas;

import app.classroom.ComposeLambdaHolder;

import R0.Q0_2;
import R0.o0_2;

import U.S_2;
import U.h4_2;
import U.j4_2;
import U.k4_2;
import U.l0_2;
import U.p0_2;
import U.r1_2;

import androidx.compose.runtime.ProvidableCompositionLocal;

import app.ui.compose.ButtonContents;
import app.zentenia.ComposeLambdaConstants;
import app.explore.ComposableSingletons;
import app.compose.IconLambdas;
import app.compose.LabelLambdas;
import app.signin.SignInIcons;
import app.toolbar.ToolbarIcons;
import app.purchase.PurchaseComposables;
import app.purchase.InvokeDelegate;
import app.purchase.PurchaseActionLambda;
import app.comment.ComposableLambdaPair;
import app.compose2.ReviewTransitions;
import app.accountsettings.AccountSettingsLambdas;
import app.ui3.UiHelpers;
import app.common.CommentItemRenderer;
import theme.TextStyleFactory;
import theme.BulletSpanKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import Z0.TextStyle;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ScreenContent implements Function2 {
    // Selects which composable body invoke renders.
    public final int variant;
    /**
     * The action the rendered control triggers; top-bar variants forward it unchanged to their
     * nested ScreenContent, and the remember blocks use its identity to decide when to rebuild
     * their wrapper.
     */
    public final Function0 callback;

    /**
     * Callers pass the callback first and the variant second, the reverse of the field order.
     */
    public ScreenContent(Function0 function0, int variant) {
        this.variant = variant;
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is the Composer and obj2 the boxed Compose change flags; any variant outside 0 to
        // 27, including negatives, falls to the default branch.
        switch (this.variant) {
            case 0:
                // Both paths cast the composer to ComposerImpl, so another Composer implementation
                // throws ClassCastException.
                Composer composer = (Composer) obj;
                // intValue throws NullPointerException if obj2 is null and ClassCastException if
                // it is not a Number.
                int intValue = ((Number) obj2).intValue();
                // Worked case: flags 2 or 6 give (flags & 3) == 2, so if the composer is skipping
                // the body is bypassed by skipToGroupEnd and the previous output stays; flags 0, 1
                // or 3, or a composer that is not skipping, run the body. Every variant repeats
                // this test.
                if ((intValue & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // The replace group with a fixed key brackets the remembered wrapper;
                    // endReplaceGroup must run before r1_2.a so the composer's group nesting stays
                    // balanced.
                    composerImpl.startReplaceGroup(1978924442);
                    Function0 function0 = this.callback;
                    // changedInstance compares the callback by identity with the one recorded last
                    // composition and records the new one, so a freshly created lambda each
                    // recomposition counts as changed.
                    boolean changed = composerImpl.changedInstance(function0);
                    // rememberedValue returns what the last composition stored at this position,
                    // or the Empty marker on the first pass.
                    Object remembered = composerImpl.rememberedValue();
                    // A new DelegatingAction is built and handed to b0 only when f reports the
                    // callback as changed or G returns the androidx.compose.runtime.Composer.Companion.getEmpty() marker. Otherwise the object
                    // from G is reused as is. The 0 passed to DelegatingAction is a fixed
                    // constant, unrelated to this.variant.
                    if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Rebuilding only on change hands the same wrapper object to the call
                        // below across recompositions while the callback stays the same.
                        remembered = new DelegatingAction(function0, 0);
                        // updateRememberedValue writes the new wrapper into that same position so
                        // the next composition reads it back.
                        composerImpl.updateRememberedValue(remembered);
                    }
                    composerImpl.endReplaceGroup();
                    // Here the remembered wrapper, not the raw callback, is what gets passed,
                    // together with this package's ContentLambdas.iconContent.
                    r1_2.a((Function0) remembered, null, false, null, ContentLambdas.iconContent, composerImpl, 24576, 14);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                // Every branch returns Unit whether it rendered or skipped.
                return Unit.INSTANCE;
            // Top bar titled by a string resource whose action slot is variant 0 of this class on
            // the same callback; rememberComposableLambda keeps one lambda object under its key
            // and swaps in the new ScreenContent on each recomposition.
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    // 384 is 3 << 7 and 122 is binary 1111010. Each top-bar case gives rememberComposableLambda a
                    // key of its own together with the inner ScreenContent.
                    CommentItemRenderer.AppTopBar(androidx.compose.ui.res.StringResources_androidKt.stringResource(2132017210, composer2, 0), null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1651953398, true, new ScreenContent(this.callback, 0), composer2, 54), null, 0L, 0.0f, 0L, composer2, 384, 122);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Passes the callback straight through with CheckoutLambdas.iconContent; no remember
            // step, so whatever callback this instance holds is used each time.
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) != 2 || !((ComposerImpl) composer3).getSkipping()) {
                    // As in every r1_2.a call in this switch, the trailing arguments are 24576 and
                    // 14, and the second through fourth are null, false, null.
                    r1_2.a(this.callback, null, false, null, CheckoutLambdas.iconContent, composer3, 24576, 14);
                } else {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Nests variant 2. Each top-bar variant n nests n minus 1, for example 3 to 2, 8 to 7,
            // 20 to 19, so renumbering one case means updating the top bar that points at it.
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                if ((intValue4 & 3) != 2 || !((ComposerImpl) composer4).getSkipping()) {
                    CommentItemRenderer.AppTopBar(androidx.compose.ui.res.StringResources_androidKt.stringResource(2132017248, composer4, 0), null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1209660075, true, new ScreenContent(this.callback, 2), composer4, 54), null, 0L, 0.0f, 0L, composer4, 384, 122);
                } else {
                    ((ComposerImpl) composer4).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Icon variant nested by variant 5, drawn with CouponLambdas.iconContent and the raw
            // callback.
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Number) obj2).intValue();
                if ((intValue5 & 3) != 2 || !((ComposerImpl) composer5).getSkipping()) {
                    r1_2.a(this.callback, null, false, null, CouponLambdas.iconContent, composer5, 24576, 14);
                } else {
                    ((ComposerImpl) composer5).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Top-bar variant nesting variant 4 under its own rememberComposableLambda key and
            // title resource.
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Number) obj2).intValue();
                if ((intValue6 & 3) != 2 || !((ComposerImpl) composer6).getSkipping()) {
                    CommentItemRenderer.AppTopBar(androidx.compose.ui.res.StringResources_androidKt.stringResource(2132017500, composer6, 0), null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-2028140521, true, new ScreenContent(this.callback, 4), composer6, 54), null, 0L, 0.0f, 0L, composer6, 384, 122);
                } else {
                    ((ComposerImpl) composer6).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Wraps the callback in a remembered DelegatingAction and passes it with
            // ButtonLambdas.buttonContent to DefaultContentWithTheme. The second DelegatingAction
            // argument is a fixed constant per site across this switch (0, 3, 6, 19, 27), not
            // this.variant.
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Number) obj2).intValue();
                if ((intValue7 & 3) != 2 || !((ComposerImpl) composer7).getSkipping()) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer7;
                    composerImpl2.startReplaceGroup(1487039965);
                    Function0 function02 = this.callback;
                    boolean changed2 = composerImpl2.changedInstance(function02);
                    Object remembered2 = composerImpl2.rememberedValue();
                    // Rebuilt only when the callback instance differs from last time or the slot
                    // is still empty on first composition.
                    if (changed2 || remembered2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered2 = new DelegatingAction(function02, 3);
                        composerImpl2.updateRememberedValue(remembered2);
                    }
                    composerImpl2.endReplaceGroup();
                    // The trailing flag arguments are the same on every DefaultContentWithTheme
                    // call in this switch.
                    UiHelpers.DefaultContentWithTheme((Function0) remembered2, null, false, null, null, null, null, ButtonLambdas.buttonContent, composerImpl2, 805306368, 510);
                } else {
                    ((ComposerImpl) composer7).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Icon variant nested by variant 8, using ButtonLambdas.iconContent; variant 6 uses
            // the same holder's buttonContent instead.
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Number) obj2).intValue();
                if ((intValue8 & 3) != 2 || !((ComposerImpl) composer8).getSkipping()) {
                    r1_2.a(this.callback, null, false, null, ButtonLambdas.iconContent, composer8, 24576, 14);
                } else {
                    ((ComposerImpl) composer8).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Top bar nesting variant 7; its title comes from stringResource, read on each
            // composition, so a configuration change shows the new text.
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Number) obj2).intValue();
                if ((intValue9 & 3) != 2 || !((ComposerImpl) composer9).getSkipping()) {
                    CommentItemRenderer.AppTopBar(androidx.compose.ui.res.StringResources_androidKt.stringResource(2132018488, composer9, 0), null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1665269032, true, new ScreenContent(this.callback, 7), composer9, 54), null, 0L, 0.0f, 0L, composer9, 384, 122);
                } else {
                    ((ComposerImpl) composer9).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same remembered-wrapper pattern as variant 6, with DelegatingAction constant 6 and
            // ButtonContents.buttonContent, a different holder from ButtonLambdas.
            case 9:
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Number) obj2).intValue();
                if ((intValue10 & 3) != 2 || !((ComposerImpl) composer10).getSkipping()) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer10;
                    composerImpl3.startReplaceGroup(839191493);
                    Function0 function03 = this.callback;
                    boolean changed3 = composerImpl3.changedInstance(function03);
                    Object remembered3 = composerImpl3.rememberedValue();
                    if (changed3 || remembered3 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered3 = new DelegatingAction(function03, 6);
                        composerImpl3.updateRememberedValue(remembered3);
                    }
                    composerImpl3.endReplaceGroup();
                    UiHelpers.DefaultContentWithTheme((Function0) remembered3, null, false, null, null, null, null, ButtonContents.buttonContent, composerImpl3, 805306368, 510);
                } else {
                    ((ComposerImpl) composer10).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Icon variant nested by variant 11, drawn with ComposeLambdaHolder.iconContent.
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue11 = ((Number) obj2).intValue();
                if ((intValue11 & 3) != 2 || !((ComposerImpl) composer11).getSkipping()) {
                    r1_2.a(this.callback, null, false, null, ComposeLambdaHolder.iconContent, composer11, 24576, 14);
                } else {
                    ((ComposerImpl) composer11).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                int intValue12 = ((Number) obj2).intValue();
                if ((intValue12 & 3) != 2 || !((ComposerImpl) composer12).getSkipping()) {
                    CommentItemRenderer.AppTopBar(androidx.compose.ui.res.StringResources_androidKt.stringResource(2132017290, composer12, 0), null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1573527497, true, new ScreenContent(this.callback, 10), composer12, 54), null, 0L, 0.0f, 0L, composer12, 384, 122);
                } else {
                    ((ComposerImpl) composer12).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Remembered DelegatingAction with constant 19 feeding DefaultContentWithTheme and
            // ComposeLambdaConstants.buttonContent; the group key differs from variants 6 and 9,
            // so each case keeps its own remembered slot.
            case 12:
                Composer composer13 = (Composer) obj;
                int intValue13 = ((Number) obj2).intValue();
                if ((intValue13 & 3) != 2 || !((ComposerImpl) composer13).getSkipping()) {
                    ComposerImpl composerImpl4 = (ComposerImpl) composer13;
                    composerImpl4.startReplaceGroup(-1472576851);
                    Function0 function04 = this.callback;
                    boolean changed4 = composerImpl4.changedInstance(function04);
                    Object remembered4 = composerImpl4.rememberedValue();
                    if (changed4 || remembered4 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered4 = new DelegatingAction(function04, 19);
                        composerImpl4.updateRememberedValue(remembered4);
                    }
                    composerImpl4.endReplaceGroup();
                    UiHelpers.DefaultContentWithTheme((Function0) remembered4, null, false, null, null, null, null, ComposeLambdaConstants.buttonContent, composerImpl4, 805306368, 510);
                } else {
                    ((ComposerImpl) composer13).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Icon variant nested by variant 14, passing ComposableSingletons.iconLambda as the
            // content.
            case 13:
                Composer composer14 = (Composer) obj;
                int intValue14 = ((Number) obj2).intValue();
                if ((intValue14 & 3) != 2 || !((ComposerImpl) composer14).getSkipping()) {
                    r1_2.a(this.callback, null, false, null, ComposableSingletons.iconLambda, composer14, 24576, 14);
                } else {
                    ((ComposerImpl) composer14).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                int intValue15 = ((Number) obj2).intValue();
                if ((intValue15 & 3) != 2 || !((ComposerImpl) composer15).getSkipping()) {
                    CommentItemRenderer.AppTopBar(androidx.compose.ui.res.StringResources_androidKt.stringResource(2132017641, composer15, 0), null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1791571592, true, new ScreenContent(this.callback, 13), composer15, 54), null, 0L, 0.0f, 0L, composer15, 384, 122);
                } else {
                    ((ComposerImpl) composer15).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Icon variant using IconLambdas.iconContent; no top-bar case in this switch nests
            // variant 15, so it is reached only when a caller builds ScreenContent with 15
            // directly.
            case 15:
                Composer composer16 = (Composer) obj;
                int intValue16 = ((Number) obj2).intValue();
                if ((intValue16 & 3) != 2 || !((ComposerImpl) composer16).getSkipping()) {
                    r1_2.a(this.callback, null, false, null, IconLambdas.iconContent, composer16, 24576, 14);
                } else {
                    ((ComposerImpl) composer16).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                int intValue17 = ((Number) obj2).intValue();
                if ((intValue17 & 3) != 2 || !((ComposerImpl) composer17).getSkipping()) {
                    // The only variant that lays out two elements directly: a title text and a
                    // button. Both modifiers are built from the same companion androidx.compose.ui.Modifier.Companion.
                    androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                    // The title modifier starts from the companion and the string "title" and is
                    // then given the value 16; the button modifier below is built the same way
                    // from "button" and 160.
                    Modifier titleModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.ui.layout.a_2.c(modifierCompanion, "title"), 16, 0.0f, 2);
                    String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(2132017665, composer17, 0);
                    // Colors come from theme resource ids resolved through getColorFromTheme at
                    // composition time rather than fixed values.
                    long colorFromTheme = BulletSpanKt.getColorFromTheme(composer17, 2131100620);
                    ProvidableCompositionLocal typographyLocal = k4_2.b;
                    // The title style is built from the typography read out of composition local
                    // k4_2.b, converted by fromTypography and then copied through TextStyle.a with
                    // e1.m_2.k0 passed in; reading the local subscribes this body to its changes.
                    h4_2.b(title, titleModifier, colorFromTheme, 0L, null, null, null, 0L, null, new k1.i_2(3), 0L, 2, false, 2, 0, null, TextStyle.a(TextStyleFactory.fromTypography((j4_2) ((ComposerImpl) composer17).consume(typographyLocal), composer17), 0L, 0L, e1.m_2.k0, null, 0L, null, 0, 0L, null, null, 16777211), composer17, 48, 3120, 54776);
                    Modifier buttonModifier = androidx.compose.foundation.layout.c_2.b(androidx.compose.ui.layout.a_2.c(modifierCompanion, "button"), 160, 0.0f, 2);
                    // Button elevation and colors are built per composition from four theme
                    // colors; the two stored in locals and the two read inline are passed in an
                    // interleaved order, so keep the argument positions when editing.
                    p0_2 elevation = S_2.b(0, 0, composer17, 54, 28);
                    long colorFromTheme2 = BulletSpanKt.getColorFromTheme(composer17, 2131099684);
                    long colorFromTheme3 = BulletSpanKt.getColorFromTheme(composer17, 2131099683);
                    l0_2 colors = S_2.a(colorFromTheme2, BulletSpanKt.getColorFromTheme(composer17, 2131100612), colorFromTheme3, BulletSpanKt.getColorFromTheme(composer17, 2131100611), composer17, 0, 0);
                    O.g_2 shape = O.h_2.a;
                    Function0 function05 = this.callback;
                    ComposableLambdaImpl labelContent = LabelLambdas.labelContent;
                    // The button receives the raw callback, not a remembered wrapper, along with
                    // shape O.h_2.a and LabelLambdas.labelContent as its content.
                    UiHelpers.SurfaceContent(function05, buttonModifier, false, null, elevation, shape, null, colors, null, labelContent, composer17, 805306416, 332);
                } else {
                    ((ComposerImpl) composer17).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Icon variant nested by variant 18, with ToolbarIcons.iconContent.
            case 17:
                Composer composer18 = (Composer) obj;
                int intValue18 = ((Number) obj2).intValue();
                if ((intValue18 & 3) != 2 || !((ComposerImpl) composer18).getSkipping()) {
                    r1_2.a(this.callback, null, false, null, ToolbarIcons.iconContent, composer18, 24576, 14);
                } else {
                    ((ComposerImpl) composer18).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                int intValue19 = ((Number) obj2).intValue();
                if ((intValue19 & 3) != 2 || !((ComposerImpl) composer19).getSkipping()) {
                    // Nests variant 17 under its own key; changing the title resource id alters
                    // only the text, not the nested lambda's key.
                    CommentItemRenderer.AppTopBar(androidx.compose.ui.res.StringResources_androidKt.stringResource(2132018313, composer19, 0), null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-634168128, true, new ScreenContent(this.callback, 17), composer19, 54), null, 0L, 0.0f, 0L, composer19, 384, 122);
                } else {
                    ((ComposerImpl) composer19).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Icon variant nested by variant 20, with SignInIcons.iconContent.
            case 19:
                Composer composer20 = (Composer) obj;
                int intValue20 = ((Number) obj2).intValue();
                if ((intValue20 & 3) != 2 || !((ComposerImpl) composer20).getSkipping()) {
                    r1_2.a(this.callback, null, false, null, SignInIcons.iconContent, composer20, 24576, 14);
                } else {
                    ((ComposerImpl) composer20).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // The only top bar that skips stringResource and passes a literal title; its first
            // flag argument is 390 instead of the 384 the other top bars use.
            case 20:
                Composer composer21 = (Composer) obj;
                int intValue21 = ((Number) obj2).intValue();
                if ((intValue21 & 3) != 2 || !((ComposerImpl) composer21).getSkipping()) {
                    CommentItemRenderer.AppTopBar("", null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(434437165, true, new ScreenContent(this.callback, 19), composer21, 54), null, 0L, 0.0f, 0L, composer21, 390, 122);
                } else {
                    ((ComposerImpl) composer21).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Remembered DelegatingAction with constant 27 handed to
            // CommentItemRenderer.NavigationButton, the one variant here that targets that call.
            case 21:
                Composer composer22 = (Composer) obj;
                int intValue22 = ((Number) obj2).intValue();
                if ((intValue22 & 3) != 2 || !((ComposerImpl) composer22).getSkipping()) {
                    ComposerImpl composerImpl5 = (ComposerImpl) composer22;
                    composerImpl5.startReplaceGroup(-2086952752);
                    Function0 function06 = this.callback;
                    boolean changed5 = composerImpl5.changedInstance(function06);
                    Object remembered5 = composerImpl5.rememberedValue();
                    // Constant 27 here is unrelated to variant 27 below, which uses
                    // InvokeDelegate.
                    if (changed5 || remembered5 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered5 = new DelegatingAction(function06, 27);
                        composerImpl5.updateRememberedValue(remembered5);
                    }
                    composerImpl5.endReplaceGroup();
                    // NavigationButton takes just the wrapper, the composer and a zero flag, with
                    // no content lambda.
                    CommentItemRenderer.NavigationButton((Function0) remembered5, composerImpl5, 0);
                } else {
                    ((ComposerImpl) composer22).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Switches the wrapper type to InvokeDelegate (constant 2) but keeps the same
            // remember-then-DefaultContentWithTheme shape, showing
            // PurchaseComposables.purchaseBannerContent.
            case 22:
                Composer composer23 = (Composer) obj;
                int intValue23 = ((Number) obj2).intValue();
                if ((intValue23 & 3) != 2 || !((ComposerImpl) composer23).getSkipping()) {
                    ComposerImpl composerImpl6 = (ComposerImpl) composer23;
                    composerImpl6.startReplaceGroup(-855941723);
                    Function0 function07 = this.callback;
                    boolean changed6 = composerImpl6.changedInstance(function07);
                    Object remembered6 = composerImpl6.rememberedValue();
                    if (changed6 || remembered6 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered6 = new InvokeDelegate(function07, 2);
                        composerImpl6.updateRememberedValue(remembered6);
                    }
                    composerImpl6.endReplaceGroup();
                    UiHelpers.DefaultContentWithTheme((Function0) remembered6, null, false, null, null, null, null, PurchaseComposables.purchaseBannerContent, composerImpl6, 805306368, 510);
                } else {
                    ((ComposerImpl) composer23).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same as variant 22 with InvokeDelegate constant 3 and
            // PurchaseComposables.purchaseFooterContent; its own group key keeps the two
            // remembered wrappers apart.
            case 23:
                Composer composer24 = (Composer) obj;
                int intValue24 = ((Number) obj2).intValue();
                if ((intValue24 & 3) != 2 || !((ComposerImpl) composer24).getSkipping()) {
                    ComposerImpl composerImpl7 = (ComposerImpl) composer24;
                    composerImpl7.startReplaceGroup(920859858);
                    Function0 function08 = this.callback;
                    boolean changed7 = composerImpl7.changedInstance(function08);
                    Object remembered7 = composerImpl7.rememberedValue();
                    if (changed7 || remembered7 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered7 = new InvokeDelegate(function08, 3);
                        composerImpl7.updateRememberedValue(remembered7);
                    }
                    composerImpl7.endReplaceGroup();
                    UiHelpers.DefaultContentWithTheme((Function0) remembered7, null, false, null, null, null, null, PurchaseComposables.purchaseFooterContent, composerImpl7, 805306368, 510);
                } else {
                    ((ComposerImpl) composer24).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Icon variant with ComposableLambdaPair.iconContent; not nested by any top-bar case
            // shown here.
            case 24:
                Composer composer25 = (Composer) obj;
                int intValue25 = ((Number) obj2).intValue();
                if ((intValue25 & 3) != 2 || !((ComposerImpl) composer25).getSkipping()) {
                    r1_2.a(this.callback, null, false, null, ComposableLambdaPair.iconContent, composer25, 24576, 14);
                } else {
                    ((ComposerImpl) composer25).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Passes ReviewTransitions.ENTER_TRANSITION in the same slot the other icon variants
            // fill with a composable lambda.
            case 25:
                Composer composer26 = (Composer) obj;
                int intValue26 = ((Number) obj2).intValue();
                if ((intValue26 & 3) != 2 || !((ComposerImpl) composer26).getSkipping()) {
                    r1_2.a(this.callback, null, false, null, ReviewTransitions.ENTER_TRANSITION, composer26, 24576, 14);
                } else {
                    ((ComposerImpl) composer26).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // InvokeDelegate constant 18 with AccountSettingsLambdas.primaryActionContent; variant
            // 27 and the default use the secondary and tertiary contents from the same holder.
            case 26:
                Composer composer27 = (Composer) obj;
                int intValue27 = ((Number) obj2).intValue();
                if ((intValue27 & 3) != 2 || !((ComposerImpl) composer27).getSkipping()) {
                    ComposerImpl composerImpl8 = (ComposerImpl) composer27;
                    composerImpl8.startReplaceGroup(-1328624943);
                    Function0 function09 = this.callback;
                    boolean changed8 = composerImpl8.changedInstance(function09);
                    Object remembered8 = composerImpl8.rememberedValue();
                    if (changed8 || remembered8 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered8 = new InvokeDelegate(function09, 18);
                        composerImpl8.updateRememberedValue(remembered8);
                    }
                    composerImpl8.endReplaceGroup();
                    UiHelpers.DefaultContentWithTheme((Function0) remembered8, null, false, null, null, null, null, AccountSettingsLambdas.primaryActionContent, composerImpl8, 805306368, 510);
                } else {
                    ((ComposerImpl) composer27).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Mirror of variant 26 with InvokeDelegate constant 19 and
            // AccountSettingsLambdas.secondaryActionContent.
            case 27:
                Composer composer28 = (Composer) obj;
                int intValue28 = ((Number) obj2).intValue();
                if ((intValue28 & 3) != 2 || !((ComposerImpl) composer28).getSkipping()) {
                    ComposerImpl composerImpl9 = (ComposerImpl) composer28;
                    composerImpl9.startReplaceGroup(-1328614479);
                    Function0 function010 = this.callback;
                    boolean changed9 = composerImpl9.changedInstance(function010);
                    Object remembered9 = composerImpl9.rememberedValue();
                    if (changed9 || remembered9 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered9 = new InvokeDelegate(function010, 19);
                        composerImpl9.updateRememberedValue(remembered9);
                    }
                    composerImpl9.endReplaceGroup();
                    UiHelpers.DefaultContentWithTheme((Function0) remembered9, null, false, null, null, null, null, AccountSettingsLambdas.secondaryActionContent, composerImpl9, 805306368, 510);
                } else {
                    ((ComposerImpl) composer28).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Catch-all for every variant not listed above; unlike the others its wrapper also
            // depends on a value read from composition local o0_2.n.
            default:
                Composer composer29 = (Composer) obj;
                int intValue29 = ((Number) obj2).intValue();
                if ((intValue29 & 3) != 2 || !((ComposerImpl) composer29).getSkipping()) {
                    ComposerImpl composerImpl10 = (ComposerImpl) composer29;
                    ProvidableCompositionLocal handlerLocal = o0_2.n;
                    // consume reads the nearest provided value of the local and subscribes this
                    // body to it, so a new provided value recomposes here.
                    Q0_2 handler = (Q0_2) composerImpl10.consume(handlerLocal);
                    composerImpl10.startReplaceGroup(1370380390);
                    // The single | is needed: both changedInstance calls must run on every
                    // composition because each reads and updates its own remembered slot in order;
                    // with || the second would be skipped whenever the first is true, shifting
                    // later slots.
                    boolean changed10 = composerImpl10.changedInstance(handler) | composerImpl10.changedInstance(this.callback);
                    Object remembered10 = composerImpl10.rememberedValue();
                    if (changed10 || remembered10 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Example: if only the handler instance changes, changed10 is true and a
                        // new PurchaseActionLambda with that handler, constant 15 and the current
                        // callback replaces the remembered one.
                        remembered10 = new PurchaseActionLambda(handler, 15, this.callback);
                        composerImpl10.updateRememberedValue(remembered10);
                    }
                    composerImpl10.endReplaceGroup();
                    // Uses AccountSettingsLambdas.tertiaryActionContent, completing the set with
                    // variants 26 and 27.
                    UiHelpers.DefaultContentWithTheme((Function0) remembered10, null, false, null, null, null, null, AccountSettingsLambdas.tertiaryActionContent, composerImpl10, 805306368, 510);
                } else {
                    ((ComposerImpl) composer29).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
