/*
 * Searches cities by the typed name and lists the results. Picking one stores its key and name in
 * AppSettings and its coordinates for the weather SDK, broadcasts the city change and closes. The
 * search answer comes back through CitySearchCallback into showCities, and the rows and the cities
 * list must stay in the same order.
 */
package com.zenlanor.cma.weather;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.calsalin.weather.base.SharedPrefsUtils;
import com.calsalin.weather.api.WeatherApiClient;
import com.calsalin.weather.bean.locations.Location;
import com.zenlanor.cma.AppSettings;
import com.zenlanor.cma.clauncher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds cities by name through the weather API; a pick becomes the weather card's city (and the
 * weather page's coordinates), is broadcast as a city change and closes the list.
 */
public class CityListActivity extends Activity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    private EditText searchText;
    private ListView cityList;
    /**
     * Kept in step with the adapter's rows, so a row's position is also its index here.
     */
    private final List<Location> cities = new ArrayList<Location>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_list);
        searchText = findViewById(R.id.city_search_text);
        cityList = findViewById(R.id.city_list);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        cityList.setAdapter(adapter);
        cityList.setOnItemClickListener(this);
        findViewById(R.id.city_search_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The text is trimmed before the search.
        WeatherApiClient.getInstance(this).searchCity(searchText.getText().toString().trim(),
                new CitySearchCallback(this));
    }

    /**
     * Both lists are cleared and refilled together, so the positions stay aligned for onItemClick.
     */
    final void showCities(List<Location> found) {
        cities.clear();
        adapter.clear();
        for (Location city : found) {
            cities.add(city);
            adapter.add(city.getLocalizedName());
        }
        // The empty view is only set after the first answer, so before any search an empty list
        // shows nothing.
        cityList.setEmptyView(findViewById(R.id.city_list_empty));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Location city = cities.get(position);
        AppSettings.getInstance().setCityId(city.getKey());
        AppSettings.getInstance().setCityName(city.getLocalizedName());
        // Coordinates are stored as strings, for example 48.85 becomes "48.85".
        SharedPrefsUtils.setLatitude(this, String.valueOf(city.getGeoPosition().getLatitude()));
        SharedPrefsUtils.setLongitude(this, String.valueOf(city.getGeoPosition().getLongitude()));
        // Sent after every setting is written, so receivers read the new city.
        sendBroadcast(new Intent("com.zenlanor.cma.weather.toCityChanged"));
        finish();
    }
}
