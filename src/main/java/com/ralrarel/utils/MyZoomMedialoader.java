package com.ralrarel.utils;

import com.previewlibrary.loader.IZoomMediaLoader;

/**
 * The image loader registered with the picture preview library (it asks nothing of it here).
 */
public class MyZoomMedialoader implements IZoomMediaLoader {
}
