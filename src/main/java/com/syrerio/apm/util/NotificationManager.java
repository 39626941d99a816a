/*
 * Formats messages from NotificationManagerResources in the default locale and delivers them.
 * notifyMessage posts a notice when the plan asks for one and mails the plan's address when it is
 * set, while sendNotice prints the text and posts a notice at the given severity. All three
 * methods are static synchronized, so they share the class lock and never run at the same time. A
 * missing key throws before any delivery is tried, but delivery errors are printed and swallowed.
 */
package com.syrerio.apm.util;

import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.framework.runtime.Orb;

import java.text.MessageFormat;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Sends notice and mail. To do this it calls other utility clases: NoticeManager and MailManager
 */
public final class NotificationManager {
	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
	
	public static void main(String[] args) throws Exception {	
        Orb ORB = (Orb)Orb.init();

		String plan = "TEST";
		ActivityPlan ap = new ActivityPlan();
		ap.setMailAddress("planner@mail.example");
		ap.postNotice();
		
		java.lang.Object[] arguments = {"Mars", new Integer(7), new Date() };  
		// A null array takes the unformatted branch of sendNotice, so the text for "TEST" is used
		// as it stands.
		sendNotice(plan, (java.lang.Object[])null, 0);  
		sendNotice("TEST_COMPLEX", arguments, 0);  

		System.out.println("Messages sent");
	}

	public static synchronized void notifyMessage(ActivityPlan ap, String msgKey, Object[] args) throws Exception {
		ResourceBundle bundle=ResourceBundle.getBundle("com.syrerio.apm.util.NotificationManagerResources",Locale.getDefault());  
		MessageFormat formatter = new MessageFormat("");
		formatter.setLocale(Locale.getDefault());
		formatter.applyPattern(bundle.getString(msgKey));
		// For PLAN_SUBMITTED with {"P1", a Date}, {0} becomes P1 and {1} supplies both the time
		// and the date; a non-Date at index 1 makes format throw before any delivery.
		String text = formatter.format(args);
		
		try{
			// Notice and mail are tried separately, so a failed notice does not skip the mail.
			if(ap.postNotice())
				NoticeManager.postNotice(text);
		}catch (Throwable e){
			e.printStackTrace();
		}
		try{
			if (ap.getMailAddress() != null)
				MailManager.sendMessage(ap.getMailAddress(), text);
		}catch (Throwable e){
			e.printStackTrace();
		}
	}

	/**
	 * The text is not passed through MessageFormat, so placeholders such as {0} appear literally.
	 * Errors are printed and swallowed.
	 */
	public static synchronized void notifyMessage(ActivityPlan ap, String msgKey) throws Exception {
		ResourceBundle bundle=ResourceBundle.getBundle("com.syrerio.apm.util.NotificationManagerResources", Locale.getDefault());  
		try{
			if(ap.postNotice())
				NoticeManager.postNotice(bundle.getString(msgKey));
		}catch (Throwable e){
			e.printStackTrace();
		}
		try{
			if (ap.getMailAddress() != null)
				MailManager.sendMessage(ap.getMailAddress(), bundle.getString(msgKey));
		}catch (Throwable e){
			e.printStackTrace();
		}
	}

	/** Send Notice */
	public static synchronized void sendNotice(String key, Object[] msgArgs, int severity) throws Exception {
		String text = null;
		ResourceBundle bundle = ResourceBundle.getBundle("com.syrerio.apm.util.NotificationManagerResources", Locale.getDefault());  
		// Any non-null array is formatted, even an empty one, and MessageFormat leaves a
		// placeholder with no matching argument as literal text.
		if(msgArgs != null){
		    MessageFormat formatter = new MessageFormat("");
		    formatter.setLocale(Locale.getDefault());
		    formatter.applyPattern(bundle.getString(key));
		    text = formatter.format(msgArgs);
		} else {
		    text = bundle.getString(key);
		}
		System.out.println(text);
		try{
			// The severity goes straight to Priority.from_int in NoticeManager, whereas
			// notifyMessage always posts at level 3 through the one-argument postNotice.
			NoticeManager.postNotice(text, severity);
		}catch (Throwable e){
			e.printStackTrace();
		}
	}
}
