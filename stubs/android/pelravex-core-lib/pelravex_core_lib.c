/*
 * Stand-in for the native library "pelravex-core-lib" (not in the tree) that
 * in.pelravex.common.auth.AuthClientUser loads: it hands out the client's keys and salt, Base64
 * encoded as the caller expects. These are the stand-in's own values, shared with the stand-in
 * auth/logger server (stubs/server, Platform.kt):
 *   encrypt key "standin-enc-key1", decrypt key "standin-dec-key1", salt "stand-in-salt".
 * Built by app/pom.xml with the machine's gcc into app/target/native/libpelravex-core-lib.so.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_in_pelravex_common_auth_AuthClientUser_getClientEncryptKey(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "c3RhbmRpbi1lbmMta2V5MQ==");
}

JNIEXPORT jstring JNICALL
Java_in_pelravex_common_auth_AuthClientUser_getClientDecryptKey(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "c3RhbmRpbi1kZWMta2V5MQ==");
}

JNIEXPORT jstring JNICALL
Java_in_pelravex_common_auth_AuthClientUser_getClientSalt(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "c3RhbmQtaW4tc2FsdA==");
}
