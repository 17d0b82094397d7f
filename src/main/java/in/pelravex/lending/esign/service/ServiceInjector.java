/*
 * Writes the given repository straight into the location service's repo field; a null service
 * throws a NullPointerException.
 */
package in.pelravex.lending.esign.service;

import in.pelravex.lending.esign.datamanager.PelraVexSignRepository;
import in.pelravex.lending.esign.i.PelraVexLoanLocationService;

public final class ServiceInjector {

    public static void attachConfig(final PelraVexLoanLocationService service, final PelraVexSignRepository repo) {
        service.repo = repo;
    }
}
