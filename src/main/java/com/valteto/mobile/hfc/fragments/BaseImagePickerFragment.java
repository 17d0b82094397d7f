/*
 * Base for fragments that get an image from the camera, or a JPEG or PNG file from a picker, and
 * hand it to the subclass as a File through onFileSelected. takePicture and openFilePicker launch
 * with request codes 101 and 102, and onActivityResult uses the same codes to route the returned
 * data. Before either launch the host's session check is switched off through
 * setScreenLocked(false), and it is switched back on when a result comes in. setScreenLocked posts
 * to a main-looper handler and needs a host that implements LockHandler, since lockHandler is only
 * set in onAttach.
 */
package com.valteto.mobile.hfc.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.valteto.mobile.hfc.interfaces.LockHandler;
import com.valteto.mobile.hfc.utils.FileUtils;

import java.io.File;

public abstract class BaseImagePickerFragment extends BaseFragment {
    private LockHandler lockHandler;
    private Handler handler = new Handler(Looper.getMainLooper());
    private void  launchFilePicker(String[] types, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setType(types.length==1 ? types[0] : "*/*");
            if (types.length > 0) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
            }
        } else {
            // Types are joined with "|", e.g. "image/jpeg|image/png", after the trailing bar is
            // cut. An empty array would make the substring throw.
            StringBuilder mimeTypes = new StringBuilder();
            for(String type : types) {
                mimeTypes.append(type).append("|");
            }
            intent.setType(mimeTypes.substring(0, mimeTypes.length() - 1));
        }

        setScreenLocked(false);
        startActivityForResult(Intent.createChooser(intent,"Choose File"), requestCode);


    }

    private Intent createCaptureIntent() {
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    }

    private String[] getPickerMimeTypes() {
        return new String[]{"image/jpeg", "image/png"};
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result, cancelled ones included, so the session check is switched back on
        // after each launch.
        setScreenLocked(true);
        if(resultCode == Activity.RESULT_OK && data!=null) {
            switch (requestCode) {
                case 101:
                    if(data.getExtras() != null) {
                        // Without an output URI the camera returns a small Bitmap under the data
                        // extra; it is saved as profile_image.jpg before being handed on, and a
                        // failed save returns quietly.
                        Bitmap photo = (Bitmap) data.getExtras().get("data");
                        if(getContext() != null && photo != null) {
                            File tempFile = FileUtils.saveBitmap(getContext(), photo, "profile_image.jpg");
                            if(tempFile == null) {
                                return;
                            }

                            onFileSelected(tempFile);
                        }
                    }
                    break;
                case 102:
                    if(getContext() != null && data.getData() != null) {
                        // The content URI is turned into a file path; when no path is found the
                        // pick is dropped.
                        String filename = FileUtils.getPath(getContext(), data.getData());
                        if(filename != null) {
                            onFileSelected(new File(filename));
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement LockHandler leaves lockHandler null.
        if(context instanceof LockHandler)
            lockHandler = (LockHandler) context;
    }

    protected abstract void onFileSelected(File file);

    protected void takePicture() {
        setScreenLocked(false);
        startActivityForResult(createCaptureIntent(), 101);
    }

    protected void setScreenLocked(final boolean locked) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                lockHandler.setSessionCheckEnabled(locked);
            }
        });
    }

    protected void openFilePicker() {
        launchFilePicker(getPickerMimeTypes(), 102);
    }
}
