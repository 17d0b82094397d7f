package in.pelravex.bankconnect;

import kotlin.d0.d.m_2;

// Fallback navigate-up handler that never handles the navigation
public final class BankActivity$NavigateUpFallback extends m_2 implements kotlin.d0.c.a {
    /**
     * One shared instance, created in the static initializer; the class holds no state.
     */
    public static final BankActivity$NavigateUpFallback INSTANCE;

    public final boolean invoke() {
        return false;
    }

    @Override
    public Object b() {
        // Boxes invoke's result, so b always yields Boolean.FALSE.
        return invoke();
    }

    public BankActivity$NavigateUpFallback() {
        super(0);
    }

    static {
        BankActivity$NavigateUpFallback instance = new BankActivity$NavigateUpFallback();
        INSTANCE = instance;
    }
}
