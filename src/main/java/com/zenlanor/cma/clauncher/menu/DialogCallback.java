package com.zenlanor.cma.clauncher.menu;

/**
 * The buttons of a {@link MenuDialog}: confirm (upgrade) and cancel.
 */
public interface DialogCallback {
    /**
     * Called on the tap; the dialog stays open unless the callback dismisses it.
     */
    void onConfirm();

    void onCancel();
}
