/*
 * Checks the wallpaper engine under Robolectric with a proxy surface whose canvas draws into a
 * bitmap, counting each lockCanvas call as a frame. shownEngine calls create, surface size and
 * visibility in that order, so the bitmap already holds the first frame when it returns. The tests
 * find the top row of each placeholder colour and advance the main looper to run posted frames.
 * Comparing rows shows that the sprites move, stop when hidden and move away from a touch.
 */
package app.cymelor.butterfly_live_wallpaper_2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.lang.reflect.Proxy;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ButterflyServiceTest {

    // The placeholder colours of FishSpriteA, B, C and E; D starts off screen.
    private static final int[] FISH = { 0xFFE62828, 0xFFFADC1E, 0xFF28C83C, 0xFFFF8C00 };

    /**
     * Shared by every surface this test instance makes, so in the touch test it counts both
     * engines' frames together.
     */
    private final int[] framesDrawn = new int[1];

    /** A surface whose canvas draws into the bitmap, as the device hands one to the engine. */
    private SurfaceHolder surfaceOf(Bitmap screen) {
        return (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { SurfaceHolder.class }, (proxy, method, args) -> {
                    if (method.getName().equals("lockCanvas")) {
                        framesDrawn[0]++;
                        return new Canvas(screen);
                    }
                    // Every other SurfaceHolder call does nothing: boolean methods return false
                    // and the rest null. unlockCanvasAndPost therefore just leaves the pixels in
                    // the bitmap.
                    return method.getReturnType() == boolean.class ? false : null;
                });
    }

    private WallpaperService.Engine shownEngine(Bitmap screen) {
        WallpaperService.Engine engine =
                Robolectric.setupService(Butterfly_service.class).onCreateEngine();
        SurfaceHolder holder = surfaceOf(screen);
        engine.onCreate(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, screen.getWidth(), screen.getHeight());
        // Draws one frame synchronously and posts the next one for 50 ms later.
        engine.onVisibilityChanged(true);
        return engine;
    }

    /** The first row that shows the colour, or -1. */
    private static int top(Bitmap screen, int colour) {
        // Scans rows top to bottom and each row left to right, so a colour first found at (x, 120)
        // gives 120.
        for (int y = 0; y < screen.getHeight(); y++) {
            for (int x = 0; x < screen.getWidth(); x++) {
                if (screen.getPixel(x, y) == colour) {
                    return y;
                }
            }
        }
        return -1;
    }

    @Test
    public void visibleEngineDrawsMovingFishUntilHidden() {
        int engines = Butterfly_service.engineCount;
        Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        WallpaperService.Engine engine = shownEngine(screen);
        assertEquals(engines + 1, Butterfly_service.engineCount);
        // The corner must show the background, so no sprite covers it on the first frame.
        assertEquals(Butterfly_service.BACKGROUND, screen.getPixel(0, 0));
        int[] tops = new int[FISH.length];
        for (int i = 0; i < FISH.length; i++) {
            tops[i] = top(screen, FISH[i]);
            assertTrue(tops[i] >= 0);
        }

        // At one post per 50 ms this runs about ten frames, on top of the first frame already
        // counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(framesDrawn[0] >= 10);
        for (int i = 0; i < FISH.length; i++) {
            // A changed top row shows that each of these sprites has moved.
            assertNotEquals(tops[i], top(screen, FISH[i]));
        }

        // Hiding removes the pending post, so idling again must lock no canvas.
        engine.onVisibilityChanged(false);
        int frames = framesDrawn[0];
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(frames, framesDrawn[0]);
    }

    @Test
    public void touchPushesEveryFishAwayFromTheFinger() {
        Bitmap untouched = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        Bitmap touched = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        WallpaperService.Engine still = shownEngine(untouched);
        WallpaperService.Engine steered = shownEngine(touched);
        // Hidden before any posted frame runs, so each engine has updated its sprites exactly
        // once.
        still.onVisibilityChanged(false);
        steered.onVisibilityChanged(false);

        // A finger at the top edge, held and moved twice.
        steered.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 479, 0, 0));
        steered.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 479, 0, 0));
        steered.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 479, 0, 0));
        // Each engine draws one more frame, so both have updated twice and only the touches
        // differ.
        still.onVisibilityChanged(true);
        steered.onVisibilityChanged(true);

        for (int colour : FISH) {
            // A larger top row means the sprite sits lower, pushed down away from the finger at y
            // = 0.
            assertTrue(top(touched, colour) > top(untouched, colour));
        }
    }
}
