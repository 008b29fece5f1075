package app.cymelor.butterfly_live_wallpaper_2014;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** On a 480 x 800 screen at index 3, every frame scales to a 25 px square. */
@RunWith(RobolectricTestRunner.class)
public class FishSpriteTest {

    /**
     * Real app resources, so the sprites can load their images.
     */
    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    /**
     * Reads the private posX and posY fields by name; renaming them breaks these tests.
     */
    private static float[] position(Object sprite) throws Exception {
        float[] at = new float[2];
        String[] names = { "posX", "posY" };
        for (int i = 0; i < 2; i++) {
            Field field = sprite.getClass().getDeclaredField(names[i]);
            field.setAccessible(true);
            at[i] = field.getFloat(sprite);
        }
        return at;
    }

    private static void assertAt(float x, float y, Object sprite) throws Exception {
        float[] at = position(sprite);
        assertEquals(x, at[0], 0.01f);
        assertEquals(y, at[1], 0.01f);
    }

    @Test
    public void eachKindEntersAtItsWrapPointThenSwimsItsOwnWay() throws Exception {
        FishSpriteA a = new FishSpriteA(resources, resources, 480, 800, 3);
        a.update(true);
        // The first update puts A at its wrap point: x = width 480, y = 800 + 25 px sprite = 825.
        assertAt(480, 825, a);
        a.update(true);
        // Each later step moves A 6 left and 5 up: 480 - 6 = 474, 825 - 5 = 820.
        assertAt(474, 820, a);
        // 169 more steps of 5 reach -25, one sprite height above the top: back to the start.
        for (int i = 0; i < 169; i++) {
            a.update(true);
        }
        assertAt(480, 825, a);

        FishSpriteB b = new FishSpriteB(resources, resources, 480, 800, 3);
        b.update(true);
        b.update(true);
        // Two updates give x = 480 / 4.5 + 5, about 111.67, and y = 825 - 6 = 819.
        assertAt(480 / 4.5f + 5, 819, b);

        FishSpriteC c = new FishSpriteC(resources, resources, 480, 800, 3);
        c.update(true);
        // C enters at half the width, x = 240, then rises 6 per step.
        assertAt(240, 825, c);
        c.update(true);
        assertEquals(819, position(c)[1], 0.01f);

        FishSpriteD d = new FishSpriteD(resources, resources, 480, 800, 3);
        d.update(true);
        assertAt(-235, 31, d);
        // Restarts once posX reaches 825 (screen height plus sprite height), after 213 steps.
        for (int i = 0; i < 212; i++) {
            d.update(true);
        }
        assertAt(-25, 240, d);

        FishSpriteE e = new FishSpriteE(resources, resources, 480, 800, 3);
        e.update(true);
        // E enters at (412, 240), then moves 4 left and 9 down per step.
        assertAt(412, 240, e);
        e.update(true);
        assertAt(408, 249, e);
    }

    @Test
    public void framesCycleThroughEight() {
        FishSpriteB b = new FishSpriteB(resources, resources, 480, 800, 3);
        for (int i = 1; i <= 16; i++) {
            b.update(true);
            // After i updates the frame is i % 8, so updates 8 and 16 both return to frame 0.
            assertEquals(i % 8, b.frame);
        }
    }

    @Test
    public void steeringPushDecaysThenResets() throws Exception {
        FishSpriteA a = new FishSpriteA(resources, resources, 480, 800, 3);
        float[] before = position(a);
        // The sprite's centre lies right of and below (0, -100): pushed right and down by 8.
        a.steerToward(0, -100);
        assertAt(before[0] + 8, before[1] + 8, a);
        a.steerToward(0, -100);
        // The second push is 0.9 of the first: 8 + 7.2 = 15.2.
        assertAt(before[0] + 15.2f, before[1] + 15.2f, a);
        // Twenty pushes shrink it below 1, so the twenty-first is 8 again.
        for (int i = 3; i <= 20; i++) {
            a.steerToward(0, -100);
        }
        before = position(a);
        a.steerToward(0, -100);
        assertAt(before[0] + 8, before[1] + 8, a);

        // The third-in kinds only steer when their reference point is left of the touch.
        FishSpriteE e = new FishSpriteE(resources, resources, 480, 800, 3);
        before = position(e);
        // A touch exactly at the reference point is not to its right, so E stays put.
        e.steerToward(before[0], before[1]);
        assertAt(before[0], before[1], e);
        e.steerToward(before[0] + 100, before[1] + 100);
        // A touch below and to the right pushes E up and to the left by 7.2 on each axis.
        assertAt(before[0] - 7.2f, before[1] - 7.2f, e);
    }
}
