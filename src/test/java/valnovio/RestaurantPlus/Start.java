/*
 * Maps the main screen pager's current page index to a name and prints it, then draws the
 * activity's decor view into a bitmap that save writes as a PNG and reports.
 */
package valnovio.RestaurantPlus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The README's start command: the host's part. Starts main, lets it settle, prints the page shown and saves a picture. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {
    @Test
    public void run() throws Exception {
        start();
        // The names are indexed by page number, so their order must match the pager's pages; an
        // index past 2 would throw.
        String[] pages = {"login", "restaurant", "settings"};
        System.out.println("Shown: main screen, " + pages[main._mainscreenviewpager._getcurrentpage()] + " page");
        // The screen system property overrides the output path.
        save(activity.getWindow().getDecorView(), System.getProperty("screen", "target/screen.png"));
    }

    static void save(View v, String file) throws Exception {
        // The bitmap takes the view's current size, so the view must already be laid out;
        // createBitmap rejects a width or height of zero.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file);
    }
}
