/*
 * Turns a list of ADBeans into full-size banner pages. An ImageView page is bound from the bean's
 * resource and scale flag, while a VideoView page is left unbound until ChangeBanner calls
 * playIfVideo for the page on screen. Playback and stopping go through the shared
 * BannerVideoManager. With no manager, playIfVideo returns false and the banner keeps its timed
 * move.
 */
package com.selvero.xyxpos.library.banner.adapter;

import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvero.xyxpos.library.banner.bean.ADBean;
import com.selvero.xyxpos.library.banner.manager.BannerVideoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pages from ADBeans: type 1 shows the image resource, type 2 plays the video resource.
 * emptyFill stretches an image over the whole page; otherwise it is cropped to fill it.
 */
public class MediaVideoBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    /**
     * Holds a copy taken at construction, so later changes to the caller's list do not reach the
     * adapter; a null list gives an empty adapter.
     */
    private final List<ADBean> list = new ArrayList<>();
    private final BannerVideoManager videoManager;

    public MediaVideoBannerAdapter(List<ADBean> list, BannerVideoManager videoManager) {
        if (list != null) {
            this.list.addAll(list);
        }
        this.videoManager = videoManager;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than 2, such as 0 or 3, is shown as an image.
        return list.get(position).getType() == TYPE_VIDEO ? TYPE_VIDEO : TYPE_IMAGE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        if (viewType == TYPE_VIDEO) {
            VideoView videoView = new VideoView(parent.getContext());
            videoView.setLayoutParams(params);
            // ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(videoView) {
            };
        }
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(params);
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ADBean bean = list.get(position);
        // Video pages get nothing here; their source is set only when they are played.
        if (holder.itemView instanceof ImageView) {
            ImageView imageView = (ImageView) holder.itemView;
            imageView.setScaleType(bean.isEmptyFill() ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(bean.getResId());
        }
    }

    /**
     * How long the page stays, in milliseconds; 0 when the bean sets no duration.
     */
    public long getDuration(int position) {
        // A duration of 5 gives 5000, and -2 is clamped to 0. The int is widened to long before
        // multiplying, so large values do not overflow.
        return Math.max(0, list.get(position).getDuration()) * 1000L;
    }

    /**
     * Starts the video of a video page; onEnd runs when it has finished. Returns false for an
     * image page.
     */
    public boolean playIfVideo(RecyclerView.ViewHolder holder, int position, Runnable onEnd) {
        // False leaves the banner's timed move in place.
        if (videoManager == null || !(holder.itemView instanceof VideoView)) {
            return false;
        }
        VideoView videoView = (VideoView) holder.itemView;
        // Builds an android.resource URI from the package name and the page's numeric resource id.
        Uri uri = Uri.parse("android.resource://" + videoView.getContext().getPackageName() + "/" + list.get(position).getResId());
        videoManager.play(videoView, uri, onEnd);
        return true;
    }

    public void stopVideo() {
        if (videoManager != null) {
            videoManager.stop();
        }
    }
}
