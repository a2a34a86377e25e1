// Stand-in for CameraView 1.x (not served; a camera device): which camera is used.
package com.otaliastudios.cameraview;

public enum Facing {
    BACK, FRONT
}
