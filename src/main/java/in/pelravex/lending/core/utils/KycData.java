/*
 * Memberless abstract base; outside subclasses can only use the marker-taking constructor.
 */
package in.pelravex.lending.core.utils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class KycData {

    private KycData() {

    }

    public KycData(DefaultConstructorMarker marker) {
        this();
    }

}
