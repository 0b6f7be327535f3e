package stark.common.basic.utils;

import android.app.Activity;
import android.view.View;

/**
 * Plain stand-in for the maker's status-bar helper (the status bar is a device service): it only
 * sets the light/dark status-bar text flag.
 */
public class StatusBarUtils {

    public static void setSystemStatusTextColor(boolean dark, Activity activity) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
