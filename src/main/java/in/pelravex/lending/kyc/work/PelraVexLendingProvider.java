package in.pelravex.lending.kyc.work;

import androidx.annotation.Keep;

import f.i.e.b;

/**
 * Provider class for Lending
 */
@Keep
public final class PelraVexLendingProvider extends b {
}
