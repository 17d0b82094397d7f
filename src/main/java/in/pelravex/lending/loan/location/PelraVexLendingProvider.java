package in.pelravex.lending.loan.location;

import androidx.annotation.Keep;

import f.i.e.b;

@Keep
public final class PelraVexLendingProvider extends b {
}
