/*
 * Keeps a document's file path and media type for screens that share this view model, as plain
 * fields with getters and setters plus two LiveData holders handed out for observing.
 */
package in.pelravex.lending.kyc.common.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class SharedDocumentViewModel extends ViewModel {

    /**
     * The setters change only these plain fields; nothing in this class posts to the LiveData
     * holders, so observers see only values that callers post themselves.
     */
    private String filePath;
    private String mediaType;
    private MutableLiveData<String> filePathLiveData = new MutableLiveData<>();
    private MutableLiveData<String> mediaTypeLiveData = new MutableLiveData<>();

    public final String getMediaType() {
        return mediaType;
    }

    public final void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public final MutableLiveData<String> getMediaTypeLiveData() {
        return mediaTypeLiveData;
    }

    public final void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public final String getFilePath() {
        return filePath;
    }

    public final MutableLiveData<String> getFilePathLiveData() {
        return filePathLiveData;
    }
}
