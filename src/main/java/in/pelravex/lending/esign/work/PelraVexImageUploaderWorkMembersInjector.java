package in.pelravex.lending.esign.work;

import in.pelravex.lending.esign.datamanager.PelraVexSignRepository;

/**
 * Assigns the repository field of PelraVexImageUploaderWork, overwriting any existing value.
 */
public final class PelraVexImageUploaderWorkMembersInjector {

    public static void setRepository(PelraVexImageUploaderWork instance, PelraVexSignRepository pelraVexSignRepository) {
        instance.repo = pelraVexSignRepository;
    }
}
