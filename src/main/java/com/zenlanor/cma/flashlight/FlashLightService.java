/*
 * Runs only as a started service: each toggle request switches the torch of the first camera
 * reporting a flash. It then flips the shared flashlightOn flag and broadcasts a state change that
 * the control center can read back.
 */
package com.zenlanor.cma.flashlight;

import android.app.Service;
import android.content.Intent;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.IBinder;
import android.util.Log;

import com.zenlanor.cma.clauncher.menu.switches.SwitchState;

/**
 * Toggles the torch of the first camera that has a flash, keeps the state in
 * {@link SwitchState#flashlightOn} and broadcasts it to the control center.
 */
public class FlashLightService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused; the service works only through startService.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or another action does nothing.
        if (intent != null && FlashLightConstants.ACTION_TOGGLE.equals(intent.getAction())) {
            toggle();
        }
        return START_NOT_STICKY;
    }

    private void toggle() {
        CameraManager manager = (CameraManager) getSystemService(CAMERA_SERVICE);
        try {
            for (String id : manager.getCameraIdList()) {
                // Boolean.TRUE.equals also treats a missing flash entry as no flash.
                if (Boolean.TRUE.equals(manager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    // The flag flips only after setTorchMode returns, so a CameraAccessException
                    // leaves it matching the torch.
                    manager.setTorchMode(id, !SwitchState.flashlightOn);
                    SwitchState.flashlightOn = !SwitchState.flashlightOn;
                    break;
                }
            }
        } catch (CameraAccessException e) {
            Log.w("FlashLightService", "torch not switched", e);
        }
        // Sent even when no camera has a flash or switching failed, so listeners re-read the flag;
        // setPackage keeps the broadcast inside this app.
        sendBroadcast(new Intent(FlashLightConstants.ACTION_STATE_CHANGED).setPackage(getPackageName()));
    }
}
