/* Stand-in for the game's C++ side: prints each message that Java sends it as one line. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_DradeTor_PrincessMakeupSalonandSpa_AndroidNDKHelper_CPPNativeCallHandler(JNIEnv *env, jclass cls, jstring json)
{
	const char *s = (*env)->GetStringUTFChars(env, json, NULL);
	fprintf(stderr, "C++ received: %s\n", s);
	fflush(stderr);
	(*env)->ReleaseStringUTFChars(env, json, s);
}
