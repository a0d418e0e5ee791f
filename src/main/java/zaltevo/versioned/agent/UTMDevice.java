/*
 * Reports the local host name, and a bundle-defined host type only when os.name is exactly
 * "Linux"; otherwise the type is null.
 */
package zaltevo.versioned.agent;

import java.net.InetAddress;
import java.net.UnknownHostException;

class UTMDevice
{
    String getHostName()
        throws UnknownHostException
    {
        return InetAddress.getLocalHost().getHostName();
    }

    String getHostType()
    {
        if (System.getProperty("os.name").equals("Linux"))
        {
            return AgentResource.getString("HOST_TYPE_LINUX");
        }
        return null;
    }
}
