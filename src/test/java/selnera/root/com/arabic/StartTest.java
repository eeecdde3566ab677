package selnera.root.com.arabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.root.moko.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import models.MenuModel;

import org.junit.Test;

import testutil.AppTest;

public class StartTest extends AppTest {
    @Test
    public void startsOnHiraganaMenu() {
        assertEquals("Hiragana", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        assertTrue(shown() instanceof fragment.HiraganaMainFragment);
        ListView menu = activity.findViewById(R.id.lv_menu);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            rows.add(((MenuModel) menu.getAdapter().getItem(i)).getName());
        }
        assertEquals(Arrays.asList("Learn", "Practice", "Chart", "Upgrade", "Our YouTube Channel"), rows);
    }
}
