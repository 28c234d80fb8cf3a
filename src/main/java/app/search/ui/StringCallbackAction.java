package app.search.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import text.AnnotatedText;

/**
 * Click action that passes only the plain text of an annotated string to a callback, without its
 * annotations. All kinds behave the same.
 */
public final class StringCallbackAction implements Function0 {
            public final int kind;
            public final Function1 callback;
            public final AnnotatedText text;

            public StringCallbackAction(Function1 function1, AnnotatedText annotatedText, int i) {
                        this.kind = i;
                        this.callback = function1;
                        this.text = annotatedText;
            }

            @Override
            public final Object invoke() {
                        int i = this.kind;
                        Function1 function1 = this.callback;
                        AnnotatedText annotatedText = this.text;
                        // The three branches are identical, so any int works as the kind.
                        switch (i) {
                                    case 0:
                                                function1.invoke(annotatedText.text);
                                                return Unit.INSTANCE;
                                    case 1:
                                                function1.invoke(annotatedText.text);
                                                return Unit.INSTANCE;
                                    default:
                                                function1.invoke(annotatedText.text);
                                                return Unit.INSTANCE;
                        }
            }
}
