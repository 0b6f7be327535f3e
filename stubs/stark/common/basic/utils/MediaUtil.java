package stark.common.basic.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Stand-in for the maker's library class of the same name; reads the duration with Debian's ffprobe.
 */
public class MediaUtil {

    /** Duration of a media file in ms, 0 when it cannot be read. */
    public static long getDuration(String path) {
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                    "-of", "csv=p=0", path).start();
            String line;
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                line = r.readLine();
            }
            p.waitFor();
            return (long) (Double.parseDouble(line.trim()) * 1000);
        } catch (Exception e) {
            return 0;
        }
    }
}
