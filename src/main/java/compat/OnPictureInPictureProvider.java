package compat;

import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;

/**
 * Takes listeners for picture-in-picture mode changes.
 */
public interface OnPictureInPictureProvider {

    void addPictureInPictureListener(Consumer<PictureInPictureModeChangedInfo> listener);
}
