package VideoHandle;

/**
 * Stand-in for EpMedia's editor listener; called on the worker thread.
 */
public interface OnEditorListener {

    void onSuccess();

    void onFailure();

    /** 0..1 */
    void onProgress(float progress);
}
