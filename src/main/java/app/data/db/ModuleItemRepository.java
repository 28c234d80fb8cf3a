/*
 * Gathers several unrelated routines that share six untyped Object fields, each method casting
 * them to whatever it needs. These include a length-prefixed binary format for string-to-bytes
 * maps, text-selection menu items, media period matching, and a batched SQL load of module items
 * grouped by chapter id. It also covers builder-style record validation, a string-keyed registry
 * of integer ids, and a JSON dump of on-screen view trees. Which types the fields hold depends on
 * the constructor used or on direct assignment, so each method works only after the matching
 * setup.
 */
package app.data.db;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64OutputStream;
import android.util.JsonWriter;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.db.entity.ChapterEntity;
import app.db.entity.PreviewDimension;
import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;
import com.belvalia.belvalia.data.interfaces.MyAsset;
import converters.CsvConverter;
import course.ModuleItemImpl;
import course2.ModuleItemType;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

public final class ModuleItemRepository implements LearningDao {
    /**
     * The same six fields take different types in different roles, for example a database, a
     * HashMap, a String or a Double in database; a wrong cast fails with ClassCastException at
     * use.
     */
    public Object database;
    public Object entries;
    public Object metadataStore;
    public Object handler;
    public Object cache;
    public Object counter;

    /**
     * Reads the format produced by writeMap: an int entry count, then for each entry a UTF key, an
     * int byte length and that many bytes. A negative length throws IOException; a duplicate key
     * keeps the last value read.
     */
    public static W6.q_2 readMap(DataInputStream dataInputStream) throws IOException {
        int sizeOrIndex = dataInputStream.readInt();
        HashMap map = new HashMap();
        for (int i = 0; i < sizeOrIndex; i++) {
            String readUTF = dataInputStream.readUTF();
            int sizeOrIndex2 = dataInputStream.readInt();
            if (sizeOrIndex2 < 0) {
                throw new IOException(io.sentry.c_2.n(sizeOrIndex2, "Invalid value size: "));
            }
            // Values are read in chunks of at most 10 MiB so a corrupt size cannot allocate everything at once
            int min = Math.min(sizeOrIndex2, 10485760);
            byte[] value = X6.C_2.f;
            int offset = 0;
            // A zero length skips the loop and stores the initial array unchanged. The array is
            // regrown before every chunk, so a truncated stream fails in readFully instead of
            // allocating the full declared size up front.
            while (offset != sizeOrIndex2) {
                int end = offset + min;
                value = Arrays.copyOf(value, end);
                dataInputStream.readFully(value, offset, min);
                // Example: a 25 MiB value reads 10 MiB, then 10 MiB, then min(5 MiB, 10 MiB) = 5
                // MiB, after which offset equals the size and the loop ends.
                min = Math.min(sizeOrIndex2 - end, 10485760);
                offset = end;
            }
            map.put(readUTF, value);
        }
        return new W6.q_2(map);
    }

    /**
     * Writes an int count and then, per entry, the key, the value length and the raw bytes, in the
     * map's iteration order, so readMap can rebuild the same map.
     */
    public static void writeMap(W6.q_2 metadata, DataOutputStream dataOutputStream) throws IOException {
        Set<Map.Entry<String, byte[]>> entrySet = metadata.b.entrySet();
        dataOutputStream.writeInt(entrySet.size());
        for (Map.Entry<String, byte[]> entry : entrySet) {
            dataOutputStream.writeUTF(entry.getKey());
            byte[] value = entry.getValue();
            dataOutputStream.writeInt(value.length);
            dataOutputStream.write(value);
        }
    }

    /**
     * The menu item id, its order and its title all derive from y.i_2.d(i). Results 0 to 3 select
     * the platform copy, paste, cut and select-all strings; any other result throws.
     * setShowAsAction(1) is MenuItem.SHOW_AS_ACTION_IF_ROOM.
     */
    public static void addMenuItem(int i, Menu menu) {
        int itemId = y.i_2.d(i);
        int titleRes;
        switch (y.i_2.d(i)) {
            case 0:
                titleRes = android.R.string.copy;
                break;
            case 1:
                titleRes = android.R.string.paste;
                break;
            case 2:
                titleRes = android.R.string.cut;
                break;
            case 3:
                titleRes = android.R.string.selectAll;
                break;
            default:
                throw new B4.e_2(0);
        }
        menu.add(0, itemId, y.i_2.d(i), titleRes)
                .setShowAsAction(1);
    }

    /**
     * Keeps the menu in step with the callback: a callback adds the item only if it is missing, no
     * callback removes it only if present, so repeated calls never duplicate or fail.
     */
    public static void syncMenuItem(Menu menu, int i, ld.a_2 callback) {
        if (callback != null && menu.findItem(y.i_2.d(i)) == null) {
            addMenuItem(i, menu);
        } else {
            if (callback == null && menu.findItem(y.i_2.d(i)) != null) {
                menu.removeItem(y.i_2.d(i));
            }
        }
    }

    /**
     * Computes the current period uid (null for an empty timeline) and, when no ad is playing, an
     * index from the period at the adjusted playback position; otherwise -1. The first queue entry
     * accepted by matchesPosition wins. playingPeriod is tried only when the queue is empty, else
     * null is returned.
     */
    public static O2.y_2 findMatchingItem(y2.G_2 player,
            E8.J_2 queue, O2.y_2 playingPeriod, y2.I_2 period) {
        F2.F_2 playerImpl = (F2.F_2) player;
        y2.K_2 timeline = playerImpl.q1();
        int periodIndex = playerImpl.n1();
        Object periodUid = timeline.p()
                ? null
                : timeline.l(periodIndex);
        int adGroupIndex = !playerImpl.x1() && !timeline.p()
                ? timeline.f(periodIndex, period, false).b(
                        B2.B_2.G(playerImpl.o1()) - period.e)
                : -1;
        for (int i = 0; i < queue.size(); i++) {
            O2.y_2 candidate = (O2.y_2) queue.get(i);
            if (matchesPosition(candidate, periodUid, playerImpl.x1(), playerImpl.k1(),
                    playerImpl.l1(), adGroupIndex)) {
                return candidate;
            }
        }
        if (queue.isEmpty() && playingPeriod != null
                && matchesPosition(playingPeriod, periodUid, playerImpl.x1(), playerImpl.k1(),
                        playerImpl.l1(), adGroupIndex)) {
            return playingPeriod;
        }
        return null;
    }

    /**
     * Fills the lists in the given map, keyed by chapter id, with module items read from the view.
     * An empty key set returns without querying. The 999 cap matches SQLite's traditional limit on
     * bound parameters per statement, so larger maps are handed to ef.l_2.R with a callback on
     * this repository.
     */
    public void loadModuleItems(v.e_2 map) {
        v.b_2 keySet = (v.b_2) map.keySet();
        v.G_2 keys = keySet.X;
        if (keys.isEmpty()) {
            return;
        }
        // Too many keys for one query: fetch in batches
        if (map.Z > 999) {
            ef.l_2.R(map, true, new io.intercom.android.sdk.overlay.a_2(6, this));
            return;
        }
        StringBuilder builder = com.onesignal.Z0_2.l("SELECT `id`,`type`,`chapterNumber`,`title`,`permission`,`lectureVideoLengthInSeconds`,`listIndex`,`chapterId`,`courseId`,`relatedModuleContentId`,`relatedAssets`,`relatedDescriptionContentBlocks`,`preview_image_dimensionW300`,`preview_image_dimensionW600`,`preview_image_dimensionW1000` FROM `module_item_with_lecture_view` WHERE `chapterId` IN (");
        int size = keys.Z;
        g5.f_2.s(size, builder);
        String sql = builder.append(")").toString();
        TreeMap treeMap = M3.A_2.p0;
        M3.A_2 query = e4.r_2.r(size, sql);
        Iterator it = keySet.iterator();
        // Binding positions start at 1 and follow key-set iteration order, one per key counted in
        // size.
        int i = 1;
        while (true) {
            v.a_2 iterator = (v.a_2) it;
            if (!iterator.hasNext()) {
                break;
            }
            query.o(i, (String) iterator.next());
            i++;
        }
        Cursor cursor = ef.d_2.d0((BelvaliaDatabase_Impl) this.database,
                query, false);
        try {
            int chapterIdIndex = e4.r_2.D(cursor, "chapterId");
            // When the cursor has no chapterId column, nothing is added; the finally block still
            // closes the cursor.
            if (chapterIdIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                List contentBlocks = null;
                String chapterId = cursor.isNull(chapterIdIndex)
                        ? null
                        : cursor.getString(chapterIdIndex);
                // Rows with a null chapter id, or one absent from the map, are skipped.
                if (chapterId != null) {
                    ArrayList items = (ArrayList) map.get(chapterId);
                    if (items != null) {
                        // Columns are read by position, so these indices must follow the SELECT
                        // column order above; reordering the SELECT shifts every field.
                        String id = cursor.getString(0);
                        String typeValue = cursor.isNull(1) ? null : cursor.getString(1);
                        Object parsedType;
                        // Any Throwable from parsing is passed to d_2.k, and a Yc.n_2 result is
                        // treated as no type. A null type aborts the whole load with
                        // IllegalStateException, leaving earlier rows already added to their
                        // lists.
                        try {
                            parsedType = e1.r_2.F(typeValue);
                        } catch (Throwable e) {
                            parsedType = com.facebook.share.internal.d_2.k(e);
                        }
                        if (parsedType instanceof Yc.n_2) {
                            parsedType = null;
                        }
                        ModuleItemType type = (ModuleItemType) parsedType;
                        if (type == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.belvalia.belvalia.data.interfaces.ModuleItem.Type', but it was NULL.");
                        }
                        String chapterNumber = cursor.getString(2);
                        String title = cursor.getString(3);
                        String permission = cursor.isNull(4) ? null : cursor.getString(4);
                        int lectureVideoLength = cursor.getInt(5);
                        int listIndex = cursor.getInt(6);
                        String itemChapterId = cursor.isNull(7) ? null : cursor.getString(7);
                        String courseId = cursor.isNull(8) ? null : cursor.getString(8);
                        String relatedModuleContentId = cursor.isNull(9) ? null : cursor.getString(9);
                        String assetsJson = cursor.isNull(10) ? null : cursor.getString(10);
                        List assets;
                        if (assetsJson == null) {
                            assets = null;
                        } else {
                            // relatedAssets holds JSON decoded as a List of MyAsset, using the
                            // adapter obtained from the converter's moshi value, which is read
                            // through Yc.q_2.getValue.
                            CsvConverter converter = (CsvConverter) this.handler;
                            pc.c_2 listType = d5.l_2.N(List.class, MyAsset.class);
                            nc.F_2 moshi = (nc.F_2) ((Yc.q_2) converter.moshi).getValue();
                            assets = (List) moshi.b(listType, pc.e_2.a, null).a(assetsJson);
                        }
                        String contentBlocksJson = cursor.isNull(11) ? null : cursor.getString(11);
                        if (contentBlocksJson != null) {
                            // Content blocks are decoded by the dc.u_2 held in metadataStore, and
                            // stay null when the column is null.
                            contentBlocks = ((dc.u_2) this.metadataStore).E(contentBlocksJson);
                        }
                        // The three preview dimension columns are read without null checks.
                        PreviewDimension previewDimension = new PreviewDimension(cursor.getString(12),
                                cursor.getString(13), cursor.getString(14));
                        items.add(new ModuleItemImpl(
                                lectureVideoLength,
                                listIndex,
                                id,
                                chapterNumber,
                                title,
                                permission,
                                itemChapterId,
                                courseId,
                                relatedModuleContentId,
                                assets,
                                contentBlocks,
                                previewDimension,
                                type));
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }


    /**
     * Field a must equal obj. During an ad, b and c must equal the ad group and ad position.
     * Otherwise b must be -1 and e must equal the last argument. Example: with isInAd false, b =
     * -1 and e = 3 match only when period is 3.
     */
    public static boolean matchesPosition(O2.y_2 periodId, Object obj,
            boolean isInAd, int adGroupIndex, int adIndexInAdGroup, int period) {
        return periodId.a.equals(obj) && (isInAd && periodId.b == adGroupIndex
                && periodId.c == adIndexInAdGroup
                || (!isInAd && periodId.b == -1 && periodId.e == period));
    }

    /**
     * Sets the fields for the view-snapshot role. entries holds the dc.o_2 property list,
     * metadataStore the id-to-name lookup, and handler posts to the main thread. cache is the
     * callable run there, and counter is the class-name lookup used by writeViewTree.
     */
    public ModuleItemRepository(Context context, ArrayList arrayList,
            com.mixpanel.android.mpmetrics.T_2 resourceIds) {
        this.database = com.mixpanel.android.mpmetrics.B_2.a(context);
        this.entries = arrayList;
        this.metadataStore = resourceIds;
        this.handler = new Handler(Looper.getMainLooper());
        this.cache = new com.android.billingclient.api.t_2();
        this.counter = new cc.c_2(255, 1);
    }

    /**
     * Requires metadataStore to already hold a HashMap; a later put with the same key overwrites
     * the earlier value.
     */
    public void putAutoMetadata(String str, String str2) {
        HashMap metadataStore = (HashMap) this.metadataStore;
        if (metadataStore == null) {
            throw new IllegalStateException("Property \"autoMetadata\" has not been set");
        }
        metadataStore.put(str, str2);
    }

    /**
     * A null id is ignored. If the current timeline knows the id's uid (index not -1), that
     * timeline is recorded. Otherwise the timeline stored for this id in the current entries map
     * is reused, and the id is dropped when none exists.
     */
    public void appendIfPresent(A3.D_2 builder,
            O2.y_2 periodId, y2.K_2 timeline) {
        if (periodId == null) {
            return;
        }
        if (timeline.b(periodId.a) != -1) {
            builder.N(periodId, timeline);
        } else {
            y2.K_2 knownTimeline = (y2.K_2) ((E8.k0_2) this.entries).get(periodId);
            if (knownTimeline != null) {
                builder.N(periodId, knownTimeline);
            }
        }
    }

    /**
     * Builder check: each null required field appends its name, and any names cause an
     * IllegalStateException. For example, database and entries both null give "Missing required
     * properties: transportName encodedPayload". cache is not checked, so a null cache passes
     * through. The fields are then cast to String, Integer, K5.l_2, Long, Long and HashMap.
     */
    public K5.h_2 buildEventRecord() {
        String strConcat = this.database == null
                ? " transportName"
                : "";
        if (this.entries == null) {
            strConcat = strConcat.concat(" encodedPayload");
        }
        if (this.counter == null) {
            strConcat = io.sentry.c_2.o(strConcat, " eventMillis");
        }
        if (this.handler == null) {
            strConcat = io.sentry.c_2.o(strConcat, " uptimeMillis");
        }
        if (this.metadataStore == null) {
            strConcat = io.sentry.c_2.o(strConcat, " autoMetadata");
        }
        if (!strConcat.isEmpty()) {
            throw new IllegalStateException(
                    "Missing required properties:".concat(strConcat));
        }
        return new K5.h_2(
                (String) this.database,
                (Integer) this.cache,
                (K5.l_2) this.entries,
                (Long) this.counter,
                (Long) this.handler,
                (HashMap) this.metadataStore);
    }

    /**
     * Same validation pattern, but here cache is required and database is not checked, so a null
     * database reaches the record unchanged.
     */
    public X8.O_2 buildDeviceSnapshot() {
        String strConcat = this.cache == null
                ? " batteryVelocity"
                : "";
        if (this.entries == null) {
            strConcat = strConcat.concat(" proximityOn");
        }
        if (this.counter == null) {
            strConcat = io.sentry.c_2.o(strConcat, " orientation");
        }
        if (this.handler == null) {
            strConcat = io.sentry.c_2.o(strConcat, " ramUsed");
        }
        if (this.metadataStore == null) {
            strConcat = io.sentry.c_2.o(strConcat, " diskUsed");
        }
        if (!strConcat.isEmpty()) {
            throw new IllegalStateException(
                    "Missing required properties:".concat(strConcat));
        }
        return new X8.O_2(
                (Double) this.database,
                (Integer) this.cache,
                (Boolean) this.entries,
                (Integer) this.counter,
                (Long) this.handler,
                (Long) this.metadataStore);
    }

    /**
     * Looks up by key in the HashMap held in database; returns null when absent.
     */
    public W6.m_2 getEntry(String str) {
        return (W6.m_2) ((HashMap) database).get(str);
    }

    /**
     * Returns the existing entry or creates one with a fresh id. The new id is one past the
     * largest id in the cache SparseArray, whose keys are kept sorted; for example, ids {0, 1, 5}
     * give 6. The new entry starts with W6.q_2.c, is marked new in counter and is reported to the
     * store held in handler.
     */
    public W6.m_2 getOrCreateEntry(String str) {
        HashMap map = (HashMap) this.database;
        W6.m_2 existing = (W6.m_2) map.get(str);
        if (existing != null) {
            return existing;
        }
        SparseArray idToKey = (SparseArray) this.cache;
        int size = idToKey.size();
        int i = 0;
        int id;
        if (size == 0) {
            id = 0;
        } else {
            id = idToKey.keyAt(size - 1) + 1;
        }
        // On overflow, fall back to the lowest id not yet in use
        if (id < 0) {
            // Stops at the first position whose key differs from its index; for example, ids {0,
            // 1, 5, MAX} give 2.
            for (; i < size && i == idToKey.keyAt(i); i++) {
            }
            id = i;
        }
        W6.m_2 entry = new W6.m_2(id, str, W6.q_2.c);
        map.put(str, entry);
        idToKey.put(id, str);
        ((SparseBooleanArray) this.counter).put(id, true);
        ((W6.o_2) this.handler).b(entry);
        return entry;
    }

    /**
     * f(j) is passed to both stores first. The primary store writes the map unless its c() is
     * false and the secondary's c() is true; then the secondary writes and the primary receives
     * the map through a(map). The secondary is then closed with h() and dropped, so later flushes
     * use only the primary.
     */
    public void flushAt(long j) throws IOException {
        W6.o_2 storage = (W6.o_2) this.handler;
        storage.f(j);
        W6.o_2 metadataStore = (W6.o_2) this.metadataStore;
        if (metadataStore != null) {
            metadataStore.f(j);
        }
        HashMap map = (HashMap) this.database;
        SparseArray idToKey = (SparseArray) this.cache;
        if (storage.c()) {
            storage.g(map, idToKey);
        } else if (metadataStore != null && metadataStore.c()) {
            metadataStore.g(map, idToKey);
            storage.a(map);
        } else {
            storage.g(map, idToKey);
        }
        W6.o_2 metadataStore2 = (W6.o_2) this.metadataStore;
        if (metadataStore2 != null) {
            metadataStore2.h();
            this.metadataStore = null;
        }
    }

    /**
     * Removes only an existing entry whose c and d collections are both empty. An id still flagged
     * in counter is released at once. Otherwise its key slot is nulled but the id stays reserved,
     * and it is listed in entries so that clearAll frees it later.
     */
    public void removeEntry(String str) {
        HashMap map = (HashMap) this.database;
        W6.m_2 entry = (W6.m_2) map.get(str);
        if (entry == null || !entry.c.isEmpty() || !entry.d.isEmpty()) {
            return;
        }
        map.remove(str);
        SparseBooleanArray newIds = (SparseBooleanArray) this.counter;
        boolean z = newIds.get(entry.a);
        ((W6.o_2) this.handler).d(entry, z);
        SparseArray idToKey = (SparseArray) this.cache;
        if (z) {
            idToKey.remove(entry.a);
            newIds.delete(entry.a);
        } else {
            idToKey.put(entry.a, null);
            ((SparseBooleanArray) this.entries).put(entry.a, true);
        }
    }

    /**
     * Runs a CommentDetailViewModel with mode 1 on the chapter through a5.i_2.G against the
     * database. A non-ChapterEntity argument fails the cast.
     */
    @Override
    public Object runInTransaction(cd.e_2 continuation, Object entity) {
        return a5.i_2.G((BelvaliaDatabase_Impl) this.database, new CommentDetailViewModel(this, (ChapterEntity) entity, 1), continuation);
    }

    /**
     * Same as runInTransaction but with mode 0.
     */
    @Override
    public Object saveMetrics(Object entity, LoginSuspendState continuation) {
        return a5.i_2.G((BelvaliaDatabase_Impl) this.database, new CommentDetailViewModel(this, (ChapterEntity) entity, 0), continuation);
    }

    /**
     * Writes one JSON object per view and then recurses, so a tree becomes a flat pre-order list
     * whose subviews arrays refer to children by hashCode. When the flag v is set, INVISIBLE views
     * (4) are skipped with their whole subtree; GONE views are still written.
     */
    public void writeViewTree(JsonWriter jsonWriter, View view)
            throws IOException {
        if (view.getVisibility() == 4
                && ((com.mixpanel.android.mpmetrics.B_2) this.database).v) {
            return;
        }
        int id = view.getId();
        // View.NO_ID (-1) gives a null mp_id_name; other ids are looked up in the SparseArray.
        String str = -1 == id ? null
                : (String) ((SparseArray) ((com.mixpanel.android.mpmetrics.T_2) this.metadataStore)
                        .b).get(id);
        jsonWriter.beginObject();
        jsonWriter.name("hashCode").value(view.hashCode());
        jsonWriter.name("id").value(id);
        jsonWriter.name("mp_id_name").value(str);
        CharSequence contentDescription = view.getContentDescription();
        if (contentDescription == null) {
            jsonWriter.name("contentDescription").nullValue();
        } else {
            jsonWriter.name("contentDescription")
                    .value(contentDescription.toString());
        }
        Object tag = view.getTag();
        // A tag that is neither null nor a CharSequence writes no tag key at all.
        if (tag == null) {
            jsonWriter.name("tag").nullValue();
        } else if (tag instanceof CharSequence) {
            jsonWriter.name("tag").value(tag.toString());
        }
        jsonWriter.name("top").value(view.getTop());
        jsonWriter.name("left").value(view.getLeft());
        jsonWriter.name("width").value(view.getWidth());
        jsonWriter.name("height").value(view.getHeight());
        jsonWriter.name("scrollX").value(view.getScrollX());
        jsonWriter.name("scrollY").value(view.getScrollY());
        jsonWriter.name("visibility").value(view.getVisibility());
        float translationX = view.getTranslationX();
        float translationY = view.getTranslationY();
        jsonWriter.name("translationX").value(translationX);
        jsonWriter.name("translationY").value(translationY);
        jsonWriter.name("classes");
        jsonWriter.beginArray();
        Class<?> cls = view.getClass();
        // Walks from the view's class up to, but excluding, Object, writing each name taken from
        // the class-name lookup in counter.
        do {
            jsonWriter.value((String) ((cc.c_2) this.counter).get(cls));
            cls = cls.getSuperclass();
        } while (cls != Object.class && cls != null);
        jsonWriter.endArray();
        Class<?> cls2 = view.getClass();
        // Each configured property applies when its target class is assignable from the view and
        // it has an accessor. Null results are omitted. Numbers, booleans, the default color of a
        // ColorStateList and drawables get typed output; anything else is written via toString.
        Iterator it = ((ArrayList) this.entries).iterator();
        while (it.hasNext()) {
            dc.o_2 property = (dc.o_2) it.next();
            if (property.b.isAssignableFrom(cls2)
                    && property.c != null) {
                Object propertyValue = property.c.a(view,
                        (Object[]) property.c.Z);
                if (propertyValue != null) {
                    String name = property.a;
                    if (propertyValue instanceof Number) {
                        jsonWriter.name(name).value((Number) propertyValue);
                    } else if (propertyValue instanceof Boolean) {
                        jsonWriter.name(name).value(
                                ((Boolean) propertyValue).booleanValue());
                    } else if (propertyValue instanceof ColorStateList) {
                        jsonWriter.name(name).value(Integer.valueOf(
                                ((ColorStateList) propertyValue).getDefaultColor()));
                    } else if (propertyValue instanceof Drawable) {
                        Drawable drawable = (Drawable) propertyValue;
                        Rect bounds = drawable.getBounds();
                        jsonWriter.name(name);
                        jsonWriter.beginObject();
                        jsonWriter.name("classes");
                        jsonWriter.beginArray();
                        // getCanonicalName can return null, for example for anonymous classes, and
                        // then a JSON null is written.
                        for (Class<?> cls3 = drawable
                                .getClass(); cls3 != Object.class; cls3 = cls3
                                        .getSuperclass()) {
                            jsonWriter.value(cls3.getCanonicalName());
                        }
                        jsonWriter.endArray();
                        jsonWriter.name("dimensions");
                        jsonWriter.beginObject();
                        jsonWriter.name("left").value(bounds.left);
                        jsonWriter.name("right").value(bounds.right);
                        jsonWriter.name("top").value(bounds.top);
                        jsonWriter.name("bottom").value(bounds.bottom);
                        jsonWriter.endObject();
                        if (drawable instanceof ColorDrawable) {
                            jsonWriter.name("color").value(((ColorDrawable) drawable).getColor());
                        }
                        jsonWriter.endObject();
                    } else {
                        jsonWriter.name(name).value(propertyValue.toString());
                    }
                }
            }
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            // Every RelativeLayout rule value is written in array order.
            int[] rules = ((RelativeLayout.LayoutParams) layoutParams).getRules();
            jsonWriter.name("layoutRules");
            jsonWriter.beginArray();
            for (int value : rules) {
                jsonWriter.value(value);
            }
            jsonWriter.endArray();
        }
        jsonWriter.name("subviews");
        jsonWriter.beginArray();
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                if (childAt != null) {
                    jsonWriter.value(childAt.hashCode());
                }
            }
        }
        jsonWriter.endArray();
        jsonWriter.endObject();
        // Children are written only after this object is closed, keeping every object at the same
        // array level.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup2 = (ViewGroup) view;
            int childCount2 = viewGroup2.getChildCount();
            for (int i2 = 0; i2 < childCount2; i2++) {
                View childAt2 = viewGroup2.getChildAt(i2);
                if (childAt2 != null) {
                    writeViewTree(jsonWriter, childAt2);
                }
            }
        }
    }

    /**
     * Runs the cache callable on the main thread through a FutureTask and waits at most one
     * second. Interruption, timeout or failure is logged and leaves the list empty, producing
     * "[]". Each root becomes an object with activity, scale, serialized_objects and screenshot
     * keys.
     */
    public void writeSnapshot(m4.n_2 rootViewSource,
            BufferedOutputStream bufferedOutputStream) throws IOException {
        ((com.android.billingclient.api.t_2) this.cache).c = rootViewSource;
        FutureTask futureTask = new FutureTask(
                (com.android.billingclient.api.t_2) this.cache);
        ((Handler) this.handler).post(futureTask);
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
                bufferedOutputStream);
        List rootViews = Collections
                .emptyList();
        // The opening bracket is written before waiting, so the output is a valid array even when
        // capture fails.
        outputStreamWriter.write("[");
        try {
            rootViews = (List) futureTask.get(1L, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            com.facebook.login.r_2.y("MixpanelAPI.Snapshot",
                    "Screenshot interrupted, no screenshot will be sent.", e);
        } catch (TimeoutException e2) {
            com.facebook.login.r_2.P(
                    "MixpanelAPI.Snapshot",
                    "Screenshot took more than 1 second to be scheduled and executed. No screenshot will be sent.",
                    e2);
        } catch (ExecutionException e3) {
            com.facebook.login.r_2.A("MixpanelAPI.Snapshot",
                    "Exception thrown during screenshot attempt", e3);
        }
        int size = rootViews.size();
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                outputStreamWriter.write(",");
            }
            dc.x_2 rootView = (dc.x_2) rootViews.get(i);
            outputStreamWriter.write("{");
            outputStreamWriter.write("\"activity\":");
            outputStreamWriter.write(JSONObject.quote(rootView.a));
            outputStreamWriter.write(",");
            outputStreamWriter.write("\"scale\":");
            outputStreamWriter.write("" + rootView.d);
            outputStreamWriter.write(",");
            outputStreamWriter.write("\"serialized_objects\":");
            // A fresh JsonWriter per root is flushed before the outer writer continues, so its
            // text lands in order.
            JsonWriter jsonWriter = new JsonWriter(outputStreamWriter);
            jsonWriter.beginObject();
            jsonWriter.name("rootObject").value(rootView.b.hashCode());
            jsonWriter.name("objects");
            View root = rootView.b;
            jsonWriter.beginArray();
            writeViewTree(jsonWriter, root);
            jsonWriter.endArray();
            jsonWriter.endObject();
            jsonWriter.flush();
            outputStreamWriter.write(",");
            outputStreamWriter.write("\"screenshot\":");
            // The writer is flushed before raw bytes go straight to bufferedOutputStream; skipping
            // it would put the screenshot ahead of the buffered text.
            outputStreamWriter.flush();
            m4.t_2 screenshot = rootView.c;
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
            // Locking on the screenshot holder keeps its bitmap from changing while it is checked
            // and compressed.
            synchronized (screenshot) {
                Bitmap bitmap = (Bitmap) screenshot.Y;
                // A missing bitmap or one with a zero width or height is written as JSON null.
                if (bitmap == null || bitmap.getWidth() == 0
                        || ((Bitmap) screenshot.Y).getHeight() == 0) {
                    bufferedOutputStream.write("null".getBytes());
                } else {
                    // Screenshot is written as a quoted Base64 PNG string
                    bufferedOutputStream.write(34);
                    // Flag 2 is Base64.NO_WRAP, so no line breaks appear inside the JSON string.
                    // The stream is flushed rather than closed so the underlying stream stays
                    // open.
                    Base64OutputStream base64OutputStream = new Base64OutputStream(
                            bufferedOutputStream, 2);
                    ((Bitmap) screenshot.Y).compress(compressFormat, 100, base64OutputStream);
                    base64OutputStream.flush();
                    bufferedOutputStream.write(34);
                }
            }
            outputStreamWriter.write("}");
        }
        outputStreamWriter.write("]");
        outputStreamWriter.flush();
    }

    /**
     * Hands the map to the store's e method, then frees every id that removeEntry kept reserved,
     * and clears both the reserved and the new-id sets.
     */
    public void clearAll() throws IOException {
        HashMap map = (HashMap) this.database;
        ((W6.o_2) this.handler).e(map);
        SparseBooleanArray sparseBooleanArray = (SparseBooleanArray) this.entries;
        int size = sparseBooleanArray.size();
        for (int i = 0; i < size; i++) {
            ((SparseArray) this.cache).remove(sparseBooleanArray.keyAt(i));
        }
        sparseBooleanArray.clear();
        ((SparseBooleanArray) this.counter).clear();
    }

    /**
     * Rebuilds the id-to-timeline map in entries. With an empty queue it adds the handler,
     * metadataStore and counter ids, skipping any that d4.z_2.n reports as matching one already
     * considered. Otherwise it adds every queued id plus counter if it is not queued.
     * appendIfPresent reads the previous map as a fallback until it is replaced at the end.
     */
    public void updateSelection(y2.K_2 timeline) {
        A3.D_2 builder = E8.M_2.a();
        if (((E8.J_2) this.cache).isEmpty()) {
            appendIfPresent(builder, (O2.y_2) this.handler, timeline);
            if (!d4.z_2.n((O2.y_2) this.metadataStore,
                    (O2.y_2) this.handler)) {
                appendIfPresent(builder, (O2.y_2) this.metadataStore, timeline);
            }
            if (!d4.z_2.n((O2.y_2) this.counter,
                    (O2.y_2) this.handler) && !d4.z_2.n((O2.y_2) this.counter,
                            (O2.y_2) this.metadataStore)) {
                appendIfPresent(builder, (O2.y_2) this.counter, timeline);
            }
        } else {
            for (int i = 0; i < ((E8.J_2) this.cache).size(); i++) {
                appendIfPresent(builder, (O2.y_2) ((E8.J_2) this.cache).get(i), timeline);
            }
            if (!((E8.J_2) this.cache).contains((O2.y_2) this.counter)) {
                appendIfPresent(builder, (O2.y_2) this.counter, timeline);
            }
        }
        this.entries = builder.h();
    }

    /**
     * Sets the fields for the loadModuleItems role: handler decodes assets, metadataStore decodes
     * content blocks, and the remaining fields hold helpers bound to the database.
     */
    public ModuleItemRepository(BelvaliaDatabase_Impl impl) {
        this.handler = new CsvConverter();
        this.metadataStore = new dc.u_2(12);
        this.database = impl;
        this.cache = new m4.b_2(impl, 17);
        new m4.b_2(impl, 18);
        new m4.q_2(impl, 13);
        this.entries = new m4.q_2(impl, 14);
        this.counter = new m4.h_2(impl, 28);
    }

    /**
     * Leaves every field null for callers that assign the public fields directly, as the
     * builder-style methods expect.
     */
    public ModuleItemRepository() {
    }
}
