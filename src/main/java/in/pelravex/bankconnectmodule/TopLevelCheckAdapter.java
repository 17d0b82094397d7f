package in.pelravex.bankconnectmodule;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;

// start of Adapter Class for On Navigate Up
public final class TopLevelCheckAdapter implements AppBarConfiguration.OnNavigateUpListener {
    private final Function0 predicate;

    @Override
    public final boolean onNavigateUp() {
        Object result = this.predicate.invoke();
        // The predicate must return a Boolean. Any other type fails the cast, and null fails
        // unboxing.
        return (Boolean)result;
    }

    public TopLevelCheckAdapter(Function0 predicate) {
        super();
        this.predicate = predicate;
    }
}
// End of Adapter Class for On Navigate Up
