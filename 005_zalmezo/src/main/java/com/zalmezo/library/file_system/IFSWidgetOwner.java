package com.zalmezo.library.file_system;

/**
 * Implemented by the class that hosts a CFileSystemWidget, which calls it with the new path after
 * each change of directory.
 */
public interface IFSWidgetOwner {
    /**
     * This notifies the widgit owner that it needs to perform a directory
     * update.
     *
     * @param theCurrentPath - the path in the FileSystemWidget.
     */
    public void notifyOwnwerOfUpdate(String theCurrentPath);
}
