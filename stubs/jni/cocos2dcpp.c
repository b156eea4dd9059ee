/* Stand-in for the game's native library (libcocos2dcpp.so): the two calls that
 * JniLinkForJava declares, each logging the string it receives through android.util.Log. */
#include <jni.h>

static void logContent(JNIEnv *env, const char *tag, jstring content) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, tag), content);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_JniLinkForJava_nativePaySuccess(JNIEnv *env, jclass cls, jstring content) {
	logContent(env, "nativePaySuccess", content);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_JniLinkForJava_nativePayFail(JNIEnv *env, jclass cls, jstring content) {
	logContent(env, "nativePayFail", content);
}
