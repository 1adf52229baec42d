/*
 * Binds a list of Genres to RecyclerView rows with the genre name and a song-count line, and gives
 * each row a GenreClickListener that holds its bound position. The listener field is typed as
 * GenreListener, an interface with no methods. GenreClickListener casts it to GenresFragmentHost
 * and uses that host's fragment to open the genre details screen, so whatever is assigned to
 * listener has to be of that type.
 */
package app.library.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dj.mixer.musicplayer.virtualdj.Model.Genres;
import dj.mixer.musicplayer.virtualdj.R;

import java.util.ArrayList;

import app.util.FlowUtils;

public class GenreAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Read by GenreClickListener through a cast to GenresFragmentHost, so any other implementation
     * makes a tap throw ClassCastException.
     */
    public GenreListener listener;
    public ArrayList<Genres> genres;

    public GenreAdapter(Activity activity, ArrayList<Genres> genres) {
        this.activity = activity;
        this.genres = genres;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.activity).inflate(R.layout.libalbum_rkappzia_list_item, parent, false);
        return new GenreViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GenreViewHolder genreViewHolder = (GenreViewHolder) holder;
        genreViewHolder.title.setText(this.genres.get(position).name);
        // Uses the genre's stored songCount rather than the size of a song list, which is how
        // AlbumAdapter counts.
        genreViewHolder.info.setText(FlowUtils.formatSongCount(this.genres.get(position).songCount));
        holder.itemView.setOnClickListener(new GenreClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return genres.size();
    }

    public class GenreViewHolder extends RecyclerView.ViewHolder {

        public GenreViewHolder(View v) {
            super(v);
            this.title = v.findViewById(R.id.tv_title_rkappzia);
            this.info = v.findViewById(R.id.tv_info);
        }

        public TextView title;
        public TextView info;
    }

    /**
     * Declares no methods, so callers reach the host through a cast, as GenreClickListener does.
     */
    public interface GenreListener {
    }
}
