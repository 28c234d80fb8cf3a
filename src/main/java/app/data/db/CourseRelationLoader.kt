/*
 * Loads course records from the database and fills in their related rows one level at a time:
 * courses pull in video info and owners, and video info pulls in video chunks and subtitles. Each
 * loader takes an IndexMap whose keys are the ids to fetch, queries them with an IN list, and
 * writes each built entity back as that key's value, or appends to a list stored there, so callers
 * read the results out of the same map. The course and video info loaders first read the cursor
 * once to collect child ids, then call the child loaders, then rewind and build parents from the
 * filled child maps. The two constructors put unrelated kinds of objects into the same untyped
 * fields, and each method casts the fields it uses. So the query and transaction methods need an
 * instance from the database constructor, while findClassDescriptor needs one from the other
 * constructor.
 */
package app.data.db

import adapters.InsertAdapter
import adapters.UpdateAdapter
import app.compose.util2.DbUtil
import app.compose.util2.RelationUtil
import app.course.ui.CourseDetailScreen
import app.db.entity.CourseExtEntity
import app.db.entity.MemberEntity
import app.db.entity.PreviewDimension
import app.db.entity.SubtitleEntity
import app.db.entity.VideoChunkEntity
import app.task2.MultiAdapter
import app.ui.helpers.AppOptions
import app.ui.helpers.AppUtils
import app.ui3.UiHelpers
import app.util.compose.AppHelpers
import classes.MissingClasses
import collection.IndexMap
import collection.IndexMapKeys
import com.belvalia.belvalia.data.BelvaliaDatabase_Impl
import com.mixpanel.android.mpmetrics.o_2
import com.onesignal.Z0_2
import coroutine.Resumption
import course.FullCourse
import course.VideoInfo
import descriptor.ClassHandle
import descriptor.FragmentProvider
import descriptor.MemberOwner
import descriptor.ModuleHandle
import descriptorimpl.MemberSource
import deserializer.AnnotationSource
import deserializer.ClassDataSource
import deserializer.ClassResolver
import deserializer.ContractDefaults
import deserializer.DeserializerDefaults
import deserializer.ErrorSink
import deserializer.FlexibleTypeHandler
import empty.NoItems
import extensions.ExtensionLookup
import io.sentry.config.a_2
import lists.ListUtil
import lookup.LookupTracking
import metadata.NameTable
import metadata.TypeTableView
import metadata.VersionInfo
import names.ClassKey
import platform.DeclarationFilter
import platform.ExtraPartsProvider
import platform.PlatformDefaults
import source.SourceContainer
import sql.SqlStrings
import storage.StorageProvider
import typecheck.TypeChecker
import typecheck.TypeCheckerDefaults
import types.TypeAttributeDefaults

/**
 * Every field is untyped and holds different objects depending on which constructor ran, so each
 * use below goes through a cast that only succeeds for the matching constructor.
 */
class CourseRelationLoader : StatusDaoHolder {
    /**
     * With the database constructor, converter turns the tags column into a list and listParser
     * decodes the descriptionContentBlocks JSON. With the other constructor, converter holds the
     * translator list and listParser holds the ClassResolver that findClassDescriptor calls.
     */
    val converter: Any?
    val listParser: Any?
    val database: Any?
    val insertAdapter: Any?
    val updateAdapter: Any?

    val bulkDao: Any?
    val queryDao: Any?
    val statementDao: Any?
    val statusDao: Any?
    val drapeDao: Any?
    val userProfileDao: Any?
    val chatDao: Any?
    val kayakDao: Any?
    val evergreenDao: Any?
    val excitedDao: Any?
    val ophidiarrhobiaDao: Any?
    val miniatureDao: Any?
    val visionaryDao: Any?
    val floorplanDao: Any?
    val enhanceDao: Any?

    constructor(
        storageManager: StorageProvider,
        moduleDescriptor: ModuleHandle,
        classDataSource: ClassDataSource?,
        annotationSource: AnnotationSource?,
        fragmentProvider: FragmentProvider?,
        errorSink: ErrorSink?,
        flexibleTypeHandler: FlexibleTypeHandler?,
        fictitiousClassDescriptorFactories: Iterable<*>,
        missingClasses: MissingClasses?,
        additionalClassPartsProvider: ExtraPartsProvider,
        platformDependentDeclarationFilter: DeclarationFilter,
        extensionRegistryLite: ExtensionLookup,
        kotlinTypeChecker: TypeChecker?,
        options: AppOptions?,
        typeAttributeTranslators: List<*>?,
        defaultsMask: Int
    ) {
        // Set bits in defaultsMask replace the passed checker and translators with their defaults
        val checker = if ((defaultsMask and 0x10000) != 0) TypeCheckerDefaults.DEFAULT else kotlinTypeChecker
        // Example: defaultsMask = 0x80000 keeps the passed kotlinTypeChecker but replaces the
        // translators with a one-element list of TypeAttributeDefaults.DEFAULT; a mask of 0 keeps
        // both arguments as passed.
        val translators = if ((defaultsMask and 0x80000) != 0) {
            ListUtil.singletonListOf(TypeAttributeDefaults.DEFAULT)
        } else {
            typeAttributeTranslators
        }
        // Arguments go into the DAO-named fields by a fixed mapping, while updateAdapter,
        // statusDao, floorplanDao, excitedDao and drapeDao get fixed default objects instead of an
        // argument.
        database = storageManager
        insertAdapter = moduleDescriptor
        updateAdapter = DeserializerDefaults.DEFAULT
        bulkDao = classDataSource
        queryDao = annotationSource
        statementDao = fragmentProvider
        statusDao = DeserializerDefaults.LOCAL_DEFAULT
        enhanceDao = errorSink
        floorplanDao = LookupTracking.NONE
        visionaryDao = flexibleTypeHandler
        miniatureDao = fictitiousClassDescriptorFactories
        ophidiarrhobiaDao = missingClasses
        excitedDao = ContractDefaults.INSTANCE
        evergreenDao = additionalClassPartsProvider
        kayakDao = platformDependentDeclarationFilter
        chatDao = extensionRegistryLite
        userProfileDao = checker
        drapeDao = PlatformDefaults.NONE
        converter = translators
        // Assigned after every other field, so any field of this loader that ClassResolver reads
        // while it is being built is already set.
        listParser = ClassResolver(this)
    }

    /**
     * Builds the adapters and DAOs over the given database, each with its own numeric argument
     * passed as given; only instances made here can run the query and transaction methods.
     */
    constructor(database: BelvaliaDatabase_Impl) {
        converter = o_2(15)
        listParser = MultiAdapter(12)
        this.database = database
        insertAdapter = InsertAdapter(database, 19)
        InsertAdapter(database, 20)
        UpdateAdapter(database, 16)
        updateAdapter = UpdateAdapter(database, 17)
        bulkDao = StatusDaoLegacy(database, 12)
        queryDao = StatusDaoLegacy(database, 13)
        StatusDaoLegacy(database, 14)
        statementDao = StatusDaoLegacy(database, 15)
        statusDao = StatusDaoLegacy(database, 16)
        enhanceDao = StatusDaoLegacy(database, 1)
        floorplanDao = StatusDaoLegacy(database, 2)
        visionaryDao = StatusDaoLegacy(database, 3)
        miniatureDao = StatusDaoLegacy(database, 4)
        ophidiarrhobiaDao = StatusDaoLegacy(database, 5)
        excitedDao = StatusDaoLegacy(database, 6)
        evergreenDao = StatusDaoLegacy(database, 7)
        kayakDao = StatusDaoLegacy(database, 8)
        chatDao = StatusDaoLegacy(database, 9)
        userProfileDao = StatusDaoLegacy(database, 10)
        drapeDao = StatusDaoLegacy(database, 11)
    }

    /**
     * Loads the full course rows for the keys of [courses] and stores them as the values,
     * together with their video info and owner.
     */
    fun enrichCourses(courses: IndexMap<String, Any?>) {
        // The cast fails on an instance from the other constructor, where converter holds the
        // translator list.
        val typeConverter = converter as o_2
        val keys = courses.keys
        // The emptiness check reads the key view's backing map; with no keys there is nothing to
        // bind, so the caller's map is left unchanged.
        val backing = (keys as IndexMapKeys).backingMap
        if (backing.isEmpty()) return
        // Large key sets are split into several smaller queries
        if (courses.mapSize > 999) {
            // One bound parameter per key means more than 999 keys would exceed SQLite's
            // long-standing default parameter limit, so the map goes to RelationUtil.chunkedQuery,
            // which calls back this method with the maps it hands the lambda.
            RelationUtil.chunkedQuery(courses, false) { enrichCourses(it) }
            return
        }

        // The second pass reads columns by position in this SELECT list: 0 is id, 20 ownerId, 26
        // videoId and 35 descriptionContentBlocks, so reordering it means renumbering every index
        // below.
        val builder = Z0_2.l("SELECT `id`,`title`,`coverImageUrl`,`squareCoverImageUrl`,`status`,`price`,`preOrderedPrice`,`currencyCode`,`averageRating`,`numRating`,`totalVideoLengthInSeconds`,`purchasedCount`,`threshold`,`proposalDueTime`,`estimatedCourseStartTime`,`isBriefRatingLevel0`,`isContentRatingLevel0`,`tags`,`externalClassroomUrl`,`incubateTime`,`ownerId`,`willLearn`,`targetGroup`,`requiredTools`,`recommendedBackground`,`estimatedCourseVideoLengthInMinutes`,`videoId`,`ext_is_bought`,`ext_is_reviewed`,`ext_lectureVideoProgress`,`ext_bookmarked`,`ext_uniqueCategory`,`ext_uniqueSubcategory`,`limitedTimePrice`,`metaDescription`,`descriptionContentBlocks` FROM `full_course_view` WHERE `id` IN (")
        val keyCount = backing.mapSize
        // The number of placeholders is keyCount; for three keys they are bound below at indexes
        // 1, 2 and 3 in key iteration order.
        SqlStrings.appendPlaceholders(keyCount, builder)
        val sql = builder.append(")").toString()

        // The statement is sized to keyCount, which must equal the number of bindString calls,
        // since indexes start at 1 and end at keyCount.
        val statement = AppHelpers.acquireStatement(keyCount, sql)
        var bindIndex = 1
        for (key in keys) {
            statement.bindString(bindIndex, key)
            bindIndex++
        }

        // use closes the cursor when the block ends, including on the early return below.
        DbUtil.queryCursor(database as BelvaliaDatabase_Impl, statement, true).use { cursor ->
            val idIndex = AppHelpers.findColumnIndex(cursor, "id")
            // With no id column no row can be matched to a key, so every value stays as the caller
            // set it.
            if (idIndex == -1) return

            // Related ids are collected as keys with null values; the child loaders replace each
            // null with the loaded entity, and ids they cannot find stay null.
            val videoInfosToLoad = IndexMap<String, Any?>(0)
            val usersToLoad = IndexMap<String, Any?>(0)

            while (cursor.moveToNext()) {
                // Column 26 (videoId) may be null, and such courses add no video key, while the
                // ownerId in column 20 is added for every row; a repeated owner only puts the same
                // key again.
                val videoId = if (cursor.isNull(26)) null else cursor.getString(26)
                videoId?.let { videoInfosToLoad.put(it, null) }
                usersToLoad.put(cursor.getString(20), null)
            }

            // Rewinds to before the first row so the second pass reads every row again; without
            // it, moveToNext would return false right away.
            cursor.moveToPosition(-1)
            // Children must load before parents are built, because the second pass reads VideoInfo
            // and MemberEntity objects out of these maps.
            loadVideoInfos(videoInfosToLoad)
            loadUsers(usersToLoad)

            while (cursor.moveToNext()) {
                val courseId = cursor.getString(idIndex)
                // Rows whose id is not a requested key are skipped, so this method only replaces
                // existing entries and never adds keys.
                if (!courses.containsKey(courseId)) continue

                // price, preOrderedPrice, proposalDueTime, estimatedCourseStartTime and tags must
                // convert to non-null values, or the whole load stops with IllegalStateException.
                // incubateTime and limitedTimePrice are converted but may stay null. The video and
                // owner arguments come from the maps filled in the first pass, so a videoId or
                // ownerId with no loaded row gives null here.
                val full = FullCourse(
                    cursor.getString(0), // id
                    cursor.getString(1), // title
                    cursor.getString(2), // coverImageUrl
                    cursor.getString(3), // squareCoverImageUrl
                    a_2.D0(if (cursor.isNull(4)) null else cursor.getString(4)), // status
                    o_2.D(if (cursor.isNull(5)) null else cursor.getString(5))
                        ?: throw IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL."),
                    o_2.D(if (cursor.isNull(6)) null else cursor.getString(6))
                        ?: throw IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL."),
                    cursor.getString(7), // currencyCode
                    cursor.getDouble(8), // averageRating
                    cursor.getInt(9), // numRating
                    cursor.getInt(10), // totalVideoLengthInSeconds
                    cursor.getInt(11), // purchasedCount
                    cursor.getInt(12), // threshold
                    o_2.x(if (cursor.isNull(13)) null else cursor.getLong(13))
                        ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL."),
                    o_2.x(if (cursor.isNull(14)) null else cursor.getLong(14))
                        ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL."),
                    cursor.getInt(15) != 0, // isBriefRatingLevel0
                    cursor.getInt(16) != 0, // isContentRatingLevel0
                    typeConverter.l(cursor.getString(17))
                        ?: throw IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL."),
                    if (cursor.isNull(18)) null else cursor.getString(18), // externalClassroomUrl
                    o_2.x(if (cursor.isNull(19)) null else cursor.getLong(19)), // incubateTime
                    cursor.getString(20), // ownerId
                    if (cursor.isNull(21)) null else cursor.getString(21), // willLearn
                    if (cursor.isNull(22)) null else cursor.getString(22), // targetGroup
                    if (cursor.isNull(23)) null else cursor.getString(23), // requiredTools
                    if (cursor.isNull(24)) null else cursor.getString(24), // recommendedBackground
                    if (cursor.isNull(25)) null else cursor.getInt(25), // estimatedCourseVideoLengthInMinutes
                    if (cursor.isNull(26)) null else cursor.getString(26), // videoId
                    if (cursor.isNull(27)) null else cursor.getInt(27) != 0, // ext_is_bought
                    if (cursor.isNull(28)) null else cursor.getInt(28) != 0, // ext_is_reviewed
                    cursor.getDouble(29), // ext_lectureVideoProgress
                    cursor.getInt(30) != 0, // ext_bookmarked
                    if (cursor.isNull(31)) null else cursor.getString(31), // ext_uniqueCategory
                    if (cursor.isNull(32)) null else cursor.getString(32), // ext_uniqueSubcategory
                    (if (cursor.isNull(26)) null else cursor.getString(26))?.let { videoId ->
                        videoInfosToLoad[videoId] as VideoInfo?
                    },
                    usersToLoad[cursor.getString(20)] as MemberEntity?,
                    o_2.D(if (cursor.isNull(33)) null else cursor.getString(33)), // limitedTimePrice
                    if (cursor.isNull(34)) null else cursor.getString(34), // metaDescription
                    (if (cursor.isNull(35)) null else cursor.getString(35))?.let { json ->
                        (listParser as MultiAdapter).decodeList(json)
                    }
                )
                // Replaces the caller's value for this key; keys whose rows were not returned keep
                // their previous value.
                courses[courseId] = full
            }
        }
    }

    /**
     * Fills each requested video id with a VideoInfo from full_video_info_view, after loading its
     * chunks and subtitles into per-video lists; the empty-map, chunking and binding steps work as
     * in enrichCourses.
     */
    fun loadVideoInfos(videoInfos: IndexMap<String, Any?>) {
        val keys = videoInfos.keys
        val backing = (keys as IndexMapKeys).backingMap
        if (backing.isEmpty()) return
        if (videoInfos.mapSize > 999) {
            RelationUtil.chunkedQuery(videoInfos, false) { loadVideoInfos(it) }
            return
        }

        val builder = Z0_2.l("SELECT `id`,`videoLengthInSeconds`,`videoThumbnailId`,`preview_image_dimensionW300`,`preview_image_dimensionW600`,`preview_image_dimensionW1000` FROM `full_video_info_view` WHERE `id` IN (")
        val keyCount = backing.mapSize
        SqlStrings.appendPlaceholders(keyCount, builder)
        val sql = builder.append(")").toString()

        val statement = AppHelpers.acquireStatement(keyCount, sql)
        var bindIndex = 1
        for (key in keys) {
            statement.bindString(bindIndex, key)
            bindIndex++
        }

        DbUtil.queryCursor(database as BelvaliaDatabase_Impl, statement, true).use { cursor ->
            val idIndex = AppHelpers.findColumnIndex(cursor, "id")
            if (idIndex == -1) return

            // Keyed by video id, each value is a new list that the child loaders append into; the
            // built VideoInfo holds these same list objects.
            val chunksMap = IndexMap<String, Any?>(0)
            val subtitlesMap = IndexMap<String, Any?>(0)

            while (cursor.moveToNext()) {
                // The containsKey guards keep one list per video, so a video id repeated in the
                // cursor does not replace a list that already exists.
                if (!chunksMap.containsKey(cursor.getString(0))) {
                    chunksMap.put(cursor.getString(0), ArrayList<Any?>())
                }
                if (!subtitlesMap.containsKey(cursor.getString(0))) {
                    subtitlesMap.put(cursor.getString(0), ArrayList<Any?>())
                }
            }

            // Rewinds as in enrichCourses; the chunk and subtitle lists must be filled before the
            // second pass builds VideoInfo from them.
            cursor.moveToPosition(-1)
            loadVideoChunks(chunksMap)
            loadSubtitles(subtitlesMap)

            while (cursor.moveToNext()) {
                val videoId = cursor.getString(idIndex)
                if (!videoInfos.containsKey(videoId)) continue

                // Every row's id already has lists created in the first pass, so the chunk and
                // subtitle arguments are lists, empty when a video has no child rows.
                // PreviewDimension takes the three preview columns in W300, W600, W1000 order.
                val info = VideoInfo(
                    cursor.getString(0), // id
                    cursor.getInt(1), // videoLengthInSeconds
                    cursor.getString(2), // videoThumbnailId
                    PreviewDimension(
                        cursor.getString(3),
                        cursor.getString(4),
                        cursor.getString(5)
                    ),
                    chunksMap[cursor.getString(0)] as ArrayList<*>?,
                    subtitlesMap[cursor.getString(0)] as ArrayList<*>?
                )
                // Only requested ids are written, replacing the caller's null placeholder.
                videoInfos[videoId] = info
            }
        }
    }

    /**
     * Loads users in a single pass, since there are no child relations: each returned row replaces
     * the null value for its id, and ids with no row keep null, which enrichCourses passes on as
     * the owner.
     */
    fun loadUsers(users: IndexMap<String, Any?>) {
        val keys = users.keys
        val backing = (keys as IndexMapKeys).backingMap
        if (backing.isEmpty()) return
        if (users.mapSize > 999) {
            RelationUtil.chunkedQuery(users, false) { loadUsers(it) }
            return
        }

        val builder = Z0_2.l("SELECT `id`,`name`,`username`,`profileImageUrl`,`metaDescription` FROM `belvalia_users` WHERE `id` IN (")
        val keyCount = backing.mapSize
        SqlStrings.appendPlaceholders(keyCount, builder)
        val sql = builder.append(")").toString()

        val statement = AppHelpers.acquireStatement(keyCount, sql)
        var bindIndex = 1
        for (key in keys) {
            statement.bindString(bindIndex, key)
            bindIndex++
        }

        DbUtil.queryCursor(database as BelvaliaDatabase_Impl, statement, false).use { cursor ->
            val idIndex = AppHelpers.findColumnIndex(cursor, "id")
            if (idIndex == -1) return

            while (cursor.moveToNext()) {
                val userId = cursor.getString(idIndex)
                if (!users.containsKey(userId)) continue

                users[userId] = MemberEntity(
                    cursor.getString(0), // id
                    cursor.getString(1), // name
                    cursor.getString(2), // username
                    cursor.getString(3), // profileImageUrl
                    cursor.getString(4) // metaDescription
                )
            }
        }
    }

    /**
     * Appends to the list already stored for each video id instead of replacing values, so every
     * value must be a list before the call, as loadVideoInfos sets up.
     */
    fun loadSubtitles(subtitles: IndexMap<String, Any?>) {
        val keys = subtitles.keys
        val backing = (keys as IndexMapKeys).backingMap
        if (backing.isEmpty()) return
        if (subtitles.mapSize > 999) {
            // Passes true to chunkedQuery, as loadVideoChunks does, while the loaders that replace
            // values pass false.
            RelationUtil.chunkedQuery(subtitles, true) { loadSubtitles(it) }
            return
        }

        val builder = Z0_2.l("SELECT `autoId`,`videoId`,`link`,`language` FROM `subtitles` WHERE `videoId` IN (")
        val keyCount = backing.mapSize
        SqlStrings.appendPlaceholders(keyCount, builder)
        val sql = builder.append(")").toString()

        val statement = AppHelpers.acquireStatement(keyCount, sql)
        var bindIndex = 1
        for (key in keys) {
            statement.bindString(bindIndex, key)
            bindIndex++
        }

        DbUtil.queryCursor(database as BelvaliaDatabase_Impl, statement, false).use { cursor ->
            val idIndex = AppHelpers.findColumnIndex(cursor, "videoId")
            // Rows are matched on videoId rather than id, because one video can have many subtitle
            // rows.
            if (idIndex == -1) return

            while (cursor.moveToNext()) {
                // A row with a null videoId cannot belong to any key and is skipped.
                val videoId = if (cursor.isNull(idIndex)) null else cursor.getString(idIndex)
                if (videoId == null) continue

                // A videoId with no list is ignored. Nothing clears the lists, so running this
                // twice on the same lists adds each subtitle twice.
                val list = subtitles[videoId] as ArrayList<Any?>?
                if (list != null) {
                    val autoId = cursor.getLong(0)
                    val rowVideoId = if (cursor.isNull(1)) null else cursor.getString(1)
                    val link = cursor.getString(2)
                    val language = cursor.getString(3)
                    // SubtitleEntity takes videoId, link, autoId, language, an order that differs
                    // from the SELECT order of autoId, videoId, link, language.
                    list.add(SubtitleEntity(rowVideoId, link, autoId, language))
                }
            }
        }
    }

    /**
     * Fills the per-video chunk lists from video_chucks the way loadSubtitles fills subtitles:
     * rows are grouped by videoId and appended, never replacing a list.
     */
    fun loadVideoChunks(chunks: IndexMap<String, Any?>) {
        val keys = chunks.keys
        val backing = (keys as IndexMapKeys).backingMap
        if (backing.isEmpty()) return
        if (chunks.mapSize > 999) {
            RelationUtil.chunkedQuery(chunks, true) { loadVideoChunks(it) }
            return
        }

        // The ten selected columns are read by position 0 to 9 in the VideoChunkEntity below, so
        // the list and those reads must change together.
        val builder = Z0_2.l("SELECT `autoId`,`videoId`,`width`,`height`,`size`,`link`,`label`,`type`,`sourceType`,`quality` FROM `video_chucks` WHERE `videoId` IN (")
        val keyCount = backing.mapSize
        SqlStrings.appendPlaceholders(keyCount, builder)
        val sql = builder.append(")").toString()

        val statement = AppHelpers.acquireStatement(keyCount, sql)
        var bindIndex = 1
        for (key in keys) {
            statement.bindString(bindIndex, key)
            bindIndex++
        }

        DbUtil.queryCursor(database as BelvaliaDatabase_Impl, statement, false).use { cursor ->
            val idIndex = AppHelpers.findColumnIndex(cursor, "videoId")
            if (idIndex == -1) return

            while (cursor.moveToNext()) {
                val videoId = if (cursor.isNull(idIndex)) null else cursor.getString(idIndex)
                if (videoId == null) continue
                val list = chunks[videoId] as ArrayList<Any?>?
                if (list != null) {
                    // sourceType goes through AppUtils.parseRole before being stored; the other
                    // columns are stored as read, and videoId is the only one allowed to be null.
                    list.add(
                        VideoChunkEntity(
                            cursor.getLong(0), // autoId
                            if (cursor.isNull(1)) null else cursor.getString(1), // videoId
                            cursor.getInt(2), // width
                            cursor.getInt(3), // height
                            cursor.getLong(4), // size
                            cursor.getString(5), // link
                            cursor.getString(6), // label
                            cursor.getString(7), // type
                            AppUtils.parseRole(cursor.getString(8)), // sourceType
                            cursor.getString(9) // quality
                        )
                    )
                }
            }
        }
    }

    /**
     * Creates a CourseDetailScreen bound to this loader. The name resolver is passed before the
     * descriptor, the reverse of this method's parameter order, and the last two arguments are
     * always null and NoItems.INSTANCE.
     */
    fun newMemberDeserializer(
        descriptor: MemberOwner,
        nameResolver: NameTable,
        callerType: MemberSource?,
        typeTable: TypeTableView?,
        metadataVersion: VersionInfo,
        containerSource: SourceContainer?
    ): CourseDetailScreen {
        return CourseDetailScreen(
            this, nameResolver, descriptor, callerType, typeTable, metadataVersion, containerSource, null,
            NoItems.INSTANCE
        )
    }

    /**
     * Delegates to the ClassResolver made by the first constructor, with null as its second
     * argument; on an instance from the database constructor listParser holds a MultiAdapter, so
     * the cast fails.
     */
    fun findClassDescriptor(classId: ClassKey): ClassHandle? {
        return (listParser as ClassResolver).resolve(classId, null)
    }

    /**
     * Wraps the entity in a CourseExtTransaction with argument 0 and runs it through
     * UiHelpers.executeInTransaction on the database, returning that call's result; item must be a
     * CourseExtEntity or the cast throws.
     */
    override fun runInTransaction(continuation: Resumption, item: Any?): Any? {
        val ext = item as CourseExtEntity
        val block = CourseExtTransaction(this, ext, 0)
        return UiHelpers.executeInTransaction(database as BelvaliaDatabase_Impl, block, continuation)
    }

    /**
     * Same as runInTransaction, except that the CourseExtTransaction gets argument 1 and the
     * continuation arrives as the second parameter.
     */
    override fun saveMetrics(item: Any?, continuation: TransactionContinuation): Any? {
        val ext = item as CourseExtEntity
        val block = CourseExtTransaction(this, ext, 1)
        return UiHelpers.executeInTransaction(database as BelvaliaDatabase_Impl, block, continuation)
    }
}
