/*
 * Provides two composable bodies picked by variant for one ContentHolder. Variant 0 shows
 * AppHelpers.errorPlaceholder with the holder's item-view context and a remembered CallbackRunner
 * built from the holder and onClick. Any other variant wraps variant 0 in ThemeUtils.DrawThemedBox
 * and passes its own holder and onClick down, so both levels share them.
 */
package app.weldelio;

import android.content.Context;
import android.support.v4.media.ThemeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.recyclerview.widget.RecyclerView;
import app.composables.CallbackRunner;
import app.util.compose.AppHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContextActionContent implements Function2 {

    // Selects which of the merged composable lambdas this instance runs.
    public final int variant;
    public final ContentHolder holder;
    public final Function0 onClick;

    public ContextActionContent(ContentHolder contentHolder, Function0 function0, int variant) {
        this.variant = variant;
        this.holder = contentHolder;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0: {
                Composer $composer = (Composer) obj;
                int $force = ((Number) obj2).intValue();
                // Same skip rule as the sibling content lambdas: changed bits of 2 while the
                // composer skips leaves the earlier output in place.
                if (($force & 3) != 2 || !((ComposerImpl) $composer).getSkipping()) {
                    RecyclerView.ViewHolder viewHolder = holder;
                    Context context = viewHolder.itemView.getContext();
                    ComposerImpl composerImpl = (ComposerImpl) $composer;
                    // The replace group gives the remembered CallbackRunner a fixed slot position,
                    // and endReplaceGroup must close it before errorPlaceholder is called.
                    composerImpl.startReplaceGroup(2095172836);
                    boolean holderChanged = composerImpl.changed(viewHolder);
                    Function0 function0 = onClick;
                    // The non-short-circuit | makes both changed checks run, so each argument's
                    // slot is updated even when the holder has already changed.
                    boolean changed = holderChanged | composerImpl.changedInstance(function0);
                    Object rememberedValue = composerImpl.rememberedValue();
                    // The action is rebuilt only if the holder or the onClick instance changed, or
                    // on first composition, when the slot still holds the Empty marker.
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new CallbackRunner(viewHolder, 20, function0);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Function0 action = (Function0) rememberedValue;
                    composerImpl.endReplaceGroup();
                    AppHelpers.errorPlaceholder(null, context, action, composerImpl, 0);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) $composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer2 = (Composer) obj;
                int $force2 = ((Number) obj2).intValue();
                if (($force2 & 3) != 2 || !((ComposerImpl) $composer2).getSkipping()) {
                    // Wraps a fresh variant-0 instance under a fixed key, so the remembered lambda
                    // is reused between recompositions.
                    ThemeUtils.DrawThemedBox(false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1962277316, true, new ContextActionContent(holder, onClick, 0), $composer2, 54), $composer2, 48);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) $composer2).skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
