/*
 * Shows the pictures in a horizontal RecyclerView that snaps one page at a time. Three parallel
 * lists, urls, ids and times, share the same positions. current follows the page the snap settles
 * on, and showTime reads it for the title. deleteCurrent removes that index from the album and
 * from all three lists, then moves current to a valid page.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.database.HxgalleryImageService;

import java.util.ArrayList;

/**
 * One picture of a local album (the pictures downloaded into the albums), opened from the album
 * lists: the pictures of the list ("url_list", their ids "id_list" and times "cTime") are paged
 * sideways from "currentIndex", the shown one's time is in the title, and the delete button removes
 * it from the album (HxgalleryImage table). After a deletion the result is RESULT_OK, which makes
 * the album list reload.
 */
public class LocalPictureInfoActivity extends BaseActivity {

    /**
     * Replaced by the intent's lists when they are present; otherwise they stay empty and the
     * screen shows no pages.
     */
    private ArrayList<String> urls = new ArrayList<>();
    private ArrayList<Integer> ids = new ArrayList<>();
    private ArrayList<String> times = new ArrayList<>();
    /**
     * getChildAdapterPosition can give -1 (no position), which is why every reader checks both
     * ends of the range.
     */
    private int current;
    private TextView tvTime;
    private RecyclerView rv;
    private LinearLayoutManager layoutManager;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_local_picture, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The placeholder is shown while Glide loads the file.
            Glide.with(holder.itemView).load(urls.get(position)).placeholder(R.drawable.img_defult)
                    .into((ImageView) holder.itemView.findViewById(R.id.iv));
        }

        @Override
        public int getItemCount() {
            return urls.size();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_picture_info);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.getStringArrayList("url_list") != null) urls = extras.getStringArrayList("url_list");
            if (extras.getIntegerArrayList("id_list") != null) ids = extras.getIntegerArrayList("id_list");
            if (extras.getStringArrayList("cTime") != null) times = extras.getStringArrayList("cTime");
            current = extras.getInt("currentIndex", 0);
        }
        tvTime = findViewById(R.id.tv_time);
        rv = findViewById(R.id.rv);
        layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rv.setLayoutManager(layoutManager);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // Makes each fling stop on exactly one picture, which is the view that findSnapView
        // returns below.
        snapHelper.attachToRecyclerView(rv);
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // current is read only once scrolling has stopped, from the snapped view, so
                // frames in mid-scroll never change the title.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View view = snapHelper.findSnapView(layoutManager);
                    if (view != null) {
                        current = recyclerView.getChildAdapterPosition(view);
                        showTime();
                    }
                }
            }
        });
        // Position 0 is already shown, and an index outside the list is ignored, which leaves the
        // first picture.
        if (current > 0 && current < urls.size()) {
            rv.scrollToPosition(current);
        }
        showTime();
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_delete).setOnClickListener(v -> deleteCurrent());
    }

    private void showTime() {
        // The title is empty when times is shorter than urls or when current is -1.
        tvTime.setText(current >= 0 && current < times.size() ? times.get(current) : "");
    }

    private void deleteCurrent() {
        if (current < 0 || current >= urls.size()) {
            return;
        }
        // Nothing changes unless the album deletion reports success; an index beyond ids also
        // leaves everything as it was.
        if (current < ids.size() && HxgalleryImageService.getInstance(mContext).delete(ids.get(current))) {
            // With an int argument, remove deletes by index rather than by Integer value, so the
            // same position goes from each list.
            ids.remove(current);
            urls.remove(current);
            if (current < times.size()) times.remove(current);
            adapter.notifyItemRemoved(current);
            // The result is set on the first deletion and kept, so leaving by the back button
            // still makes the album reload.
            setResult(RESULT_OK);
            if (urls.isEmpty()) {
                finish();
                return;
            }
            // Keeps current on a valid page. With 3 pictures, deleting index 2 leaves 2 pictures
            // and current becomes 1. Deleting index 0 keeps current at 0, which now shows the next
            // picture.
            current = Math.min(current, urls.size() - 1);
            showTime();
        }
    }
}
