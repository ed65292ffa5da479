package com.syrerio.uif.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Objects;
import java.util.Vector;

/*
 * SMTPMail.java - A class for sending Email via SMTP (Simple Mail Transport
 * Protocol). Most methods throw exceptions if they encounter errors while
 * trying to communicate with the server. Exceptions thrown include:
 * UnsupportedEncodingException, IOException, UnknownHostException, and
 * RuntimeException - thrown when there are no mail servers set, or none of
 * them can be connected to, when calling sendit( ).
 *
 * The class allows a user to built a message with the following methods:
 * setMailPort( ), setRecipient( ), setSender( ), setMessage( ), and
 * addServer( ). Multiple mail servers may be added for redundancy. If no
 * connection can be made to the first, a connection is attempted
 * to the second, etc. loggingEnabled( ) allows SMTP commands and responses
 * to be echoed to the console for debugging.
 */

public class
    SMTPMail
{
    private static final int WELL_KNOWN_SMTP_PORT = 25;
    
    private static final String COPYRIGHT =
    "Licensed Materials-Property of IBM, 5697-B83\n\n" +
    "(C)Copyright IBM Corp 1997,1998,1999\n" +
    "(C)Copyright Tivoli Systems, an IBM Co 1997,1998,1999\n\n" +
    "All rights reserved\n\n" +
    "US Government Users Restricted Rights:\n" +
    "\tUse, duplication, or disclosure restricted\n" +
    "\tby GSA ADP Schedule Contract with IBM Corp";
    
    private int        serverPort = WELL_KNOWN_SMTP_PORT;
    private String     to, from, messageText;
    private Vector     smtpServers;
    private boolean    isloggingOn = false;
    
    private BufferedReader receive;
    private BufferedWriter send;

    /**
     * The given port replaces the default of 25.
     */
    public
        SMTPMail ( String recipient, String sender, String message, int port )
    {
        setRecipient( recipient );
        setSender( sender );
        setMessage( message );
        setMailPort( port );
    }
    
    public
        SMTPMail ( String recipient, String sender, String message )
    {
        setRecipient( recipient );
        setSender( sender );
        setMessage( message );
    }
    
    public
        SMTPMail ( String recipient, String sender )
    {
        setRecipient( recipient );
        setSender( sender );
    }
    
    /**
     * Recipient and sender stay null and must be set before sendit.
     */
    public
        SMTPMail ( String message )
    {
        setMessage( message );
    }
    
    public void
        loggingEnabled( boolean isloggingOn )
    {
        this.isloggingOn = isloggingOn;
    }
    /**
     * Gets the current mail port setting.
     * @return int The port the outgoing Mail server listens to.
     */
    public int
        getMailPort( )
    {
        return serverPort;
    }
    /**
     * Sends requests to serverPort.
     * @param serverPort The port the outgoing Mail server listens to.
     */
    public void
        setMailPort( int serverPort )
    {
        this.serverPort = serverPort;
    }

    /**
     * Set who to send the mail to.
     * @param to The intended recipient of the message.
     */
    public void
        setRecipient( String to )
    {
        this.to = to;
    }
    
    /**
     * Set who is sending the mail.
     * @param from The party sending the message.
     */
    public void
        setSender( String from )
    {
        this.from = from;
    }

    /**
     * Sets the mail text.
     * @param messageText The content of the message.
     */
    public void
        setMessage( String messageText )
    {
        this.messageText = messageText;
    }

    /**
     * Sends the message to the mail server.
     */
    public void
        sendit( )
        throws RuntimeException, UnsupportedEncodingException, IOException, UnknownHostException
    {
        Socket socket = null;
        boolean connected = false;
        
        // At least one server must be added with addServer first. Otherwise this throws a
        // RuntimeException with no message.
        if ( smtpServers == null || smtpServers.size( ) == 0 )
        {
            throw new RuntimeException( );
        }
        
        // Servers are tried in list order and the first TCP connection wins. A later server is not
        // tried if the SMTP exchange with the chosen one fails.
        for ( int i=0; i < smtpServers.size( ) && !connected; i++ )
        {
            String currServer = (String)smtpServers.elementAt( i );
            try
            {
                socket = new Socket( currServer, serverPort );
                connected = true;
            }
            catch ( IOException ioe )
            {
                /* if no connection was established, leave 'connected' false
                and try the next server */
            }
        }
        // Every server refused the connection on serverPort.
        if ( !connected )
        {
            throw new RuntimeException( );
        }

        // The socket is closed however the exchange ends, an error reply or a dropped
        // connection included.
        try
        {
            // Both directions use ISO-8859-1. Characters outside Latin-1 cannot be sent as themselves.
            receive = new BufferedReader (
                        new InputStreamReader ( ( socket.getInputStream( ) ), "8859_1" ) );
            send = new BufferedWriter (
                        new OutputStreamWriter ( ( socket.getOutputStream( ) ), "8859_1" ) );
        
            // The server greeting must be read before HELO. After that, each command is paired with
            // exactly one reply read, to keep replies in step with commands.
            listenToServer( );
            String localHostName = determineLocalHostName( );
            tellServer ( "HELO " + localHostName + "\r\n" );
            listenToServer( );
            // The sender address is built as from@local host name, so from is a user name only. The
            // recipient is used exactly as set.
            tellServer ( "MAIL FROM:<" + from + "@" + localHostName + ">\r\n" );
            listenToServer( );
            tellServer ( "RCPT TO:<" + to + ">\r\n" );
            listenToServer( );
            tellServer ( "DATA\r\n" );
            listenToServer( );
            // The message is sent as given, with any headers it carries. It must be set before sendit,
            // because a null string throws NullPointerException. A line that starts with "." gets a
            // second dot, so the server does not take it for the end of the data.
            String stuffed = messageText.startsWith( "." ) ? "." + messageText : messageText;
            tellServer ( stuffed.replace( "\n.", "\n.." ) );
            // A line holding only "." ends the DATA section.
            tellServer ( "\r\n.\r\n" );
            listenToServer( );
            tellServer ( "QUIT\r\n" );
            listenToServer( );
        }
        finally
        {
            socket.close( );
        }
    }
    
    /**
     * Add servers to the list of possible smtp hosts to send the mail to.
     * Hosts are tried from the first to the last on the list, using the
     * first successful connection.
     * @param server The name of an SMTP server.
     */
    public void
        addServer( String server )
    {
        if ( smtpServers == null )
        {
            smtpServers = new Vector ( );
        }
        smtpServers.addElement( server );
    }

    /**
     * Remove servers from the list of possible smtp hosts to send the mail to.
     * @param server The name of an SMTP server.
     */
    public void
        removeServer( String server )
    {
        // This needs a prior addServer, because smtpServers is null until then. Only the first
        // equal entry is removed, so duplicates remain.
        for ( int i=0; i < smtpServers.size( ); i++ )
        {
            if ( Objects.equals( smtpServers.elementAt( i ), server ) )
            {
                smtpServers.removeElementAt( i );
                return;
            }
        }
    }

    /**
     * Obtains the host name of the local machine.
     */
	public String determineLocalHostName ( ) throws UnknownHostException
	{
		return InetAddress.getLocalHost( ).getHostName( );
	}


    /**
     * Reads one reply, of one line or several, from receive. Throws an IOException
     * if the code does not begin with a compliant "2" (ex. success) or "3".
     */
    private String listenToServer( ) throws IOException
    {
        String returnLine;
        // A reply of several lines has a '-' after the code on each line but the last, as in
        // "250-"; all of it is read, so the next reply belongs to the next command.
        do
        {
            returnLine = receive.readLine( );
        
            if ( isloggingOn ) 
                System.out.println( returnLine );
        }
        while ( returnLine != null && returnLine.length( ) > 3 && returnLine.charAt( 3 ) == '-' );

        // Only the first digit is checked: 2xx and 3xx replies pass, and any other reply, or a
        // connection closed before one, throws IOException.
        if ( returnLine == null || returnLine.charAt( 0 ) != '2' && returnLine.charAt( 0 ) != '3' )
            throw new IOException ( "SMTP Error: " + returnLine );
        
        return returnLine;
    }
    
    /** 
     * Writes a string to the writer send (the socket output)
     */
    private void tellServer ( String outString ) throws IOException
    {
        if ( isloggingOn )
            System.out.println( outString );

        send.write( outString );
        // Flushing makes each command reach the server before the following blocking read.
        send.flush( );
    }
}
