package announcement;

import com.belvalia.belvalia.ui.announcement.AnnouncementsFragment;
import coursecontent.CourseContentKt;

/**
 * Variant 0 draws CourseSearchContent for the fragment. Any other variant wraps a new variant 0
 * instance and hands it to the app theme (ThemeKt.AppTheme).
 */
public final class AnnouncementsContent implements kotlin.jvm.functions.Function2 {
  public final int variant;

  public final AnnouncementsFragment fragment;

  public AnnouncementsContent(AnnouncementsFragment fragment, int variant) {
    this.variant = variant;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.variant) {
      case 0: {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Drawing is skipped only when the low two flag bits equal 2 and composer.getSkipping() is true. In
        // that case composer.skipToGroupEnd() runs instead.
        if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
          AnnouncementsFragment fragment = this.fragment;
          CourseSearchViewModel viewModel = (CourseSearchViewModel) fragment.viewModel.getValue();
          androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
          // The remembered callbacks are rebuilt only when the fragment changes.
          composerImpl.startReplaceGroup(1619335182);
          boolean fragmentChanged = composerImpl.changed(fragment);
          Object rememberedAction = composerImpl.rememberedValue();
          Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
          // The stored callback is reused unless h reports a different fragment or the slot still
          // holds the empty marker androidx.compose.runtime.Composer.Companion.getEmpty().
          if (fragmentChanged || rememberedAction == empty) {
            rememberedAction = new AnnouncementsFragmentAction(1, fragment);
            composerImpl.updateRememberedValue(rememberedAction);
          }
          kotlin.jvm.functions.Function0 onAction = (kotlin.jvm.functions.Function0) rememberedAction;
          composerImpl.endReplaceGroup();
          composerImpl.startReplaceGroup(1619338881);
          boolean fragmentChangedForItem = composerImpl.changed(fragment);
          Object rememberedItemAction = composerImpl.rememberedValue();
          if (fragmentChangedForItem || rememberedItemAction == empty) {
            rememberedItemAction = new AnnouncementsFragmentItemAction(0, fragment);
            composerImpl.updateRememberedValue(rememberedItemAction);
          }
          kotlin.jvm.functions.Function1 onItemAction = (kotlin.jvm.functions.Function1) rememberedItemAction;
          composerImpl.endReplaceGroup();
          CourseContentKt.CourseSearchContent(viewModel, onAction, onItemAction, composerImpl, 0);
        } else {
          ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
      }
      default: {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
          theme.ThemeKt.AppTheme(false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(
              -1102753654, true, new AnnouncementsContent(
                  this.fragment, 0), composer, 54),
              composer,48 );
        } else {
          ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
      }
    }
  }
}
