/*
 * Animates one fish that swims right and down across the screen, cycling through eight drawable
 * frames. The constructor decodes the first frame from both Resources objects, scales it by an
 * index-based factor, and sets the starting point left of the screen, the speeds and the x bound.
 * update moves the sprite, sends it back to the left once posX reaches that bound, and advances
 * the frame, and draw renders the current frame. steerToward moves the sprite only while the
 * target x is at or right of a point a third into the sprite.
 */
package app.cymelor.butterfly_live_wallpaper_2014;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

public class FishSpriteD {
    private int startOffset = -50;
    public int frameCount = 0;
    public int delay = 0;
    int baseIndex = 0;

    static Paint sharedPaint = new Paint();
    public int frame = 0;
    int frameIds[];
    float scale;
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
    private int boundX;

    public FishSpriteD(Resources theResources, Resources theSecondResources, int screenWidth,
            int screenHeight, int index) {
        this.primaryResources = theResources;
        this.secondaryResources = theSecondResources;
         frameIds = new int[] { R.drawable.fish111b,
                R.drawable.fish222b, R.drawable.fish333b, R.drawable.fish444b,
                R.drawable.fish555b, R.drawable.fish666b, R.drawable.fish777b,
                R.drawable.fish888b };
        // With baseIndex at 0, the first frame alone fixes the scaled size used for all frames.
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

        speedX = 5;
        // Integer half of the screen width, used as the start offset left of the screen and as the
        // y after each wrap. A width of 1080 gives 540, so posX starts at -540.
        startY = screenWidth / 2;
        posX = -startY;
        posY = frameBitmap.getHeight();
        // The x bound is built from screenHeight plus the sprite height. With 1920 and 80 it is
        // 2000, which posX reaches from -540 after 508 updates.
        boundX = screenHeight + frameBitmap.getHeight();
        this.screenWidth = screenWidth;
        turnSpeed = 8;
        turning = false;
        speedY = 9;
        if (speedY >= 1) {
            // 9 - 3 leaves speedY at 6.
            speedY -= 3;
        }
    }
    public int getBaseIndex() {
        return baseIndex;
    }
    /**
     * The sprite moves only when the point a third into it is at or left of x: first 8 left, then
     * up or down by the same step. turnSpeed shrinks by 10% per call and resets to 8 on the 20th
     * call.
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
     * p is unused; each call allocates fresh bitmaps.
     */
    public void draw(Canvas canvas, Paint p) {
        Bitmap bitmap = BitmapFactory.decodeResource(primaryResources,
                frameIds[frame]);

        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap,
                scaledWidth, scaledHeight, true);
        // Drawn 100 pixels up and left of posX, posY.
        canvas.drawBitmap(scaledBitmap, posX - 100, posY - 100, null);
    }

    public void update(boolean moving0) {
        moving = moving0;
        // Moves 5 right and 6 down per update.
        posX += speedX;
        posY += speedY;
        // On reaching the bound, the sprite restarts one sprite height left of the screen at y =
        // startY.
        if (posX >= boundX ) {
            posX = -frameBitmap.getHeight();
            posY = startY;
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
