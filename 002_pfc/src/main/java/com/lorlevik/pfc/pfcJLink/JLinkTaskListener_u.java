/*
 * Abstract base for task listeners: it passes 0L to the jxobject_u constructor and reports its
 * type name.
 */
package com.lorlevik.pfc.pfcJLink;

import com.lorlevik.cipjava.jxobject_u;

public abstract class JLinkTaskListener_u extends jxobject_u
  implements JLinkTaskListener
{
	public String getCipTypeName()
	{
		return "pfcJLink::JLinkTaskListener";
	}

	public JLinkTaskListener_u()
	{
		super(0L);
	}
}
