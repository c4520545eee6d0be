/*
 * Carries one character, default a space, and one line of text, default null.
 */
package com.zalmezo.editor;

class UpdatePacket
{
  public char   itsChar = ' ' ;
  public String itsLine = null ;
  public void UpdatePacket()
  {}
}
