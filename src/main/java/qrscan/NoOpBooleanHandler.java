/*
 * Works as a one-argument callback, shared through INSTANCE, that unboxes its Boolean argument and
 * returns Unit.
 */
package qrscan;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Accepts a boolean result and ignores it.
public final class NoOpBooleanHandler extends Lambda implements Function1 {
    public static final NoOpBooleanHandler INSTANCE = new NoOpBooleanHandler(1);

    /**
     * Unboxing throws on a null argument, and the cast throws on a non-Boolean one.
     */
    @Override
    public final Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        return Unit.INSTANCE;
    }

    public NoOpBooleanHandler(int arity) {
        super(arity);
    }

}
