/*
 * Builds, once when the class loads, an array indexed by Status2 ordinal that gives SUCCESS 1,
 * ERROR 2 and LOADING 3; any ordinal not set here stays 0.
 */
package in.pelravex.personalfinancemanager.core.data.budget;

import in.pelravex.personalfinancemanager.core.network.Status2;

/**
 * Maps {@link Status2} ordinals to switch case labels.
 */
public final class NetworkStatusMap {

    /**
     * Sized from Status2.values(), so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$in$pelravex$personalfinancemanager$core$network$NetworkStatus = new int[Status2.values().length];

    static {
        $SwitchMap$in$pelravex$personalfinancemanager$core$network$NetworkStatus[Status2.SUCCESS.ordinal()] = 1;
        $SwitchMap$in$pelravex$personalfinancemanager$core$network$NetworkStatus[Status2.ERROR.ordinal()] = 2;
        $SwitchMap$in$pelravex$personalfinancemanager$core$network$NetworkStatus[Status2.LOADING.ordinal()] = 3;
    }
}
