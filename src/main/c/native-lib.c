#include <jni.h>

/* Activity_Home.getmoreapp(): the config address, which the build gives as CONFIG_URL. */
JNIEXPORT jstring JNICALL
Java_com_daltelio_magicalvideomaker_buigovideomaker_HotBuigoActivity_Activity_1Home_getmoreapp(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, CONFIG_URL);
}
