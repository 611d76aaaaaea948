/*
 * Supplies three shared one-argument callbacks that accept a Boolean, discard it and return Unit,
 * for places that need a Kotlin Function1 but have nothing to do with the value.
 */
package app.speedtest.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanNoOpLambda extends Lambda implements Function1 {
    public final int kind;
    /**
     * The instances differ only in kind, and invoke treats every kind alike, so any one of them
     * can be passed where a Boolean callback is needed.
     */
    public static final BooleanNoOpLambda VARIANT_0 = new BooleanNoOpLambda(1, 0);
    public static final BooleanNoOpLambda VARIANT_1 = new BooleanNoOpLambda(1, 1);
    public static final BooleanNoOpLambda VARIANT_2 = new BooleanNoOpLambda(1, 2);

    public BooleanNoOpLambda(int arity, int variant) {
        super(arity);
        this.kind = variant;
    }

    @Override
    public final Object invoke(Object value) {
        // Every kind does the same thing; the unboxing still throws if value is null or not a
        // Boolean.
        switch (this.kind) {
            case 0:
                ((Boolean) value).booleanValue();
                return Unit.INSTANCE;
            case 1:
                ((Boolean) value).booleanValue();
                return Unit.INSTANCE;
            default:
                ((Boolean) value).booleanValue();
                return Unit.INSTANCE;
        }
    }
}
