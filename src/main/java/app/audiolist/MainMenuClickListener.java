/*
 * Routes home-screen clicks. Mode 0 hands the click to MyCreationActivity; any other mode treats
 * the activity as MainActivity and dispatches on the clicked view's id through its presenter. Each
 * feature id passes the same gate: no connection sends control past the switch to refresh the
 * view, and missing permissions trigger a request and stop there. Only when both checks pass is
 * the cache directory cleaned and the picker opened with that feature's code. The my-creation id
 * skips the gate and shows an interstitial first.
 */
package app.audiolist;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.InterstitialAds;
import adclose.AdClosedHandler;
import adclose.CreationHost;
import storage.CacheCleaner;
import kotlin.jvm.internal.Intrinsics;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.creation.Activitys.MyCreationActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.StartActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.main.MainActivity;

public final class MainMenuClickListener implements View.OnClickListener {

    /**
     * Cast on every click to the type the mode needs: a MyCreationActivity for mode 0, a
     * MainActivity otherwise; a mismatch throws ClassCastException.
     */
    public final AppCompatActivity activity;
    public final int mode;

    public MainMenuClickListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is special; every other value, not just 1, takes the main menu path.
        switch (mode) {
            case 0:
                ((MyCreationActivity) (this.activity)).onClick(view);
                return;
            default:
                MainActivity mainActivity = (MainActivity) this.activity;
                int i = MainActivity.initialValue;

                CreationHost creationHost = mainActivity.mainPresenter;
                // mainPresenter stays unset until assigned, so a click before then throws
                // UninitializedPropertyAccessException naming it; the throw null after it is never
                // reached because the helper always throws.
                if (creationHost == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainPresenter");
                    throw null;
                }
                // Case labels need R.id values that are compile-time constants. Any id without a
                // case returns with no effect.
                switch (view.getId()) {
                    // Gate shared by every feature case. The connection check comes first, so with
                    // no connection permissions are never requested, and break leaves for the
                    // refresh after the switch. A missing permission only starts the request, so
                    // the feature opens on a later click. The cache is cleaned only once both
                    // checks pass. Example: a trim click with a connection and permissions cleans
                    // the cache and opens the picker with 10002.
                    case R.id.audio_converter_layout:
                        if (!creationHost.checkInternetConnection()) {
                            break;
                        }
                        if (!StartActivity.hasAppPermissions(creationHost.view.getActivity())) {
                            StartActivity.requestAppPermissions(creationHost.view.getActivity());
                            return;
                        }
                        CacheCleaner.clean(creationHost.view.getActivity().getApplicationContext().getCacheDir());
                        creationHost.openSelectActivity(10004);
                        new Bundle();
                        return;
                    // Same gate; on success the picker opens with 40001.
                    case R.id.btn_equalizer:
                        if (!creationHost.checkInternetConnection()) {
                            break;
                        }
                        if (!StartActivity.hasAppPermissions(creationHost.view.getActivity())) {
                            StartActivity.requestAppPermissions(creationHost.view.getActivity());
                            return;
                        }
                        CacheCleaner.clean(creationHost.view.getActivity().getApplicationContext().getCacheDir());
                        creationHost.openSelectActivity(40001);
                        new Bundle();
                        return;
                    // Same gate; on success the picker opens with 30001.
                    case R.id.btn_voiceChange:
                        if (!creationHost.checkInternetConnection()) {
                            break;
                        }
                        if (!StartActivity.hasAppPermissions(creationHost.view.getActivity())) {
                            StartActivity.requestAppPermissions(creationHost.view.getActivity());
                            return;
                        }
                        CacheCleaner.clean(creationHost.view.getActivity().getApplicationContext().getCacheDir());
                        creationHost.openSelectActivity(30001);
                        new Bundle();
                        return;
                    // Same gate; on success the picker opens with 10007.
                    case R.id.compress_audio_layout:
                        if (!creationHost.checkInternetConnection()) {
                            break;
                        }
                        if (!StartActivity.hasAppPermissions(creationHost.view.getActivity())) {
                            StartActivity.requestAppPermissions(creationHost.view.getActivity());
                            return;
                        }
                        CacheCleaner.clean(creationHost.view.getActivity().getApplicationContext().getCacheDir());
                        creationHost.openSelectActivity(10007);
                        new Bundle();
                        return;
                    // Same gate; on success the picker opens with 10003.
                    case R.id.merge_audio_layout:
                        if (!creationHost.checkInternetConnection()) {
                            break;
                        }
                        if (!StartActivity.hasAppPermissions(creationHost.view.getActivity())) {
                            StartActivity.requestAppPermissions(creationHost.view.getActivity());
                            return;
                        }
                        CacheCleaner.clean(creationHost.view.getActivity().getApplicationContext().getCacheDir());
                        new Bundle();
                        creationHost.openSelectActivity(10003);
                        return;
                    // Same gate; on success the picker opens with 10006.
                    case R.id.mic_layout:
                        if (!creationHost.checkInternetConnection()) {
                            break;
                        }
                        if (!StartActivity.hasAppPermissions(creationHost.view.getActivity())) {
                            StartActivity.requestAppPermissions(creationHost.view.getActivity());
                            return;
                        }
                        CacheCleaner.clean(creationHost.view.getActivity().getApplicationContext().getCacheDir());
                        creationHost.openSelectActivity(10006);
                        new Bundle();
                        return;
                    // Same gate; on success the picker opens with 10013.
                    case R.id.mute_part_layout:
                        if (!creationHost.checkInternetConnection()) {
                            break;
                        }
                        if (!StartActivity.hasAppPermissions(creationHost.view.getActivity())) {
                            StartActivity.requestAppPermissions(creationHost.view.getActivity());
                            return;
                        }
                        CacheCleaner.clean(creationHost.view.getActivity().getApplicationContext().getCacheDir());
                        creationHost.openSelectActivity(10013);
                        new Bundle();
                        return;
                    // Same gate; on success the picker opens with 10012.
                    case R.id.remove_part_layout:
                        if (!creationHost.checkInternetConnection()) {
                            break;
                        }
                        if (!StartActivity.hasAppPermissions(creationHost.view.getActivity())) {
                            StartActivity.requestAppPermissions(creationHost.view.getActivity());
                            return;
                        }
                        CacheCleaner.clean(creationHost.view.getActivity().getApplicationContext().getCacheDir());
                        creationHost.openSelectActivity(10012);
                        new Bundle();
                        return;
                    // Same gate; on success the picker opens with 10010.
                    case R.id.reverse_audio_layout:
                        if (!creationHost.checkInternetConnection()) {
                            break;
                        }
                        if (!StartActivity.hasAppPermissions(creationHost.view.getActivity())) {
                            StartActivity.requestAppPermissions(creationHost.view.getActivity());
                            return;
                        }
                        CacheCleaner.clean(creationHost.view.getActivity().getApplicationContext().getCacheDir());
                        creationHost.openSelectActivity(10010);
                        new Bundle();
                        return;
                    // Same gate; on success the picker opens with 10011.
                    case R.id.speed_editor_layout:
                        if (!creationHost.checkInternetConnection()) {
                            break;
                        }
                        if (!StartActivity.hasAppPermissions(creationHost.view.getActivity())) {
                            StartActivity.requestAppPermissions(creationHost.view.getActivity());
                            return;
                        }
                        CacheCleaner.clean(creationHost.view.getActivity().getApplicationContext().getCacheDir());
                        creationHost.openSelectActivity(10011);
                        new Bundle();
                        return;
                    // Same gate; on success the picker opens with 10009.
                    case R.id.split_audio_layout:
                        if (!creationHost.checkInternetConnection()) {
                            break;
                        }
                        if (!StartActivity.hasAppPermissions(creationHost.view.getActivity())) {
                            StartActivity.requestAppPermissions(creationHost.view.getActivity());
                            return;
                        }
                        CacheCleaner.clean(creationHost.view.getActivity().getApplicationContext().getCacheDir());
                        creationHost.openSelectActivity(10009);
                        new Bundle();
                        return;
                    // Same gate; on success the picker opens with 10008.
                    case R.id.tag_editor_layout:
                        if (!creationHost.checkInternetConnection()) {
                            break;
                        }
                        if (!StartActivity.hasAppPermissions(creationHost.view.getActivity())) {
                            StartActivity.requestAppPermissions(creationHost.view.getActivity());
                            return;
                        }
                        CacheCleaner.clean(creationHost.view.getActivity().getApplicationContext().getCacheDir());
                        creationHost.openSelectActivity(10008);
                        new Bundle();
                        return;
                    case R.id.trim_audio_layout:
                        if (!creationHost.checkInternetConnection()) {
                            break;
                        }
                        if (!StartActivity.hasAppPermissions(creationHost.view.getActivity())) {
                            StartActivity.requestAppPermissions(creationHost.view.getActivity());
                            return;
                        }
                        CacheCleaner.clean(creationHost.view.getActivity().getApplicationContext().getCacheDir());
                        creationHost.openSelectActivity(10002);
                        new Bundle();
                        return;
                    // No connection or permission check here; the AdClosedHandler built around the
                    // presenter takes over once the interstitial is dismissed.
                    case R.id.txtMycreation:
                        InterstitialAds.showForwardInterstitial(creationHost.view.getActivity(), new AdClosedHandler(creationHost));
                        return;
                    // Same gate; on success the picker opens with 10005.
                    case R.id.video_to_audio_layout:
                        if (!creationHost.checkInternetConnection()) {
                            break;
                        }
                        if (!StartActivity.hasAppPermissions(creationHost.view.getActivity())) {
                            StartActivity.requestAppPermissions(creationHost.view.getActivity());
                            return;
                        }
                        CacheCleaner.clean(creationHost.view.getActivity().getApplicationContext().getCacheDir());
                        creationHost.openSelectActivity(10005);
                        new Bundle();
                        return;
                    // Same gate; on success the picker opens with 10014.
                    case R.id.volume_booster_layout:
                        if (!creationHost.checkInternetConnection()) {
                            break;
                        }
                        if (!StartActivity.hasAppPermissions(creationHost.view.getActivity())) {
                            StartActivity.requestAppPermissions(creationHost.view.getActivity());
                            return;
                        }
                        CacheCleaner.clean(creationHost.view.getActivity().getApplicationContext().getCacheDir());
                        creationHost.openSelectActivity(10014);
                        new Bundle();
                        return;
                    // Any clicked id not listed above ends here silently, without a refresh.
                    default:
                        return;
                }
                // Reached only when the connection check of a feature fails
                creationHost.view.refresh();
                return;
        }
    }


}
