// Stand-in for ImageSelector (not served): opens ImageSelectorActivity, the stand-in gallery/camera, whose result carries the picked paths under SELECT_RESULT.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.donkingliang.imageselector.ImageSelectorActivity;

public class ImageSelector {

    /** Result key: an ArrayList<String> of image file paths. */
    public static final String SELECT_RESULT = "select_result";

    public static final String IS_SINGLE = "is_single";
    public static final String USE_CAMERA = "use_camera";
    public static final String ONLY_TAKE_PHOTO = "only_take_photo";
    public static final String CAN_PREVIEW = "can_preview";
    public static final String MAX_SELECT_COUNT = "max_select_count";

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean single;
        private boolean useCamera = true;
        private boolean onlyTakePhoto;
        private boolean canPreview = true;
        private int maxSelectCount;

        public Builder useCamera(boolean useCamera) {
            this.useCamera = useCamera;
            return this;
        }

        public Builder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        public Builder onlyTakePhoto(boolean onlyTakePhoto) {
            this.onlyTakePhoto = onlyTakePhoto;
            return this;
        }

        public Builder canPreview(boolean canPreview) {
            this.canPreview = canPreview;
            return this;
        }

        /** 0 or less: no limit. */
        public Builder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        private Intent intent(Context context) {
            return new Intent(context, ImageSelectorActivity.class)
                    .putExtra(IS_SINGLE, single)
                    .putExtra(USE_CAMERA, useCamera)
                    .putExtra(ONLY_TAKE_PHOTO, onlyTakePhoto)
                    .putExtra(CAN_PREVIEW, canPreview)
                    .putExtra(MAX_SELECT_COUNT, maxSelectCount);
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(intent(activity), requestCode);
        }

        public void start(Fragment fragment, int requestCode) {
            fragment.startActivityForResult(intent(fragment.requireContext()), requestCode);
        }
    }
}
