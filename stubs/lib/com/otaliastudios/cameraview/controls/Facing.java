// Stand-in for CameraView's Facing enum.
package com.otaliastudios.cameraview.controls;

public enum Facing {
    BACK, FRONT
}
