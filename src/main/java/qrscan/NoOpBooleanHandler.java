package qrscan;

import core.NoValue;

import functions.OneArgFunction;

import runtime.LambdaBase;

// Accepts a boolean result and ignores it.
public final class NoOpBooleanHandler extends LambdaBase implements OneArgFunction {
    /**
     * Stateless, so one shared instance with arity 1 is enough.
     */
    public static final NoOpBooleanHandler INSTANCE = new NoOpBooleanHandler(1);

    @Override
    public final Object apply(Object value) {
        ((Boolean) value).booleanValue();
        return NoValue.INSTANCE;
    }

    public NoOpBooleanHandler(int arity) {
        super(arity);
    }

}
