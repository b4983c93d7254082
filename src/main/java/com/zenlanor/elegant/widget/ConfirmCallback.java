/*
 * ConfirmDialog calls these after dismissing itself: onOk for the ok button and onCancel for the
 * cancel button.
 */
package com.zenlanor.elegant.widget;

public interface ConfirmCallback {

	public void onOk();

	public void onCancel();
}
