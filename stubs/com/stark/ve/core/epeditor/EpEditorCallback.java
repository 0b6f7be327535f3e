package com.stark.ve.core.epeditor;

import android.os.Handler;
import android.os.Looper;

import com.stark.ve.core.IEditorListener;

import VideoHandle.OnEditorListener;

/**
 * Stand-in for the maker's bridge from EpMedia's listener to {@link IEditorListener}: moves each
 * call to the main thread, progress in percent, success with the output path.
 */
public class EpEditorCallback implements OnEditorListener {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IEditorListener listener;
    private final String outPath;

    public EpEditorCallback(EpVideoEditor editor, IEditorListener listener, String outPath, Object unused) {
        this.listener = listener;
        this.outPath = outPath;
    }

    @Override
    public void onSuccess() {
        handler.post(() -> listener.onSuccess(outPath));
    }

    @Override
    public void onFailure() {
        handler.post(() -> listener.onFailed("ffmpeg failed: " + outPath));
    }

    @Override
    public void onProgress(float progress) {
        handler.post(() -> listener.onProgress((int) (progress * 100)));
    }
}
