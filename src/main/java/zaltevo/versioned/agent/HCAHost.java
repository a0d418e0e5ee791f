/*
 * Works out the host's name and type once, at construction, for reporting to the storage array. It
 * reads both values from a new UTMDevice and lets a non-empty command-line host type replace the
 * reported type. It then maps the OES, OES cluster and Linux cluster types to the Linux type and
 * wraps the name in a UserAssignedLabel. Every field is static, so each construction replaces the
 * values that all instances' getters return. Before any instance is built, the getters return
 * null.
 */
package zaltevo.versioned.agent;

import zaltevo.trace.Trace;
import zaltevo.versioned.symbol.UnicodeTranslator;
import zaltevo.versioned.symbol.UserAssignedLabel;

import java.security.NoSuchAlgorithmException;

public class HCAHost
{
    private static UTMDevice m_HostInterface;
    private static UserAssignedLabel m_HostName  = null;
    private static String m_HostType = null;
    private static String m_HostNameString = null;

    public HCAHost()
        throws NoSuchAlgorithmException, Exception
    {
        m_HostInterface = new UTMDevice();

        Trace.println(57, "In HCAHost Constructor");
        m_HostNameString = m_HostInterface.getHostName();
        m_HostType = m_HostInterface.getHostType();

        // Allow overriding of host type if necessary.
        String strCmdLineHostType = AgentServer.getCmdLineHostType();

        // getCmdLineHostType must not return null here since equals is called on it; an empty
        // string means no override. The message is both queued with appendMessage and flushed at
        // once by outputAllMessages.
        if (!strCmdLineHostType.equals(""))
        {
            AgentServer.appendMessage(2,
                "(Host Context Agent) Host type value reported to the Storage Array is overridden. The new host type value is " +
                strCmdLineHostType + " and the default value was " + m_HostType);
            Trace.println(57,
                "(Host Context Agent) Host type value reported to the Storage Array is overridden. The new host type value is " +
                strCmdLineHostType + " and the default value was " + m_HostType);
            m_HostType = strCmdLineHostType;
            AgentServer.outputAllMessages();
        }
        // end override

        if (m_HostType == null)
        {
            // A null type becomes empty so the equalsIgnoreCase calls below cannot throw on it.
            m_HostType = "";
        }

        // The OES, OES cluster and Linux cluster host types are reported
        // as the Linux host type.

        if (m_HostType.equalsIgnoreCase(AgentResource.getString("HOST_TYPE_OES")) ||
            m_HostType.equalsIgnoreCase(AgentResource.getString("HOST_TYPE_OESCL")) ||
            m_HostType.equalsIgnoreCase(AgentResource.getString("HOST_TYPE_LNXCL")) )
        {
            // The guard skips building the trace string when level 57 is off.
            if(Trace.isTracing(57))
            {
                Trace.println(57, "Converting host type " +
                    m_HostType + " to " + AgentResource.getString("HOST_TYPE_LINUX"));
            }
            // This runs after the override, so a command-line type that matches one of these three
            // is converted too, ignoring case.
            m_HostType = AgentResource.getString("HOST_TYPE_LINUX");
        }

        // A null name becomes empty, so getHostNameString never returns null after construction
        // and the label always gets a value.
        if(m_HostNameString == null)
            m_HostNameString = "";
        m_HostName = new UserAssignedLabel();
        m_HostName.setValue(UnicodeTranslator.getBytes(m_HostNameString));
    }

    public String getHostType()
    {
        return m_HostType;
    }

    public UserAssignedLabel getHostName()
    {
        return m_HostName;
    }

    public String getHostNameString()
    {
        return m_HostNameString;
    }
}
