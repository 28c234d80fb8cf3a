/*
 * Acts in several roles. Each constructor puts different types into the same four untyped fields,
 * and each method casts them back to what it needs. The database constructor makes it a LiveEntity
 * DAO that runs LiveUpsertCallable through UiHelpers.executeInTransaction. Kind 5 makes the
 * singleton that times out notices on the main looper, with state holding the shown NoticeRecord
 * and pendingRecord the next one. The w1_2 constructor makes an annotation-argument visitor, and
 * the default kind builds a scope for evaluateStatements. A method only works on an instance built
 * by the constructor that filled its fields.
 */
package app.data.db;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.appcompat.widget.w1_2;

import app.annotations.ArgumentVisitor;
import app.annotations.ArrayArgumentVisitor;
import app.callbacks.HandlerCallback;
import app.collections.ListHelpers;
import app.constants.AnnotationConstant;
import app.constants.ClassLiteralConstant;
import app.db.entity.LiveEntity;
import app.descriptors.AnnotationDescription;
import app.names.ClassIdentifier;
import app.names.Identifier;
import app.notice.NoticeBar;
import app.notice.NoticeCallback;
import app.notice.NoticeRecord;
import app.shared.ValueResolver;
import app.shared.WriteStatement;
import app.ui3.UiHelpers;

import com.google.android.gms.internal.measurement.S3_2;
import com.google.android.gms.internal.measurement.y1_2;
import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.coroutines.Continuation;

public final class LiveRepository
        implements LearningDao, ArgumentVisitor {
    /**
     * Built with kind 5 on the first getInstance call.
     */
    public static LiveRepository instance;
    /**
     * Holds the monitor for the timeout methods under kind 5, the database for the DAO methods,
     * the w1_2 for the visit methods, or the ValueResolver for evaluateStatements, depending on
     * the constructor.
     */
    public final Object lock;
    /**
     * Under kind 5, the NoticeRecord currently shown, or null. Elsewhere it holds the root
     * NetworkMonitor, a Boolean, an o_2 read by LiveInsertAdapter, or a Method.
     */
    public Object state;
    /**
     * Under kind 5, the main-looper Handler. Otherwise a forked scope, a Double, the INSERT OR
     * IGNORE LiveInsertAdapter, a Method, or the w1_2 delegate.
     */
    public final Object handler;
    /**
     * Under kind 5, the NoticeRecord waiting to be shown after the current one. Other constructors
     * keep a y1_2, a Double, an AssignmentDeleteDao, a Method or an ArrayList here.
     */
    public Object pendingRecord;

    // Kind 5 sets up the main-thread timeout handler; any other kind builds an evaluation scope.
    public LiveRepository(int kind) {
        switch (kind) {
            case 5: {
                // Kind 5 leaves state and pendingRecord null, so no notice is current or queued at
                // first.
                this.lock = new Object();
                // Messages posted by scheduleTimeout, with what 0 and the record as obj, are
                // delivered to this HandlerCallback on the main thread.
                this.handler = new Handler(Looper.getMainLooper(), new HandlerCallback(1, this));
                return;
            }

            default: {
                ValueResolver resolver = new ValueResolver(13);
                this.lock = resolver;
                NetworkMonitor parent =
                        new NetworkMonitor((NetworkMonitor) null, resolver);
                this.state = parent;
                // handler keeps a scope forked from parent, while state keeps parent itself;
                // evaluateStatements calls q on parent.
                this.handler = parent.fork();
                y1_2 require = new y1_2(4);
                this.pendingRecord = require;
                // The root scope gets a require binding wrapping the y1_2 and a runtime.counter
                // starting at 0.0. internal.platform goes straight into the y1_2's Y map rather
                // than becoming a scope variable.
                parent.assignVariable("require", new S3_2(require));
                com.google.android.gms.internal.measurement.d0_2 platform =
                        com.google.android.gms.internal.measurement.d0_2.a;
                HashMap variables = (HashMap) require.Y;
                variables.put("internal.platform", platform);
                parent.assignVariable("runtime.counter",
                        new com.google.android.gms.internal.measurement.h_2(0.0D));
                return;
            }
        }
    }

    public LiveRepository(Boolean enabled, Double value) {
        // Delegates with flag false and extra null, so state ends up false whatever enabled is.
        this(enabled, value, false, null);
    }

    public LiveRepository(Boolean enabled, Double value, Boolean flag,
                          Double extra) {
        this.lock = enabled;
        this.handler = value;
        // state is true only when enabled and flag are both true. A null enabled or flag throws
        // NullPointerException while unboxing.
        this.state = enabled && flag;
        this.pendingRecord = extra;
    }

    public LiveRepository(BelvaliaDatabase_Impl database) {
        int ignoreVariant = 0;
        this.state = new com.mixpanel.android.mpmetrics.o_2(15);
        this.lock = database;
        // handler gets the variant 0 adapter that LiveUpsertCallable uses for inserts, and
        // pendingRecord gets the AssignmentDeleteDao used by mode 0. state must stay the o_2
        // because LiveInsertAdapter casts it when binding dates.
        this.handler = new LiveInsertAdapter(this, database, ignoreVariant);
        new LiveInsertAdapter(this, database, 1);
        new WriteStatement(database, 22);
        this.pendingRecord = new AssignmentDeleteDao(this, database, 4);
    }

    public LiveRepository(Method first, Method second, Method third,
                          Method fourth) {
        // Stores the four Method arguments in argument order.
        this.lock = first;
        this.handler = second;
        this.state = third;
        this.pendingRecord = fourth;
    }

    public LiveRepository(w1_2 delegate, NetworkMonitor monitor,
                          ArrayList values) {
        this.handler = delegate;
        this.state = monitor;
        this.pendingRecord = values;
        // lock and handler both hold the delegate: the visit methods reach it through lock, and
        // visitEnd reaches it through handler.
        this.lock = delegate;
    }

    public static LiveRepository getInstance() {
        // The check and the assignment are not under lock.
        if (instance == null) {
            instance = new LiveRepository(5);
        }

        return instance;
    }

    @Override
    public final ArrayArgumentVisitor visitArray(Identifier name) {
        // The visit methods pass each call unchanged to the w1_2 in lock, so they need the
        // three-argument w1_2 constructor.
        return ((w1_2) this.lock).A(name);
    }

    @Override
    public final void visitEnd() {
        ((w1_2) this.handler).a();
        // After the delegate's a runs, the element taken from the pendingRecord list is wrapped in
        // an AnnotationConstant and appended to the owner list of the NetworkMonitor in state.
        AnnotationDescription formalParam =
                (AnnotationDescription) ListHelpers.extractElement((ArrayList) this.pendingRecord);
        ((ArrayList) ((NetworkMonitor) this.state).owner).add(new AnnotationConstant(formalParam));
    }

    /**
     * Cancels any pending timeout for record, then sends what 1 with event as arg1 and the
     * callback's host as obj to NoticeBar.handler. If callback.get() returns null, nothing is
     * cancelled or sent and the result is false.
     */
    public boolean dismissWithTimeout(NoticeRecord record, int event) {
        NoticeCallback callback = (NoticeCallback) record.callback.get();
        if (callback != null) {
            ((Handler) this.handler).removeCallbacksAndMessages(record);
            Handler barHandler = NoticeBar.handler;
            barHandler.sendMessage(barHandler.obtainMessage(1, event, 0, callback.host));
            return true;
        } else {
            return false;
        }
    }

    /**
     * Compares by identity. The result is false when no record is shown, when callback is null, or
     * when the shown record's callback.get() returns something else.
     */
    public final boolean isCurrent(NoticeCallback callback) {
        NoticeRecord current = (NoticeRecord) this.state;
        return current != null && callback != null && current.callback.get() == callback;
    }

    public void pauseTimeout(NoticeCallback callback) {
        // Runs under lock, as resumeTimeout does, so the paused flag and the pending message
        // change together. A second pause on the same record does nothing.
        synchronized (this.lock) {
            if (this.isCurrent(callback)) {
                NoticeRecord record = (NoticeRecord) this.state;
                if (!record.paused) {
                    record.paused = true;
                    ((Handler) this.handler).removeCallbacksAndMessages(record);
                }
            }

        }
    }

    @Override
    public final void visit(Identifier name, Object value) {
        ((w1_2) this.lock).f(name, value);
    }

    public void resumeTimeout(NoticeCallback callback) {
        synchronized (this.lock) {
            if (this.isCurrent(callback)) {
                NoticeRecord record = (NoticeRecord) this.state;
                // Only a paused record is rescheduled, so calling this on a running notice does
                // not restart its countdown.
                if (record.paused) {
                    record.paused = false;
                    this.scheduleTimeout(record);
                }
            }

        }
    }

    // -2 never times out; other non-positive values pick the short (-1) or long default delay.
    public void scheduleTimeout(NoticeRecord record) {
        int duration = record.duration;
        if (duration != -2) {
            // For example, -1 becomes 1500 ms, 0 or -5 become 2750 ms, and 4000 stays 4000. -2
            // skips the whole block, so nothing is posted and any earlier message stays.
            if (duration <= 0) {
                if (duration == -1) {
                    duration = 1500;
                } else {
                    duration = 2750;
                }
            }

            Handler timeoutHandler = (Handler) this.handler;
            // Removing the record's earlier messages first leaves at most one timeout from this
            // method pending per record.
            timeoutHandler.removeCallbacksAndMessages(record);
            Message message = Message.obtain(timeoutHandler, 0, record);
            long delay = (long) duration;
            timeoutHandler.sendMessageDelayed(message, delay);
        }
    }

    public void showNext() {
        // Promotes pendingRecord to state and asks NoticeBar.handler to show it, with what 0 and
        // the host as obj. If the callback is gone, state is cleared so nothing is current. With
        // no pending record, state is left unchanged.
        NoticeRecord next = (NoticeRecord) this.pendingRecord;
        if (next != null) {
            this.state = next;
            this.pendingRecord = null;
            NoticeCallback callback = (NoticeCallback) next.callback.get();
            if (callback != null) {
                Handler barHandler = NoticeBar.handler;
                barHandler.sendMessage(barHandler.obtainMessage(0, callback.host));
            } else {
                this.state = null;
            }
        }
    }

    public final com.google.android.gms.internal.measurement.o_2 evaluateStatements(NetworkMonitor scope,
            com.google.android.gms.internal.measurement.Y0_2... statements) {
        int count = statements.length;
        int index = 0;
        // With no statements, the loop never runs and o_2.T is returned.
        com.google.android.gms.internal.measurement.o_2 result =
                com.google.android.gms.internal.measurement.o_2.T;

        while (index < count) {
            com.google.android.gms.internal.measurement.Y0_2 statement = statements[index];
            result = com.google.android.gms.internal.measurement.f1_2.d(statement);
            // Each statement's result comes from d, and q then runs on the root scope in state. A
            // p_2 or n_2 result is passed with scope to the ValueResolver in lock, so the final
            // result is the last statement's resolved value.
            com.google.android.gms.internal.measurement.f1_2.q((NetworkMonitor) this.state);
            if (result instanceof com.google.android.gms.internal.measurement.p_2
                    || result instanceof com.google.android.gms.internal.measurement.n_2) {
                result = ((ValueResolver) this.lock).resolve(scope, result);
            }

            ++index;
        }

        return result;
    }

    @Override
    public final void visitEnum(Identifier name, ClassIdentifier enumClass, Identifier entryName) {
        ((w1_2) this.lock).n(name, enumClass, entryName);
    }

    @Override
    public Object runInTransaction(Continuation $completion, Object value) {
        // lock must hold the database, which only the BelvaliaDatabase_Impl constructor provides.
        // Mode 1 writes through the INSERT OR IGNORE adapter.
        BelvaliaDatabase_Impl executeInTransaction = (BelvaliaDatabase_Impl) lock;
        // Built with mode 1, so the callable's result is the Long id from the insert adapter.
        LiveUpsertCallable executeInTransaction1 =
                new LiveUpsertCallable(this, (LiveEntity) value, 1);
        return UiHelpers.executeInTransaction(executeInTransaction,
                executeInTransaction1, $completion);
    }

    @Override
    public Object saveMetrics(Object value, LoginSuspendState loginState) {
        LiveEntity entity = (LiveEntity) value;
        // Mode 0 routes the entity to the AssignmentDeleteDao in pendingRecord and yields Unit.
        // loginState is passed where runInTransaction passes its continuation.
        LiveUpsertCallable upsertRunnable =
                new LiveUpsertCallable(this, entity, 0);
        return UiHelpers.executeInTransaction((BelvaliaDatabase_Impl) this.lock
                , upsertRunnable, loginState);
    }

    @Override
    public final ArgumentVisitor visitAnnotation(ClassIdentifier classId, Identifier name) {
        return ((w1_2) this.lock).w(classId, name);
    }

    @Override
    public final void visitClassLiteral(Identifier name, ClassLiteralConstant value) {
        ((w1_2) this.lock).x(name, value);
    }
}
