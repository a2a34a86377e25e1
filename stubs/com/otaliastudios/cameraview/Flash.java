// Stand-in for CameraView 1.x (not served; a camera device): the flash mode.
package com.otaliastudios.cameraview;

public enum Flash {
    OFF, TORCH
}
