package app.compose2;

import announcement.ScreenContent;

import app.comment.AppBarLambda;

import widgets.CommentItemRenderer;

public final class ReviewScaffold implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onBack;
    public final boolean isEnabled;
    public final boolean isLoading;
    public final kotlin.jvm.functions.Function0 onNavigate;

    /**
     * When the low two bits equal 2 and x() returns true, only L() runs. Otherwise the top bar is
     * built with the resource title.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        e0.m_2 composer = (e0.m_2) obj;
        e0.q_2 composerImpl;
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (e0.q_2) composer).x()) {
            composerImpl.L();
        } else {
            String strStringResource = CommentItemRenderer.stringResource(composer, 2132018518);
            CommentItemRenderer.CommentTopBar(strStringResource, null, m0.b_2.c(1044751791, new ScreenContent(this.onBack, 25), composer), m0.b_2.c(1192065944, new AppBarLambda(this.onNavigate, this.isEnabled, this.isLoading), composer), 0L, 0.0f, 0L, composer, 3456, 114);
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The parameters come in a different order from the fields: back, navigate, then the two
     * booleans.
     */
    public ReviewScaffold(kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, boolean z, boolean z2) {
        this.onBack = function0;
        this.onNavigate = function02;
        this.isEnabled = z;
        this.isLoading = z2;
    }
}
