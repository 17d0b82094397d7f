package in.pelravex.lending.kyc.work;

import androidx.annotation.Keep;

import androidx.core.content.FileProvider;

/**
 * Provider class for Lending
 */
@Keep
public final class PelraVexLendingProvider extends FileProvider {
}
