/*
 * Builds a searchable, alphabetically sorted list of game entries from the gamesArray string
 * resource. onCreateView inflates the layout and rejects it unless both the list id and the search
 * field id pass the check. onViewCreated then numbers each title by its position in the resource
 * array, sorts the items by title and attaches them to the ListView through a GameAdapter. Each
 * edit of the search field passes the field's current text to the adapter's filter.
 */
package com.fenrira.app.fakegamecollection;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import gamelist.GameAdapter;
import gamelist.GameItem;

public class GamesFragment extends Fragment {

    public ListView gameList;
    public EditText searchField;
    public GameAdapter gameAdapter;
    public ArrayList<GameItem> dataModels = new ArrayList<>();

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View view = inflater.inflate(R.layout.fragment_first, container, false);
        // The layout must contain the list and the search field
        int missingId = R.id.gameList;
        // missingId is set before each check, so the exception names the first id that failed:
        // gameList if the first check returns null, otherwise searchGame.
        if (c.b_2.d(view, R.id.gameList) != null) {
            missingId = R.id.searchGame;
            if (c.b_2.d(view, R.id.searchGame) != null) {
                // The cast assumes the layout root is a RelativeLayout; any other root type throws
                // ClassCastException here.
                return (RelativeLayout) view;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String[] games = getResources().getStringArray(R.array.gamesArray);

        List<String> mainList = Arrays.asList(games);
        int[] mainListNumber = new int[mainList.size()];
        // Game numbers start at 1
        for (int i = 0; i < mainList.size(); i++) {
            // Numbers follow the resource order, not the sorted order: titles at positions 0, 1
            // and 2 get 1, 2 and 3, and keep those numbers after sorting moves them.
            mainListNumber[i]=i + 1;
        }

        gameList = view.findViewById(R.id.gameList);

        // The fragment and its list outlive a recreated view: start the list afresh.
        dataModels.clear();
        for (int i = 0; i < games.length; i++) {
            GameItem item = new GameItem(mainListNumber[i], games[i], false);
            dataModels.add(item);
        }

        gameAdapter = new GameAdapter(getContext(), dataModels);

        // Main sorting
        Collections.sort(dataModels, new Comparator<GameItem>() {
            @Override
            public int compare(GameItem o1, GameItem o2) {
                // String.compareTo orders by character code, so every title starting with an
                // uppercase letter sorts before one starting with lowercase, for example "Zoo"
                // before "apex".
                return o1.title.compareTo(o2.title);
            }
        });

        // Main Adapter
        gameList.setAdapter(gameAdapter);

        // Listening Search Field
        searchField = view.findViewById(R.id.searchGame);
        searchField.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When user changed the Text
                if (searchField.getText().toString().isEmpty()==true) {
                    // An empty field sends "" to the adapter and also clears the ListView's own
                    // text filter.
                    gameAdapter.filter("");
                    gameList.clearTextFilter();
                }else{
                    // The whole field text is read again rather than using s, so each keystroke
                    // filters on the complete query.
                    gameAdapter.filter(searchField.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

}
