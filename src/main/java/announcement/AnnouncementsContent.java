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
        e0.m_2 composer = (e0.m_2) obj;
        // Drawing is skipped only when the low two flag bits equal 2 and composer.x() is true. In
        // that case composer.L() runs instead.
        if ((((Number) obj2).intValue() & 3) != 2 || !((e0.q_2) composer).x()) {
          AnnouncementsFragment fragment = this.fragment;
          CourseSearchViewModel viewModel = (CourseSearchViewModel) fragment.viewModel.getValue();
          e0.q_2 composerImpl = (e0.q_2) composer;
          // The remembered callbacks are rebuilt only when the fragment changes.
          composerImpl.R(1619335182);
          boolean fragmentChanged = composerImpl.h(fragment);
          Object rememberedAction = composerImpl.G();
          e0.Q_2 empty = e0.l_2.a;
          // The stored callback is reused unless h reports a different fragment or the slot still
          // holds the empty marker e0.l_2.a.
          if (fragmentChanged || rememberedAction == empty) {
            rememberedAction = new AnnouncementsFragmentAction(1, fragment);
            composerImpl.b0(rememberedAction);
          }
          kotlin.jvm.functions.Function0 onAction = (kotlin.jvm.functions.Function0) rememberedAction;
          composerImpl.p(false);
          composerImpl.R(1619338881);
          boolean fragmentChangedForItem = composerImpl.h(fragment);
          Object rememberedItemAction = composerImpl.G();
          if (fragmentChangedForItem || rememberedItemAction == empty) {
            rememberedItemAction = new AnnouncementsFragmentItemAction(0, fragment);
            composerImpl.b0(rememberedItemAction);
          }
          kotlin.jvm.functions.Function1 onItemAction = (kotlin.jvm.functions.Function1) rememberedItemAction;
          composerImpl.p(false);
          CourseContentKt.CourseSearchContent(viewModel, onAction, onItemAction, composerImpl, 0);
        } else {
          ((e0.q_2) composer).L();
        }
        return kotlin.Unit.INSTANCE;
      }
      default: {
        e0.m_2 composer = (e0.m_2) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((e0.q_2) composer).x()) {
          theme.ThemeKt.AppTheme(false, m0.b_2.c(
              -1102753654, new AnnouncementsContent(
                  this.fragment, 0), composer),
              composer,48 );
        } else {
          ((e0.q_2) composer).L();
        }
        return kotlin.Unit.INSTANCE;
      }
    }
  }
}
