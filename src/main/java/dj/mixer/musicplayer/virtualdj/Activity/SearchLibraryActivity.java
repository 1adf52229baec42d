package dj.mixer.musicplayer.virtualdj.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.library.adapter.SearchAdapter;
import app.search.SearchBackListener;
import app.search.SearchTextWatcher;

import dj.mixer.musicplayer.virtualdj.Model.Songs;
import dj.mixer.musicplayer.virtualdj.R;

import java.util.ArrayList;

/**
 * Finds songs, albums and artists by the typed text; a song tap picks it for the caller.
 */
public class SearchLibraryActivity extends BaseActivity {
    public ArrayList<Object> results = new ArrayList<>();
    public View emptyView;
    public RecyclerView recyclerView;
    public SearchAdapter adapter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search_library);
        findViewById(R.id.iv_back).setOnClickListener(new SearchBackListener(this));
        emptyView = findViewById(R.id.tv_empty);
        recyclerView = findViewById(R.id.recyclerView);
        ((EditText) findViewById(R.id.et_search)).addTextChangedListener(new SearchTextWatcher(this));
    }

    public void onItemAction(int position, View view, String action) {
        songAction(this, (Songs) results.get(position), action);
    }

    /** A song picked in a details screen opened from here goes back to this screen's caller. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1 && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
