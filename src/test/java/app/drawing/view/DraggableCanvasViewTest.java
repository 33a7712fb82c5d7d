package app.drawing.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.jalsanix.base_library.view.Touch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DraggableCanvasViewTest {

    @Test
    public void draggableTextIsMovedByTouchOnce() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout card = new FrameLayout(activity);
        activity.setContentView(card);
        DraggableCanvasView text = new DraggableCanvasView(activity);
        card.addView(text, new FrameLayout.LayoutParams(100, 50));
        shadowOf(Looper.getMainLooper()).idle();

        // The text editor makes the text draggable; lifted at (250,200) its centre lies there.
        text.setDraggable(true);
        Touch.drag(text, 10, 10, 40, 10, 250, 200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(200f, text.getX(), 0.5f);
        assertEquals(175f, text.getY(), 0.5f);
        assertEquals(false, text.draggable);

        // A new touch far from there with a tiny move is no drag: the text stays and stays draggable.
        text.setDraggable(true);
        Touch.drag(text, 20, 20, 22, 21);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(200f, text.getX(), 0.5f);
        assertEquals(true, text.draggable);
    }
}
