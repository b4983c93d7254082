package com.zenlanor.cma.clauncher.menu.switches;

/**
 * The state of the control center's switches that the system does not keep for the app.
 */
public final class SwitchState {

    /**
     * Static, so it lasts only as long as the process and starts false, whatever the torch really
     * is.
     */
    public static boolean flashlightOn;
}
