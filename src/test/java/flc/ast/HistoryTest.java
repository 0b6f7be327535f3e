/*
 * Checks the saved-videos history on the Tools page and in More files. Each test writes sized
 * files with set modification times into the app's video folder and opens screens under
 * Robolectric. After each tap the main looper is run forward 300 ms. It then compares row texts,
 * the folder's file names, and which of the home activity's three fragments is hidden.
 */
package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;

import flc.ast.activity.HomeActivity;
import flc.ast.activity.MoreFilesActivity;

import gyjf.jsdoo.dsk.R;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * Must equal the app's empty-list text exactly, since rows are compared as strings.
     */
    private static final String EMPTY = "No saved videos yet";
    private File dir;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        // The folder the app lists; mkdirs lets video() create files in it on a fresh run.
        dir = new File(PathUtils.getInternalAppFilesPath() + "/video");
        dir.mkdirs();
    }

    /**
     * setLength makes a file of exactly size bytes. The modification time is parsed in local time
     * to the minute, so the list shows back the same text.
     */
    private File video(String name, int size, String time) throws Exception {
        File f = new File(dir, name);
        try (RandomAccessFile r = new RandomAccessFile(f, "rw")) {
            r.setLength(size);
        }
        f.setLastModified(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime());
        return f;
    }

    private static void settle() {
        // Runs everything due within 300 ms of fake time on the main looper, so posted UI work and
        // short delays finish before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    private static List<String> rows(RecyclerView rv) {
        settle();
        return TestSupport.texts(rv);
    }

    /**
     * Opens the row's manage dialog, then taps the action view inside the newest dialog.
     */
    private static void manage(RecyclerView rv, int row, int action) {
        rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ivAdministration).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(action).performClick();
        settle();
    }

    private static void rename(String name) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etDialogFormatRename)).setText(name);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogRenameConfirm).performClick();
        settle();
    }

    private void twoVideos() throws Exception {
        video("a.mp4", 1024, "2024-03-04 09:30");
        // 1024 and 2048 bytes show as 1.00KB and 2.00KB; b is newer, so it is listed first.
        video("b.mp4", 2048, "2024-03-05 14:05");
    }

    /**
     * Fragments are in index order 0 to 2, and only the given page may be visible.
     */
    private static void assertShown(HomeActivity a, int page) {
        List<Fragment> pages = a.getSupportFragmentManager().getFragments();
        assertEquals(3, pages.size());
        for (int p = 0; p < 3; p++) {
            assertEquals(p == page, !pages.get(p).isHidden());
        }
    }

    /**
     * Home is filled from the stand-in; the bottom words show one page each and back, also after
     * the screen is recreated on the Tools page (its three pages come back, Tools still shown).
     */
    @Test
    public void start() {
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        RecyclerView home = c.get().findViewById(R.id.rvHome1);
        TestSupport.idleUntil(() -> home.getAdapter().getItemCount() > 0, 10000);
        int[] words = {R.id.tvFeatured, R.id.tvTools, R.id.tvHome};
        // Tapping words[i] must show page shown[i]: featured 1, tools 2, home 0.
        int[] shown = {1, 2, 0};
        assertShown(c.get(), 0);
        for (int i = 0; i < 3; i++) {
            if (i == 2) {
                // Recreates just after Tools was tapped, so page 2 must still be the one shown
                // afterwards.
                c.recreate();
                settle();
                assertShown(c.get(), 2);
            }
            click(c.get(), words[i]);
            assertShown(c.get(), shown[i]);
            assertTrue(c.get().findViewById(words[i]).isSelected());
        }
    }

    /** Tools lists saved videos newest first with name, 24-hour time and size; none shows the empty line. */
    @Test
    public void history() throws Exception {
        HomeActivity a = TestSupport.toolsPage();
        RecyclerView rv = a.findViewById(R.id.rvVideo);
        assertEquals(Arrays.asList(EMPTY), rows(rv));
        twoVideos();
        // The page is opened again after the files are written, so the list is read anew.
        a = TestSupport.toolsPage();
        rv = a.findViewById(R.id.rvVideo);
        // Four texts per row: name, time, size and the manage word.
        assertEquals(Arrays.asList("b.mp4", "2024-03-05 14:05", "2.00KB", "Manage",
                "a.mp4", "2024-03-04 09:30", "1.00KB", "Manage"), rows(rv));
    }

    /** Rename: an empty name is refused with a toast; a name renames the file keeping its extension. */
    @Test
    public void rename() throws Exception {
        twoVideos();
        RecyclerView rv = TestSupport.toolsPage().findViewById(R.id.rvVideo);
        manage(rv, 0, R.id.tvRename);
        // An empty name must leave both files untouched.
        rename("");
        assertEquals("Please enter a video name", TestSupport.toast());
        assertEquals(Arrays.asList("a.mp4", "b.mp4"), Arrays.asList(dir.list()).stream().sorted().toList());
        rename("clip");
        // Row 0 was b.mp4, the newest; "clip" becomes clip.mp4 with the old extension.
        assertEquals(Arrays.asList("a.mp4", "clip.mp4"), Arrays.asList(dir.list()).stream().sorted().toList());
        assertEquals("clip.mp4", rows(rv).get(0));
    }

    /** Delete: the file and its row go. */
    @Test
    public void delete() throws Exception {
        twoVideos();
        RecyclerView rv = TestSupport.toolsPage().findViewById(R.id.rvVideo);
        // Deletes row 0, b.mp4; four texts remain, which is one row.
        manage(rv, 0, R.id.tvDelete);
        assertEquals(Arrays.asList("a.mp4"), Arrays.asList(dir.list()));
        assertEquals("a.mp4", rows(rv).get(0));
        assertEquals(4, rows(rv).size());
    }

    /** More files (from the tools page) lists the same; delete-all empties the folder and shows the empty line. */
    @Test
    public void moreFiles() throws Exception {
        twoVideos();
        HomeActivity h = TestSupport.toolsPage();
        List<String> list = rows(h.findViewById(R.id.rvVideo));
        click(h, R.id.ivMore);
        MoreFilesActivity a = Robolectric.buildActivity(MoreFilesActivity.class,
                shadowOf(h).getNextStartedActivity()).setup().get();
        RecyclerView rv = a.findViewById(R.id.rvMoreFiles);
        assertEquals(list, rows(rv));
        // Delete-all from row 1's dialog removes every file, not only that row.
        manage(rv, 1, R.id.tvAllDelete);
        assertEquals(0, dir.list().length);
        assertEquals(Arrays.asList(EMPTY), rows(rv));
    }
}
