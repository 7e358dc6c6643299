/*
 * One click handler serves two screens, chosen by an integer type. Type 0 treats the owner as the
 * welcome screen and either opens the next screen or advances its pager. Every other type casts
 * the owner to MyCreationActivity and passes the click to that activity's own onClick. The owner
 * must match its type, or the cast throws ClassCastException.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.InitialScreens.WelcomeScreen;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.creation.Activitys.MyCreationActivity;

import databinding.WelcomeBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final AppCompatActivity owner;

    public ClickDispatcher(AppCompatActivity owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                WelcomeScreen screen = (WelcomeScreen) owner;
                int i = WelcomeScreen.pageCount;
                Intrinsics.checkNotNullParameter(screen, "this$0");
                WelcomeBinding binding = screen.binding;
                // A null binding means the Kotlin lateinit property was read before it was set,
                // and Intrinsics throws UninitializedPropertyAccessException.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("Adiyogibinding");
                    throw null;
                } else if (Intrinsics.areEqual(StringsKt.trim(binding.inputView.getText().toString()).toString(), "Start")) {
                    screen.openNextScreen();
                } else {
                    // The counter is raised before the pager moves. For example, currentPage 1
                    // becomes 2 and the pager then shows item 2.
                    screen.currentPage++;
                    WelcomeBinding binding2 = screen.binding;
                    if (binding2 != null) {
                        binding2.viewPager.setCurrentItem(screen.currentPage);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("Adiyogibinding");
                        throw null;
                    }
                }
                break;
            default:
                MyCreationActivity creationActivity = (MyCreationActivity) owner;
                creationActivity.onClick(view);
                break;
        }
    }
}
