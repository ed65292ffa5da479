/*
 * Exercises SMTPMail against local servers. A GreenMail SMTP server on a free port checks
 * delivery, falling back past a server that cannot be reached, and lines made of or beginning with
 * a dot. A hand-written socket server checks that a multi-line greeting is read to its last line
 * before the client sends anything. With no reachable server, sending must throw.
 */
package com.syrerio.uif.util;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.jupiter.api.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import jakarta.mail.internet.MimeMessage;

class SMTPMailTest
{
    @Test
    void messageReachesTheFirstServerThatAnswers() throws Exception
    {
        // Port 0 lets the system pick a free port, which is read back and given to SMTPMail.
        GreenMail server = new GreenMail(new ServerSetup(0, "localhost", ServerSetup.PROTOCOL_SMTP));
        server.start();
        try {
            SMTPMail mail = new SMTPMail("ann@example.org", "bob",
                                         "Subject: Hello\r\n\r\nThe report is ready.",
                                         server.getSmtp().getPort());
            // The .invalid domain never resolves, so delivery succeeds only if the client moves on
            // to the next server in the order they were added.
            mail.addServer("no-such-host.invalid");
            mail.addServer("localhost");
            mail.sendit();
            assertTrue(server.waitForIncomingEmail(5000, 1));
            MimeMessage got = server.getReceivedMessages()[0];
            assertEquals("Hello", got.getSubject());
            assertNotNull(server.getUserManager().getUserByEmail("ann@example.org"));
            assertTrue(got.getContent().toString().contains("The report is ready."));

            // A lone dot would end the DATA section, so the client must dot-stuff these lines and
            // the server unstuff them; the body is then checked unchanged.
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
    void aReplyOfSeveralLinesIsReadWhole() throws Exception
    {
        // An array lets the server thread hand the byte count back to the test thread.
        int[] early = { -1 };                   // bytes the client sent before the greeting ended
        try (ServerSocket listener = new ServerSocket(0)) {
            Thread server = new Thread(() -> {
                try (Socket s = listener.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), ISO_8859_1));
                    Writer out = new OutputStreamWriter(s.getOutputStream(), ISO_8859_1);
                    // "220-" marks a continuation line, so the greeting is not over yet.
                    out.write("220-mail.example.org\r\n");
                    out.flush();
                    Thread.sleep(300);
                    // After a 300 ms pause, any bytes already waiting mean the client sent a
                    // command after only the first greeting line.
                    early[0] = s.getInputStream().available();
                    out.write("220 ready\r\n");
                    out.flush();
                    boolean data = false;
                    for (String line; (line = in.readLine()) != null; out.flush()) {
                        if (data) {
                            // Inside DATA only a lone dot ends the message and gets its 250 reply.
                            if (line.equals(".")) { data = false; out.write("250 queued\r\n"); }
                        }
                        else if (line.startsWith("DATA")) { data = true; out.write("354 go on\r\n"); }
                        else if (line.startsWith("QUIT")) out.write("221 bye\r\n");
                        else out.write("250-fine\r\n250 ok\r\n");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            server.start();
            SMTPMail mail = new SMTPMail("ann@example.org", "bob", "Subject: Hi\r\n\r\nhello", listener.getLocalPort());
            mail.addServer("localhost");
            mail.sendit();
            // Waits up to five seconds for the server thread to finish so early[0] has been set
            // before it is checked.
            server.join(5000);
            assertEquals(0, early[0], "no command before the greeting's last line");
        }
    }

    @Test
    void noServerThatAnswersIsAnError()
    {
        // Sending throws both when no server was added and when the only server cannot be reached.
        SMTPMail mail = new SMTPMail("ann@example.org", "bob", "x");
        assertThrows(RuntimeException.class, mail::sendit);
        mail.addServer("no-such-host.invalid");
        assertThrows(RuntimeException.class, mail::sendit);
    }
}
