package in.pelravex.lending.esign.service;

import in.pelravex.lending.esign.data.PelraVexSignRepository;

public final class ServiceInjector {

    /**
     * Overwrites whatever repository the service already holds; nothing else is set.
     */
    public static void attachConfig(final LocationService2 service, final PelraVexSignRepository repo) {
        service.repo = repo;
    }
}
