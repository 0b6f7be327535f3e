package stark.common.base;

import androidx.annotation.Nullable;

/**
 * Stand-in for the maker's (obfuscated) result callback: the outcome of a resource-API request.
 */
public interface a {

    /** data is the {@code List<StkResBean>} on success, null on failure (msg gives the reason). */
    void onResult(boolean success, String msg, @Nullable Object data);
}
