// Stand-in for CameraView 1.x (not served; a camera device): what the opened camera supports; the callers only pass it on.
package com.otaliastudios.cameraview;

public class CameraOptions {

    CameraOptions() {
    }
}
