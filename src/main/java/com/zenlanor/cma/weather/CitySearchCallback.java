package com.zenlanor.cma.weather;

import android.widget.Toast;

import com.calsalin.weather.api.LocationsCallback;
import com.calsalin.weather.bean.locations.Location;
import com.zenlanor.cma.clauncher.R;

import java.util.List;

/**
 * Hands the city search's answer to the city list, or tells of a failed search.
 */
final class CitySearchCallback implements LocationsCallback {

    final CityListActivity activity;

    CitySearchCallback(CityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocations(List<Location> locations) {
        // An empty answer clears the list and shows its empty view.
        activity.showCities(locations);
    }

    @Override
    public void onError(String message) {
        // The message is neither shown nor logged; the user only sees the fixed text.
        Toast.makeText(activity, R.string.city_search_failed, Toast.LENGTH_SHORT).show();
    }
}
