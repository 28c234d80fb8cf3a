/*
 * Shows a full-screen share dialog for a course, with a blurred cover backdrop, a screenshot card,
 * a list of share channels and a loading state while a link is fetched. In onCreate, props from
 * the arguments and a share source set before showing are copied into the view model. The view is
 * inflated in onCreateView. Once the root has been laid out, layoutContent sizes the card and the
 * screenshot from the measured views. Share events, deeplink errors and loading flags are
 * collected from the view model while the view is started. Back plays the exit animation and
 * dismisses after a delay. The share helpers write bitmaps into the cache directory and hand them
 * out as FileProvider URIs.
 */
package app.share

import app.analytics2.AnalyticsTracker
import app.analytics2.EventType

import android.app.Dialog
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.FileProvider
import androidx.core.os.BundleCompat
import androidx.core.view.doOnLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import app.core2.captureBitmap
import coil.imageLoader
import coil.request.ImageRequest
import transform.BackgroundTransformation
import com.belvalia.belvalia.MainActivity
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.share.SocialShareProps
import com.belvalia.belvalia.databinding.DialogSocialShareBinding
import com.belvalia.belvalia.ui.socialshare.SocialShareViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

import flowutil.collectWithLifecycle

import java.io.File
import java.io.FileOutputStream

import kotlin.math.min

import share.ShareSource

import timber.log.Timber

/**
 * The host must be MainActivity, because analytics are read from it by a cast; any other host
 * throws ClassCastException as soon as an event is tracked.
 */
class ShareDialogFragment : AppCompatDialogFragment() {

    /**
     * The view model is scoped to this fragment, so each dialog has its own state, but it is built
     * through the activity's Hilt factory declared below.
     */
    val viewModel: SocialShareViewModel by viewModels()
    private val viewModelValue: SocialShareViewModel get() = viewModel

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogSocialShareBinding
    /**
     * Must be set before the fragment's onCreate runs, because it is only copied into the view
     * model there.
     */
    var pendingShare: ShareSource? = null

    // The activity's singleton: this dialog has no component of its own.
    fun getAnalyticsManager(): AnalyticsTracker = (requireActivity() as MainActivity).analyticsManager

    // View models come from the activity's Hilt factory, with this dialog's saved state.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_Belvalia_SocialShareBottomSheetDialog)
        arguments?.let {
            // From API 33 the class-checked lookup is used; older versions fall back to the
            // untyped getParcelable.
            val props = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BundleCompat.getParcelable(it, "KEY_SOCIAL_SHARE_PROPS", SocialShareProps::class.java)
            } else {
                it.getParcelable<SocialShareProps>("KEY_SOCIAL_SHARE_PROPS")
            }
            // Missing props leave whatever the view model already holds untouched.
            if (props != null) viewModelValue.shareProps = props
        }

        val source: ShareSource? = pendingShare
        if (source != null) {
            viewModelValue.shareSource = source
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        binding = DialogSocialShareBinding.inflate(layoutInflater, viewGroup, false)
        // Lets the content draw under the system bars; the statusBar view takes that space in the
        // edge-to-edge layout.
        binding.root.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        // Stretching the window to full screen makes the root cover the whole area around the
        // card, and the root gets its own click handler.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.toolbar.setNavigationOnClickListener(ClickHandler(this, 0))
        binding.root.setOnClickListener(ClickHandler(this, 1))
        // An empty listener makes the card clickable, so taps on it are consumed instead of
        // falling through to the root's handler.
        binding.shareDialogContent.setOnClickListener {}
        binding.statusBar.setContent { ShareStatusBar() }
        binding.socialList.setContent { ShareSheetContent(this, 1) }

        // The course's cover, blurred, is the backdrop (and the stories' background).
        val props = viewModelValue.shareProps
        // An empty URL counts as having no backdrop, so no image request is made.
        val bgUrl = props?.coverImageUrl?.ifEmpty { null }
        if (bgUrl != null) {
            val bgView = binding.contentBackground
            val request = ImageRequest.Builder(bgView.context)
                .data(bgUrl)
                .target(bgView)
                .transformations(BackgroundTransformation(requireContext(), 5))
                .build()
            bgView.context.imageLoader.enqueue(request)
        }

        val ctx = context
        if (ctx != null) {
            // True selects the square card with rounded corners; false selects the edge-to-edge
            // card.
            val displayHeight = ctx.resources.getBoolean(R.bool.social_share_normal_screen)
            val parentView: View = binding.root
            // layoutContent reads measured sizes, so it waits for a layout pass when the root has
            // none yet or one is pending.
            if (!parentView.isLaidOut || parentView.isLayoutRequested) {
                parentView.doOnLayout { layoutContent(ctx, displayHeight) }
            } else layoutContent(ctx, displayHeight)
        }

        binding.shareDialogContainer.startAnimation(
            AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_bottom_200)
        )

        val vm = viewModelValue
        // Collection pauses below STARTED and resumes when the view is started again.
        vm.shareEvents.collectWithLifecycle(viewLifecycleOwner, Lifecycle.State.STARTED) { collectShareEvent(it) }

        val vm2 = viewModelValue
        // A link that could not be made is told.
        vm2.deeplinkError.collectWithLifecycle(viewLifecycleOwner, Lifecycle.State.STARTED) {
            // A null value means there is no error, so nothing is shown.
            if (it != null) Toast.makeText(requireContext(), R.string.share_course_failed, Toast.LENGTH_SHORT).show()
        }
        // Loading shows while a link is asked for (loading, not yet shared).
        vm2.shareFlags.collectWithLifecycle(viewLifecycleOwner, Lifecycle.State.STARTED) { collectLoadingVisibility(it[1] && !it[2]) }
    }

    /** Sizes the card and the screenshot to the laid-out root. */
    private fun layoutContent(ctx: Context, displayHeight: Boolean) {
            run {
                var measuredWidth = binding.root.rootView.measuredWidth
                // The square card's side is 85% of the root's shorter side; for example, 1080 x
                // 2340 gives 918 px.
                val i10 = (min(measuredWidth, binding.root.rootView.measuredHeight) * 0.85f).toInt()
                // If true, the card is i10 x i10 with 24 dp corners and no status bar. If false,
                // width and height are 0, which in ConstraintLayout means sized by the
                // constraints, with square corners and the status bar shown.
                if (displayHeight) {
                    val shareDialogContainer = binding.shareDialogContainer
                    shareDialogContainer.setRadius(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            24.0f,
                            ctx.resources.displayMetrics
                        )
                    )
                    val statusBar = binding.statusBar
                    statusBar.setVisibility(View.GONE)
                    val constraintSet = ConstraintSet().apply {
                        clone(binding.shareDialogLayout)
                        constrainWidth(R.id.share_dialog_container, i10)
                        constrainHeight(R.id.share_dialog_container, i10)
                    }
                    constraintSet.applyTo(binding.shareDialogLayout)
                } else {
                    val shareDialogContainer2 = binding.shareDialogContainer
                    shareDialogContainer2.setRadius(0.0f)
                    val statusBar2 = binding.statusBar
                    statusBar2.setVisibility(View.VISIBLE)
                    val constraintSet = ConstraintSet().apply {
                        clone(binding.shareDialogLayout)
                        constrainWidth(R.id.share_dialog_container, 0)
                        constrainHeight(R.id.share_dialog_container, 0)
                    }
                    constraintSet.applyTo(binding.shareDialogLayout)
                }

                viewModelValue.shareProps?.let { shareProps ->
                    val screenshotView = binding.screenshotView
                    // Data is bound before measuring, since the screenshot's natural height
                    // depends on its content.
                    screenshotView.bindData(shareProps, BooleanSetter(this, 0), BooleanSetter(this, 1))
                    val toolbarHeight = binding.toolbar.measuredHeight
                    val shareListHeight = binding.socialList.measuredHeight
                    // The space left for the screenshot is the card height minus the toolbar and
                    // the channel list; in the edge-to-edge case the card's measured height is
                    // used.
                    val dialogHeight = if (displayHeight) i10 else binding.shareDialogContainer.measuredHeight
                    val heightMinusUi = dialogHeight - toolbarHeight - shareListHeight
                    if (displayHeight) {
                        measuredWidth = i10
                    }
                    // The screenshot starts at 88% of the card's width, which is the square side
                    // when true and the root width otherwise; for example, 918 gives 807.
                    val mewWidth = (measuredWidth * 0.88f).toInt()
                    // Exact width with unspecified height yields the
                    // screenshot's natural height at that width.
                    screenshotView.measure(
                        View.MeasureSpec.makeMeasureSpec(mewWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    val sh = screenshotView.measuredHeight.toFloat()
                    // Only 80% of the leftover height goes to the screenshot; for example, 750
                    // leaves 600.
                    val targetHeight = heightMinusUi * 0.8f
                    // Narrow the screenshot so that its height fits into the space left for it
                    if (sh > targetHeight) {
                        // The width drops by the excess height times a fixed factor. For example,
                        // a natural height of 700 against a target of 600 makes it 174 px
                        // narrower. When the screenshot already fits, nothing changes.
                        val newWidth = mewWidth - ((sh - targetHeight) * 1.7484276f).toInt()
                        val copy = ConstraintSet().apply {
                            clone(binding.shareDialogContent)
                            constrainWidth(R.id.screenshot_view, newWidth)
                        }
                        copy.applyTo(binding.shareDialogContent)
                    }
                    binding.screenshotView.visibility = View.VISIBLE
                    // The screenshot is revealed only once its width is settled. With no props it
                    // stays hidden and the flag is not raised.
                    viewModelValue.isScreenshotVisible.value = true
                }
            }
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val dialog = super.onCreateDialog(bundle)
        // Back closes the dialog the same way as its close button, with the exit animation.
        (dialog as ComponentDialog).onBackPressedDispatcher.addCallback(this) { shareWithAnalytics() }
        return dialog
    }

    fun shareWithAnalytics() {
        // Ignore repeated taps within 500 ms
        val now = System.currentTimeMillis()
        val elapsed = now - lastShareClickTime
        // The timestamp is updated even for ignored taps, and it lives in the companion object, so
        // all dialog instances share one window. The first call passes because the time starts at
        // 0.
        lastShareClickTime = now
        if (elapsed <= 500) return

        // An empty id is tracked when there are no props.
        val id = viewModelValue.shareProps?.productId ?: ""

        // Analytics fire only when a share source is set.
        viewModelValue.shareSource?.let { app ->
            getAnalyticsManager().track(EventType("share_dialog_close"), mapOf("source" to app.name, "productId" to id))
        }

        // The exit animation starts at once; the dismiss below waits for it to finish.
        binding.shareDialogContainer.startAnimation(
            AnimationUtils.loadAnimation(requireContext(), R.anim.slide_out_bottom_100)
        )

        // 等待退場動畫（300ms）
        Handler(Looper.getMainLooper()).postDelayed({ if (isAdded) dismissAllowingStateLoss() }, 300L)
    }

    fun shareImage(activity: FragmentActivity, text: String, bitmap: Bitmap?, title: String?) {
        val intent = Intent("android.intent.action.SEND")
        intent.putExtra("android.intent.extra.TEXT", text)
        if (title != null) {
            intent.putExtra("android.intent.extra.TITLE", title)
        }
        intent.type = "text/plain"
        // The image goes into clip data so that the read-URI grant reaches the app picked in the
        // chooser.
        if (bitmap != null) {
            // A fixed name means each share overwrites the previous image.
            val uri = saveBitmapToCache(activity, bitmap, "share_more.png")
            val newUri = ClipData.newUri(
                activity.contentResolver,
                "",
                uri
            )
            intent.clipData = newUri
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        // A null title leaves the chooser with its default heading.
        activity.startActivity(Intent.createChooser(intent, null))
    }

    /**
     * Captures the backdrop as currently drawn and returns a shareable URI to its PNG. The name is
     * fixed, so each call overwrites the file.
     */
    fun getBackgroundUri(): Uri {
        return saveBitmapToCache(
            requireContext(),
            binding.contentBackground.captureBitmap(),
            "share_background.png"
        )
    }

    /**
     * Same as getBackgroundUri, but for the screenshot view, written to its own fixed file.
     */
    fun getScreenshotUri(): Uri {
        return saveBitmapToCache(
            requireContext(),
            binding.screenshotView.captureBitmap(),
            "share_sticker.png"
        )
    }

    /**
     * "More": the invitation text with the link, and the course's square cover (else its cover)
     * as the image once loaded (none when it fails), handed to the system's share sheet.
     */
    fun shareMore(title: String, imageUrl: String): (String) -> Unit = { url ->
        val message = getString(R.string.share_invite_message, title, url)
        activity?.let { activity ->
            val request = ImageRequest.Builder(activity).data(imageUrl).allowHardware(false).target(
                onSuccess = { shareImage(activity, message, (it as? android.graphics.drawable.BitmapDrawable)?.bitmap, title) },
                onError = { shareImage(activity, message, null, title) },
            ).build()
            // The share sheet opens from a load callback, with no hardware bitmap requested. A
            // drawable that is not a BitmapDrawable shares the text alone. With no attached
            // activity, nothing happens.
            activity.imageLoader.enqueue(request)
        }
    }

    /** A share action (copy, stories, LINE, more) was chosen, with where the dialog came from. */
    fun logShareEvent(channel: String, from: String) {
        getAnalyticsManager().track(EventType("share"), mapOf("channel" to channel, "from" to from))
    }

    companion object {
        var lastShowTime = 0L
        /**
         * Process-wide, so every dialog instance shares it.
         */
        private var lastShareClickTime = 0L

        /**
         * Writes the bitmap as a PNG into the cache directory under the given name, replacing any
         * earlier file. It returns a content URI whose FileProvider authority is the package name
         * plus ".fileprovider". PNG is lossless, so the quality of 100 has no effect.
         */
        fun saveBitmapToCache(context: Context, bitmap: Bitmap, str: String): Uri {
            val file = File(context.cacheDir, str)
            val result = runCatching {
                val fileOutputStream2 = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream2)
                fileOutputStream2.close()
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                // A failed write is only logged, and the URI is returned either way.
                Timber.e(error)
            }
            return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        }
    }
}
