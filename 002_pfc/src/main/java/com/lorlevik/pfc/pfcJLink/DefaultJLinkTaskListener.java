/*
 * Supplies a concrete task listener whose OnExecute throws an unchecked RuntimeException on every
 * call and never returns Arguments.
 */
package com.lorlevik.pfc.pfcJLink;

import com.lorlevik.cipjava.jxthrowable;
import com.lorlevik.pfc.pfcArgument.Arguments;

public class DefaultJLinkTaskListener extends JLinkTaskListener_u
{

    public Arguments OnExecute(Arguments arguments) throws jxthrowable
    {
        throw new RuntimeException("Not implemented");
    }
}
