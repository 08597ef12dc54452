package uk.co.alviro.creditcard.ui.orion.preferences;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base type for implementing preference view holders.
 * */
public interface PreferenceAdapterDelegate {
    // Called when the adapter creates a view holder for the preference.
    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    // Called when the adapter binds a view holder for the preference.
    void onBindViewHolder(Preference preference, int toggleColour, RecyclerView.ViewHolder viewHolder);
}
