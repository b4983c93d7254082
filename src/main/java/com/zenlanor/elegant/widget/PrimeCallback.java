package com.zenlanor.elegant.widget;

/**
 * Receives the button tapped in a PrimeDialog.
 */
public interface PrimeCallback {

	/**
	 * Called for the ok button; onNegative covers any other tap.
	 */
	void onPositive();

	void onNegative();
}
