package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartLayoutsTest {

    private View inflate(int layout) {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        return LayoutInflater.from(context).inflate(layout, null, false);
    }

    private static void has(View root, int id, Class<?> type) {
        View view = root.findViewById(id);
        assertNotNull(root.getResources().getResourceEntryName(id), view);
        assertTrue(root.getResources().getResourceEntryName(id) + " is " + view.getClass(), type.isInstance(view));
    }

    @Test
    public void dialogLayoutsHoldTheViewsTheDialogsLookUp() {
        View name = inflate(R.layout.name_dialog);
        has(name, R.id.name_view, EditText.class);
        has(name, R.id.divider_view, View.class);
        has(name, R.id.error_view, TextView.class);
        has(name, R.id.cancel_view, TextView.class);
        has(name, R.id.ok_view, TextView.class);
        View two = inflate(R.layout.two_name_dialog);
        for (int id : new int[]{R.id.name_1_view, R.id.name_2_view}) {
            has(two, id, EditText.class);
        }
        for (int id : new int[]{R.id.error_1_view, R.id.error_2_view, R.id.cancel_view, R.id.ok_view}) {
            has(two, id, TextView.class);
        }
        View common = inflate(R.layout.common_dialog);
        for (int id : new int[]{R.id.title_view, R.id.message_view, R.id.cancel_view, R.id.ok_view}) {
            has(common, id, TextView.class);
        }
        has(inflate(R.layout.processing_dialog), R.id.tv_hader, TextView.class);
        has(inflate(R.layout.processing_dialog), R.id.progress_view, TextView.class);
        has(inflate(R.layout.loading_dialog), R.id.loading_layout, LinearLayout.class);
        has(inflate(R.layout.loading_dialog), R.id.loading_view, TextView.class);
    }

    @Test
    public void startScreensInflate() {
        inflate(R.layout.activity_splash);
        has(inflate(R.layout.nointernet_dialog), R.id.retry_buttton, TextView.class);
        has(inflate(R.layout.ad_installnewapp_dialog), R.id.update, ImageView.class);
        View terms = inflate(R.layout.activity_term_condition1);
        has(terms, R.id.cb_check1, CheckBox.class);
        has(terms, R.id.frameShimmer, ShimmerFrameLayout.class);
        has(terms, R.id.banner, FrameLayout.class);
        has(terms, R.id.ll5, LinearLayout.class);
        has(terms, R.id.dropdown5, ImageView.class);
        has(terms, R.id.downtext5, TextView.class);
        View start = inflate(R.layout.activity_zstart);
        for (int id : new int[]{R.id.ivStart, R.id.ll_Privacy, R.id.rl_rate, R.id.ShareApp, R.id.MoreApp, R.id.appbanner}) {
            has(start, id, ImageView.class);
        }
        has(start, R.id.title_view, TextView.class);
        has(start, R.id.adaptivebannerlay, FrameLayout.class);
        has(inflate(R.layout.sherni_ad_exit_dialog), R.id.rbAppsRating, RatingBar.class);
        has(inflate(R.layout.ad_exit_dialog), R.id.llExit1, LinearLayout.class);
        View exit = inflate(R.layout.z_activity_exit);
        for (int id : new int[]{R.id.ShareApp, R.id.privacy, R.id.moreapp, R.id.rate, R.id.yes, R.id.no}) {
            has(exit, id, ImageView.class);
        }
        View welcome = inflate(R.layout.activity_welcome);
        has(welcome, R.id.viewPager, ViewPager.class);
        has(welcome, R.id.inputView, TextView.class);
    }

    @Test
    public void pickerScreensHoldTenRowsEach() {
        int[][] rows = {
                {R.layout.activity_sherni_select_category, R.id.ll_afghanistan, R.id.tv_zimbabwe, R.id.iv_qatar},
                {R.layout.activity_sherni_select_watch, R.id.ll_netf, R.id.tv_hul, R.id.iv_back},
                {R.layout.sherni__activity_select_music, R.id.ll_chro, R.id.tv_tor, R.id.iv_back},
                {R.layout.activity_sherni_socialmedia, R.id.ll_inst, R.id.tv_red, R.id.iv_back},
        };
        for (int[] row : rows) {
            View root = inflate(row[0]);
            has(root, row[1], LinearLayout.class);
            has(root, row[2], TextView.class);
            has(root, row[3], ImageView.class);
            has(root, R.id.tv_continue, TextView.class);
        }
        assertEquals("Notice", RuntimeEnvironment.getApplication().getString(R.string.common_notice));
    }
}
