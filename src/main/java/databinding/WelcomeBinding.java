/*
 * Inflates the welcome layout and looks up its pager, button, shimmer and banner views once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

/**
 * View binding of layout activity_welcome.
 */
public final class WelcomeBinding {
    public final View root;
    public final ViewPager viewPager;
    public final TextView inputView;
    public final ShimmerFrameLayout frameShimmer;
    public final FrameLayout banner;

    private WelcomeBinding(View root) {
        this.root = root;
        // Each lookup gives null if the layout lacks that id.
        this.viewPager = root.findViewById(R.id.viewPager);
        this.inputView = root.findViewById(R.id.inputView);
        this.frameShimmer = root.findViewById(R.id.frameShimmer);
        this.banner = root.findViewById(R.id.banner);
    }

    public static WelcomeBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller adds the root, as WelcomeScreen
        // does with setContentView. Without a parent, the root's own layout params from XML aren't
        // applied.
        return new WelcomeBinding(inflater.inflate(R.layout.activity_welcome, null, false));
    }

    public View getRoot() {
        return root;
    }
}
