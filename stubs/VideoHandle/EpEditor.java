package VideoHandle;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stark.common.basic.utils.MediaUtil;

/**
 * Stand-in for EpMedia's EpEditor: runs Debian's ffmpeg on a worker thread instead of the bundled
 * native FFmpeg.
 */
public class EpEditor {

    /** Writes out with the video (vr) and/or the sound (ar) of videoin played backwards. */
    public static void reverse(String videoin, String out, boolean vr, boolean ar, OnEditorListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList("-i", videoin));
        if (vr) {
            args.addAll(Arrays.asList("-vf", "reverse"));
        }
        if (ar) {
            args.addAll(Arrays.asList("-af", "areverse"));
        }
        args.add(out);
        execCmd(args, 1, listener);
    }

    /**
     * Runs ffmpeg with args (inputs, options, output last). Progress is the output time against
     * the summed length of the "-i" inputs times durationScale (the output/input length ratio).
     */
    public static void execCmd(List<String> args, float durationScale, OnEditorListener listener) {
        new Thread(() -> {
            long totalMs = 0;
            for (int i = 0; i < args.size() - 1; i++) {
                if ("-i".equals(args.get(i))) {
                    totalMs += MediaUtil.getDuration(args.get(i + 1));
                }
            }
            totalMs = Math.max(1, (long) (totalMs * durationScale));
            List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-v", "error",
                    "-progress", "pipe:1", "-nostats", "-y"));
            cmd.addAll(args);
            try {
                Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.INHERIT).start();
                try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                    for (String line; (line = r.readLine()) != null; ) {
                        if (line.startsWith("out_time_us=") && !line.endsWith("N/A")) {
                            long ms = Long.parseLong(line.substring(12)) / 1000;
                            listener.onProgress(Math.min(1f, Math.max(0f, (float) ms / totalMs)));
                        }
                    }
                }
                if (p.waitFor() == 0) {
                    listener.onSuccess();
                } else {
                    listener.onFailure();
                }
            } catch (Exception e) {
                listener.onFailure();
            }
        }).start();
    }
}
