/*
 * Holds one inflated course card and the LiveData fields its layout binding reads. It also keeps
 * the click listener, token store and shared bookmark map used by the bookmark click. The public
 * constructor inflates without attaching to parent, leaving attachment to RecyclerView.
 */
package app.course2

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import base.BaseViewHolder

import com.belvalia.belvalia.databinding.ListBasicCourseBinding

import listener.CourseCardClickListener

import model.Course

import app.auth.TokenStore
class CourseViewHolder private constructor(
    val binding: ListBasicCourseBinding,
    lifecycleOwner: LifecycleOwner?,
    val courseCardClickListener: CourseCardClickListener,
    val sessionManager: TokenStore,
    val bookmarkedMap: LinkedHashMap<String, Boolean>
) : BaseViewHolder(binding.root) {

    constructor(
        inflater: LayoutInflater,
        parent: ViewGroup,
        lifecycleOwner: LifecycleOwner?,
        courseCardClickListener: CourseCardClickListener,
        sessionManager: TokenStore,
        bookmarkedMap: LinkedHashMap<String, Boolean>
    ) : this(
        ListBasicCourseBinding.inflate(inflater, parent, false),
        lifecycleOwner,
        courseCardClickListener,
        sessionManager,
        bookmarkedMap
    )

    /**
     * Holds the whole bound Course rather than a flag; the adapter sets it first on every bind.
     */
    val videoTimeVisible: MutableLiveData<Course> by lazy { MutableLiveData<Course>() }
    /**
     * The Boolean fields start false and are set per bind from the course status.
     */
    val statusVisible: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>(false) }
    val countdownVisible: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>(false) }
    val purchasedCountVisible: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>(false) }
    val fundraisingVisible: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>(false) }

    /**
     * Giving the binding this holder and the owner lets layout expressions observe these LiveData
     * fields; with a null owner they are not observed.
     */
    init {
        binding.lifecycleOwner = lifecycleOwner
        binding.viewHolder = this
    }
}
