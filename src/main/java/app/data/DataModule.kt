/*
 * Static providers that build the network and storage stack in a chain. Preferences feed
 * SearchHistoryStore, which feeds TokenStore, which AuthInterceptor in the OkHttp client reads.
 * The client and Moshi build Retrofit, which creates the API interfaces. Each call makes a new
 * object, so whoever holds them must call each provider once and keep the result. Room needs a
 * migration from every installed version, and MIGRATIONS supplies nine steps built from indices 0
 * to 8.
 */
package app.data

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import androidx.room.migration.Migration
import app.auth.AuthInterceptor
import app.belvalia.CourseDbMigration
import app.auth.TokenStore
import app.repository.SearchHistoryStore
import com.belvalia.belvalia.BuildConfig
import com.belvalia.belvalia.data.BelvaliaDatabase
import com.squareup.moshi.Moshi
import network.RetrofitClient
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds the singletons of the data layer that the DI component holds (moshi, userPreferences,
 * sessionManager, the OkHttp client, retrofit and the API interfaces), until the app's component
 * provides them itself. The base URL is BuildConfig.BOOTSTRAP_URL.
 */
object DataModule {
    @JvmStatic
    fun provideMoshi(): Moshi = RetrofitClient.get()

    /** The app's default preferences, which hold the token and the homepage caches. */
    @JvmStatic
    fun provideSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    @JvmStatic
    fun provideUserPreferences(context: Context): SearchHistoryStore =
        SearchHistoryStore(provideSharedPreferences(context), provideMoshi())

    @JvmStatic
    fun provideSessionManager(preferences: SearchHistoryStore): TokenStore = TokenStore(preferences)

    /**
     * AuthInterceptor is added first, so it sees each request before the extra interceptors, which
     * run in the order passed. With none passed, only AuthInterceptor runs.
     */
    @JvmStatic
    fun provideOkHttpClient(sessionManager: TokenStore, vararg interceptors: Interceptor): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(sessionManager))
            // The app's client adds MetricsInterceptor (the resend of stored learning metrics).
            .apply { interceptors.forEach { addInterceptor(it) } }
            .build()

    /**
     * Retrofit requires the base URL to end with a slash and throws at build time otherwise. Moshi
     * converts every request and response body.
     */
    @JvmStatic
    fun provideRetrofit(client: OkHttpClient, moshi: Moshi): Retrofit =
        Retrofit.Builder()
            .baseUrl(BuildConfig.BOOTSTRAP_URL)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()

    /** The database's migrations, one step each from version 11 to 20. */
    @JvmField
    val MIGRATIONS: Array<Migration> = Array(9) { CourseDbMigration(it) }

    /**
     * api must be an interface. create returns a proxy whose calls go through this Retrofit's
     * client and converter.
     */
    @JvmStatic
    fun <T> provideApi(retrofit: Retrofit, api: Class<T>): T = retrofit.create(api)

    /** The database's file name in the app's database folder. */
    const val DATABASE_NAME = "belvalia.db"

    /** The app's Room database (BelvaliaDatabase_Impl), upgraded from version 11 by MIGRATIONS. */
    @JvmStatic
    fun provideBelvaliaDatabase(context: Context): BelvaliaDatabase =
        Room.databaseBuilder(context, BelvaliaDatabase::class.java, DATABASE_NAME)
            .addMigrations(*MIGRATIONS)
            .build()
}
