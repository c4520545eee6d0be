/*
 * Two static native methods, each given an IMailSender; the second also takes a file name.
 */
package com.zalmezo.lib1.system;

public class MailGuy
{ 
    public static native void isMailAvailable(IMailSender theSender);
    public static native void sendOptionFile(IMailSender theSender, String theFile);
}
