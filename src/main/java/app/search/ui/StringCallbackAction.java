/*
 * Zero-argument action that hands the plain text of an AnnotatedString to a one-argument callback
 * and returns Unit; every kind value makes the same call.
 */
package app.search.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.text.AnnotatedString;

public final class StringCallbackAction implements Function0 {
            public final int kind;
            public final Function1 callback;
            public final AnnotatedString text;

            /**
             * The third argument is the kind; the parameter named annotatedText holds an
             * AnnotatedString.
             */
            public StringCallbackAction(Function1 function1, AnnotatedString annotatedText, int i) {
                        this.kind = i;
                        this.callback = function1;
                        this.text = annotatedText;
            }

            @Override
            public final Object invoke() {
                        int i = this.kind;
                        Function1 function1 = this.callback;
                        AnnotatedString annotatedText = this.text;
                        switch (i) {
                                    case 0:
                                                // getText yields only the character content, so span
                                                // styles and annotations never reach the callback.
                                                function1.invoke(annotatedText.getText());
                                                return Unit.INSTANCE;
                                    case 1:
                                                function1.invoke(annotatedText.getText());
                                                return Unit.INSTANCE;
                                    default:
                                                function1.invoke(annotatedText.getText());
                                                return Unit.INSTANCE;
                        }
            }
}
