/*
 * Drives the format-conversion, reverse and crop/rotate screens end to end under Robolectric. Each
 * test opens a tool from the tools page with the generated clip src, taps controls and waits for
 * the video view's path to change. Outputs are checked with ffprobe and by comparing first frames.
 * A save passes only if exactly one numbered file is in the app's video folder and one public copy
 * of the same length is in Movies.
 */
package flc.ast;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import com.blankj.utilcode.util.PathUtils;

import flc.ast.view.CutView;

import gyjf.jsdoo.dsk.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConvertReverseCropTest {
    private final File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
    /**
     * A 160 by 120 clip, the size the crop test's expected dimensions assume; being an instance
     * field, it is made again for each test.
     */
    private final String src = makeVideo(new File(movies, "src.mp4"), 160, 120, 2);

    /**
     * Taps the tool tile, picks from the selection list, and returns the editor activity that the
     * pick starts.
     */
    private Activity open(int tile) {
        Activity home = toolsPage();
        home.findViewById(tile).performClick();
        clickItem(next(home).findViewById(R.id.rvSelectList), 1, 0);
        return next(home);
    }

    private static String path(Activity a) {
        return shadowOf((VideoView) a.findViewById(R.id.videoView)).getVideoPath();
    }

    /** Taps the right icon and returns the saved file, checking its public copy. */
    private String save(Activity a, String ext) {
        click(a, R.id.ivRight);
        idleUntil(a::isFinishing, 30000);
        // Only names made of digits plus the extension match, so the source clip and other files
        // are never counted.
        File[] f = new File(PathUtils.getInternalAppFilesPath() + "/video").listFiles((d, n) -> n.matches("\\d+\\." + ext));
        String[] pub = movies.list((d, n) -> n.matches("\\d+\\." + ext));
        assertEquals(1, f.length);
        assertEquals(1, pub.length);
        assertEquals(f[0].length(), new File(movies, pub[0]).length());
        return f[0].getPath();
    }

    /** Differences of the first frames (after filters) as 16x12 gray thumbnails. */
    private static int diff(String a, String vfA, String b, String vfB) throws Exception {
        // Each byte is one gray pixel. Masking with 255 reads it as 0 to 255 rather than as a
        // signed value, so the total over 192 pixels lies between 0 and 48960.
        byte[] x = gray(a, vfA), y = gray(b, vfB);
        int d = 0;
        for (int i = 0; i < x.length; i++) {
            d += Math.abs((x[i] & 255) - (y[i] & 255));
        }
        return d;
    }

    private static byte[] gray(String p, String vf) throws Exception {
        // A non-empty filter prefix must end with a comma: "reverse," gives
        // "reverse,scale=16x12,format=gray".
        return firstFrame(p, "-vf", vf + "scale=16x12,format=gray");
    }

    private static String edit(Activity a, int... ids) {
        String before = path(a);
        click(a, ids);
        click(a, R.id.ivConfirm);
        // The screen signals that an edit is done only by switching the video view to a new path,
        // so the test waits for that.
        idleUntil(() -> !path(a).equals(before), 30000);
        return path(a);
    }

    @Test
    public void formatSavesChosenContainerWithSourceDuration() {
        for (String ext : new String[]{"avi", "mkv"}) {
            Activity s = open(R.id.ivFormatConversion);
            assertTrue(s.findViewById(R.id.tvFormatMp4).isSelected());
            click(s, ext.equals("avi") ? R.id.tvFormatAvi : R.id.tvFormatMkv);
            assertFalse(s.findViewById(R.id.tvFormatMp4).isSelected());
            String out = save(s, ext);
            assertTrue(run("ffprobe", "-v", "error", "-show_entries", "format=format_name", "-of", "csv=p=0", out)
                    .contains(ext.equals("avi") ? "avi" : "matroska"));
            // Index 2 of probe is compared with a tolerance of 300.
            assertEquals(probe(src)[2], probe(out)[2], 300);
            // Deletes this pass's public copy; the folder filter is by extension, so the next pass
            // still finds exactly one file.
            new File(movies, movies.list((d, n) -> n.endsWith("." + ext))[0]).delete();
        }
    }

    @Test
    public void reverseMadeOnOpeningSwitchesAndSaves() throws Exception {
        Activity s = open(R.id.ivVideoPlaybackInReverse);
        s.findViewById(R.id.ivRight).performClick();
        assertEquals(s.getString(R.string.upend_def), toast());
        // The reverse starts on opening, so the first tap only toasts. The result appears under
        // /work/ and nothing is saved to the video folder yet.
        idleUntil(() -> path(s).contains("/work/"), 30000);
        String rev = path(s);
        assertFalse(new File(PathUtils.getInternalAppFilesPath() + "/video").exists());
        // The reversed clip's first frame must be at least twice as close to src run through
        // reverse (its last frame) as to src's own first frame.
        assertTrue(diff(rev, "", src, "reverse,") * 2 < diff(rev, "", src, ""));
        click(s, R.id.tvNormal);
        assertEquals(src, path(s));
        click(s, R.id.tvInvert);
        assertEquals(rev, path(s));
        assertEquals(new File(rev).length(), new File(save(s, "mp4")).length());
    }

    @Test
    public void cropAndRotateChainAndSaveLast() throws Exception {
        Activity s = open(R.id.ivVideoCropping);
        prepare(s.findViewById(R.id.videoView));
        click(s, R.id.tvCropping);
        CutView cut = s.findViewById(R.id.cutView);
        idleUntil(() -> cut.getRectWidth() > 0, 5000);
        float w = cut.getRectWidth(), h = cut.getRectHeight();
        // A touch one pixel inside the bottom-right corner picks that corner. Moving to (w/2, h)
        // sets right to w/2 and keeps bottom at h, so the crop of 160 by 120 is 80 by 120.
        drag(cut, MotionEvent.ACTION_DOWN, w - 1, h - 1);
        drag(cut, MotionEvent.ACTION_MOVE, w / 2, h);
        drag(cut, MotionEvent.ACTION_UP, w / 2, h);
        String crop = edit(s);
        assertArrayEquals(new int[]{80, 120}, size(crop));
        click(s, R.id.tvRotate);
        String left = edit(s, R.id.tvLeft);
        assertArrayEquals(new int[]{120, 80}, size(left));
        String level = edit(s, R.id.tvLevel);
        // Level must act as a horizontal flip.
        assertTrue(diff(level, "", left, "hflip,") * 2 < diff(level, "", left, ""));
        String again = edit(s, R.id.tvLeft);
        // Left applied to the flipped clip must match a transpose=2 of it, not a transpose=2
        // followed by an hflip, so each edit builds on the last result.
        assertTrue(diff(again, "", level, "transpose=2,") * 2 < diff(again, "", level, "transpose=2,hflip,"));
        assertEquals(new File(again).length(), new File(save(s, "mp4")).length());
    }

    private static int[] size(String p) {
        int[] i = probe(p);
        return new int[]{i[0], i[1]};
    }

    private static void drag(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are both now, with meta state 0; dispatching goes through
        // CutView's own onTouchEvent.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void notAVideoEndsInFailureToast() throws Exception {
        // Removing src leaves the unreadable file as the only video to pick, so the conversion
        // must fail with conv_def and the screen stays open.
        new File(src).delete();
        Files.writeString(new File(movies, "bad.mp4").toPath(), "not a video");
        Activity s = open(R.id.ivFormatConversion);
        click(s, R.id.ivRight);
        idleUntil(() -> s.getString(R.string.conv_def).equals(toast()), 30000);
        assertFalse(s.isFinishing());
    }
}
