/*
 * Points the notices file at a temporary file through a system property, posts one not-started
 * notice, and checks the text written for it.
 */
package com.syrerio.apm.util;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;

/** The notices that the engine posts, written by the notice stand-in to the notices file. */
public class NotificationManagerTest {

    @Test
    public void activityNotStartedNamesItsPlan() throws Exception {
        File notices = File.createTempFile("notices", ".log");
        Locale locale = Locale.getDefault();
        System.setProperty("notices.file", notices.getPath());
        // The US locale fixes the message wording so the English text below matches; the finally
        // block restores the locale and property and deletes the file even when the assertion
        // fails.
        Locale.setDefault(Locale.US);
        try {
            NotificationManager.sendNotice("ACTIVITY_NOT_STARTED",
                new Object[] {"Hello", new Date(), "no target", "Deploy1"}, 3);
            String text = Files.readString(notices.toPath());
            assertTrue(text, text.contains("activity \"Hello\" of plan Deploy1 was not executed"));
        } finally {
            Locale.setDefault(locale);
            System.clearProperty("notices.file");
            notices.delete();
        }
    }
}
