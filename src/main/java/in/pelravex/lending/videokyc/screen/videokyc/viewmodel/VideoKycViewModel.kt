/*
 * Provides the video KYC session URL as LiveData. Construction injects fields from the cached
 * component. Each fetchVideoKycUrl call returns a new LiveData that emits one success result on
 * the IO dispatcher once it is observed.
 */
package `in`.pelravex.lending.videokyc.screen.videokyc.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.videokyc.data.VideoKycRepository
import `in`.pelravex.lending.videokyc.di.VideoKycComponentProvider
import `in`.pelravex.lending.videokyc.network.VideoKycUrlResponse

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

internal class VideoKycViewModel: ViewModel() {
    init {
        // This can run before the lateinit declarations because they have no initializers that
        // would overwrite the injected values.
        VideoKycComponentProvider.getVideoKycComponent().inject(this)
    }

    @Inject
    lateinit var repository: VideoKycRepository

    @Inject
    lateinit var prefs: LendingCorePref

    fun fetchVideoKycUrl(): LiveData<DataResult<VideoKycUrlResponse>> = liveData(Dispatchers.IO) {
        // Reads the videokyc.url system property, falling back to the fixed default URL when that
        // property is unset.
        emit(DataResult.success(VideoKycUrlResponse(videoKycURL = System.getProperty("videokyc.url", "https://self.video-kyc.idfy.com/video_kycs/VIDEO_KYC_SESSION_ID"))))
    }
}
