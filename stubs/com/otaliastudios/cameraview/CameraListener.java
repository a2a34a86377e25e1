// Stand-in for CameraView 1.x (not served; a camera device): camera events.
package com.otaliastudios.cameraview;

public abstract class CameraListener {

    public void onCameraOpened(CameraOptions options) {
    }

    public void onCameraClosed() {
    }

    public void onOrientationChanged(int orientation) {
    }

    public void onPictureTaken(byte[] jpeg) {
    }
}
