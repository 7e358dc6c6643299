/*
 * Handles a tap on a picker row in two stages. In modes 10003, 10006 and 20003, read from the
 * static SelectFragment.currentMode, it first toggles the audio's selected flag and tick image.
 * Deselecting removes the audio from the shared PlaylistManager list, sends SelectionEvent(false)
 * and stops there. Otherwise it reads the mode from the fragment's SelectionController and either
 * launches a tool activity with the audio, adds the audio to the playlist, or builds a
 * mode-specific event. A built event is sent, and any event other than SelectionEvent is followed
 * by onBackPressed on the host activity.
 */
package selector;

import android.view.View;
import android.widget.Toast;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.compress.CompressActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.convert.ConvertActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.equalizer.equalizer_mainActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.mute.MuteActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.reverse.ReverseActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.speed.SpeedActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.split.SplitActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.tag.TagActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.tag.event.TagSelectAudioEvent;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.trim.TrimAdvancedActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.voiceChange.VoiceChangeActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.volume.VolumeActivity;

import app.playlist.PlaylistManager;

import audio.event.AudioEvent;
import convertevent.ConvertAudioEvent;
import effectevent.EffectSelectAudioEvent;
import app.event.AudioSelectedEvent;
import events.ReverseSelectEvent;
import speedevent.AudioSelectEvent;
import audio.state.AudioStateEvent;
import event.TrimAdvancedSelectAudioEvent;
import trimevent.TrimSelectEvent;
import events.VolumeSelectEvent;

import launcher.ActivityLauncher;

import java.util.ArrayList;

import fragments.SelectFragment;
import fragments.SelectFragmentListener;

import model.AudioFile;

import selection.SelectionEvent;

import controllers.SelectionController;

import events.Event;

/**
 * Handles a tap on an audio item: toggles its selection and passes it on for the current mode.
 */
public final class SelectClickListener implements View.OnClickListener{
    public final SelectAudioAdapter adapter;
    public final AudioFile audio;
    public final SelectAudioAdapter.AudioViewHolder holder;

    public SelectClickListener(SelectAudioAdapter adapter, AudioFile audio, SelectAudioAdapter.AudioViewHolder holder){
        this.adapter = adapter;
        this.audio = audio;
        this.holder = holder;
    }

    @Override
    public void onClick(View view){
        SelectAudioAdapter.AudioViewHolder holder=this.holder;
        AudioFile audio=this.audio;
        // The toggle keys on currentMode, while the dispatch below keys on controller.mode.
        if (SelectFragment.currentMode == 10003||SelectFragment.currentMode==10006||SelectFragment.currentMode==20003) {
            // Deselection succeeds even at the two-audio cap, and it returns before the dispatch
            // so the audio is not added back.
            if (audio.selected) {
                audio.selected = false;
                holder.selectImage.setImageResource(R.drawable.unselect);
                ArrayList<AudioFile> items = PlaylistManager.getInstance().items;
                // With a null list only the flag, the tick and the event change.
                if(items != null) {
                    items.remove(audio);
                }
                new SelectionEvent(false).send();
                return;
            }
            // Checked before ticking, so a refused pick leaves the audio unselected. Example: with
            // two audios already in the playlist, a third tap in mode 10006 shows the toast and
            // returns with the tick unchanged.
            if (SelectFragment.currentMode == 10006 && PlaylistManager.getInstance().getCount() >= 2) {
                Toast.makeText(view.getContext(), R.string.select_mix_maximum_two_audio, Toast.LENGTH_LONG).show();
                return;
            }
            audio.selected = true;
            holder.selectImage.setImageResource(R.drawable.select);
        }
        // The adapter's listener must be a SelectFragmentListener, as the adapter's constructor
        // stores; any other type makes this cast throw ClassCastException.
        SelectionController controller = ((SelectFragmentListener) adapter.listener).fragment.controller;
        if (audio != null) {
            Event event;
            switch (controller.mode) {
                case 10002:
                    // Each launch case opens a tool activity with the audio under the "AUDIO" key
                    // and returns, so no event is sent and onBackPressed is not called.
                    ActivityLauncher.launch(((SelectFragment) controller.host).getHostActivity(), TrimAdvancedActivity.class, "AUDIO", audio);
                    return;
                case 10003:
                case 20003: {
                    ArrayList<AudioFile> items = PlaylistManager.getInstance().items;
                    if (items != null) {
                        items.add(audio);
                    }
                    // Unlike the other events, a SelectionEvent is sent without the onBackPressed
                    // call that follows below.
                    event = new SelectionEvent(true);
                    break;
                }
                case 10004:
                    ActivityLauncher.launch(((SelectFragment) controller.host).getHostActivity(), ConvertActivity.class, "AUDIO", audio);
                    return;
                case 10006:
                // For 20006 the check below is the only cap, since the earlier one covers 10006
                // alone. With the count at 2, the tap shows the toast and returns without sending
                // anything, and the audio is not ticked.
                case 20006: {
                    // At most two audios can be picked here.
                    if (PlaylistManager.getInstance().getCount() < 2) {
                        ArrayList<AudioFile> items = PlaylistManager.getInstance().items;
                        if (items != null) {
                            items.add(audio);
                        }
                        event = new SelectionEvent(true);
                        break;
                    }
                    Toast.makeText(((SelectFragment) controller.host).getHostActivity(), R.string.select_mix_maximum_two_audio, Toast.LENGTH_LONG).show();
                    return;
                }
                case 10007:
                    ActivityLauncher.launch(((SelectFragment) controller.host).getHostActivity(), CompressActivity.class, "AUDIO", audio);
                    return;
                case 10008:
                    // Uses TagActivity's own start method instead of ActivityLauncher.
                    TagActivity.start(((SelectFragment) controller.host).getHostActivity(), audio);
                    return;
                case 10009:
                    ActivityLauncher.launch(((SelectFragment) controller.host).getHostActivity(), SplitActivity.class, "AUDIO", audio);
                    return;
                case 10010:
                    ActivityLauncher.launch(((SelectFragment) controller.host).getHostActivity(), ReverseActivity.class, "AUDIO", audio);
                    return;
                case 10011:
                    ActivityLauncher.launch(((SelectFragment) controller.host).getHostActivity(), SpeedActivity.class, "AUDIO", audio);
                    return;
                case 10013:
                    ActivityLauncher.launch(((SelectFragment) controller.host).getHostActivity(), MuteActivity.class, "AUDIO", audio);
                    return;
                case 10014:
                    ActivityLauncher.launch(((SelectFragment) controller.host).getHostActivity(), VolumeActivity.class, "AUDIO", audio);
                    return;
                case 20001:
                    // The only event here that is built without the audio.
                    event = new TrimSelectEvent();
                    break;
                case 20002:
                    event = new TrimAdvancedSelectAudioEvent(audio);
                    break;
                case 20004:
                    event = new ConvertAudioEvent(audio);
                    break;
                case 20007:
                    event = new AudioEvent(audio);
                    break;
                case 20008:
                    event = new TagSelectAudioEvent(audio);
                    break;
                case 20009:
                    event = new AudioStateEvent(audio);
                    break;
                case 20010:
                    event = new ReverseSelectEvent(audio);
                    break;
                case 20011:
                    event = new AudioSelectEvent(audio);
                    break;
                case 20013:
                    event = new AudioSelectedEvent(audio);
                    break;
                case 20014:
                    event = new VolumeSelectEvent(audio);
                    break;
                case 30001:
                    ActivityLauncher.launch(((SelectFragment) controller.host).getHostActivity(), VoiceChangeActivity.class, "AUDIO", audio);
                    return;
                case 30002:
                    // Both effect events carry the audio; only the trailing argument differs, 1
                    // for mode 30002 and 0 for mode 40002.
                    event = new EffectSelectAudioEvent(audio, 1);
                    break;
                case 40001:
                    ActivityLauncher.launch(((SelectFragment) controller.host).getHostActivity(), equalizer_mainActivity.class, "AUDIO", audio);
                    return;
                case 40002:
                    event = new EffectSelectAudioEvent(audio, 0);
                    break;
                default:
                    // Any other mode ends the tap with no event and no navigation.
                    return;
            }
            // Only cases that break reach here, so event is always assigned.
            event.send();
            // A re-pick hands the audio back to the tool that asked, so the picker closes.
            if (!(event instanceof SelectionEvent)) ((SelectFragment) controller.host).getHostActivity().onBackPressed();
        }
    }
}
