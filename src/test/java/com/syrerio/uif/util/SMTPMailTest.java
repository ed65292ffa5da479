package com.syrerio.uif.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import jakarta.mail.internet.MimeMessage;

class SMTPMailTest
{
    @Test
    void messageReachesTheFirstServerThatAnswers() throws Exception
    {
        GreenMail server = new GreenMail(new ServerSetup(0, "localhost", ServerSetup.PROTOCOL_SMTP));
        server.start();
        try {
            SMTPMail mail = new SMTPMail("ann@example.org", "bob",
                                         "Subject: Hello\r\n\r\nThe report is ready.",
                                         server.getSmtp().getPort());
            mail.addServer("no-such-host.invalid");
            mail.addServer("localhost");
            mail.sendit();
            assertTrue(server.waitForIncomingEmail(5000, 1));
            MimeMessage got = server.getReceivedMessages()[0];
            assertEquals("Hello", got.getSubject());
            assertNotNull(server.getUserManager().getUserByEmail("ann@example.org"));
            assertTrue(got.getContent().toString().contains("The report is ready."));

            mail.setMessage("Subject: Dots\r\n\r\nfirst\r\n.\r\n.hidden\r\nlast");   // lines of and after a dot
            mail.sendit();
            assertTrue(server.waitForIncomingEmail(5000, 2));
            String body = server.getReceivedMessages()[1].getContent().toString();
            assertTrue(body.contains("first\r\n.\r\n.hidden\r\nlast"), body);
        } finally {
            server.stop();
        }
    }

    @Test
    void noServerThatAnswersIsAnError()
    {
        SMTPMail mail = new SMTPMail("ann@example.org", "bob", "x");
        assertThrows(RuntimeException.class, mail::sendit);
        mail.addServer("no-such-host.invalid");
        assertThrows(RuntimeException.class, mail::sendit);
    }
}
