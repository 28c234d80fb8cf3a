package app.zentenia;

import com.facebook.share.internal.d_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * QueryCollectorCoroutine
 *
 * A coroutine that receives query values and forwards each one
 * to the CourseViewModel's `searchQuery`.
 */
public final class QueryCollectorCoroutine extends SuspendLambda implements Function2 {

    // Reference to the viewModel
    public final CourseViewModel viewModel;

    // Stores the received query value
    public Object query;

    /**
     * Each emission gets its own instance through create, so the view model passed here is the
     * only state shared between runs.
     */
    public QueryCollectorCoroutine(CourseViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    /**
     * Creates a new coroutine lambda for query collection.
     *
     * @param value the emitted query value
     * @param continuation continuation for coroutine machinery
     * @return a new QueryCollectorCoroutine instance
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The emitted value is stored on the new instance rather than on this one, so concurrent
        // emissions never overwrite each other's query.
        QueryCollectorCoroutine coroutine = new QueryCollectorCoroutine(viewModel, continuation);
        coroutine.query = value;
        return coroutine;
    }

    /**
     * Invokes the coroutine.
     *
     * @param query the emitted query
     * @param continuation the continuation
     * @return Unit
     */
    @Override
    public final Object invoke(Object query, Object continuation) {
        // The cast to String throws ClassCastException for a non-String emission before the view
        // model is touched; a null emission passes the cast.
        QueryCollectorCoroutine instance =
                (QueryCollectorCoroutine) create((String) query, (Continuation) continuation);

        Unit result = Unit.INSTANCE;
        instance.invokeSuspend(result);

        return result;
    }

    /**
     * The actual suspend logic executed for each emitted query.
     * Updates the ViewModel's search query state.
     */
    @Override
    public final Object invokeSuspend(Object result) {

        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        d_2.G(result);

        String searchText = (String) this.query;

        // The text is forwarded unchanged, including empty or null values.
        viewModel.searchQuery.o(searchText);

        return Unit.INSTANCE;
    }
}
