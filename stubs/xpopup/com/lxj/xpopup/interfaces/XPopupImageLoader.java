// Stand-in for XPopup's XPopupImageLoader (com.lxj.xpopup.interfaces): how an image viewer popup
// loads its pictures and finds the file to save.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);

    File getImageFile(Context context, Object uri);
}
