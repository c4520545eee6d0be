package com.lorlevik.pfc.pfcSession;

import com.lorlevik.cipjava.initadapt;
import com.lorlevik.cipjava.jxenum;

/**
 * Enumeration of file list options.
 */
public final class FileListOpt implements jxenum
{
    public String getCipTypeName()
    {
        return "pfcSession::FileListOpt";
    }

    public int getValue()
    {
        return __Value;
    }

    /**
     * Returns instance corresponding to its integer value.
     * @param value The integer value of the required instance.
     * @return The instance corresponding to its integer value, or null if the
     * value does not correspond to any instance.
     */
    public static FileListOpt FromInt(int value)
    {
        // Only 0 and 1 map to the shared instances. __Last and every other value give null, so
        // callers must check the result.
        switch (value)
        {
            case _FILE_LIST_ALL:
                return FILE_LIST_ALL;
            case _FILE_LIST_LATEST:
                return FILE_LIST_LATEST;
            case __Last:
                return null;
            default:
                return null;

        }
    }

    public static FileListOpt FromInt(Integer value)
    {
        // A null Integer gives null here instead of failing when it is unboxed.
        if (value == null)
        {
            return null;
        }
        return FromInt(value.intValue());
    }

    private FileListOpt(int value)
    {
       __Value = value;
    }

    public static int getValue(FileListOpt item)
    {

        // A null item is encoded as __Last (2), which FromInt turns back into null, so null
        // survives an int round trip.
        if (item == null)
            return __Last;
        return item.getValue();

    }

    private int __Value;
/**
* Initialize adapter classes before the instances are created.
 */
static
{  initadapt.initadapters();}
/**
* List all versions of files, including open and erased files.
 */
@SuppressWarnings("hiding")
public static final int _FILE_LIST_ALL     =  0;
public static final  FileListOpt FILE_LIST_ALL = new FileListOpt(_FILE_LIST_ALL);
/**
* List only the most recent versions of files, including open files and
                excluding files that are erased but not purged.
 */
@SuppressWarnings("hiding")
public static final int _FILE_LIST_LATEST     =  1;
public static final  FileListOpt FILE_LIST_LATEST = new FileListOpt(_FILE_LIST_LATEST);
@SuppressWarnings("hiding")
public static final int __Last     =  2;
}
