/*
 * Zero-argument Kotlin function singleton whose invoke always yields a boxed false, so the
 * TopLevelCheckAdapter wrapping it in the activity always answers false.
 */
package in.pelravex.bankconnectmodule;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// start of class NeverTopLevelPredicate
public final class NeverTopLevelPredicate extends Lambda implements Function0 {
    public static final NeverTopLevelPredicate INSTANCE = new NeverTopLevelPredicate();


    public final boolean isTopLevel() {
        return false;
    }

    @Override
    public Object invoke() {
        return this.isTopLevel();
    }

    public NeverTopLevelPredicate() {
        super(0);
    }
}
