/*
 * Keeps one public static int constant per gallery picture, holding its R.drawable id, in six name
 * groups of five numbered 1 to 5: hairstyle, nogti, halloween_nogti, makeup, hellowen and look.
 * The constants are compile-time values, so a reader of the fields gets the resource id straight
 * from each one.
 */
package com.live.work.beauty;

/**
 * The picture drawables of the galleries. TabbedPicturesFragment and AllPicturesFragment read the
 * public fields of PictureResources by reflection and keep those whose names start with their
 * prefix.
 */
public class ImageResources {

    /**
     * Nested and static so that its declared fields are only pictures. Any new picture must be a
     * public static int whose name starts with its group's prefix, or no gallery picks it up.
     */
    public static class PictureResources {
        public static final int hairstyle1 = R.drawable.hairstyle1;
        public static final int hairstyle2 = R.drawable.hairstyle2;
        public static final int hairstyle3 = R.drawable.hairstyle3;
        public static final int hairstyle4 = R.drawable.hairstyle4;
        public static final int hairstyle5 = R.drawable.hairstyle5;
        public static final int nogti1 = R.drawable.nogti1;
        public static final int nogti2 = R.drawable.nogti2;
        public static final int nogti3 = R.drawable.nogti3;
        public static final int nogti4 = R.drawable.nogti4;
        public static final int nogti5 = R.drawable.nogti5;
        /**
         * Matching is on the start of the name, so the prefix nogti keeps nogti1 to nogti5 but not
         * halloween_nogti_1.
         */
        public static final int halloween_nogti_1 = R.drawable.halloween_nogti_1;
        public static final int halloween_nogti_2 = R.drawable.halloween_nogti_2;
        public static final int halloween_nogti_3 = R.drawable.halloween_nogti_3;
        public static final int halloween_nogti_4 = R.drawable.halloween_nogti_4;
        public static final int halloween_nogti_5 = R.drawable.halloween_nogti_5;
        public static final int makeup1 = R.drawable.makeup1;
        public static final int makeup2 = R.drawable.makeup2;
        public static final int makeup3 = R.drawable.makeup3;
        public static final int makeup4 = R.drawable.makeup4;
        public static final int makeup5 = R.drawable.makeup5;
        public static final int hellowen1 = R.drawable.hellowen1;
        public static final int hellowen2 = R.drawable.hellowen2;
        public static final int hellowen3 = R.drawable.hellowen3;
        public static final int hellowen4 = R.drawable.hellowen4;
        public static final int hellowen5 = R.drawable.hellowen5;
        /**
         * The tests use the prefix look: five pictures give two grid rows and a pager of five
         * pages.
         */
        public static final int look1 = R.drawable.look1;
        public static final int look2 = R.drawable.look2;
        public static final int look3 = R.drawable.look3;
        public static final int look4 = R.drawable.look4;
        public static final int look5 = R.drawable.look5;
    }
}
