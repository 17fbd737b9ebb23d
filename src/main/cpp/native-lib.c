/* native-lib: the addresses of the backend, taken from the build setting (see pom.xml). */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_calleria_hdvideocalls_livetalk_Constant_getSocketUrl(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, SOCKET_URL);
}

JNIEXPORT jstring JNICALL
Java_com_calleria_hdvideocalls_livetalk_Constant_baseAppUrl(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, BASE_URL);
}

JNIEXPORT jstring JNICALL
Java_com_calleria_hdvideocalls_livetalk_Constant_getPrivacyPolicyUrl(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, BASE_URL "privacy_policy.html");
}
