/*
 * Serves as the DAO for ModuleItemEntity writes when built from the database; under the other
 * constructors the same fields carry unrelated values. runInTransaction and saveMetrics each wrap
 * the entity in a ModuleItemUpsertCallable, with mode 1 and mode 0 respectively, and hand it with
 * the database to UiHelpers.executeInTransaction. The callable and ModuleItemInsertAdapter then
 * read the converters and adapters back from this object.
 */
package app.data.db;

import app.api.ApiResponseCode;
import app.auth.AuthOptions;
import app.collection.CompactMap;
import app.compose.ComposeRecomposer;
import app.converters.CsvConverter;
import app.db.entity.ModuleItemEntity;
import app.shared.WriteStatement;
import app.task2.MultiAdapter;
import app.ui.helpers.AppUtils;
import app.ui3.UiHelpers;

import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;
import com.linecorp.linesdk.LineApiError;

import j$.util.DesugarCollections;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;

/**
 * Data access for {@link ModuleItemEntity} rows.
 */
public final class ModuleItemRepository2 implements LearningDao {
    /**
     * The constructors store unrelated values in these untyped fields. Only the BelvaliaDatabase_Impl
     * constructor fills them with the types the write callables and adapters cast them to.
     */
    public Object database;
    /**
     * Under the database constructor, a CourseStatements built with 23. Under the no-argument
     * constructor, LineApiError.k0.
     */
    public Object errorCode;
    public Object converter;
    public Object jsonConverter;
    public Object enumConverter;
    public Object insertAdapter;
    public Object deleteAdapter;

    /**
     * Stores an unmodifiable view of items, or the empty set for null, in database. For example,
     * items {a, b} with null extras leaves insertAdapter holding an unmodifiable copy {a, b}.
     */
    public ModuleItemRepository2(Set items, CompactMap extras,
                                 String primaryName, String secondaryName, AuthOptions options) {
        Set itemSet;
        if (items == null) {
            itemSet = Collections.emptySet();
        } else {
            itemSet = DesugarCollections.unmodifiableSet(items);
        }

        this.database = itemSet;
        Map extraMap;
        if (extras == null) {
            extraMap = Collections.emptyMap();
        } else {
            extraMap = extras;
        }

        this.converter = extraMap;
        this.jsonConverter = primaryName;
        this.enumConverter = secondaryName;
        if (options == null) {
            // A null options falls back to AuthOptions.DEFAULT, which is stored in deleteAdapter.
            options = AuthOptions.DEFAULT;
        }

        this.deleteAdapter = options;
        // allItems is a new HashSet, so later changes to the caller's items do not show up in
        // insertAdapter.
        HashSet allItems = new HashSet<>(itemSet);
        // Any entry in the map is rejected.
        Iterator iterator = extraMap.values().iterator();
        if (iterator.hasNext()) {
            throw ComposeRecomposer.unexpectedElement(iterator);
        } else {
            this.insertAdapter = DesugarCollections.unmodifiableSet(allItems);
        }
    }

    @Override
    public Object runInTransaction(Continuation $completion, Object value) {
        // database must hold the BelvaliaDatabase_Impl. Mode 1 makes the callable insert through
        // insertAdapter and return the row id.
        BelvaliaDatabase_Impl executeInTransaction = (BelvaliaDatabase_Impl) database;
        ModuleItemUpsertCallable executeInTransaction1 =
                new ModuleItemUpsertCallable(this, (ModuleItemEntity) value,
                        1);
        return UiHelpers.executeInTransaction(executeInTransaction,
                executeInTransaction1, $completion);
    }

    @Override
    public Object saveMetrics(Object value, LoginSuspendState loginState) {
        ModuleItemEntity entity = (ModuleItemEntity) value;
        // Mode 0 routes the entity to the AssignmentDeleteDao in deleteAdapter. loginState is
        // passed where runInTransaction passes its continuation.
        ModuleItemUpsertCallable upsertRunnable =
                new ModuleItemUpsertCallable(this, entity, 0);
        return UiHelpers.executeInTransaction((BelvaliaDatabase_Impl) this.database
                , upsertRunnable, loginState);
    }

    /**
     * This is the only constructor that sets every field the write path casts. The converters are
     * assigned before the adapters are built, and the adapters read them back only when binding a
     * row.
     */
    public ModuleItemRepository2(BelvaliaDatabase_Impl db) {
        this.converter = new CsvConverter();
        this.jsonConverter = new MultiAdapter(12);
        this.enumConverter = new AppUtils();
        this.database = db;
        this.insertAdapter = new ModuleItemInsertAdapter(this, db, 0);
        new ModuleItemInsertAdapter(this, db, 1);
        new WriteStatement(db, 27);
        this.deleteAdapter = new AssignmentDeleteDao(this, db, 5);
        this.errorCode = new CourseStatements(db, 23);
    }

    public ModuleItemRepository2() {
        // database holds ApiResponseCode.SUCCESS rather than a database, and the converter and
        // adapter fields stay null.
        this.database = ApiResponseCode.SUCCESS;
        this.errorCode = LineApiError.k0;
    }

    /**
     * The int argument is ignored, and every field stays null.
     */
    public ModuleItemRepository2(int i) {}
}
