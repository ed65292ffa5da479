package com.syrerio.uif.dialogs;

import com.syrerio.uif.controls.UFFrame;
import com.syrerio.uif.util.UFExceptionHandler;

/**
 * The <code>LoginInfo</code> class is a wrapper class for the
 * <code>LoginDialog</code> class. <p>
*/

public class LoginInfo
{
    private static final String COPYRIGHT =
        "Licensed Materials-Property of Example Corp, 5697-B83\n\n"       +
        "(C)Copyright Example Corp 1997,1998,1999\n"                 +
        "(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n\n" +
        "All rights reserved\n\n"                                +
        "US Government Users Restricted Rights:\n"               +
        "\tUse, duplication, or disclosure restricted\n"       +
        "\tby GSA ADP Schedule Contract with Example Corp";

    /**
     * These fields are assigned only in the constructor, and there are no setters.
     */
    private String host;
    private String user;
    private String passwd;


//------------------------------------------------------------------------------------------------
    /**
     * Constructs a <code>LoginInfo</code> object.
     *
     *@param host host name
     *@param user user id
     *@param passwd password
     */
    public LoginInfo(String host, String user, String passwd)
    {
        this.host = host;
        this.user = user;
        this.passwd = passwd;
    }

//------------------------------------------------------------------------------------------------
    /**
     * Static method to get login information from a login dialog
     *@param parent parent frame
     *@param message title of the dialog
     *@param machine requested machine (may be null)
     *@param userid requested userid (may be null)
     *
     */
    public static LoginInfo
        getLoginInfo( UFFrame parent, String message, String machine, String userid)

    {
        LoginInfo loginInfo = null;

        try
        {
            // The dialog is modal, so setVisible(true) returns only after OK, Cancel, Escape or
            // the window being closed.
            LoginDialog loginDialog = new LoginDialog(message, parent, machine, userid);
            loginDialog.setVisible(true);

            // Only onOK sets the password, so a dialog closed any other way yields null here and
            // the method returns null.
            if((loginDialog.getHost() != null) &&
               (loginDialog.getUser() != null) &&
               (loginDialog.getPasswd() != null))
            {
                loginInfo = new LoginInfo(loginDialog.getHost(),
                                                 loginDialog.getUser(),
                                                 loginDialog.getPasswd());
            }
            else
                loginInfo = null;
        }
        catch (Exception e)
        {
           // On an exception the handler reports it and the method returns null.
           UFExceptionHandler.GeneralExceptionHandler(e, true,
                "LoginInfo::getLoginInfo( ) caught: " + e);
        }

        return loginInfo;
    }
//------------------------------------------------------------------------------------------------
    /**
     *Method to get host
     */
    public String getHost()
    {
        return host;
    }

//------------------------------------------------------------------------------------------------
    /**
     *Method to get userid from LoginInfo
     */
    public String getUser()
    {
        return user;
    }
//------------------------------------------------------------------------------------------------
    /**
     *Method to get password
     */
    public String getPasswd()
    {
        return passwd;
    }
}
