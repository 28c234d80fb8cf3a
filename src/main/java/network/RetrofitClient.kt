/*
 * Builds the app's Moshi and caches one instance. Adapters added with add are consulted in order,
 * ahead of anything added later. KotlinJsonAdapterFactory is added with addLast, so it handles
 * only the types no specific adapter claims.
 */
package network

import com.belvalia.belvalia.data.apiresponses.list.ExploreData
import com.belvalia.belvalia.util.AnnouncementOwnerAdapter
import com.belvalia.belvalia.util.BigDecimalAdapter
import com.belvalia.belvalia.util.MetricsEndReasonAdapter
import com.belvalia.belvalia.util.MetricsTypeAdapter
import com.belvalia.belvalia.util.VideoAdapter
import com.belvalia.belvalia.util.ZonedDateTimeAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.time.format.DateTimeFormatter
import java.util.Date

/**
 * The app's one Moshi: its own adapters (BigDecimal, dates, Video, AnnouncementOwner, the metrics
 * types, the explore data by product category), then Kotlin reflection for the models.
 */
object RetrofitClient {
    /**
     * Kotlin's lazy is synchronized by default, so the instance is built once, on first access,
     * even when threads race.
     */
    private val instance: Moshi by lazy { create() }

    /**
     * Each call builds a new Moshi; only get, moshi and getMoshi share the cached one. Dates are
     * read as RFC 3339 text, with null JSON giving a null Date. ExploreData is chosen by the field
     * named in PRODUCT_CATEGORY: "COURSE" gives ExploreCourseData, and any other label fails,
     * since no default is set.
     */
    @JvmStatic
    fun create(): Moshi = Moshi.Builder()
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        .add(BigDecimalAdapter())
        .add(ZonedDateTimeAdapter(DateTimeFormatter.ISO_ZONED_DATE_TIME))
        .add(VideoAdapter())
        .add(AnnouncementOwnerAdapter())
        .add(MetricsEndReasonAdapter())
        .add(MetricsTypeAdapter())
        .add(
            PolymorphicJsonAdapterFactory.of(ExploreData::class.java, ExploreData.PRODUCT_CATEGORY)
                .withSubtype(ExploreData.ExploreCourseData::class.java, "COURSE")
        )
        .addLast(KotlinJsonAdapterFactory())
        .build()

    /**
     * get, moshi and getMoshi all return the same cached instance.
     */
    @JvmStatic fun get(): Moshi = instance

    @JvmStatic fun moshi(): Moshi = instance

    @JvmStatic fun getMoshi(): Moshi = instance
}
