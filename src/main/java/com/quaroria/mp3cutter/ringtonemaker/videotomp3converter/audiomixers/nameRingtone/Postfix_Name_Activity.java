/*
 * Shows the phrases from the postfix string array as a vertical list, with a check on the entry at
 * selectedIndex. It keeps the text received from the prefix screen in nameText. The save button is
 * handled by ClickHandler, and OpenLanguageAfterAd later reads nameText and defaultSuffix from
 * this activity to build the text to speak.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.nameRingtone;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.NativeAdLoader2;
import app.ringtone.PostfixClickListener;

import audio.util.AudioUtils;

import clicks.ClickHandler;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

@SuppressLint("WrongConstant")
public class Postfix_Name_Activity extends AppCompatActivity {
    public RecyclerView postfixList;
    public ImageView saveView;
    /**
     * Row whose check is visible; it starts at 0, so the first row is checked before any tap.
     */
    public int selectedIndex;
    public String nameText;
    /**
     * The phrase OpenLanguageAfterAd joins after nameText; it holds this text until changed.
     */
    public String defaultSuffix = "Someone is Calling You";

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postfix_name);
        postfixList = findViewById(R.id.recyclerview_postfix);
        EditText nameEditText = findViewById(R.id.et_name);
        saveView = findViewById(R.id.save_view);
        // Null if the launching intent has no "Text" extra; OpenPostfixAfterAd supplies it.
        nameText = getIntent().getStringExtra("Text");
        new NativeAdLoader2(this).loadNativeAdByMode(findViewById(R.id.nativeAd));
        String[] postfixtxt = getResources().getStringArray(R.array.postfix);
        postfixList.setAdapter(new PostfixAdapter(this, postfixtxt));
        postfixList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        saveView.setOnClickListener(new ClickHandler(4, this));

        AudioUtils.setupToolbar(this, "Select Postfix", true);

    }

    public final class PostfixAdapter extends RecyclerView.Adapter<PostfixAdapter.PostfixViewHolder> {
        public final LayoutInflater inflater;
        public String[] postfixList;

        public final class PostfixViewHolder extends RecyclerView.ViewHolder {
            public ImageView checkView;
            public TextView nameView;

            public PostfixViewHolder(View itemView) {
                super(itemView);
                this.nameView = itemView.findViewById(R.id.textview_name);
                // A selected TextView is what marquee ellipsizing needs to scroll long phrases;
                // whether it scrolls depends on the row layout.
                this.nameView.setSelected(true);
                this.checkView = itemView.findViewById(R.id.img_check);
            }
        }

        public PostfixAdapter(Postfix_Name_Activity Postfix_Name_Activity, String[] postfixList) {
            this.postfixList = postfixList;
            this.inflater = LayoutInflater.from(Postfix_Name_Activity);
        }

        @Override
        public final int getItemCount() {
            return this.postfixList.length;
        }

        @Override
        public final long getItemId(int i) {
            return (long) i;
        }

        @Override
        public final PostfixViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PostfixViewHolder(this.inflater.inflate(R.layout.item_postfix_text, parent, false));
        }

        @Override
        public final void onBindViewHolder(PostfixViewHolder holder, int position) {
            ImageView imageView;
            // Only the row at selectedIndex shows its check; each bind attaches a
            // PostfixClickListener carrying that row's position.
            int i = (position == Postfix_Name_Activity.this.selectedIndex) ? View.VISIBLE : View.GONE;
            imageView = holder.checkView;
            imageView.setVisibility(i);
            holder.nameView.setText(this.postfixList[position]);
            holder.itemView.setOnClickListener(new PostfixClickListener(this, position));
        }
    }
}
