package selnera.root.com.arabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.root.moko.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startsOnHiraganaMenu() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        HomeActivity activity = controller.get();
        assertEquals("Hiragana", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        assertTrue(HomeActivity.fragmentStacks.get(0) instanceof fragment.HiraganaMainFragment);
    }
}
