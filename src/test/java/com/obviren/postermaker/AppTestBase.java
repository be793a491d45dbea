/*
 * Base for Robolectric tests that drive MainActivity as a user would. start must come first, since
 * it sets the activity field that view, type, click, drawScreen and snackBarText read. Each action
 * is followed by idle, which advances the paused main looper so posted work runs before the test
 * asserts. touch and tap read private ImageCreator fields by reflection to turn poster coordinates
 * into view coordinates.
 */
package com.obviren.postermaker;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obviren.postermaker.activity.MainActivity;
import com.obviren.postermaker.fragment.FragmentDrawPoster;
import com.obviren.postermaker.object.BaseObject;
import com.obviren.postermaker.object.Poster;
import com.obviren.postermaker.view.ImageCreator;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Drives the app from MainActivity as a user would: typing, tapping and waiting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected MainActivity activity;

    protected MainActivity start() {
        return start(new Intent());
    }

    protected MainActivity start(Intent intent) {
        // The explicit component makes any caller's intent resolve to MainActivity.
        intent.setClassName("com.obviren.postermaker", MainActivity.class.getName());
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle(100);
        return activity;
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected <T extends View> T view(int id) {
        T view = activity.findViewById(id);
        // Fails the test at once when the id is missing from the activity, instead of a null
        // surfacing in a later call.
        assertNotNull(view);
        return view;
    }

    protected void type(int id, String text) {
        ((EditText) view(id)).setText(text);
        idle(10);
    }

    protected void click(int id) {
        view(id).performClick();
        idle(10);
    }

    /**
     * Types the text, taps Done and waits for the poster.
     */
    protected ImageCreator openPoster(String text) {
        start();
        type(R.id.et_poster_text, text);
        shadowOf(activity).clickMenuItem(R.id.main_menu_done);
        // Two seconds of looper time give the poster generation room to finish before the draw
        // fragment is read.
        idle(2000);
        return drawScreen().imageCreator;
    }

    protected FragmentDrawPoster drawScreen() {
        return (FragmentDrawPoster) activity.getSupportFragmentManager().findFragmentById(R.id.frame_content);
    }

    /**
     * The text of the snack bar on screen, or null.
     */
    protected String snackBarText() {
        TextView text = find(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @SuppressWarnings("unchecked")
    protected static <T extends View> T find(View root, int id) {
        // Depth-first, root first and children in index order; null when nothing under root has
        // the id.
        if (root.getId() == id) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static Poster poster(ImageCreator imageCreator) {
        try {
            // Reflection ties this helper to the private field name poster; renaming that field
            // fails tests at run time, not at compile time.
            Field field = ImageCreator.class.getDeclaredField("poster");
            field.setAccessible(true);
            return (Poster) field.get(imageCreator);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static int posterOffset(ImageCreator imageCreator, String name) {
        try {
            Field field = ImageCreator.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.getInt(imageCreator);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A touch at a point of the poster: down, moves to each next point, up at the last.
     */
    protected static void touch(ImageCreator imageCreator, int... xy) {
        int dx = posterOffset(imageCreator, "posterX");
        int dy = posterOffset(imageCreator, "posterY");
        long time = SystemClock.uptimeMillis();
        // xy holds x,y pairs: the first is the down, the rest are moves, and the last pair is sent
        // again as the up, so touch(ic, 5, 7) gives a down and an up at (5 + posterX, 7 +
        // posterY). An empty or odd-length xy throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // All events share one timestamp; only their positions differ.
            imageCreator.dispatchTouchEvent(MotionEvent.obtain(time, time, action, xy[i] + dx, xy[i + 1] + dy, 0));
        }
        imageCreator.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP,
                xy[xy.length - 2] + dx, xy[xy.length - 1] + dy, 0));
        // 600 ms lets work the gesture posted run before the caller asserts.
        idle(600);
    }

    protected static void tap(ImageCreator imageCreator, BaseObject object) {
        touch(imageCreator, object.cx, object.cy);
    }
}
