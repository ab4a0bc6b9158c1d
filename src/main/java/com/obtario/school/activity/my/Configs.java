/*
 * Holds photo constants: a save directory, and request codes 1, 2 and 3 that keep the camera,
 * gallery and cut results apart.
 */
package com.obtario.school.activity.my;

public class Configs {
    //本地常量
    public class SystemPicture {

        public static final String SAVE_DIRECTORY = "/zym";//拍照路径使用

        public static final int PHOTO_REQUEST_TAKEPHOTO = 1;// 拍照
        public static final int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择
        public static final int PHOTO_REQUEST_CUT = 3;// 结果
    }
}
