package app.share

import app.analytics2.AnalyticsTracker as AnalyticsManager
import analytics.AnalyticsTarget
import analytics.ShareDialogEvent

import android.app.Activity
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

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import callbacks.FragmentCallback

import com.google.android.material.textfield.u_2
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.share.SocialShareProps
import com.belvalia.belvalia.databinding.DialogSocialShareBinding

import di.FragmentComponentImpl

import extensions.collectWithLifecycle

import java.io.File
import java.io.FileOutputStream

import kotlin.math.min

import listeners.ShareLayoutListener

import tracking.ShareSource

import transform.BackgroundTransformation

import utils.toBitmap

/**
 * Full-screen share dialog. Its layout takes one of two forms, picked by
 * R.bool.social_share_normal_screen.
 */
class ShareDialogFragment : AppCompatDialogFragment(), xc.b_2 {

    private val viewModel: SocialShareViewModel by viewModels()
    private val viewModelValue: SocialShareViewModel get() = viewModel

    private lateinit var binding: DialogSocialShareBinding
    var pendingShare: ShareSource? = null

    private lateinit var analyticsManager: AnalyticsManager
    fun getAnalyticsManager(): AnalyticsManager = analyticsManager

    private var componentContext: vc.j_2? = null
    private var hasContext = false
    private var injected = false

    @Volatile private var componentManager: vc.f_2? = null
    private val componentLock = Any()

    override fun b(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = vc.f_2(this)
                }
            }
        }
        return componentManager!!.b()
    }

    /**
     * Before attach this returns null unless hasContext was set. Afterwards it returns the wrapped
     * context, not the base one.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !hasContext) return null
        injectContext()
        return componentContext
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        K8.a_2.E(this, super.getDefaultViewModelProviderFactory())

    /**
     * Both onAttach overloads call these. The null check and the injected flag make any repeat
     * call a no-op.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectContext()
        injectFragment()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_Belvalia_SocialShareBottomSheetDialog)
        arguments?.let {
            // From SDK 33 the props are read through a helper; below that, by key. Props are
            // written only when present, so a missing argument leaves the view model's value
            // unchanged.
            val props = if (Build.VERSION.SDK_INT >= 33) {
                io.sentry.android.core.x_2.f(it) as SocialShareProps?
            } else {
                it.getParcelable<SocialShareProps>("KEY_SOCIAL_SHARE_PROPS")
            }
            if (props != null) viewModelValue.shareProps = props
        }

        // The view model receives pendingShare only when it is set; it must be assigned before
        // onCreate to take effect.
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
        binding.root.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        return binding.root
    }

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val defaultGetLayoutInflater = super.onGetLayoutInflater(bundle)
        // Views get inflated in the same wrapped context that getContext returns.
        return defaultGetLayoutInflater.cloneInContext(vc.j_2(defaultGetLayoutInflater, this))
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        // The dialog window exists by onStart; stretching it here makes the dialog fill the
        // screen.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.toolbar.setNavigationOnClickListener(DialogClickListener(this, 0))
        // A tap on the backdrop reaches listener 1. The empty listener on the content consumes
        // taps, so taps inside never fall through to the root.
        binding.root.setOnClickListener(DialogClickListener(this, 1))
        binding.shareDialogContent.setOnClickListener {}
        binding.statusBar.setContent(SocialShareComposables.statusBar)
        binding.socialList.setContent { SocialListContent(this) }

        val props = viewModelValue.shareProps
        val bgUrl = props?.backgroundImageUrl
        if (bgUrl != null) {
            val bgView = binding.contentBackground
            val imageLoader = r4.a_2.a(bgView.context)
            val request = C4.h_2(bgView.context).apply {
                c = bgUrl
                g(bgView)
                i = Y4.q_2.m0(
                    Zc.m_2.L0(
                        arrayOf<F4.d_2>(BackgroundTransformation(requireContext(), 5))
                    )
                )
            }.a()
            (imageLoader as r4.n_2).b(request)
        }

        val ctx = context
        if (ctx != null) {
            val displayHeight = ctx.resources.getBoolean(R.bool.social_share_normal_screen)
            val parentView: View = binding.root
            // Until the root has a valid layout its sizes are zero, so sizing is deferred to a
            // layout listener.
            if (!parentView.isLaidOut || parentView.isLayoutRequested) {
                val wrapper = ctx as vc.j_2
                parentView.addOnLayoutChangeListener(ShareLayoutListener(this, displayHeight, wrapper, 1))
            } else {
                var measuredWidth = binding.root.rootView.measuredWidth
                // 85% of the root's shorter side, e.g. 1080 x 2340 gives 918.
                val i10 = (min(measuredWidth, binding.root.rootView.measuredHeight) * 0.85f).toInt()
                if (displayHeight) {
                    val shareDialogContainer = binding.shareDialogContainer
                    shareDialogContainer.setRadius(
                        TypedValue.applyDimension(
                            1,
                            24.0f,
                            ctx.resources.displayMetrics
                        )
                    )
                    val statusBar = binding.statusBar
                    // 8 is View.GONE; in the other branch, 0 is View.VISIBLE.
                    statusBar.setVisibility(8)
                    val constraintSet = C1.o_2().apply {
                        f(binding.shareDialogLayout)
                        i(R.id.share_dialog_container, i10)
                        h(R.id.share_dialog_container, i10)
                    }
                    constraintSet.b(binding.shareDialogLayout)
                } else {
                    val shareDialogContainer2 = binding.shareDialogContainer
                    shareDialogContainer2.setRadius(0.0f)
                    val statusBar2 = binding.statusBar
                    statusBar2.setVisibility(0)
                    val constraintSet = C1.o_2().apply {
                        f(binding.shareDialogLayout)
                        i(R.id.share_dialog_container, 0)
                        h(R.id.share_dialog_container, 0)
                    }
                    constraintSet.b(binding.shareDialogLayout)
                }

                viewModelValue.shareProps?.let { shareProps ->
                    val screenshotView = binding.screenshotView
                    screenshotView.bind(shareProps, ScreenshotCallback(this, 0), ScreenshotCallback(this, 1))
                    val toolbarHeight = binding.toolbar.measuredHeight
                    val shareListHeight = binding.socialList.measuredHeight
                    val dialogHeight = if (displayHeight) i10 else binding.shareDialogContainer.measuredHeight
                    // Height left for the screenshot after the toolbar and social list.
                    val heightMinusUi = dialogHeight - toolbarHeight - shareListHeight
                    if (displayHeight) {
                        measuredWidth = i10
                    }
                    // The screenshot gets 88% of the width; in normal-screen mode the width is
                    // i10.
                    val mewWidth = (measuredWidth * 0.88f).toInt()
                    // Exact width (1073741824 is EXACTLY) with unspecified height (0) yields the
                    // screenshot's natural height at that width.
                    screenshotView.measure(
                        View.MeasureSpec.makeMeasureSpec(mewWidth, 1073741824),
                        View.MeasureSpec.makeMeasureSpec(0, 0)
                    )
                    val sh = screenshotView.measuredHeight.toFloat()
                    val targetHeight = heightMinusUi * 0.8f
                    // Narrow the screenshot so that its height fits into the space left for it
                    if (sh > targetHeight) {
                        // Each pixel of excess height removes about 1.75 pixels of width. Example:
                        // width 950, height 1200, target 1000 gives 950 - 349 = 601.
                        val newWidth = mewWidth - ((sh - targetHeight) * 1.7484276f).toInt()
                        val copy = C1.o_2().apply {
                            f(binding.shareDialogContent)
                            i(R.id.screenshot_view, newWidth)
                        }
                        copy.b(binding.shareDialogContent)
                    }
                    binding.screenshotView.visibility = View.VISIBLE
                    viewModelValue.isScreenshotVisible.value = true
                }
            }
        }

        binding.shareDialogContainer.startAnimation(
            AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_bottom_200)
        )

        val vm = viewModelValue
        // Both collectors run only while the view lifecycle is at least STARTED and stop when it
        // falls below.
        collectWithLifecycle(vm.shareEvents, viewLifecycleOwner, Lifecycle.State.STARTED, ShareEventCollector(this, null))

        val vm2 = viewModelValue
        collectWithLifecycle(vm2.uiEvents, viewLifecycleOwner, Lifecycle.State.STARTED, UiEventCollector(this, null))
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val dialog = super.onCreateDialog(bundle)
        (dialog as e.o_2).Z?.a(this, FragmentCallback(6, this))
        return dialog
    }

    /**
     * Debounce. The time is stored before the check, so taps under 500 ms apart keep being
     * ignored. The first call passes because the stored time starts at 0. The timestamp lives in
     * the companion, so all instances share it.
     */
    fun shareWithAnalytics() {
        // Ignore repeated taps within 500 ms
        val now = System.currentTimeMillis()
        val elapsed = now - lastShareClickTime
        lastShareClickTime = now
        if (elapsed <= 500) return

        // With no props, the content id is sent as an empty string.
        val id = viewModelValue.shareProps?.contentId() ?: ""

        // Analytics fire only when a share source is set; the same event goes out with 0 to track
        // and with 1 to record.
        viewModelValue.shareSource?.let { app ->
            val manager = getAnalyticsManager()
            manager.track(AnalyticsTarget.DEFAULT, ShareDialogEvent(app, id, 0))
            manager.record(AnalyticsTarget.DEFAULT, ShareDialogEvent(app, id, 1))
        }

        binding.shareDialogContainer.startAnimation(
            AnimationUtils.loadAnimation(requireContext(), R.anim.slide_out_bottom_100)
        )

        // 等待退場動畫（300ms）
        Handler(Looper.getMainLooper()).postDelayed(u_2(17, this), 300L)
    }

    /**
     * The text travels as text/plain. A bitmap rides along as ClipData, and flag 1
     * (FLAG_GRANT_READ_URI_PERMISSION) lets the chosen app read it. Assigning flags replaces any
     * earlier ones.
     */
    fun shareImage(activity: FragmentActivity, text: String, bitmap: Bitmap?, title: String?) {
        val intent = Intent("android.intent.action.SEND")
        intent.putExtra("android.intent.extra.TEXT", text)
        if (title != null) {
            intent.putExtra("android.intent.extra.TITLE", title)
        }
        intent.type = "text/plain"
        if (bitmap != null) {
            // The fixed file name means each share overwrites the previous image.
            val uri = saveBitmapToCache(activity, bitmap, "share_more.png")
            val newUri = ClipData.newUri(
                activity.contentResolver,
                "",
                uri
            )
            intent.clipData = newUri
            intent.flags = 1
        }
        activity.startActivity(Intent.createChooser(intent, null))
    }

    fun getBackgroundUri(): Uri {
        return saveBitmapToCache(
            requireContext(),
            binding.contentBackground.toBitmap(),
            "share_background.png"
        )
    }

    fun getScreenshotUri(): Uri {
        return saveBitmapToCache(
            requireContext(),
            binding.screenshotView.toBitmap(),
            "share_sticker.png"
        )
    }

    private fun injectFragment() {
        if (!injected) {
            injected = true
            // analyticsManager is lateinit. getAnalyticsManager throws if called before attach.
            analyticsManager = (b() as FragmentComponentImpl).singletonComponent.analyticsManagerProvider.get()
        }
    }

    /**
     * Builds the wrapper once; hasContext is computed from the same base context.
     */
    private fun injectContext() {
        if (componentContext == null) {
            componentContext = vc.j_2(super.getContext(), this)
            hasContext = d5.l_2.J(super.getContext())
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentContext
        // A second attach to a different activity fails this check.
        a5.i_2.w(
            wrapper == null || vc.f_2.d(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        injectContext()
        injectFragment()
    }

    companion object {
        private var lastShareTime = 0L
        private var lastShareClickTime = 0L

        /**
         * Writes the bitmap as PNG under the cache dir; the quality argument has no effect for
         * lossless PNG. Write errors are logged, not thrown, so a URI comes back even when the
         * file was not written.
         */
        fun saveBitmapToCache(context: Context, bitmap: Bitmap, str: String): Uri {
            val file = File(context.cacheDir, str)
            val result = runCatching {
                val fileOutputStream2 = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream2)
                fileOutputStream2.close()
            }
            val logger = jg.c_2.a
            val error = result.exceptionOrNull()
            if (error != null) {
                logger.e(error)
            }
            val fileUri = H1.j_2.getUriForFile(context, context.packageName + ".fileprovider", file)
            return fileUri
        }
    }
}
