/*
 * Displays a mixed list of Album, Artist and Songs results with section headers, choosing layout
 * and bind logic from each item's runtime class through getItemViewType. Type 0 uses the header
 * layout and shows the item's toString(); types 1 to 3 use the item layout, load album art with
 * Glide behind a placeholder, and fill the title and info text. Album and artist rows open detail
 * screens through the click listener that each holder sets once. Song rows send "more" and
 * whole-row clicks to SearchMoreListener and SearchPlayListener, which cast the adapter's activity
 * to SearchLibraryActivity.
 */
package app.library.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import app.util.FlowUtils;

import dj.mixer.musicplayer.virtualdj.Activity.AlbumDetailsActivity;
import dj.mixer.musicplayer.virtualdj.Activity.ArtistDetailsActivity;
import dj.mixer.musicplayer.virtualdj.Model.Album;
import dj.mixer.musicplayer.virtualdj.Model.Artist;
import dj.mixer.musicplayer.virtualdj.Model.Songs;
import dj.mixer.musicplayer.virtualdj.R;

import java.util.ArrayList;

import util.text.StringConcat;

@SuppressLint("WrongConstant")
public class SearchAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public ArrayList<Object> items;

    public SearchAdapter(Activity activity, ArrayList<Object> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 0 inflates the header layout and any other value inflates the item layout; the
        // type is passed on so the holder can set view visibility once.
        return new SearchViewHolder(LayoutInflater.from(activity).inflate(viewType == 0 ? R.layout.search_music_list_header : R.layout.search_music_list_item, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchViewHolder searchHolder = (SearchViewHolder) holder;
        int viewType = getItemViewType(position);
        if (viewType == 1) {
            Album album = (Album) items.get(position);
            // Album art is keyed by the albumId of the album's first song.
            DrawableTypeRequest<Uri> request = Glide.with(activity).load(FlowUtils.getAlbumArtUri(album.getFirstSong().albumId));
            request.placeholder(R.drawable.ic_thumb);
            request.into(searchHolder.thumbView);

            searchHolder.titleView.setText(album.getTitle());
            // A null song list leaves the info empty; otherwise it shows FlowUtils.formatSongCount
            // of the list size.
            searchHolder.infoView.setText(album.songs != null ? StringConcat.concat("", FlowUtils.formatSongCount(album.songs.size())) : "");
        } else if (viewType == 2) {
            Artist artist = (Artist) items.get(position);
            // Artist art comes from the first song of the artist's first album.
            DrawableTypeRequest<Uri> request = Glide.with(activity).load(FlowUtils.getAlbumArtUri(artist.getFirstAlbum().getFirstSong().albumId));
            request.placeholder(R.drawable.ic_thumb);
            request.into(searchHolder.thumbView);

            searchHolder.titleView.setText(artist.getName());
            searchHolder.infoView.setText(FlowUtils.getArtistInfo(artist));
        } else if (viewType == 3) {
            Songs songs = (Songs) items.get(position);
            DrawableTypeRequest<Uri> request = Glide.with(activity).load(FlowUtils.getAlbumArtUri(songs.albumId));
            request.placeholder(R.drawable.ic_thumb);
            request.into(searchHolder.thumbView);

            searchHolder.titleView.setText(songs.title);
            searchHolder.infoView.setText(songs.artistName);
            searchHolder.durationView.setText(FlowUtils.formatDuration(songs.duration));
            // Setting the row listener here replaces the one set in the holder constructor, so a
            // click on a song row goes to SearchPlayListener.
            searchHolder.moreButton.setOnClickListener(new SearchMoreListener(this, position));
            searchHolder.itemView.setOnClickListener(new SearchPlayListener(this, position));
        } else {
            // Any item that is not an Album, Artist or Songs, such as a header string, is shown by
            // its toString().
            searchHolder.headerView.setText(items.get(position).toString());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in order and return Album 1, Artist 2, Songs 3, anything else 0; for
        // example ["Songs", song] gives types 0 and 3.
        if (items.get(position) instanceof Album) {
            return 1;
        }
        if (items.get(position) instanceof Artist) {
            return 2;
        }
        return items.get(position) instanceof Songs ? 3 : 0;
    }

    public class SearchViewHolder extends RecyclerView.ViewHolder {
        public TextView headerView, titleView, infoView, durationView;
        public ImageView thumbView, moreButton;
        public View dividerView;
        public LinearLayout playPauseLayout;
        public SearchViewHolder(View itemView, int viewType) {
            super(itemView);
            headerView = itemView.findViewById(R.id.tv_header);
            thumbView = itemView.findViewById(R.id.iv_thumb);
            titleView = itemView.findViewById(R.id.tv_title_rkappzia);
            infoView = itemView.findViewById(R.id.tv_info);
            playPauseLayout = itemView.findViewById(R.id.ly_play_pause);
            durationView = itemView.findViewById(R.id.tv_duration);
            moreButton = itemView.findViewById(R.id.iv_more);
            dividerView = itemView.findViewById(R.id.view_line);

            // Views missing from the inflated layout come back null from findViewById, so each
            // optional view is null-checked; the divider appears only on non-header rows.
            if (viewType != 0 && dividerView != null) {
                dividerView.setVisibility(View.VISIBLE);
            }
            if (moreButton != null) {
                if (viewType == 3) {
                    moreButton.setVisibility(View.VISIBLE);
                    // playPauseLayout is only touched when moreButton exists. INVISIBLE hides
                    // these views but keeps their space in the layout.
                    playPauseLayout.setVisibility(View.VISIBLE);
                } else {
                    moreButton.setVisibility(View.INVISIBLE);
                    playPauseLayout.setVisibility(View.INVISIBLE);
                }
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time with getAdapterPosition, unlike the song
                    // listeners, which keep the position from the bind.
                    Object obj = items.get(getAdapterPosition());
                    // Headers and songs have no case here and do nothing; both detail screens are
                    // started with request code 1.
                    switch (getItemViewType()) {
                        case 1:
                            activity.startActivityForResult(
                                    new Intent(activity, AlbumDetailsActivity.class).putExtra("albumId", ((Album) obj).getFirstSong().albumId), 1);
                            break;
                        case 2:
                            activity.startActivityForResult(
                                    new Intent(activity, ArtistDetailsActivity.class).putExtra("artistId", ((Artist) obj).getFirstAlbum().getFirstSong().artistId), 1);
                            break;
                    }
                }
            });
        }
    }
}
