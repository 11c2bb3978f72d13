/*
 * Binds a paged list of YouTube videos to a RecyclerView. Each row gets a title, a thumbnail
 * loaded by Glide and a formatted view count, and tapping the row opens that video's id in the
 * fullscreen player activity. onCreateViewHolder inflates rows and onBindViewHolder fills them
 * from the PlaylistVideos passed to the constructor. When the last row is bound and a next-page
 * token exists, the adapter posts a request to the listener so it can fetch more videos.
 */
package app.playlist.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norletra.mathsncertsolution.ChapterData
import com.norletra.mathsncertsolution.LayoutIds
import com.norletra.mathsncertsolution.ViewIds
import com.norletra.mathsncertsolution.model.PlaylistVideos
import com.norletra.mathsncertsolution.youtube.FullScreenYoutube
import com.norletra.mathsncertsolution.youtube.Youtube12_video_Activity
import java.text.DecimalFormat
import java.util.Locale
import com.google.api.services.youtube.model.Video as PlaylistVideo

class PlaylistVideoAdapter(
    private val mPlaylistVideos: PlaylistVideos,
    private val listener: Youtube12_video_Activity.OnLastItemListener?
) : RecyclerView.Adapter<PlaylistVideoAdapter.VideoViewHolder>() {

    class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val context: Context = view.context
        val titleView: TextView = view.findViewById(ViewIds.videoTitle)
        val thumbnailView: ImageView = view.findViewById(ViewIds.videoThumbnail)
        private val detailView: TextView = view.findViewById(ViewIds.videoDetail)
        val viewsView: TextView = view.findViewById(ViewIds.videoViews)

    }

    companion object {

        /**
         * Groups digits with commas, so a count of 1234567 is shown as "1,234,567"; one instance
         * serves every row.
         */
        private val countFormat =
            DecimalFormat("#,###,###")

        // opens the video in the fullscreen player
        private fun openFullScreen(
            holder: VideoViewHolder,
            video: PlaylistVideo,
            view: View
        ) {
            // The video id travels to the player under ChapterData.videoIdKey, and the holder's
            // context starts the activity.
            val intent = Intent(holder.context, FullScreenYoutube::class.java)
            intent.putExtra(ChapterData.videoIdKey, video.getId())
            holder.context.startActivity(intent)
        }

        // asks the listener to load the next page
        private fun notifyNextPage(
            adapter: PlaylistVideoAdapter,
            position: Int,
            nextPageToken: String
        ) {
            // The listener is non-null here because the only caller runs inside the listener !=
            // null check in onBindViewHolder.
            adapter.listener!!.onLastItem(position, nextPageToken)
        }
    }

    override fun onBindViewHolder(
        holder: VideoViewHolder,
        position: Int
    ) {

        // getItemCount returns 0 for an empty list, so this guard only matters if binding happens
        // anyway.
        if (mPlaylistVideos.size == 0) return

        val video = mPlaylistVideos.get(position)

        val snippet = video.getSnippet()
        video.getContentDetails()
        val statistics = video.getStatistics()

        val rawTitle = snippet.getTitle()
        // All-caps titles are recased below. Any space or digit fails the check, so "LIMITS"
        // qualifies but "LIMITS AND DERIVATIVES" keeps its caps.
        val isAllUpper = isAllUpperCase(rawTitle)

        // Set title
        snippet.getTitle()?.let {

            // The first char is upper-cased and the rest lower-cased, so "LIMITS" becomes
            // "Limits".
            if (isAllUpper)
                holder.titleView.text =  snippet.getTitle().substring(0,1).uppercase(Locale.ROOT)+
                        snippet.getTitle().substring(1).lowercase(Locale.ROOT)
            else
                holder.titleView.text = it
        }

        // Load thumbnail
        Glide.with(holder.context)
            .load(snippet.getThumbnails().high.url)
            .into(holder.thumbnailView)

        // Open fullscreen
        holder.itemView.setOnClickListener {
            openFullScreen(holder, video, it)
        }

        // Set views count
        statistics.getViewCount()?.let {

            // A missing view count leaves whatever text the recycled row last held.
            holder.viewsView.text =
                countFormat.format(it) + "  views"
        }

        // Load next page when last item
        if (listener != null) {

            val nextPageToken = mPlaylistVideos.getNextPageToken()

            // The request fires only when the bound position is the last index: with 20 videos,
            // that is position 19. It also needs a non-empty token.
            if (!isEmptyString(nextPageToken)
                && position == mPlaylistVideos.size - 1
            ) {

                // Posting defers the listener call until after the current bind and layout pass
                // has finished.
                holder.itemView.post {
                    notifyNextPage(
                        this@PlaylistVideoAdapter,
                        position,
                        nextPageToken
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VideoViewHolder {

        val view = LayoutInflater
            .from(parent.context)
            .inflate(
                LayoutIds.playlistVideoItem,
                parent,
                false
            )

        return VideoViewHolder(view)
    }

    override fun getItemCount(): Int =
        mPlaylistVideos.size

    /**
     * Every char must be uppercase, so spaces or digits make this false: "LIMITS" gives true,
     * "LIMITS 1" gives false. An empty string gives false.
     */
    fun isAllUpperCase(str: String): Boolean {
        // Checks every char, so a single lowercase letter, space or digit makes the result false.
        return str.isNotEmpty() && str.toCharArray().all {
            Character.isUpperCase(it)
        }
    }

    /**
     * A null token and an empty token both mean there is no next page.
     */
    private fun isEmptyString(s: String?): Boolean =
        s == null || s.isEmpty()
}
