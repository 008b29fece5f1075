/*
 * Animates one fish that rises up the screen while drifting right, cycling through eight drawable
 * frames. The constructor decodes the first frame from both Resources objects, scales it by an
 * index-based factor, and sets the start point, the speeds and the line below the screen it wraps
 * to. update moves the sprite, wraps it once it passes the top, and advances the frame. draw
 * renders that frame at the position update left, and steerToward shifts the position in decaying
 * steps.
 */
package app.cymelor.butterfly_live_wallpaper_2014;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

public class FishSpriteB {
    private int startOffset = -50;
    public int frameCount = 0;
    public int delay = 0;
    int baseIndex = 0;

    static Paint sharedPaint = new Paint();
    public int frame = 0;
    int frameIds[];
    float scale;
    private float verticalSpeed;
    Resources primaryResources;
    Resources secondaryResources;
    private float posX;
    private float posY;
    private float startX;
    private float speedX;
    private float turnSpeed;
    private boolean turning;
    private int scaledWidth, scaledHeight, scaledWidthB, scaledHeightB;
    private Bitmap frameBitmap, frameBitmapB;
    private int screenHeight;
    private boolean moving;
    private int bottomY;

    public FishSpriteB(Resources theResources, Resources theSecondResources, int screenWidth,
            int screenHeight, int index) {
        this.primaryResources = theResources;
        this.secondaryResources = theSecondResources;
        frameIds = new int[] { R.drawable.fish1b,
                R.drawable.fish2b, R.drawable.fish3b, R.drawable.fish4b,
                R.drawable.fish5b, R.drawable.fish6b, R.drawable.fish7b,
                R.drawable.fish8b };
        // Only frame 0 is decoded here, because baseIndex is 0. Its scaled size is reused for all
        // eight frames in draw.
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

        frameBitmap = Bitmap.createScaledBitmap(bitmapPrimary, scaledWidth,
                scaledHeight, true);

        frameBitmapB = Bitmap.createScaledBitmap(bitmapSecond, scaledWidthB,
                scaledHeightB, true);

        verticalSpeed = 6;
        // Starts at screenWidth / 4.5, for example 240 on a 1080-wide screen, and returns there on
        // each wrap.
        startX = screenWidth / 4.5f;
        posX = startX;

        posY = -1 * frameBitmap.getHeight();
        bottomY = screenHeight + frameBitmap.getHeight();
        this.screenHeight = screenHeight;
        turnSpeed = 8;
        turning = false;

        speedX = 6;
        if (speedX >= 1.5) {

            // Subtracting 6 - 5 leaves speedX at 5.
            speedX -= speedX - 5;

        }
    }
    public int getBaseIndex() {
        return baseIndex;
    }

    /**
     * Moves by turnSpeed relative to the frame centre. x falls when the centre is at or left of x,
     * and y falls when the centre is at or above y. After each call the step is multiplied by 0.9;
     * starting from 8, it falls below 1 on the 20th call and is reset to 8.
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
     * A new bitmap is decoded and scaled on each call; p is unused.
     */
    public void draw(Canvas canvas, Paint p) {
        Bitmap bitmap = BitmapFactory.decodeResource(primaryResources,
                frameIds[frame]);

            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap,
                    scaledWidth, scaledHeight, true);
            // Drawn 100 pixels up and left of the tracked position.
            canvas.drawBitmap(scaledBitmap, posX - 100, posY - 100, null);
    }

    public void update(boolean moving0) {
        moving = moving0;
        // Each update moves the sprite 6 up and 5 right. posY starts at minus the height, so the
        // first call already wraps it to bottomY.
        posY = posY - verticalSpeed;
        posX = posX + speedX;
        if (posY <= -1 * frameBitmap.getHeight() ) {
            posY = bottomY;
            posX = startX;
        }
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
