/*
 * Shows a chosen audio file's title and formatted duration, with buttons for playing it, going
 * back or home, and the ringtone, notification, alarm and contact views. Every tap goes through
 * one listener that hands the view id to a RingtonePlayer, which holds the audio and its isPlaying
 * state. initData builds that player, reads the AudioFile passed by start and fills the text
 * views, so it relies on initUI having bound them first. A picked contact comes back through
 * onActivityResult, which writes the player's inserted ringtone onto that contact.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.SetRingtone;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.InterstitialAds;
import app.ads.NativeAdLoader2;

import time.TimeFormatter;

import com.airbnb.lottie.LottieAnimationView;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

import audio.util.AudioUtils;

import bus.EventBusHelper;

import base.BaseActivity;

import contract.ActivityContract;

import events.ReverseSelectEvent;

import playback.RingtonePlayer;

import model.AudioFile;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint({"WrongConstant"})
public class SetRingroneActivity extends BaseActivity implements ActivityContract {

    // Request code that onActivityResult must see, together with RESULT_OK, before it treats the
    // returned intent as a picked contact.
    private static final int CONTACT_PICKER_REQUEST = 201;
    // Shared by every clickable view here; it passes only the view id, so RingtonePlayer decides
    // the action, and a tap before initData sets player would hit a null field.
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            player.handleClick(view.getId());
        }
    };
    public RingtonePlayer player;
    public ImageView saveView;
    public TextView titleView, descriptionView;
    public LottieAnimationView playingView;
    public ImageView playReverseView;

    // The audio goes under the "AUDIO" key that initData reads back; without it the screen backs
    // out at once.
    public static void start(Activity activity, AudioFile audioFile) {
        Intent intent = new Intent(activity, SetRingroneActivity.class);
        intent.putExtra("AUDIO", audioFile);
        activity.startActivity(intent);
    }

    @Override
    public final void initUI() {
        setContentView(R.layout.activity_setringtone);
        // The ad goes into the nativeAd container of the layout just inflated, so setContentView
        // must come first.
        NativeAdLoader2 Ad = new NativeAdLoader2(this);
        ViewGroup native_container = findViewById(R.id.nativeAd);
        Ad.loadNativeAdByMode(native_container);

        findViewById(R.id.back_view).setOnClickListener(clickListener);
        saveView = findViewById(R.id.save_view);
        // The save view is reused as a home button by swapping its image; its clicks still reach
        // the player by id.
        saveView.setImageResource(R.drawable.home);
        saveView.setOnClickListener(clickListener);
        titleView = findViewById(R.id.title_view_reverse);
        titleView.setSelected(true);
        descriptionView = findViewById(R.id.description_view_reverse);
        TextView textPlay = findViewById(R.id.play_view);
        playingView = findViewById(R.id.playing_view_reverse);
        playReverseView = findViewById(R.id.play_view_reverse);


        playReverseView.setOnClickListener(clickListener);

        playingView.setOnClickListener(clickListener);
        findViewById(R.id.set_ringtone_view).setOnClickListener(clickListener);
        findViewById(R.id.set_notification_view).setOnClickListener(clickListener);
        findViewById(R.id.set_alarm_view).setOnClickListener(clickListener);
        findViewById(R.id.set_contact_view).setOnClickListener(clickListener);
        AudioUtils.setupToolbar(this, "Your Audio", true);
    }

    // Result of the contact picker
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CONTACT_PICKER_REQUEST &&
                resultCode == Activity.RESULT_OK) {

            try {
                // The URI's last segment is stored as raw_contact_id in the update, while the _ID
                // read from the cursor builds the URI that is updated.
                Uri contactData = data.getData();
                String id = contactData.getLastPathSegment();
                String[] projection = {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER};
                Cursor c = getContentResolver().query(contactData, projection, null, null, null);
                try {
                // With no rows the reads below throw, and the outer catch shows the exception
                // message as a toast.
                c.moveToFirst();
                int column = c.getColumnIndexOrThrow(ContactsContract.Contacts._ID);
                String ContactID = c.getString(column);
                String ContactName = c.getString(c.getColumnIndexOrThrow("display_name"));
                Uri lookupUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, ContactID);
                ContentValues values = new ContentValues();
                values.put("raw_contact_id", id);
                // The contact's custom ringtone becomes the string form of whatever
                // player.insertRingtone(0) returns.
                values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, String.valueOf(player.insertRingtone(0)));
                getContentResolver().update(lookupUri, values, null, null);

                Toast.makeText(SetRingroneActivity.this, "Ringtone Assigned To: " + ContactName, Toast.LENGTH_SHORT).show();
                } finally {
                    // Closing in finally releases the cursor even when a read or the update
                    // throws.
                    c.close();
                }

            } catch (Exception e) {
                Toast.makeText(SetRingroneActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Leaving waits for the interstitial to close; only then does normal back handling run
        // through the outer class's super call.
        InterstitialAds.showInterstitial(this, new InterstitialAds.AdClosedListener() {
            @Override
            public final void onAdClosed() {
                SetRingroneActivity.super.onBackPressed();
            }
        });

    }

    @Override
    public final void initData() {
        RingtonePlayer ringtonePlayer = new RingtonePlayer(this);
        this.player = ringtonePlayer;
        Intent intent = getIntent();
        if (intent != null) {
            AudioFile parcelableExtra = (AudioFile) intent.getSerializableExtra("AUDIO");
            ringtonePlayer.audio = parcelableExtra;
            if (ringtonePlayer.audio != null) {

                String str = ringtonePlayer.audio.title;
                this.titleView.setText(str);
                String formatDuration = TimeFormatter.format(ringtonePlayer.audio.duration);
                this.descriptionView.setText(formatDuration);

            } else {
                // Backing out here still goes through the interstitial, and the registration below
                // still happens.
                onBackPressed();
            }
        } else {
            onBackPressed();
        }
        // Matched by the unregister in onDestroy, so onReverseSelectAudioEvent gets events only
        // while the activity lives.
        EventBusHelper.register(this);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }


    @Override
    public final void onPause() {
        // On pause the player gets the same id as a tap on the playing animation, so leaving the
        // screen triggers that tap's handling.
        this.player.handleClick(R.id.playing_view_reverse);
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReverseSelectAudioEvent(ReverseSelectEvent reverseSelectEvent) {
        this.player.getClass();
    }

    // Keeps one of the two play views visible, chosen by player.isPlaying: the animation while
    // playing, the play button otherwise.
    public final void updatePlayState() {
        if (this.player.isPlaying) {
            this.playReverseView.setVisibility(View.GONE);
            this.playingView.setVisibility(View.VISIBLE);
            return;
        }
        this.playReverseView.setVisibility(View.VISIBLE);
        this.playingView.setVisibility(View.GONE);
    }


}
