/*
 * Renders one of two themed purchase screens as a Compose content lambda that takes a Composer and
 * a changed-flags int. The case index picks both the ActionLauncher variant (0 or 1) and the
 * wrapper from PurchaseComposables: index 0 uses purchaseLoadingContent, and any other value uses
 * purchaseHeaderContent. In both branches, the launcher built from the fragment and action is
 * remembered in the composition. It is then passed as the first argument of
 * UiHelpers.DefaultContentWithTheme.
 */
package app.purchase;

import app.ui3.UiHelpers;
import com.belvalia.belvalia.ui.purchase.PurchaseFragment;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PurchaseDialogContent implements Function2 {
  public final int caseIndex;
  
  public final PurchaseFragment fragment;
  
  public final Function0 action;
  
  public PurchaseDialogContent(PurchaseFragment paramPurchaseFragment, Function0 paramFunction0, int paramInt) {
    this.caseIndex = paramInt;
    this.fragment = paramPurchaseFragment;
    this.action = paramFunction0;
  }
  
  @Override
  public final Object invoke(Object paramObject1, Object paramObject2) {
    switch (this.caseIndex) {
      case 0: {
        Composer composer1 = (Composer) paramObject1;
        ComposerImpl skipComposer;
        // Skips only when the low two flag bits equal 2 and the composer reports skipping. For
        // example, flags 2 give 2 & 3 = 2 and may skip, while flags 3 give 3 and always render.
        if ((((Number) paramObject2).intValue() & 0x3) == 2 && (skipComposer = (ComposerImpl) composer1).getSkipping()) {
          skipComposer.skipToGroupEnd();
        } else {
          ComposerImpl composer2 = (ComposerImpl) composer1;
          // This group key differs from the default branch's 920846968, so each branch keeps its
          // remembered launcher in its own group.
          composer2.startReplaceGroup(-855955747);
          PurchaseFragment purchaseFragment = this.fragment;
          boolean bool = composer2.changed(purchaseFragment);
          Function0 action = this.action;
          // Uses | rather than || so that changedInstance still runs when changed has already
          // returned true, and both comparisons are recorded on every pass.
          boolean changed = bool | composer2.changedInstance(action);
          Object object = composer2.rememberedValue();
          // A new launcher is made when either check is true or nothing is stored yet (androidx.compose.runtime.Composer.Companion.getEmpty()).
          // Otherwise the stored instance is reused, so the same Function0 survives recomposition.
          if (changed || object == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            object = new ActionLauncher(purchaseFragment, action, 0);
            composer2.updateRememberedValue(object);
          } 
          Function0 function0 = (Function0) object;
          composer2.endReplaceGroup();
          UiHelpers.DefaultContentWithTheme(function0, null, false, null, null, null, null, PurchaseComposables.purchaseLoadingContent, composer2, 805306368, 510);
        } 
        return Unit.INSTANCE;
      }
      default: {
        Composer composer1 = (Composer) paramObject1;
        ComposerImpl skipComposer;
        if ((((Number) paramObject2).intValue() & 0x3) == 2 && (skipComposer = (ComposerImpl) composer1).getSkipping()) {
          skipComposer.skipToGroupEnd();
        } else {
          ComposerImpl composer2 = (ComposerImpl) composer1;
          composer2.startReplaceGroup(920846968);
          PurchaseFragment purchaseFragment = this.fragment;
          boolean bool = composer2.changed(purchaseFragment);
          Function0 action = this.action;
          boolean changed = bool | composer2.changedInstance(action);
          Object object = composer2.rememberedValue();
          if (changed || object == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            // Builds variant 1 here instead of 0; apart from that and the group key, the remember
            // logic matches case 0.
            object = new ActionLauncher(purchaseFragment, action, 1);
            composer2.updateRememberedValue(object);
          } 
          Function0 function0 = (Function0) object;
          composer2.endReplaceGroup();
          UiHelpers.DefaultContentWithTheme(function0, null, false, null, null, null, null, PurchaseComposables.purchaseHeaderContent, composer2, 805306368, 510);
        } 
        return Unit.INSTANCE;
      }
    } 
  }
}
