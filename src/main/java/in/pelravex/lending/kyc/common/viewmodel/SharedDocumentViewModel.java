package in.pelravex.lending.kyc.common.viewmodel;

import androidx.lifecycle.f0;
import androidx.lifecycle.n0;

/**
 * Keeps a file path and media type both as plain fields and as live data. The setters change only
 * the plain fields and never post to the live data.
 */
public final class SharedDocumentViewModel extends n0 {

    private String filePath;
    private String mediaType;
    private f0<String> filePathLiveData = new f0<>();
    private f0<String> mediaTypeLiveData = new f0<>();

    public final String getMediaType() {
        return mediaType;
    }

    public final void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public final f0<String> getMediaTypeLiveData() {
        return mediaTypeLiveData;
    }

    public final void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public final String getFilePath() {
        return filePath;
    }

    public final f0<String> getFilePathLiveData() {
        return filePathLiveData;
    }
}
