/*
 * Starts a new course search for each non-empty query: it clears the course map, puts an empty
 * result flow in searchFlow, then replaces that with a flow built from the product repository for
 * the query.
 */
package app.search.ui;

import androidx.lifecycle.A0_2;

import app.player.viewmodel.FlowWrapper;
import app.repository.CourseRepository;
import app.repository.CourseViewModelFactory;

import kotlin.Unit;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptyMap;

import context.ContextHolder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import dispatch.FlowDispatcher;

import kotlinx.coroutines.flow.MutableStateFlow;

import flowscope.FlowScope;

import kotlin.jvm.functions.Function2;

import paging.DefaultFlowHolder;
import paging.DefaultScope;
import paging.FlowBlock;
import paging.FlowHolder;
import paging.ListFlowWrapper;
import paging.SourceRange;
import paging.StateFlowKt;

public final class LoadSearchResults extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the query String handed to create.
     */
    public Object L$0;
    public final SearchViewModel viewModel;

    public LoadSearchResults(SearchViewModel searchViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = searchViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Creates a fresh instance for the query and runs it at once, and since the body never
        // suspends, Unit is returned.
        LoadSearchResults loadSearchResults = (LoadSearchResults) create((String) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        loadSearchResults.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadSearchResults loadSearchResults = new LoadSearchResults(this.viewModel, continuation);
        loadSearchResults.L$0 = obj;
        return loadSearchResults;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        String str = (String) this.L$0;
        int length = str.length();
        Unit unit2 = Unit.INSTANCE;
        // An empty query returns Unit at once and leaves courseMapState and searchFlow as they
        // were.
        if (length != 0) {
            SearchViewModel searchViewModel = this.viewModel;
            MutableStateFlow mutableStateFlow = searchViewModel.courseMapState;
            EmptyMap emptyMap = EmptyMap.INSTANCE;
            mutableStateFlow.getClass();
            // The map is reset before the new search starts, so entries from the previous query do
            // not remain alongside the new results.
            mutableStateFlow.updateState(null, emptyMap);
            Object unusedDispatcher = DefaultFlowHolder.dispatcher;
            EmptyList emptyList = EmptyList.INSTANCE;
            ListFlowWrapper listFlowWrapper = new ListFlowWrapper(emptyList);
            FlowWrapper emptyFlowWrapper = new FlowWrapper(2, listFlowWrapper);
            FlowDispatcher flowDispatcher = DefaultFlowHolder.dispatcher;
            FlowScope flowScope = DefaultFlowHolder.scope;
            DefaultScope defaultScope = DefaultScope.DEFAULT;
            DefaultFlowHolder emptyFlowHolder = new DefaultFlowHolder(emptyFlowWrapper, flowDispatcher, flowScope, defaultScope);
            // searchFlow first holds an empty list wrapped in a DefaultFlowHolder, so anything
            // reading it before the next assignment gets an empty result rather than the previous
            // query's.
            searchViewModel.searchFlow = new FlowWrapper(2, emptyFlowHolder);
            CourseRepository courseRepository = searchViewModel.productRepository;
            // The getClass call throws NullPointerException if productRepository is null, before
            // the factory is built.
            courseRepository.getClass();
            SourceRange sourceRange = new SourceRange(24, 5, 24, 52);
            // The factory captures the repository and this exact query string, so every search
            // builds its own.
            CourseViewModelFactory courseViewModelFactory = new CourseViewModelFactory(courseRepository, str, 0);
            FlowBlock flowBlock = new FlowBlock(courseViewModelFactory, null);
            FlowHolder flowHolder = new FlowHolder(flowBlock, null, sourceRange, null);
            ContextHolder contextHolder = A0_2.n(searchViewModel);
            // stateIn ties the flow to the view model's context from A0_2.n and replaces the empty
            // flow set above, so for the query "java" searchFlow ends as this state flow after two
            // assignments.
            searchViewModel.searchFlow = StateFlowKt.stateIn(flowHolder.flow, contextHolder);
            unit = unit2;
        } else {
            unit = unit2;
        }
        return unit;
    }
}
