package callbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the owner of a view model store: kind 4 is the owner itself, kind 5 asks another
 * supplier.
 */
public final class ViewModelOwnerLambda extends Lambda implements Function0 {
    public final Object owner;
    public final int kind;

    public ViewModelOwnerLambda(Object owner, int kind) {
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Any kind other than 4 casts the owner to Function0 and asks it again on every call.
        return kind == 4 ? owner : ((Function0) owner).invoke();
    }
}
