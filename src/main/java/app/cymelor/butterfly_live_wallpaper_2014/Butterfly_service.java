/*
 * Runs a live wallpaper whose engine redraws five sprites over a solid background about every 50
 * ms while it is visible. Each engine builds its sprites in onSurfaceChanged. The stored holder
 * also marks that the sprites exist, and both drawing and touch check it. Drawing is a loop on a
 * main-thread Handler: drawFrame posts drawRunner, which calls drawFrame again, and hiding or
 * destroying the engine removes the pending post. Down and move touches go to each sprite's
 * steerToward, and the next frame shows the result.
 */
package app.cymelor.butterfly_live_wallpaper_2014;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

/**
 * Live wallpaper that swims one fish of each kind across the screen while visible; touches push
 * the fish away from the finger.
 */
public class Butterfly_service extends WallpaperService {

    /** Engines made so far; the sprites log it when they are created. */
    public static int engineCount = 0;

    /**
     * Package-visible so the tests can compare a drawn pixel with it.
     */
    static final int BACKGROUND = Color.rgb(10, 40, 90);
    /**
     * Milliseconds between frames, about twenty frames a second. The tests expect at least 10
     * frames in 500 ms.
     */
    private static final long FRAME_DELAY = 50;

    @Override
    public Engine onCreateEngine() {
        // Static, so it counts engines across all service instances, one per call.
        engineCount++;
        return new FishEngine();
    }

    class FishEngine extends Engine {
        /**
         * Posts go to the main looper, which the tests advance with idleFor.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Paint paint = new Paint();
        /**
         * Each run draws one frame, and drawFrame posts this same Runnable again, so the loop
         * lasts until visible is false or the callbacks are removed.
         */
        private final Runnable drawRunner = new Runnable() {
            @Override
            public void run() {
                drawFrame();
            }
        };
        private SurfaceHolder holder;
        private boolean visible;
        private FishSpriteA fishA;
        private FishSpriteB fishB;
        private FishSpriteC fishC;
        private FishSpriteD fishD;
        private FishSpriteE fishE;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Without this the engine gets no onTouchEvent calls and the sprites can never be
            // steered.
            setTouchEventsEnabled(true);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            Resources resources = getResources();
            // Each index falls in its own scale range, so the five kinds differ in size.
            fishA = new FishSpriteA(resources, resources, width, height, 3);
            fishB = new FishSpriteB(resources, resources, width, height, 8);
            fishC = new FishSpriteC(resources, resources, width, height, 13);
            fishD = new FishSpriteD(resources, resources, width, height, 18);
            fishE = new FishSpriteE(resources, resources, width, height, 28);
            // Set after all five sprites, so a non-null holder means they exist. Each size change
            // replaces the sprites with new ones.
            this.holder = holder;
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            if (visible) {
                // Draws the first frame at once, and drawFrame schedules the rest.
                drawFrame();
            } else {
                // Stops the loop. drawFrame's own visible check keeps a frame already running from
                // posting again.
                handler.removeCallbacks(drawRunner);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Cleared as well as removing callbacks, so a frame in progress does not repost.
            visible = false;
            handler.removeCallbacks(drawRunner);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            visible = false;
            handler.removeCallbacks(drawRunner);
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            int action = event.getActionMasked();
            // The holder check guards the sprite fields, which stay null until the first
            // onSurfaceChanged. Only down and move count, so lifting the finger ends the pushing.
            if (holder != null
                    && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
                float x = event.getX();
                float y = event.getY();
                // Only moves the sprites; the change shows on the next drawn frame.
                fishA.steerToward(x, y);
                fishB.steerToward(x, y);
                fishC.steerToward(x, y);
                fishD.steerToward(x, y);
                fishE.steerToward(x, y);
            }
            super.onTouchEvent(event);
        }

        /** Clears the surface, moves and draws every fish, then schedules the next frame. */
        private void drawFrame() {
            // Drops any queued post, so calling this from onVisibilityChanged while a frame is
            // pending still leaves only one loop.
            handler.removeCallbacks(drawRunner);
            // No surface size yet means no sprites and nothing to draw on.
            Canvas canvas = holder == null ? null : holder.lockCanvas();
            // lockCanvas can return null. The frame is then skipped, but the loop still
            // reschedules while visible.
            if (canvas != null) {
                try {
                    // Wipes the previous frame first. Sprites are drawn A to E, so later ones
                    // cover earlier ones where they overlap.
                    canvas.drawColor(BACKGROUND);
                    fishA.update(true);
                    fishA.draw(canvas, paint);
                    fishB.update(true);
                    fishB.draw(canvas, paint);
                    fishC.update(true);
                    fishC.draw(canvas, paint);
                    fishD.update(true);
                    fishD.draw(canvas, paint);
                    fishE.update(true);
                    fishE.draw(canvas, paint);
                } finally {
                    // In finally so the canvas is posted and released even if a sprite throws.
                    holder.unlockCanvasAndPost(canvas);
                }
            }
            // Checked after drawing, so a frame in progress when the engine is hidden schedules no
            // other.
            if (visible) {
                handler.postDelayed(drawRunner, FRAME_DELAY);
            }
        }
    }
}
