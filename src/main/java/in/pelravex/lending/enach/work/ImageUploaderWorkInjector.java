/*
 * Sets the EnachRepository on a PelraVexImageUploaderWork instance from outside, overwriting its
 * repo field on each call.
 */
package in.pelravex.lending.enach.work;

import in.pelravex.lending.enach.g.EnachRepository;

public final class ImageUploaderWorkInjector {
    public static void setConfig(PelraVexImageUploaderWork pelraVexImageUploaderWork, EnachRepository enachRepository) {
        pelraVexImageUploaderWork.repo = enachRepository;
    }
}
