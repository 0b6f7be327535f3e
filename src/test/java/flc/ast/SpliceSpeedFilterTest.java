/*
 * Drives three editing screens end to end under Robolectric. Each test writes clips with ffmpeg,
 * opens a screen from the launcher's Tools page through a tile, picks clips in the picker and taps
 * save. It then checks the saved file with ffprobe or with the raw pixels of its first frame. The
 * helpers share the home field, which each test sets before calling tile. save counts files in the
 * app's video folder, so that folder must hold only this test's saves.
 */
package flc.ast;

import static flc.ast.TestSupport.click;
import static flc.ast.TestSupport.idle;
import static flc.ast.TestSupport.toast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.activity.HomeActivity;
import flc.ast.activity.SelectActivity;

import gyjf.jsdoo.dsk.R;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SpliceSpeedFilterTest {
    private HomeActivity home;

    /**
     * Writes a w by h clip of secs seconds into the public Movies folder and returns its path;
     * pick later matches picker rows against this exact path.
     */
    private static String video(String name, int w, int h, int secs) {
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        return TestSupport.makeVideo(new File(movies, name + ".mp4"), w, h, secs);
    }

    private Activity tile(int id) {
        home.findViewById(id).performClick();
        idle();
        return TestSupport.next(home);
    }

    private static List<?> data(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /** Taps the picker rows of the given videos, in that order. */
    private static void pick(Activity picker, String... paths) {
        RecyclerView rv = picker.findViewById(R.id.rvSelectList);
        // The picker fills its list in the background, so this waits up to 20 s for a first row
        // before searching.
        TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() > 0, 20000);
        for (String p : paths) {
            int i = 0;
            // A linear search by path; a path missing from the list runs past its end and throws,
            // which fails the test.
            while (!((SelectMediaEntity) data(rv).get(i)).getPath().equals(p)) {
                i++;
            }
            TestSupport.clickItem(rv, 1, i);
        }
    }

    /** Taps the screen's save icon and returns the n-th file saved in the app's video folder. */
    private static String save(Activity screen, int n) {
        screen.findViewById(R.id.ivRight).performClick();
        File dir = new File(PathUtils.getInternalAppFilesPath() + "/video");
        // Ends only once the screen has finished and exactly n files exist, so a second save in
        // one test passes n = 2; the wait allows 60 s for encoding.
        TestSupport.idleUntil(() -> screen.isFinishing() && dir.list().length == n, 60000);
        File[] files = dir.listFiles();
        // listFiles gives no set order; with every name 13 digits long, name order is also numeric
        // order.
        Arrays.sort(files);
        assertTrue(files[n - 1].getName().matches("\\d{13}\\.mp4"));
        return files[n - 1].getPath();
    }

    private static void child(RecyclerView rv, int id) {
        // Acts on row 0 only, after waiting for its view holder, so each exchange or delete tap
        // targets the first clip in the list.
        TestSupport.idleUntil(() -> rv.findViewHolderForAdapterPosition(0) != null, 10000);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(id).performClick();
        idle();
    }

    private static byte[] frame(String path) throws Exception {
        return TestSupport.firstFrame(path, "-pix_fmt", "rgb24");
    }

    /** Share of the pixels whose channel c is more than 10 below v. */
    private static double below(byte[] f, int c, int v) {
        int n = 0;
        for (int i = c; i < f.length; i += 3) {
            n += (f[i] & 255) < v - 10 ? 1 : 0;
        }
        // Starting at c and stepping by 3 visits channel c of each rgb24 pixel. For example, 6
        // bytes with one red value below v - 10 give 1 * 3.0 / 6 = 0.5.
        return n * 3.0 / f.length;
    }

    /** Picker: empty confirm toasts, choice order kept; exchange, delete (not the last), add; save joins in list order. */
    @Test
    public void splice() {
        String a = video("a", 160, 120, 2);
        String b = video("b", 320, 240, 3);
        home = TestSupport.toolsPage();
        Activity picker = tile(R.id.ivVideoMosaic);
        click(picker, R.id.ivRight);
        assertEquals(picker.getString(R.string.select_first), toast());
        assertFalse(picker.isFinishing());
        pick(picker, a, b);
        click(picker, R.id.ivRight);
        Activity screen = TestSupport.next(home);
        RecyclerView rv = screen.findViewById(R.id.rvSpliceList);
        assertEquals(Arrays.asList(a, b), data(rv));
        // Exchange on row 0 turns [a, b] into [b, a]. A delete on row 0 then removes b and leaves
        // [a].
        child(rv, R.id.ivSpliceItemExchange);
        assertEquals(Arrays.asList(b, a), data(rv));
        child(rv, R.id.ivSpliceItemDelete);
        assertEquals(Arrays.asList(a), data(rv));
        child(rv, R.id.ivSpliceItemDelete);
        assertEquals(screen.getString(R.string.just_have_one), toast());
        assertEquals(Arrays.asList(a), data(rv));

        click(screen, R.id.ivVideoSpliceAdd);
        // The add button starts a picker for a result. The test builds that picker itself, picks
        // b, and passes the picker's result code and intent back to the splice screen through
        // receiveResult.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        SelectActivity adder = Robolectric.buildActivity(SelectActivity.class, request.intent).setup().get();
        pick(adder, b);
        click(adder, R.id.ivRight);
        shadowOf(screen).receiveResult(request.intent, shadowOf(adder).getResultCode(), shadowOf(adder).getResultIntent());
        idle();
        assertEquals(Arrays.asList(a, b), data(rv));
        int[] out = TestSupport.probe(save(screen, 1));
        // The clips are 160 x 120 (a) and 320 x 240 (b). The expected width of 160 means the
        // output takes the first clip's size. The expected length is 2 s + 3 s = 5000 ms, within
        // 300 ms.
        assertEquals(160, out[0]);
        assertEquals(5000, out[2], 300);
    }

    /** 0.5x doubles the picked clip's length, 2x halves it. */
    @Test
    public void speed() {
        String a = video("a", 160, 120, 2);
        home = TestSupport.toolsPage();
        int n = 0;
        for (int id : new int[]{R.id.tvSpeed05, R.id.tvSpeed2}) {
            pick(tile(R.id.tvVideoVariableSpeed), a);
            Activity screen = TestSupport.next(home);
            click(screen, id);
            // For the 2 s clip, 2x gives 2000 / 2 = 1000 ms and 0.5x gives 2000 / 0.5 = 4000 ms,
            // each within 200 ms.
            assertEquals(id == R.id.tvSpeed2 ? 1000 : 4000, TestSupport.probe(save(screen, ++n))[2], 200);
        }
    }

    /** A colour filter lifts every channel to at least the colour's value; Original keeps the frames. */
    @Test
    public void filter() throws Exception {
        String a = video("a", 160, 120, 2);
        byte[] src = frame(a);
        home = TestSupport.toolsPage();
        pick(tile(R.id.ivVideoEffects), a);
        Activity screen = TestSupport.next(home);
        TestSupport.clickItem(screen.findViewById(R.id.rvFilter), 2, 1);
        byte[] warm = frame(save(screen, 1));
        // The red, green and blue floors that the filtered frame must reach: 80, 48 and 16 out of
        // 255.
        int[] min = {0x50, 0x30, 0x10};
        for (int c = 0; c < 3; c++) {
            // More than 30% of source pixels lie over 10 below each floor, so a lift is visible.
            // After filtering, under 2% may stay there, and the 10 of slack absorbs encoding
            // error.
            assertTrue(below(src, c, min[c]) > 0.3);
            assertTrue(below(warm, c, min[c]) < 0.02);
        }

        // No filter row is tapped this time, so the screen's default choice is saved as the second
        // file.
        pick(tile(R.id.ivVideoEffects), a);
        byte[] same = frame(save(TestSupport.next(home), 2));
        long diff = 0;
        for (int i = 0; i < src.length; i++) {
            diff += Math.abs((same[i] & 255) - (src[i] & 255));
        }
        // The absolute byte differences must average below 6 per channel value across the frame.
        assertTrue(diff < 6L * src.length);
    }
}
