/*
 * Builds one ffmpeg argument list per edit. run appends the shared H.264/AAC encoding options and
 * a new work-folder output path, then hands the list to EpEditor.execCmd, and EpEditorCallback
 * relays its replies to the listener. The duration scale is 1 except in speed, where 1 / factor
 * sizes progress to the output's changed length.
 */
package com.stark.ve.core.epeditor;

import android.graphics.Color;

import com.stark.ve.core.IEditorListener;
import com.stark.ve.core.IVideoEditor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import VideoHandle.EpEditor;
import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.WorkPathUtil;

/**
 * Stand-in for the maker's EpMedia-based editor: each operation is one ffmpeg command run through
 * {@link EpEditor}, re-encoded as H.264/AAC into a new file of the work folder.
 */
public class EpVideoEditor implements IVideoEditor {

    private static final List<String> ENCODE = Arrays.asList("-c:v", "libx264", "-preset", "veryfast",
            "-pix_fmt", "yuv420p", "-c:a", "aac");

    @Override
    public void rotate(String path, int degrees, boolean mirror, IEditorListener l) {
        String vf = degrees == 90 ? "transpose=2" : degrees == 270 ? "transpose=1" : degrees == 180 ? "hflip,vflip" : "null";
        run(Arrays.asList("-i", path, "-vf", mirror ? vf + ",hflip" : vf), path, 1, l);
    }

    @Override
    public void crop(String path, int width, int height, int x, int y, IEditorListener l) {
        // H.264 in yuv420p needs even sizes
        run(Arrays.asList("-i", path, "-vf", "crop=" + (width & ~1) + ":" + (height & ~1) + ":" + x + ":" + y), path, 1, l);
    }

    @Override
    public void convert(String path, VideoFormat format, IEditorListener l) {
        run(Arrays.asList("-i", path), "." + format.getSuffix(), 1, l);
    }

    @Override
    public void splice(List<String> paths, IEditorListener l) {
        // later clips are scaled to the first one's size; vfr keeps mixed frame rates from being padded
        List<String> args = new ArrayList<>();
        StringBuilder graph = new StringBuilder("[0:v]setsar=1[v0];");
        StringBuilder concat = new StringBuilder();
        for (int i = 0; i < paths.size(); i++) {
            args.add("-i");
            args.add(paths.get(i));
            if (i > 0) {
                graph.append(String.format(Locale.US, "[%d:v][0:v]scale2ref[s%d][r%d];[r%d]nullsink;[s%d]setsar=1[v%d];",
                        i, i, i, i, i, i));
            }
            concat.append("[v").append(i).append("][").append(i).append(":a]");
        }
        graph.append(concat).append("concat=n=").append(paths.size()).append(":v=1:a=1[v][a]");
        args.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", "[v]", "-map", "[a]",
                "-fps_mode", "vfr"));
        run(args, ".mp4", 1, l);
    }

    @Override
    public void speed(String path, float factor, IEditorListener l) {
        run(Arrays.asList("-i", path, "-vf", "setpts=PTS/" + factor, "-af", "atempo=" + factor), path, 1 / factor, l);
    }

    @Override
    public void filter(String path, String color, IEditorListener l) {
        int c = Color.parseColor(color);
        String vf = String.format(Locale.US, "format=rgb24,lutrgb=r='max(val,%d)':g='max(val,%d)':b='max(val,%d)'",
                Color.red(c), Color.green(c), Color.blue(c));
        run(Arrays.asList("-i", path, "-vf", vf), path, 1, l);
    }

    /** Runs ffmpeg with the inputs and options, writing a new work file named like nameLike. */
    private void run(List<String> args, String nameLike, float durationScale, IEditorListener l) {
        String out = WorkPathUtil.generateVideoFilePath(nameLike);
        List<String> cmd = new ArrayList<>(args);
        cmd.addAll(ENCODE);
        cmd.add(out);
        EpEditor.execCmd(cmd, durationScale, new EpEditorCallback(this, l, out, null));
    }
}
