/*
 * Provides one shared, stateless zero-argument Kotlin function that answers false. BankActivity
 * wraps it in NavigationCallback as the app bar's fallback navigate-up listener.
 */
package in.pelravex.bankconnect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Fallback navigate-up handler that never handles the navigation
public final class BankActivity$NavigateUpFallback extends Lambda<Boolean> implements Function0<Boolean> {
    public static final BankActivity$NavigateUpFallback INSTANCE;

    @Override
    public final Boolean invoke() {
        // Always Boolean.FALSE.
        return false;
    }

    public BankActivity$NavigateUpFallback() {
        // Arity 0 matches Function0.
        super(0);
    }

    static {
        BankActivity$NavigateUpFallback instance = new BankActivity$NavigateUpFallback();
        INSTANCE = instance;
    }
}
