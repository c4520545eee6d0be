package com.zalmezo.lib1.system;

/**
 * Marker interface for classes whose native library
 * is loaded dynamically.
 */

public interface IDynamicLibrary
{
}
