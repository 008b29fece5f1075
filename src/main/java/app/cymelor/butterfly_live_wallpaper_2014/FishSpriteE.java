/*
 * Animates one fish that swims left and down across the screen, cycling through eight drawable
 * frames. The constructor decodes the first frame from both Resources objects, scales it by an
 * index-based factor, and sets the speeds and a restart position. update moves the sprite,
 * restarts it partway across once it has gone past the left edge, and advances the frame, and draw
 * renders the current frame. steerToward moves the sprite only while the target x is at or right
 * of a point a third into the sprite.
 */
package app.cymelor.butterfly_live_wallpaper_2014;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

public class FishSpriteE {
    private int startOffset = -50;
    public int frameCount = 0;
    public int delay = 0;
    private int tierA = 100;
    private int tierB = 50;
    int baseIndex = 0;

    static Paint sharedPaint = new Paint();
    public int frame = 0;
    int frameIds[];
    float scale;
    private int bottomX;
 Resources primaryResources;
 Resources secondaryResources;
    private float posX;
    private float posY;
    private float startY;
    private float speedX;
    private float speedY;
    private float turnSpeed;
    private boolean turning;
    private int scaledWidth, scaledHeight, scaledWidthB, scaledHeightB;

    private Bitmap frameBitmap, frameBitmapB;
    private int screenWidth;
    private boolean moving;
    public FishSpriteE(Resources theResources, Resources theSecondResources, int screenWidth,
            int screenHeight, int index) {
        this.primaryResources = theResources;
        this.secondaryResources = theSecondResources;

        frameIds = new int[] { R.drawable.fish11b,
                R.drawable.fish22b, R.drawable.fish33b, R.drawable.fish44b,
                R.drawable.fish55b, R.drawable.fish66b, R.drawable.fish77b,
                R.drawable.fish88b };
        // baseIndex is 0, so the first frame sets the scaled size that draw uses for every frame.
        Bitmap bitmapPrimary = BitmapFactory.decodeResource(primaryResources,
                frameIds[getBaseIndex()]);
        Bitmap bitmapSecond = BitmapFactory.decodeResource(secondaryResources,
                frameIds[getBaseIndex()]);
        Log.d("bit", "" + Butterfly_service.engineCount);

        // Sprite size depends on which index range the sprite falls into
        if (0 <= index && index <= 5) {
            scale = 0.4f;
        } else if (26 <= index && index <= 30) {
            scale = 0.9f;
        } else if (21 <= index && index <= 25) {
            scale = 0.7f;
        } else if (16 <= index && index <= 20) {
            scale = 0.6f;
        } else if (11 <= index && index <= 15) {
            scale = 0.5f;
        } else if (6 <= index && index <= 10) {
            scale = 0.45f;
        }

        scaledWidth = (int) (bitmapPrimary.getWidth() * scale);
        scaledHeight = (int) (bitmapPrimary.getHeight() * scale);

        scaledWidthB = (int) (bitmapSecond.getWidth() * scale);
        scaledHeightB = (int) (bitmapSecond.getHeight() * scale);

        if (scaledWidth == 0 || scaledHeight == 0) {
            scaledWidth = bitmapPrimary.getWidth() / 3;
            scaledHeight = bitmapPrimary.getHeight() / 3;
        }
        if (scaledWidthB == 0 || scaledHeightB == 0) {
            scaledWidthB = bitmapSecond.getWidth() / 3;
            scaledHeightB = bitmapSecond.getHeight() / 3;
        }
        speedX = 4;
        frameBitmap = Bitmap.createScaledBitmap(bitmapPrimary, scaledWidth,
                scaledHeight, true);

        frameBitmapB = Bitmap.createScaledBitmap(bitmapSecond, scaledWidthB,
                scaledHeightB, true);

        // Integer half of the screen width, with posX starting at its negative (-540 for 1080).
        // For a sprite 80 high, that already meets the left wrap test, so the first update moves
        // the sprite to bottomX / 2.
        startY = screenWidth / 2;
        posX = -startY;
        posY = frameBitmap.getHeight();
        // screenHeight plus the sprite height; half of it, using integer division, is the restart
        // x, for example (1920 + 80) / 2 = 1000.
        bottomX = screenHeight + frameBitmap.getHeight();
        this.screenWidth = screenWidth;
        turnSpeed = 8;
        turning = false;
        // -9 fails the test below, so speedY stays at -9.
        speedY = -9;
        if (speedY >= 1) {
            speedY -= 3;
        }
    }
    public int getBaseIndex() {
        return baseIndex;
    }
    /**
     * The sprite moves only when the point a third into it is at or left of x: 8 left, and up or
     * down by the same step. turnSpeed shrinks by 10% per call and resets to 8 on the 20th call.
     */
    public void steerToward(float x, float y) {
        float currentX = posX + frameBitmap.getWidth() / 3.0f;
        float currentY = posY + frameBitmap.getHeight() / 3.0f;
        if (currentX <= x) {
            posX = posX - turnSpeed;
            if (currentY <= y) {
                posY = posY - turnSpeed;
            } else {
                posY = posY + turnSpeed;
            }
        }
        turnSpeed *= .9;
        if (turnSpeed < 1) {
            turnSpeed = 8;
            turning = false;
        }

    }

    /**
     * Unlike the other fish, this one is drawn at posX, posY with no -100 offset; p is unused.
     */
    public void draw(Canvas canvas, Paint p) {
        Bitmap bitmap = BitmapFactory.decodeResource(primaryResources,
                frameIds[frame]);

            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap,
                    scaledWidth, scaledHeight, true);
            canvas.drawBitmap(scaledBitmap, posX, posY, null);
    }

    public void update(boolean moving0) {
        moving = moving0;
        // Moves 4 left and, because speedY is negative, 9 down on each update.
        posX -= speedX;
        posY -= speedY;

        // Restarts at bottomX / 2 and y = startY once posX is one sprite height past the left
        // edge.
        if (posX <= -1 *frameBitmap.getHeight() ) {
            posX = bottomX / 2;
            posY = startY;
        }
        ++frameCount;
    // Loop over animation frames
    if (frameCount > 0 ) {
        frame++;
        if (frame >= 8) {
            frame = 0;
        }
    }
    }
    public boolean isTurning() {
        return turning;
    }
}
