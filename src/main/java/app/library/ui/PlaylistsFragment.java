/*
 * Lists saved playlists in a vertical list, with an add button, a per-item menu to remove a
 * playlist, and a tap that opens PlaylistDetailsActivity. The list is loaded in reloadPlaylists,
 * which onResume calls and CreatePlaylistClickListener calls after creating a playlist. It uses
 * the views found in onCreateView, so it must run after that. The removal dialog gets its buttons
 * from RemovePlaylistClickListener and CancelClickListener.
 */
package app.library.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.library.adapter.PlaylistAdapter;
import app.util.FlowUtils;

import dj.mixer.musicplayer.virtualdj.Activity.PlaylistDetailsActivity;
import dj.mixer.musicplayer.virtualdj.Model.Playlist;
import dj.mixer.musicplayer.virtualdj.R;

import java.util.ArrayList;
import java.util.Objects;

@SuppressLint("WrongConstant")
public class PlaylistsFragment extends Fragment {

    /**
     * Starts empty; each reload swaps in a new list from FlowUtils.getPlaylists.
     */
    public ArrayList<Playlist> playlists = new ArrayList<>();
    public RecyclerView recyclerView;
    public PlaylistAdapter adapter;
    /**
     * Index into playlists of the last opened item.
     */
    public int selectedPosition;
    public TextView emptyView;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_rkappzia_lib_playlists, viewGroup, false);
        recyclerView = view.findViewById(R.id.rv_playlists);
        emptyView = view.findViewById(R.id.tv_empty);
        // The list is not filled here; onResume does that through reloadPlaylists.
        view.findViewById(R.id.iv_add_playlist_rkappzia).setOnClickListener(new AddPlaylistClickListener(this));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from another screen.
        reloadPlaylists();
    }

    public void reloadPlaylists() {
        if (playlists != null) {
            // On the main thread runOnUiThread runs this at once, so the size checks below see the
            // new list.
            Objects.requireNonNull(getActivity()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    playlists = FlowUtils.getPlaylists(Objects.requireNonNull(getContext()));
                }
            });
            // The empty text and the list swap visibility: with zero playlists only the text
            // shows.
            emptyView.setVisibility(playlists.size() > 0 ? View.GONE : View.VISIBLE);
            recyclerView.setVisibility(playlists.size() > 0 ? View.VISIBLE : View.GONE);
            // With zero playlists the old adapter, if any, is kept but hidden.
            if (playlists.size() > 0) {
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                // A new adapter is made on each reload rather than updating the old one, and it
                // gets a new listener.
                adapter = new PlaylistAdapter(getActivity(), playlists);
                recyclerView.setAdapter(adapter);
                adapter.listener = new PlaylistAdapter.PlaylistListener() {
                    @Override
                    public void onPlaylistClick(final int position, View view, String tag) {
                        // The adapter reports a tag with each click; "more" opens the item menu,
                        // and any other tag opens the details screen.
                        if (tag.equals("more")) {
                            PopupMenu popupMenu = new PopupMenu(new ContextThemeWrapper(getActivity(), R.style.PopupDialogTheme), view);
                            popupMenu.getMenuInflater().inflate(R.menu.menu_playlist_more_rk, popupMenu.getMenu());
                            popupMenu.show();
                            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem menu_item) {
                                    // Menu items other than remove are consumed without doing
                                    // anything.
                                    if (menu_item.getItemId() != R.id.remove_the_playlist)
                                        return true;
                                    // position is the one captured when the menu was opened.
                                    final Playlist playlist = playlists.get(position);
                                    Dialog dialog = new Dialog(Objects.requireNonNull(getActivity()), R.style.DialogTheme2);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.remove_playlist_dialog);
                                    // The transparent window background means only the dialog
                                    // layout's own drawing shows.
                                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    // Back presses and outside taps cannot close it, so only the
                                    // delete and cancel buttons end it.
                                    dialog.setCancelable(false);
                                    dialog.setCanceledOnTouchOutside(false);
                                    ((TextView) dialog.findViewById(R.id.tv_des)).setText("remove the playlist \"" + playlist.name + '\"' + " ?");
                                    dialog.findViewById(R.id.tv_delete_rkappzia).setOnClickListener(new RemovePlaylistClickListener(PlaylistsFragment.this, playlist, dialog));
                                    dialog.findViewById(R.id.tv_cancel_rkappzia).setOnClickListener(new CancelClickListener(PlaylistsFragment.this, dialog));
                                    dialog.show();
                                    return true;
                                }
                            });
                            return;
                        }
                        selectedPosition = position;
                        Intent intent = new Intent(getActivity(), PlaylistDetailsActivity.class);
                        // putExtra has no Object overload, so Playlist must be Parcelable or
                        // Serializable for this line to compile.
                        intent.putExtra("playList", playlists.get(selectedPosition));
                        // Started from the activity, so the result with request code 1 goes to the
                        // activity.
                        Objects.requireNonNull(getActivity()).startActivityForResult(intent, 1);
                    }
                };
            }
        }
    }
}
