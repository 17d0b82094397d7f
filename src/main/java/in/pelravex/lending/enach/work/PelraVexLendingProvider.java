package in.pelravex.lending.enach.work;

import androidx.annotation.Keep;

import f.i.e.b;

/**
 * Declares no members; all of its behavior comes from the superclass b.
 */
@Keep
public final class PelraVexLendingProvider extends b {
}
