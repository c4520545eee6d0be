package com.zalmezo.gpostdebugger;

/**
 * Told by file index when a source file has finished loading.
 */
public interface IDocumentOwner
{
    /**
     * Called when reading of a source file is done.
     */
    void srcFileReadingDone( int theFileIndex );
}
