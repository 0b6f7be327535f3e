package stark.common.basic.utils;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * Stand-in for the maker's library class of the same name: copies an app-private file into the
 * public Movies folder.
 */
public class FileP2pUtil {

    public static void copyPrivateVideoToPublic(Context context, String path) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        FileUtils.copy(path, new File(dir, FileUtils.getFileName(path)).getPath());
    }
}
