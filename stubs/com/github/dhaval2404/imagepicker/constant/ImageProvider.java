// Stand-in for the dhaval2404 ImagePicker's ImageProvider (com.github.dhaval2404.imagepicker,
// not served): where an image is taken from.
package com.github.dhaval2404.imagepicker.constant;

public enum ImageProvider {
    GALLERY, CAMERA
}
