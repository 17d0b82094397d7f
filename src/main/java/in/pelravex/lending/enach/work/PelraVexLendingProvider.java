package in.pelravex.lending.enach.work;

import androidx.annotation.Keep;

import androidx.core.content.FileProvider;

/**
 * Declares no members; all of its behavior comes from FileProvider.
 */
@Keep
public final class PelraVexLendingProvider extends FileProvider {
}
