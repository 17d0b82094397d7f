package `in`.pelravex.lending.videokyc.di

import `in`.pelravex.lending.core.app.CoreApp

/**
 * Builds the video KYC component on first use and caches it.
 */
object VideoKycComponentProvider {
    private var cachedComponent: VideoKycComponent? = null
    /**
     * Later calls reuse the first built component, so CoreApp's core component must be ready
     * before the first call.
     */
    fun getVideoKycComponent() = cachedComponent ?: DaggerVideoKycComponent.builder()
        .coreComponent(CoreApp.getCoreComponent())
        .build()
        .also {
            cachedComponent = it
        }
}
