/*
 * Binds a list of Model entries to rows that show a name, an icon and an on/off switch, and lets
 * the user enable or disable a launcher component for each entry. getView fills each row from
 * modellist and reads the switch state from the "GameList" preferences, keyed by game ID. Flipping
 * a switch changes the component named "Game" plus that ID and saves the choice under the same
 * key. filter rebuilds modellist from the full copy held in arraylist.
 */
package com.fenrira.app.fakegamecollection;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Adapter extends BaseAdapter{



    Context mContext;
    LayoutInflater inflater;
    /**
     * The rows currently shown. This is the caller's own list, not a copy, so filter's clear and
     * add calls change the caller's list as well.
     */
    private List<Model> modellist = null;
    /**
     * Unfiltered snapshot taken in the constructor. filter always rebuilds from it, so entries
     * added to the caller's list afterwards are not kept past the next filter.
     */
    private ArrayList<Model> arraylist;


    public Adapter(Context context, List<Model> modellistmodel) {
        mContext = context;
        this.modellist = modellistmodel;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<Model>();
        this.arraylist.addAll(modellistmodel);
    }

    /**
     * Holds the row's views, found once when the row is inflated and stored as its tag. Only
     * showgamename, img and switchButton are filled in this code.
     */
    public class ViewHolder {
        TextView showgamename;
        String GameID;
        String population;
        ImageView img;
        Switch switchButton;
    }

    @Override
    public int getCount() {
        return modellist.size();
    }

    @Override
    public Model getItem(int position) {
        return modellist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, and getViewTypeCount returns the list size, so a row
     * view is only recycled for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return modellist.size();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final Adapter.ViewHolder holder;
        // "GameList" maps each game ID to its saved switch state. The editor is captured by the
        // row's listener.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("GameList", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        // With no recycled view, inflate a new row and cache its views in the tag; otherwise reuse
        // the cached holder.
        if (view == null) {
            holder = new Adapter.ViewHolder();
            view = inflater.inflate(R.layout.listview_data, null);
            // Locate the TextView in listview_data.xml
            holder.showgamename = view.findViewById(R.id.country);
            // Locate the ImageView in listview_data.xml
            holder.img = view.findViewById(R.id.imageView);
            //Locate the Switch in listview_data.xml
            holder.switchButton = view.findViewById(R.id.toggle_button);
            view.setTag(holder);
        } else {
            holder = (Adapter.ViewHolder) view.getTag();
        }

        // Set the game name into the name TextView
        holder.showgamename.setText(modellist.get(position).getShowGameName());
        // Set the icon into the icon ImageView
        int image = modellist.get(position).getIcon();

        // Picasso loads the resource ID from getIcon into the row's image view.
        Picasso.with(mContext)
                .load(image)
                .into(holder.img);

        // An ID that has never been saved reads as false, so its switch starts off.
        holder.switchButton.setChecked(sharedPreferences.getBoolean(modellist.get(position).getGameID(), false));
        holder.switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            // The component name appends the game ID to the Game class prefix, so ID 7 targets
            // Game7. DONT_KILL_APP keeps the app process running through the change.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Enable or disable the launcher component of this game and remember the choice
                mContext.getPackageManager().setComponentEnabledSetting(
                        new ComponentName("com.fenrira.app.fakegamecollection", "com.fenrira.app.fakegamecollection.Game"+ modellist.get(position).getGameID()),
                        isChecked ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                                : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
                // commit writes synchronously before the switch is set to whatever Model.setStatus
                // returns for the new state.
                if (isChecked){
                    editor.putBoolean(modellist.get(position).getGameID(), true );
                    editor.commit();
                    holder.switchButton.setChecked(modellist.get(position).setStatus(true));
                }else{
                    editor.putBoolean(modellist.get(position).getGameID(), false );
                    editor.commit();
                    holder.switchButton.setChecked(modellist.get(position).setStatus(false));
                }
            }
        });

        return view;
    }

    // Filter the list by game name
    public void filter(String charText) {
        // The query and each name are both lowercased with the default locale, so matching ignores
        // case: "mar" matches "Mario".
        charText = charText.toLowerCase(Locale.getDefault());
        modellist.clear();
        // An empty query restores every entry from the snapshot.
        if (charText.length() == 0) {
            modellist.addAll(arraylist);
        } else {
            for (Model wp : arraylist) {
                if (wp.getShowGameName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    modellist.add(wp);
                }
            }
        }
        // Makes the list re-read getCount and getView for the new contents.
        notifyDataSetChanged();
    }





}
