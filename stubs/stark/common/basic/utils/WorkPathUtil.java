package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

/**
 * Stand-in for the maker's library class of the same name: names new files in the app's work folder.
 */
public class WorkPathUtil {

    /** A new path in the work folder with the extension of src, e.g. ".../files/work/1700000000000.mp4". */
    public static String generateVideoFilePath(String src) {
        String dir = PathUtils.getInternalAppFilesPath() + "/work";
        FileUtils.createOrExistsDir(dir);
        return dir + "/" + System.currentTimeMillis() + "." + FileUtils.getFileExtension(src);
    }
}
