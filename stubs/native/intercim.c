/*
 * Stand-in for the vendor's native library Intercim_System (and Intercim_Utils, the same code):
 * the JNI side of License, Environment, ApplicationState, MySystem, MailGuy, LaunchExecutable and
 * MyMouse. Plain C for Linux (x86 and Arm). The build compiles it into
 * <classes>/com/zalmezo/libs/libIntercim_System.so, where MySystem finds it.
 *
 * - Licence: stands in for a licence server, so a check-out always refuses.
 * - Config values: "KEY = value" lines of the config table (the format CConfigTblFile reads),
 *   /unc/camsys/config.tbl unless setLocOfConfigTbl2 names another; "" when the key is absent.
 * - Launching: fork/exec of exeDir+exe in srcDir, not waited for.
 * - Mail is a host: the sender hears that mail is not available / that sending failed.
 * - Application state: kept by nobody on Linux.
 */
#define _GNU_SOURCE
#include <jni.h>

#include <ctype.h>
#include <errno.h>
#include <fcntl.h>
#include <pthread.h>
#include <signal.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <sys/stat.h>
#include <sys/types.h>
#include <sys/wait.h>
#include <unistd.h>

#define DEFAULT_CONFIG_TBL "/unc/camsys/config.tbl"

static char *sConfigTbl = NULL;  /* set through setLocOfConfigTbl2; NULL: the default */
static pthread_mutex_t sConfigLock = PTHREAD_MUTEX_INITIALIZER;

/* ---- helpers ---------------------------------------------------------------------------- */

/* A malloc'ed copy of a Java string ("" for null); the caller frees it. */
static char *copyString(JNIEnv *env, jstring theString)
{
    const char *aChars;
    char *aCopy;

    if (theString == NULL) {
        return strdup("");
    }
    aChars = (*env)->GetStringUTFChars(env, theString, NULL);
    if (aChars == NULL) {
        return strdup("");
    }
    aCopy = strdup(aChars);
    (*env)->ReleaseStringUTFChars(env, theString, aChars);
    return aCopy;
}

/* A Java string from bytes in the platform encoding (file contents need not be modified UTF-8). */
static jstring newString(JNIEnv *env, const char *theBytes)
{
    jsize aLength = (jsize) strlen(theBytes);
    jbyteArray aArray = (*env)->NewByteArray(env, aLength);
    jclass aClass = (*env)->FindClass(env, "java/lang/String");
    jmethodID aInit;

    if (aArray == NULL || aClass == NULL) {
        return NULL;
    }
    (*env)->SetByteArrayRegion(env, aArray, 0, aLength, (const jbyte *) theBytes);
    aInit = (*env)->GetMethodID(env, aClass, "<init>", "([B)V");
    if (aInit == NULL) {
        return NULL;
    }
    return (jstring) (*env)->NewObject(env, aClass, aInit, aArray);
}

static void setSuccess(JNIEnv *env, jobject thePacket, int theSuccess)
{
    jfieldID aField;

    if (thePacket == NULL) {
        return;
    }
    aField = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, thePacket), "itsSuccess", "I");
    if (aField != NULL) {
        (*env)->SetIntField(env, thePacket, aField, theSuccess);
    }
}

static void setValue(JNIEnv *env, jobject thePacket, jstring theValue)
{
    jfieldID aField;

    if (thePacket == NULL || theValue == NULL) {
        return;
    }
    aField = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, thePacket), "itsValue",
                                "Ljava/lang/String;");
    if (aField != NULL) {
        (*env)->SetObjectField(env, thePacket, aField, theValue);
    }
}

/* Calls the no-argument void method theName of theObject (the IMailSender callbacks). */
static void callBack(JNIEnv *env, jobject theObject, const char *theName)
{
    jmethodID aMethod;

    if (theObject == NULL) {
        return;
    }
    aMethod = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, theObject), theName, "()V");
    if (aMethod != NULL) {
        (*env)->CallVoidMethod(env, theObject, aMethod);
    }
}

/* Java's String.trim: drops the characters up to ' ' at both ends, in place. */
static char *trim(char *theText)
{
    char *aEnd;

    while (*theText != '\0' && (unsigned char) *theText <= ' ') {
        theText++;
    }
    aEnd = theText + strlen(theText);
    while (aEnd > theText && (unsigned char) aEnd[-1] <= ' ') {
        *--aEnd = '\0';
    }
    return theText;
}

/*
 * The value of theName in the config table, as CConfigTblFile reads it: lines starting with '#'
 * are comments, blank lines are skipped, and on a key line the text before the first '=' is the
 * key and all the text after it the value (both trimmed). Keys compare without regard to case;
 * the first match wins. Returns a malloc'ed string, "" when the table or the key is missing.
 */
static char *readConfigValue(const char *theName)
{
    FILE *aFile;
    char *aLine = NULL;
    size_t aSize = 0;
    char *aResult = NULL;

    pthread_mutex_lock(&sConfigLock);
    aFile = fopen(sConfigTbl != NULL ? sConfigTbl : DEFAULT_CONFIG_TBL, "r");
    pthread_mutex_unlock(&sConfigLock);
    if (aFile == NULL) {
        return strdup("");
    }
    while (aResult == NULL && getline(&aLine, &aSize, aFile) != -1) {
        char *aKey = aLine;
        char *aValue;

        aLine[strcspn(aLine, "\r\n")] = '\0';
        if (aLine[0] == '#' || *trim(aLine) == '\0') {
            continue;
        }
        aKey += strspn(aKey, "=");
        aValue = aKey + strcspn(aKey, "=");
        if (*aValue != '\0') {
            *aValue++ = '\0';
        }
        if (strcasecmp(trim(aKey), theName) == 0) {
            aResult = strdup(trim(aValue));
        }
    }
    free(aLine);
    fclose(aFile);
    return aResult != NULL ? aResult : strdup("");
}

static void getConfigValue(JNIEnv *env, jstring theName, jobject thePacket)
{
    char *aName = copyString(env, theName);
    char *aValue = readConfigValue(aName);

    setValue(env, thePacket, newString(env, aValue));
    free(aValue);
    free(aName);
}

/*
 * Starts theArgs[0] in theDir (when not empty) without waiting: the child forks the program and
 * exits at once, so it is reaped here and the program is left to init. A close-on-exec pipe tells
 * whether exec succeeded: it closes without data on success, and carries errno on failure.
 * Returns 1 if the program started, else 0.
 */
static int startProgram(char **theArgs, const char *theDir)
{
    int aPipe[2];
    int aError = 0;
    pid_t aPid;
    ssize_t aRead;

    if (pipe2(aPipe, O_CLOEXEC) != 0) {
        return 0;
    }
    aPid = fork();
    if (aPid == 0) {
        sigset_t aNone;
        pid_t aChild = fork();

        if (aChild == 0) {
            sigemptyset(&aNone);
            sigprocmask(SIG_SETMASK, &aNone, NULL);
            if (theDir[0] == '\0' || chdir(theDir) == 0) {
                execv(theArgs[0], theArgs);
            }
            aError = errno;
            if (write(aPipe[1], &aError, sizeof aError) < 0) {
                _exit(127);
            }
            _exit(127);
        }
        if (aChild < 0) {
            aError = errno;
            if (write(aPipe[1], &aError, sizeof aError) < 0) {
                _exit(1);
            }
        }
        _exit(0);
    }
    close(aPipe[1]);
    if (aPid < 0) {
        close(aPipe[0]);
        return 0;
    }
    while (waitpid(aPid, NULL, 0) < 0 && errno == EINTR) {
    }
    do {
        aRead = read(aPipe[0], &aError, sizeof aError);
    } while (aRead < 0 && errno == EINTR);
    close(aPipe[0]);
    return aRead == 0 ? 1 : 0;
}

/*
 * The launcher contract: exeDir+exe runs in srcDir with the arguments srcFile (surrounding double
 * quotes removed), libDir, the posts and, when theLast is not null, theLast.
 */
static void launch(JNIEnv *env, jstring theExeDir, jstring theExe, jstring theSrcDir,
                   jstring theSrcFile, jstring theLibDir, jobjectArray thePosts, jstring theLast,
                   jobject thePacket)
{
    jsize aPosts = thePosts != NULL ? (*env)->GetArrayLength(env, thePosts) : 0;
    char **aArgs = calloc((size_t) aPosts + 6, sizeof(char *));
    char *aDir = copyString(env, theExeDir);
    char *aExe = copyString(env, theExe);
    char *aSrcDir = copyString(env, theSrcDir);
    char *aSrcFile = copyString(env, theSrcFile);
    size_t aLength = strlen(aSrcFile);
    int aCount = 0;
    int i;

    if (aArgs == NULL) {
        setSuccess(env, thePacket, 0);
        return;
    }
    aArgs[aCount] = malloc(strlen(aDir) + strlen(aExe) + 1);
    strcpy(aArgs[aCount], aDir);
    strcat(aArgs[aCount++], aExe);
    if (aLength >= 2 && aSrcFile[0] == '"' && aSrcFile[aLength - 1] == '"') {
        aSrcFile[aLength - 1] = '\0';
        memmove(aSrcFile, aSrcFile + 1, aLength - 1);
    }
    aArgs[aCount++] = aSrcFile;
    aArgs[aCount++] = copyString(env, theLibDir);
    for (i = 0; i < aPosts; i++) {
        jstring aPost = (jstring) (*env)->GetObjectArrayElement(env, thePosts, i);
        aArgs[aCount++] = copyString(env, aPost);
        (*env)->DeleteLocalRef(env, aPost);
    }
    if (theLast != NULL) {
        aArgs[aCount++] = copyString(env, theLast);
    }
    aArgs[aCount] = NULL;

    setSuccess(env, thePacket, startProgram(aArgs, aSrcDir));

    for (i = 0; i < aCount; i++) {
        free(aArgs[i]);
    }
    free(aArgs);
    free(aDir);
    free(aExe);
    free(aSrcDir);
}

/* ---- License ---------------------------------------------------------------------------- */

JNIEXPORT void JNICALL Java_com_zalmezo_lib1_system_License_checkOutLicense2
  (JNIEnv *env, jclass theClass, jstring theProduct, jobject theSuccess)
{
    /* No licence server: always refused. */
    setSuccess(env, theSuccess, 0);
}

JNIEXPORT void JNICALL Java_com_zalmezo_lib1_system_License_checkInLicense2
  (JNIEnv *env, jclass theClass, jstring theProduct)
{
}

/* ---- Environment ------------------------------------------------------------------------ */

JNIEXPORT void JNICALL Java_com_zalmezo_lib1_system_Environment_getConfigValue2
  (JNIEnv *env, jclass theClass, jstring theName, jobject theValue)
{
    getConfigValue(env, theName, theValue);
}

JNIEXPORT void JNICALL Java_com_zalmezo_lib1_system_Environment_getConfigValue2PTC
  (JNIEnv *env, jclass theClass, jstring theName, jobject theValue)
{
    getConfigValue(env, theName, theValue);
}

JNIEXPORT void JNICALL Java_com_zalmezo_lib1_system_Environment_getStartupDirectory2
  (JNIEnv *env, jclass theClass, jobject theValue)
{
    char *aDir = getcwd(NULL, 0);

    setValue(env, theValue, newString(env, aDir != NULL ? aDir : ""));
    free(aDir);
}

JNIEXPORT void JNICALL Java_com_zalmezo_lib1_system_Environment_setLocOfConfigTbl2
  (JNIEnv *env, jclass theClass, jstring theLoc)
{
    char *aLoc = theLoc != NULL ? copyString(env, theLoc) : NULL;

    pthread_mutex_lock(&sConfigLock);
    free(sConfigTbl);
    sConfigTbl = aLoc;
    pthread_mutex_unlock(&sConfigLock);
}

/* ---- ApplicationState: no state is kept on Linux ---------------------------------------- */

JNIEXPORT void JNICALL Java_com_zalmezo_lib1_system_ApplicationState_loadState2
  (JNIEnv *env, jobject theState, jstring theCompany, jstring theApplication, jstring theVersion)
{
}

JNIEXPORT void JNICALL Java_com_zalmezo_lib1_system_ApplicationState_begSaveState2
  (JNIEnv *env, jobject theState, jstring theCompany, jstring theApplication, jstring theVersion)
{
}

JNIEXPORT void JNICALL Java_com_zalmezo_lib1_system_ApplicationState_endSaveState2
  (JNIEnv *env, jobject theState, jstring theCompany, jstring theApplication, jstring theVersion)
{
}

JNIEXPORT void JNICALL Java_com_zalmezo_lib1_system_ApplicationState_saveState2
  (JNIEnv *env, jobject theState, jstring theCompany, jstring theApplication, jstring theVersion,
   jstring theGroup, jstring theCode, jstring theValue)
{
}

JNIEXPORT void JNICALL Java_com_zalmezo_lib1_system_ApplicationState_attemptDynamicLoadOfState2
  (JNIEnv *env, jobject theState, jstring theCompany, jstring theApplication, jstring theVersion,
   jstring theGroup, jstring theCode, jstring theDefaultValue, jobject thePacket)
{
    /* Nothing stored: the default. */
    setValue(env, thePacket, theDefaultValue);
}

/* ---- MySystem --------------------------------------------------------------------------- */

JNIEXPORT void JNICALL Java_com_zalmezo_lib1_system_MySystem_copyFile
  (JNIEnv *env, jclass theClass, jstring theSource, jstring theDestination)
{
    char *aSource = copyString(env, theSource);
    char *aDestination = copyString(env, theDestination);
    int aIn = open(aSource, O_RDONLY | O_CLOEXEC);
    int aOut = -1;
    char aBuffer[65536];
    ssize_t aRead;
    struct stat aStat;

    if (aIn >= 0 && fstat(aIn, &aStat) == 0) {
        aOut = open(aDestination, O_WRONLY | O_CREAT | O_TRUNC | O_CLOEXEC, aStat.st_mode & 0777);
    }
    while (aOut >= 0 && (aRead = read(aIn, aBuffer, sizeof aBuffer)) != 0) {
        ssize_t aDone = 0;

        if (aRead < 0) {
            if (errno == EINTR) continue;
            break;
        }
        while (aDone < aRead) {
            ssize_t aWritten = write(aOut, aBuffer + aDone, (size_t) (aRead - aDone));
            if (aWritten < 0 && errno != EINTR) break;
            if (aWritten > 0) aDone += aWritten;
        }
        if (aDone < aRead) break;
    }
    if (aOut >= 0) close(aOut);
    if (aIn >= 0) close(aIn);
    free(aSource);
    free(aDestination);
}

JNIEXPORT void JNICALL Java_com_zalmezo_lib1_system_MySystem_deleteFile
  (JNIEnv *env, jclass theClass, jstring thePath)
{
    char *aPath = copyString(env, thePath);

    unlink(aPath);
    free(aPath);
}

JNIEXPORT void JNICALL Java_com_zalmezo_lib1_system_MySystem_popupMessage
  (JNIEnv *env, jclass theClass, jstring theMessage)
{
    char *aMessage = copyString(env, theMessage);

    fprintf(stderr, "%s\n", aMessage);
    fflush(stderr);
    free(aMessage);
}

/* ---- MailGuy: mail is a host, none here ------------------------------------------------- */

JNIEXPORT void JNICALL Java_com_zalmezo_lib1_system_MailGuy_isMailAvailable
  (JNIEnv *env, jclass theClass, jobject theSender)
{
    callBack(env, theSender, "IMailSender_mailIsNotAvailable");
}

JNIEXPORT void JNICALL Java_com_zalmezo_lib1_system_MailGuy_sendOptionFile
  (JNIEnv *env, jclass theClass, jobject theSender, jstring theFile)
{
    callBack(env, theSender, "IMailSender_sendMail_Failure");
}

/* ---- LaunchExecutable ------------------------------------------------------------------- */

JNIEXPORT void JNICALL Java_com_zalmezo_library_launchers_LaunchExecutable_launchExecutable2
  (JNIEnv *env, jclass theClass, jstring theExeDir, jstring theExe, jstring theSrcDir,
   jstring theSrcFile, jstring theLibDir, jobjectArray thePosts, jboolean theMF,
   jobject theSuccess)
{
    launch(env, theExeDir, theExe, theSrcDir, theSrcFile, theLibDir, thePosts, NULL, theSuccess);
}

JNIEXPORT void JNICALL Java_com_zalmezo_library_launchers_LaunchExecutable_launchExecutableProNC2
  (JNIEnv *env, jclass theClass, jstring theExeDir, jstring theExe, jstring theSrcDir,
   jstring theSrcFile, jstring theLibDir, jobjectArray thePosts, jboolean theMF,
   jobject theSuccess)
{
    launch(env, theExeDir, theExe, theSrcDir, theSrcFile, theLibDir, thePosts, NULL, theSuccess);
}

JNIEXPORT void JNICALL Java_com_zalmezo_library_launchers_LaunchExecutable_launchExecutableProNC2D
  (JNIEnv *env, jclass theClass, jstring theExeDir, jstring theExe, jstring theSrcDir,
   jstring theSrcFile, jstring theLibDir, jobjectArray thePosts, jstring theD,
   jobject theSuccess)
{
    launch(env, theExeDir, theExe, theSrcDir, theSrcFile, theLibDir, thePosts, theD, theSuccess);
}

/* ---- MyMouse: wheel messages come only on Windows --------------------------------------- */

JNIEXPORT void JNICALL Java_com_zalmezo_lib1_mouse_MyMouse_waitForMouseMessage
  (JNIEnv *env, jclass theClass, jobject theMonitoree)
{
}
