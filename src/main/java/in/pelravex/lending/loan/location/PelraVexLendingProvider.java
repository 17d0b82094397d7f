/*
 * Empty FileProvider subclass; @Keep retains it through code shrinking.
 */
package in.pelravex.lending.loan.location;

import androidx.annotation.Keep;

import androidx.core.content.FileProvider;

@Keep
public final class PelraVexLendingProvider extends FileProvider {
}
