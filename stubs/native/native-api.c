/*
 * Stand-in for the game's native side of org.raltalix.NativeApiJni (libnative-api), which is not
 * part of this project. It takes the calls that Java makes and writes each one, with what it
 * received, to standard output (through java.lang.System.out, so a run or a test sees it in
 * order with the Java side's output).
 */
#include <jni.h>
#include <stdio.h>

static void print(JNIEnv *env, const char *line) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jfieldID outField = (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;");
    jobject out = (*env)->GetStaticObjectField(env, system, outField);
    jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out), "println", "(Ljava/lang/String;)V");
    (*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, line));
}

JNIEXPORT void JNICALL Java_org_raltalix_NativeApiJni_notifyNative(JNIEnv *env, jclass cls, jint type, jstring msg) {
    const char *text = msg ? (*env)->GetStringUTFChars(env, msg, NULL) : NULL;
    char line[4096];
    snprintf(line, sizeof line, "native-api: notifyNative type=%d msg=%s", (int) type, text ? text : "null");
    if (text) {
        (*env)->ReleaseStringUTFChars(env, msg, text);
    }
    print(env, line);
}

JNIEXPORT void JNICALL Java_org_raltalix_NativeApiJni_nativeInit(JNIEnv *env, jclass cls) {
    print(env, "native-api: nativeInit");
}

JNIEXPORT void JNICALL Java_org_raltalix_NativeApiJni_nativeRelease(JNIEnv *env, jclass cls) {
    print(env, "native-api: nativeRelease");
}
