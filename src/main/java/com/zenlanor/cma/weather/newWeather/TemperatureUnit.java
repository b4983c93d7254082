package com.zenlanor.cma.weather.newWeather;

/**
 * The card's temperature units, each with the code stored in the settings.
 */
public enum TemperatureUnit {
    /**
     * code is what the settings store, so changing a number changes the meaning of stored choices.
     */
    C(0), F(1);

    public final int code;

    TemperatureUnit(int code) {
        this.code = code;
    }
}
