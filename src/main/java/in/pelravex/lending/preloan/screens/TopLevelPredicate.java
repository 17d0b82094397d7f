package in.pelravex.lending.preloan.screens;

import androidx.navigation.b0.d;

import kotlin.d0.d.l_2;

public final class TopLevelPredicate implements d.c {
    private final kotlin.d0.c.a predicate;

    public TopLevelPredicate(kotlin.d0.c.a function) {
        this.predicate = function;
    }

    @Override
    public final boolean a() {
        // The wrapped function is invoked on every check. Its result must be a non-null Boolean,
        // or the cast fails.
        Object result = this.predicate.b();
        l_2.b(result, "invoke(...)");
        return ((Boolean) result).booleanValue();
    }
}
