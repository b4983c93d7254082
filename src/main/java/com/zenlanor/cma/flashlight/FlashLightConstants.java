package com.zenlanor.cma.flashlight;

/**
 * The actions of the flashlight service: the request that toggles the torch and the broadcast of
 * its new state.
 */
public final class FlashLightConstants {

    /**
     * The service acts only on this action; other starts do nothing.
     */
    public static final String ACTION_TOGGLE = "com.zenlanor.cma.flashlight.TOGGLE";

    /**
     * Carries no extras; the new state is only in SwitchState.flashlightOn.
     */
    public static final String ACTION_STATE_CHANGED = "com.zenlanor.cma.flashlight.STATE_CHANGED";
}
