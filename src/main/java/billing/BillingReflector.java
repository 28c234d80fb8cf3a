/*
 * Builds a billing query object through reflection by chaining four cached Method handles: a
 * factory called on the client class with no receiver, then two calls fed "inapp" and the product
 * id list, then a final call whose result is returned. A null from any step, or any thrown error,
 * makes queryProducts return null. Errors go to ExceptionReporter, which can also block the
 * instance before anything runs.
 */
package billing;

import safety.ExceptionReporter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BillingReflector {
    public static BillingReflector instance;
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public final Class clientClass;
    public final Method getResponseMethod;
    public final Method newBuilderMethod;
    public final Class resultClass;
    public final Method queryDetailsMethod;
    public final Method queryMethod;

    public BillingReflector(Class clientClass, Class resultClass, Method newBuilderMethod, Method queryMethod, Method queryDetailsMethod, Method getResponseMethod) {
        this.clientClass = clientClass;
        this.resultClass = resultClass;
        this.newBuilderMethod = newBuilderMethod;
        this.queryMethod = queryMethod;
        this.queryDetailsMethod = queryDetailsMethod;
        this.getResponseMethod = getResponseMethod;
    }

    public final Object queryProducts(ArrayList productIds) {
        // clientClass is used only for the first call; resultClass is passed as the declaring
        // class for every later call.
        Class queryPurchasesParamClass = this.resultClass;

        if (ExceptionReporter.isBlocked(this)) {
            return null;
        }
        try {
            // Each step works on the object returned by the previous reflective call
            Object builder = CoreUtils.invokeMethodSafely(this.clientClass, null, this.newBuilderMethod);
            if (builder == null) {
                return null;
            }
            Object typedBuilder = CoreUtils.invokeMethodSafely(queryPurchasesParamClass, builder, this.queryMethod, "inapp");
            if (typedBuilder == null) {
                return null;
            }
            Object productBuilder = CoreUtils.invokeMethodSafely(queryPurchasesParamClass, typedBuilder, this.queryDetailsMethod, productIds);
            if (productBuilder == null) {
                return null;
            }
            return CoreUtils.invokeMethodSafely(queryPurchasesParamClass, productBuilder, this.getResponseMethod);
        } catch (Throwable throwable) {
            // Reporting here keeps the failure from reaching the caller, who only sees null.
            ExceptionReporter.report(throwable, this);
            return null;
        }
    }
}
