// Stand-in for CameraView 1.x (not served; a camera device): camera events; each real-named callback hands on to its renamed twin a(...), so callers may override either.
package com.otaliastudios.cameraview;

public abstract class CameraListener {

    public void onCameraOpened(CameraOptions options) {
        a(options);
    }

    public void a(CameraOptions options) {
    }

    public void onCameraClosed() {
    }

    public void onOrientationChanged(int orientation) {
        a(orientation);
    }

    public void a(int orientation) {
    }

    public void onPictureTaken(byte[] jpeg) {
        a(jpeg);
    }

    public void a(byte[] jpeg) {
    }
}
