/*
 * Resolves the lazy owner on each call and, by kind, returns either its view model store or its
 * default creation extras.
 */
package app.speedtest.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * For a view model owner: kind 0 gives its store, kind 1 its creation extras.
 */
public final class ViewModelStoreLambda extends Lambda implements Function0 {
    public final Lazy owner;
    public final int kind;

    public ViewModelStoreLambda(Lazy owner, int kind) {
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Object value = owner.getValue();
        if (kind == 0) {
            return ((ViewModelStoreOwner) value).getViewModelStore();
        }
        // Any kind other than 0 takes this branch. An owner without a default factory gets the
        // empty extras instead of failing.
        return value instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) value).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
    }
}
