/*
 * Dispatches on a case id to pick which course repository flow to forward into the collector,
 * casting the input value differently per case. Cases 0 and 1 and the default take a nullable
 * String key and fall back to a fixed FlowWrapper when the key is unusable. Cases 2 to 8 build a
 * network-bound resource from a repository query, a model mapper, a fetch step and a store step.
 * Each call suspends in emitAll while the chosen flow's values go to the collector.
 */
package app.classroom

import app.comment.ModelMapper
import app.common.CommonUtils
import app.course.CourseFlowBlock
import app.belvalia.LoadState
import app.belvalia.Resource
import app.player.viewmodel.FlowWrapper
import app.repository.CourseQueryLambda
import app.repository.FetchByKeyContinuation
import app.repository.FetchCoursesCoroutine
import app.repository.FetchIfEnabledLambda
import app.repository.FetchListCoroutine
import app.repository.FetchListContinuation
import app.repository.FetchListIfLoggedInContinuation
import app.repository.FetchPagedListCoroutine
import app.repository.InsertListContinuation
import app.repository.RunInTransactionContinuation
import app.repository.SaveZenteNiaStatsContinuation
import app.repository.SaveListCoroutine
import app.repository.SaveUserInfoLambda
import app.repository.StoreCoursesCoroutine
import app.repository.StoreListCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class RepositoryLoadTask(val caseId: Int, val viewModel: ClassroomViewModel) {
	suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
		when (caseId) {
			// A null or empty key skips the repository and emits FlowWrapper(2, null). Any other
			// key observes the course with a false flag before wrapping.
			0 -> {
				val key = value as String?
				val flow: Flow<Any?> = if (!key.isNullOrEmpty()) {
					Ge.r0_2.n(CourseFlowBlock(viewModel.courseRepository.observe(key, false), 1))
				} else {
					FlowWrapper(2, null)
				}
				collector.emitAll(flow)
			}
			1 -> {
				// Unlike case 0, a null key throws NullPointerException here. An empty key emits a
				// LOADING resource with no data instead of calling load.
				val key = value as String?
				val flow: Flow<Any?> = if (key!!.isEmpty()) {
					FlowWrapper(2, Resource(LoadState.LOADING, null, null))
				} else {
					viewModel.courseRepository.load(key)
				}
				collector.emitAll(flow)
			}
			// Cases 2 and 3 expect a non-null String key, and a null one throws before any flow is
			// built. Case 3 also hands the key to its fetch and insert steps.
			2 -> {
				val key = value as String?
				val repository = viewModel.courseRepository
				val query = CourseQueryLambda(repository, key!!, 4)
				collector.emitAll(
					CommonUtils.networkBoundResource(query, ModelMapper(25), FetchCoursesCoroutine(repository, null), StoreCoursesCoroutine(repository, null))
				)
			}
			3 -> {
				val key = value as String?
				val repository = viewModel.courseRepository
				val query = CourseQueryLambda(repository, key!!, 8)
				collector.emitAll(
					CommonUtils.networkBoundResource(query, ModelMapper(25), FetchByKeyContinuation(repository, key, null), InsertListContinuation(repository, key, null))
				)
			}
			4 -> {
				// Cases 4 to 8 expect a Pair of key and Boolean, so any other value throws
				// ClassCastException. The flag reaches only the fetch step, and a null key throws
				// at the assertion.
				val (key, flag) = value as Pair<String?, Boolean>
				val repository = viewModel.courseRepository
				val query = CourseQueryLambda(repository, key!!, 9)
				collector.emitAll(
					CommonUtils.networkBoundResource(query, ModelMapper(25), FetchIfEnabledLambda(null, key, repository, flag), SaveUserInfoLambda(repository, null))
				)
			}
			5 -> {
				val (key, flag) = value as Pair<String?, Boolean>
				val repository = viewModel.courseRepository
				val query = CourseQueryLambda(repository, key!!, 7)
				collector.emitAll(
					CommonUtils.networkBoundResource(query, ModelMapper(25), FetchListIfLoggedInContinuation(null, key, repository, flag), RunInTransactionContinuation(repository, null))
				)
			}
			6 -> {
				val (key, flag) = value as Pair<String?, Boolean>
				val repository = viewModel.courseRepository
				val query = CourseQueryLambda(repository, key!!, 5)
				collector.emitAll(
					CommonUtils.networkBoundResource(query, ModelMapper(25), FetchPagedListCoroutine(null, key, repository, flag), StoreListCoroutine(repository, null))
				)
			}
			7 -> {
				val (key, flag) = value as Pair<String?, Boolean>
				val repository = viewModel.courseRepository
				val query = CourseQueryLambda(repository, key!!, 2)
				collector.emitAll(
					CommonUtils.networkBoundResource(query, ModelMapper(25), FetchListContinuation(null, key, repository, flag), SaveListCoroutine(repository, key, null))
				)
			}
			8 -> {
				val (key, flag) = value as Pair<String?, Boolean>
				val repository = viewModel.courseRepository
				val query = CourseQueryLambda(repository, key!!, 3)
				collector.emitAll(
					CommonUtils.networkBoundResource(query, ModelMapper(25), FetchListCoroutine(null, key, repository, flag), SaveZenteNiaStatsContinuation(repository, key, null))
				)
			}
			else -> {
				// Any unlisted case id observes the course with a true flag. A null or empty key
				// instead emits a FlowWrapper holding a SUCCESS resource with no data.
				val key = value as String?
				val flow: Flow<Any?> = if (!key.isNullOrEmpty()) {
					viewModel.courseRepository.observe(key, true)
				} else {
					FlowWrapper(2, Resource(LoadState.SUCCESS, null, null))
				}
				collector.emitAll(flow)
			}
		}
	}
}
