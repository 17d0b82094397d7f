/*
 * Builds a new BureauScoreAdapter on every call. The profile fragment passes the shared INSTANCE
 * to a lazy delegate, so in practice one adapter is built on first use.
 */
package in.pelravex.lending.dashboard.profile;

import in.pelravex.lending.dashboard.profile.adapter.BureauScoreAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PelraVexProfileFragment$BureauAdapterFactory extends Lambda<BureauScoreAdapter> implements Function0<BureauScoreAdapter> {
    public static final PelraVexProfileFragment$BureauAdapterFactory INSTANCE = new PelraVexProfileFragment$BureauAdapterFactory();

    PelraVexProfileFragment$BureauAdapterFactory() {
        super(0);
    }

    @Override
    public final BureauScoreAdapter invoke() {
        return new BureauScoreAdapter();
    }
}
