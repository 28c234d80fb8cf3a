/*
 * Concrete view model that adds nothing to BaseExploreViewModel, passing its token store,
 * repository, tracker and function through unchanged.
 */
package app.explore;

import app.analytics2.AnalyticsTracker;
import app.auth.TokenStore;
import app.repository.LearningRepository;

public final class ShowcaseCourseStore extends BaseExploreViewModel {
    public ShowcaseCourseStore(TokenStore tokenStore, LearningRepository learningRepository, AnalyticsTracker analyticsTracker, kotlin.jvm.functions.Function0 function0) {
        super(tokenStore, learningRepository, analyticsTracker, function0);
    }
}
