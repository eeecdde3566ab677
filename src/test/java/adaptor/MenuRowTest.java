/*
 * Checks how the menu list draws a locked row beside an open one. The row at position 2 (Chart)
 * shows its name disabled, its own icon and a pro badge. The first row has an enabled name and its
 * badge view gone.
 */
package adaptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.root.moko.R;

import org.junit.Test;

import testutil.AppTest;

public class MenuRowTest extends AppTest {
    @Test
    public void lockedChartRowShowsItsNameIconAndProBadge() {
        ListView menu = activity.findViewById(R.id.lv_menu);
        View learn = menu.getChildAt(0), chart = menu.getChildAt(2);
        TextView name = chart.findViewById(R.id.tv_menu_name);
        ImageView icon = chart.findViewById(R.id.iv_menu_icon), badge = chart.findViewById(R.id.imageView);
        assertEquals("Chart", name.getText().toString());
        assertFalse(name.isEnabled());
        // shadowOf reports which drawable resource an image was created from, so icons are
        // compared by resource id rather than by pixels.
        assertEquals(R.drawable.chart, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.pro, shadowOf(badge.getDrawable()).getCreatedFromResId());
        assertTrue(((TextView) learn.findViewById(R.id.tv_menu_name)).isEnabled());
        assertEquals(View.GONE, learn.findViewById(R.id.imageView).getVisibility());
    }
}
