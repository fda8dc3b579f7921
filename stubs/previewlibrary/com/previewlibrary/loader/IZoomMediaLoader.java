// Stand-in for ZoomPreviewPicture (com.previewlibrary, not served): the image-loader type the app
// registers (its MyZoomMedialoader). No preview screen exists here, so nothing calls into it and it
// declares no methods.
package com.previewlibrary.loader;

public interface IZoomMediaLoader {
}
