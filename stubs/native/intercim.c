/* Stand-in for the vendor's native library Intercim_System / Intercim_Utils (issue 3 fills it). */
#include <jni.h>
