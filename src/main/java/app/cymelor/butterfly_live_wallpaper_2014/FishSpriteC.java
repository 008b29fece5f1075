/*
 * Animates one fish that rises from below the screen, starting at its horizontal middle, with a
 * random sideways drift, cycling through eight drawable frames. The constructor decodes the first
 * frame from both Resources objects, scales it by an index-based factor, and draws a random
 * horizontal speed. update moves the sprite, wraps it to below the bottom when it clears the top,
 * and advances the frame, which draw then renders. steerToward moves the sprite only while the
 * target x is at or right of a point a third into the sprite.
 */
package app.cymelor.butterfly_live_wallpaper_2014;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import java.util.Random;

public class FishSpriteC {
    private int startOffset = -50;
    public int frameCount = 0;
    public int delay = 0;
    private int tierA = 10;
    private int tierB = 5;
    int baseIndex = 0;

    static Paint sharedPaint = new Paint();
    public int frame = 0;
    int frameIds[];
    float scale;
    Resources primaryResources;
    Resources secondaryResources;

    private float posX;
    private float posY;

    private float startX;
    private float speedX;
    private float speedY;
    private float turnSpeed;
    private boolean turning;
    private int scaledWidth, scaledHeight, scaledWidthB, scaledHeightB;
    private Bitmap frameBitmap, frameBitmapB;
    private int screenWidth;
    private boolean moving;
    private int bottomY;

    public FishSpriteC(Resources theResources, Resources theSecondResources, int screenWidth,
            int screenHeight, int index) {
        this.primaryResources = theResources;
        this.secondaryResources = theSecondResources;

        frameIds = new int[] { R.drawable.fish111,
                R.drawable.fish222, R.drawable.fish333, R.drawable.fish444,
                R.drawable.fish555, R.drawable.fish666, R.drawable.fish777,
                R.drawable.fish888 };
        // baseIndex is 0, so sizing comes from the first frame and is applied to every frame.
        Bitmap bitmapPrimary = BitmapFactory.decodeResource(primaryResources,
                frameIds[getBaseIndex()]);
        Bitmap bitmapSecond = BitmapFactory.decodeResource(secondaryResources,
                frameIds[getBaseIndex()]);
        Log.d("bit", "" + Butterfly_service.engineCount);
        Random rand = new Random();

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
        speedY = 6;
        frameBitmap = Bitmap.createScaledBitmap(bitmapPrimary, scaledWidth,
                scaledHeight, true);

        frameBitmapB = Bitmap.createScaledBitmap(bitmapSecond, scaledWidthB,
                scaledHeightB, true);

        // This uses integer division on the int parameter, so a 1081-wide screen gives 540.
        startX = screenWidth / 2;
        posX = startX;
        posY = -1 * frameBitmap.getHeight();
        bottomY = screenHeight + frameBitmap.getHeight();
        this.screenWidth = screenWidth;
        turnSpeed = -8;
        turning = false;
        // nextFloat gives values in [0, 1), so speedX starts in [0, 3). Values of 1.5 or more
        // become negative (2.1 turns into -0.9), leaving a drift between -1.5 and 1.5 per update.
        speedX = rand.nextFloat() * 3;
        if (speedX >= 1.5) {
            speedX -= 3;
        }
    }
    public int getBaseIndex() {
        return baseIndex;
    }
    /**
     * With turnSpeed at its initial -8, the first call moves the sprite 8 right and, if the point
     * is at or above y, 8 down. Then -7.2 is below 1, so the step resets to 8, and later calls
     * decay from 8 to below 1 over 20 calls. When the point is right of x, nothing moves but the
     * step still decays.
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
     * Decodes and scales on every call; p is unused.
     */
    public void draw(Canvas canvas, Paint p) {
        Bitmap bitmap = BitmapFactory.decodeResource(primaryResources,
                frameIds[frame]);

        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap,
                scaledWidth, scaledHeight, true);
        // Placed 100 pixels up and left of posX, posY.
        canvas.drawBitmap(scaledBitmap, posX - 100, posY - 100, null);
    }

    public void update(boolean moving0) {
        moving = moving0;
        // Rises 6 per update. Because posY starts at minus the height, the first call already
        // wraps to bottomY and startX.
        posY = posY - speedY;
        posX = posX + speedX;
        if (posY <= -1 * frameBitmap.getHeight()) {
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
