package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.activity.HomeActivity;

import gyjf.jsdoo.dsk.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import stark.common.api.ResApiServer;

/**
 * Shared by the tests and the start command: the resource-API stand-in on loopback, videos made
 * with ffmpeg, ffprobe facts for Robolectric's VideoView, and waiting for background work.
 */
public final class TestSupport {
    private static ResApiServer server;

    private TestSupport() {
    }

    /** Starts the stand-in once and points the api setting at it. */
    public static synchronized String startServer() throws IOException {
        if (server == null) {
            server = ResApiServer.start(0);
            System.setProperty("stk.api", server.getBaseUrl());
        }
        return server.getBaseUrl();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the views with these ids in turn, running the main looper after each. */
    public static void click(Activity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            idle();
        }
    }

    /** The text of the latest toast (ToastUtils shows it in the toast's own view), or null. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : String.join("", texts(toast.getView()));
    }

    /** Runs the main looper, its clock advancing, until the condition holds (background threads post to it). */
    public static void idleUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out");
    }

    public static String run(String... command) {
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (process.waitFor() != 0) {
                throw new IllegalStateException(String.join(" ", command) + ": " + out);
            }
            return out.trim();
        } catch (IOException | InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** A test video (test pattern with a tone) of the given size and length. */
    public static String makeVideo(File file, int width, int height, int seconds) {
        file.getParentFile().mkdirs();
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=" + width + "x" + height + ":rate=25:duration=" + seconds,
                "-f", "lavfi", "-i", "sine=duration=" + seconds, "-pix_fmt", "yuv420p", "-shortest", file.getPath());
        return file.getPath();
    }

    /** The first frame of a video as raw bytes, in the form the ffmpeg output options give. */
    public static byte[] firstFrame(String path, String... options) throws IOException {
        File raw = File.createTempFile("frame", ".raw");
        List<String> command = new ArrayList<>(List.of("ffmpeg", "-v", "error", "-y", "-i", path, "-frames:v", "1", "-f", "rawvideo"));
        command.addAll(List.of(options));
        command.add(raw.getPath());
        run(command.toArray(new String[0]));
        return Files.readAllBytes(raw.toPath());
    }

    /** width, height and duration in ms of a video. */
    public static int[] probe(String path) {
        String[] v = run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height:format=duration",
                "-of", "csv=p=0:s=x", path).split("\\s+");
        String[] size = v[0].split("x");
        return new int[]{Integer.parseInt(size[0]), Integer.parseInt(size[1]), (int) (Double.parseDouble(v[1]) * 1000)};
    }

    /** Tells Robolectric's VideoView the duration and frame size of its video and prepares it. */
    public static void prepare(VideoView videoView) {
        ShadowVideoView shadow = shadowOf(videoView);
        int[] info = probe(shadow.getVideoPath());
        shadow.setDuration(info[2]);
        MediaPlayer player = new MediaPlayer();
        ReflectionHelpers.setField(shadowOf(player), "videoWidth", info[0]);
        ReflectionHelpers.setField(shadowOf(player), "videoHeight", info[1]);
        if (shadow.getOnPreparedListener() != null) {
            shadow.getOnPreparedListener().onPrepared(player);
        }
    }

    /** The texts of the shown text views under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The launcher showing its Tools page. */
    public static HomeActivity toolsPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.tvTools);
        return home;
    }

    /** Creates, starts and resumes the activity that from started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the list shows at least count rows, then taps the row at position. */
    public static void clickItem(RecyclerView list, int count, int position) {
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count
                && list.findViewHolderForAdapterPosition(position) != null, 10000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }
}
