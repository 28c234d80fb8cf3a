/*
 * Adapts a Kotlin one-argument function that returns Boolean to java.util.function.Predicate, with
 * kind choosing which concrete function type the stored function is cast to in test. and, or and
 * negate hand off to the desugared library's default implementations, so any predicate composed
 * from this one still calls test on this instance.
 */
package app.search.ui;

import j$.util.function.Predicate$_CC;

import app.analytics2.NoteTabTrackingLambda;
import app.comment.ModelMapper;
import app.ui.compose.ValueApplier;
import kotlin.jvm.functions.Function1;
import java.util.function.Predicate;

public final class FilterPredicate implements Predicate {
            /**
             * Selects the cast in test: 0 for NoteTabTrackingLambda, 1 for ValueApplier, any other
             * value for ModelMapper; it has to match the function actually passed in, or test
             * throws ClassCastException.
             */
            public final int kind;
            public final Function1 function;

            public FilterPredicate(Function1 function1, int i) {
                        this.kind = i;
                        this.function = function1;
            }

            @Override
            public final Predicate and(Predicate predicate) {
                        int kind = this.kind;
                        return Predicate$_CC.$default$and(this, predicate);
            }

            /**
             * Every kind returns the library's default negation, which inverts the result of test.
             */
            @Override
            public final Predicate negate() {
                        switch (this.kind) {
                                    case 0:
                                                return Predicate$_CC.$default$negate(this);
                                    case 1:
                                                return Predicate$_CC.$default$negate(this);
                                    default:
                                                return Predicate$_CC.$default$negate(this);
                        }
            }

            @Override
            public final Predicate or(Predicate predicate) {
                        int kind = this.kind;
                        return Predicate$_CC.$default$or(this, predicate);
            }

            /**
             * The function's result is cast to Boolean and unboxed, so a null result throws
             * NullPointerException and a non-Boolean result throws ClassCastException.
             */
            @Override
            public final boolean test(Object obj) {
                        int i = this.kind;
                        Function1 function1 = this.function;
                        switch (i) {
                                    case 0:
                                                return ((Boolean) ((NoteTabTrackingLambda) function1).invoke(obj)).booleanValue();
                                    case 1:
                                                return ((Boolean) ((ValueApplier) function1).invoke(obj)).booleanValue();
                                    default:
                                                return ((Boolean) ((ModelMapper) function1).invoke(obj)).booleanValue();
                        }
            }
}
