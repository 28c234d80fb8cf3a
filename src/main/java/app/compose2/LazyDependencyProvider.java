/*
 * Returns one ready-made value per call, chosen by the classId fixed at construction, so a single
 * class can act as many different no-argument Kotlin functions. invoke switches on that id and
 * builds or fetches the value each time it is called; this class keeps no cache and no state
 * besides the id. The values include Compose mutable states, network requests, clock and time
 * values, service clients, factories, constant strings and a configured JSON builder. Any id not
 * matched, such as 27 or -1, falls through to a mutable integer state that starts at 0.
 */
package app.compose2;

import android.net.NetworkRequest;

import clock.TimeProvider;

import com.google.firebase.messaging.FirebaseMessaging;
import com.belvalia.belvalia.data.apirequest.LearningMetricsBody;
import com.belvalia.belvalia.data.apiresponses.list.ExploreData;
import com.belvalia.belvalia.util.AnnouncementOwnerAdapter;
import com.belvalia.belvalia.util.BigDecimalAdapter;
import com.belvalia.belvalia.util.MetricsEndReasonAdapter;
import com.belvalia.belvalia.util.MetricsTypeAdapter;
import com.belvalia.belvalia.util.VideoAdapter;
import com.belvalia.belvalia.util.ZonedDateTimeAdapter;

import app.core2.DateTimeUtils;

import deps.DependencyHolder;

import factory.IntFactory;

import io.intercom.android.sdk.Intercom;

import j$.time.Instant;
import j$.time.ZoneId;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import network.RetrofitClient;

public final class LazyDependencyProvider implements kotlin.jvm.functions.Function0 {
    /**
     * Picks the branch of invoke; it never changes after construction, so one instance always
     * yields the same kind of value.
     */
    public final int classId;

    public LazyDependencyProvider(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke() {
        Object objCreateFailure;
        switch (this.classId) {
            case 0:
                return Ge.r0_2.c(null);
            case 1:
                return Ge.r0_2.c("");
            case 2:
                // structuralEqualityPolicy means writing a value equal to the current one, such as
                // FALSE over FALSE, does not count as a change for recomposition.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 3:
                return Ge.r0_2.b(0, 0, null, 7);
            case 4:
                return Ge.r0_2.b(0, 0, null, 7);
            case 5:
                return com.facebook.login.s_2.a();
            case 6:
                return new DependencyHolder();
            case 7:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 8:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 9:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 10:
                return ((LearningMetricsBody.Companion) null).getJson();
            case 11:
                return RetrofitClient.create();
            case 12:
                return RetrofitClient.create();
            case 13:
                return RetrofitClient.create();
            case 14:
                // Builds a request with four transport types added, so it matches a network
                // offering any one of them; case 15 adds only one of those types.
                return new NetworkRequest.Builder().addTransportType(1).addTransportType(4).addTransportType(0).addTransportType(3).build();
            case 15:
                return new NetworkRequest.Builder().addTransportType(1).build();
            case 16:
                // Gives the epoch instant as seen in the device zone, so the local fields depend
                // on it; for example, in a zone five hours behind UTC the result reads
                // 1969-12-31T19:00.
                return Instant.EPOCH.atZone(ZoneId.systemDefault());
            case 17:
                return new TimeProvider();
            case 18:
                return Intercom.Companion_2.client();
            case 19:
                return null;
            case 20:
                // The lookup and its null check share one try, so an absent component and a
                // throwing lookup both reach the catch and go through the same conversion.
                try {
                    objCreateFailure = (R8.d_2) K8.g_2.c().b(R8.d_2.class);
                    if (objCreateFailure == null) {
                        throw new NullPointerException("FirebaseCrashlytics component is not present.");
                    }
                } catch (Throwable th) {
                    objCreateFailure = com.facebook.share.internal.d_2.k(th);
                }
                // A converted result that is a Yc.n_2 becomes null here, so the cast on the return
                // line only ever sees null or the looked-up component.
                if (objCreateFailure instanceof Yc.n_2) {
                    objCreateFailure = null;
                }
                return (R8.d_2) objCreateFailure;
            case 21:
                return new IntFactory(2);
            case 22:
                return new IntFactory(1);
            case 23: {
                X4.b_2 unusedField = FirebaseMessaging.l;
                FirebaseMessaging instance;
                // The instance is fetched while holding the FirebaseMessaging class lock, so
                // concurrent callers of this branch take turns.
                synchronized (FirebaseMessaging.class) {
                    instance = FirebaseMessaging.getInstance(K8.g_2.c());
                }
                return instance;
            }
            case 24:
                return "9999_default";
            case 25: {
                // Adapters are registered one after another on the builder before the
                // label-to-class mapping and the final wrapper are added.
                Ze.m_2 jsonBuilder = new Ze.m_2();
                jsonBuilder.c(new nc.H_2(9).c());
                jsonBuilder.a(new BigDecimalAdapter());
                jsonBuilder.a(new VideoAdapter());
                jsonBuilder.a(new AnnouncementOwnerAdapter());
                jsonBuilder.a(new ZonedDateTimeAdapter(DateTimeUtils.isoFormatter));
                jsonBuilder.a(new MetricsEndReasonAdapter());
                jsonBuilder.a(new MetricsTypeAdapter());
                List<String> listEmptyList = Collections.emptyList();
                List<Class<?>> listEmptyList2 = Collections.emptyList();
                if (listEmptyList.contains("COURSE")) {
                    throw new IllegalArgumentException("Labels must be unique.");
                }
                // The empty lists are copied into ArrayLists before adding, because
                // Collections.emptyList is immutable and an add on it would throw
                // UnsupportedOperationException.
                ArrayList arrayList = new ArrayList(listEmptyList);
                arrayList.add("COURSE");
                ArrayList arrayList2 = new ArrayList(listEmptyList2);
                // Adding to both copies in the same order puts "COURSE" and ExploreCourseData at
                // the same index, which is how the label is paired with its class.
                arrayList2.add(ExploreData.ExploreCourseData.class);
                jsonBuilder.b(new nc.e_2(1, arrayList, arrayList2));
                jsonBuilder.d(new nc.f_2(6));
                return new nc.F_2(jsonBuilder);
            }
            case 26:
                return "YOUR_API_KEY";
            default:
                // Ids without a case, for example 27, get a fresh integer state holding 0 with
                // structural equality.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(0, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
