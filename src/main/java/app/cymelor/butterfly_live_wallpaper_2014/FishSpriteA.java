/*
 * Animates one fish that rises up the screen while drifting left, cycling through eight drawable
 * frames. The constructor decodes the first frame from both Resources objects, picks a scale from
 * the index, and sets the start point, the speeds and the line it wraps to. update moves the
 * sprite, wraps it below the screen once it leaves the top, and advances the frame. draw renders
 * that frame at the current position, and steerToward nudges the position with a step that decays.
 */
package app.cymelor.butterfly_live_wallpaper_2014;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

public class FishSpriteA {
    private int startOffset = -50;
    public int frameCount = 0;
    public int delay = 0;
    int baseIndex = 0;

    static Paint sharedPaint = new Paint();
    public int frame = 0;
    int frameIds[];
    float scale;
    private int bottomY;
    Resources primaryResources;
    Resources secondaryResources;
    private float posX;
    private float posY;
    private float startX;
    private float speedX;
    private float turnSpeed;
    private float verticalSpeed;
    private boolean turning;
    private int scaledWidth, scaledHeight, scaledWidthB, scaledHeightB;
    private Bitmap frameBitmap, frameBitmapB;
    private int screenHeight;
    private boolean moving;
    public FishSpriteA(Resources theResources, Resources theSecondResources, int screenWidth,
            int screenHeight, int index) {
        this.primaryResources = theResources;
        this.secondaryResources = theSecondResources;
         frameIds = new int[] { R.drawable.fish11,
                R.drawable.fish22, R.drawable.fish33, R.drawable.fish44,
                R.drawable.fish55, R.drawable.fish66, R.drawable.fish77,
                R.drawable.fish88 };
        // baseIndex is 0, so the first frame sets the scaled size used for every frame.
        Bitmap bitmap = BitmapFactory.decodeResource(primaryResources,
                frameIds[getBaseIndex()]);
        Bitmap bitmapSecond = BitmapFactory.decodeResource(secondaryResources,
                frameIds[getBaseIndex()]);
        Log.d("bit", "" + Butterfly_service.engineCount);
        verticalSpeed = 5f;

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

        scaledWidth = (int) (bitmap.getWidth() * scale);
        scaledHeight = (int) (bitmap.getHeight() * scale);

        scaledWidthB = (int) (bitmapSecond.getWidth() * scale);
        scaledHeightB = (int) (bitmapSecond.getHeight() * scale);

        if (scaledWidth == 0 || scaledHeight == 0) {
            scaledWidth = bitmap.getWidth() / 3;
            scaledHeight = bitmap.getHeight() / 3;
        }
        if (scaledWidthB == 0 || scaledHeightB == 0) {
            scaledWidthB = bitmapSecond.getWidth() / 3;
            scaledHeightB = bitmapSecond.getHeight() / 3;
        }

        frameBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth,
                scaledHeight, true);

        frameBitmapB = Bitmap.createScaledBitmap(bitmapSecond, scaledWidthB,
                scaledHeightB, true);

        startX = screenWidth;
        posX = startX;
        // Starting exactly one height above the top already meets the wrap test in update, so the
        // first update moves the sprite to bottomY.
        posY = -1 * frameBitmap.getHeight();
        bottomY = screenHeight + frameBitmap.getHeight();
        this.screenHeight = screenHeight;
        turnSpeed = 8;
        turning = false;
        speedX = 6;
        if (speedX >= 1) {
            // This leaves speedX at 6, since 6 - (6 - 6) = 6.
            speedX -= speedX - 6;
        }
    }
    public int getBaseIndex() {
        return baseIndex;
    }
    /**
     * Steps by turnSpeed from the centre of the scaled first frame. It steps left when the centre
     * is at or left of x, else right, and up when the centre is at or above y, else down. The step
     * shrinks by 10% per call and, from 8, drops below 1 on the 20th call (8 x 0.9^20 is about
     * 0.97), which resets it to 8 and clears turning.
     */
    public void steerToward(float x, float y) {
        float currentX = posX + frameBitmap.getWidth() / 2.0f;
        float currentY = posY + frameBitmap.getHeight() / 2.0f;
        if (currentX <= x) {
            posX = posX - turnSpeed;
            if (currentY <= y) {
                posY = posY - turnSpeed;
            } else {
                posY = posY + turnSpeed;
            }
        } else {
            posX = posX + turnSpeed;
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
     * Decodes and scales the current frame on every call, so each draw allocates new bitmaps; the
     * Paint argument is not used.
     */
    public void draw(Canvas canvas, Paint p) {
        Bitmap bitmap = BitmapFactory.decodeResource(primaryResources,
                frameIds[frame]);

 Bitmap  scaledBitmap = Bitmap.createScaledBitmap(bitmap,
                    scaledWidth, scaledHeight, true);
            // The image sits 100 pixels left of and above posX, posY.
            canvas.drawBitmap(scaledBitmap, posX - 100, posY - 100, null);
    }

    public void update(boolean moving0) {
        moving = moving0;
        posY = posY - verticalSpeed;
        posX = posX - speedX;
        // Wraps once the sprite is fully above the top, back to just below the bottom at the start
        // x.
        if (posY <= -1 *frameBitmap.getHeight() ) {
            posY = bottomY;
            posX = startX;
        }
        // frameCount only grows, so frame advances 0 to 7 and back to 0 on every update until the
        // count overflows.
        ++frameCount;
        // Loop over animation frames
        if (frameCount > 0) {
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
