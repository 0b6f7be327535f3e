package com.stark.ve.core;

/**
 * Stand-in for the maker's video-editor listener; called on the main thread.
 */
public interface IEditorListener {

    void onSuccess(String path);

    void onFailed(String msg);

    /** 0..100 */
    void onProgress(int percent);
}
