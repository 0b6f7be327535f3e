package flc.ast;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.activity.HomeActivity;

import gyjf.jsdoo.dsk.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): the resource-API stand-in on loopback, then the launcher under
 * Robolectric; writes target/start.png of the screen and prints the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Runs before the activity is built, so the stk.api property set by startServer is already
        // in place when the launcher starts.
        System.out.println("resource API stand-in: " + TestSupport.startServer());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvHome1);
        // Waits up to 10 s for rvHome1 to have an adapter with rows, then idles once more so that
        // work posted afterwards is drawn too.
        TestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10000);
        TestSupport.idle();
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and ARGB_8888 keeps full colour for the
        // PNG.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/start.png");
        System.out.println("texts: " + TestSupport.texts(screen));
    }
}
