/*
 * Four callbacks: mail available or not, and sending succeeded or failed.
 */
package com.zalmezo.lib1.system;

/**
 * Callback from native code
 */
public interface IMailSender
{
	public void    IMailSender_mailIsAvailable();
	public void    IMailSender_mailIsNotAvailable();
	public void    IMailSender_sendMail_Failure();
	public void    IMailSender_sendMail_Success();
}
