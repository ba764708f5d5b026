/*
 * Stand-in for the tile image view's image source (com.ixigua.touchtileimageview.h): a() opens the image
 * data, b() is called once the view is done with it.
 */
package com.ixigua.touchtileimageview;

import java.io.InputStream;

public interface h {
    InputStream a();

    void b();
}
