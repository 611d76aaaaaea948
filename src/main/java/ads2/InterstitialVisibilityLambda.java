/*
 * Singleton Function1 that unboxes its argument as a Boolean and discards it, returning Unit; a
 * non-Boolean argument throws ClassCastException and null throws NullPointerException.
 */
package ads2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InterstitialVisibilityLambda extends Lambda implements Function1 {
    public static final InterstitialVisibilityLambda INSTANCE = new InterstitialVisibilityLambda(1);

    public InterstitialVisibilityLambda(int arity) {
        super(arity);
    }

    @Override
    public Object invoke(Object loaded) {
        ((Boolean) loaded).booleanValue();
        return Unit.INSTANCE;
    }
}
