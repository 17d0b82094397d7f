/*
 * Holds the app-wide dependency graph in a static field. initDi must run first: it builds a
 * CoreComponent from an AppModule around the given context and stores it. Later getCoreComponent
 * calls return that stored graph, and calling initDi again replaces it for all later readers.
 */
package in.pelravex.lending.core.app;

import android.content.Context;

import androidx.annotation.Keep;

import in.pelravex.lending.core.di.AppModule;
import in.pelravex.lending.core.di.CoreComponent;
import in.pelravex.lending.core.di.DaggerCoreComponent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class CoreApp {

    public static final Companion Companion = new Companion(null);
    @Keep
    public static final class Companion{

        public final void initDi(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            DaggerCoreComponent.CoreComponentBuilder builder = DaggerCoreComponent.builder();
            builder.appModule(new AppModule(context));
            CoreComponent component = builder.build();
            Intrinsics.checkNotNullExpressionValue(component, "DaggerCoreComponent.buil…\n                .build()");
            this.setCoreComponent(component);
        }

        public final CoreComponent getCoreComponent() {
            CoreComponent component = coreComponent;
            // Reading before initDi throws Kotlin's UninitializedPropertyAccessException naming
            // coreComponent. The throw null after that call is never reached, because the call
            // itself throws.
            if (component == null) {
                Intrinsics.throwUninitializedPropertyAccessException("coreComponent");
                throw null;
            }

            return component;
        }

        public final void setCoreComponent(CoreComponent component) {
            Intrinsics.checkNotNullParameter(component, "<set-?>");
            coreComponent = component;
        }

        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    /**
     * Shared by every caller; because it is public, it can also be written directly without the
     * setter's null check.
     */
    public static CoreComponent coreComponent;

    // Kotlin callers reach the Companion's methods through the class.
    public static void initDi(Context context) {
        Companion.initDi(context);
    }

    public static CoreComponent getCoreComponent() {
        return Companion.getCoreComponent();
    }

}
