/*
 * Holds several unrelated callback and adapter roles in one class, picking one per instance
 * through the kind code. Each constructor sets kind and stores that role's state in target. Every
 * role method then casts target back to the type its role expects. Calling a method that belongs
 * to a different kind fails that cast, so a caller must only use the methods matching the kind it
 * constructed. The largest flow is the upload callback, which deletes uploaded queue rows in one
 * transaction, reschedules or backs off, and always releases the in-progress flag.
 */
package app.dispatch

import analytics.AnalyticsManager
import android.content.ClipDescription
import android.content.Context
import android.database.sqlite.SQLiteException
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.o1
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.A_2
import androidx.databinding.B_2
import androidx.databinding.p_2
import androidx.lifecycle.S_2
import androidx.lifecycle.viewModelScope
import androidx.media3.common.b_2
import androidx.profileinstaller.ProfileInstallReceiver
import annotationvisitors.ArrayVisitorAdapter
import behavior.BehaviorLayoutParams
import binaryclass.AnnotationArgumentVisitor
import binaryclass.AnnotationArrayVisitor
import bitmaps.BitmapSizes
import bookmarks.AddBookmarkTask
import bookmarks.BookmarkResultCallback
import bookmarks.CourseDirection
import bookmarks.RemoveBookmarkTask
import callbacks.IntState
import callbacks.ValueSink
import capabilities.Capabilities
import checks.Checks
import classliterals.ClassLiteral
import classloading.ClassLoading
import classreading.ReflectClassFactory
import coil.memory.MemoryCache
import com.airbnb.lottie.n_2
import com.airbnb.lottie.z_2
import com.google.android.material.appbar.AppBarLayout
import com.belvalia.belvalia.ui.collections.CollectionsFragment
import connections.ConnectionPoolCore
import containers.Container
import content.ContentItem
import coroutines.Builders
import course.BasicCourse
import course.CourseStatus
import courses.CourseItemListener
import flags.FlagSetBuilder
import handlers.TypeHandler
import holders.TripleHolder
import inputcontent.InputContentApi25
import construction.InstanceAllocator
import construction.InstanceFactory
import lists.IndexedList
import listeners.CallbackAdapter
import logchannels.LogChannel
import logging.Logs
import measurement.MeasurementComponent
import measurement.MeasurementService
import measurement.UploadController
import measurement.UploadListener
import memorycache.CachedValue
import memorycache.StrongCache
import messages.MessageBar
import metadataversions.MetadataVersion
import names.ClassIdentifier
import names.Identifier
import navhost.NavHostLookup
import outlines.Outlines
import packages.PackageFragment
import parsing.StreamParser
import platform.Platform
import profiles.InstallCallback
import reflection.ReflectionStrings
import registration.ListenerHost
import scheduling.TaskScheduler
import share.ShareRequest
import sources.SourceRef
import tasks.CancelListener
import tasks.FailureListener
import tasks.SuccessListener
import textparsing.TextParser
import uiactions.ViewActions
import mimetypes.MimeTypeUtil
import viewcompat.InsetsListener
import viewcompat.InsetsSnapshot
import viewcompat.KeyboardController
import viewcompat.KeyboardControllerApi30

import org.json.JSONException
import org.json.JSONObject

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.lang.ref.ReferenceQueue
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.zip.ZipInputStream

// One class playing many roles; kind selects the role and target holds its state.
class DispatchAdapter : StrongCache, InsetsListener, StreamParser, ValueSink, InstallCallback, InstanceFactory,
  CourseItemListener, SourceRef, AnnotationArgumentVisitor, UploadListener, SuccessListener, FailureListener,
  CancelListener, o1, p_2 {
  /**
   * Fixed at construction; methods such as construct, toString and onApplyWindowInsets branch on
   * it to decide how to read target.
   */
  @JvmField
  val kind: Int

  /**
   * Its runtime type depends on kind, for example Bundle for 23, CountDownLatch for 22 and HashMap
   * for the default branch.
   */
  @JvmField
  var target: Any? = null

  constructor(kind: Int, target: Any?) {
    this.kind = kind
    this.target = target
  }

  constructor(target: Any?, kind: Int, extra: Any?) {
    this.kind = kind
    this.target = target
  }

  /**
   * Registers a CallbackAdapter wrapping this instance with host before the constructor returns,
   * so host can reach the adapter as soon as it is built.
   */
  constructor(host: ListenerHost, container: Container) {
    this.kind = 13
    this.target = container
    host.addListener(CallbackAdapter(1, this))
  }

  /**
   * Kind 14 is the only kind whose toString lists the fragment's binary class keys.
   */
  constructor(packageFragment: PackageFragment) {
    this.kind = 14
    this.target = packageFragment
  }

  /**
   * Creates fresh state for kinds that need no outside object. Kind 29 leaves target null, and any
   * unlisted kind gets a HashMap with initial capacity 3, which registerHandler writes into.
   */
  constructor(kind: Int) {
    this.kind = kind

    when (kind) {
      6 -> target = Any()
      7 -> target = IntState(0)
      12 -> target = TextParser(14)
      19 -> target = FlagSetBuilder(0)
      20 -> {
        val unit = TimeUnit.MINUTES
        target = ConnectionPoolCore(TaskScheduler.INSTANCE, unit)
      }
      // A count of 1 means the first of onSuccess, onFailure or onCanceled releases waiters; later
      // count-downs leave it at zero.
      22 -> target = CountDownLatch(1)
      23 -> target = Bundle()
      29 -> {
      }
      else -> target = HashMap<Any, Any>(3)
    }
  }

  /**
   * Kind 15 picks the API 30 keyboard controller on SDK 30 and above and the older controller
   * below that.
   */
  constructor(view: View) {
    this.kind = 15
    if (Build.VERSION.SDK_INT >= 30) {
      val controller = KeyboardControllerApi30(view)
      controller.view = view
      this.target = controller
    } else {
      this.target = KeyboardController(view)
    }
  }

  /**
   * Kind 25 passes this adapter itself into the B_2 it stores.
   */
  constructor(support: A_2, localField: Int, stack: ReferenceQueue<A_2>) {
    this.kind = 25
    this.target = B_2(support, localField, this, stack)
  }

  /**
   * Kind 21 stores InputContentApi25 on SDK 25 and above; older devices get a TripleHolder built
   * with tag 6.
   */
  constructor(origin: Uri, fallback: ClipDescription, captured: Uri?) {
    this.kind = 21
    if (Build.VERSION.SDK_INT >= 25) {
      this.target = InputContentApi25(origin, fallback, captured)
    } else {
      this.target = TripleHolder(origin, fallback, captured, 6)
    }
  }

  /**
   * Only an argument named exactly "b" gets an array visitor bound to this adapter; every other
   * name gets null.
   */
  override fun visitArray(name: Identifier): AnnotationArrayVisitor? {
    if ("b" == name.asString()) {
      return ArrayVisitorAdapter(this, 2)
    }
    return null
  }

  /**
   * Keys found in MediaMetadataCompat.Z must map to type code 2 here, while keys absent from it
   * are accepted as they are. For example, a key mapped to 1 throws. Requires target to be the
   * Bundle made for kind 23.
   */
  fun putBitmap(key: String, value: Bitmap?) {
    val keyTypes = MediaMetadataCompat.Z
    if (keyTypes.containsKey(key) && keyTypes.get(key) != 2) {
      throw IllegalArgumentException("The $key key cannot be used to put a Bitmap")
    }
    (this.target as Bundle).putParcelable(key, value)
  }

  /**
   * Same check as putBitmap but with type code 0; note that the value comes before the key in this
   * signature.
   */
  fun putLong(value: Long, key: String) {
    val keyTypes = MediaMetadataCompat.Z
    if (keyTypes.containsKey(key) && keyTypes.get(key) != 0) {
      throw IllegalArgumentException("The $key key cannot be used to put a long")
    }
    (this.target as Bundle).putLong(key, value)
  }

  /**
   * Type code 1 is required, and the value is stored as a CharSequence, so a null value is stored
   * as a null entry.
   */
  fun putString(key: String, value: String?) {
    val keyTypes = MediaMetadataCompat.Z
    if (keyTypes.containsKey(key) && keyTypes.get(key) != 1) {
      throw IllegalArgumentException("The $key key cannot be used to put a String")
    }
    (this.target as Bundle).putCharSequence(key, value)
  }

  /**
   * Requires target to be the default-branch HashMap; registering the same class again replaces
   * the earlier handler.
   */
  @Suppress("UNCHECKED_CAST")
  fun registerHandler(type: Class<*>, handler: TypeHandler) {
    (this.target as HashMap<Class<*>, TypeHandler>).put(type, handler)
  }

  /**
   * Returns a capability whose first field is 4 for image types decodable on this SDK, 1 for other
   * image types and 0 for non-images. For example, image/heic on SDK 25 misses the inner check and
   * falls through to 1.
   */
  fun supportsFormat(format: b_2): Int {
    val mimeType = format.m
    if (mimeType != null && MimeTypeUtil.isImage(mimeType)) {
      val sdkInt = Platform.SDK_INT
      when (format.m) {
        "image/avif" -> if (sdkInt >= 34) {
          return Capabilities.create(4, 0, 0, 0)
        }
        "image/heic", "image/heif" -> if (sdkInt >= 26) {
          return Capabilities.create(4, 0, 0, 0)
        }
        "image/jpeg", "image/webp", "image/bmp", "image/png" -> return Capabilities.create(4, 0, 0, 0)
      }
      return Capabilities.create(1, 0, 0, 0)
    }
    return Capabilities.create(0, 0, 0, 0)
  }

  // level is 1-based: debug, error, info, verbose, warn
  fun log(level: Int, message: String, args: List<*>, service: Boolean, monitored: Boolean) {
    // The 1-based level becomes a 0-based index, and index 2 (info) plus any out-of-range value
    // fall to the else branch. For example, level 5 gives index 4, the warning group.
    val levelIndex = level - 1
    val logger = ((target as MeasurementComponent).owner as MeasurementService).logger
    MeasurementService.checkInitialized(logger)
    val channel: LogChannel = when (levelIndex) {
      0 -> logger.debug
      // For errors and warnings the service flag wins first; otherwise unmonitored channels are
      // chosen only when monitored is false.
      1 -> if (service) {
        logger.serviceError
      } else if (!monitored) {
        logger.unmonitoredError
      } else {
        logger.error
      }
      3 -> logger.verbose
      4 -> if (service) {
        logger.serviceWarning
      } else if (!monitored) {
        logger.unmonitoredWarning
      } else {
        logger.warning
      }
      else -> logger.info
    }
    // One or two args are passed before the message and three after it; zero args, or more than
    // three, log only the message.
    when (args.size) {
      1 -> channel.log(args[0], message)
      2 -> channel.log(args[0], args[1], message)
      3 -> channel.log(message, args[0], args[1], args[2])
      else -> channel.log(message)
    }
  }

  override fun construct(): Any? {
    when (kind) {
      // Kind 10 holds a Class and allocates it through InstanceAllocator without running a
      // constructor; any failure is wrapped with advice on registering a creator.
      10 -> {
        val c = target as Class<*>
        try {
          return InstanceAllocator.INSTANCE.newInstance(c)
        } catch (e: Exception) {
          throw RuntimeException(
            "Unable to create instance of " + c
              + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
            e
          )
        }
      }
      else -> {
        // Other kinds hold a no-arg Constructor; for InvocationTargetException the wrapped
        // exception is the thrown cause rather than the reflection wrapper.
        val c = target as Constructor<*>
        try {
          return c.newInstance()
        } catch (e: InstantiationException) {
          throw RuntimeException("Failed to invoke constructor '" + ReflectionStrings.constructorToString(c) + "' with no args", e)
        } catch (e: InvocationTargetException) {
          throw RuntimeException(
            "Failed to invoke constructor '" + ReflectionStrings.constructorToString(c) + "' with no args",
            e.cause
          )
        } catch (e: IllegalAccessException) {
          throw RuntimeException(
            "Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
            e
          )
        }
      }
    }
  }

  override fun visitEnd() {}

  @Throws(IOException::class)
  override fun parse(stream: InputStream): Any? {
    // Text from the kind 12 TextParser is turned into a JSONObject, and malformed JSON is rethrown
    // as IOException so callers handle a single exception type.
    try {
      return JSONObject((target as TextParser).parse(stream))
    } catch (e: JSONException) {
      throw IOException(e)
    }
  }

  override fun set(key: MemoryCache.Key, value: Bitmap, extras: Map<String, Any>) {
    // The entry's size is the bitmap's allocation byte count, handed to the target together with
    // key, bitmap and extras.
    val size = BitmapSizes.allocationByteCount(value)
    val weakCache: com.android.billingclient.api.k = target as com.android.billingclient.api.k
    weakCache.i(key, value, extras, size)
  }

  /**
   * Runs only on the worker thread after the controller has been initialized.
   */
  override fun onUploadComplete(appId: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?) {
    val controller = target as UploadController
    controller.worker().checkOnWorkerThread()
    controller.checkInitialized()
    try {
      // A null body becomes an empty array, so the logged response size is 0.
      val response = body ?: ByteArray(0)
      val rowIds = Checks.checkNotNull(controller.pendingUploadRowIds)
      // Clearing the pending ids here means the current batch is owned by this call whatever the
      // outcome.
      controller.pendingUploadRowIds = null

      // Only 200 or 204 with no error counts as success; for example, 200 with an IOException
      // takes the retry path below.
      if ((status == 200 || status == 204) && error == null) {
        try {
          val lastUpload = controller.prefs.lastUploadTime
          controller.clock()
          lastUpload.set(System.currentTimeMillis())
          // A successful upload resets the failure timestamp to 0 before rescheduling.
          controller.prefs.lastFailedUploadTime.set(0L)
          controller.updateUploadSchedule()
          controller.logger().verbose.log(status, response.size, "Successful upload. Got network response. code, size")
          val store = controller.storage
          UploadController.requireInitialized(store)
          // All deletions for the batch share one transaction, ended in the finally below even
          // when a delete throws.
          store.beginTransaction()
          try {
            for (rowId in rowIds) {
              try {
                val queueStore = controller.storage
                UploadController.requireInitialized(queueStore)
                queueStore.checkOnWorkerThread()
                queueStore.checkInitialized()
                val db = queueStore.getWritableDatabase()
                try {
                  // Each uploaded row must delete exactly one queue row; 0 rows, for example an
                  // already removed row, is raised as SQLiteException.
                  if (db.delete("queue", "rowid=?", arrayOf(rowId.toString())) != 1) {
                    throw SQLiteException("Deleted fewer rows from queue than expected")
                  }
                } catch (e: SQLiteException) {
                  val logger = (queueStore.owner as MeasurementService).logger
                  MeasurementService.checkInitialized(logger)
                  logger.error.log(e, "Failed to delete a bundle in a queue table")
                  // Rethrown after logging so the enclosing handler can decide whether the row was
                  // optional.
                  throw e
                }
              } catch (e: SQLiteException) {
                // rows in the optional list may already be gone
                val optionalRowIds = controller.optionalRowIds
                // A non-optional row aborts the loop before setTransactionSuccessful, and the
                // exception reaches the database-error handler below.
                if (optionalRowIds == null || !optionalRowIds.contains(rowId)) {
                  throw e
                }
              }
            }
            val commitStore = controller.storage
            UploadController.requireInitialized(commitStore)
            commitStore.setTransactionSuccessful()
          } finally {
            val endStore = controller.storage
            UploadController.requireInitialized(endStore)
            endStore.endTransaction()
          }
          // The optional list only applies to the batch just processed.
          controller.optionalRowIds = null
          val monitor = controller.networkMonitor
          UploadController.requireInitialized(monitor)
          // Continues with the next upload right away only while the network is connected and more
          // data is pending; otherwise nextUploadTime is set to -1 and the schedule is recomputed.
          if (monitor.isNetworkConnected() && controller.hasMoreToUpload()) {
            controller.uploadNext()
          } else {
            controller.nextUploadTime = -1L
            controller.updateUploadSchedule()
          }
          // Clears any earlier disable timestamp, since this upload completed its deletions.
          controller.uploadDisabledSince = 0L
          return
        } catch (e: SQLiteException) {
          controller.logger().error.log(e, "Database error while trying to delete uploaded bundles")
          controller.clock()
          controller.uploadDisabledSince = SystemClock.elapsedRealtime()
          controller.logger().verbose.log(controller.uploadDisabledSince, "Disable upload, time")
          return
        }
      }

      controller.logger().verbose.log(status, error, "Network upload failed. Will retry later. code, error")
      val lastFailed = controller.prefs.lastFailedUploadTime
      controller.clock()
      lastFailed.set(System.currentTimeMillis())
      // Status 503 and 429 also record a backoff timestamp alongside the failure time.
      if (status == 503 || status == 429) {
        val backoff = controller.prefs.lastBackoffTime
        controller.clock()
        backoff.set(System.currentTimeMillis())
      }
      val store = controller.storage
      UploadController.requireInitialized(store)
      // The rows of this batch are marked failed so they can be retried later.
      store.markUploadsFailed(rowIds)
      controller.updateUploadSchedule()
    } finally {
      // Runs on every path, including the early returns, so a new upload can start and pending
      // work is processed.
      controller.uploadInProgress = false
      controller.processPendingWork()
    }
  }

  /**
   * Requires the kind 19 FlagSetBuilder; the flag is added only when flag2 is true.
   */
  fun addIf(flag: Int, flag2: Boolean) {
    val builder = this.target as FlagSetBuilder
    if (flag2) {
      builder.add(flag)
    }
  }

  override fun visit(name: Identifier?, value: Any?) {}

  override fun onApplyWindowInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
    when (kind) {
      3 -> {
        // Kind 3 handles a CoordinatorLayout, and any other kind an AppBarLayout; both return the
        // insets unchanged.
        val layout = target as CoordinatorLayout
        // Work happens only when the insets differ from those stored; Objects.equals also handles
        // a null stored value.
        if (!Objects.equals(layout.x0, insets)) {
          layout.x0 = insets
          val flag = insets.systemWindowInsetTop() > 0
          layout.y0 = flag
          // The view skips drawing only when there is no top inset and no background.
          layout.setWillNotDraw(!flag && layout.background == null)
          val impl = insets.impl

          if (!impl.isConsumed()) {
            val childCount = layout.childCount
            for (i in 0 until childCount) {
              val child = layout.getChildAt(i)
              if (child.fitsSystemWindows && (child.layoutParams as BehaviorLayoutParams).behavior != null
                && impl.isConsumed()
              ) {
                break
              }
            }
          }
          layout.requestLayout()
        }
        return insets
      }
      else -> {
        val layout = target as AppBarLayout
        // Insets are kept only when the bar fits system windows. Otherwise null is stored, so
        // repeated calls compare null with null and do nothing.
        val lastInsets: InsetsSnapshot? = if (layout.fitsSystemWindows) insets else null
        if (!Objects.equals(layout.q0, lastInsets)) {
          layout.q0 = lastInsets
          // Drawing is enabled only when E0 is set and the top inset is positive.
          layout.setWillNotDraw(!(layout.E0 != null && layout.topInset > 0))
          layout.requestLayout()
        }
        return insets
      }
    }
  }

  override fun onResultReceived(code: Int, data: Serializable?) {
    val msg: String = when (code) {
      1 -> "RESULT_INSTALL_SUCCESS"
      2 -> "RESULT_ALREADY_INSTALLED"
      3 -> "RESULT_UNSUPPORTED_ART_VERSION"
      4 -> "RESULT_NOT_WRITABLE"
      5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
      6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
      7 -> "RESULT_IO_EXCEPTION"
      8 -> "RESULT_PARSE_EXCEPTION"
      10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
      11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
      else -> ""
    }

    // Codes 6, 7 and 8 log at error level with data cast to the Throwable; every other code logs
    // at debug level, and unlisted codes carry no named message.
    if (code == 6 || code == 7 || code == 8) {
      Log.e("ProfileInstaller", msg, data as Throwable?)
    } else {
      Log.d("ProfileInstaller", msg)
    }
    (target as ProfileInstallReceiver).setResultCode(code)
  }

  /**
   * Success, failure and cancel all count down the same latch, so a waiter resumes on whichever
   * outcome arrives first.
   */
  override fun onSuccess(result: Any?) {
    (this.target as CountDownLatch).countDown()
  }

  /**
   * bookmarked is the state before the toggle: true launches removal and false launches addition,
   * with callback mode 0 or 1 respectively.
   */
  override fun onItemChanged(course: BasicCourse, position: Int, bookmarked: Boolean) {
    val fragment = this.target as CollectionsFragment

    if (bookmarked) {
      val viewModel = fragment.viewModel
      val id = course.id
      val onDone = BookmarkResultCallback(fragment, course, 0)
      Builders.launch(viewModel.viewModelScope, null, null, RemoveBookmarkTask(onDone, viewModel, id, null), 3)
    } else {
      val viewModel = fragment.viewModel
      val id = course.id
      val onDone = BookmarkResultCallback(fragment, course, 1)
      Builders.launch(viewModel.viewModelScope, null, null, AddBookmarkTask(onDone, viewModel, id, null), 3)
    }

    // The local state is flipped and the row redrawn right after launching, without waiting for
    // the task; positions with no loaded item are skipped.
    val adapter = fragment.courseListPagingAdapter
    val item = adapter.itemAt(position) as BasicCourse?
    if (item != null) {
      adapter.bookmarkStates.put(item.id, !bookmarked)
      adapter.notifyItemChanged(position)
    }
  }

  override fun onCourseClicked(basicCourse: BasicCourse) {
    val fragment = target as CollectionsFragment

    val analyticsManager: AnalyticsManager = fragment.analyticsManager
    // The click is tracked with the "myBookmark" source before the availability check, so
    // unavailable courses are counted too.
    analyticsManager.trackCourseClick(basicCourse, "myBookmark", null, null)

    if (basicCourse.status == CourseStatus.UNAVAILABLE) {
      val root = fragment.binding.root
      val message = fragment.getString(2132018631)
      val snackbar = MessageBar.make(root, message, 0)
      val context: Context = snackbar.context
      ViewActions.styleAndShow(context, 2131099804, snackbar, context, 2131100612)
    } else {
      val navigator = NavHostLookup.findNavController(fragment)
      val id = basicCourse.id
      val coverImageUrl = basicCourse.coverImageUrl
      val title = basicCourse.title
      // Navigates with the course id, title and cover image plus an empty string and false.
      navigator.navigate(CourseDirection(id, title, coverImageUrl, "", false))
    }
  }

  override fun l(lifecycleOwner: S_2?) {}

  override fun onDiagnosticReceived() {
    Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
  }

  override fun visitEnum(name: Identifier?, enumClassId: ClassIdentifier?, entryName: Identifier?) {}

  /**
   * Navigates to a destination given by resource id through the fragment's nav controller.
   */
  override fun onActionClicked() {
    val fragment = this.target as CollectionsFragment
    ViewActions.navigate(2131361889, NavHostLookup.findNavController(fragment))
  }

  override fun onMenuItemClick(item: MenuItem): Boolean {
    return (target as androidx.appcompat.app.N_2).b.X.onMenuItemSelected(0, item)
  }

  override fun get(key: MemoryCache.Key): CachedValue? {
    return null
  }

  override fun onCanceled() {
    (this.target as CountDownLatch).countDown()
  }

  override fun onValue(value: Any?) {
    Outlines.consume(value)
    throw NullPointerException()
  }

  override fun onResult(value: Any?) {
    Outlines.consume(value)
    throw NullPointerException()
  }

  fun findKotlinClass(classId: ClassIdentifier, jvmMetadataVersion: MetadataVersion): ResourceHandle? {
    // Nested class names use '$' in binary form, and the package prefix is skipped for the root
    // package. For example, package a.b with Outer.Inner gives "a.b.Outer$Inner".
    val name = classId.relativeClassName().asString().replace('.', '$')
    val className = if (!classId.packageName().isRoot()) classId.packageName().toString() + "." + name else name
    // Returns null when the class loader cannot load the class or the factory yields no binary
    // class.
    val loadedClass = ClassLoading.tryLoadClass(target as ClassLoader, className)
    if (loadedClass != null) {
      val binaryClass = ReflectClassFactory.create(loadedClass)
      if (binaryClass != null) {
        return ResourceHandle(binaryClass)
      }
    }
    return null
  }

  override fun toString(): String {
    return when (kind) {
      14 -> {
        val packageFragment = this.target as PackageFragment
        packageFragment.toString() + ": " + packageFragment.binaryClasses.keys
      }
      else -> super.toString()
    }
  }

  @Throws(IOException::class)
  fun fromInputStream(context: Context, url: String, stream: InputStream, contentType: String?, cacheKey: String?): z_2 {
    // A missing content type is treated as JSON.
    var mimeType = contentType
    if (mimeType == null) {
      mimeType = "application/json"
    }
    val isZip = mimeType.contains("application/zip")
    val cache = target as ResourceHandle
    val format: CacheFormat
    val result: z_2
    // Zip handling is chosen by a zip content type or by a URL path ending in .lottie. For
    // example, "anim.lottie?v=2" is cut at '?' and matches.
    if (!isZip && !mimeType.contains("application/x-zip") && !mimeType.contains("application/x-zip-compressed")
      && !url.split("?")[0].endsWith(".lottie")
    ) {
      Logs.debug()
      format = CacheFormat.JSON
      // With a cache key the stream is first written to a temp cache file and parsed from that
      // file; without one it is parsed directly and no URL is passed on.
      if (cacheKey != null) {
        val file = cache.writeTempCacheFile(url, stream, format)
        result = n_2.c(FileInputStream(file.absolutePath), url)
      } else {
        result = n_2.c(stream, null)
      }
    } else {
      Logs.debug()
      format = CacheFormat.ZIP
      if (cacheKey != null) {
        val file = cache.writeTempCacheFile(url, stream, format)
        result = n_2.f(context, ZipInputStream(FileInputStream(file)), url)
      } else {
        result = n_2.f(context, ZipInputStream(stream), null)
      }
    }
    // The rename happens only when a cache key was given and the result's a field is non-null.
    if (cacheKey != null && result.a != null) {
      // drop the ".temp" suffix once the composition parsed
      val fileName = ResourceHandle.filenameForUrl(url, format, true)
      val tempFile = File(cache.cacheDir(), fileName)
      // replace removes every ".temp" occurrence in the absolute path, not just the suffix.
      val newFileName = tempFile.absolutePath.replace(".temp", "")
      val newFile = File(newFileName)
      val renamed = tempFile.renameTo(newFile)
      newFile.toString()
      Logs.debug()
      // A failed rename is only logged as a warning; the parsed result is still returned.
      if (!renamed) {
        Logs.warning(
          "Unable to rename cache file " + tempFile.absolutePath + " to " + newFile.absolutePath + "."
        )
      }
    }
    return result
  }

  fun isSelectable(adapterPosition: Int): Boolean {
    if (adapterPosition >= 0) {
      val items = this.target as IndexedList
      if (adapterPosition < items.count) {
        items.entryAt(adapterPosition).payload as ContentItem
      }
    }
    return false
  }

  override fun visitAnnotation(classId: ClassIdentifier?, name: Identifier?): AnnotationArgumentVisitor? {
    return null
  }

  override fun visitClassLiteral(name: Identifier?, value: ClassLiteral?) {}

  override fun trimMemory(level: Int) {}

  /**
   * Failures are not kept; they only release the latch like success and cancel.
   */
  override fun onFailure(e: Exception) {
    (this.target as CountDownLatch).countDown()
  }

  companion object {
    // never completes: always ends in a NullPointerException
    @JvmStatic
    fun buildRequest(content: com.facebook.share.internal.d_2): ShareRequest {
      Container(2)
      HashMap<Any, Any>()
      throw NullPointerException()
    }
  }
}
